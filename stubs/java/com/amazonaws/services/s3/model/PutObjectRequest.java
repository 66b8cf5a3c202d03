// Stand-in for com.amazonaws:aws-android-sdk-s3 (no registry serves it), written for this project:
// only the members the project and the stand-in client use.
package com.amazonaws.services.s3.model;

import java.io.File;

/**
 * A request to store a file as an object under a bucket and key.
 */
public class PutObjectRequest {

    private final String bucketName;
    private final String key;
    private final File file;
    private CannedAccessControlList cannedAcl;

    public PutObjectRequest(String bucketName, String key, File file) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = file;
    }

    /**
     * Sets the access the stored object gets and returns this request.
     */
    public PutObjectRequest withCannedAcl(CannedAccessControlList cannedAcl) {
        this.cannedAcl = cannedAcl;
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }
}
