/*
 * Gives one RecyclerView item per page of MonthConfig.months and builds each page's views in code:
 * a header FrameLayout, a fixed number of week rows with seven day views each, and a footer.
 * dayBinder and daySize are read when holders are created, so they must be set before the first
 * onCreateViewHolder. A full bind fills the header, the footer and the day cells, and hides week
 * rows the page does not use. A bind with payloads only rebinds day cells equal to a payload day.
 * positionsOf finds the pages to notify with such a payload.
 */
package app.calendar.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarMonth
import app.calendar.data.MonthConfig
import app.calendar.model.Size

/**
 * One item per calendar page: the month header, its week rows of day cells, and the footer.
 */
class CalendarAdapter(
    private val viewConfig: ViewConfig,
    var monthHolder: MonthConfig,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ids are made once per adapter and given to the header and footer container of every
     * page.
     */
    val headerViewId = View.generateViewId()

    val footerViewId = View.generateViewId()

    var dayBinder: DayHolderFactory<BaseViewHolder>? = null

    var monthHeaderBinder: CalendarViewContainerFactory<BaseViewHolder>? = null

    var monthFooterBinder: CalendarViewContainerFactory<BaseViewHolder>? = null

    /**
     * A width of 0 makes the day views share each row equally by weight. A positive width fixes
     * each cell and makes the page seven cells wide, so 48 px gives a 336 px page.
     */
    var daySize: Size = Size(0, 0)

    val months: List<CalendarMonth> get() = monthHolder.months

    override fun getItemCount(): Int = months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = RecyclerView.LayoutParams(
            if (daySize.width > 0) daySize.width * 7 else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        val header = FrameLayout(context)
        header.id = headerViewId
        if (viewConfig.monthHeaderRes != 0) inflater.inflate(viewConfig.monthHeaderRes, header, true)
        root.addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // dayBinder!! throws if no day binder was set before the first holder is created.
        val config = DayConfig(daySize, viewConfig.dayViewRes, dayBinder!!)
        // Every holder gets as many week rows as the longest page, for example 6 when any page
        // spans six weeks. This lets one holder show any page; shorter pages hide the extra rows
        // when bound.
        val rows = months.maxOf { it.days.size }
        val weekHolders = (0 until rows).map {
            val week = WeekHolder((0 until 7).map { DayViewHolder(config) })
            val weekLayout = LinearLayout(context)
            weekLayout.orientation = LinearLayout.HORIZONTAL
            for (dayHolder in week.dayHolders) {
                val dayView = inflater.inflate(viewConfig.dayViewRes, weekLayout, false)
                // The height is fixed only when daySize gives both a width and a height. Otherwise
                // cells wrap their content.
                val params = if (daySize.width > 0) {
                    LinearLayout.LayoutParams(daySize.width, if (daySize.height > 0) daySize.height else ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                }
                weekLayout.addView(dayView, params)
                dayHolder.dateView = dayView
            }
            week.weekLayout = weekLayout
            root.addView(weekLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            week
        }

        val footer = FrameLayout(context)
        footer.id = footerViewId
        if (viewConfig.monthFooterRes != 0) inflater.inflate(viewConfig.monthFooterRes, footer, true)
        root.addView(footer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        return MonthViewHolder(this, root, weekHolders, monthHeaderBinder, monthFooterBinder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // An empty payload list means a full bind. The base class passes it on to the two-argument
        // onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        holder as MonthViewHolder
        // Every payload is compared with every bound day. Because CalendarDay is a data class, a
        // match needs both the same date and the same owner.
        for (payload in payloads) {
            holder.weekHolders.forEach { week ->
                // The holder keeps the page's own day, which carries the counts set on it.
                week.dayHolders.forEach { if (it.day != null && it.day == payload) it.bind(it.day) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MonthViewHolder
        val month = months[position]
        val header = holder.monthHeaderBinder
        if (header != null && viewConfig.monthHeaderRes != 0) {
            // The header container is created on the holder's first bind and reused for every
            // later page that holder shows.
            val container = holder.headerContainer ?: header.createViewHolder(holder.headerView).also { holder.headerContainer = it }
            header.bindMonth(container, month)
        }
        val footer = holder.monthFooterBinder
        if (footer != null && viewConfig.monthFooterRes != 0) {
            val container = holder.footerContainer ?: footer.createViewHolder(holder.footerView).also { holder.footerContainer = it }
            footer.bindMonth(container, month)
        }
        holder.weekHolders.forEachIndexed { index, week ->
            val days = month.days.getOrNull(index)
            week.weekLayout?.visibility = if (days == null) View.GONE else View.VISIBLE
            week.dayHolders.forEachIndexed { i, dayHolder -> dayHolder.bind(days?.getOrNull(i)) }
        }
    }

    /** Positions of the pages that hold the given day. */
    fun positionsOf(day: CalendarDay): List<Int> =
        months.indices.filter { months[it].days.any { week -> week.contains(day) } }
}
