/*
 * Passes each branch chosen in the paid/unpaid activity to the first two pages of the activity's
 * invoice tab adapter. Each page receives the branch only when it is an InvoicePaidUnpaidFragment,
 * which keeps both tabs filtered by the same branch.
 */
package app.invoice.ui;

import androidx.fragment.app.Fragment;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity;

import androidx.lifecycle.Observer;

import app.ui.adapters.TabPagerAdapter;

/**
 * branches observer
 */
public final class PaidUnpaidBranchesObserver implements Observer<CompanyBranchesBean> {

	public final InvoicePaidUnpaidActivity activity;

	public PaidUnpaidBranchesObserver(InvoicePaidUnpaidActivity activity) {
		this.activity = activity;
	}

	@Override public final void onChanged(CompanyBranchesBean it) {
		// pass the selected branch on to both invoice tabs
		TabPagerAdapter adapter = activity.invoicePagerAdapter;
		// Pages are taken by index 0 and 1, so the adapter needs at least two. A page of another
		// type, or a null one, fails the instanceof check and is skipped.
		Fragment firstPage = adapter.getItem(0);
		if (firstPage instanceof InvoicePaidUnpaidFragment) {
			((InvoicePaidUnpaidFragment) firstPage).setCurrentBranch(it);
		}
		TabPagerAdapter adapter1 = activity.invoicePagerAdapter;
		Fragment secondPage = adapter1.getItem(1);
		if (secondPage instanceof InvoicePaidUnpaidFragment) {
			((InvoicePaidUnpaidFragment) secondPage).setCurrentBranch(it);
		}
	}
}
