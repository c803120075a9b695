/*
 * Copies each JobEntity seen by this observer into the job live data of the
 * PaymentTypeSelectionActivity view model. A null entity is copied as null too.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity;
import field.service.schedule.management.software.database.entities.JobEntity;
import kotlin.jvm.internal.Intrinsics;

public final class JobSelectedObserver implements Observer{ public final  PaymentTypeSelectionActivity activity;

	@Override public final void onChanged(Object obj){
		PaymentTypeSelectionActivity activity = this.activity;
		JobEntity entity = (JobEntity) obj;
		Intrinsics
			.checkNotNullParameter(activity,"this$0");
		activity.getViewModel()
			.getJobLiveData().setValue(entity);
	}

	public JobSelectedObserver(PaymentTypeSelectionActivity activity){
		this.activity = activity;
	}
}
