/*
 * Error callback for a single-file upload. It prints the stack trace and passes the one file back
 * to the listener's onFilesReady as a one-element list, so the caller learns which file failed.
 */
package app.storage.upload;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import java.io.File;

import kotlin.collections.CollectionsKt;

public final class FileUploadErrorConsumer implements Consumer<StorageException> {

    public final ImageUploadListener listener;
    public final File file;

    public FileUploadErrorConsumer(final ImageUploadListener amazonUploadListener,
                                   final File file) {
        this.listener = amazonUploadListener;
        this.file = file;
    }

    @Override
    public void accept(final StorageException exception) {
        exception.printStackTrace();
        listener.onFilesReady(CollectionsKt.arrayListOf(new File[]{file}));
    }
}
