/*
 * Turns strings or byte arrays into lowercase hex digests, using MD5 or SHA-1, and has three hex
 * encoders for the byte-to-text step. Each digest method gets the algorithm from MessageDigest,
 * feeds it the whole input in one update call, and hex-encodes the digest. The String overloads
 * call getBytes with the platform default charset, so their result depends on that charset. When
 * the algorithm is missing, the MD5 methods print the stack trace and return an empty string.
 */
package com.caltetro.sdk.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

	/**
	 * md5 16进制加密
	 * @param str 原始字符串
	 * @return 加密后字符串
	 */
    public static String encryptMD5(String str){
        StringBuilder strBuilder = new StringBuilder();
        try {
            MessageDigest mdInst = MessageDigest
                    .getInstance("MD5");
            mdInst.update(str.getBytes());
            byte[] md = mdInst.digest();
            int j = md.length;
            for (int i = 0; i < j; i++) {
                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example,
                // byte 0xF3 reads as -13, becomes 243 and is printed as "f3".
                int v = md[i];
                if (v < 0)
                    v += 256;
                // toHexString gives a single digit for values below 16, so a leading "0" keeps
                // every byte at two characters; 10 becomes "0a" and not "a".
                if (v < 16)
                    strBuilder.append("0");
                strBuilder.append(Integer.toHexString(v));
            }
            return strBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
   	 * MD5 加密
   	 * @param bs
   	 * @return 十六进制MD5结果
   	 */
   	public static String encryptMD5(byte[] bs){
   		try {
   			MessageDigest md = MessageDigest.getInstance("MD5");
   			md.update(bs);
   			byte[] digest = md.digest();
   			return byteArrayToHex(digest);
   		} catch (NoSuchAlgorithmException e) {
   			e.printStackTrace(); 
   		}
   		return "";
   	}

	/**
	 * SHA 加密
	 * @param xstr 要加密字符串
	 * @return 十六进制SHA结果
	 */
    public static String encryptToSHA(String xstr){  
        byte[] digesta =null;  
        try {  
        	MessageDigest alga = MessageDigest.getInstance("SHA-1");  
        	alga.update(xstr.getBytes());  
        	digesta = alga.digest();  
        } catch (NoSuchAlgorithmException e) {  
        	e.printStackTrace();  
        }  
        return byte2hex(digesta);
    } 

	/**
	 * 转换为十六进制字符串
	 */
    public static String byte2hex(byte[] b) {  
        String hs="";
        String stmp="";
        for (int n=0;n<b.length;n++){  
        	// Masking with 0xFF does the same sign fix as adding 256. Without the mask, 0xF3 would
        	// print as "fffffff3".
        	stmp=Integer.toHexString(b[n] & 0xFF);  
        	if (stmp.length()==1){
        		hs=hs + "0" +stmp;  
        	}else{  
        		hs=hs+stmp;  
        	}  
        }  
        return hs;  
    }  

	//字节转16进制字符串
	public static String byteArrayToHex(byte[] byteArray) {
		// 首先初始化一个字符数组，用来存放每个16进制字符
		char[] hexDigits = new char[byteArray.length * 2];
		// 遍历字节数组，通过位运算转换成字符放到字符数组中去
		int pos = 0;
		for (byte b : byteArray) {
			// The byte is widened to a signed int before the shift, so the top bits fill with
			// ones; the & 0xF keeps only the high nibble. For 0xF3 this gives index 15, "f", and
			// the next line gives index 3, "3".
			hexDigits[pos++] = "0123456789abcdef".charAt(b >>> 4 & 0xF);
			hexDigits[pos++] = "0123456789abcdef".charAt(b & 0xF);
		}
		// 字符数组组合成字符串返回
		return new String(hexDigits);
	}



}
