/*
 * Moves the caret of the add tax rates screen's name field to the end of its current text when
 * run.
 */
package app.settings.listeners;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AddTaxRatesBinding;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CursorToEndRunnable implements Runnable {
	public final AddTaxRatesActivity activity;

	public CursorToEndRunnable(AddTaxRatesActivity addTaxRatesActivity) {
		this.activity = addTaxRatesActivity;
	}

	@Override
	public final void run() {
		AddTaxRatesActivity addTaxRatesActivity = this.activity;
		Intrinsics.checkNotNullParameter(addTaxRatesActivity, "this$0");
		AddTaxRatesBinding addTaxRatesBinding = addTaxRatesActivity.binding;
		if (addTaxRatesBinding != null) {
			AppCompatEditText appCompatEditText = addTaxRatesBinding.nameEditText;
			Editable text = appCompatEditText.getText();
			// Setting the selection at the text length puts the cursor after the last character:
			// for "VAT 5" that is position 5. An empty or null text gives position 0.
			appCompatEditText.setSelection(text != null ? text.length() : 0);
		} else {
			// A null binding means the screen's view binding was never set. The Kotlin runtime
			// throws an uninitialized property exception, so the throw null after it is never
			// reached.
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
