/*
 * Logs the completed fraction of each upload progress update under the MyAmplifyApp tag. It holds
 * no state, so the single static instance can be reused.
 */
package app.storage.upload;

import android.util.Log;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageTransferProgress;

public final class ProgressLogConsumer implements Consumer<StorageTransferProgress> {
    public static final ProgressLogConsumer instance = new ProgressLogConsumer();

    @Override
    public void accept(final StorageTransferProgress progress) {
        Log.i("MyAmplifyApp", "Fraction completed: " + progress.getFractionCompleted());
    }
}
