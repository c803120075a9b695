/*
 * Logs upload or download progress reported by Amplify Storage. A single shared INSTANCE holds no
 * state.
 */
package app.jobform.listeners;

import android.util.Log;

import app.job.form.ui.FormRefreshListener;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.result.StorageTransferProgress;

import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressLogger implements Consumer<StorageTransferProgress> {
    public static final ProgressLogger INSTANCE = new ProgressLogger();

    @Override
    public final void accept(StorageTransferProgress obj) {
        StorageTransferProgress obj2 = (StorageTransferProgress) obj;
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(obj2, "progress");
        // Progress is logged at info level as a fraction from the transfer. Halfway through, the
        // line reads "Fraction completed: 0.5".
        Log.i("MyAmplifyApp", Intrinsics.stringPlus("Fraction completed: ", Double.valueOf(obj2.getFractionCompleted())));
    }
}
