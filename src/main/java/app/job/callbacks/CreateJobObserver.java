/*
 * Shows a snackbar for each message id the create-job screen emits, after setting the view model's
 * showMessage flag to true; the value -1 means there is nothing to show.
 */
package app.job.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util2.AppUtils;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CreateJobObserver implements Observer {
    public final CreateJobActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CreateJobActivity this$0 = this.activity;
        Integer num = (Integer) obj;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 returns before showMessage is touched, so the flag and the snackbar change together.
        // Any other value is used as a string resource id.
        if (num != null && num.intValue() == -1) {
            return;
        }
        this$0.getViewModel().getShowMessage().setValue(Boolean.TRUE);
        AppUtils appUtils = AppUtils.INSTANCE;
        ViewDataBinding viewDataBinding = this$0.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        // A null value passes the -1 test and then fails this not-null check with an exception, so
        // emitters must send a real id or -1.
        Intrinsics.checkNotNullExpressionValue(num, "message");
        String string = this$0.getString(num.intValue());
        Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
        appUtils.showSnackbar(view, string);
    }

    public CreateJobObserver(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }
}
