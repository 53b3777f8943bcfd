/*
 * Toggles the business introduction between a two-line and a ten-line view; the state is read from
 * the button's own label, so the label strings double as the flag.
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

class IntroToggleClickListener implements View.OnClickListener {

    final BusinessArchivesFragment owner;

    IntroToggleClickListener(BusinessArchivesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String btnName = owner.introduceMore.getText().toString();
        // Any label other than the exact "展开全部>>" text counts as expanded, so an unexpected label
        // leads to a collapse.
        if (btnName.equals("展开全部>>")) {
            owner.introduceText.setMaxLines(10);
            owner.introduceText.setText(owner.memberInfo.getIntroduce());
            owner.introduceMore.setText("收起展开");
        } else {
            owner.introduceText.setMaxLines(2);
            owner.introduceText.setText(owner.memberInfo.getIntroduce());
            owner.introduceMore.setText("展开全部>>");
        }
    }

}
