package app.storage.upload;

import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * Error callback for the batch. It counts the failure toward the shared total.
 */
public final class BatchUploadErrorConsumer implements Consumer<StorageException> {
    public final Ref.IntRef totalResponse;
    public final ArrayList list;
    public final UploadListener amazonUploadListener;
    public final ArrayList failedFiles;

    public BatchUploadErrorConsumer(final Ref.IntRef totalResponse,
                                    final ArrayList list,
                                    final UploadListener amazonUploadListener,
                                    final ArrayList failedFiles) {
        this.totalResponse = totalResponse;
        this.list = list;
        this.amazonUploadListener = amazonUploadListener;
        this.failedFiles = failedFiles;
    }

    @Override
    public void accept(final StorageException error) {
        Log.e("StorageQuickstart", "Upload error.", error);
        // onFilesReady fires only when the last response is an error. The failedFiles list is
        // passed as given, and this consumer never adds to it.
        if (++totalResponse.element == list.size()) {
            amazonUploadListener.onFilesReady(failedFiles);
        }
    }
}
