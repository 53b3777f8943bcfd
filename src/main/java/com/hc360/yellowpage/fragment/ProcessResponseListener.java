/*
 * Passes a string response body to YellowPageDao.importCorpJson. Any exception from the import is
 * printed and swallowed, so the fragment gets no sign of failure.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.hc360.yellowpage.database.YellowPageDao;

class ProcessResponseListener implements Response.Listener {
    final BusinessArchivesFragment fragment;

    ProcessResponseListener(BusinessArchivesFragment archivesFragment) {
        fragment = archivesFragment;
    }

    public void onResponse(Object response) {
        processResponse((String) response);
    }

    public void processResponse(String responseBody) {
        YellowPageDao dao = new YellowPageDao(fragment.getActivity());
        try {
            dao.importCorpJson(responseBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
