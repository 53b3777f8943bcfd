// Umeng community SDK replacement: users found by a search.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.CommUser;

import java.util.ArrayList;
import java.util.List;

import com.umeng.comm.core.nets.Response;

public class UsersResponse extends Response {
    public List<CommUser> result = new ArrayList<CommUser>();
}
