// Stand-in for the Umeng update SDK: an offered update (never made, since the stand-in finds none).
package com.umeng.update;

public class UpdateResponse {
}
