/*
 * Builds RelativeLayout params that span the screen width, take a height from the given
 * width:height ratio and centre the view in its parent.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.widget.RelativeLayout;

public class LayoutUtils {

	public static RelativeLayout.LayoutParams createCenteredParams(Context context, int ratioWidth, int ratioHeight) {
		int screenWidth = ScreenUtils.getScreenWidth(context);

		int layoutW = screenWidth;
		// Integer arithmetic: a 1080-pixel screen with ratio 16:9 gives 1080*9/16 = 607. A
		// ratioWidth of 0 throws ArithmeticException.
		int layoutH = layoutW * ratioHeight / ratioWidth;
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.width = layoutW;
		lp.height = layoutH;
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		return lp;
	}

}
