/*
 * Shows field staff as rows of a ListAdapter, each with an avatar, name, branch label, star
 * rating, role label and a name-icon tint taken from the staff member's color. Selection comes
 * from staffBean.isSelected and is applied on every bind, and three click listeners per row
 * receive the adapter and the holder. StaffDiffCallback matches rows by staffBean id and redraws a
 * row only when equals reports a change.
 */
package app.adapter.holder.listeners

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatingItemBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import androidx.core.widget.TextViewCompat

class StaffAdapter(val onSelect: (Int, Int) -> Unit) : ListAdapter<FieldStaffWithCategories, RecyclerView.ViewHolder>(StaffDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is only one view type, so every row inflates item_staff_field into a
        // RatingItemBinding.
        return BindingViewHolder(DataBindingUtil.inflate<RatingItemBinding>(LayoutInflater.from(parent.context), R.layout.item_staff_field, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder<RatingItemBinding>
        val item = getItem(position)
        AppUtils.setProfileImage(holder.binding.root.context, holder.binding.responseText, holder.binding.imageTwo, getItem(position).staffBean?.profileUrl, getItem(position).staffBean?.name)
        // Selected rows get the selected-item drawable; everyone else gets plain white, so a recycled
        // row never keeps a selected background.
        if(item.staffBean?.isSelected == true)
            holder.binding.ratingContainer.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_item_language_selected)
        else
            holder.binding.ratingContainer.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.colorWhite))
        holder.binding.dateText.text = item.staffBean?.name
        // This is the label string, a space, then branchId. For example, branchId 42 gives the
        // branch label followed by " 42".
        holder.binding.nameText.text = String.format("%s %s", holder.binding.root.context.getString(R.string.lbl_branch_id), item.staffBean?.branchId)
        // A missing rating shows zero stars.
        holder.binding.ratingBar.rating = item.staffBean?.rating ?: 0f
        // Only an exact, case-sensitive "staff_admin" gets the administrator label. Any other
        // value, null included, shows field technician.
        holder.binding.countText.text = holder.binding.root.context.getString(if (item.staffBean?.roleType.equals("staff_admin", ignoreCase = false)) R.string.lbl_administrator else R.string.lbl_field_technician)
        // A missing colorCode falls back to black "#000000". Any given value must be a string
        // Color.parseColor accepts, such as "#RRGGBB".
        val color = Color.parseColor(getItem(position).staffBean?.colorCode ?: "#000000")
        // The tint applies to the compound drawables of the name text.
        TextViewCompat.setCompoundDrawableTintList(holder.binding.dateText, ColorStateList.valueOf(color))
        // New listeners are made on each bind, so each one refers to the holder as currently
        // bound.
        holder.binding.ratingContainer.setOnClickListener(StaffActionZeroClickListener(this, holder))
        holder.binding.imageOne.setOnClickListener(StaffActionOneClickListener(this, holder))
        holder.binding.avatar.setOnClickListener(StaffActionTwoClickListener(this, holder))
    }

    class StaffDiffCallback : DiffUtil.ItemCallback<FieldStaffWithCategories>() {
        override fun areItemsTheSame(oldItem: FieldStaffWithCategories, newItem: FieldStaffWithCategories): Boolean {
            // Rows with the same staff id count as the same row even if other fields differ. Two
            // items with a null staffBean or null ids also match.
            return oldItem.staffBean?.id == newItem.staffBean?.id
        }

        override fun areContentsTheSame(oldItem: FieldStaffWithCategories, newItem: FieldStaffWithCategories): Boolean {
            // A change such as isSelected redraws the row only if equals on
            // FieldStaffWithCategories sees the difference.
            return oldItem == newItem
        }
    }
}
