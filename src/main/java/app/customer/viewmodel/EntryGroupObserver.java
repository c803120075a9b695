/*
 * Rebuilds a per-currency cache of job and contract transactions on each emission, then publishes
 * the cache's keys as the category list. The cache is cleared first, so groups from an earlier
 * emission never linger.
 */
package app.customer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.data.customer.result.JobAndContractTransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EntryGroupObserver implements Observer {
    public final CustomerTransactionViewModel owner;

    @Override
    public final void onChanged(Object o) {
        CustomerTransactionViewModel customerTransactionViewModel = this.owner;
        Iterable list2 = (List) o;
        Intrinsics.checkNotNullParameter(customerTransactionViewModel, "this$0");
        customerTransactionViewModel.contractCache.clear();
        // A null emission throws here, before anything is grouped or published.
        Intrinsics.checkNotNullExpressionValue(list2, "it");
        // Group the transactions by their currency code
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        // LinkedHashMap keeps currencies in first-seen order; for transactions t1, t2, t3 with
        // codes A, B, A the result is {A: [t1, t3], B: [t2]}.
        for (JobAndContractTransaction jobAndContractTransaction : (Iterable<JobAndContractTransaction>) list2) {
            String currencyCode = jobAndContractTransaction.currencyCode;
            Object obj = linkedHashMap.get(currencyCode);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(currencyCode, obj);
            }
            ((List) obj).add(jobAndContractTransaction);
        }
        // After merging, the key set of contractCache becomes the published category list, in that
        // map's own iteration order.
        customerTransactionViewModel.contractCache.putAll(linkedHashMap);
        ((MutableLiveData) customerTransactionViewModel.categoryLiveData.getValue()).setValue(new ArrayList<>(customerTransactionViewModel.contractCache.keySet()));
    }

    public EntryGroupObserver(CustomerTransactionViewModel customerTransactionViewModel) {
        this.owner = customerTransactionViewModel;
    }
}
