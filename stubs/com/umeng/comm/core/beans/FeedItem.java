// Umeng community SDK replacement: a feed as the caller sees it; a parcel carries its id and is read back from the store.
package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;
import java.util.List;

public class FeedItem implements Parcelable {
    public String id, text, title, publishTime, shareLink;
    public int tag, media_type, likeCount, commentCount;
    public boolean isLiked, isCollected;
    public CommUser creator;
    public List<ImageItem> imageUrls = new ArrayList<ImageItem>();
    public List<CommUser> atFriends = new ArrayList<CommUser>();
    public List<Topic> topics = new ArrayList<Topic>();

    @Override public boolean equals(Object o) {
        return o == this || o instanceof FeedItem && id != null && id.equals(((FeedItem) o).id);
    }

    @Override public int hashCode() { return id == null ? 0 : id.hashCode(); }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) { p.writeString(id); }

    public static final Creator<FeedItem> CREATOR = new Creator<FeedItem>() {
        public FeedItem createFromParcel(Parcel p) {
            String id = p.readString();
            CommunitySDK sdk = CommunityFactory.getCommSDK(null);
            FeedItem f = sdk == null ? null : sdk.findFeed(id);
            if (f == null) {
                f = new FeedItem();
                f.id = id;
            }
            return f;
        }

        public FeedItem[] newArray(int n) { return new FeedItem[n]; }
    };
}
