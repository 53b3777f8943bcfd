// Umeng community SDK replacement: a topic; its name carries the '#' signs, as in feed texts.
package com.umeng.comm.core.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Topic implements Parcelable {
    public String id, name, desc, icon;
    public int fansCount;
    public boolean isFocused;

    @Override public boolean equals(Object o) {
        return o == this || o instanceof Topic && id != null && id.equals(((Topic) o).id);
    }

    @Override public int hashCode() { return id == null ? 0 : id.hashCode(); }

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel p, int flags) {
        p.writeString(id); p.writeString(name); p.writeString(desc); p.writeString(icon);
        p.writeInt(fansCount); p.writeInt(isFocused ? 1 : 0);
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        public Topic createFromParcel(Parcel p) {
            Topic t = new Topic();
            t.id = p.readString(); t.name = p.readString(); t.desc = p.readString(); t.icon = p.readString();
            t.fansCount = p.readInt(); t.isFocused = p.readInt() != 0;
            return t;
        }

        public Topic[] newArray(int n) { return new Topic[n]; }
    };
}
