package app.storage.upload;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageTransferProgress;

/**
 * Forwards upload progress to the listener.
 */
public final class UploadProgressConsumer implements Consumer<StorageTransferProgress> {

    public final ImageUploadListener listener;

    public UploadProgressConsumer(final ImageUploadListener amazonUploadListener) {
        this.listener = amazonUploadListener;
    }

    @Override
    public void accept(final StorageTransferProgress progress) {
        // The fraction lies from 0.0 to 1.0 and is scaled to a percentage before the cast. For
        // example, 0.75 becomes 75, so the listener receives 100 on completion.
        listener.onProgress((int) (progress.getFractionCompleted() * 100));
    }
}
