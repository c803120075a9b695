/*
 * Listens to a toggle on the customer form and reacts only to user presses. Checked selects index
 * 0 and turns the auto flag off; unchecked selects index 1 and turns it on.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateCustomerCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final CreateOrEditCustomerActivity activity;

    public CreateCustomerCheckListener(CreateOrEditCustomerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked)
    {
        CreateOrEditCustomerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Changes made while the button is not pressed, such as a programmatic setChecked, leave
        // the index and the flag unchanged.
        if (compoundButton.isPressed())    //only call when its pressed
        {
            if (checked)
            {
                activity.binding.setIndex(0);
                activity.getViewModel().getAutoFlagLiveData().setValue(false);
            } else
            {
                activity.binding.setIndex(1);
                activity.getViewModel().getAutoFlagLiveData().setValue(true);
            }
        }
    }
}
