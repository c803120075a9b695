/*
 * Rebuilds the list of enabled payment methods when a branch record arrives. The branch's
 * comma-separated paymentMethods text is lowercased, split and trimmed. Each entry is added to the
 * view model's enabledMethods, with the known names normalised. The view model then builds its
 * payment items, and the list adapter is told that all of its data changed. A null branch or null
 * text leaves enabledMethods empty, but the items are still rebuilt.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PaymentMethodsActivityBinding;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class PaymentMethodsObserver implements Observer {
    public final PaymentMethodsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;

        ArrayList arrayList = null;
        String paymentMethodsText;
        // Example: " Cash, Cheque ,Paypal" is lowercased, split on commas, and trimmed into
        // ["cash", "cheque", "paypal"].
        if (companyBranchesBean != null && (paymentMethodsText = companyBranchesBean.paymentMethods) != null) {
            Locale locale = Locale.US;
            // ignoreCase is false and a limit of 0 means no limit, so every comma splits. An empty
            // text yields one empty entry.
            Iterable parts = StringsKt.split(paymentMethodsText.toLowerCase(locale), new String[]{","}, false, 0);
            // Presizes the list to the number of parts when that is known, and to 10 otherwise.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                arrayList2.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
            }
            arrayList = arrayList2;
        }

        // Cleared before refilling so that entries from an earlier branch value do not remain.
        // Duplicates inside one text are kept, so "cash,cash" adds "cash" twice.
        paymentMethodsActivity.getViewModel().enabledMethods.clear();
        if (arrayList != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                String str = (String) it2.next();
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                // Known methods are stored under their lower-case name; "cheque" is stored as "check"
                String methodName = "Cash";
                if (!Intrinsics.areEqual(str, "Cash".toLowerCase(locale))) {
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    methodName = "Stripe";
                    if (!Intrinsics.areEqual(str, "Stripe".toLowerCase(locale))) {
                        Intrinsics.checkNotNullExpressionValue(locale, "US");
                        methodName = "Check";
                        // Before each test, methodName is set to the name being tested. When a
                        // test matches, that value reaches the add below. Entries that match none
                        // of the tests are added unchanged, for example "paypal", and continue
                        // skips the shared add.
                        if (!Intrinsics.areEqual(str, "Check".toLowerCase(locale)) && !Intrinsics.areEqual(str, "cheque")) {
                            paymentMethodsActivity.getViewModel().enabledMethods.add(str);
                            continue;
                        }
                    }
                }
                ArrayList<String> paymentMethods = paymentMethodsActivity.getViewModel().enabledMethods;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                paymentMethods.add(methodName.toLowerCase(locale));
            }
        }
        // Items are built only after enabledMethods is complete, and the adapter refresh follows
        // so the list shows the rebuilt items. A missing adapter is skipped without error.
        paymentMethodsActivity.getViewModel().buildPaymentItems();
        PaymentMethodsActivityBinding paymentMethodsActivityBinding = paymentMethodsActivity.binding;
        if (paymentMethodsActivityBinding != null) {
            RecyclerView.Adapter adapter = paymentMethodsActivityBinding.methodsList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Reached only when the binding was never set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public PaymentMethodsObserver(PaymentMethodsActivity paymentMethodsActivity) {
        this.activity = paymentMethodsActivity;
    }
}
