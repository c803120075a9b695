/*
 * On every page change, logs the tab analytics event, sets the create button's label (one text for
 * page 0, another for all other pages) and marks fragment.hasLoaded when the current page is a
 * FieldStaffFragment.
 */
package app.staff.listeners

import field.service.schedule.management.software.R
import app.ui.adapters.TabPagerAdapter
import androidx.viewpager.widget.ViewPager

class TabPageChangeListener(
    private val fragment: StaffFragment
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        app.extensions.Analytics.logEvent(StaffFragment.tabEventTap.value)
        fragment.binding.button.text =
            fragment.getString(if (position == 0) R.string.btn_admin_create_staff else R.string.btn_field_create_staff)
        // This checks the pager's currentItem rather than position. hasLoaded only ever changes
        // from false to true here and is never reset.
        if ((fragment.binding.viewPager.adapter as TabPagerAdapter).getItem(fragment.binding.viewPager.currentItem) is FieldStaffFragment) {
            if (!fragment.hasLoaded) {
                fragment.hasLoaded = true
            }
        }
    }
}
