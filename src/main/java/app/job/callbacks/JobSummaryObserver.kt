/*
 * Fills the job's price summary each time the observed job changes. It shows the amount, the
 * discount with a leading minus, the tax with a leading plus and the gross total, each prefixed by
 * the symbol for the job's currency code. It then hands the job's non-null products to the line
 * item list, whose currency symbol comes from the currency bean rather than from the job's
 * currency code.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.ui.adapter.InvoiceServiceAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobSummaryObserver(private val fragment: JobLineItemsFragment) : Observer<JobWithCustomerModel?> {

    override fun onChanged(data: JobWithCustomerModel?) {
        val currency = app.extensions.Analytics.toCurrencySymbol(data?.jobEntity?.currencyCode)
        fragment.binding.detailText.text =
            String.format("%s%s", currency, AppUtils.formatPrice(data?.jobEntity?.amount))
        fragment.binding.titleText.text = String.format(
            "-%s%s",
            currency,
            AppUtils.formatPrice(data?.jobEntity?.discountAmount)
        )
        fragment.binding.statusText.text = String.format(
            "+%s%s", currency,
            AppUtils.formatPrice(data?.jobEntity?.taxAmount)
        )
        fragment.binding.emptyText.text =
            String.format("%s%s", currency, AppUtils.formatPrice(data?.jobEntity?.grossAmount))
        // A discountType of 0 shows the discount value as a percentage; any other type shows it as
        // a currency amount, both wrapped in parentheses.
        fragment.binding.subtitleText.text = if (data?.jobEntity?.discountType == 0) String.format(
            "(%s%s)",
            AppUtils.formatPrice(data?.jobEntity?.discountValue),
            "%"
        ) else String.format("(%s%s)", currency, AppUtils.formatPrice(data?.jobEntity?.discountValue))
        (fragment.binding.recyclerView.adapter as InvoiceServiceAdapter).submitList(data?.jobProductList?.filterNotNull())
        (fragment.binding.recyclerView.adapter as InvoiceServiceAdapter).currencySymbol =
            app.extensions.Analytics.toCurrencySymbol(data?.currencyBean?.currency)
    }
}
