package app.contract.ui

import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

class SaveContractBillingsAction(val activity: EditContractBillingActivity): () -> Unit {

    /**
     * Deletes the stored service lines removed from the contract, then closes the screen; a line
     * with a null id throws before finishing.
     */
    override fun invoke() {

        activity.editContractBillingViewModel.selectedTaxes.forEach {
            val id = it.contractCategoryEntity.id!!
            MyBaseApp.instance.lHelper.run { scope.launch { scheduleDao.deleteContractCategoryById(id) } }
        }

        activity.finish()
    }
}
