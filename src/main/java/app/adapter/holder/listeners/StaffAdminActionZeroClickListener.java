/*
 * Forwards a click on a staff admin row to the adapter callback as the row's adapter position plus
 * the fixed action code 0.
 */
package app.adapter.holder.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;

public final class StaffAdminActionZeroClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final StaffAdminAdapter owner;

    public StaffAdminActionZeroClickListener(StaffAdminAdapter staffAdminAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = staffAdminAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StaffAdminAdapter staffAdminAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Position is read at the moment of the click so it tracks moves; an unbound holder yields
        // RecyclerView.NO_POSITION (-1).
        staffAdminAdapter.getCallback().invoke(Integer.valueOf(viewHolder.getAdapterPosition()), 0);
    }
}
