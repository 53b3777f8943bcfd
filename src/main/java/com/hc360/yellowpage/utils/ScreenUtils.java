package com.hc360.yellowpage.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen size in pixels; init keeps the size for getWidth. */
public class ScreenUtils {
    static int screenWidth;
    static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWidth(Context context) {
        if (screenWidth == 0) {
            init(context);
        }
        return screenWidth;
    }
}
