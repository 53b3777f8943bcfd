/*
 * Completes adding a label once the server has saved it. On code 200 the new name and the id from
 * the reply are added to the activity's names and ids lists, and the tag adapter is told to
 * redraw. Other codes or parse errors show a save-failure toast.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class SaveLabelResponseListener implements Response.Listener<Object> {
    final CourseLableActivity activity;
    final String labelName;

    SaveLabelResponseListener(final CourseLableActivity activity, final String labelName) {
        this.activity = activity;
        this.labelName = labelName;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleSaveLabel((String)o);
    }

    public void handleSaveLabel(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("code") == 200) {
                // Replace the trailing "add" entry with the new label
                activity.names.remove(activity.names.size() - 1);
                // For example, names [a, b, ADD] becomes [a, b, new]; the add entry is not
                // appended again here.
                activity.names.add(this.labelName);
                final int int1 = jsonObject.getInt("id");
                activity.ids.add(int1 + "");
                activity.tagAdapter.notifyDataChanged();
            } else {
                Toast.makeText(this.activity, "保存标签失败！", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this.activity, "保存标签失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
