// Umeng community SDK replacement: a comment on a feed, optionally replying to a user.
package com.umeng.comm.core.beans;

public class Comment {
    public String id, feedId, text;
    public CommUser creator, replyUser;

    @Override public boolean equals(Object o) {
        return o == this || o instanceof Comment && id != null && id.equals(((Comment) o).id);
    }

    @Override public int hashCode() { return id == null ? 0 : id.hashCode(); }
}
