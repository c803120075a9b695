/*
 * Rewrites the payment status label with the current page's currency code whenever the dashboard
 * pager changes page.
 */
package app.dashboard.listeners

import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.R

class PaymentStatusPageListener(private val owner: DashboardFragment) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // The page position indexes the view model's service list. If no list is loaded or the
        // currency code is null, an empty string fills the label.
        owner.binding.textNine.text = owner.getString(
            R.string.lbl_payment_status, owner.viewModel.getServiceList.value?.get(position)?.currencyCode.orEmpty()
        )
    }
}
