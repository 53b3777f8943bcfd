/*
 * Second step of the profile save when an image was picked. Once the community SDK reports the
 * portrait upload, the returned icon URL is set on the user built by ProfileSaveResponseListener,
 * and the profile update is sent with ProfileUpdateResultListener handling its outcome.
 */
package com.hc360.yellowpage.ui;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;

class PortraitUploadCallback extends Listeners.SimpleFetchListener<PortraitUploadResponse> {
    final ProfileSaveResponseListener responseListener;
    final CommUser user;

    PortraitUploadCallback(ProfileSaveResponseListener responseListener, CommUser user) {
        this.responseListener = responseListener;
        this.user = user;
    }

    @Override
    public void onComplete(PortraitUploadResponse response) {
        onPortraitUploaded(response);
    }

    public void onPortraitUploaded(PortraitUploadResponse response) {
        user.iconUrl = response.mIconUrl;
        // The update has to follow the upload so that it carries the new iconUrl.
        responseListener.activity.sdk.updateUserProfile(user, new ProfileUpdateResultListener(this));
    }
}
