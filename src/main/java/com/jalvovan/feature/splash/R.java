package com.jalvovan.feature.splash;

public final class R {
    private R() { /* no instances */ }

    public static final class drawable {
        public static int splash_icon_app = 0x7f070177;

        private drawable() { /* no instances */ }
    }

    public static final class style {
        public static int Theme_App_SplashScreen = 0x7f1302a4;

        private style() { /* no instances */ }
    }
}
