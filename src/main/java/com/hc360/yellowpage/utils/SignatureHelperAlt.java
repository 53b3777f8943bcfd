/*
 * Uses the same MD5 signing scheme as SignatureHelper with two key suffixes: signParamsAltKey
 * appends one, and signParams appends the same suffix as SignatureHelper.signParams, so both give
 * identical signatures for the same input. Each sorts and joins the parameter strings before
 * hashing and returns lowercase hex. md5OfSortedConcat matches SignatureHelper, and md5Hex differs
 * only in returning null for null text.
 */
package com.hc360.yellowpage.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class SignatureHelperAlt {

	/**
	 * 签名核心产生方法
	 * @param params
	 * @return
	 */
	public static String signParamsAltKey(String... params) {
		// Copying keeps the caller's varargs array unsorted; the sorted strings are concatenated
		// with no delimiter, so ("b", "a") and ("ab") produce the same hashed text.
		String[] sourceStrArray = new String[params.length];
		for (int i = 0; i < params.length; i++) {
			sourceStrArray[i] = params[i];
		}
		Arrays.sort(sourceStrArray);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sourceStrArray.length; i++) {
			sb.append(sourceStrArray[i]);
		}
		try {

			MessageDigest md = MessageDigest.getInstance("MD5");
			// The key suffix is appended after the joined parameters and takes no part in the
			// sort.
			byte[] digest = md.digest((sb.toString() + "key=YOUR_ALT_SIGN_KEY").getBytes());
			return bytesToHex(digest).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 签名核心产生方法
	 * @param params
	 * @return
	 */
	public static String signParams(String... params) {
		String[] sourceStrArray = new String[params.length];
		for (int i = 0; i < params.length; i++) {
			sourceStrArray[i] = params[i];
		}
		Arrays.sort(sourceStrArray);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < sourceStrArray.length; i++) {
			sb.append(sourceStrArray[i]);
		}
		try {

			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest((sb.toString() + "key=YOUR_SIGN_KEY").getBytes());
			return bytesToHex(digest).toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}


	
	public static String md5OfSortedConcat(String[] keyValuePairs) {
		// Sorts the argument array in place and hashes without any key suffix, returning uppercase
		// hex, unlike the lowercase signatures.
		Arrays.sort(keyValuePairs);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keyValuePairs.length; i++) {
			sb.append(keyValuePairs[i]);

		}
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");

			byte[] data = sb.toString().getBytes();
			byte[] md5 = algorithm.digest(data);
			return bytesToHex(md5);
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
		}
		return null;
	}

	private static String bytesToHex(byte[] bytes) {
		String key = "";
		for (int n = 0; n < bytes.length; n++) {
			key += byteToHex(bytes[n]);
		}
		return key;

	}

	private static String byteToHex(byte bit) {
		char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',

		'B', 'C', 'D', 'E', 'F' };
		// The 0x0F mask removes the sign extension from the shift, so each byte yields exactly two
		// digits.
		char[] temp = new char[] { hex[(bit >>> 4) & 0x0F], hex[bit & 0x0F] };
		return new String(temp);
	}

	public static String md5Hex(String text) {
		String signature = null;
		
		// Null text skips hashing and returns null instead of throwing.
		if (text != null) {
			try {
				MessageDigest algorithm = MessageDigest.getInstance("MD5");

				byte[] data = text.getBytes();
				byte[] md5 = algorithm.digest(data);
				signature = bytesToHex(md5).toLowerCase();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}

		return signature;
	}

}
