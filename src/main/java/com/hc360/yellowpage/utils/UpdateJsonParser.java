/*
 * Turns the version-check response into the update library's Update object. Gson parses the JSON
 * into an UpDateModel, which is also stored in UpdateChecker.updateModel. Only when its code is
 * 200 are the download URL, version, size, description and force flag copied from msgBody. Any
 * other code returns an Update with its default values.
 */
package com.hc360.yellowpage.utils;

import com.dou361.update.ParseData;
import com.dou361.update.bean.Update;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.UpDateModel;

final class UpdateJsonParser implements ParseData {
	public UpdateJsonParser() {
	}

	public Object parse(String s) {
		return parseUpdate(s);
	}

	public Update parseUpdate(String s) {
		// Malformed JSON makes Gson throw before anything is stored.
		UpdateChecker.updateModel = new Gson().fromJson(s,
				UpDateModel.class);
		Update update2 = new Update();
		if (UpdateChecker.updateModel.getCode() == 200) {
			update2.setUpdateUrl(UpdateChecker.updateModel.getMsgBody()
					.getDownUrl());
			update2.setVersionCode(UpdateChecker.updateModel.getMsgBody()
					.getVersionCode());
			update2.setApkSize(UpdateChecker.updateModel.getMsgBody()
					.getFileSize());
			update2.setVersionName(UpdateChecker.updateModel.getMsgBody()
					.getVersionName());
			update2.setUpdateContent(UpdateChecker.updateModel.getMsgBody()
					.getDescription());
			// Only a force value of 1 makes the update mandatory; every other value leaves it
			// optional.
			if (UpdateChecker.updateModel.getMsgBody().getForce() == 1)
				update2.setForce(true);
			else
				update2.setForce(false);
		}
		return update2;
	}

}
