// Stand-in for com.amazonaws:aws-android-sdk-s3 (no registry serves it), written for this project:
// only the constant the project uses.
package com.amazonaws.services.s3.model;

/**
 * Predefined access for a stored object.
 */
public enum CannedAccessControlList {
    /** Only the owner may read the object. */
    Private
}
