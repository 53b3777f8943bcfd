/*
 * Sends one audio file and a numeric type to a URL as a multipart/form-data POST, then reports the
 * server's answer. uploadAudio writes two parts separated by a random UUID boundary: a "type"
 * field holding typeName as text, then the file bytes under the field name uploadFile. A 200
 * response body is read into a string, which is returned and also passed to
 * UploadCallback.onSuccess. Codes 100 and 300 show a toast and call onError, and any other code
 * calls onError. The call blocks on network I/O, and the connection is disconnected on every path.
 */
package com.hc360.yellowpage.utils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class AudioUploader {

	/**
	 * Used for both the connect and the read timeout, so each phase can wait up to 10 seconds.
	 */
	private static final int timeoutMillis = 10000;
	private static final String charsetName = "utf-8";
	private static final String uploadFieldName = "uploadFile";

	/**
	 * Nothing in this file reads these values; uploadAudio writes whatever int it receives as
	 * typeName.
	 */
	public static int typeOne = 1;
	public static int typeTwo = 2;
	public static int typeThree = 3;
	public static int typeFour = 4;
	public static int typeFive = 5;

	/**
	 * onSuccess receives the raw 200 response body; onError gets no detail about which failure
	 * happened.
	 */
	public static interface UploadCallback {
		public void onError();

		public void onSuccess(String feedbackId);
	}

	public static String uploadAudio(File audioFile, int typeName, String dealwithUrl,
			UploadCallback callback) {
		// A fresh UUID per call is the multipart boundary. The same string must appear in the
		// Content-Type header, before each part and, followed by "--", at the very end.
		String uuid = UUID.randomUUID().toString();
		String returnValue = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(dealwithUrl).openConnection();
			// 设置读取超时
			conn.setReadTimeout(timeoutMillis);
			// 设置连接超时
			conn.setConnectTimeout(timeoutMillis);
			// 设置可以输入与输出
			conn.setDoInput(true);
			conn.setDoOutput(true);
			// 设置不使用缓存
			conn.setUseCaches(false);
			conn.setRequestMethod("POST"); // 設置請求方式
			// 設置請求返回字符編碼
			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("connection", "keep-alive"); // 長連接
			conn.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + uuid);

			// With a null file nothing is sent, no callback runs and null is returned.
			if (audioFile != null) {
				StringBuilder sb = new StringBuilder();

						DataOutputStream out = new DataOutputStream(
								conn.getOutputStream());
						// 设置上传文件类型
						sb.append("--");
						sb.append(uuid);
						sb.append("\r\n");
						sb.append("Content-Disposition: form-data; name=\""
								+ "type"+"\""+"\r\n");
						sb.append("Content-Type: application/octet-stream; "
								+ "charset=" + charsetName + "" + "\r\n");
						sb.append("Content-Transfer-Encoding: 8bit" + "\r\n");
						sb.append("\r\n");

						// The int is appended as decimal text, so type 3 is sent as the single
						// character "3".
						sb.append(typeName);

						sb.append("\r\n");
						out.write(sb.toString().getBytes());

				// the builder is cleared so only the file part header is written next
				sb.setLength(0);
				sb.append("--");
				sb.append(uuid);
				sb.append("\r\n");
				sb.append("Content-Disposition: form-data; name=\""
						+ uploadFieldName + "\"; filename=\"" + audioFile.getName() + "\"" + "\r\n");
				sb.append("Content-Type:" + "audio/mp3" + "; charset="
						+ charsetName + "\r\n");
				sb.append("\r\n");

				out.write(sb.toString().getBytes());
				// The file is streamed in 1024-byte chunks, and the finally block closes it even
				// if a write fails.
				InputStream is = new FileInputStream(audioFile);
				try {
					byte[] bytes = new byte[1024];
					int len = 0;
					while ((len = is.read(bytes)) != -1) {
						out.write(bytes, 0, len);
					}
				} finally {
						is.close();
				}
						// This CRLF ends the file part's body so the closing boundary starts on
						// its own line.
						out.write("\r\n".getBytes());
						byte[] end_data = ("--" + uuid + "--" + "\r\n").getBytes();// 定义最后数据分隔线,并为最后两个--表示最后的意思
						out.write(end_data);

				out.flush();

				// getResponseCode completes the request and waits for the status line.
				int responseCode = conn.getResponseCode();
				Log.e(uploadFieldName, "response code:" + responseCode);
				if (responseCode == 200) {

					Log.e(uploadFieldName, "-----------------------------request success");

					InputStream input = conn.getInputStream();
					StringBuffer sb2 = new StringBuffer();
					int ss;
					while ((ss = input.read()) != -1) {
						sb2.append((char) ss);
					}
					input.close();
						String feedbackId = sb2.toString();
						returnValue = feedbackId;
						if (callback != null) {
							callback.onSuccess(feedbackId);
						}
					}
				else if (responseCode == 100){
					// ToastHelper.init must have run before this, because getInstance returns the
					// stored instance as is.
					ToastHelper.getInstance().show("上传音频文件过大！");
					if (callback != null) {
						callback.onError();
					}
				}else if (responseCode == 300){
					ToastHelper.getInstance().show("不是录音文件！");
					if (callback != null) {
						callback.onError();
					}
				}
				else {
							Log.e(uploadFieldName, "-----------------------------request Fail");
							if (callback != null) {
								callback.onError();
							}
			}
			}

		} catch (MalformedURLException e) {
			// Failures are only printed: returnValue stays null and no callback is invoked, so
			// callers must treat a null result as failure.
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return returnValue;
	}
}
