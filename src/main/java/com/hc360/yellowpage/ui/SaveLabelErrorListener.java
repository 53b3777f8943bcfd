/*
 * Error callback for saving a new label: it shows a short save-failure toast and leaves the names
 * and ids lists and the tag layout unchanged.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveLabelErrorListener implements Response.ErrorListener {
    final CourseLableActivity activity;

    SaveLabelErrorListener(final CourseLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        Toast.makeText(this.activity, "保存标签失败！", Toast.LENGTH_SHORT).show();
    }
}
