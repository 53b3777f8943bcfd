// Umeng community SDK replacement: the users that a user follows, or that follow them.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

import java.util.ArrayList;
import java.util.List;

import com.umeng.comm.core.nets.Response;

public class FansResponse extends Response {
    public List<CommUser> result = new ArrayList<CommUser>();
}
