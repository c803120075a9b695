/*
 * Reports a tap on a company branch row by passing the adapter callback the position given at
 * construction.
 */
package app.ui.adapters;

import android.view.View;

public final class ItemPositionClickListener implements View.OnClickListener {
    public final CompanyBranchesAdapter owner;
    public final int position;

    public ItemPositionClickListener(CompanyBranchesAdapter companyBranchesAdapter, int i) {
        this.owner = companyBranchesAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompanyBranchesAdapter companyBranchesAdapter = this.owner;
        int i = this.position;
        // That position is fixed when the listener is built, not read from a holder, so it does
        // not follow later moves.
        companyBranchesAdapter.getCallback().invoke(Integer.valueOf(i));
    }
}
