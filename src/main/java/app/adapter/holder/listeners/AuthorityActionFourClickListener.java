/*
 * Forwards a click on an authority row to the adapter callback as the row's adapter position plus
 * the fixed action code 4.
 */
package app.adapter.holder.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;

public final class AuthorityActionFourClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final AuthorityAdapter owner;

    public AuthorityActionFourClickListener(AuthorityAdapter authorityAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = authorityAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthorityAdapter authorityAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Position is read when the click happens so it tracks moves; an unbound holder yields
        // RecyclerView.NO_POSITION (-1).
        authorityAdapter.getCallback().invoke(Integer.valueOf(viewHolder.getAdapterPosition()), 4);
    }
}
