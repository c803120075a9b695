/*
 * Holds the payment type activity and, on every emission, looks up its view model afresh before
 * writing the customer into it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each customer emitted by the observed source into the view model's customer LiveData,
 * null included.
 */
public final class PaymentTypeCustomerObserver implements Observer{ public final  PaymentTypeSelectionActivity activity;

	@Override public final void onChanged(Object obj){
		PaymentTypeSelectionActivity activity = this.activity;
		// The cast lets null through, but a value of any other type throws ClassCastException.
		CustomerEntity entity = (CustomerEntity) obj;
		Intrinsics
			.checkNotNullParameter(activity,"this$0");
		// LiveData.setValue must run on the main thread, where observers are called.
		activity.getViewModel()
			.getCustomerLiveData().setValue(entity);
	}

	public PaymentTypeCustomerObserver(PaymentTypeSelectionActivity activity){
		this.activity = activity;
	}
}
