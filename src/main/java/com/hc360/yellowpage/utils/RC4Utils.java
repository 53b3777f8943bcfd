/*
 * Implements the RC4 stream cipher over byte arrays, with helpers that encode output as lowercase
 * hex and decode hex back. crypt builds a fresh 256-byte state from the key on every call, so
 * encrypting and decrypting are the same operation. encrypt takes its key from
 * ServerConfig.fullAppId, and every public method returns null when the input or the key is null.
 */
package com.hc360.yellowpage.utils;

/**
 * RC4 加解密工具
 */
public class RC4Utils {
	
	public static String encryptToHex(byte[] data, String key) {
        if (data == null || key == null) {
            return null;
        }
        return toHexString(bytesToChars(crypt(data, key)));
    }
	
	public static String decryptFromHex(String hex, String key) {
        if (hex == null || key == null) {
            return null;
        }
        return new String(crypt(hexToBytes(hex), key));
    }
	
	public static byte[] encryptToBytes(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        // getBytes uses the platform default charset, as does new String in decryptFromHex, so
        // both ends must share that charset.
        return crypt(data.getBytes(), key);
	}

    public static String encrypt(String plainText) {
        String key = ServerConfig.fullAppId;
        if (plainText == null || key == null) {
            return null;
        }
        return toHexString(bytesToChars(encryptToBytes(plainText, key)));
    }
    
    /**
     * Each byte becomes a char with sign extension, so byte -16 becomes char 0xFFF0; toHexString
     * masks with 0xFF and keeps only the low byte.
     */
    private static String bytesToChars(byte[] bytes) {
		StringBuffer buf = new StringBuffer(bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			buf.append((char) bytes[i]);
		}
		return buf.toString();
	}
    
    private static byte[] initState(String key) {
    	byte[] k = key.getBytes();
    	byte[] state = new byte[256];
        // RC4定义了一个0~255的S盒子
        for (int i = 0; i < 256; i++) {
        	state[i] = (byte) i;
        }
        // 用种子密钥对S盒子进行置换
        int x = 0;
        int y = 0;
        // An empty key gives null here, and crypt then throws NullPointerException when it reads
        // the state.
        if (k == null || k.length == 0) {
        	return null;
        }
        for (int i = 0; i < 256; i++) {
            // Key scheduling: y = (y + S[i] + key[x]) mod 256, where & binds looser than + so the
            // mask wraps the whole sum, then S[i] and S[y] swap and x cycles through the key.
            y = (k[x] & 0xFF) + (state[i] & 0xFF) + y & 0xFF;
            byte tmp = state[i];
            state[i] = state[y];
            state[y] = tmp;
            x += 1;
            x %= k.length;
        }
        return state;
    }
    
    private static String toHexString(String chars) {
        String ret = "";
        for (int i = 0; i < chars.length(); i++) {
            // Two lowercase hex digits per byte: 0x0A gives "a", padded to "0a"; 0xFF gives "ff".
            String s = Integer.toHexString(chars.charAt(i) & 0xFF);
            // do padding
            if (s.length() == 1) {
                s = "0" + s;
            }
            ret += s;
        }
        return ret;
    }
    
    private static byte[] hexToBytes(String hex) {
        int len = hex.length();
        // Each pair of characters makes one byte; an odd-length string drops its last character.
        byte[] data = new byte[len / 2];
        byte[] temp = hex.getBytes();
        for (int i = 0; i < len / 2; i++) {
            data[i] = combineNibbles(temp[i * 2], temp[i * 2 + 1]);
        }
        return data;
    }
    
    private static byte combineNibbles(byte hi, byte lo) {
        // Byte.decode parses one hex digit and the high one is shifted left 4, so '3' and 'f' give
        // 0x30 ^ 0x0F = 0x3F; a non-hex character throws NumberFormatException.
        char high = (char) (Byte.decode("0x" + new String(new byte[] { hi })).byteValue() << 4);
        char low = (char) Byte.decode("0x" + new String(new byte[] { lo })).byteValue();
        return (byte) (high ^ low);
    }
    
    private static byte[] crypt(byte[] src, String key) {

        byte[] state = initState(key);
        byte[] dst = new byte[src.length];
        int x = 0;
        int y = 0;
        for (int i = 0; i < src.length; i++) {
            // 计算下一个状态
            x = x + 1 & 0xFF;
            y = (state[x] & 0xFF) + y & 0xFF;
            byte tmp = state[x];
            state[x] = state[y];
            state[y] = tmp;
            // 状态加密
            int t = (state[x] & 0xFF) + (state[y] & 0xFF) & 0xFF;
            dst[i] = (byte) (state[t] ^ src[i]);
        }

        return dst;
    }
}
