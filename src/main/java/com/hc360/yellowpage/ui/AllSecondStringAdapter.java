package com.hc360.yellowpage.ui;

import android.content.Context;

import com.base.adapter.CommonAdapter;
import com.base.adapter.ViewHolder;

/**
 * String adapter whose convert binds nothing, so rows show only their layout's defaults.
 */
class AllSecondStringAdapter extends CommonAdapter<String> {
	final AllSecondAty allSecondAty;

	AllSecondStringAdapter(final AllSecondAty allSecondAty, Context context,
			int textViewResId) {
		super(context, textViewResId);
		this.allSecondAty = allSecondAty;
	}

	@Override
	protected void convert(ViewHolder helper, String item) {
	}
}
