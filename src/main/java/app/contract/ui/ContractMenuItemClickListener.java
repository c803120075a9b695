/*
 * Handles the contract details overflow menu. Cancel closes the popup and asks for confirmation in
 * a yes/no dialog titled with the app name, whose confirm action is DeleteContractAction. Edit
 * closes the popup and opens EditContractBillingActivity with the contract and branch taken from
 * the view model. Any other item id does nothing.
 */
package app.contract.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity;
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.contract.bean.ContractDetailBean;
import app.util2.AppUtils;

public final class ContractMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu popupMenu;
    public final ContractDetailsActivity activity;


    public ContractMenuItemClickListener(PopupMenu popupMenu, ContractDetailsActivity contractDetailsActivity) {
        this.popupMenu = popupMenu;
        this.activity = contractDetailsActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PopupMenu popupMenu = this.popupMenu;
        ContractDetailsActivity contractDetailsActivity = this.activity;
        int itemId = menuItem.getItemId();
        // Cancel is checked first; any id that is neither cancel nor edit falls through both
        // branches untouched.
        if (itemId != R.id.itemCancel) {
            if (itemId == R.id.itemEdit) {
                // The popup is dismissed before the new activity starts, so it does not stay open
                // behind it.
                popupMenu.dismiss();
                Intent intent = new Intent(contractDetailsActivity, EditContractBillingActivity.class);
                // selectedIndex from the view model is what is sent as contract_id.
                intent.putExtra("contract_id", contractDetailsActivity.getViewModel().selectedIndex);
                ContractDetailBean contractDetailBean = (ContractDetailBean) contractDetailsActivity.getViewModel().getSelectionState().getValue();
                // branch_id is null when nothing is selected, so the edit screen must cope with a
                // missing branch.
                intent.putExtra("branch_id", contractDetailBean == null ? null : contractDetailBean.branchEntity);
                contractDetailsActivity.startActivity(intent);
            }
        } else {
            popupMenu.dismiss();
            // Confirming runs DeleteContractAction; 26 is the argument mask used by
            // showYesNoDialog.
            AppUtils.INSTANCE.showYesNoDialog(contractDetailsActivity, contractDetailsActivity.getString(R.string.app_name), contractDetailsActivity.getString(R.string.msg_cancel_contract), null, null, new DeleteContractAction(contractDetailsActivity));
        }
        // Returns true for every item, including ids neither branch handles, so the click is
        // always reported as consumed.
        return true;
    }
}
