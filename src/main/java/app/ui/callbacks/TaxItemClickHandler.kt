/*
 * Toggles single selection in the tax bottom sheet's TaxSelectionAdapter. Tapping the selected row
 * clears the selection, setting the position and tax id to -1. Tapping another row selects it and
 * records its TaxBean id, or -1 when that id is null.
 */
package app.ui.callbacks

import app.ui.adapters.TaxSelectionAdapter
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.database.entities.TaxBean
import kotlin.jvm.internal.Lambda

class TaxItemClickHandler(val activity: CreateOrEditCustomerActivity) :
    Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(pos: Int) {
        val adapter = activity.bottomSheetTaxBinding.recyclerView.adapter as TaxSelectionAdapter
        val prevPosition: Int = adapter.selectedPosition
        if (prevPosition == pos) {
            adapter.selectedPosition = -1
            adapter.selectedTaxId = -1
        } else {
            adapter.selectedPosition = pos
            val data: Any = adapter.getItem(pos)
            val bean: TaxBean = data as TaxBean

            adapter.selectedTaxId = (bean.id) ?: -1
        }
        // Both the tapped row and the previously selected row are refreshed, so the old highlight
        // clears and the new one appears.
        activity.bottomSheetTaxBinding.recyclerView.adapter?.notifyItemChanged(pos)
        activity.bottomSheetTaxBinding.recyclerView.adapter?.notifyItemChanged(prevPosition)
    }
}
