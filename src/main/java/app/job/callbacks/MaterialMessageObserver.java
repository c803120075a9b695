/*
 * Shows validation messages on the service material screen and moves focus to the input each
 * message is about. Each emitted value is a string resource id: it is shown as a snackbar on the
 * binding's root view. The id is then compared against pairs of message ids to pick the name,
 * description, quantity or price input. The value -1 shows nothing and moves no focus.
 */
package app.job.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.JobServiceMaterialActivityBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialMessageObserver implements Observer {
    public final JobServiceMaterialActivity activity;

    public MaterialMessageObserver(JobServiceMaterialActivity jobServiceMaterialActivity) {
        this.activity = jobServiceMaterialActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        JobServiceMaterialActivity this$0 = this.activity;
        Integer it = (Integer) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it == null || it.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = this$0.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The id is resolved with getString, so a value that is not a string resource id fails
            // here before any snackbar is shown.
            String string = this$0.getString(it.intValue());
            Intrinsics.checkNotNullExpressionValue(string, "getString(it)");
            appUtils.showSnackbar(root, string);
            // Move the focus to the input field the message refers to
            if (it.intValue() != R.string.msg_sub_service_name && it.intValue() != R.string.msg_material_name) {
                // Reached when the message is not about the name; description and details messages
                // fall out of this test and focus descriptionInput below.
                if (it.intValue() != R.string.msg_category_discription && it.intValue() != R.string.msg_material_details) {
                    // Quantity messages, for a missing or an invalid quantity, fall out of this
                    // test and focus quantityInput.
                    if (it.intValue() != R.string.msg_material_qty && it.intValue() != R.string.msg_qty_invalid) {
                        // Amount messages, for a missing or an invalid amount, focus priceInput;
                        // any other message id returns here with the snackbar shown and focus
                        // unchanged.
                        if (it.intValue() != R.string.msg_amount && it.intValue() != R.string.msg_amount_invalid) {
                            return;
                        }
                        JobServiceMaterialActivityBinding jobServiceMaterialActivityBinding = this$0.binding;
                        if (jobServiceMaterialActivityBinding != null) {
                            jobServiceMaterialActivityBinding.priceInput.requestFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    JobServiceMaterialActivityBinding jobServiceMaterialActivityBinding2 = this$0.binding;
                    if (jobServiceMaterialActivityBinding2 != null) {
                        jobServiceMaterialActivityBinding2.quantityInput.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                JobServiceMaterialActivityBinding jobServiceMaterialActivityBinding3 = this$0.binding;
                if (jobServiceMaterialActivityBinding3 != null) {
                    jobServiceMaterialActivityBinding3.descriptionInput.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Reached for the name and material-name messages, which focus nameInput; a new
            // message id needs its own branch in this chain, or it only shows a snackbar.
            JobServiceMaterialActivityBinding jobServiceMaterialActivityBinding4 = this$0.binding;
            if (jobServiceMaterialActivityBinding4 != null) {
                jobServiceMaterialActivityBinding4.nameInput.requestFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
