/*
 * Extends BaseView with one callback that receives a Branding value.
 */
package com.pelbera.app_view;

import com.pelbera.app_data.Branding;

public interface BrandingView extends BaseView{
    void setBranding(Branding branding);
}
