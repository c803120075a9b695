/*
 * Lists visits under header rows. An entry without a job is drawn as a coloured header, with an
 * optional no-data message. An entry with a job is drawn as a row with date, time range, priority
 * icon and team member images. Both kinds share one layout and switch between two containers by
 * visibility. The list is fixed at construction, the priority setting is read once from shared
 * preferences, and team member taps go to callback.
 */
package app.ui.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.job.model.VisitBean
import app.ui.binding.ItemVisitListBinding
import app.util2.DateUtils
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.R

private const val LIST_ACTION_OPEN = 0
private const val LIST_ACTION_SCHEDULE = 1

/** Runs [action] unless this view was tapped less than half a second ago. */
private var lastNestedClick = 0L

/**
 * lastNestedClick is one file-level variable, not one per view, so a tap on any view using this
 * extension is dropped within 500 ms of an accepted tap on any other. Example: after a tap
 * accepted at 10,000 ms, a tap at 10,300 ms returns early (300 < 500), while one at 10,600 ms runs
 * and stores 10,600.
 */
private fun View.nestedSafeClick(action: () -> Unit) {
    // elapsedRealtime counts from boot and ignores wall-clock changes, so a clock reset cannot
    // distort the interval.
    val now = android.os.SystemClock.elapsedRealtime()
    if (now - lastNestedClick < 500L) return
    lastNestedClick = now
    action()
}

class VisitAdapter(
    val lineItemsList: List<VisitBean>,
    val callback: (Int, Int, Int) -> Unit,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
    }

    /**
     * Read once at construction; when the result or its jobSetting is null, every priority icon is
     * made INVISIBLE.
     */
    private val customerSetting = Gson().fromJson(
        preferences.getString("job_customer_setting", ""), CustomerSetting::class.java
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as VisitViewHolder).view) {
            val item = lineItemsList[position]
            val model = item.job
            // A null job marks a header row. Each branch sets both containers and subtitleText, so
            // a recycled holder drops whatever the other kind of row showed.
            if (model == null) {
                leftContainer.visibility = View.GONE
                rightContainer.visibility = View.VISIBLE
                titleText.text = item.headerTitle
                // headerColor is used as a colour int for both the title text and the separator.
                titleText.setTextColor(item.headerColor)
                separator.setBackgroundColor(item.headerColor)

                // subtitleText is made visible here for a no-data header and hidden otherwise,
                // so a recycled view does not keep showing stale text.
                if (item.isNoData) {
                    subtitleText.visibility = View.VISIBLE
                    subtitleText.text = item.noDateMessage
                } else {
                    subtitleText.visibility = View.GONE
                }
            } else {
                subtitleText.visibility = View.GONE
                rightContainer.visibility = View.GONE
                leftContainer.visibility = View.VISIBLE

                // A missing date or time is formatted as 0L instead of being left blank.
                detailText.text =
                    DateUtils.format(model.jobEntity.prefferedDate ?: 0L, DateUtils.DATE_FORMAT)
                footerText.text = String.format(
                    "%s - %s",
                    DateUtils.format(model.jobEntity.prefferedTime ?: 0L, DateUtils.TIME_FORMAT),
                    DateUtils.format(model.jobEntity.jobEndTime ?: 0L, DateUtils.TIME_FORMAT)
                )

                if (!customerSetting?.jobSetting?.priority.isNullOrBlank()) {
                    icon.visibility = View.VISIBLE
                    with(icon) {
                        // The match is exact and case-sensitive; any other value, null included,
                        // gets the low icon.
                        when (model.jobEntity.priority) {
                            "High" -> setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.icn_priority_high
                                )
                            )
                            "Medium" -> setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.icn_priority_medium
                                )
                            )
                            else -> setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.icn_priority_low
                                )
                            )
                        }
                    }
                } else {
                    icon.visibility = View.INVISIBLE
                }

                // Team member actions 0 and 1 are reported as 2 and 3
                stackImage.setImages(model.teamMembers) { action, index ->
                    when (action) {
                        0 -> {
                            callback(2, holder.adapterPosition, index)
                        }
                        1 -> {
                            callback(3, holder.adapterPosition, index)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VisitViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_visit_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return lineItemsList.size
    }

    inner class VisitViewHolder(
        val view: ItemVisitListBinding
    ) : RecyclerView.ViewHolder(view.root) {
        init {
            // Action 0 opens the visit, action 1 schedules it.
            view.leftContainer.setOnClickListener(NestedDefaultClickListener(this@VisitAdapter, this))
            view.icon.setOnClickListener(NestedOneClickListener(this@VisitAdapter, this))
        }
    }
}
