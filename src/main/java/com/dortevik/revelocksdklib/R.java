package com.dortevik.revelocksdklib;

public final class R {
    private R() { }

    public static final class string {
        private string() { }

        public static final int app_name = 2131952839;
    }

    public static final class style {
        private style() { }

        public static final int Bugfraud_Internal_Theme_Transparent = 2132017447;
    }
}
