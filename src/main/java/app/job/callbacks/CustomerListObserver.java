/*
 * Rebuilds the customer selection list each time a new customer list arrives. The customers are
 * sorted with CustomerNameComparator and grouped by the first character of their name. Each group
 * is then flattened into a header entry followed by one entry per customer, all in the activity's
 * shared customers list. After that it passes empty-state texts to the activity, sets up the
 * recycler view's index bar and tells the adapter to redraw from the rebuilt list.
 */
package app.job.callbacks;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.data.customer.result.CustomerWithProperties;
import app.ui.binding.CustomerSelectionActivityBinding;


import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.models.ClientListBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomerListObserver implements Observer {

    public final CustomerSelectionActivity activity;

    public CustomerListObserver(CustomerSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List<CustomerWithProperties> list = (List<CustomerWithProperties>) o;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The list is cleared first so that each update replaces the entries the adapter reads
        // instead of appending to them.
        this.activity.customers.clear();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Sort the customers and group them by the first letter of their name
        Iterable<CustomerWithProperties> sorted = CollectionsKt.sortedWith(list, new CustomerNameComparator());
        // A LinkedHashMap keeps the groups in the order their first member appears in the sorted
        // list, so the headers follow the comparator's order.
        LinkedHashMap<Character, List<CustomerWithProperties>> groups = new LinkedHashMap<>();
        for (CustomerWithProperties item : sorted) {
            // Customers with no entity, a null name or an empty name get a null key and all share
            // one group.
            Character initial = null;
            CustomerEntity customer = item.customerBean;
            if (customer != null) {
                String name = customer.name;
                if (name != null && !name.isEmpty()) {
                    initial = StringsKt.first(name);
                }
            }
            List<CustomerWithProperties> group = groups.get(initial);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(initial, group);
            }
            group.add(item);
        }
        for (Map.Entry<Character, List<CustomerWithProperties>> entry : groups.entrySet()) {
            Character key = entry.getKey();
            List<CustomerWithProperties> value = entry.getValue();
            // A header entry carries no customer, only the group label. A null key becomes the
            // text "null" through String.valueOf. For example, two names starting with 'A' and one
            // with 'B' give five entries: header A, two customers, header B, one customer.
            ClientListBean customerListBean = new ClientListBean(null, null, String.valueOf(key));
            this.activity.customers.add(customerListBean);
            for (CustomerWithProperties customerWithProperties : value) {
                ClientListBean customerListBean2 = new ClientListBean(null, customerWithProperties, String.valueOf(key));
                this.activity.customers.add(customerListBean2);
            }
        }
        // The search-specific texts are chosen when the view model's isLoading flag is set, and
        // the general no-customer texts otherwise.
        if (this.activity.getViewModel().isLoading) {
            String string = this.activity.getString(R.string.lbl_no_customer_search);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_no_customer_search)");
            String string2 = this.activity.getString(R.string.msg_no_customer_search);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_no_customer_search)");
            this.activity.showEmptyState(string, string2);
        } else {
            String string3 = this.activity.getString(R.string.lbl_no_customer);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.lbl_no_customer)");
            String string4 = this.activity.getString(R.string.msg_no_customer);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.msg_no_customer)");
            this.activity.showEmptyState(string3, string4);
        }
        CustomerSelectionActivityBinding customerSelectionActivityBinding = this.activity.binding;
        if (customerSelectionActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The index bar sizes come from dimension resources, which getDimension converts to
        // pixels. The text size is rounded to a whole pixel.
        customerSelectionActivityBinding.recyclerView.setIndexTextSize(Math.round(customerSelectionActivityBinding.recyclerView.getResources().getDimension(R.dimen.dimen_5sp)));
        customerSelectionActivityBinding.recyclerView.setIndexbarWidth(customerSelectionActivityBinding.recyclerView.getResources().getDimension(R.dimen.dimen_10dp));
        customerSelectionActivityBinding.recyclerView.setTypeface(ResourcesCompat.getFont(this.activity, R.font.font_regular));
        customerSelectionActivityBinding.recyclerView.setIndexBarTextColor(R.color.colorGrayC0);
        customerSelectionActivityBinding.recyclerView.setIndexbarMargin(customerSelectionActivityBinding.recyclerView.getResources().getDimension(R.dimen.dimen_100dp));
        // The index bar is shown only when the flattened list, headers included, has more than
        // nine entries. For example, two groups of four customers give ten entries, so the bar is
        // shown.
        customerSelectionActivityBinding.recyclerView.setIndexBarVisibility(this.activity.customers.size() > 9);
        CustomerSelectionActivityBinding customerSelectionActivityBinding2 = this.activity.binding;
        if (customerSelectionActivityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter is refreshed last, after every entry is in place. If no adapter is attached
        // yet, nothing is notified.
        RecyclerView.Adapter<?> adapter2 = customerSelectionActivityBinding2.recyclerView.getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }
}
