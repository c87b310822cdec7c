/*
 * Read-only details of a recorded video file and how it was encoded; Serializable.
 */
package cz.ralnono.zenid.sdk;

import java.io.Serializable;

public interface VideoVerificationResult extends Serializable {

    long getVideoFileLength();

    int getVideoFrameRate();

    int getVideoBitRate();

    int getVideoWidth();

    int getVideoHeight();

    String getVideoFilePath();
}
