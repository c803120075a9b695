/*
 * Click handler for a dashboard status filter row. A click flips the row's checkbox and rewrites
 * the view model's status filter list to match. It then passes the list back to the row binding
 * for display.
 */
package app.dashboard.listeners;

import android.widget.CheckBox;

import app.ui.binding.CheckBoxListBinding;

import java.util.ArrayList;

public final class FilterCheckClickListener implements android.view.View.OnClickListener
{
    public final app.ui.binding.CheckBoxListBinding $binding;
    public final DashboardFragment this$0;
    
    public FilterCheckClickListener(app.ui.binding.CheckBoxListBinding $receiver, DashboardFragment $fragment) {
        super();
        this.$binding = $receiver;
        this.this$0 = $fragment;
    }
    
    @java.lang.Override()
    public final void onClick(android.view.View v) {
        CheckBoxListBinding binding = this.$binding;
        DashboardFragment fragment = this.this$0;
        CheckBox checkBox = binding.checkBox;
        // The checkbox state is toggled by hand here, then read back to choose which branch runs.
        checkBox.setChecked(!checkBox.isChecked());
        // Unchecking empties the list. Checking replaces its contents with exactly the statuses 1
        // and 3, so repeated checks never leave duplicates.
        if (!binding.checkBox.isChecked()) {
            ArrayList<Integer> filters = fragment.getViewModel().getStatusFilter();
            if (filters != null) {
                filters.clear();
            }
        } else {
            ArrayList<Integer> filters = fragment.getViewModel().getStatusFilter();
            if (filters != null) {
                filters.clear();
            }
            ArrayList<Integer> newFilters = fragment.getViewModel().getStatusFilter();
            if (newFilters != null) {
                newFilters.add(1);
                newFilters.add(3);
            }
        }
        binding.setItems(fragment.getViewModel().getStatusFilter());
    }
}
