/*
 * Runnable that moves the cursor in a service row's etAmount field, a NumericEditText, to the end
 * of its text.
 */
package app.adapter2;

import android.text.Editable;

import field.service.schedule.management.software.widgets.NumericEditText;

public final class SelectEndNumericEditTextRunnable implements Runnable {
    public final AddServiceAdapter.ServiceViewHolder holder;


    public SelectEndNumericEditTextRunnable(AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.holder = serviceViewHolder;
    }

    @Override
    public final void run() {
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        NumericEditText ev = serviceViewHolder.binding.etAmount;
        Editable text = ev.getText();
        // Null text maps to index 0, so setSelection stays in range; with the text "12.50" the
        // length is 5 and the cursor lands after the final 0.
        ev.setSelection(text == null ? 0 : text.length());
    }
}
