/*
 * String list adapter for AllSecondAty built on QuickAdapter with the given item layout; convert
 * binds nothing, so each row stays as inflated.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;

class AllSecondStringAdapter extends QuickAdapter<String> {
	final AllSecondAty allSecondAty;

	AllSecondStringAdapter(final AllSecondAty allSecondAty, Context context,
			int textViewResId) {
		super(context, textViewResId);
		this.allSecondAty = allSecondAty;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, String item) {
	}
}
