/*
 * Adds no members; it is a separate type that has only what it inherits from Base.
 */
package com.pelbera.app_data;

public class ThumbnailImage extends Base {
}
