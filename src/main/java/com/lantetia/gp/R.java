package com.lantetia.gp;

public final class R {
    private R() {}

    public static final class anim {
        public static int logo_appear = 0x7f010019;

        private anim() {}
    }

    public static final class color {
        public static int kwin_blank = 0x7f050072;
        public static int kwiwn_white = 0x7f050073;

        private color() {}
    }

    public static final class drawable {
        public static int start = 0x7f0700c1;

        private drawable() {}
    }

    public static final class id {
        public static int kwin_web_view_close = 0x7f0800c0;
        public static int kwin_web_view_id = 0x7f0800c1;
        public static int kwin_web_view_layout = 0x7f0800c2;

        private id() {}
    }

    public static final class layout {
        public static int kwin_web_view = 0x7f0b003d;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0e0020;
        public static int app_version = 0x7f0e0021;
        public static int bugly_app_id = 0x7f0e0025;
        public static int facebook_app_id = 0x7f0e0069;
        public static int fb_login_protocol_scheme = 0x7f0e006d;
        public static int web_back = 0x7f0e00c7;

        private string() {}
    }
}
