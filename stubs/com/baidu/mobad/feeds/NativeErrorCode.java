// Stand-in for the Baidu ads SDK: the reason a native request gives (always no ad).
package com.baidu.mobad.feeds;

public enum NativeErrorCode { LOAD_AD_FAILED }
