package com.hc360.yellowpage.utils;

/**
 * Process-wide static state. deviceId starts as "" and the other strings as null. userToken,
 * startTime and statusCode are not set by setInfo.
 */
public class AppInfo 
{

	/** device id */
	public static String deviceId = "";
	/** devicemodel */
	public static String deviceModel;
	/** app version */
	public static String appVersion;
	/** channel */
	public static String channel;
	/** os version */
	public static String osVersion;
	
	public static String userName;
	
	public static String userPhone;
	
	public static String userAvatar;
	
	public static String userToken;
	
	public static long startTime = 0;

	public static String statusCode="0";

	public static void setInfo(String deviceId, String deviceModel, String appVersion, String channel, String osVersion, String userName,String userPhone,String userAvatar) 
	{
		AppInfo.deviceId = deviceId;
		AppInfo.deviceModel = deviceModel;
		AppInfo.appVersion = appVersion;
		AppInfo.channel = channel;
		AppInfo.osVersion = osVersion;
		AppInfo.userName = userName;
		AppInfo.userPhone = userPhone;
		AppInfo.userAvatar = userAvatar;
	}
}
