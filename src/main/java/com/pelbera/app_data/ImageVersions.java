package com.pelbera.app_data;

/**
 * A photo's stored versions (GtvPhoto.image_versions).
 * Held as received, a JSON object; none of its members is read.
 */
public class ImageVersions extends Base {
}
