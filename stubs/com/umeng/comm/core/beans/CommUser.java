// Umeng community SDK replacement: a community user (the stub's CommunitySDK keeps the records).
package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CommUser implements Parcelable {
    public String id, name, iconUrl, sourceUid;
    public boolean isFollowed;
    public int followCount;

    @Override public boolean equals(Object o) {
        return o == this || o instanceof CommUser && id != null && id.equals(((CommUser) o).id);
    }

    @Override public int hashCode() { return id == null ? 0 : id.hashCode(); }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeString(id); p.writeString(name); p.writeString(iconUrl); p.writeString(sourceUid);
        p.writeInt(isFollowed ? 1 : 0); p.writeInt(followCount);
    }

    public static final Creator<CommUser> CREATOR = new Creator<CommUser>() {
        public CommUser createFromParcel(Parcel p) {
            CommUser u = new CommUser();
            u.id = p.readString(); u.name = p.readString(); u.iconUrl = p.readString(); u.sourceUid = p.readString();
            u.isFollowed = p.readInt() != 0; u.followCount = p.readInt();
            return u;
        }

        public CommUser[] newArray(int n) { return new CommUser[n]; }
    };
}
