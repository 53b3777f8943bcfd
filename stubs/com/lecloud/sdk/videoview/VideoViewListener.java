// Stand-in for the LeCloud video SDK: player events (the stand-in player sends none).
package com.lecloud.sdk.videoview;

import android.os.Bundle;

public interface VideoViewListener {
    void onStateResult(int eventType, Bundle bundle);
}
