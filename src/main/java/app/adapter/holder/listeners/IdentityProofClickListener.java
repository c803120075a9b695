/*
 * Reports a tap on a proof image to the adapter's onImageClick callback with a position, the flag
 * 0 and the row's primaryIcon view; the select listener sends flag 1 instead.
 */
package app.adapter.holder.listeners;

import android.view.View;

import app.ui.binding.ImageProgressBinding;
import app.util2.BindingViewHolder;

public final class IdentityProofClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final String label;
    public final ProofAdapter owner;

    public IdentityProofClickListener(String str, ProofAdapter proofAdapter, BindingViewHolder bindingViewHolder) {
        this.label = str;
        this.owner = proofAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.label;
        ProofAdapter proofAdapter = this.owner;
        // A null label is treated like an empty one, giving -1; the holder's binding must be an
        // ImageProgressBinding or the cast throws ClassCastException.
        BindingViewHolder bindingViewHolder = this.holder;
        // An empty label is reported with position -1
        proofAdapter.getOnImageClick().invoke((str == null || str.length() == 0) ? -1 : Integer.valueOf(bindingViewHolder.getAdapterPosition()), 0, ((ImageProgressBinding) bindingViewHolder.binding).primaryIcon);
    }
}
