// Umeng community SDK replacement: a page of feeds and the cursor of the next page (null at the end).
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.FeedItem;

import java.util.ArrayList;
import java.util.List;

import com.umeng.comm.core.nets.Response;

public class FeedsResponse extends Response {
    public List<FeedItem> result = new ArrayList<FeedItem>();
    public String nextPageUrl;
}
