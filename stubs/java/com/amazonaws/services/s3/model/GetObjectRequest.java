// Stand-in for com.amazonaws:aws-android-sdk-s3 (no registry serves it), written for this project:
// only the members the project and the stand-in client use.
package com.amazonaws.services.s3.model;

/**
 * A request to read the object stored under a bucket and key.
 */
public class GetObjectRequest {

    private final String bucketName;
    private final String key;

    public GetObjectRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }
}
