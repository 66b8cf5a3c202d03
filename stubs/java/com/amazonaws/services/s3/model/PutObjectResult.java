// Stand-in for com.amazonaws:aws-android-sdk-s3 (no registry serves it), written for this project:
// the project only discards this result.
package com.amazonaws.services.s3.model;

/**
 * The outcome of a successful putObject call.
 */
public class PutObjectResult {
}
