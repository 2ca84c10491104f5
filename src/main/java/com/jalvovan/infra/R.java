package com.jalvovan.infra;

public final class R {
    private R() {
    }
    public static final class xml {
        public static int app_tracker = 0x7f150000;
    }
}
