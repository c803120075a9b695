/*
 * Shows a snackbar on the create-visit screen for each integer it observes, treating the value as
 * a string resource id. The value -1 means there is nothing to show. Before the snackbar, it marks
 * messageShown true in the view model.
 */
package app.job.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.job.ui.CreateVisitActivity;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VisitMessageObserver implements Observer {
    public final CreateVisitActivity activity;

    public VisitMessageObserver(CreateVisitActivity createVisitActivity) {
        this.activity = createVisitActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CreateVisitActivity this$0 = this.activity;
        Integer num = (Integer) obj;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (num != null && num.intValue() == -1) {
            return;
        }
        // The flag is set before the binding check, so it stays true even if the throw for an
        // uninitialized binding follows.
        this$0.getViewModel().getMessageShown().setValue(Boolean.TRUE);
        AppUtils appUtils = AppUtils.INSTANCE;
        ViewDataBinding viewDataBinding = this$0.binding;
        if (viewDataBinding != null) {
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // A null value passes the -1 test but throws here, after the flag has already been
            // set.
            Intrinsics.checkNotNullExpressionValue(num, "message");
            String string = this$0.getString(num.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            appUtils.showSnackbar(root, string);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
