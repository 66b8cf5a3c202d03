package com.pelbera.app_data;

public final class R {
    private R() {

    }

    public static final class string {
        public static final int app_name = 2131886122;
        private string() {

        }
    }
}
