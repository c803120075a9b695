package app.storage.upload;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadFileResult;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref;

/**
 * Success callback shared by a batch of uploads. Each upload increments a common counter, and the
 * URL list is delivered once every file has answered and none failed.
 */
public final class BatchUploadSuccessConsumer implements Consumer<StorageUploadFileResult> {
    public final boolean usePublicPrefix;
    public final ArrayList successList;
    public final Ref.IntRef totalResponse;
    public final ArrayList list;
    public final UploadListener amazonUploadListener;
    public final ArrayList failedFiles;

    public BatchUploadSuccessConsumer(boolean usePublicPrefix,
                                      final ArrayList successList,
                                      final Ref.IntRef totalResponse,
                                      final ArrayList list,
                                      final UploadListener amazonUploadListener,
                                      final ArrayList failedFiles) {
        this.usePublicPrefix = usePublicPrefix;
        this.successList = successList;
        this.totalResponse = totalResponse;
        this.list = list;
        this.amazonUploadListener = amazonUploadListener;
        this.failedFiles = failedFiles;
    }

    @Override
    public void accept(final StorageUploadFileResult result) {
        String strResult;
        if (usePublicPrefix) {
            // With the public prefix, "a/b.jpg" becomes "public/a/b.jpg". Without it, the key is
            // reduced to "b.jpg".
            strResult = "public/" + result.getKey();
        } else {
            // keep only the part of the key after the last '/'
            strResult = StringsKt.substringAfterLast(result.getKey(), "/", result.getKey());
        }

        successList.add(strResult);

        // The counter is shared with the error consumer, so failures also count toward
        // list.size(). When the last response is a success, an earlier failure still reports the
        // failed files instead of the URLs.
        if (++totalResponse.element == list.size()) {
            if (failedFiles.isEmpty()) amazonUploadListener.onUrlsReady(successList);
            else amazonUploadListener.onFilesReady(failedFiles);
        }
    }
}
