// Stand-in for Amplify's com.amplifyframework.storage.result.StorageTransferProgress: bytes
// transferred of the total.
package com.amplifyframework.storage.result;

public final class StorageTransferProgress {
    private final long currentBytes;
    private final long totalBytes;

    public StorageTransferProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public double getFractionCompleted() {
        return totalBytes == 0 ? 1.0 : (double) currentBytes / totalBytes;
    }
}
