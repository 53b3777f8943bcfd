package com.hc360.yellowpage.fragment;

import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.view.GuideBuilder.GuideStepListener;

class GuideDismissListener implements GuideStepListener {
	final YellowPageFragment fragment;

	GuideDismissListener(YellowPageFragment yellowPageFragment) {
		this.fragment = yellowPageFragment;
	}
	
	@Override
	public void onGuideStep() {
		fragment.guideView.dismiss();
		PreferenceStore.getInstance(fragment.getActivity()).putBoolean("FragmentYellowPage", false);
	}
	
}
