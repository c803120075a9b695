/*
 * Displays customer ratings from a submitted list. Each row shows the customer's name and image,
 * stars from the provider rating, an expandable comment, a relative timestamp and a title naming
 * the rated category. One ExpandableText, built from the constructor's context, serves every row.
 * DiffUtil identity is whole-object equality, and content equality compares the nested rating ids.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.RatingBean
import app.ui.binding.RatingBinding
import app.ui2.ExpandableText
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.DateUtils
import field.service.schedule.management.software.R
import java.util.Calendar

class RatingListAdapter(context: Context) : ListAdapter<RatingBean, RecyclerView.ViewHolder>(RatingDiffCallback()) {

    /**
     * Comments show at most three lines with More and Less toggles, start collapsed and animate
     * the change. Setting this to null skips comment binding altogether.
     */
    var expandableText: ExpandableText? =
        ExpandableText.Builder().apply {
            maxLines = 3
            minLines = 1
            moreText = "More"
            lessText = "Less"
            moreColor = ContextCompat.getColor(context, R.color.colorBlueCC)
            lessColor = ContextCompat.getColor(context, R.color.colorBlueCC)
            expanded = false
            animated = true
        }.build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<RatingBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_rating_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<RatingBinding>).binding
        val value = getItem(position)
        val customer = value.customerBean
        binding.dateText.text = customer?.name
        val companyRating = value.ratingBean
        // A null rating bean or providerRating gives zero stars.
        binding.ratingBar.rating = (companyRating?.providerRating?.toFloat() ?: 0f).toFloat()
        // Passes the customer's image and name along with the commentText and ratingIcon views.
        // With no customer, both values are null.
        AppUtils.setProfileImage(
            binding.root.context,
            binding.commentText,
            binding.ratingIcon,
            customer?.profileImage,
            customer?.name
        )
        expandableText?.bind(
            textView = binding.subtitleText,
            text = companyRating?.comment
        )
        // "Today"/"Yesterday" prefix with the time, otherwise date and time
        val timeContext = binding.countText.context
        // The same Today, Yesterday and date rules as the notification list apply here. A null
        // rating or createdAt becomes epoch zero and is shown as a full date and time.
        val createdAt = companyRating?.createdAt ?: 0L
        val createdCalendar = Calendar.getInstance()
        createdCalendar.timeInMillis = createdAt
        val nowCalendar = Calendar.getInstance()
        binding.countText.text =
            if (nowCalendar.get(Calendar.YEAR) == createdCalendar.get(Calendar.YEAR) &&
                nowCalendar.get(Calendar.DAY_OF_YEAR) == createdCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                timeContext.getString(R.string.title_today) + ' ' +
                        DateUtils.format(createdAt, DateUtils.TIME_FORMAT)
            } else if (nowCalendar.get(Calendar.YEAR) != createdCalendar.get(Calendar.YEAR) ||
                nowCalendar.get(Calendar.DAY_OF_YEAR) - createdCalendar.get(Calendar.DAY_OF_YEAR) != 1
            ) {
                // Reached when the years differ or the day-of-year gap is not 1, for example
                // created on day 40 and viewed on day 45.
                if (nowCalendar.get(Calendar.YEAR) == createdCalendar.get(Calendar.YEAR)) {
                    DateUtils.format(createdAt, DateUtils.DATE_FORMAT) + ' ' +
                            DateUtils.format(createdAt, DateUtils.TIME_FORMAT)
                } else {
                    DateUtils.format(createdAt, DateUtils.DATE_FORMAT) + ' ' +
                            DateUtils.format(createdAt, DateUtils.TIME_FORMAT)
                }
            } else {
                // Same year and exactly one day earlier, for example day 44 viewed on day 45.
                timeContext.getString(R.string.lbl_yesterday) + ' ' +
                        DateUtils.format(createdAt, DateUtils.TIME_FORMAT)
            }
        // The title is the lbl_rate_for string, a space and the category name. It falls back to
        // the lbl_service string when the rating or its category name is null.
        binding.titleText.text = "%s %s".format(
            binding.root.context.getString(R.string.lbl_rate_for),
            companyRating?.categoryName
                ?: binding.root.context.getString(R.string.lbl_service)
        )
    }

    class RatingDiffCallback : DiffUtil.ItemCallback<RatingBean>() {
        override fun areItemsTheSame(oldItem: RatingBean, newItem: RatingBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RatingBean, newItem: RatingBean): Boolean {
            // Two items whose ratingBean is null count as having the same contents, since null
            // equals null.
            return oldItem.ratingBean?.id == newItem.ratingBean?.id
        }
    }
}
