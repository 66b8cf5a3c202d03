/*
 * Read-only view of a gallery response, with a destination, a departure date and image and video
 * collections that this class never assigns.
 */
package com.pelbera.app_data;

public class PhotoGalleryCallResult extends CallResult {

    private String destination;
    private String departure_date;
    private GtvImages images;
    private GtvVideo videos;

    public GtvImages getImages() {
        return images;
    }

    public GtvVideo getVideos() {
        return videos;
    }

    public String getDestination() {
        return destination;
    }

    public String getDeparture_date() {
        return departure_date;
    }
}
