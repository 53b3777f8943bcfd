// Umeng community SDK replacement: the likes of a feed, newest first.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Like;

import java.util.ArrayList;
import java.util.List;

import com.umeng.comm.core.nets.Response;

public class LikesResponse extends Response {
    public List<Like> result = new ArrayList<Like>();
}
