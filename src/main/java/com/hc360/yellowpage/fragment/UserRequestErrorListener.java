/*
 * Error callback for the user-home request. It does nothing, so a failed request means the avatar
 * tap opens no screen.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserRequestErrorListener implements Response.ErrorListener {
    final HotCommunityFragment2 fragment;

    UserRequestErrorListener(HotCommunityFragment2 hotCommunityFragment) {
        fragment = hotCommunityFragment;
    }

    public void onErrorResponse(VolleyError volleyError) {
    }
}
