/*
 * Replaces the activity view model's branch list with each emitted list. The first branch becomes
 * the selection only while nothing is selected, so an existing choice survives a refreshed list.
 */
package app.invoice.ui;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * paid/unpaid list observer
 */
public final class PaidUnpaidListObserver implements Observer<List<CompanyBranchesBean>> {

	public final InvoicePaidUnpaidActivity activity;

	public PaidUnpaidListObserver(InvoicePaidUnpaidActivity activity) {
		this.activity = activity;
	}

	@Override public final void onChanged(List<CompanyBranchesBean> it) {
		activity.getViewModel().branches.clear();
		activity.getViewModel().branches.addAll(it);
		// select the first branch only when none is selected yet
		if (!activity.getViewModel().branches.isEmpty() && activity.getViewModel().getBranchesLiveData().getValue() == null) {
			activity.getViewModel().getBranchesLiveData().setValue(activity.getViewModel().branches.get(0));
		}
	}
}
