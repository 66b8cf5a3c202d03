package com.pelbera.app_data;

/**
 * The account's background image (AccountResources.background_image).
 * Held as received, a JSON object; none of its members is read.
 */
public class BackgroundImage extends Base {
}
