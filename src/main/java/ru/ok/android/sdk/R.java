package ru.ok.android.sdk;

public final class R {

    private R() {}

    public static final class id {
        public static final int web_view = 0x7f0a063c;

        private id() {}
    }

    public static final class layout {
        public static final int oksdk_webview_activity = 0x7f0d0146;

        private layout() {}
    }

    public static final class string {
        public static final int api_method_cant_be_empty = 0x7f130028;
        public static final int authorization_canceled = 0x7f13003f;
        public static final int cancel = 0x7f13005e;
        public static final int error_connect = 0x7f1300b3;
        public static final int error_failed_ssl_handshake = 0x7f1300b6;
        public static final int error_host_lookup = 0x7f1300b9;
        public static final int error_ssl_date_invalid = 0x7f1300d3;
        public static final int error_ssl_expired = 0x7f1300d4;
        public static final int error_ssl_id_mismatch = 0x7f1300d5;
        public static final int error_ssl_not_yet_valid = 0x7f1300d6;
        public static final int error_ssl_untrusted = 0x7f1300d7;
        public static final int error_timeout = 0x7f1300d8;
        public static final int error_unknown = 0x7f1300db;
        public static final int invite_canceled = 0x7f130141;
        public static final int no_application_data = 0x7f130215;
        public static final int no_ok_application_installed = 0x7f130216;
        public static final int no_valid_token = 0x7f130217;
        public static final int posting_canceled = 0x7f13023c;
        public static final int retry = 0x7f130250;
        public static final int suggest_canceled = 0x7f130287;

        private string() {}
    }
}
