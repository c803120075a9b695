/*
 * Puts the cursor of the service-terms name input after its last character. The activity's binding
 * must be set when this runs, or an uninitialized-property exception is thrown.
 */
package app.settings.listeners;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.ServiceTermsBinding;
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceTermsSelectionRunnable implements Runnable {
    public final ServiceTermsActivity activity;

    public ServiceTermsSelectionRunnable(ServiceTermsActivity serviceTermsActivity) {
        this.activity = serviceTermsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceTermsActivity serviceTermsActivity = this.activity;
        Intrinsics.checkNotNullParameter(serviceTermsActivity, "this$0");
        ServiceTermsBinding serviceTermsBinding = serviceTermsActivity.binding;
        if (serviceTermsBinding != null) {
            AppCompatEditText appCompatEditText = serviceTermsBinding.nameInput;
            Editable text = appCompatEditText.getText();
            // The length comes from the text's string form, and null text gives 0; with "Net 30"
            // the cursor goes to 6.
            String str = text == null ? null : text.toString();
            appCompatEditText.setSelection(str == null ? 0 : str.length());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
