/*
 * Observes a list of contacts and copies it into the view model's contacts list, replacing any
 * earlier entries. It then asks the first-name and last-name dropdown adapters to redraw.
 */
package app.ui.callbacks;

import android.widget.ArrayAdapter;

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterRefreshObserver implements Observer {
    public final CreateOrEditCustomerActivity activity;

    public AdapterRefreshObserver(CreateOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        CreateOrEditCustomerActivity activity = this.activity;
        List it = (List) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Clearing before adding replaces the contents instead of appending, so a repeated
        // emission does not duplicate contacts, and the list object itself stays the same.
        activity.getViewModel().contacts.clear();
        activity.getViewModel().contacts.addAll(it);
        ArrayAdapter firstNameAdapter = activity.getFirstNameAdapter();
        // Either adapter may still be null when the data arrives, and that adapter is then
        // skipped.
        if (firstNameAdapter != null) {
            firstNameAdapter.notifyDataSetChanged();
        }

        ArrayAdapter lastNameAdapter = activity.getLastNameAdapter();
        if (lastNameAdapter != null) {
            lastNameAdapter.notifyDataSetChanged();
        }

    }
}
