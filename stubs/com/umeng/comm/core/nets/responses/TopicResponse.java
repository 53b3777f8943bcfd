// Umeng community SDK replacement: a list of topics.
package com.umeng.comm.core.nets.responses;

import com.umeng.comm.core.beans.Topic;

import java.util.ArrayList;
import java.util.List;

import com.umeng.comm.core.nets.Response;

public class TopicResponse extends Response {
    public List<Topic> result = new ArrayList<Topic>();
}
