/*
 * Static helpers that get the device ID and pass it, with a key and data, to the ServiceLocator
 * instance for the given context, either blocking for a String result or returning at once and
 * reporting through a callback.
 */
package com.g.deviceinfo;

import android.content.Context;

import com.sdkcore.base.client.ServiceLocator;
import com.sdkcore.base.device.DeviceIdProvider;

public class DeviceInfoHelper {
	public static String getDeviceId(Context context) {
		return DeviceIdProvider.getDeviceId(context);
	}

	public static String request(String key, String data, Context context){
		return ServiceLocator.getInstance(context).request(key, data, getDeviceId(context));
	}

	public static void requestAsync(String key, String data, Context context,
			ResultCallback callback) {
		ServiceLocator.getInstance(context).requestAsync(key, data, getDeviceId(context), callback);
	}
}
