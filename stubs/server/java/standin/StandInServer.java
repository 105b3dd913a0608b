/*
 * Stand-in for the SDK's platform, fusion and activation servers (sign-in, billing and analytics
 * services, not rebuilt here). For tests and the example only: a small in-memory HTTP server on
 * 127.0.0.1 that answers each endpoint the SDK calls from the request and from what it holds
 * (accounts, tokens, SMS codes, orders, gift codes, rebate claims, reports). Billing never says
 * paid: an order's state changes only when a test sets it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class StandInServer {
    private static StandInServer shared;

    /** Starts the server once (per class loader) and points the SDK at it: sdk.server.url. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            shared = new StandInServer();
        }
        System.setProperty("sdk.server.url", shared.url());
        return shared;
    }

    public static class Account {
        public String openId, accountCode = "", password = "", phone = "", idCard = "";
        /** 0 until the real-name check passes. */
        public int age;
        public boolean redPacketTaken, wxBound;
        String pkg = "";
        final Map<Integer, String> giftCodes = new HashMap<>();
        final Set<String> rebates = new HashSet<>();
    }

    /** One login. Expired: calls answer -2 (refreshable); with refreshExpired too they answer -3. */
    public static class Session {
        public String openId, token, refreshToken;
        public boolean expired, refreshExpired;
    }

    public static class Order {
        public String orderNo, gameOrderNo, openId, roleId, payWay, day;
        /** In fen. */
        public int amount;
        /** 0 unpaid. The server never sets 1 (paid): only a test may. */
        public int state;
    }

    public static class Gift {
        public int id;
        public String name, content;
        public boolean eligible;

        public Gift(int id, String name, String content, boolean eligible) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.eligible = eligible;
        }
    }

    /** The announcement the notice endpoint answers; null means none. */
    public static class Notice {
        public long id = 1;
        public int type = 1, popFrequency = 1, popTimes = 1, popInterval, interfereStatus;
        public String title = "公告", content = "<p>公告内容</p>", btnContent = "知道了", jumpUrl = "", pictureUrl = "";
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>(); // by openId
    public final Map<String, Session> sessions = new ConcurrentHashMap<>(); // by token
    public final Map<String, Order> orders = new ConcurrentHashMap<>(); // platform orders, by gameOrderNo
    public final Map<String, Order> fusionOrders = new ConcurrentHashMap<>(); // fusion orders, by orderNo
    public final List<String> reports = new CopyOnWriteArrayList<>(); // "path body"
    public final List<Gift> gifts = new CopyOnWriteArrayList<>();
    public Notice notice;
    public String loginModes, suspensionSwitchs, customSwitchs, payTypes;
    public int paySwitch, minorPlaySeconds, latestVersionCode, redPacketAmount, isGamePay;
    public boolean realNameSwitch, indulgeSwitch, forceUpdate;

    // taskId, taskType (1 daily, 2 cumulative), rewardType (1 one a day, 3 one for life), giftId,
    // condition (yuan paid: that day, or in all), content
    private static final Object[][] REBATE = {{1, 1, 1, 101, 6, "每日充值6元礼包"},
            {1, 1, 1, 102, 30, "每日充值30元礼包"}, {2, 2, 3, 201, 100, "累计充值100元礼包"}};
    private static final List<String> PAY_WAYS = Arrays.asList("wxPay/h5Weixin", "aliPay/h5",
            "wxPay/jsapiQrcode", "aliPay/native");
    private static final String MINOR = "您是未成年人，今日游戏时间有限，请合理安排。";
    private static final Gson GSON = new Gson();
    private final Map<String, String> smsCodes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, String> proofs = new HashMap<>(); // phone-verification token -> openId
    private final String secret = UUID.randomUUID().toString();
    private final HttpServer server;
    private final Map<Integer, byte[]> pngs = new HashMap<>();
    private int ids;

    private StandInServer() {
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", this::handle);
            // Its dispatcher thread inherits this daemon flag, so a run ends without a stop().
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Every issued token expires: calls answer -2 and a refresh gives new ones. */
    public synchronized void expireTokens() {
        for (Session s : sessions.values()) {
            s.expired = true;
        }
    }

    public synchronized void reset() {
        for (Map<?, ?> m : Arrays.asList(accounts, sessions, orders, fusionOrders, smsCodes, lastCodes, proofs)) {
            m.clear();
        }
        reports.clear();
        gifts.clear();
        gifts.add(new Gift(1, "新手礼包", "金币x1000", true));
        gifts.add(new Gift(2, "VIP礼包", "VIP专属道具", false));
        notice = null;
        loginModes = "phone,accountLogin,fastCreate";
        suspensionSwitchs = "customerService,privacyProtocol,userProtocol,destroyAccount,switchingAccount,"
                + "changePassword,bindPhone,giftCenter,rebateApply";
        customSwitchs = "";
        payTypes = "wxPay,aliPay";
        paySwitch = 1;
        minorPlaySeconds = 3600;
        latestVersionCode = 0;
        redPacketAmount = 0;
        isGamePay = 0;
        realNameSwitch = true;
        indulgeSwitch = true;
        forceUpdate = false;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
            String type = "application/json; charset=utf-8";
            byte[] out;
            if (path.equals("/img.png") || path.equals("/bg.png")) {
                out = png(path.equals("/img.png") ? 0x3399ff : 0xf4f6fa); // backgrounds light under the SDK's text
                type = "image/png";
            } else if (path.startsWith("/page/")) {
                out = page(path.substring(6), query).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
                JsonObject b = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
                JsonElement r;
                synchronized (this) {
                    r = route(path, query == null ? "" : query, ex.getRequestHeaders().getFirst("token"), b);
                }
                out = r == null ? null : r.toString().getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, String q, String token, JsonObject b) {
        if (path.equals("/upload/activate")) { // activation host
            reports.add(path + " " + b);
            return envelope(0, "ok", null);
        }
        for (String f : new String[]{"/login/index", "/pay/create", "/ext/getIsGamePay", "/login/params",
                "/innerExt/checkOrderStatus"}) {
            if (path.equals(f) || path.startsWith(f + "/")) {
                try {
                    return envelope(0, "ok", fusion(f, path.substring(f.length()).replaceFirst("^/", ""), b));
                } catch (Refused e) {
                    return envelope(1, e.getMessage(), null);
                }
            }
        }
        try {
            // A token header is checked on every call; set-password carries a phone-verification token.
            Account caller = token == null || path.equals("/sdk/user/setPassword/") ? null : login(token);
            JsonElement data = platform(path, q, caller, token, b);
            return data == null ? null : envelope(1, "success", data);
        } catch (Refused e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private JsonElement fusion(String f, String snKey, JsonObject b) {
        check(!snKey.isEmpty(), "缺少snKey");
        if (f.equals("/login/index")) {
            String pid = str(b, "openId");
            Account a = accounts.get(pid);
            check(a != null && hasSession(pid), "平台账号未登录");
            if (b.has("sign") && b.has("timestamp")) {
                check(sign(pid, str(b, "timestamp")).equals(str(b, "sign")), "平台登录签名错误");
            }
            String ts = now(), fid = "ht" + pid;
            return obj("openId", fid, "snOpenId", pid, "timestamp", Integer.parseInt(ts), "sign", sign(fid, ts, snKey),
                    "snKey", snKey, "snUserInfoJson", obj("openId", pid, "accountName", name(a),
                            "gamePackageId", b.get("gamePackageId")).toString());
        } else if (f.equals("/pay/create")) {
            check(snKey.equals(str(b, "snKey")), "snKey不一致");
            String fid = str(b, "openId");
            Account a = fid.startsWith("ht") ? accounts.get(fid.substring(2)) : null;
            check(a != null && hasSession(a.openId), "用户未登录");
            int amount = integer(b, "amount");
            check(amount > 0, "金额错误");
            check(!str(b, "gameOrderNo").isEmpty(), "缺少游戏订单号");
            Order o = order("F", str(b, "gameOrderNo"), a.openId, str(b, "roleId"), "fusion", amount);
            fusionOrders.put(o.orderNo, o);
            JsonElement ext = b.get("snExtension");
            JsonObject d = obj("gamePackageId", ext != null && ext.isJsonObject() && ext.getAsJsonObject().has("gamePackageId")
                            ? ext.getAsJsonObject().get("gamePackageId") : new JsonPrimitive(0),
                    "openId", a.openId, "productDesc", b.get("productDescribe"), "gameOrderNo", o.orderNo, "amount", amount,
                    "timestamp", now(), "gameNotifyUrl", url() + "/page/notify", "sign", sign(o.orderNo, "" + amount));
            for (String k : new String[]{"productId", "productName", "areaId", "areaName", "roleId", "roleName",
                    "roleLevel", "vipGrade", "extension"}) {
                if (b.has(k)) {
                    d.add(k, b.get(k));
                }
            }
            return d;
        } else if (f.equals("/ext/getIsGamePay")) {
            return obj("isGamePay", isGamePay);
        } else if (f.equals("/login/params")) {
            check(snKey.equals(str(b, "snKey")), "snKey不一致");
            return obj("snKey", snKey);
        }
        String no = b.has("orderNo") ? str(b, "orderNo") : str(b, "gameOrderNo"); // checkOrderStatus
        Order o = fusionOrders.values().stream().filter(x -> x.orderNo.equals(no) || x.gameOrderNo.equals(no))
                .findFirst().orElseThrow(() -> new Refused(0, "订单不存在"));
        Order paid = orders.get(o.orderNo);
        return obj("orderNo", o.orderNo, "gameOrderNo", o.gameOrderNo, "amount", o.amount,
                "state", paid != null ? paid.state : o.state);
    }

    private JsonElement platform(String path, String q, Account a, String token, JsonObject b) {
        JsonElement none = JsonNull.INSTANCE;
        if (path.startsWith("/sdk/switchsPicture/")) {
            return obj("gamePackageId", Integer.parseInt(pkg(path)), "loginMode", loginModes, "paySwitch", paySwitch,
                    "payType", payTypes, "customSwitchs", customSwitchs, "suspensionSwitchs", suspensionSwitchs, "wxXyxPay", 0,
                    "floatingIcon", url() + "/img.png", "verticalImage", url() + "/bg.png", "acrossImage", url() + "/bg.png");
        } else if (path.startsWith("/sdk/customer/")) {
            pkg(path);
            return obj("webCustomer", url() + "/page/service", "qrcodeCustomer", url() + "/img.png",
                    "wxCommonName", "standin", "wxCommonCustomerUrl", url() + "/page/group");
        } else if (path.startsWith("/sdk/protocol/")) {
            pkg(path);
            return obj("userProtocol", url() + "/page/user", "privacyProtocol", url() + "/page/privacy", "selection_mode", 1);
        } else if (path.equals("/sdk/version/android/")) {
            boolean newer = latestVersionCode > integer(b, "versionCode");
            return obj("adDownloadUrl", newer ? url() + "/page/download" : "", "forceUpdate", newer && forceUpdate ? 1 : 0,
                    "updateInfo", newer ? "新版本 " + latestVersionCode : "");
        } else if (path.startsWith("/sdk/report") || path.equals("/info/feedback")) {
            reports.add(path + " " + b);
            return none;
        } else if (path.startsWith("/sdk/switchs/login/")) {
            pkg(path);
            return new JsonPrimitive(loginModes);
        } else if (path.startsWith("/sdk/switchs/pay/")) {
            pkg(path);
            return new JsonPrimitive(paySwitch == 1 ? payTypes : ""); // PayActivity searches the text
        } else if (path.equals("/sdk/loginAccount/create/fastAccount")) {
            String code;
            do {
                code = "sd" + (100000 + ThreadLocalRandom.current().nextInt(900000));
            } while (byCode(code) != null);
            String pw = hex().substring(0, 8);
            return loginRep(newAccount(code, pw, ""), true, b, pw);
        } else if (path.equals("/sdk/loginAccount/create/account")) {
            String code = str(b, "accountCode"), pw = str(b, "accountPassword");
            check(code.matches("(?=.*[A-Za-z]).{6,20}"), "账号需6-20位且含字母");
            check(pw.length() >= 6 && pw.length() <= 12, "密码需6-12位");
            check(byCode(code) == null, "账号已存在");
            return loginRep(newAccount(code, pw, ""), true, b, null);
        } else if (path.equals("/sdk/login/account")) {
            String code = str(b, "accountCode");
            Account u = code.isEmpty() ? null : find(x -> code.equals(x.accountCode) || code.equals(x.phone));
            check(u != null, "账号不存在");
            check(!u.password.isEmpty() && u.password.equals(str(b, "accountPassword")), "密码错误");
            return loginRep(u, false, b, null);
        } else if (path.equals("/sdk/captcha/sendPhoneSms")) {
            String phone = phone(b, "phone"), code = String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000));
            smsCodes.put(phone, code);
            lastCodes.put(phone, code);
            System.out.println("[stand-in] SMS code for " + phone + " (" + str(b, "template") + "): " + code);
            return none;
        } else if (path.equals("/sdk/loginPhone/phone")) {
            String phone = phone(b, "phone");
            useCode(phone, str(b, "smsCode"));
            Account u = find(x -> x.phone.equals(phone));
            if (u == null) {
                check(!"1".equals(str(b, "notRegister")), "该手机号未注册");
                return loginRep(newAccount("", "", phone), true, b, null);
            }
            return loginRep(u, false, b, null);
        } else if (path.equals("/sdk/login/token")) {
            need(a);
            sessions.remove(token);
            return loginRep(a, false, b, null);
        } else if (path.equals("/sdk/token/refreshToken")) {
            String rt = str(b, "refreshToken");
            Session old = sessions.values().stream().filter(s -> s.refreshToken.equals(rt)).findFirst().orElse(null);
            if (old == null || old.refreshExpired || !accounts.containsKey(old.openId)) {
                throw new Refused(-3, "登录已失效，请重新登录");
            }
            sessions.remove(old.token);
            Session s = issue(old.openId);
            return obj("token", s.token, "refreshToken", s.refreshToken);
        } else if (path.equals("/sdk/realName/check")) {
            need(a);
            check(a.age == 0, "已完成实名认证");
            String id = str(b, "idCard").toUpperCase();
            check(!str(b, "realName").trim().isEmpty(), "请输入真实姓名");
            check(id.matches("\\d{17}[\\dX]"), "身份证号格式错误");
            int age = age(id.substring(6, 14));
            check(age > 0 && age < 150, "身份证号出生日期错误");
            a.age = age;
            a.idCard = id;
            return obj("age", age, "realNameResult", 1, "indulgeSwitchs", indulgeSwitch,
                    "indulgeCd", age < 18 ? minorPlaySeconds : 0, "indulgeMsg", age < 18 ? MINOR : "");
        } else if (path.equals("/sdk/user/destroy")) {
            accounts.remove(need(a).openId);
            sessions.values().removeIf(s -> s.openId.equals(a.openId));
            return none;
        } else if (path.equals("/sdk/user/setPassword/")) {
            Account u = accounts.get(String.valueOf(proofs.remove(token == null ? "" : token)));
            check(u != null, "验证已失效，请重新验证手机");
            String code = str(b, "accountCode"), pw = str(b, "password");
            check(code.isEmpty() || code.equals(u.accountCode) || code.equals(u.phone), "账号不一致");
            check(pw.length() >= 6 && pw.length() <= 12, "密码需6-12位");
            u.password = pw;
            return none;
        } else if (path.equals("/sdk/user/checkPhone/") || path.equals("/sdk/user/checkPhone/modify/")) {
            boolean modify = path.endsWith("/modify/");
            String phone = phone(b, "phone");
            Account u = modify ? need(a) : find(x -> x.phone.equals(phone));
            check(!modify || u.phone.equals(phone), "手机号与当前账号不一致");
            useCode(phone, str(b, "smsCode"));
            if (u == null) {
                check(!"1".equals(str(b, "notRegister")), "该手机号未注册");
                u = newAccount("", "", phone);
            }
            return obj("token", proof(u), "accountCode", u.accountCode, "openId", u.openId, "phone", phone);
        } else if (path.equals("/sdk/user/changeBindPhone/verify")) {
            check(!need(a).phone.isEmpty(), "未绑定手机");
            useCode(a.phone, str(b, "smsCode"));
            return obj("token", proof(a));
        } else if (path.equals("/sdk/user/changeBindPhone") || path.equals("/sdk/user/bindPhone")) {
            boolean change = path.endsWith("/changeBindPhone");
            String phone = phone(b, change ? "newPhone" : "phone");
            check(change ? need(a).openId.equals(proofs.get(str(b, "oldPhoneToken"))) : need(a).phone.isEmpty(),
                    change ? "原手机验证已失效" : "已绑定手机");
            check(find(x -> x.phone.equals(phone)) == null, "该手机号已被绑定");
            useCode(phone, str(b, change ? "newPhoneSmsCode" : "smsCode"));
            proofs.remove(str(b, "oldPhoneToken"));
            a.phone = phone;
            return obj("phone", phone);
        } else if (path.equals("/sdk/user/modifyPassword")) {
            String pw = str(b, "newAccountPassword");
            check(!need(a).accountCode.isEmpty() && a.accountCode.equals(str(b, "accountCode")), "账号不一致");
            check(!a.password.isEmpty() && a.password.equals(str(b, "oldAccountPassword")), "原密码错误");
            check(pw.length() >= 6 && pw.length() <= 12, "密码需6-12位");
            a.password = pw;
            return none;
        } else if (path.equals("/sdk/user/queryPhone/")) {
            return obj("phone", need(a).phone);
        } else if (path.equals("/sdk/indulge/payCheck")) {
            int age = integer(b, "age"), amount = integer(b, "amount");
            check(age > 0 || !realNameSwitch, "请先完成实名认证");
            check(age <= 0 || age >= 8, "未满8周岁的用户不能充值");
            check(age <= 0 || age >= 16 || amount <= 5000, "未满16周岁的用户单次充值不能超过50元");
            check(age <= 0 || age >= 18 || amount <= 10000, "未满18周岁的用户单次充值不能超过100元");
            return none;
        } else if (path.startsWith("/sdk/pay/create/") && PAY_WAYS.contains(path.substring(16))) {
            String way = path.substring(16), no = str(b, "gameOrderNo");
            check(paySwitch == 1 && payTypes.contains(way.substring(0, way.indexOf('/'))), "该支付方式未开启");
            Account u = accounts.get(str(b, "openId"));
            check(u != null && hasSession(u.openId), "用户未登录");
            int amount = integer(b, "amount");
            check(amount > 0, "金额错误");
            check(!no.isEmpty(), "缺少游戏订单号");
            Order o = orders.get(no);
            check(o == null || o.openId.equals(u.openId) && o.state == 0, "订单已支付或不属于该用户");
            o = order("P", no, u.openId, str(b, "roleId"), way, amount);
            orders.put(no, o);
            return obj("orderNo", o.orderNo, "gameOrderNo", no, "amount", amount, "payWay", way,
                    "qrcodeUrl", url() + "/page/pay?orderNo=" + o.orderNo);
        } else if (path.equals("/sdk/pay/ext/orderState")) {
            Order o = orders.get(str(b, "gameOrderNo"));
            check(o != null, "订单不存在");
            check(o.amount == integer(b, "amount"), "订单金额不一致");
            return obj("orderNo", o.orderNo, "gameOrderNo", o.gameOrderNo, "amount", o.amount, "orderState", o.state);
        } else if (path.equals("/sdk/turn/red/query") || path.equals("/sdk/turn/me")) {
            JsonObject d = obj("amount", redPacketAmount, "turnReward", need(a).redPacketTaken ? 1 : 0,
                    "turnType", redPacketAmount > 0 ? 1 : 0);
            if (path.endsWith("/me")) {
                d.addProperty("wxBindCode", "WX" + a.openId);
                d.addProperty("bindState", a.wxBound ? 1 : 0);
                d.addProperty("wxMpName", "standin");
                d.addProperty("newMch", false);
            }
            return d;
        } else if (path.equals("/sdk/turn/red/withdraw")) {
            check(redPacketAmount > 0 && !need(a).redPacketTaken, "没有可提现的红包");
            check(!str(b, "roleId").isEmpty(), "缺少角色");
            a.redPacketTaken = true;
            return none;
        } else if (path.equals("/sdk/notice/popup/get")) {
            need(a);
            if (notice == null) {
                throw new Refused(0, "暂无公告");
            }
            return GSON.toJsonTree(notice);
        } else if (path.equals("/sdk/rebate/apply/list") || path.equals("/sdk/rebate/apply/notice")) {
            Map<String, String> p = params(q);
            check(need(a).openId.equals(p.get("openId")), "账号不一致");
            if (path.endsWith("/notice")) {
                StringBuilder rules = new StringBuilder();
                for (Object[] g : REBATE) {
                    rules.append("<p>").append(g[5]).append("：").append((int) g[1] == 1 ? "当日" : "累计")
                            .append("充值满").append(g[4]).append("元可申请</p>");
                }
                return obj("title", "返利规则", "content", rules.toString());
            }
            check(p.get("roleId") != null && !p.get("roleId").isEmpty(), "缺少角色");
            return rebates(a, p.get("roleId"), String.valueOf(p.get("rebateDate")));
        } else if (path.equals("/sdk/rebate/apply/add/")) {
            String role = str(b, "roleId"), date = str(b, "applyTime");
            check(need(a).openId.equals(str(b, "openId")) && !role.isEmpty(), "账号或角色不一致");
            int taskId = integer(b, "taskId"), giftId = integer(b, "giftId");
            Object[] g = Arrays.stream(REBATE).filter(x -> (int) x[0] == taskId && (int) x[3] == giftId).findFirst()
                    .orElseThrow(() -> new Refused(0, "礼包不存在"));
            String day = (int) g[1] == 1 ? date : "", prefix = role + "|" + g[0] + "|";
            check(paidYuan(a.openId, role, (int) g[1] == 1 ? date : null) >= (int) g[4], "未达到领取条件");
            check(a.rebates.stream().noneMatch(k -> k.startsWith(prefix) && k.endsWith("|" + day)), "该任务的礼包已申请过");
            a.rebates.add(prefix + g[3] + "|" + day);
            return none;
        } else if (path.startsWith("/sdk/gifts/")) {
            need(a);
            String id = path.substring(11);
            if (id.isEmpty()) {
                JsonArray list = new JsonArray();
                for (Gift g : gifts) {
                    String code = a.giftCodes.get(g.id);
                    list.add(obj("id", g.id, "name", g.name, "content", g.content, "code", code == null ? "" : code,
                            "status", code != null ? 3 : g.eligible ? 1 : 2));
                }
                return list;
            }
            Gift gift = gifts.stream().filter(g -> String.valueOf(g.id).equals(id)).findFirst()
                    .orElseThrow(() -> new Refused(0, "礼包不存在"));
            check(!a.giftCodes.containsKey(gift.id), "已领取过该礼包");
            check(gift.eligible, "未满足领取条件");
            String role = params(q).get("role_id");
            check(role != null && !role.isEmpty() && !role.equals("null"), "缺少角色");
            String code = "G" + hex().substring(0, 10).toUpperCase();
            a.giftCodes.put(gift.id, code);
            return new JsonPrimitive(code);
        }
        return null;
    }

    private JsonObject rebates(Account a, String role, String day) {
        JsonArray tasks = new JsonArray();
        JsonObject task = null;
        for (Object[] g : REBATE) {
            boolean daily = (int) g[1] == 1;
            int paid = paidYuan(a.openId, role, daily ? day : null);
            if (task == null || task.get("taskId").getAsInt() != (int) g[0]) {
                task = obj("taskId", g[0], "taskType", g[1], "rewardType", g[2], "rechargeAmount", paid,
                        "rebateGiftDtoList", new JsonArray());
                tasks.add(task);
            }
            boolean applied = a.rebates.contains(role + "|" + g[0] + "|" + g[3] + "|" + (daily ? day : ""));
            task.getAsJsonArray("rebateGiftDtoList").add(obj("giftId", g[3], "content", g[5], "condition", g[4],
                    "state", applied ? 0 : paid >= (int) g[4] ? 2 : -2));
        }
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        return obj("endTime", end.getTimeInMillis(), "rebateTaskDtoList", tasks);
    }

    private int paidYuan(String openId, String role, String day) {
        int fen = 0;
        for (Order o : orders.values()) {
            if (o.state == 1 && o.openId.equals(openId) && role.equals(o.roleId) && (day == null || day.equals(o.day))) {
                fen += o.amount;
            }
        }
        return fen / 100;
    }

    private JsonObject loginRep(Account a, boolean newUser, JsonObject b, String password) {
        Session s = issue(a.openId);
        String ts = now();
        a.pkg = b.has("gamePackageId") ? str(b, "gamePackageId") : a.pkg; // the token login sends no body
        boolean minor = a.age > 0 && a.age < 18;
        JsonObject r = obj("openId", a.openId, "token", s.token, "refreshToken", s.refreshToken,
                "accountCode", a.accountCode, "accountName", name(a), "phone", a.phone, "age", a.age,
                "realNameSwitchs", realNameSwitch, "realNameResult", a.age > 0 ? 1 : 0, "indulgeSwitchs", indulgeSwitch,
                "indulgeCd", minor ? minorPlaySeconds : 0, "indulgeMsg", minor ? MINOR : "", "newUser", newUser,
                "gameId", a.pkg.matches("-?\\d{1,9}") ? Integer.parseInt(a.pkg) : 0, "gamePackageId", a.pkg,
                "timestamp", Integer.parseInt(ts), "sign", sign(a.openId, ts), "gameUrl", "", "loginExt", "");
        if (password != null) {
            r.addProperty("accountPassword", password);
        }
        return r;
    }

    private Account login(String token) {
        Session s = sessions.get(token);
        if (s == null || !accounts.containsKey(s.openId)) {
            throw new Refused(-1, "token无效");
        }
        if (s.expired) {
            throw s.refreshExpired ? new Refused(-3, "登录已失效，请重新登录") : new Refused(-2, "token已过期");
        }
        return accounts.get(s.openId);
    }

    private static Account need(Account a) {
        if (a == null) {
            throw new Refused(-1, "token无效");
        }
        return a;
    }

    private Session issue(String openId) {
        Session s = new Session();
        s.openId = openId;
        s.token = hex();
        s.refreshToken = hex();
        sessions.put(s.token, s);
        return s;
    }

    private boolean hasSession(String openId) {
        return sessions.values().stream().anyMatch(s -> s.openId.equals(openId));
    }

    private Account newAccount(String code, String password, String phone) {
        Account a = new Account();
        a.openId = String.valueOf(100000 + ++ids);
        a.accountCode = code;
        a.password = password;
        a.phone = phone;
        accounts.put(a.openId, a);
        return a;
    }

    private Account find(Predicate<Account> p) {
        return accounts.values().stream().filter(p).findFirst().orElse(null);
    }

    private Account byCode(String code) {
        return find(x -> x.accountCode.equals(code));
    }

    private String proof(Account a) {
        String t = hex();
        proofs.put(t, a.openId);
        return t;
    }

    private void useCode(String phone, String code) {
        check(!code.isEmpty() && code.equals(smsCodes.get(phone)), "验证码错误");
        smsCodes.remove(phone);
    }

    private Order order(String prefix, String gameOrderNo, String openId, String roleId, String payWay, int amount) {
        Order o = new Order();
        o.orderNo = prefix + System.currentTimeMillis() + (++ids);
        o.gameOrderNo = gameOrderNo;
        o.openId = openId;
        o.roleId = roleId;
        o.payWay = payWay;
        o.amount = amount;
        o.day = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return o;
    }

    private static int age(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        Calendar birth = Calendar.getInstance(), now = Calendar.getInstance();
        try {
            birth.setTime(f.parse(yyyyMMdd));
        } catch (java.text.ParseException e) {
            return -1;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        boolean before = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH); // birthday not yet this year
        return birth.after(now) ? -1 : before ? age - 1 : age;
    }

    private static String pkg(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1);
        check(id.matches("[1-9]\\d{0,9}"), "未知的游戏包");
        return id;
    }

    private static String phone(JsonObject b, String key) {
        String phone = str(b, key);
        check(phone.matches("1\\d{10}"), "手机号格式错误");
        return phone;
    }

    private static String name(Account a) {
        return a.accountCode.isEmpty() ? a.phone : a.accountCode;
    }

    private String sign(String... parts) {
        try {
            byte[] d = MessageDigest.getInstance("MD5")
                    .digest((String.join("|", parts) + "|" + secret).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String page(String name, String q) {
        String text = name;
        if (name.equals("pay")) {
            String no = params(q == null ? "" : q).get("orderNo");
            text = "订单不存在";
            for (Order o : orders.values()) {
                if (o.orderNo.equals(no)) {
                    text = "订单 " + o.gameOrderNo + "，金额 " + o.amount / 100.0 + " 元：" + (o.state == 1 ? "已支付" : "未支付");
                }
            }
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>";
    }

    private synchronized byte[] png(int rgb) throws IOException {
        if (!pngs.containsKey(rgb)) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) {
                image.setRGB(i % 16, i / 16, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            pngs.put(rgb, out.toByteArray());
        }
        return pngs.get(rgb);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null && !data.isJsonNull()) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int integer(JsonObject b, String key) {
        try {
            return str(b, key).isEmpty() ? 0 : Integer.parseInt(str(b, key));
        } catch (NumberFormatException e) {
            throw new Refused(0, key + "格式错误");
        }
    }

    private static Map<String, String> params(String q) {
        Map<String, String> m = new HashMap<>();
        for (String p : q.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) {
                try {
                    m.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException e) {
                    m.put(p.substring(0, i), p.substring(i + 1));
                }
            }
        }
        return m;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Refused(0, msg);
        }
    }

    /** A refusal: the code and message the answer carries. */
    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
