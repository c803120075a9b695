package app.contract.ui

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

class SaveContractBillingsAction(val activity: EditContractBillingActivity): () -> Unit {

    /**
     * Deletes stored services for every category item, then closes the screen; any item with a
     * null category id throws before finishing.
     */
    override fun invoke() {

        activity.editContractBillingViewModel.categoryItems.forEach {
            MyBaseApp.instance.lHelper.deleteServicesById(it.contractCategoryEntity.id!!)
        }

        activity.finish()
    }
}
