/*
 * Reads files bundled in the app's assets through MyApplication.application and, for three of
 * them, parses the JSON text with Gson into city lists, hot-city data or device models. The
 * getters return null when parsing fails, but a file that cannot be opened raises a
 * RuntimeException from the shared byte reader, which runs outside their try blocks. readAssetText
 * is a separate line-based reader that returns an empty string on any failure.
 */
package com.hc360.yellowpage.utils;

import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.entity.ChoiceCityEnity;
import com.hc360.yellowpage.entity.FirstModel;
import com.hc360.yellowpage.entity.HotCityEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AssetDataLoader {
	/**
	 * 读取 ChoiceCity.txt 中的城市列表
	 */
	public static List<ChoiceCityEnity> getChoiceCities() {
		String jsonStr = readAssetBytesAsString("ChoiceCity.txt");
		List<ChoiceCityEnity> people = null;
		try {
			Gson gons = new Gson();
			people = gons.fromJson(jsonStr, new ChoiceCityTypeToken().getType());
		} catch (Exception e) {

		}
		return people;
	}

	public static HotCityEntity getHotCity() {
		String jsonStr = readAssetBytesAsString("HotCity.json");
		HotCityEntity people = null;
		try {
			people = new Gson().fromJson(jsonStr, HotCityEntity.class);
		} catch (Exception e) {

		}
		return people;
	}

	/**
	 * 从 assets 文件获取文本内容
	 */
	public static String readAssetText(String filename) {
		String Result = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(MyApplication.application.getResources().getAssets()
					.open(filename));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			// Lines are concatenated without their line breaks, so a file holding the two lines a
			// and b yields ab.
			while ((line = bufReader.readLine()) != null)
				Result += line;
		} catch (Exception e) {
			e.printStackTrace();
			Result = "";
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return Result;
	}

	/**
	 * 读本地 json 文件的字符串
	 */
	private static String readAssetBytesAsString(String fileName) {
		InputStream is;
		try {
			is = MyApplication.application.getAssets().open(fileName);
			// The buffer is sized from available() and filled by a single read, then decoded as
			// UTF-8.
			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);
			is.close();
			String text = new String(buffer, "utf-8");

			return text;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static ArrayList<FirstModel> getDevices() {

		String jsonStr = readAssetBytesAsString("device.json");
		ArrayList<FirstModel> people = null;
		try {
			Gson gson = new Gson();
			people = new ArrayList<FirstModel>();
			// The empty list made just above is replaced by Gson's result; any exception sets
			// null.
			people = gson.fromJson(jsonStr, new FirstModelListType().getType());

		} catch (Exception e) {
			e.printStackTrace();
			people = null;
		}
		return people;
	}
}
