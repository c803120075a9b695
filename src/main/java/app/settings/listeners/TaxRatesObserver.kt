/*
 * Observes the tax list LiveData for the tax rates screen. Each update dismisses and clears the
 * shared progress dialog, passes the list to the TaxAdapter, turns the no-data state on or off by
 * list size, and fills the no-data footer with the no-tax title, message and icon.
 */
package app.settings.listeners

import androidx.lifecycle.Observer
import app.adapter.TaxAdapter
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.TaxRatesActivity

class TaxRatesObserver(private val activity: TaxRatesActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<TaxBean>
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        (activity.binding.taxList.adapter as? TaxAdapter)?.submitList(list)
        val size = list.size
        // An empty list switches the layout to the no-data view filled in below.
        activity.binding.setShowNoData(size == 0)
        // The footer text and icon are set on every update, whatever the list size.
        activity.binding.footerLayout.titleText.text = activity.getString(R.string.lbl_no_tax)
        activity.binding.footerLayout.subtitleText.text = activity.getString(R.string.msg_no_tax)
        activity.binding.footerLayout.iconView.setImageResource(R.drawable.icn_no_taxes)
    }
}
