/*
 * Shows each observed string resource id as a snackbar on the root view of the create-request
 * binding, using AppUtils.showSnackbar with the text resolved by getString.
 */
package app.request.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util2.AppUtils;

import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observeState = this.activity;
        Integer it = (Integer) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_observeState, "this$0");
        // -1 means there is no message to show
        if (it == null || it.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = this_observeState.binding;
            // binding must be set before a message is emitted. While it is still null, an
            // uninitialized-property exception is thrown and no snackbar appears.
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Intrinsics.checkNotNullExpressionValue(it, "message");
            String string = this_observeState.getString(it.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(message)");
            appUtils.showSnackbar(root, string);
        }
    }

    public MessageObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}
