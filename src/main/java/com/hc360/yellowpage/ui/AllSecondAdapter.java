package com.hc360.yellowpage.ui;

import android.content.Context;

/**
 * The per-item override has an empty body, so no item data is bound here.
 */
class AllSecondAdapter extends com.b.a.d<String> {

	final AllSecondAty activity;
	
	AllSecondAdapter(AllSecondAty activity, Context context, int listSecondItem){
		super(context, listSecondItem);
		this.activity = activity;
	}
	
	@Override
	protected void a(com.b.a.a helper, String item) {
	}

}
