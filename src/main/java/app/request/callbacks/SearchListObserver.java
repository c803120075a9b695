/*
 * Keeps the request list in step with the database. Each new list replaces the view model's stored
 * requests, and the filter is then run again with the current search box text, so an active search
 * survives a data refresh.
 */
package app.request.callbacks;

import android.text.Editable;

import androidx.lifecycle.Observer;

import app.request.viewmodel.RequestListViewModel;

import java.util.List;
import field.service.schedule.management.software.request.models.RequestDetailModel;

import kotlin.text.StringsKt;

public final class SearchListObserver implements Observer<List<RequestDetailModel>> {
    public final RequestListFragment fragment;

    public SearchListObserver(RequestListFragment requestListFragment) {
        this.fragment = requestListFragment;
    }

    @Override
    public final void onChanged(List<RequestDetailModel> obj) {
        RequestListFragment requestListFragment = this.fragment;
        List list = (List) obj;
        // The list is cleared and refilled in place rather than replaced, so code holding this
        // list sees the new rows.
        requestListFragment.getViewModel().requests.clear();
        requestListFragment.getViewModel().requests.addAll(list);
        RequestListViewModel viewModel2 = requestListFragment.getViewModel();
        Editable text = requestListFragment.binding.searchInput.getText();
        // The search text is trimmed of leading and trailing whitespace before filtering, so "
        // pump " filters the same as "pump".
        viewModel2.filterRequests(String.valueOf(text == null ? null : StringsKt.trim(text)));
    }
}
