package com.pelbera.app_data;

/**
 * The images part of a photo gallery reply (PhotoGalleryCallResult.images).
 * Held as received, a JSON object; none of its members is read.
 */
public class GtvImages extends Base {
}
