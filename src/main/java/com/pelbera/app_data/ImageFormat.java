package com.pelbera.app_data;

/**
 * A photo's image format (GtvPhoto.image_format).
 * Held as received, a JSON object; none of its members is read.
 */
public class ImageFormat extends Base {
}
