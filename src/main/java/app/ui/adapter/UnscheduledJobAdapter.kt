/*
 * Lists jobs as cards showing customer name, price, category and notes. When the stored job
 * setting enables priority, each card also shows a coloured priority label and icon. The customer
 * setting is read once from shared preferences when the adapter is built, and every bind consults
 * it. Holders come from one layout and attach their two click listeners once, in init;
 * onBindViewHolder only fills in data.
 */
package app.ui.adapter

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.Analytics
import app.ui.binding.ListPanelBinding
import app.util2.AppUtils
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel

/**
 * Adapter for jobs that have no schedule yet; callback receives (adapter position, action, -1),
 * where action is 0 (edit) or 4 (schedule).
 */
class UnscheduledJobAdapter(
    val callback: (Int, Int, Int) -> Unit,
    listType: Int = 0,
    private val context: Context
) : ListAdapter<JobWithCustomerModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Opened lazily on first access, which is the customerSetting initializer below, so context
     * must already be usable when the adapter is constructed.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
    }

    /**
     * Parsed once per adapter, so later changes to the stored setting are not seen until a new
     * adapter is made. Malformed JSON makes Gson throw during construction.
     */
    private val customerSetting = Gson().fromJson(
        preferences.getString("job_customer_setting", ""), CustomerSetting::class.java
    )

    /**
     * Kept in the companion because the superclass constructor argument cannot refer to instance
     * members.
     */
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<JobWithCustomerModel>() {
            override fun areItemsTheSame(
                oldItem: JobWithCustomerModel,
                newItem: JobWithCustomerModel
            ): Boolean {
                // Null ids are read as 0, so a job without an id matches any other id-less job or
                // a job with id 0.
                return (oldItem.jobEntity.id ?: 0) == (newItem.jobEntity.id ?: 0)
            }

            override fun areContentsTheSame(
                oldItem: JobWithCustomerModel,
                newItem: JobWithCustomerModel
            ): Boolean {
                // Always false, so every matched job is rebound on each submitList even when
                // nothing in it changed.
                return false
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position is the item being bound; holder.adapterPosition can differ while updates are
        // pending, and is NO_POSITION (-1) for a holder being removed.
        val item = getItem(position)
        // Holders of any other type are left untouched.
        if (holder is UnscheduledJobViewHolder) {
            holder.view.headerLayout.visibility = View.VISIBLE
            holder.view.actionText.text = item.customerEntity?.name
            // The currency symbol and the formatted amount are joined with no separator.
            holder.view.titleText.text = String.format(
                "%s%s",
                Analytics.toCurrencySymbol(item.currencyBean?.currency),
                AppUtils.formatPrice(item.jobEntity.amount)
            )
            holder.view.subtitleText.text = item.jobEntity.categoryName
            holder.view.countText.text = item.jobEntity.notes ?: ""

            // The priority area shows only when the stored setting has a non-blank priority; a
            // null setting, a null jobSetting or a blank value all take the else branch.
            if (!customerSetting?.jobSetting?.priority.isNullOrBlank()) {
                holder.view.contentLayout.visibility = View.VISIBLE
                // Matching is exact and case-sensitive: "high" falls to the else branch and is
                // shown as "high" in the low colour.
                when (item.jobEntity.priority) {
                    "High" -> {
                        holder.view.buttonText.text = "High"
                        holder.view.buttonText.setTextColor(
                            ContextCompat.getColor(
                                holder.view.root.context,
                                R.color.colorHighPriority
                            )
                        )
                        holder.view.iconView.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.view.root.context,
                                R.drawable.icn_priority_high
                            )
                        )
                    }
                    "Medium" -> {
                        holder.view.buttonText.text = "Medium"
                        holder.view.buttonText.setTextColor(
                            ContextCompat.getColor(
                                holder.view.root.context,
                                R.color.colorMediumPriority
                            )
                        )
                        holder.view.iconView.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.view.root.context,
                                R.drawable.icn_priority_medium
                            )
                        )
                    }
                    else -> {
                        // An unknown or null priority gets the low colour and icon, and its own
                        // text (empty when null).
                        holder.view.buttonText.text = item.jobEntity.priority ?: ""
                        holder.view.buttonText.setTextColor(
                            ContextCompat.getColor(
                                holder.view.root.context,
                                R.color.colorLowPriority
                            )
                        )
                        holder.view.iconView.setImageDrawable(
                            ContextCompat.getDrawable(
                                holder.view.root.context,
                                R.drawable.icn_priority_low
                            )
                        )
                    }
                }
            } else {
                // INVISIBLE keeps the area's space, but the view gets no touch events, so the
                // schedule tap cannot be reached on these rows.
                holder.view.contentLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored; every row uses the same layout.
        return UnscheduledJobViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_unscheduled_job_list,
                parent,
                false
            )
        )
    }

    /**
     * Listeners are attached once per holder in init, not on each bind; because the class is
     * inner, they can reach the adapter.
     */
    inner class UnscheduledJobViewHolder(
        val view: ListPanelBinding
    ) : RecyclerView.ViewHolder(view.root) {
        init {
            // Action 0 edits the job, action 4 schedules it; the position is read at click time.
            view.headerLayout.setOnClickListener(NestedZeroClickListener(this@UnscheduledJobAdapter, this))
            view.contentLayout.setOnClickListener(NestedFourClickListener(this@UnscheduledJobAdapter, this))
        }
    }
}
