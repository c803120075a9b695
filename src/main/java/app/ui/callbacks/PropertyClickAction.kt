/*
 * Handles an action on a row of the property list. Op 0 opens AddPropertyActivity with the
 * property, customer and branch ids. Op 1 shows a delete confirmation dialog. Any other op does
 * nothing. The row's PropertyWithTaxBean is looked up in the list adapter by position.
 */
package app.ui.callbacks

import android.content.Intent
import app.adapter3.PropertyAddressesAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.AddPropertyActivity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean

internal class PropertyClickAction(val fragment: PropertyListFragment) :
    (Int, Int) -> Unit {
    override fun invoke(op: Int, pos: Int) {
        // The nullable cast lets a null item go on as null ids instead of failing here.
        val model =
            (fragment.binding.listView.adapter as PropertyAddressesAdapter).getItem(pos) as PropertyWithTaxBean?
        when (op) {
            0 -> {
                // Any extra may be null when the item or the selected branch is missing.
                fragment.startActivity(Intent(fragment.context, AddPropertyActivity::class.java).apply {
                    putExtra(
                        "property_id", model?.propertyBean?.id
                    )
                    putExtra(
                        "customer_id", model?.propertyBean?.customerId
                    )
                    putExtra(
                        "branch_id",
                        fragment.viewModel.getBranchLiveData()
                            .value?.id
                    )
                })
            }
            1 -> {
                // The dialog's callback is a PropertyListLoader built with the selected model.
                AppUtils.showYesNoDialog(context = fragment.requireContext(),
                    message = fragment.getString(R.string.msg_delete_property),
                    positiveButton = fragment.getString(R.string.btn_delete),
                    negativeButton = fragment.getString(R.string.btn_cancel),
                    function = PropertyListLoader(fragment, model))
            }
        }
    }
}
