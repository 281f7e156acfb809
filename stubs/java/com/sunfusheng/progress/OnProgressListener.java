package com.sunfusheng.progress;

/**
 * Stand-in for the unserved GlideImageView library: told of an image download's progress.
 */
public interface OnProgressListener {
    void onProgress(boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
