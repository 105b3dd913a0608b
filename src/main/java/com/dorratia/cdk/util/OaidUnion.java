/*
 * Resolves the device OAID into the static oaid field, using the value cached through SPHelper
 * when it is not empty. Otherwise it uses OaidManager when an asset named after the package plus
 * ".cert.pem" can be opened. It falls back to ThirdOaidManager when that asset is missing or the
 * first lookup yields an empty string. Every completed path ends in AnalyticsTool.reportActive, so
 * activation reporting waits for the lookup.
 */
package com.dorratia.cdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorratia.cdk.Constants;
import com.caltetro.sdk.utils.SPHelper;

/**
 * oaid联合
 */
public class OaidUnion {

    private final static String TAG = "ht_oaid";

    private OaidUnion(){}

    private static final class Holder{
        static final OaidUnion instance = new OaidUnion();
    }

    public static OaidUnion getInstance(){
        return Holder.instance;
    }

    public static String oaid = "";

    public void getOaid(Context context) {
        try{
            oaid = SPHelper.getInstance(context).getSp(Constants.OAID_PARM, "").toString();
            if(TextUtils.isEmpty(oaid)){
                try {
                    // 证书文件存在时使用官方组件，否则回退到三方组件
                    context.getAssets().open(context.getPackageName() + ".cert.pem").close();
                    Log.i(TAG,"使用官方OAID组件获取OAID");
                    OaidManager.getInstance().getOaid(context.getPackageName() + ".cert.pem", context, entry -> {
                        oaid = entry.getOaid();
                        Log.i(TAG,"官方组件获取到oaid为" + oaid);
                        if(oaid.isEmpty()){
                            getOaidByThird(context);
                        }else{
                            SPHelper.getInstance(context).put(Constants.OAID_PARM, oaid);
                            AnalyticsTool.reportActive(context);
                        }
                    });
                }catch (Exception e){
                    getOaidByThird(context);
                }
            }else{
                AnalyticsTool.reportActive(context);
            }

        }catch (Throwable e){
            oaid = "";
            AnalyticsTool.reportActive(context);
        }
    }

    private void getOaidByThird(Context context) {
        ThirdOaidManager.getInstance().getOaid(context, (ThirdOaidManager.OaidEntry entry) -> {
            oaid = entry.getOaid();
            Log.i(TAG,"三方组件获取到oaid为" + oaid);
            // The value is stored even when it is empty, as on the error path. Because the cache
            // check above uses isEmpty, a stored "" makes the next call look the OAID up again.
            SPHelper.getInstance(context).put(Constants.OAID_PARM, oaid);
            AnalyticsTool.reportActive(context);
        });
    }

}
