/*
 * List adapter of strings for AllSecondAty that inflates the given row layout; convert writes
 * nothing into a row, so each row shows its layout unchanged.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

class AllSecondAdapter extends com.joanzapata.android.QuickAdapter<String> {

	final AllSecondAty activity;
	
	AllSecondAdapter(AllSecondAty activity, Context context, int listSecondItem){
		super(context, listSecondItem);
		this.activity = activity;
	}
	
	@Override
	protected void convert(com.joanzapata.android.BaseAdapterHelper helper, String item) {
	}

}
