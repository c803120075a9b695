/*
 * Forwards a click on a staff field row to the adapter callback as the row's adapter position plus
 * the fixed action code 0.
 */
package app.adapter.holder.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;

public final class StaffFieldActionZeroClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final StaffFieldAdapter owner;

    public StaffFieldActionZeroClickListener(StaffFieldAdapter staffFieldAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = staffFieldAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StaffFieldAdapter staffFieldAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Position is read at the moment of the click so it tracks moves; an unbound holder yields
        // RecyclerView.NO_POSITION (-1).
        staffFieldAdapter.getCallback().invoke(Integer.valueOf(viewHolder.getAdapterPosition()), 0);
    }
}
