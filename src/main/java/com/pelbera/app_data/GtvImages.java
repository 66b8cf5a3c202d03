/*
 * A paging model with getters only. When current_page equals last_page, for example 3 and 3, no
 * later page exists.
 */
package com.pelbera.app_data;

import java.util.ArrayList;

/**
 * The images part of a photo gallery reply (PhotoGalleryCallResult.images): one page of the trip's
 * photos, newest first, with the page's number and the number of the last page.
 */
public class GtvImages extends Base {
    private int current_page;
    private int last_page;
    private ArrayList<GtvPhoto> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public ArrayList<GtvPhoto> getData() {
        return data;
    }
}
