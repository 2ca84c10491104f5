package com.jalvovan.feature.login;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int icon_x = 0x7f07009e;

        public static int login_icon_check = 0x7F07011E;

        public static int login_image_logo = 0x7F07011F;

        private drawable() {
        }
    }

    public static final class string {

        public static int login_authorize_check1 = 0x7F120138;
        public static int login_authorize_check2 = 0x7F120139;
        public static int login_authorize_check_header = 0x7F12013A;
        public static int login_authorize_header = 0x7F12013B;
        public static int login_authorize_link = 0x7F12013C;
        public static int login_authorize_link_description = 0x7F12013D;
        public static int login_authorize_logout = 0x7F12013E;
        public static int login_authorize_message1 = 0x7F12013F;
        public static int login_authorize_message2 = 0x7F120140;
        public static int login_introduction_header = 0x7F120141;
        public static int login_introduction_link = 0x7F120142;
        public static int login_introduction_login = 0x7F120143;
        public static int login_introduction_message = 0x7F120144;
        public static int login_login_error_redirect_button = 0x7F120145;
        public static int login_login_error_redirect_message = 0x7F120146;
        public static int login_login_error_redirect_title = 0x7F120147;
        public static int login_login_error_unauthenticated = 0x7F120148;
        public static int login_login_forgot_password = 0x7F120149;
        public static int login_login_login = 0x7F12014A;
        public static int login_login_placeholder_login_id = 0x7F12014B;
        public static int login_login_placeholder_password = 0x7F12014C;
        public static int login_login_title = 0x7F12014D;

        private string() {
        }
    }
}
