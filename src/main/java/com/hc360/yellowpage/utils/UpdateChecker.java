/*
 * Configures the UpdateHelper library with a version-check URL that carries the distribution
 * channel, and with UpdateJsonParser for its response. updateModel holds the last response that
 * UpdateJsonParser parsed.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;

import com.dou361.update.UpdateHelper;
import com.hc360.yellowpage.entity.UpDateModel;

public class UpdateChecker {
	
	static UpDateModel updateModel;

    private static String checkUrl = ServerConfig.newAppVersionUrl;

    /**
     * 检测更新
     *
     * @param context
     */
    public static void checkForUpdate(Context context, String channel) {
        UpdateHelper.init(context);
        // The channel is appended without URL encoding; channel "abc" gives newAppVersionUrl +
        // "?channel=abc". The URL is rebuilt on each call.
        checkUrl = ServerConfig.newAppVersionUrl + "?channel=" + channel;
        UpdateHelper.getInstance().setCheckUrl(checkUrl).setCheckJsonParser(new UpdateJsonParser());

    }

}
