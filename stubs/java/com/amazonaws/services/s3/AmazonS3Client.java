// Stand-in for com.amazonaws:aws-android-sdk-s3 (no registry serves it), written for this project:
// objects are kept as files under a local folder instead of a bucket on a server; only the members
// UploadService and UploadJobIntentService call.
package com.amazonaws.services.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.amazonaws.services.s3.model.S3Object;
import com.amazonaws.services.s3.model.S3ObjectInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Object storage client. Each object is the file &lt;dir&gt;/&lt;bucket&gt;/&lt;key&gt;, where dir is the
 * system property "s3.standin.dir" (default: the temp folder's "s3-standin").
 */
public class AmazonS3Client {

    /**
     * The credentials and region are accepted as given; the local store needs neither.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider, Region region) {
    }

    /**
     * Copies the request's file to the object's place, replacing an older object under that key.
     */
    public PutObjectResult putObject(PutObjectRequest request) {
        File target = objectFile(request.getBucketName(), request.getKey());
        try {
            target.getParentFile().mkdirs();
            Files.copy(request.getFile().toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new AmazonClientException("Unable to store the object " + request.getKey(), e);
        }
        // Always an empty result; the SDK's PutObjectResult carries the stored object's ETag and
        // version id, which this one has no fields to hold.
        return new PutObjectResult();
    }

    /**
     * Opens a stored object; a missing one fails as the service does, with status 404 NoSuchKey.
     */
    public S3Object getObject(GetObjectRequest request) {
        File source = objectFile(request.getBucketName(), request.getKey());
        if (!source.isFile()) {
            // The SDK throws AmazonS3Exception, a subclass of AmazonServiceException; this stub
            // throws the base type, so a handler that catches only AmazonS3Exception misses it
            // here.
            AmazonServiceException missing = new AmazonServiceException("The specified key does not exist.");
            missing.setStatusCode(404);
            missing.setErrorCode("NoSuchKey");
            missing.setErrorType(AmazonServiceException.ErrorType.Client);
            missing.setServiceName("Amazon S3");
            throw missing;
        }
        try {
            return new S3Object(new S3ObjectInputStream(new FileInputStream(source)));
        } catch (IOException e) {
            throw new AmazonClientException("Unable to read the object " + request.getKey(), e);
        }
    }

    private static File objectFile(String bucket, String key) {
        String dir = System.getProperty("s3.standin.dir",
                System.getProperty("java.io.tmpdir") + File.separator + "s3-standin");
        return new File(new File(dir, bucket), key);
    }
}
