/*
 * Forwards a click on the ad container to its NativeResponse through handleClick, letting the
 * Baidu ad SDK process that ad's click.
 */
package com.hc360.yellowpage.adapter;

import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;

class ResponseClickListener implements View.OnClickListener {
    final NativeResponse response;

    ResponseClickListener(CompanyInfoAdapter3 adapter, NativeResponse response) {
        this.response = response;
    }
    @Override
    public void onClick(View v) {
        response.handleClick(v);
    }
}
