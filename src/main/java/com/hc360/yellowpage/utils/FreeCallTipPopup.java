/*
 * Shows a full-screen free-call tip from the bottom of parent as soon as it is constructed, fading
 * the whole view in and sliding the tip layout up. A tap on that layout dismisses the tip and
 * clears the first-run flag through FreeCallTipDismissListener.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.hc360.yellowpage.R;

public class FreeCallTipPopup extends PopupWindow {
    private Context context;
    private RelativeLayout layout;

    public FreeCallTipPopup(Context context, View parent) {
        View view = View.inflate(context, R.layout.pop_freecall_tip, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        RelativeLayout ll = (RelativeLayout) view.findViewById(R.id.rl_freecall_tip_layout);
        ll.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // A non-null background is what lets the window close on an outside touch or the back key
        // on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        update();
        // Same id as ll above, so this is the layout that received the slide-in animation.
        layout = (RelativeLayout) view.findViewById(R.id.rl_freecall_tip_layout);
        layout.setOnClickListener(new FreeCallTipDismissListener(this, context));
    }
}
