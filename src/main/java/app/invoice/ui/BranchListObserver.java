/*
 * Copies each emitted branch list into the fragment's view model, then pushes the first branch
 * into the selected-branch live data so that observers receive a default choice.
 */
package app.invoice.ui;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * branches list observer
 */
public final class BranchListObserver implements Observer<List<CompanyBranchesBean>> {

	public final InvoiceFragment fragment;

	public BranchListObserver(InvoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onChanged(List<CompanyBranchesBean> it) {
		// Clearing before addAll replaces the list rather than appending to it, so repeated
		// emissions never duplicate branches.
		fragment.getViewModel().branches.clear();
		fragment.getViewModel().branches.addAll(it);
		// select the first branch by default
		if (!fragment.getViewModel().branches.isEmpty()) {
			// This replaces any earlier selection on every new list; an empty list leaves the
			// selection unchanged.
			fragment.getViewModel().getBranchesLiveData().setValue(fragment.getViewModel().branches.get(0));
		}
	}
}
