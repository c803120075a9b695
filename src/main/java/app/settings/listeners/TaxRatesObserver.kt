package app.settings.listeners

import androidx.lifecycle.Observer
import app.adapter.TaxRateAdapter
import app.util2.LoadingDialogManager
import com.velrevo.model.TaxRate
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.TaxRatesActivity

/**
 * Fills the tax list and toggles the empty state once rates arrive. The value must be a List of
 * TaxRate or the cast throws.
 */
class TaxRatesObserver(private val activity: TaxRatesActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<TaxRate>
        // Clears the shared dialog reference so a later request starts with a fresh one.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        (activity.binding.taxList.adapter as? TaxRateAdapter)?.submitList(list)
        val size = list.size
        // An empty list switches the layout to the no-data header filled in below.
        activity.binding.setIsEmpty(size == 0)
        // These texts are set on every update, so they are ready whenever the list becomes empty.
        activity.binding.headerLayout.noDataTitle.text = activity.getString(R.string.lbl_no_tax)
        activity.binding.headerLayout.noDataMessage.text = activity.getString(R.string.msg_no_tax)
        activity.binding.headerLayout.noDataImage.setImageResource(R.drawable.icn_no_taxes)
    }
}
