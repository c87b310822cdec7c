package com.huawei.hms.analytics;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131099772;
        public static final int emui_color_gray_10 = 2131099773;
        public static final int emui_color_gray_7 = 2131099774;

        private color() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131362063;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131558428;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131952839;
        public static final int hms_apk_not_installed_hints = 2131955118;
        public static final int hms_bindfaildlg_message = 2131955119;
        public static final int hms_bindfaildlg_title = 2131955120;
        public static final int hms_confirm = 2131955121;
        public static final int hms_is_spoof = 2131955122;
        public static final int hms_spoof_hints = 2131955124;
        public static final int push_cat_body = 2131956777;
        public static final int push_cat_head = 2131956778;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2132017446;

        private style() {
        }
    }
}
