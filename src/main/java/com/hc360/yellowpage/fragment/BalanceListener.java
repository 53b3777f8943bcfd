/*
 * Handles the balance response for UserCenterFragment. It parses the JSON string, reads "balance"
 * and writes it with the unit 分钟 into callCenterTimeText, giving the number and the two-character
 * unit different styles. Any parse failure shows "0分钟" with the same styling instead.
 */
package com.hc360.yellowpage.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.android.volley.Response;
import com.hc360.yellowpage.R;

import org.json.JSONObject;

//余额监听器
class BalanceListener implements Response.Listener {
    final UserCenterFragment profileFragment;

    BalanceListener(UserCenterFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onResponse(Object response) {
        this.showBalance((String) response);
    }

    public void showBalance(String result) {
        // The whole update is skipped once the fragment has no activity, since every span needs
        // the activity as its Context.
        if (this.profileFragment.getActivity() != null) {
            try {
                JSONObject json = new JSONObject(result);
                String balance = json.getString("balance");
                SpannableString text = new SpannableString(balance + "分钟");
                // The last two characters are always the unit: for balance "120" the text "120分钟"
                // has length 5, so style1 covers [0,3) and style0 covers [3,5).
                text.setSpan(new TextAppearanceSpan(this.profileFragment.getActivity(), R.style.style1), 0, text.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new TextAppearanceSpan(this.profileFragment.getActivity(), R.style.style0), text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.profileFragment.callCenterTimeText.setText(text, TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                // Reached when the response is not JSON or has no "balance" key, because getString
                // throws in that case.
                e.printStackTrace();
                SpannableString zeroText = new SpannableString("0分钟");
                zeroText.setSpan(new TextAppearanceSpan(this.profileFragment.getActivity(), R.style.style1), 0, zeroText.length() - 2, 33);
                zeroText.setSpan(new TextAppearanceSpan(this.profileFragment.getActivity(), R.style.style0), zeroText.length() - 2, zeroText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.profileFragment.callCenterTimeText.setText(zeroText, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
