/*
 * Handles a finished Amplify Storage upload. It passes the stored file's path and the id the
 * upload belongs to into a callback, the same callback shape UploadErrorHandler uses on failure.
 */
package app.jobform.listeners;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageUploadFileResult;

import app.job.form.ui.FormRefreshListener;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UploadSuccessHandler implements Consumer<StorageUploadFileResult> {
    public final Function2 callback;
    public final String id;

    public UploadSuccessHandler(Function2 function2, String str) {
        this.callback = function2;
        this.id = str;
    }

    @Override
    public final void accept(StorageUploadFileResult obj) {
        StorageUploadFileResult obj2 = obj;
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(obj2, "result");
        String l = Intrinsics.stringPlus("Successfully uploaded: ", obj2.getKey());
        Intrinsics.checkNotNullParameter("onSuccess", "tag");
        Intrinsics.checkNotNullParameter(l, "string");
        // The path is the key prefixed with "public/". A key of "photo.jpg" is passed as
        // "public/photo.jpg" together with the stored id.
        callback.invoke(Intrinsics.stringPlus("public/", obj2.getKey()), id);
    }
}
