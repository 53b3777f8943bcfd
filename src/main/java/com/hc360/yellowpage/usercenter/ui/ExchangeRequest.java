package com.hc360.yellowpage.usercenter.ui;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.usercenter.entity.RaffleItem;
import com.hc360.yellowpage.utils.RC4Utils;

import org.json.JSONObject;

/**
 * Spends the signed-in user's points on a gift: the user (uid, RC4-encrypted phone, secret) and
 * the gift (name, scores) go in the URL's query. With no JSON body Volley sends a GET. The reply
 * is {code, message, score}, score being the balance left.
 */
class ExchangeRequest extends JsonObjectRequest {

    final RaffleItem item;

    ExchangeRequest(Context context, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                    Response.ErrorListener errorListener, RaffleItem item) {
        super(withQuery(url, item), jsonRequest, listener, errorListener);
        this.item = item;
    }

    private static String withQuery(String url, RaffleItem item) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("uid", UserSession.uid);
        builder.appendQueryParameter("phone", RC4Utils.encrypt(UserSession.phone));
        builder.appendQueryParameter("secret", UserSession.secret);
        builder.appendQueryParameter("name", item.getDisplayName());
        builder.appendQueryParameter("scores", item.getScores());
        return builder.toString();
    }
}
