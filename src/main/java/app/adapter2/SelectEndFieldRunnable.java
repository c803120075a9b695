package app.adapter2;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Posted action that moves the units field cursor to the end of its text.
 */
public final class SelectEndFieldRunnable implements Runnable {

    public final AddServiceAdapter.ServiceViewHolder holder;

    public SelectEndFieldRunnable(AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.holder = serviceViewHolder;
    }

    @Override
    public final void run() {
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        AppCompatEditText ev = serviceViewHolder.binding.etNoUnits;
        Editable text = ev.getText();
        // A null Editable is treated as empty, so the selection index is 0.
        ev.setSelection(text == null ? 0 : text.length());
    }
}
