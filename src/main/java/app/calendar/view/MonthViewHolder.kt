/*
 * Holds one month's week holders, the optional header and footer binders, and the header and
 * footer views found by the adapter's ids.
 */
package app.calendar.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class MonthViewHolder(
    adapter: CalendarAdapter,
    rootLayout: ViewGroup,
    val weekHolders: List<WeekHolder>,
    var monthHeaderBinder: CalendarViewContainerFactory<BaseViewHolder>?,
    var monthFooterBinder: CalendarViewContainerFactory<BaseViewHolder>?,
) : RecyclerView.ViewHolder(rootLayout) {
    /**
     * Construction throws if the layout lacks either view.
     */
    val headerView: View = rootLayout.findViewById<View>(adapter.headerViewId)!!

    val footerView: View = rootLayout.findViewById<View>(adapter.footerViewId)!!

    var headerContainer: BaseViewHolder? = null

    var footerContainer: BaseViewHolder? = null
}
