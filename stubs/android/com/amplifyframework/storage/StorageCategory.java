// Stand-in for Amplify's com.amplifyframework.storage.StorageCategory (S3 is not reachable here):
// an upload copies the file into a local store under its key (directory: system property
// amplify.storage.dir, by default <tmp>/amplify-storage) and reports progress, then the result.
package com.amplifyframework.storage;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageUploadFileResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageCategory {

    public void uploadFile(String key, File local, StorageUploadFileOptions options,
                           Consumer<StorageTransferProgress> onProgress,
                           Consumer<StorageUploadFileResult> onSuccess,
                           Consumer<StorageException> onError) {
        File target = new File(System.getProperty("amplify.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "amplify-storage").getPath()), key);
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
            Files.copy(local.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            onError.accept(new StorageException("Upload of " + key + " failed", e, "Check the local file"));
            return;
        }
        long size = target.length();
        onProgress.accept(new StorageTransferProgress(size, size));
        onSuccess.accept(new StorageUploadFileResult(key));
    }
}
