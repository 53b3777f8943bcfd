package com.hc360.yellowpage.utils;

/**
 * Process-wide static state. deviceId starts as "" and the other strings as null. userToken,
 * startTime and statusCode are not set by setInfo.
 */
public class AppInfo 
{

	/** the logged-in user's phone number (setInfo's callers pass "phoneNumber" of prefs "User") */
	public static String deviceId = "";
	/** the login's secret ("password") */
	public static String deviceModel;
	/** the VoIP client number ("clientId") */
	public static String appVersion;
	/** the VoIP client password ("clientPWD") */
	public static String channel;
	/** the account id ("uid") */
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
