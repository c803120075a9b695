/*
 * Opens AddTaxRatesActivity for the tapped tax row. It passes the row's TaxBean under "tax_bean"
 * and the view model's currently selected branch under "data", which may be null.
 */
package app.settings.listeners

import android.content.Intent
import android.os.Parcelable
import app.adapter.TaxAdapter
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity
import field.service.schedule.management.software.settings.ui.TaxRatesActivity

class TaxRateItemClickHandler(private val receiver: TaxRatesActivity) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        val intent = Intent(receiver, AddTaxRatesActivity::class.java)
        intent.putExtra(
            "tax_bean", (receiver.binding.taxList.adapter as TaxAdapter)
                .getItem(position) as TaxBean
        )
        // The cast to Parcelable? selects the Parcelable overload of putExtra, so a null branch is
        // still accepted.
        intent.putExtra(
            "data",
            receiver.viewModel.selectedBranchLiveData.value as Parcelable?
        )
        receiver.startActivity(intent)
    }
}
