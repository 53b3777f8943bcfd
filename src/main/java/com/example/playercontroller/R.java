package com.example.playercontroller;

public final class R {
    public static final class dimen {
        public static final int activity_vertical_margin=0x7f08004f;
        public static final int activity_horizontal_margin=0x7f080015;
    }
    public static final class string {
        public static final int hello_world=0x7f060039;
        public static final int action_settings=0x7f060021;
        public static final int app_name=0x7f060023;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090083;


        public static final int AppTheme=0x7f090085;

    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0204db;
    }
    public static final class id {
        public static final int container=0x7f0d0657;
    }
    public static final class layout {
        public static final int activity_main=0x7f030049;
    }

}
