/*
 * Lays out the timeline's job markers for the shown day, one column per team member, and runs as a
 * Runnable against its TimelineCalendarFragment. The jobs are sorted first. A first pass turns
 * each job's start and end into a minute range on the shown day and files it in the fragment's
 * cachedEvents under every team member on the job. A second pass inflates one marker per job and
 * member, colors it by status, and sizes and offsets it in the member's column from the overlaps
 * in that cache, so the first pass must be complete before the second starts.
 */
package app.calendar.controller

import android.graphics.drawable.GradientDrawable
import android.util.Range
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.staff.model.WeeklyEventRange
import app.util2.AppUtils
import app.util2.DateUtils
import app.extensions.Analytics
import app.extensions.toEpochMillis
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import org.joda.time.DateTime
import java.time.LocalDate
import java.util.ArrayList
import java.util.HashSet
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Used as the end of the shown day for a job that starts on that day but ends on a later one.
 */
private const val MINUTES_IN_DAY = 1440

internal class WeekEventsPopulator(
    private val fragment: TimelineCalendarFragment,
    private val fragmentViews: List<JobWithCustomerModel>
) : Runnable {

    override fun run() {
        fragment.binding.relativeOne.invalidate()
        // sortedWith is stable, so the last comparator sets the main order, ties keep the
        // JobStartTimeComparator order, and remaining ties keep ascending id.
        val items
                : List<JobWithCustomerModel> =
            fragmentViews.sortedWith(JobStartComparator())
                .sortedWith(JobStartTimeComparator<JobWithCustomerModel>())
                .sortedWith(ReverseJobTimeComparator<JobWithCustomerModel>())
        // Leaves before any view is cleared or rebuilt if the fragment is not visible.
        if (!fragment.isVisible) return
        val currentDate: LocalDate? = fragment.viewModel.dateRange.value?.date
        // Stays null when the view model has no date range. getStartTime and getEndTime
        // dereference it with !! for jobs whose start and end format differently, so such jobs
        // need a selected date.
        val currentDateTime = currentDate?.let { DateUtils.toDateTime(it.toEpochMillis()) }
        // The cache is rebuilt on every run so that overlap counts only see the jobs passed in
        // this time.
        fragment.cachedEvents.clear()
        fragment.binding.linearFour.removeAllViews()
        val inflatedAllDayView =
            fragment.inflater.inflate(R.layout.all_day_events_holder_line, null, false) as RelativeLayout
        fragment.binding.linearFour.addView(inflatedAllDayView)
        fragment.rowViews.add(inflatedAllDayView)
        // Example: an hourHeight of 120 gives 2 pixels per minute, so a marker starting at minute
        // 540 is placed at y = 1080.
        val pixelsPerMinute = fragment.hourHeight / 60
        val tenDpInPixels = AppUtils.dpToPx(fragment.requireContext(), 10)
        // The display density rounded to whole pixels serves as the gap between side-by-side
        // markers.
        val horizontalGap = fragment.resources.displayMetrics.density.roundToInt()
        fragment.dayColumns.forEach { dayColumn ->
            dayColumn.removeAllViews()
            dayColumn.invalidate()
        }
        items.forEach { event ->
            val startDateTime = event.jobEntity.prefferedTime?.let { DateUtils.toDateTime(it) }
            val endJobDateTime = event.jobEntity.jobEndTime?.let { DateUtils.toDateTime(it) }
            // Jobs without both a start and an end time are skipped here and again in the second
            // pass.
            if (startDateTime == null || endJobDateTime == null) return@forEach
            val start = getStartTime(
                startDateTime,
                endJobDateTime,
                currentDateTime
            )
            val end = getEndTime(
                startDateTime,
                endJobDateTime,
                currentDateTime,
                start
            )
            // The upper bound is the start plus the duration, clamped so a negative duration gives
            // an empty range. Example: start 540 with duration 60 gives Range(540, 600).
            val range =
                Range(start, max(start, start + end))
            // Every job that has both times must carry an id here, because the !! throws
            // otherwise.
            val weeklyEventRange = WeeklyEventRange(event.jobEntity.id!!, range)
            // The set drops repeated member ids, so a job is cached once per member.
            val ids = HashSet<Int>()
            event.teamMemberIds?.let { ids.addAll(it) }
            ids.forEach {
                if (!fragment.cachedEvents.containsKey(it)) {
                    fragment.cachedEvents[it] = ArrayList()
                }
                fragment.cachedEvents[it]?.add(weeklyEventRange)
            }
        }

        items.forEach { event ->
            val startJobDateTime = event.jobEntity.prefferedTime?.let { DateUtils.toDateTime(it) } ?: return@forEach
            val endJobDateTime = event.jobEntity.jobEndTime?.let { DateUtils.toDateTime(it) } ?: return@forEach
            val ids = HashSet<Int>()
            event.teamMemberIds?.let { ids.addAll(it) }
            // A job with no team members is cached nowhere and gets no marker.
            if (ids.isEmpty()) return@forEach
            val start = getStartTime(startJobDateTime, endJobDateTime, currentDateTime)
            val end = getEndTime(startJobDateTime, endJobDateTime, currentDateTime, start)
            val range = Range(start, max(start, start + end))
            ids.forEach { memberId ->
                // Overlaps met after this job itself no longer push its marker to the right
                var isCurrentJobFound = false
                // Folds over this member's cached ranges into a pair. The first value counts the
                // ranges that overlap this job, including the job itself. The second counts the
                // overlapping ranges listed before this job, and it becomes the marker's slot.
                // Example: with A 540-600, B 570-630 and C 580-620 cached in that order, B gets
                // (3, 1), so it is one third wide in the middle slot. The test is strict, so
                // ranges that only touch, such as 540-600 and 600-660, do not overlap. A
                // zero-length range does not overlap itself, which can leave the count at 0.
                val rangeDetail: Pair<Int, Int> =
                    fragment.cachedEvents[memberId]?.let {
                        return@let it.foldIndexed(
                            0 to 0
                        ) { _: Int, items, item: WeeklyEventRange ->
                            val lower = item.range.lower
                            val upper = item.range.upper
                            var overlappingEvents: Int = items.first
                            var lowerRange: Int = items.second
                            if (upper > range.lower && lower < range.upper || range.upper > lower && range.lower < upper) {
                                overlappingEvents += 1
                                val itemId = item.id
                                val jobId = event.jobEntity.id
                                if (jobId != null && itemId == jobId) isCurrentJobFound = true
                                if (!isCurrentJobFound) lowerRange += 1
                            }
                            return@foldIndexed overlappingEvents to lowerRange
                        }
                    } ?: (0 to 0)

                var lowerRange = rangeDetail.second
                val totalEventsconflict = rangeDetail.first
                var job_item: RelativeLayout? = null
                // The member's column is the one whose tag equals the member id. If no column
                // matches, the marker is never attached. Because it was inflated with a null root,
                // its layoutParams stay null and the sizing block is skipped.
                for (dayColumn in fragment.dayColumns) {
                    if (dayColumn.tag == memberId) {
                        job_item = dayColumn
                        break
                    }
                }
                val binding =
                    fragment.inflater.inflate(R.layout.week_event_marker, null, false)
                val jobMarkers = binding.background as GradientDrawable
                val status = event.jobEntity.status
                // Status picks the fill and the text color: 2 to 5 are active with white text, 6
                // is complete, 7 is red with white text, 8 is declined, and any other value, null
                // included, is pending.
                val textColor = if (status in 2..5) {
                    jobMarkers.setColor(ContextCompat.getColor(binding.context, R.color.colorActiveJob))
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite)
                } else if (status == 6) {
                    jobMarkers.setColor(
                        ContextCompat.getColor(
                            binding.context,
                            R.color.colorCompleteJob
                        )
                    )
                    ContextCompat.getColor(fragment.requireContext(), R.color.textColor25)
                } else if (status == 7) {
                    jobMarkers.setColor(ContextCompat.getColor(binding.context, R.color.colorRed60))
                    ContextCompat.getColor(fragment.requireContext(), R.color.colorWhite)
                } else if (status == 8) {
                    jobMarkers.setColor(ContextCompat.getColor(binding.context, R.color.colorDeclineJob))
                    ContextCompat.getColor(fragment.requireContext(), R.color.textColor25)
                } else {
                    jobMarkers.setColor(
                        ContextCompat.getColor(
                            binding.context,
                            R.color.colorPendingJob
                        )
                    )
                    ContextCompat.getColor(fragment.requireContext(), R.color.textColor25)
                }

                val tvCustomerName = binding.findViewById<AppCompatTextView>(R.id.tvCustomerName)
                val ivPriority = binding.findViewById<AppCompatImageView>(R.id.ivPriority)
                val tvCategory = binding.findViewById<AppCompatTextView>(R.id.tvCategory)
                val tvJobInstruction =
                    binding.findViewById<AppCompatTextView>(R.id.tvJobInstruction)
                val tvJobAddress = binding.findViewById<AppCompatTextView>(R.id.tvJobAddress)
                tvCustomerName.setTextColor(textColor)
                tvCategory.setTextColor(textColor)
                tvJobInstruction.setTextColor(textColor)
                tvJobAddress.setTextColor(textColor)
                tvCustomerName.text = event.customerEntity?.name
                tvCategory.text = event.jobEntity.categoryName
                tvJobInstruction.text = event.jobEntity.jobInstructions
                tvJobAddress.text = app.extensions.Analytics.buildAddressText(StringBuilder(), event.propertyEntity?.propertyBean)
                binding.contentDescription = tvCustomerName.text
                // The priority icon shows only when the customer's job setting has a non-blank
                // priority. Any priority value other than "High" or "Medium", null included, shows
                // the low icon.
                if (fragment.viewModel.customerSetting?.jobSetting?.priority.isNullOrBlank()) {
                    ivPriority.visibility = View.GONE
                } else {
                    ivPriority.visibility = View.VISIBLE
                    ivPriority.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            when (event.jobEntity.priority) {
                                "High" -> R.drawable.icn_priority_high
                                "Medium" -> R.drawable.icn_priority_medium
                                else -> R.drawable.icn_priority_low
                            }
                        )
                    )
                }

                // Adding the view first lets the column supply the layout params that are read
                // just below.
                job_item?.addView(binding)
                binding.y = start * pixelsPerMinute.toFloat()
                binding.layoutParams?.let { lp ->
                    val params = lp as RelativeLayout.LayoutParams
                    // Example: a 301 px column with 3 overlapping jobs gives markers 100 px wide.
                    // Slot 1 then sits at x = 100 plus the gap, and loses one gap on each side
                    // because it is neither first nor last.
                    val dayColumnWidth = job_item?.let { it.width - 1 } ?: 0
                    params.width = dayColumnWidth / max(totalEventsconflict, 1)
                    if (totalEventsconflict > 1) {
                        binding.x = lowerRange * params.width.toFloat()
                        if (lowerRange != 0) {
                            binding.x = binding.x + horizontalGap
                        }
                        params.width -= horizontalGap
                        if (lowerRange + 1 != totalEventsconflict && lowerRange != 0) {
                            params.width -= horizontalGap
                        }
                    }
                    // A job with equal start and end timestamps gets a fixed 10dp height.
                    // Otherwise the height is the duration in pixels minus 2dp, which leaves space
                    // between stacked markers.
                    val minHeight = if (event.jobEntity.prefferedTime == event.jobEntity.jobEndTime) {
                        tenDpInPixels
                    } else {
                        (end * pixelsPerMinute).toInt() - binding.resources.getDimensionPixelSize(
                            R.dimen.dimen_2dp
                        )
                    }
                    params.height = minHeight
                }
                binding.setOnClickListener(OpenJobVisitClickListener(binding, event, fragment))
            }

        }
        // Hands relativeTwo and a PostLayoutUpdate for the fragment to Analytics.afterLayout, then
        // redraws the current-time line.
        Analytics.afterLayout(fragment.binding.relativeTwo,
            PostLayoutUpdate(
                fragment
            )
        )
        fragment.updateCurrentTimeLine()
    }

    // Duration in minutes on the shown day, measured from the start minute given
    private fun getEndTime(
        jobStartTime: DateTime,
        jobEndTime: DateTime,
        currentDateTime: DateTime?,
        startTime: Int
    ): Int {
        // When DateUtils.format differs for the job's start and end: if the shown day's format
        // differs from the start's, the duration runs up to the end's minute of day; otherwise it
        // runs to midnight. Example: a job from 22:00 to 02:00 the next day gives 1440 - 1320 =
        // 120 on its first day, and 120 - 0 = 120 on the next day.
        return if (DateUtils.format(jobStartTime) != DateUtils.format(jobEndTime)) {
            return if (DateUtils.format(jobStartTime) != DateUtils.format(currentDateTime!!)) jobEndTime.minuteOfDay - startTime else MINUTES_IN_DAY - startTime
        } else jobEndTime.minuteOfDay - startTime
    }

    // Minute of day at which the marker starts; a multi-day job not starting on the shown day starts at 0
    private fun getStartTime(
        jobStartTime: DateTime,
        jobEndTime: DateTime,
        currentDateTime: DateTime?
    ): Int {
        // Uses the same formatted comparisons as getEndTime, so both always agree on which day
        // case applies.
        return if (DateUtils.format(jobStartTime) != DateUtils.format(jobEndTime)) if (DateUtils.format(
                jobStartTime
            ) != DateUtils.format(currentDateTime!!)
        ) {
            0
        } else {
            jobStartTime.minuteOfDay
        } else jobStartTime.minuteOfDay
    }

}
