/*
 * Binds JobListBean items into rows of a job list. An item with no job entity becomes a date
 * header that shows only headerDate, and an item with a job fills the customer name, price,
 * description, time, category, priority and status. Customer settings are parsed once from the
 * "AppPref" preferences when the adapter is built, and they decide whether the priority block and
 * the price are shown. userType is set from outside, and viewMode 1 adds the preferred date to the
 * time label. Click listeners are attached once per holder in JobViewHolder's init rather than on
 * each bind.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseDetailBinding
import app.job.list.bean.JobListBean
import app.util2.AppUtils
import app.util2.DateUtils
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import app.extensions.Analytics
import field.service.schedule.management.software.R

/**
 * The callback gets (action, adapter position), where action 0 is a tap on the job row and 1 a tap
 * on the priority view.
 */
class JobListAdapter(
    @JvmField val onJobAction: (Int, Int) -> Unit,
    private val context: Context,
    private val viewMode: Int
) : ListAdapter<JobListBean, RecyclerView.ViewHolder>(JobDiffCallback()) {

    class JobDiffCallback : DiffUtil.ItemCallback<JobListBean>() {

        override fun areItemsTheSame(
            oldItem: JobListBean,
            newItem: JobListBean
        ): Boolean {
            // Rows match by job id, and header items have no job, so their ids are null. Any two
            // headers therefore compare as the same item.
            return oldItem.jobWithCustomer?.jobEntity?.id == newItem.jobWithCustomer?.jobEntity?.id
        }

        override fun areContentsTheSame(
            oldItem: JobListBean,
            newItem: JobListBean
        ): Boolean {
            // This depends on JobListBean's equals, so a change that equals does not see will not
            // rebind the row.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: JobListBean, newItem: JobListBean): Any? {
            // Returns the default payload, so a changed row is rebound in full.
            return super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * This is lazy, but the customerSetting initializer below reads it during construction, so it
     * is always created with the adapter.
     */
    private val preferences by lazy { context.getSharedPreferences("AppPref", Context.MODE_PRIVATE) }
    /**
     * Parsed only once, so later changes to the stored setting don't reach this adapter. A null
     * result shows the price and makes the priority block invisible.
     */
    private val customerSetting: CustomerSetting? =
        Gson().fromJson(
            preferences.getString(
                "job_customer_setting", ""
            ), CustomerSetting::class.java
        )

    @SuppressLint("CheckResult", "SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // onCreateViewHolder only ever returns JobViewHolder, so this check always passes for
        // holders made by this adapter.
        if (holder is JobViewHolder) {
            val binding = holder.binding

            val model = item.jobWithCustomer
            val job = model?.jobEntity
            // Header row: the job parts and the divider are hidden, and labelFour carries the date
            // text.
            if (job == null) {
                binding.headerLayout.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.labelFour.visibility = View.VISIBLE
                binding.labelFour.text = item.headerDate
            } else {
                binding.labelFour.visibility = View.GONE
                binding.headerLayout.visibility = View.VISIBLE
                // The divider is hidden only under the last item of currentList, so the final row
                // has no line below it.
                binding.divider.visibility = if(position == currentList.lastIndex) View.GONE else View.VISIBLE
                binding.detailText.text = model?.customerEntity?.name

                val jobSetting = customerSetting?.jobSetting

                // The price is hidden only when userType is "staff" (in any letter case) and the
                // setting sets showPrice to false. When the setting or showPrice is null, the
                // price stays visible.
                binding.titleText.visibility =
                    if (userType.equals("staff", true) && jobSetting?.showPrice == false)
                        View.GONE else View.VISIBLE


                val priceText = "${
                    Analytics.toCurrencySymbol(model?.currencyBean?.currency)
                }${
                    AppUtils.formatPrice(job.amount)
                }"
                binding.titleText.text = priceText

                binding.subtitleText.text = job.description

                // In viewMode 1 this shows "date, time", and in any other mode it shows the end
                // time alone. A null date falls back to 0L, which is formatted as the epoch start
                // rather than left blank.
                binding.labelOne.text = if(viewMode == 1){
                       ("${DateUtils.format(job.prefferedDate ?: 0L, DateUtils.DATE_FORMAT)}, ${DateUtils.format(
                    job.jobEndDate ?: 0L, DateUtils.TIME_FORMAT
                )}")
                }else DateUtils.format(
                    job.jobEndDate ?: 0L, DateUtils.TIME_FORMAT
                )

                binding.labelTwo.text = job.categoryName ?: ""

                // A blank or missing priority setting makes the block INVISIBLE, not GONE, so the
                // row keeps its layout space.
                if (!jobSetting?.priority.isNullOrBlank()) {
                    binding.contentLayout.visibility = View.VISIBLE

                    // Any priority other than High or Medium gets the low colour and icon, and its
                    // own text (empty when null).
                    when (job.priority) {
                        "High" -> {
                            binding.labelThree.text = "High"
                            binding.labelThree.setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.colorHighPriority)
                            )
                            binding.iconView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.icn_priority_high
                                )
                            )
                        }

                        "Medium" -> {
                            binding.labelThree.text = "Medium"
                            binding.labelThree.setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.colorMediumPriority)
                            )
                            binding.iconView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.icn_priority_medium
                                )
                            )
                        }

                        else -> {
                            binding.labelThree.text = job.priority ?: ""
                            binding.labelThree.setTextColor(
                                ContextCompat.getColor(binding.root.context, R.color.colorLowPriority)
                            )
                            binding.iconView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.icn_priority_low
                                )
                            )
                        }
                    }
                } else {
                    binding.contentLayout.visibility = View.INVISIBLE
                }

                // Status ranges: 0 and 1 are pending, 2 to 4 active, 6 complete and 7 cancelled.
                // Any other value, such as 5 or a negative number, gets lbl_job_pending in the
                // gray style. For example, status 3 shows lbl_active in blue.
                val statusInfo = when (job.status) {
                    in 0..1 -> Triple(
                        R.string.lbl_pending,
                        R.color.colorGray52,
                        R.drawable.bg_gray_opacity_round_corner
                    )

                    in 2..4 -> Triple(
                        R.string.lbl_active,
                        R.color.colorBlue5FF,
                        R.drawable.bg_blue_opacity_round_corner
                    )

                    6 -> Triple(
                        R.string.lbl_complete,
                        R.color.colorGreen69,
                        R.drawable.bg_green_opacity_round_corner
                    )

                    7 -> Triple(
                        R.string.lbl_cancelled,
                        R.color.colorRed60,
                        R.drawable.bg_red_opacity_round_corner
                    )

                    else -> Triple(
                        R.string.lbl_job_pending,
                        R.color.colorGray52,
                        R.drawable.bg_gray_opacity_round_corner
                    )
                }

                // The Triple holds the label string, text colour and background, which are applied
                // here in that order.
                binding.labelFive.text = binding.root.context.getString(statusInfo.first)
                binding.labelFive.setTextColor(
                    ContextCompat.getColor(binding.root.context, statusInfo.second)
                )
                binding.labelFive.background =
                    ContextCompat.getDrawable(binding.root.context, statusInfo.third)
            }

            // This runs after both branches, but only job rows have their header text hidden.
            if (job != null) holder.binding.labelFour.visibility = View.GONE
        }
    }

    /**
     * Read on each bind, so a new value affects only rows bound after it is set. Rows already on
     * screen change only once they are rebound.
     */
    var userType = "company"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return JobViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_job_list,
                parent,
                false
            )
        )
    }

    /**
     * This is an inner class so that its listeners can receive the enclosing adapter along with
     * this holder.
     */
    inner class JobViewHolder(val binding: BaseDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Each listener gets the adapter and this holder rather than a fixed position, so a
            // holder that is reused for another row needs no new listener.
            binding.headerLayout.setOnClickListener(NestedZeroDefaultClickListener(this@JobListAdapter, this))
            binding.contentLayout.setOnClickListener(NestedOneDefaultClickListener(this@JobListAdapter, this))
        }
    }
}
