/*
 * Observes a count and sets the view model's multi-property flag to true only when the count is
 * above one, so a count of 1 gives false and 2 gives true.
 */
package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.AddPropertyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddPropertyCountObserver implements Observer
{
    public final AddPropertyActivity activity;

    public AddPropertyCountObserver(AddPropertyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it)
    {
        AddPropertyActivity activity = this.activity;
        Integer count = (Integer)it;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        MutableLiveData<Boolean> propertyCount = activity.getViewModel().getMultiProperty();
        // A null count fails this check with a NullPointerException before the flag is touched.
        Intrinsics.checkNotNullExpressionValue(count, "it");
        propertyCount.setValue(count > 1);
    }
}
