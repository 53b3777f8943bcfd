package com.hc360.yellowpage.usercenter.ui;

import org.json.JSONException;
import org.json.JSONObject;

/** A reply of the account server: {code, message, msgBody}; code 200 is success. */
final class UserCenterReply {

    /** The reply's code, or -1 when the reply is not such JSON. */
    final int code;
    /** The server's message, or a generic one when the reply could not be read. */
    final String message;
    /** The whole reply; empty when it could not be read. */
    final JSONObject json;

    private UserCenterReply(int code, String message, JSONObject json) {
        this.code = code;
        this.message = message;
        this.json = json;
    }

    static UserCenterReply parse(String body) {
        if (body != null) {
            try {
                return of(new JSONObject(body));
            } catch (JSONException e) {
                // not JSON: answered below
            }
        }
        return new UserCenterReply(-1, "服务器返回数据异常", new JSONObject());
    }

    static UserCenterReply of(JSONObject json) {
        // getString-style reading: 200 and "200" both count.
        int code = json.optInt("code", -1);
        return new UserCenterReply(code, json.optString("message", ""), json);
    }

    boolean ok() {
        return code == 200;
    }

    /** The message to show the user for a failed reply: the server's, or the fallback. */
    String messageOr(String fallback) {
        return message.length() > 0 ? message : fallback;
    }
}
