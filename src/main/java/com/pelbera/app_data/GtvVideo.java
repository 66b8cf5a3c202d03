/*
 * Holds text values for a full video, a highlight video, a mosaic preview and a quick login link;
 * all four can be read, but only the mosaic preview has a setter.
 */
package com.pelbera.app_data;

public class GtvVideo extends Base {
    private String full_video;
    private String highlight_video;
    private String mosaic_preview;
    private String quick_login_link;


    public String getFull_video() {
        return full_video;
    }

    public String getHighlight_video() {
        return highlight_video;
    }

    public String getQuick_login_link() {
        return quick_login_link;
    }

    public String getMosaic_preview() {
        return mosaic_preview;
    }

    public void setMosaic_preview(String mosaic_preview) {
        this.mosaic_preview = mosaic_preview;
    }
}
