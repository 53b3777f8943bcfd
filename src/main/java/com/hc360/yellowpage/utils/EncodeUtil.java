/*
 * Static helpers that encode a string as UTF-8 bytes and turn them into an uppercase hexadecimal
 * MD5 digest or Android Base64 text, plus the reverse from Base64 to a UTF-8 string.
 */
package com.hc360.yellowpage.utils;

import android.util.Base64;

import java.security.MessageDigest;

public class EncodeUtil
{

    private static final String CHARSET_NAME = "utf-8";

    /**
     * MD5 加密
     * 
     * @param _text
     * @return
     * @throws Exception
     */
    public static String md5Hex(String _text) throws Exception
    {

        MessageDigest algorithm; // 定义一个 MD5 加密算法对象。
        
        algorithm = MessageDigest.getInstance("MD5"); 
        
        // An MD5 digest is 16 bytes, so md5Hex returns 32 uppercase hex characters.
        byte[] md5 = algorithm.digest(_text.getBytes(CHARSET_NAME)); // 计算摘要字节
        
        return bytesToHex(md5);

    }
    
    public static String base64Encode(String _text) throws Exception {
        // Base64.DEFAULT does not set NO_WRAP, so the encoded text ends with a line terminator and
        // long input is wrapped across lines.
        String result = android.util.Base64.encodeToString(_text.getBytes(CHARSET_NAME), android.util.Base64.DEFAULT);
        return result;
    }

    public static String base64Decode(String _base64) throws Exception {
        String result = null;
        byte[] bytes = android.util.Base64.decode(_base64.getBytes(CHARSET_NAME), android.util.Base64.DEFAULT);
        result = new String(bytes, CHARSET_NAME);
        return result;
    }

    /**
     * 将字节数组转换成十六进制表现形式
     * 
     * @param _bytes
     * @return
     */
    private static String bytesToHex(byte[] _bytes)
    {
        StringBuilder sb = new StringBuilder();
        int _byte;
        String _hex;
        for (int i = 0; i < _bytes.length; i++)
        {
            // Masking maps a negative byte such as -1 to 255, so toHexString gives ff rather than
            // ffffffff; single digits like a get a leading 0, so every byte takes exactly two
            // characters.
            _byte = _bytes[i] & 0xFF; // 将负数转换成正数。
            _hex = Integer.toHexString(_byte); // 将一个字节的数转成16进制的表现形式。
            if (_hex.length() == 1)
            { // 补足二位数
                sb.append("0");
            }
            sb.append(_hex.toUpperCase());
        }
        return sb.toString();
    }

}
