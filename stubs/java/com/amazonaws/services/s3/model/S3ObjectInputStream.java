// Stand-in for com.amazonaws:aws-android-sdk-s3 (no registry serves it), written for this project:
// a plain stream over the stored object's bytes.
package com.amazonaws.services.s3.model;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The content stream of an S3Object.
 */
public class S3ObjectInputStream extends FilterInputStream {

    public S3ObjectInputStream(InputStream in) {
        // Has no abort(), unlike the SDK's stream.
        super(in);
    }
}
