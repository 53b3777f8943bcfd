/*
 * Holds the names of request parameters as shared string constants. Each value is the literal key
 * text sent to the server, and PARAM_SEPARATOR is the "&" between name=value pairs.
 */
package com.hc360.yellowpage.utils;

class RequestParamKeys {

	  public static final String DEVICE = "device";
	  
	  public static final String SID="sid";
	    
	  public static final String PARTNER="partner";
	  
	  public static final String TRANSCODE="transcode";
	  
	  public static final String CHARSET="charset";
	  
	  public static final String SIGN_TYPE="sign_type";
	  
	  public static final String SIGN="sign";
	  
	  public static final String VERSION="version";
	  
	  public static final String IMEI="imei";
	  
	  public static final String IMSI="imsi";
	  
	  public static final String PLATFORM="platform";
	  
	  /**
	   * Unlike the other keys, this value is upper case, so "URL" and "url" are different
	   * parameters.
	   */
	  public static final String URL="URL";
	  
	  public static final String KEY="key";
	  
	  public static final String PARAM_SEPARATOR="&";
	  
	  public static final String ACTION = "action";
	  
	  public static final String UPDATE= "update";
	  
	  public static final String DATA = "data";
}
