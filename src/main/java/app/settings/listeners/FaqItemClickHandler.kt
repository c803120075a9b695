/*
 * Logs the support screen's list-tap analytics event, then opens the tapped FAQ's url through
 * AppUtils.openUrl; a null url is passed as an empty string.
 */
package app.settings.listeners

import app.adapter.FaqAdapter
import app.util2.AppUtils
import com.velrevo.model.FAQ

class FaqItemClickHandler(private val receiver: SupportFragment) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        app.extensions.Analytics.logEvent(SupportFragment.listItemTapEvent)
        val data = (receiver.binding.recyclerView.adapter as FaqAdapter)
            .getItem(position) as FAQ

        AppUtils.openUrl(receiver.requireContext(), data.url.orEmpty())
    }
}
