/*
 * Limits annotated String values to the five brand codes below; with SOURCE retention, lint checks
 * this at build time only.
 */
package com.pelbera.app;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({APP_BRAND.ITK, APP_BRAND.GTV, APP_BRAND.ETI, APP_BRAND.BRT, APP_BRAND.MCI})
@Retention(RetentionPolicy.SOURCE)
public @interface APP_BRAND {

    String ITK = "itk";
    String GTV = "gtv";
    String ETI = "eti";
    String BRT = "brt";
    String MCI = "mci";

}
