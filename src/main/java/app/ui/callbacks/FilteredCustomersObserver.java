package app.ui.callbacks;

import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseSearchBinding;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.models.ClientListBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import androidx.core.content.res.ResourcesCompat;

/**
 * Observer that rebuilds the grouped, lettered customer list, with the empty state and the index
 * bar, from a new customer list.
 */
public final class FilteredCustomersObserver implements Observer {

    public final ClientListFragment fragment;

    public FilteredCustomersObserver(ClientListFragment clientListFragment) {
        this.fragment = clientListFragment;
    }

    @Override
    public final void onChanged(Object object) {
        final ClientListFragment fragment = this.fragment;
        List list = (List) object;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The list is cleared before regrouping, so rows from an earlier emission are never
        // carried over.
        fragment.clientList.clear();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Sorting before grouping, together with the insertion-ordered map, keeps the sections in
        // sorted order.
        Iterable sortedWith = CollectionsKt.sortedWith(list, new CustomerComparator<>());
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();

        // Group the sorted customers by the lower-cased first letter of their display name
        for (Object next : sortedWith) {
            String lowerCase = null;
            String displayName = ((CustomerEntity) next).name;
            // Customers with no display name share the null key, which becomes a section headed
            // "NULL".
            if (displayName != null && displayName.length() > 0) {
                lowerCase = String.valueOf(StringsKt.first(displayName)).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            }
            Object group = linkedHashMap.get(lowerCase);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(lowerCase, group);
            }
            ((List) group).add(next);
        }

        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String key = (String) entry.getKey();
            List<CustomerEntity> customers = (List) entry.getValue();

            String header = String.valueOf(key).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(header, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Each section starts with a header row holding only the upper-cased letter, followed
            // by one row per customer carrying that same letter.
            fragment.clientList.add(new ClientListBean(null, null, header));
            for (CustomerEntity value : customers) {
                String letter = String.valueOf(key).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(letter, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                fragment.clientList.add(new ClientListBean(value, null, letter));
            }
        }
        // The shared loading dialog is dismissed only once there are rows; an empty result leaves
        // it showing.
        if (!fragment.clientList.isEmpty()) {
            Dialog progressDialog = LoadingDialogManager.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                Dialog shownDialog = LoadingDialogManager.progressDialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
        }

        String title;
        String message;
        if (fragment.getViewModel().getFilterCustomers()) {
            title = fragment.getString(R.string.lbl_no_customer_search);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.lbl_no_customer_search)");
            message = fragment.getString(R.string.msg_no_customer_search);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_no_customer_search)");
        } else if (!fragment.getViewModel().getFilterActive()) {
            title = fragment.getString(R.string.lbl_no_customer_search);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.lbl_no_customer_search)");
            message = fragment.getString(R.string.msg_no_inactive_customer);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_no_inactive_customer)");
        } else {
            title = fragment.getString(R.string.lbl_no_customer);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.lbl_no_customer)");
            message = fragment.getString(R.string.msg_no_customer);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_no_customer)");
        }

        // The empty-state text is set on every emission; searching takes priority over the
        // inactive filter.
        fragment.showEmptyState(title, message);

        BaseSearchBinding baseSearchBinding = fragment.binding;
        if (baseSearchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean showProgress;
        // The progress flag is set for an empty list only when not searching, since an empty
        // search result is a final answer.
        if (!fragment.getViewModel().getFilterCustomers()) {
            Collection clientList = fragment.clientList;
            showProgress = clientList == null || clientList.isEmpty();
        } else {
            showProgress = false;
        }
        baseSearchBinding.setShowProgress(showProgress);
        BaseSearchBinding baseSearchBinding2 = fragment.binding;
        if (baseSearchBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Collection clients = fragment.clientList;
        baseSearchBinding2.setEnabled(clients == null || clients.isEmpty());
        BaseSearchBinding baseSearchBinding3 = fragment.binding;
        if (baseSearchBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        IndexFastScrollRecyclerView indexFastScrollRecyclerView = baseSearchBinding3.fastScrollList;
        // The index bar is restyled on every emission before its visibility is set from the row
        // count.
        indexFastScrollRecyclerView.setIndexTextSize(MathKt.roundToInt(indexFastScrollRecyclerView.getResources().getDimension(R.dimen.dimen_5sp)));
        indexFastScrollRecyclerView.setIndexbarWidth(indexFastScrollRecyclerView.getResources().getDimension(R.dimen.dimen_10dp));
        indexFastScrollRecyclerView.setTypeface(ResourcesCompat.getFont(fragment.requireActivity(), R.font.font_regular));
        indexFastScrollRecyclerView.setIndexBarTextColor(R.color.colorGrayC0);
        indexFastScrollRecyclerView.setIndexbarMargin(indexFastScrollRecyclerView.getResources().getDimension(R.dimen.dimen_100dp));

        if (fragment.clientList.size() > 0) {
            indexFastScrollRecyclerView.setIndexBarVisibility(true);
        } else {
            indexFastScrollRecyclerView.setIndexBarVisibility(false);
        }

        BaseSearchBinding baseSearchBinding4 = fragment.binding;
        if (baseSearchBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = baseSearchBinding4.fastScrollList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
