/*
 * Puts the cursor of the add-tax-rate form's numeric rate field after its last character. The
 * activity's binding must be set when this runs, or an uninitialized-property exception is thrown.
 */
package app.settings.listeners;

import android.text.Editable;

import app.ui.binding.AddTaxRatesBinding;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import kotlin.jvm.internal.Intrinsics;

public final class AddTaxRatesSelectionRunnable implements Runnable {
    public final AddTaxRatesActivity activity;

    public AddTaxRatesSelectionRunnable(AddTaxRatesActivity addTaxRatesActivity) {
        this.activity = addTaxRatesActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddTaxRatesActivity addTaxRatesActivity = this.activity;
        Intrinsics.checkNotNullParameter(addTaxRatesActivity, "this$0");
        AddTaxRatesBinding addTaxRatesBinding = addTaxRatesActivity.binding;
        if (addTaxRatesBinding != null) {
            NumericEditText numericEditText = addTaxRatesBinding.rateEditText;
            Editable text = numericEditText.getText();
            // A null Editable counts as empty and gives position 0; with the text "12.5" the
            // cursor goes to 4.
            numericEditText.setSelection(text == null ? 0 : text.length());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
