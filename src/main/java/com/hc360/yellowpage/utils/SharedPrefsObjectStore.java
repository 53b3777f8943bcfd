/*
 * Persists serializable objects in the private companyinfo SharedPreferences file: it
 * Java-serializes them, hex-encodes the bytes with bytesToHex and stores the text under the
 * caller's key. loadObject reverses this with hexToBytes and ObjectInputStream, and the saved
 * class must be loadable at read time. Save failures are printed and nothing is stored; load
 * failures are printed and return null.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SharedPrefsObjectStore {

	public static void saveObject(Context context, String tempKey, Object objectValue) {

		try {
			SharedPreferences sharePre = context.getSharedPreferences("companyinfo",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharePre.edit();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// A value that is not Serializable throws NotSerializableException, an IOException, so
			// nothing is written for the key.
			oos.writeObject(objectValue);
			String strJson = bytesToHex(baos.toByteArray());
			editor.putString(tempKey, strJson);
			// commit writes synchronously, so the value is persisted when saveObject returns.
			editor.commit();
			
			
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Null gives null and an empty array gives ""; otherwise each byte becomes two uppercase
	 * digits, so 10 becomes 0A and -1 becomes FF.
	 */
	public static String bytesToHex(byte[] bytes) {
		if (bytes == null) {
			return null;
		} else if (bytes.length == 0) {
			return "";
		} else {
			StringBuffer buf = new StringBuffer(bytes.length);

			for (int i = 0; i < bytes.length; ++i) {
				String hexNum = Integer.toHexString(bytes[i] & 255);
				if (hexNum.length() < 2) {
					buf.append(0);
				}

				buf.append(hexNum.toUpperCase());
			}

			return buf.toString();
		}
	}

	public static Object loadObject(Context context, String tempKey) {

		Object tempObject = null;
		try {
			SharedPreferences sharePre = context.getSharedPreferences("companyinfo",
					Context.MODE_PRIVATE);
			// A missing key or an empty stored string leaves tempObject null.
			if (sharePre.contains(tempKey)) {
				String strJson = sharePre.getString(tempKey, "");

				if (!TextUtils.isEmpty(strJson)) {
					byte[] array = hexToBytes(strJson);

					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
							array);
					ObjectInputStream objectInputStream = new ObjectInputStream(
							byteArrayInputStream);
					tempObject = objectInputStream.readObject();
				}
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return tempObject;
	}

	/**
	 * Returns null for an odd length or for any character outside 0-9 and A-F after upper-casing
	 * and trimming; each pass consumes two characters, so "0a" gives p 0 and q 10, one byte of
	 * value 10.
	 */
	public static byte[] hexToBytes(String hex) {
		String digital = "0123456789ABCDEF";
		String hex1 = hex.toUpperCase().trim();
		byte[] bytes = new byte[hex1.length() / 2];
		if (hex1.length() % 2 != 0) {
			return null;
		}
		for (int i = 0; i < hex1.length(); i++) {
			int p = digital.indexOf(hex1.charAt(i++)) * 16;
			int q = digital.indexOf(hex1.charAt(i));

			bytes[i / 2] = (byte) (p | q);
			if (p < 0 || q < 0) {
				return null;
			}
		}
		return bytes;
	}

}
