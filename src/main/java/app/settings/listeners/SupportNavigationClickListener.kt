package app.settings.listeners

import android.view.View
import field.service.schedule.management.software.dashboard.ui.HomeActivity

class SupportNavigationClickListener(
    private val fragment: SupportFragment,
) : View.OnClickListener {
    /**
     * The fragment must be attached to a HomeActivity, or the cast fails.
     */
    override fun onClick(view: View?) {
        (fragment.activity as HomeActivity?)!!.openNavigationDrawer();
    }

}
