/*
 * Deletes the contract shown in ContractDetailsActivity. Without a connection it shows the default
 * internet dialog and stops. Otherwise it shows a progress dialog and hands the delete call's
 * result to ContractDetailsObserver.
 */
package app.contract.ui

import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity

class DeleteContractAction(
    private val activity: ContractDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        // An unknown connection state counts as offline.
        if (!(MyBaseApp.instance.connectionLiveData.value?.isConnected ?: false)) {
            AppUtils.showOkDialog2(
                activity,
                message = activity.getString(R.string.default_internet_message)
            )
            return
        }
        LoadingDialogManager.showProgress(activity)
        activity.getViewModel().contractsIdDeleteApi().observe(activity, ContractDetailsObserver(activity))
    }
}
