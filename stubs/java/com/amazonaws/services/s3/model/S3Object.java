// Stand-in for com.amazonaws:aws-android-sdk-s3 (no registry serves it), written for this project:
// only the member the project calls.
package com.amazonaws.services.s3.model;

/**
 * A stored object opened for reading.
 */
public class S3Object {

    private final S3ObjectInputStream objectContent;

    public S3Object(S3ObjectInputStream objectContent) {
        this.objectContent = objectContent;
    }

    /**
     * Returns the object's bytes as a stream, which the caller must close.
     */
    public S3ObjectInputStream getObjectContent() {
        return objectContent;
    }
}
