/*
 * Runs on the UI thread after an upload reply with code 200. It passes the owner's position, audio
 * bean and text, plus the reply's msgBody string, to the adapter's updateTalkContent. If msgBody
 * is missing, the JSONException is printed and nothing is updated.
 */
package com.hc360.yellowpage.adapter;

import org.json.JSONException;
import org.json.JSONObject;

class UploadSuccessTask implements Runnable {
    final SoundUploadListener parent;
    final JSONObject body;

    UploadSuccessTask(SoundUploadListener parent, JSONObject body) {
        this.parent = parent;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            parent.owner.adapter.updateTalkContent(parent.owner.position, parent.owner.audioBean, parent.owner.text, body.getString("msgBody"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
