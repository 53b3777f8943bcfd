/*
 * Full-screen popup that shows a guide image chosen by a type value, with fade and slide-in
 * animations, and closes itself when the tip layout is tapped. It is displayed from its
 * constructor, and the tap handler records that the matching guide has been seen.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hc360.yellowpage.R;

public class YellowPageTipPopup extends PopupWindow {
    @SuppressWarnings("unused")
	private Context context;
    @SuppressWarnings("unused")
	private RelativeLayout tipLayout;

    public YellowPageTipPopup(final Context context, View parent, int yellowpageIstrue) {
        View view = View.inflate(context, R.layout.pop_yellowpage_tip, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        RelativeLayout ll_popup = (RelativeLayout) view.findViewById(R.id.rl_yellowpage_tip_layout);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // A non-null background together with focusable and outside-touchable lets the popup close
        // on back press or on a touch outside its content.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // Shown from the constructor itself, so creating the popup displays it at once; parent
        // must already be attached to a window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        ImageView iv_layout_02 = (ImageView) view.findViewById(R.id.iv_layout_02);
        // Type 1 shows the contact guide and type 2 the yellow page tip; any other value keeps the
        // layout's default image.
        if (yellowpageIstrue == 1) {
            iv_layout_02.setImageResource(R.drawable.contactguide);
        } else if (yellowpageIstrue == 2) {
            iv_layout_02.setImageResource(R.drawable.bg_yellowpage_tip);
        }
        tipLayout = (RelativeLayout) view.findViewById(R.id.rl_yellowpage_tip_layout);
        // The same type goes to the listener so it clears the matching seen flag.
        tipLayout.setOnClickListener(new TipDismissClickListener(this, yellowpageIstrue, context));

    }

}
