/*
 * Captures List<PersonTagRemark> as a Gson type so RemarkSyncRunnable can serialise its one-item
 * remark list.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.PersonTagRemark;

import java.util.List;

class RemarkListTypeToken extends TypeToken<List<PersonTagRemark>> {

    final RemarkSyncRunnable runnable;

    RemarkListTypeToken(RemarkSyncRunnable runnable) {
        this.runnable = runnable;
    }
}
