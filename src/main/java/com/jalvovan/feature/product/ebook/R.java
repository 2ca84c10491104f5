package com.jalvovan.feature.product.ebook;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ebook_icon_info = 2131165426;

    }

    public static final class string {
        private string() {
        }

        public static int ebook_about_license = 2131886322;
        public static int ebook_about_version = 2131886323;

    }
}
