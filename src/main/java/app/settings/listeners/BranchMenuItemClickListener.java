/*
 * Routes the branch detail popup menu. Edit and change-head open another screen and pass the view
 * model's branchIndex as the "branch_id" extra. Remove-head and inactive first ask for
 * confirmation through a yes/no dialog and hand it an action object for the confirmed step.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;
import field.service.schedule.management.software.settings.ui.BranchDetailActivity;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BranchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
	public final BranchDetailActivity branchActivity;

	public BranchMenuItemClickListener(BranchDetailActivity branchDetailActivity) {
		this.branchActivity = branchDetailActivity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		BranchDetailActivity this$0 = this.branchActivity;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		int id = item.getItemId();
		if (id == R.id.itemEdit) {
			Intent intent = new Intent(this$0, CreateNewBranchActivity.class);
			intent.putExtra("branch_id", this$0.getViewModel().branchIndex);
			this$0.startActivity(intent);
			return true;
		}
		if (id == R.id.itemChangeHead) {
			Intent intent = new Intent(this$0, AssignBranchHeadActivity.class);
			intent.putExtra("branch_id", this$0.getViewModel().branchIndex);
			this$0.startActivity(intent);
			return true;
		}
		if (id == R.id.itemRemoveHead) {
			// The Remove and Cancel labels are set here, and BranchLoadAction is given to the
			// dialog as its confirm action.
			AppUtils.INSTANCE.showYesNoDialog(this$0, this$0.getString(R.string.app_name), this$0.getString(R.string.msg_delete_branch_head), this$0.getString(R.string.btn_remove), this$0.getString(R.string.btn_cancel), new BranchLoadAction(this$0));
			return true;
		}
		if (id == R.id.itemInactive) {
			AppUtils appUtils = AppUtils.INSTANCE;
			CompanyBranchesBean branchData = (CompanyBranchesBean) this$0.getViewModel().getBranchLiveData().getValue();
			// Only an inactive flag equal to TRUE picks msg_inactive_branch. A false flag, a null
			// flag or no loaded branch all pick msg_active_branch.
			String message = this$0.getString(!Intrinsics.areEqual(branchData != null ? branchData.inactive : null, Boolean.TRUE) ? R.string.msg_active_branch : R.string.msg_inactive_branch);
			// Null button labels leave the button texts to showYesNoDialog.
			AppUtils.INSTANCE.showYesNoDialog(this$0, this$0.getString(R.string.app_name), message, null, null, new BranchStatusToggleAction(this$0));
			return true;
		}
		// true is returned for every id, including ids not listed above, so every menu click
		// counts as handled.
		return true;
	}
}
