/*
 * Keeps the owner's branch list in step with each emitted list by replacing its contents
 * wholesale, then asks the owner to rebuild its list using the selected branch's id, or null when
 * no branch is selected.
 */
package app.subservice.viewmodel;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import androidx.lifecycle.Observer;

import java.util.List;

public final class BranchesChangeObserver implements Observer {
    public final BranchesViewModel owner;

    public BranchesChangeObserver(BranchesViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        BranchesViewModel owner = this.owner;
        List list = (List) o;
        owner.branches.clear();
        owner.branches.addAll(list);
        CompanyBranchesBean selected = (CompanyBranchesBean) owner.getSelectedBranch().getValue();
        owner.updateList(selected == null ? null : selected.id);
    }
}
