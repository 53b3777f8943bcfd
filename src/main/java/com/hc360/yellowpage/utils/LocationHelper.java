package com.hc360.yellowpage.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.hc360.yellowpage.MyApplication;

/** Starts locating when no city is known yet; the result comes as the "have_location_sucess" broadcast. */
public class LocationHelper {

    public static void startLocation(String city, Context context, Fragment fragment) {
        if (TextUtils.isEmpty(city) && MyApplication.locationService != null) {
            MyApplication.locationService.requestLocation();
        }
    }
}
