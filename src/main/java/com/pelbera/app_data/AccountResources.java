/*
 * Groups an account's logo file and background image in one model; each setter replaces the stored
 * reference and each getter returns it unchanged.
 */
package com.pelbera.app_data;

public class AccountResources extends Base {

    private LogoFile logo_file;
    private BackgroundImage background_image;

    public LogoFile getLogo_file() {
        return logo_file;
    }

    public void setLogo_file(LogoFile logo_file) {
        this.logo_file = logo_file;
    }

    public BackgroundImage getBackground_image() {
        return background_image;
    }

    public void setBackground_image(BackgroundImage background_image) {
        this.background_image = background_image;
    }
}
