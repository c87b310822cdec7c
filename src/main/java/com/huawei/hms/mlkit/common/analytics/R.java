package com.huawei.hms.mlkit.common.analytics;

/**
 * Resource setting class.
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131952839;

        private string() {
        }
    }
}
