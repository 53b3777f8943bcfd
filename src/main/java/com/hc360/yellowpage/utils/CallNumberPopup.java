/*
 * Lists up to four phone numbers from one space-separated string in a full-screen popup and routes
 * a tap on any of them to the next step. The constructor inflates the layout and shows the window
 * at the bottom of parent straight away. It then labels one button per number and hides the unused
 * rows. All four number listeners share the same split array and the same type, calledNum and
 * callerNum. Each one opens a CallTypePopup for its own entry and then dismisses this popup.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.hc360.yellowpage.R;

public class CallNumberPopup extends PopupWindow {
    private int state = 2;
    private int kind = 1;
    private int selected = -1;
    private String modeKey = "callMode";
    private String popupKey = "PopupWindows";

    // 遍历显示所有的电话
    Context context;
    public String phoneNumber;

    public CallNumberPopup(Context context, View parent, String phoneNummber,
                           String callerNum, String calledNum, String type) {

        // Splits on a single space, so "a b" gives two entries and "a  b" gives three with an
        // empty middle one. A string of only spaces gives zero entries, so no branch below runs
        // and all four rows keep their layout text. phoneNummber must be non-null.
        String[] phone = phoneNummber.split(" ");
        this.context = context;
        this.phoneNumber = phoneNummber;
        View view = View.inflate(context, R.layout.item_calltype_popu, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        LinearLayout ll_callnum_popup = (LinearLayout) view.findViewById(R.id.ll_calltype_popup);
        ll_callnum_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        // 设置窗口的尺寸
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // 设置窗口的背景
        setBackgroundDrawable(new BitmapDrawable());
        // 设置窗口可点击
        setFocusable(true);
        // A non-null background is what lets PopupWindow close on an outside touch or the back key
        // on older Android releases. It works together with setFocusable and setOutsideTouchable.
        setOutsideTouchable(true);
        // 设置窗口的内容
        setContentView(view);
        // 将窗口显示在指定位置
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // 更新窗口的状态
        update();

        // 配置
        Button btn_01 = (Button) view.findViewById(R.id.btn_callnum_01);
        Button btn_02 = (Button) view.findViewById(R.id.btn_callnum_02);
        Button btn_03 = (Button) view.findViewById(R.id.btn_callnum_03);
        Button btn_04 = (Button) view.findViewById(R.id.btn_callnum_04);
        LinearLayout ll_callnum_01 = (LinearLayout) view.findViewById(R.id.ll_callnum_01);
        LinearLayout ll_callnum_02 = (LinearLayout) view.findViewById(R.id.ll_callnum_02);
        LinearLayout ll_callnum_03 = (LinearLayout) view.findViewById(R.id.ll_callnum_03);
        LinearLayout ll_callnum_04 = (LinearLayout) view.findViewById(R.id.ll_callnum_04);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_callnum_cancel);
        // Each branch shows exactly as many rows as there are numbers and paints the used labels
        // opaque red (0xffff0000 in ARGB). For example, two numbers leave rows 3 and 4 hidden.
        if (phone.length == 1) {
            btn_01.setText("免费电话：" + phone[0]);
            btn_01.setTextColor(0xffff0000);
            ll_callnum_02.setVisibility(View.GONE);
            ll_callnum_03.setVisibility(View.GONE);
            ll_callnum_04.setVisibility(View.GONE);
        } else if (phone.length == 2) {
            ll_callnum_03.setVisibility(View.GONE);
            ll_callnum_04.setVisibility(View.GONE);
            btn_01.setText("免费电话：" + phone[0]);
            btn_02.setText("免费电话：" + phone[1]);
            btn_01.setTextColor(0xffff0000);
            btn_02.setTextColor(0xffff0000);
        } else if (phone.length == 3) {
            btn_01.setText("免费电话：" + phone[0]);
            btn_02.setText("免费电话：" + phone[1]);
            btn_03.setText("免费电话：" + phone[2]);
            btn_01.setTextColor(0xffff0000);
            btn_02.setTextColor(0xffff0000);
            btn_03.setTextColor(0xffff0000);
            ll_callnum_04.setVisibility(View.GONE);
        } else if (phone.length == 4) {
            btn_01.setText("免费电话：" + phone[0]);
            btn_02.setText("免费电话：" + phone[1]);
            btn_03.setText("免费电话：" + phone[2]);
            btn_04.setText("免费电话：" + phone[3]);
            btn_01.setTextColor(0xffff0000);
            btn_02.setTextColor(0xffff0000);
            btn_03.setTextColor(0xffff0000);
            btn_04.setTextColor(0xffff0000);
        } else if (phone.length > 4) {
            btn_01.setText("免费电话：" + phone[0]);
            btn_02.setText("免费电话：" + phone[1]);
            btn_03.setText("免费电话：" + phone[2]);
            btn_04.setText("免费电话：" + phone[3]);
            btn_01.setTextColor(0xffff0000);
            btn_02.setTextColor(0xffff0000);
            btn_03.setTextColor(0xffff0000);
            btn_04.setTextColor(0xffff0000);
        }
        // The same phone array instance goes to every listener. Each listener rewrites its own
        // slot in place when stripping "86" and dashes, so the cleaned value stays for any later
        // tap.
        btn_01.setOnClickListener(
                new FirstNumberClickListener(this, phone, context, parent, type, calledNum, callerNum));
        btn_02.setOnClickListener(
                new SecondNumberClickListener(this, phone, context, parent, type, calledNum, callerNum));

        btn_03.setOnClickListener(
                new ThirdNumberClickListener(this, phone, context, parent, type, calledNum, callerNum));

        btn_04.setOnClickListener(
                new FourthNumberClickListener(this, phone, context, parent, type, calledNum, callerNum));

        // Cancel only dismisses, and no number is handed on.
        btn_cancel.setOnClickListener(new CallNumberCancelListener(this));

    }

}
