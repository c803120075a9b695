package app.storage.upload;

import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * Error callback for one file of the batch. It adds the file to the batch's failed files and
 * counts the failure toward the shared total.
 */
public final class BatchUploadErrorConsumer implements Consumer<StorageException> {
    public final Ref.IntRef totalResponse;
    public final ArrayList list;
    public final UploadListener amazonUploadListener;
    public final ArrayList failedFiles;
    public final File file;

    public BatchUploadErrorConsumer(final Ref.IntRef totalResponse,
                                    final ArrayList list,
                                    final UploadListener amazonUploadListener,
                                    final ArrayList failedFiles,
                                    final File file) {
        this.totalResponse = totalResponse;
        this.list = list;
        this.amazonUploadListener = amazonUploadListener;
        this.failedFiles = failedFiles;
        this.file = file;
    }

    @Override
    public void accept(final StorageException error) {
        Log.e("StorageQuickstart", "Upload error.", error);
        // onFilesReady fires here when the last response is an error, with the files that failed.
        failedFiles.add(file);
        if (++totalResponse.element == list.size()) {
            amazonUploadListener.onFilesReady(failedFiles);
        }
    }
}
