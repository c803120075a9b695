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
import app.job.list.bean.JobListBean
import app.ui.binding.BaseDetailBinding
import app.util2.AppUtils
import app.util2.DateUtils
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.R

class PaymentStatusJobListAdapter(
    val callback: (Int, Int, Int) -> Unit,
    private val billingType: Int,
    val context : Context
) : ListAdapter<JobListBean, RecyclerView.ViewHolder>(JobDiffCallback()) {
    public override fun getItem(position: Int): JobListBean = super.getItem(position)


    var userType: String = "company"

    /**
     * Lazy, but forced at construction by the customerSetting initializer below.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "AppPref", Context.MODE_PRIVATE
        )
    }

    /**
     * Parsed once when the adapter is built, so later changes to the stored setting are not seen
     * until a new adapter is created. A missing key gives an empty string, and Gson returns null
     * for empty input, so every use goes through safe calls.
     */
    val customerSetting: CustomerSetting? = run {
        val customerSettings = preferences.getString("job_customer_setting", "")
        Gson().fromJson(customerSettings, CustomerSetting::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // List items with a null job are date section headers. Headers and jobs share one holder
        // layout and toggle visibility between the two parts.
        if (holder is JobViewHolder) { // if job is null then its a section
            if (item.job == null) {
                holder.view.headerLayout.visibility = View.GONE
                holder.view.divider.visibility = View.GONE
                holder.view.labelFour.visibility = View.VISIBLE
                holder.view.labelFour.text = item.headerDate
            } // else its a job
            else {
                val job = item.job
                holder.view.labelFour.visibility = View.GONE
                holder.view.headerLayout.visibility = View.VISIBLE
                // if next item is a header then hide divider
                holder.view.divider.visibility =
                    if ((position + 1) <= (currentList.size - 1) && getItem(position + 1).job == null)
                        View.GONE
                    else
                        View.VISIBLE

                holder.view.detailText.text = job.customerEntity?.name


                // Only staff users are subject to the price setting; any other user type always
                // sees the price.
                if (userType.equals("staff", ignoreCase = true)) {

                    // True only when the setting explicitly says false. A missing setting or
                    // missing value leaves the price shown to staff.
                    val showPrice = customerSetting?.jobSetting?.showPrice == false
                    if (showPrice){
                        holder.view.titleText.visibility = View.GONE
                    }else{
                        holder.view.titleText.visibility = View.VISIBLE
                    }
                }else{
                    holder.view.titleText.visibility = View.VISIBLE
                }


                holder.view.titleText.text = String.format(
                    "%s%s",
                    Analytics.toCurrencySymbol(job.currencyBean?.currency),
                    AppUtils.formatPrice(job.jobEntity.amount)
                )

                holder.view.subtitleText.text = job.jobEntity.description
                holder.view.labelOne.text = DateUtils.format(job.jobEntity.prefferedDate ?: 0, DateUtils.DATE_FORMAT)
                holder.view.labelTwo.text = job.jobEntity.categoryName ?: ""

                // priority
                // enable/disable priority check
                if (!customerSetting?.jobSetting?.priority.isNullOrBlank()) {
                    holder.view.contentLayout.visibility = View.VISIBLE
                    when (job.jobEntity.priority) {
                        "Medium" ->{
                            holder.view.labelThree.text = "Medium"
                            holder.view.labelThree.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorMediumPriority))
                            holder.view.iconView.setImageDrawable(ContextCompat.getDrawable(holder.view.root.context, R.drawable.icn_priority_medium))

                        }
                        "High" ->{
                            holder.view.labelThree.text = "High"
                            holder.view.labelThree.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorHighPriority))
                            holder.view.iconView.setImageDrawable(ContextCompat.getDrawable(holder.view.root.context, R.drawable.icn_priority_high))

                        }
                        else -> {
                            // Any value other than Medium or High gets low-priority styling and its
                            // own text (empty when null).
                            holder.view.labelThree.text = job.jobEntity.priority ?: ""
                            holder.view.labelThree.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorLowPriority))
                            holder.view.iconView.setImageDrawable(ContextCompat.getDrawable(holder.view.root.context, R.drawable.icn_priority_low))

                        }

                    }

                } else holder.view.contentLayout.visibility = View.INVISIBLE


                // Order matters. With billing type 1, payment state takes precedence over status:
                // a completed job (6) that is not paid shows Unpaid, and any paid job shows Paid
                // whatever its status. Without billing type 1, status 6 falls through to Complete.
                when {
                    billingType == 1 && job.jobEntity.status == 6 && job.jobEntity.isPaid != true -> {
                        holder.view.labelFive.text = holder.view.root.context.getString(R.string.lbl_unpaid) //Unpaid status
                        holder.view.labelFive.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorRed60))
                        holder.view.labelFive.background = ContextCompat.getDrawable(
                            holder.view.root.context, R.drawable.bg_red_opacity_round_corner
                        )
                    }
                    billingType == 1 && job.jobEntity.isPaid == true -> {
                        holder.view.labelFive.text = holder.view.root.context.getString(R.string.lbl_paid) //Paid status
                        holder.view.labelFive.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorGreen69))
                        holder.view.labelFive.background = ContextCompat.getDrawable(
                            holder.view.root.context,R.drawable.bg_green_opacity_round_corner
                        )
                    }
                    job.jobEntity.status == 4 -> {
                        holder.view.labelFive.text = holder.view.root.context.getString(R.string.lbl_active) //Active status
                        holder.view.labelFive.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorBlue5FF))
                        holder.view.labelFive.background = ContextCompat.getDrawable(
                            holder.view.root.context, R.drawable.bg_blue_opacity_round_corner
                        )
                    }
                    job.jobEntity.status == 6 -> {
                        holder.view.labelFive.text = holder.view.root.context.getString(R.string.lbl_complete) //Complete status
                        holder.view.labelFive.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorGreen69))
                        holder.view.labelFive.background = ContextCompat.getDrawable(
                            holder.view.root.context, R.drawable.bg_green_opacity_round_corner
                        )
                    }
                    job.jobEntity.status == 7 -> {
                        holder.view.labelFive.text = holder.view.root.context.getString(R.string.lbl_cancelled) //Cancelled status
                        holder.view.labelFive.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorRed60))
                        holder.view.labelFive.background = ContextCompat.getDrawable(
                            holder.view.root.context, R.drawable.bg_red_opacity_round_corner
                        )
                    }
                    else -> {
                        holder.view.labelFive.text = holder.view.root.context.getString(R.string.lbl_pending) //Pending status
                        holder.view.labelFive.setTextColor(ContextCompat.getColor(holder.view.root.context, R.color.colorGray52))
                        holder.view.labelFive.background = ContextCompat.getDrawable(
                            holder.view.root.context, R.drawable.bg_gray_opacity_round_corner
                        )
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return JobViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_job_list,
                parent, false
            )
        )
    }


    inner class JobViewHolder(val view: BaseDetailBinding) : RecyclerView.ViewHolder(view.root) {
        init {
            view.headerLayout.setOnClickListener(NestedPlainClickListener(this@PaymentStatusJobListAdapter, this))
            // The priority click listener is attached once, when the holder is created, using the
            // setting read at adapter construction, which is the same value that controls priority
            // visibility when binding.
            if (!customerSetting?.jobSetting?.priority.isNullOrBlank()) {
                view.contentLayout.setOnClickListener(NestedFourPlainClickListener(this@PaymentStatusJobListAdapter, this))
            }
        }
    }


class JobDiffCallback : DiffUtil.ItemCallback<JobListBean>() {
    override fun areItemsTheSame(oldItem: JobListBean, newItem: JobListBean): Boolean {
        // Header rows have no job, so all of them map to id 0 and count as the same item as each
        // other and as any job with id 0.
        return (oldItem.job?.jobEntity?.id ?: 0) == (newItem.job?.jobEntity?.id ?: 0)
    }
    override fun areContentsTheSame(oldItem: JobListBean, newItem: JobListBean): Boolean {
        // Always false, so every item that matches is rebound on each list submission, and headers
        // always refresh their date text.
        return false
    }
}

}
