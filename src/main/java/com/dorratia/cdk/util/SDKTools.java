/*
 * Reads app assets, either as raw text or as trimmed key-value properties, and copies text to the
 * system clipboard. Both asset readers print a failure and return null instead of throwing.
 */
package com.dorratia.cdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 工具类
 */
public class SDKTools {

	/**
	 * 从assets文件夹获取配置信息
	 * @param configName
	 * @return
	 */
	public static String getAssetConfigs(Context context,String configName) {
		String configInfo = null;
		BufferedReader br = null;
		InputStreamReader isr = null;
		try {
			// Without a charset argument, InputStreamReader uses the platform default. Lines are
			// concatenated without newlines, so "a\nb" becomes "ab".
			isr = new InputStreamReader(context.getAssets().open(configName));
			br = new BufferedReader(isr);
			StringBuilder sb = new StringBuilder();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			configInfo = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the BufferedReader also closes the reader it wraps, so the second close has
			// nothing left to release.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return configInfo;
	}

	public static Map<String, String> getAssetPropConfig(Context ctx,String configName){
		try (InputStream in = ctx.getAssets().open(configName)) {
			Properties prop = new Properties();
			prop.load(in);
			Map<String, String> map = new HashMap<String, String>();
			for (Map.Entry<Object, Object> entry : prop.entrySet()) {
				String key = entry.getKey().toString().trim();
				String value = entry.getValue().toString().trim();
				// Keys are unique within Properties but can collide after trimming, for example an
				// escaped trailing space. The first one met in Properties iteration order is kept,
				// and that order is not file order.
				if(map.containsKey(key) == false)
					map.put(key, value);
			}
			return map;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 复制文本到剪贴板
	 */
	public static void copyToClipBoard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// "text" is only the clip label; the clip holds the given text as plain text.
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
