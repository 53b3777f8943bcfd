// Umeng community SDK replacement: a page of comments and the cursor of the next page (null at the end).
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Comment;

import java.util.ArrayList;
import java.util.List;

import com.umeng.comm.core.nets.Response;

public class CommentResponse extends Response {
    public List<Comment> result = new ArrayList<Comment>();
    public String nextPageUrl;
}
