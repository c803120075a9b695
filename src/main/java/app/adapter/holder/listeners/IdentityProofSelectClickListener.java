/*
 * Reports a tap on a proof row to the adapter's onImageClick callback with the adapter position,
 * the flag 1 and the row's primaryIcon view.
 */
package app.adapter.holder.listeners;

import android.view.View;

import app.ui.binding.ImageProgressBinding;
import app.util2.BindingViewHolder;

public final class IdentityProofSelectClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final ProofAdapter owner;

    public IdentityProofSelectClickListener(ProofAdapter proofAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = proofAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProofAdapter proofAdapter = this.owner;
        BindingViewHolder bindingViewHolder = this.holder;
        // No label check here, so the position goes out as RecyclerView reports it; the holder's
        // binding must be an ImageProgressBinding for the cast.
        proofAdapter.getOnImageClick().invoke(Integer.valueOf(bindingViewHolder.getAdapterPosition()), 1, ((ImageProgressBinding) bindingViewHolder.binding).primaryIcon);
    }
}
