/*
 * Single shared instance, reached through getInstance, that names four screen types as string
 * constants and offers a per-view background method keyed by one of those type strings.
 */
package com.pelbera.branding;

import android.view.View;

public class BrandingETI {
    public static final String LOGIN = "LOGIN";
    public static final String WELCOME_1 = "WELCOME_1";
    public static final String WHATS_NEXT = "WHATS_NEXT";
    public static final String WELCOME_2 = "WELCOME_2";

    /**
     * Created during class initialization, so getInstance never returns null and needs no locking.
     */
    private static final BrandingETI ourInstance = new BrandingETI();

    public static BrandingETI getInstance() {
        return ourInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private BrandingETI() {
    }

    public void setBackgroundResource(View view, String type) {
    }
}
