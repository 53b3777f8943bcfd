/*
 * Reacts to taps in the label flow layout: a tap on the ADD_TAG entry of names opens an input
 * dialog wired to AddLabelDialogListener, which checks the typed name and adds it. Taps on any
 * other label only log their position.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;
import android.view.View;

import com.hc360.yellowpage.view.FlowLayout;
import com.hc360.yellowpage.flowlayout.TagFlowLayout;
import com.hc360.yellowpage.view.EditDialog;

class LabelClickListener implements TagFlowLayout.OnTagClickListener
{
    final CourseLableActivity activity;

    LabelClickListener(final CourseLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(final View view, final int position, final FlowLayout parent) {
        Log.e("TAG", "setOnTagClickListener:" + position);
        if (CourseLableActivity.ADD_TAG.equals(activity.names.get(position))) {
            Log.e("TAG", "hahahahah:hahahahah");
            final EditDialog editDialog = new EditDialog(this.activity, "\u8bf7\u8f93\u5165\u6807\u7b7e\u540d\u79f0", "");
            editDialog.show();
            // The listener is attached after show(); it only has to be in place before the user
            // presses a dialog button.
            editDialog.setListener(new AddLabelDialogListener(this, editDialog));
        }
        return true;
    }
}
