/*
 * Sends a click on a staff row's option to the adapter's onSelect callback as the adapter position
 * plus the fixed choice code 0.
 */
package app.adapter.holder.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.BindingViewHolder;

public final class StaffActionZeroClickListener implements View.OnClickListener {
    public final BindingViewHolder holder;
    public final StaffAdapter owner;

    public StaffActionZeroClickListener(StaffAdapter staffAdapter, BindingViewHolder bindingViewHolder) {
        this.owner = staffAdapter;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StaffAdapter staffAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Position is read when clicked so it follows moves; an unbound holder yields NO_POSITION
        // (-1).
        staffAdapter.getOnSelect().invoke(Integer.valueOf(viewHolder.getAdapterPosition()), 0);
    }
}
