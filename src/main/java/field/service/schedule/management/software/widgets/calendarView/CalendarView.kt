/*
 * Shows a scrolling calendar of pages in a RecyclerView, reading orientation, scroll mode, rows
 * per page, boundaries and day size from styled attributes once, at construction. setup builds a
 * CalendarAdapter from a MonthConfig, or swaps the config of the existing one, but the adapter is
 * attached only once a dayBinder is set; setting either binder later attaches it again and keeps
 * the first visible page. The scroll methods record the wanted page in pendingPosition, which
 * answers the find methods before any layout. Each settle and each programmatic scroll reports the
 * first visible month to monthScrollListener, but only when it differs from lastReportedMonth.
 */
package field.service.schedule.management.software.widgets.calendarView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.calendar.data.CalendarDay
import app.calendar.data.CalendarDayType
import app.calendar.data.CalendarMonth
import app.calendar.data.MonthConfig
import app.calendar.model.Size
import app.calendar.view.BaseViewHolder
import app.calendar.view.CalendarAdapter
import app.calendar.view.CalendarViewContainerFactory
import app.calendar.view.DayHolderFactory
import app.calendar.view.MonthViewHolder
import app.calendar.view.ViewConfig
import field.service.schedule.management.software.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A calendar of month pages (or of pages of a few weeks) laid out by a RecyclerView. The day and
 * month header layouts, the orientation, the scroll mode and the rows per page come from the
 * layout attributes; the cells are filled by dayBinder and monthHeaderBinder.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val viewConfig: ViewConfig
    private val horizontal: Boolean
    private val pagedScroll: Boolean
    private val maxRowCount: Int
    private val hasBoundaries: Boolean
    private val dayWidth: Int
    private val dayHeight: Int

    /**
     * Before setup the binder is only kept, and setup hands it to the adapter it creates;
     * afterwards it goes straight to the adapter, and reset attaches that adapter.
     */
    var dayBinder: DayHolderFactory<BaseViewHolder>? = null
        set(value) {
            field = value
            calendarAdapter?.dayBinder = value
            reset()
        }

    /**
     * Like dayBinder, except that reset still attaches nothing while dayBinder is null.
     */
    var monthHeaderBinder: CalendarViewContainerFactory<BaseViewHolder>? = null
        set(value) {
            field = value
            calendarAdapter?.monthHeaderBinder = value
            reset()
        }

    /** Called with the first visible page each time scrolling settles on another page. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var calendarAdapter: CalendarAdapter? = null
    /**
     * setup clears this, so the first month reported after a new range goes out even if it equals
     * the previous one.
     */
    private var lastReportedMonth: CalendarMonth? = null

    init {
        // The day layout defaults to view_calendar_day; the header and footer default to 0,
        // meaning none.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        viewConfig = ViewConfig(
            a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, R.layout.view_calendar_day),
            a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0),
            a.getResourceId(R.styleable.CalendarView_cv_monthFooterResource, 0),
            null,
        )
        // Orientation 0, the default, means horizontal; scroll mode 1, also the default, means
        // paged.
        horizontal = a.getInt(R.styleable.CalendarView_cv_orientation, 0) == 0
        pagedScroll = a.getInt(R.styleable.CalendarView_cv_scrollMode, 1) == 1
        maxRowCount = a.getInt(R.styleable.CalendarView_cv_maxRowCount, 6)
        hasBoundaries = a.getBoolean(R.styleable.CalendarView_cv_hasBoundaries, true)
        // 0, the default, leaves the day width to the fallbacks in daySize.
        dayWidth = a.getDimensionPixelSize(R.styleable.CalendarView_cv_dayWidth, 0)
        dayHeight = a.getDimensionPixelSize(R.styleable.CalendarView_cv_dayHeight, 0)
        a.recycle()
        // With no item animator, notifyItemChanged rebinds a page in place instead of cross-fading
        // it.
        itemAnimator = null
        layoutManager = LinearLayoutManager(context, if (horizontal) HORIZONTAL else VERTICAL, false)
        // Makes a fling settle on one whole page.
        if (pagedScroll) PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reporting only at idle means a fling reports once, where it stops, not once for
                // each page it passes.
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrollListener()
            }
        })
    }

    /**
     * The cast holds because init installs a LinearLayoutManager; setting a different layout
     * manager would make it throw.
     */
    private val linearLayoutManager get() = layoutManager as LinearLayoutManager

    /** Shows the months from startMonth to endMonth, each week starting on firstDayOfWeek. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val config = MonthConfig(startMonth, endMonth, firstDayOfWeek, maxRowCount, hasBoundaries)
        val current = calendarAdapter
        if (current != null) {
            // On a repeated setup the adapter is kept and only its config is replaced, so its
            // binders and day size stay as they were.
            current.monthHolder = config
            current.notifyDataSetChanged()
        } else {
            val created = CalendarAdapter(viewConfig, config)
            created.dayBinder = dayBinder
            created.monthHeaderBinder = monthHeaderBinder
            // The day size is computed once, when the adapter is created; a later resize or setup
            // does not recompute it.
            created.daySize = daySize()
            calendarAdapter = created
            // With no day binder there is nothing to fill the cells, so attaching waits for the
            // reset in the dayBinder setter.
            if (dayBinder != null) adapter = created
        }
        lastReportedMonth = null
        // Posted so the report runs after the next layout, when visible positions exist.
        post { notifyMonthScrollListener() }
    }

    /**
     * An explicit cv_dayWidth wins. Otherwise a continuous horizontal calendar without boundaries
     * gets a seventh of its inner width: 1080 px with 24 px padding on each side gives (1080 - 48)
     * / 7 = 147 px. Every other case gets width 0.
     */
    private fun daySize(): Size {
        if (dayWidth > 0) return Size(dayWidth, dayHeight)
        if (!hasBoundaries && horizontal && !pagedScroll) {
            // Before the first layout the view's width is 0, so the screen width is used instead.
            val width = (if (width > 0) width else resources.displayMetrics.widthPixels) - paddingLeft - paddingRight
            return Size(width / 7, dayHeight)
        }
        return Size(0, dayHeight)
    }

    // The pages are built for the binders they had, so a change of binder builds them again.
    private fun reset() {
        // Without an adapter, or with no day binder yet, there is nothing to attach.
        val current = calendarAdapter ?: return
        if (dayBinder == null) return
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        // Detaching and then reattaching the same adapter drops the current holders. It is also
        // what attaches the adapter the first time a day binder arrives after setup.
        adapter = null
        adapter = current
        // The position is NO_POSITION when nothing is laid out yet, and then the scroll is left as
        // it is.
        if (first != NO_POSITION) linearLayoutManager.scrollToPositionWithOffset(first, 0)
    }

    private fun notifyMonthScrollListener() {
        // Does nothing when no month can be found, and reports nothing when the month equals the
        // last one reported, such as after a short drag that stays on the same page.
        val month = findFirstVisibleMonth() ?: return
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        val months = calendarAdapter?.months ?: return null
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        // Before the first layout the position is NO_POSITION, so pendingPosition stands in;
        // getOrNull turns an out-of-range position into null.
        return months.getOrNull(if (position == NO_POSITION) firstPositionFromScroll() else position)
    }

    fun findLastVisibleMonth(): CalendarMonth? {
        val months = calendarAdapter?.months ?: return null
        val position = linearLayoutManager.findLastVisibleItemPosition()
        // Uses the same pendingPosition fallback, so before layout the first and last visible
        // month are the same.
        return months.getOrNull(if (position == NO_POSITION) firstPositionFromScroll() else position)
    }

    // Before the first layout there are no visible items; the page asked for last counts as visible.
    private var pendingPosition = 0

    private fun firstPositionFromScroll() = pendingPosition

    /** The first day whose cell is at least half in view. */
    fun findFirstVisibleDay(): CalendarDay? = visibleDays().firstOrNull()

    /** The last day whose cell is at least half in view. */
    fun findLastVisibleDay(): CalendarDay? = visibleDays().lastOrNull()

    /**
     * Walks the month holders currently attached. A hidden cell, or one with no part on screen, is
     * skipped; the others count when at least half their extent along the scroll axis shows. A 100
     * px wide cell in a horizontal calendar counts with 50 px in view, but not with 49.
     */
    private fun visibleDays(): List<CalendarDay> {
        val result = ArrayList<CalendarDay>()
        val rect = Rect()
        for (i in 0 until childCount) {
            // Children whose holder is not a MonthViewHolder are skipped.
            val holder = getChildViewHolder(getChildAt(i)) as? MonthViewHolder ?: continue
            for (week in holder.weekHolders) {
                for (dayHolder in week.dayHolders) {
                    val day = dayHolder.day ?: continue
                    val view = dayHolder.dateView
                    if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(rect)) continue
                    val visible = if (horizontal) rect.width() * 2 >= view.width else rect.height() * 2 >= view.height
                    if (visible) result.add(day)
                }
            }
        }
        // Child order follows layout rather than dates, so sorting by date makes firstOrNull and
        // lastOrNull the earliest and latest day.
        return result.sortedBy { it.date }
    }

    fun scrollToMonth(month: YearMonth) {
        // A month outside the range given to setup is ignored.
        val months = calendarAdapter?.months ?: return
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position == -1) return
        // Recorded so the find methods give the target page before the scroll is laid out.
        pendingPosition = position
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
        // A programmatic scroll does not pass through SCROLL_STATE_IDLE, so the listener is
        // notified here, after the next layout.
        post { notifyMonthScrollListener() }
    }

    /** Scrolls to the page holding the day; in a continuous horizontal calendar the day comes first. */
    @JvmOverloads
    fun scrollToDate(date: LocalDate, owner: CalendarDayType = CalendarDayType.THIS_MONTH) {
        val current = calendarAdapter ?: return
        val day = CalendarDay(date, owner)
        // positionsOf can list several pages; the first one is used, and a day in no page is
        // ignored.
        val position = current.positionsOf(day).firstOrNull() ?: return
        pendingPosition = position
        var offset = 0
        // In a continuous horizontal calendar the page is shifted left by the day's column times
        // the day width. Column 3 with 147 px days gives an offset of -441, putting that day at
        // the leading edge; a day width of 0 leaves the offset at 0.
        if (!pagedScroll && horizontal) {
            val column = current.months[position].days.first { it.contains(day) }.indexOf(day)
            offset = -column * current.daySize.width
        }
        linearLayoutManager.scrollToPositionWithOffset(position, offset)
        post { notifyMonthScrollListener() }
    }

    /** Binds the day's cell again, in each page that shows it. */
    @JvmOverloads
    fun notifyDateChanged(date: LocalDate, owner: CalendarDayType = CalendarDayType.THIS_MONTH) {
        notifyDayChanged(CalendarDay(date, owner))
    }

    fun notifyDayChanged(day: CalendarDay) {
        val current = calendarAdapter ?: return
        // Each page that lists the day gets a change notice, with the day as its payload.
        current.positionsOf(day).forEach { current.notifyItemChanged(it, day) }
    }

    fun notifyMonthChanged(month: YearMonth) {
        val current = calendarAdapter ?: return
        // Every page whose month matches is notified.
        current.months.forEachIndexed { index, it -> if (it.yearMonth == month) current.notifyItemChanged(index) }
    }

    fun notifyCalendarChanged() {
        // Before setup there is no adapter, and nothing happens.
        calendarAdapter?.notifyDataSetChanged()
    }
}
