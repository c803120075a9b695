/*
 * Forwards each newly selected branch to the first two pages of the fragment's invoice tab
 * adapter. A page gets the branch only if it is an InvoicePaidUnpaidFragment, so both paid and
 * unpaid tabs show the same branch.
 */
package app.invoice.ui;

import androidx.fragment.app.Fragment;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import androidx.lifecycle.Observer;

import app.ui.adapters.TabPagerAdapter;

/**
 * branches observer
 */
public final class BranchesObserver implements Observer<CompanyBranchesBean> {

	public final InvoiceFragment fragment;

	public BranchesObserver(InvoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onChanged(CompanyBranchesBean it) {
		// pass the selected branch on to both invoice tabs
		TabPagerAdapter adapter = fragment.invoicePagerAdapter;
		// Pages 0 and 1 are fetched by index, so the adapter must hold at least two pages. The
		// instanceof checks skip pages of any other type and also a null page.
		Fragment firstPage = adapter.getItem(0);
		if (firstPage instanceof InvoicePaidUnpaidFragment) {
			((InvoicePaidUnpaidFragment) firstPage).setCurrentBranch(it);
		}
		TabPagerAdapter adapter1 = fragment.invoicePagerAdapter;
		Fragment secondPage = adapter1.getItem(1);
		if (secondPage instanceof InvoicePaidUnpaidFragment) {
			((InvoicePaidUnpaidFragment) secondPage).setCurrentBranch(it);
		}
	}
}
