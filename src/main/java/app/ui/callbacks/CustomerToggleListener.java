/*
 * Keeps a switch on the create-or-edit customer screen in step with the binding's index and the
 * view model's auto flag. Checked sets index 1 and the flag to TRUE; unchecked sets index 0 and
 * the flag to FALSE. Only changes made by the user pressing the button are acted on.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import app.ui.binding.CreateOrEditCustomerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateOrEditCustomerActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CreateOrEditCustomerActivity createOrEditCustomerActivity = this.activity;
        CreateOrEditCustomerActivity.Companion companion = CreateOrEditCustomerActivity.Companion;
        Intrinsics.checkNotNullParameter(createOrEditCustomerActivity, "this$0");
        // A change made from code leaves the button unpressed, so it is ignored and is never
        // written back into the view model.
        if (compoundButton.isPressed()) {
            if (isChecked) {
                CreateOrEditCustomerBinding createOrEditCustomerBinding = createOrEditCustomerActivity.binding;
                if (createOrEditCustomerBinding != null) {
                    // Index and auto flag are updated together so the layout and the view model
                    // never disagree after a tap.
                    createOrEditCustomerBinding.setIndex(1);
                    createOrEditCustomerActivity.getViewModel().getAutoFlagLiveData().setValue(Boolean.TRUE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CreateOrEditCustomerBinding createOrEditCustomerBinding2 = createOrEditCustomerActivity.binding;
            if (createOrEditCustomerBinding2 != null) {
                createOrEditCustomerBinding2.setIndex(0);
                createOrEditCustomerActivity.getViewModel().getAutoFlagLiveData().setValue(Boolean.FALSE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public CustomerToggleListener(CreateOrEditCustomerActivity createOrEditCustomerActivity) {
        this.activity = createOrEditCustomerActivity;
    }
}
