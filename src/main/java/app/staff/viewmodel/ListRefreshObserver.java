/*
 * Replaces the view model's category list with each newly observed list, then reapplies the filter
 * with an empty query.
 */
package app.staff.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

import field.service.schedule.management.software.database.entities.CategoryBean;

public final class ListRefreshObserver implements Observer<List<CategoryBean>> {
    public final SelectServiceViewModel viewModel;

    public ListRefreshObserver(SelectServiceViewModel selectServiceViewModel) {
        this.viewModel = selectServiceViewModel;
    }

    @Override
    public final void onChanged(List<CategoryBean> obj) {
        SelectServiceViewModel selectServiceViewModel = this.viewModel;
        List list = (List) obj;
        // Clearing before addAll makes the held list match the latest emission rather than grow
        // with each one.
        selectServiceViewModel.categories.clear();
        selectServiceViewModel.categories.addAll(list);
        selectServiceViewModel.filterCategories("");
    }
}
