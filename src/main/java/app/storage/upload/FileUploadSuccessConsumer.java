/*
 * Success callback for a single-file upload. It deletes the local file and passes the image name's
 * last path segment to the listener. For example, "images/a.jpg" yields "a.jpg", and a name with
 * no '/' is passed whole.
 */
package app.storage.upload;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadFileResult;

import java.io.File;

import kotlin.text.StringsKt;

public final class FileUploadSuccessConsumer implements Consumer<StorageUploadFileResult> {

    public final File file;
    public final ImageUploadListener listener;
    public final String imageName;

    public FileUploadSuccessConsumer(final File file,
                                     final ImageUploadListener amazonUploadListener,
                                     final String imageName) {
        this.file = file;
        this.listener = amazonUploadListener;
        this.imageName = imageName;
    }

    @Override
    public void accept(final StorageUploadFileResult result) {
        // The boolean from delete is ignored, so onSuccess is still called when the local file
        // cannot be removed.
        file.delete();
        // report only the part of the image name after the last '/'
        listener.onSuccess(StringsKt.substringAfterLast(imageName, "/", imageName));
    }
}
