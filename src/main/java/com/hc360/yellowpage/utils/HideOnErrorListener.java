/*
 * Volley error listener that hides the given text view on any request failure; GONE also removes
 * it from layout.
 */
package com.hc360.yellowpage.utils;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

   final  class HideOnErrorListener implements Response.ErrorListener {
		final TextView textView;

		HideOnErrorListener(TextView textView) {
			this.textView = textView;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			textView.setVisibility(View.GONE);
		}
	}
