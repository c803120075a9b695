/*
 * Shows each message emitted for the staff job detail screen as a snackbar on the binding's root
 * view. The value is a string resource id resolved with getString, and -1 is the value that shows
 * nothing.
 */
package app.job.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util2.AppUtils;
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StaffJobMessageObserver implements Observer {
    public final StaffJobDetailActivity activity;

    public StaffJobMessageObserver(StaffJobDetailActivity staffJobDetailActivity) {
        this.activity = staffJobDetailActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        StaffJobDetailActivity this$0 = this.activity;
        Integer message = (Integer) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only -1 is skipped; a null value passes this test and then fails the not-null check on
        // message below.
        if (message == null || message.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = this$0.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Intrinsics.checkNotNullExpressionValue(message, "message");
            // The id must name a string resource, because getString throws for an id that does
            // not.
            String string = this$0.getString(message.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            appUtils.showSnackbar(root, string);
        }
    }
}
