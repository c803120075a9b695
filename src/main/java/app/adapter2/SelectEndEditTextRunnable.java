/*
 * Runnable that moves the cursor in a service row's description field to the end of its current
 * text.
 */
package app.adapter2;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

public final class SelectEndEditTextRunnable implements Runnable {
    public final AddServiceAdapter.ServiceViewHolder holder;


    public SelectEndEditTextRunnable(AddServiceAdapter.ServiceViewHolder serviceViewHolder) {
        super();
        this.holder = serviceViewHolder;
    }

    @Override
    public final void run() {
        AddServiceAdapter.ServiceViewHolder serviceViewHolder = this.holder;
        AppCompatEditText ev = serviceViewHolder.binding.etServiceDescription;
        Editable text = ev.getText();
        // A null Editable is treated as empty, giving index 0; with five characters of text the
        // cursor goes to index 5, just after the last character.
        ev.setSelection(text == null ? 0 : text.length());
    }
}
