/*
 * Handles a failed Amplify Storage upload. It logs the exception and reports the failure to a
 * callback together with the id the upload was started for.
 */
package app.jobform.listeners;

import android.util.Log;

import app.job.form.ui.FormRefreshListener;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UploadErrorHandler implements Consumer<StorageException> {
    public final Function2 callback;
    public final String id;

    public UploadErrorHandler(Function2 function2, String str) {
        this.callback = function2;
        this.id = str;
    }

    @Override
    public final void accept(StorageException obj) {
        StorageException storageException = (StorageException) obj;
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(storageException, "error");
        Log.e("StorageQuickstart", "Upload error.", storageException);
        // Failure passes "" as the first argument, where UploadSuccessHandler passes the stored
        // path, with the same id second.
        callback.invoke("", id);
    }
}
