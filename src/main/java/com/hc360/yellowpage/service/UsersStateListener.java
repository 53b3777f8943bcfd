/*
 * Logs the outcome of an ECDevice user-state query: first the ids passed at construction, then,
 * once per returned state, the error code when an error is given followed by an info line.
 */
package com.hc360.yellowpage.service;

import android.util.Log;

import java.util.Arrays;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECUserState;

class UsersStateListener implements ECDevice.OnGetUsersStateListener {

    final YTXUtilsReceiver utils;
    final String[] userIds;

    UsersStateListener(YTXUtilsReceiver ytxUtilsReceiver, String[] strings) {
        this.utils = ytxUtilsReceiver;
        this.userIds = strings;
    }

    @Override
    public void onGetUsersState(ECError ecError, ECUserState... ecUserStates) {
        Log.i("YtxIM","getUsersState:" + Arrays.toString(userIds));
        // With no returned states the loop body never runs, so an error passed alongside an empty
        // result is not logged.
        for (ECUserState userState : ecUserStates) {
            if (ecError != null) {
                Log.e("YtxIM", "onGetUsersState ECError:" + ecError.errorCode);
            }
            Log.i("YtxIM", "onGetUsersState:" + ecUserStates.toString());
        }
    }
}
