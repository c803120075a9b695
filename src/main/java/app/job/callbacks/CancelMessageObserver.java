/*
 * Watches a LiveData of string resource ids for the cancel-job screen and shows the matching text
 * as a snackbar on the root view of the activity's binding, skipping the -1 sentinel.
 */
package app.job.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import field.service.schedule.management.software.job.ui.CancelJobActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelMessageObserver implements Observer {
    public final CancelJobActivity activity;

    public CancelMessageObserver(CancelJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CancelJobActivity activity = this.activity;
        Integer messageRes = (Integer) obj;
        // -1 means there is no message to show
        if (messageRes == null || messageRes.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            // The binding is a late-initialised property of the activity; reading it before it has
            // been assigned throws through the Kotlin intrinsic instead of showing the snackbar.
            ViewDataBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = binding.getRoot();
            String string = activity.getString(messageRes.intValue());
            appUtils.showSnackbar(root, string);
        }
    }
}
