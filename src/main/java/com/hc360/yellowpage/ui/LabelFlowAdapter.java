/*
 * Adapts a list of LabelEntity items for a tag flow layout, giving each label one inflated
 * TextView that shows its name. The activity is kept only to reach its flowLayout as the inflation
 * parent.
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

class LabelFlowAdapter extends TagAdapter<LabelEntity> {
    final PerfectModelActivity activity;
    final LayoutInflater inflater;

    LabelFlowAdapter(PerfectModelActivity activity, List labels, LayoutInflater inflater) {
        super(labels);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelEntity label) {
        // Inflating against flowLayout with attachToRoot false applies that parent's layout params
        // without adding the view, so the caller of getView decides where it goes.
        TextView view = (TextView)this.inflater.inflate(R.layout.iteam_flowlayout_target, activity.flowLayout, false);
        view.setText(label.getName());
        return view;
    }
}
