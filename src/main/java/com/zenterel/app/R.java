package com.zenterel.app;

public final class R {

    private R() {
    }

    public static final class color {

        public static int brandOrange = 2131034145;

        public static int brandOrangeLight = 2131034146;

        public static int ic_launcher_background = 2131034220;

        public static int statusBarColor = 2131034891;

        public static int webViewBackground = 2131034900;

        private color() {
        }
    }

    public static final class drawable {

        public static int ic_notification = 2131165356;

        private drawable() {
        }
    }

    public static final class id {

        public static int progressBar = 2131231044;

        public static int swipeRefresh = 2131231113;

        public static int webView = 2131231175;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_foreground = 2131558401;

        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {

        public static int app_name = 2131755036;

        public static int default_notification_channel_desc = 2131755073;

        public static int default_notification_channel_id = 2131755074;

        public static int default_notification_channel_name = 2131755075;

        public static int default_notification_title = 2131755076;

        public static int fcm_token_endpoint = 2131755083;

        public static int gcm_defaultSenderId = 2131755084;

        public static int google_api_key = 2131755085;

        public static int google_app_id = 2131755086;

        public static int google_crash_reporting_api_key = 2131755087;

        public static int google_storage_bucket = 2131755088;

        public static int project_id = 2131755197;

        public static int site_host = 2131755204;

        public static int site_url = 2131755205;

        private string() {
        }
    }

    public static final class style {

        public static int Theme_KritikoApp = 2131821095;

        private style() {
        }
    }

    public static final class xml {

        public static int file_paths = 2131951616;

        public static int network_security_config = 2131951617;

        private xml() {
        }
    }
}
