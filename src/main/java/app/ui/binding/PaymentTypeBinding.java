/*
 * Abstract data-binding holder for a payment type selection screen. It keeps an included
 * NetworkConnectionBinding, a RecyclerView of types and an included BackTitleToolbarBinding, and
 * declares setters for a CustomerJobViewModel and the activity.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.viewmodel.CustomerJobViewModel;
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity;

public abstract class PaymentTypeBinding extends ViewDataBinding {

    public PaymentTypeBinding(Object bindingComponent, View root, int localFieldCount, NetworkConnectionBinding toolbar, RecyclerView typeList, BackTitleToolbarBinding progress) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.typeList = typeList;
        this.progress = progress;
    }

    /**
     * This class declares no field for the payment type or the activity, so any storage of those
     * values is the subclass's.
     */
    public abstract void setPaymentType(CustomerJobViewModel paymentType);

    public final NetworkConnectionBinding toolbar;

    public final RecyclerView typeList;

    public final BackTitleToolbarBinding progress;

    public abstract void setActivity(PaymentTypeSelectionActivity activity);
}
