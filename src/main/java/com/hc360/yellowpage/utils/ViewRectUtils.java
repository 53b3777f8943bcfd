package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ViewRectUtils {
	
	private static final String NO_SAVE_STATE_TAG = "NoSaveStateFrameLayout";

	/**
	 * Returns the child's bounds relative to the parent.
	 */
	public static Rect getRelativeRect(View parent, View child) {
		return getRelativeRectWithStop(parent, child, null);
	}

	/**
	 * Returns the child's bounds relative to the parent, stopping the walk up
	 * the hierarchy when the stop view is reached.
	 */
	public static Rect getRelativeRectWithStop(View parent, View child, View stop) {
		// Both views are required; stop may be null.
		if (child == null || parent == null) {
			throw new IllegalArgumentException("parent and child can not be null .");
		}

		Context context = child.getContext();
		View parentRoot = null;
		// With an Activity context the walk also stops at the decor view; otherwise it stops at
		// parent or the hierarchy's top.
		if (context instanceof Activity) {
			parentRoot = ((Activity) context).getWindow().getDecorView();
		}
		Rect rect = new Rect();
		Rect temp = new Rect();
		if (child == parent) {
			child.getHitRect(rect);
		} else {
			View v = child;
			while (v != parentRoot && v != parent && v != null) {
				v.getHitRect(temp);
				if (!v.getClass().equals(NO_SAVE_STATE_TAG)) {
					rect.left += temp.left;
					rect.top += temp.top;
				}
				// Hit rects are in parent coordinates, so summing left and top moves the offset up
				// one level per step.
				v = (View) v.getParent();
				// Reaching stop ends the walk without adding stop's own offset.
				if (v == stop) {
					v = null;
				}
			}

			// Size comes from the measured size, so it is only valid after a measure pass.
			rect.right = rect.left + child.getMeasuredWidth();
			rect.bottom = rect.top + child.getMeasuredHeight();
		}

		return rect;

	}

}
