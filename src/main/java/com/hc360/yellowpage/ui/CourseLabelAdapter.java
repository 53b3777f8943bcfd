/*
 * Turns each LabelEntity handed to TagAdapter into a TextView, inflated from the course label
 * layout, that shows the label's name.
 */
package com.hc360.yellowpage.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.LabelEntity;
import com.hc360.yellowpage.view.FlowLayout;
import com.hc360.yellowpage.flowlayout.TagAdapter;

import java.util.List;

class CourseLabelAdapter extends TagAdapter<LabelEntity> {

	final AsKquestionActivity activity;
	final LayoutInflater inflater;

	CourseLabelAdapter(AsKquestionActivity asKquestionActivity, List<LabelEntity> datas, LayoutInflater iflater) {
		super(datas);
		this.activity  = asKquestionActivity;
		this.inflater  = iflater;
	}
	
	@Override
	public View getView(FlowLayout parent, int position, LabelEntity label) {
		// Passing false for attachToRoot returns the TextView itself, which makes the cast valid;
		// modelFlowLayout only supplies layout params, and the flow layout adds the view.
		TextView tv = (TextView) inflater.inflate(R.layout.iteam_course_label, activity.modelFlowLayout, false);
		tv.setText(label.getName());
		return tv;
	}
}
