/*
 * Backs a time-picker dialog for one job status entry. The step and AM/PM callbacks adjust hour,
 * minute and AM/PM counters held in the binding, and onDoneClick turns them into a timestamp on
 * the date taken from calendar. Before saving, the time is checked against neighbouring status
 * entries in the activity's view model, picked by the status being edited. A violation shows a red
 * shaking message in statLabelB and leaves the dialog open, and any counter change hides it again.
 * On success the picker closes, the history at position gets the new timestamp, its row is redrawn
 * and a confirmation dialog appears.
 */
package app.job.callbacks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import field.service.schedule.management.software.presenter.ItemPresenter
import app.extensions.debug
import app.ui.binding.IconStatsBinding
import app.util.CommonUtils
import app.util2.DateUtils
import com.velrevo.model.StatusJobHistories
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobFeedActivity
import java.util.Calendar

/**
 * Constructor values are fixed per dialog: jobHistories selects which checks run, calendar
 * supplies only year, month and day, dialog is the picker closed on success, and position indexes
 * both viewModel.histories and the list adapter.
 */
class TimeUpdateHandler(
        private val binding: IconStatsBinding,
        private val is24Hour: Boolean,
        private val calendar: Calendar,
        private val jobHistories: StatusJobHistories,
        private val activity: JobFeedActivity,
        private val dialog: AlertDialog,
        private val position: Int
    ) : ItemPresenter {
        /**
         * Unit 0 steps the hour in statCountA, any other unit the minute in statCountB; a null
         * counter counts as 0. Hiding statLabelB clears an earlier validation error.
         */
        override fun onStepUp(unit: Int) {
            binding.statLabelB.visibility = View.GONE
            if (unit == 0) {
                // With is24Hour true the hour runs 1 to 12: e.g. 11 becomes 12, then 12 fails this
                // test and the next branch sets 1.
                if ((binding.statCountA ?: 0) < 12 && is24Hour) {
                    binding.setStatCountA((binding.statCountA ?: 0) + 1)
                } else if ((binding.statCountA ?: 0) >= 23 || is24Hour) {
                    binding.setStatCountA(if (is24Hour) 1 else 0)
                } else {
                    binding.setStatCountA((binding.statCountA ?: 0) + 1)
                }
            } else {
                // Minutes wrap from 59 back to 0.
                if ((binding.statCountB ?: 0) < 59) {
                    binding.setStatCountB((binding.statCountB ?: 0) + 1)
                } else {
                    binding.setStatCountB(0)
                }
            }
        }

        /**
         * Mirrors onStepUp: with is24Hour true 1 steps down to 12, with it false 0 steps down to
         * 23, and minutes step from 0 to 59.
         */
        override fun onStepDown(unit: Int) {
            binding.statLabelB.visibility = View.GONE
            if (unit == 0) {
                binding.setStatCountA(if ((binding.statCountA ?: 0) > 1 && is24Hour) {
                    (binding.statCountA ?: 0) - 1
                } else if ((binding.statCountA ?: 0) > 0 && !is24Hour) {
                    (binding.statCountA ?: 0) - 1
                } else {
                    if (is24Hour) 12 else 23
                })
            } else {
                binding.setStatCountB(if ((binding.statCountB ?: 0) > 0) (binding.statCountB ?: 0) - 1 else 59)
            }
        }

        /**
         * Stores the AM/PM value in statCountC; onDoneClick writes it to Calendar.AM_PM only when
         * is24Hour is true, where Calendar uses 0 for AM and 1 for PM.
         */
        override fun onAmPmClick(value: Int) {
            binding.statLabelB.visibility = View.GONE
            binding.setStatCountC(value)
        }

        /**
         * Starts from the current instant, so seconds and milliseconds keep present values while
         * hour, minute and date are overwritten. statCountA and statCountB must be non-null here,
         * and statCountC too when is24Hour is true, or the !! reads throw.
         */
        override fun onDoneClick() {
            val c: Calendar = Calendar.getInstance()
            if (is24Hour) {
                // Calendar.HOUR takes 0 to 11, so counter value 12 becomes 0: 12 with AM gives
                // midnight, 12 with PM gives noon.
                if (binding.statCountA != 12) {
                    c[Calendar.HOUR] = binding.statCountA!!
                } else {
                    c[Calendar.HOUR] = 0
                }
                c[Calendar.MINUTE] = binding.statCountB!!
                c[Calendar.AM_PM] = binding.statCountC!!
                // The date comes from the calendar passed in, not from today.
                c[Calendar.YEAR] = calendar[Calendar.YEAR]
                c[Calendar.MONTH] = calendar[Calendar.MONTH]
                c[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
            } else {
                val year: Int = calendar[Calendar.YEAR]
                val Month: Int = calendar[Calendar.MONTH]
                val Day: Int = calendar[Calendar.DAY_OF_MONTH]
                // Indexed assignment calls Calendar.set(year, month, date, hourOfDay, minute), so
                // the 0 to 23 counter is the hour of day directly; e.g. 14 and 30 give 14:30 on
                // the calendar's date.
                c[year, Month, Day, binding.statCountA!!] = binding.statCountB!!
            }

            // Each case bounds the new time by neighbouring entries; a bound whose entry or
            // timestamp is missing is skipped, and statuses not listed are saved unchecked.
            when (jobHistories.status) {
                "on_the_way_at" -> {
                    // Lower bound: for individual accounts the latest entry whose status contains
                    // cancelled_at, ignoring case, else the first created_at; for other accounts
                    // the later of the last scheduled_at and last changed_at in filteredHistories.
                    val defaultStatus: StatusJobHistories? =
                        if (activity.viewModel.loadUser()?.accountType == "individual") {
                            activity.viewModel.filteredHistories.findLast { it.status?.contains("cancelled_at", ignoreCase = true) == true }
                                ?: activity.viewModel.filteredHistories.firstOrNull { it.status == "created_at" }
                        } else {
                            val in1 = activity.viewModel.filteredHistories.findLast { it.status == "scheduled_at" }
                            val indexOf1 = activity.viewModel.filteredHistories.indexOfFirst { it == in1 }
                            val in2 = activity.viewModel.filteredHistories.findLast { it.status == "changed_at" }
                            // indexOfFirst gives -1 for an absent entry, so maxOf picks whichever
                            // was found later; e.g. scheduled_at at index 2 and changed_at at 5
                            // selects index 5. If neither exists, the fallback lookup is null too
                            // and no lower bound applies.
                            val selectPos = maxOf(indexOf1, activity.viewModel.filteredHistories.indexOfFirst { it == in2 })
                            if (selectPos != -1) activity.viewModel.filteredHistories[selectPos] else activity.viewModel.filteredHistories.findLast { it.status == "scheduled_at" }
                        }

                    // The upper bound comes from the full histories list, not filteredHistories.
                    val statusHistory1 =
                        activity.viewModel.histories.firstOrNull { "staff_reached_at" == it.status }

                    // Comparisons are strict, so a time equal to either bound passes.
                    if ((defaultStatus?.timestamp != null && c.timeInMillis < (defaultStatus.timestamp ?: 0)) || (statusHistory1?.timestamp != null && c.timeInMillis > (statusHistory1.timestamp ?: 0))) {

                        val animShake: Animation =
                            AnimationUtils.loadAnimation(activity, R.anim.shake)
                        binding.statLabelB.visibility = View.VISIBLE

                        binding.statLabelB.text = activity.getString(R.string.msg_on_way_time_less)
                        binding.statLabelB.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorRed56
                            )
                        )
                        binding.statLabelB.startAnimation(animShake)
                        // Returning keeps the picker open and stores nothing, so the user can
                        // adjust and press Done again.
                        return
                    }
                }
                "staff_reached_at" -> {
                    // The time must not precede on_the_way_at nor follow service_started_at; each
                    // side has its own message.
                    val statusHistory =
                        activity.viewModel.histories.firstOrNull { "on_the_way_at" == it.status }
                    val statusHistory1 =
                        activity.viewModel.histories.firstOrNull { "service_started_at" == it.status }

                    if ((statusHistory?.timestamp != null && c.timeInMillis < (statusHistory.timestamp
                            ?: 0)) || (statusHistory1?.timestamp != null && c.timeInMillis > (statusHistory1.timestamp
                            ?: 0))
                    ) {
                        val animShake: Animation
                        // The lower bound is tested first, so if both failed only the
                        // msg_reach_time message would show.
                        if (statusHistory?.timestamp != null && c.timeInMillis < (statusHistory.timestamp
                                ?: 0)
                        ) {
                            animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                            binding.statLabelB.visibility = View.VISIBLE

                            binding.statLabelB.text = activity.getString(R.string.msg_reach_time)
                            binding.statLabelB.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.colorRed56
                                )
                            )
                            binding.statLabelB.startAnimation(animShake)
                            return
                        }
                        if (statusHistory1?.timestamp != null && c.timeInMillis > (statusHistory1.timestamp
                                ?: 0)
                        ) {
                            animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                            binding.statLabelB.visibility = View.VISIBLE

                            binding.statLabelB.text = activity.getString(R.string.msg_reach_invalid)
                            binding.statLabelB.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.colorRed56
                                )
                            )
                            binding.statLabelB.startAnimation(animShake)
                            return
                        }
                    }
                }
                "service_started_at" -> {
                    // When onSiteAssessment is true, the lower bound follows the on_the_way_at
                    // account rule, except other accounts use only the last scheduled_at;
                    // otherwise it is the first staff_reached_at.
                    val statusHistory =
                        if ((activity.viewModel.job?.jobEntity?.onSiteAssessment == true)) {
                            if (activity.viewModel.loadUser()?.accountType == "individual") {
                                activity.viewModel.filteredHistories.findLast { it.status?.contains("cancelled_at", ignoreCase = true) == true }
                                    ?: activity.viewModel.filteredHistories.firstOrNull { it.status == "created_at" }
                            } else {
                                activity.viewModel.filteredHistories.findLast { it.status == "scheduled_at" }
                            }
                        } else {
                            activity.viewModel.histories.firstOrNull { it.status == "staff_reached_at" }
                        }


                    // Upper bounds are the first task_ended_at and the current clock time, so a
                    // start cannot be set in the future.
                    val endStatusHistory =
                        activity.viewModel.histories.firstOrNull { "task_ended_at" == it.status }

                    if ((statusHistory?.timestamp != null && c.timeInMillis < (statusHistory.timestamp
                            ?: 0)) || (endStatusHistory?.timestamp != null && c.timeInMillis > (endStatusHistory.timestamp
                            ?: 0)) || c.timeInMillis > System.currentTimeMillis()
                    ) {
                        val animShake: Animation
                        // Checked in the order lower bound, task end, current time; the first one
                        // violated picks the message and ends the method.
                        if (statusHistory?.timestamp != null && c.timeInMillis < (statusHistory.timestamp
                                ?: 0)
                        ) {
                            animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                            binding.statLabelB.visibility = View.VISIBLE
                            // The wording depends on whether the lower bound came from the
                            // assessment rule or from staff_reached_at.
                            binding.statLabelB.text = if ((activity.viewModel.job?.jobEntity?.onSiteAssessment == true)) {
                                activity.getString(R.string.msg_job_start_time_invalid)
                            } else {
                                activity.getString(R.string.msg_job_start_time)
                            }

                            binding.statLabelB.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.colorRed56
                                )
                            )
                            binding.statLabelB.startAnimation(animShake)
                            return
                        }
                        if (endStatusHistory?.timestamp != null && c.timeInMillis > (endStatusHistory.timestamp
                                ?: 0)
                        ) {
                            animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                            binding.statLabelB.visibility = View.VISIBLE

                            binding.statLabelB.text =
                                activity.getString(R.string.msg_job_start_time_less_finish)
                            binding.statLabelB.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.colorRed56
                                )
                            )
                            binding.statLabelB.startAnimation(animShake)
                            return
                        }
                        if (c.timeInMillis > System.currentTimeMillis()) {
                            animShake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                            binding.statLabelB.visibility = View.VISIBLE

                            binding.statLabelB.text =
                                activity.getString(R.string.msg_job_start_time_less_current)
                            binding.statLabelB.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.colorRed56
                                )
                            )
                            binding.statLabelB.startAnimation(animShake)
                            return
                        }
                    }
                }
            }

            // Reached only when every check for the status passed; closes the picker before
            // saving.
            dialog.dismiss()
            val timeString =
                "==> timeString ${DateUtils.format(c.timeInMillis, DateUtils.TIME_FORMAT)} timeInMillis=${c.timeInMillis}"
            timeString.debug
            // position must be a valid index into viewModel.histories; the same position is then
            // redrawn through the list adapter so the row shows the new time.
            activity.viewModel.histories[position].timestamp = c.timeInMillis
            activity.binding.listView.adapter?.notifyItemChanged(position)
            // This local dialog shadows the constructor field; it is a separate confirmation shown
            // centred over a transparent background.
            val dialog = AlertDialog.Builder(activity, R.style.Dialog).create()
            val contentView: View =
                LinearLayout.inflate(activity, R.layout.dialog_time_update_successfully, null)
            dialog.setView(contentView)
            dialog.window?.setWindowAnimations(R.style.DialogAnimation)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.show()
        }
    }
