/*
 * Renders staff rows from the userEntity inside each UserEntityWithStaff, using a rating-row
 * binding. The comment and rating bar are hidden, dateText carries the name and nameText the
 * branch line. Inactive users get a highlighted background and others white. Three views get
 * separate listener objects built from the adapter and holder, and DiffUtil matches rows by
 * userId.
 */
package app.adapter.holder.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hide
import app.ui.binding.RatingItemBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.models.UserEntityWithStaff

class StaffFieldAdapter(
    val callback: (Int, action: Int) -> Unit
) : ListAdapter<UserEntityWithStaff, RecyclerView.ViewHolder>(StaffFieldDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder =
            holder as BindingViewHolder<RatingItemBinding>
        val item = getItem(position).userEntity
        val binding = bindingHolder.binding
        val context = binding.root.context
        AppUtils.setProfileImage(
            context,
            binding.responseText,
            binding.imageTwo,
            item?.profileUrl,
            item?.name
        )
        // inactive is compared with true, so null counts as active and gets the white background.
        if (item?.inactive == true) {
            binding.ratingContainer.background =
                ContextCompat.getDrawable(context, R.drawable.bg_item_language_selected)
        } else {
            binding.ratingContainer.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorWhite
                )
            )
        }

        binding.commentText.hide()
        binding.dateText.text = item?.name
        // Example: with branchCode "B12" the text is the branch label, a space, then "B12". A null
        // branchCode is formatted as the word "null".
        binding.nameText.text = "%s %s".format(context.getString(R.string.lbl_branch_id), item?.branchCode)
        binding.ratingBar.hide()
        // The branch line shows only when branchId is neither null nor 0. The || short-circuits on
        // the null check, which lets item.branchId be read without a safe call.
        binding.nameText.visibility = if (item?.branchId == null || item.branchId == 0) View.GONE else View.VISIBLE
        binding.ratingContainer.setOnClickListener(
            StaffFieldActionZeroClickListener(this, bindingHolder)
        )
        binding.imageOne.setOnClickListener(
            StaffFieldActionOneClickListener(this, bindingHolder)
        )
        binding.avatar.setOnClickListener(
            StaffFieldActionTwoClickListener(this, bindingHolder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RatingItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_staff_field, parent, false
        )
        return BindingViewHolder(binding)
    }


    /**
     * Rows are the same item when their userIds match. Their contents are the same only when the
     * wrapper objects are equal.
     */
    class StaffFieldDiffCallback : DiffUtil.ItemCallback<UserEntityWithStaff>() {
        override fun areItemsTheSame(
            oldItem: UserEntityWithStaff,
            newItem: UserEntityWithStaff
        ): Boolean {
            return oldItem.userEntity.userId == newItem.userEntity.userId
        }

        override fun areContentsTheSame(
            oldItem: UserEntityWithStaff,
            newItem: UserEntityWithStaff
        ): Boolean {
            return oldItem == newItem
        }
    }
}
