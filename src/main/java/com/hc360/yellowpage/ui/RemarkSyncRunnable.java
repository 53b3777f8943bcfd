/*
 * Uploads one PersonTagRemark to the tag-remark update endpoint. The remark is wrapped in a
 * one-element list, serialised to JSON, URL-encoded as UTF-8, and encrypted with RC4Utils into the
 * ptRemark parameter. The activity's noteId goes along as cmid and its ownerId as cid.
 * RequestHelper issues the POST, and the RemarkSync listeners receive the outcome.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.PersonTagRemark;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RemarkSyncRunnable implements Runnable {

    final CustomerNoteActiivty activity;
    final PersonTagRemark remark;

    RemarkSyncRunnable(CustomerNoteActiivty activity, PersonTagRemark remark) {
        this.activity = activity;
        this.remark = remark;
    }

    @Override
    public void run() {
        try {
            String url = ServerConfig.updateTagRemarkUrl;
            Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
            Gson gson = new Gson();
            List<PersonTagRemark> remarkList = new ArrayList<>();
            remarkList.add(remark);
            String remarkListStr = gson.toJson(remarkList, new RemarkListTypeToken(this).getType());
            // The text is encoded first and encrypted second, so reading it back means decrypting
            // before URL-decoding.
            remarkListStr = URLEncoder.encode(remarkListStr, "UTF-8");

            Map<String, String> params = new HashMap<>();
            params.put("ptRemark", RC4Utils.encrypt(remarkListStr));
            params.put("cmid", activity.noteId);
            params.put("cid", activity.ownerId);
            RequestHelper.postWithParams(url, params, "customerupdata", new RemarkSyncSuccessListener(this), new RemarkSyncErrorListener(this));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
