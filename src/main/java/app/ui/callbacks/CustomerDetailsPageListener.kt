/*
 * Hides the customer details floating action button while the selected tab is a property list
 * fragment, and shows it on every other tab.
 */
package app.ui.callbacks

import androidx.viewpager.widget.ViewPager
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity

class CustomerDetailsPageListener(
    private val adapter: TabPagerAdapter,
    private val activity: CustomerDetailsActivity
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (adapter.getItem(position) is PropertyListFragment) activity
            .binding.fab.hide()
        else activity.binding.fab.show()
    }
}
