/*
 * Binds field-staff rows, each with a profile image built from the photo URL and name, a highlight
 * for inactive staff, three job counts and a status line. The status line's label, icon and color
 * come from a numeric status code. Rows read their data through getItem. Each row's container gets
 * a click listener built from this adapter and the holder itself rather than a fixed position.
 */
package app.payment.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import field.service.schedule.management.software.R
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.ui.binding.BaseListItemBinding
import app.model2.FieldStaffStatusModel

class FieldStaffStatusAdapter(
        @JvmField val onStatusClick: (Int, Int) -> Unit
) : ListAdapter<FieldStaffStatusModel, BindingViewHolder<BaseListItemBinding>>(FieldStaffStatusAdapter.StatusDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<BaseListItemBinding>, position: Int) {
        val item = getItem(position)
        val context = holder.binding.root.context

        AppUtils.setProfileImage(context, holder.binding.countText, holder.binding.arrowIcon, item.profileUrl, item.name)

        // Only an exact true gets the highlighted drawable. The else branch resets the white
        // background, which a recycled row would otherwise keep from its previous item.
        if (item.inactive == true) {
            holder.binding.container.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.bg_item_language_selected)
        } else {
            holder.binding.container.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, R.color.colorWhite))
        }

        holder.binding.statusText.text = item.name
        holder.binding.titleText.text = item.activeJobs
        holder.binding.valueText.text = item.pendingJobs
        holder.binding.detailText.text = item.completedJobs
        // Maps the status code to a label, a start icon and a text color. Codes 1 to 5 each get
        // their own set, and any other value, for example 0, shows the no-work set.
        val staffStatus = when (item.status) {
            1 -> {
                Triple(holder.binding.root.context.getString(R.string.lbl_visit_pending), R.drawable.icn_job_pending_blue, R.color.colorBlueCC)
            }
            2 -> {
                Triple(holder.binding.root.context.getString(R.string.lbl_on_the_way), R.drawable.ic_staff_on_way_red, R.color.colorRed60)
            }
            3 -> {
                Triple(holder.binding.root.context.getString(R.string.lbl_staff_reached), R.drawable.icn_staff_reached_purple, R.color.colorPurpleE2)
            }
            4 -> {
                Triple(holder.binding.root.context.getString(R.string.lbl_visit_started), R.drawable.icn_job_started_green, R.color.textColorGreen82)
            }
            5 -> {
                Triple(holder.binding.root.context.getString(R.string.lbl_invoice_generated), R.drawable.icn_invoice_generated_orange, R.color.colorOrange4B)
            }
            else -> {
                Triple(holder.binding.root.context.getString(R.string.lbl_no_work), R.drawable.icn_no_work, R.color.colorBlueDB)
            }
        }

        holder.binding.extraText.run {
            text = staffStatus.first
            setTextColor(ContextCompat.getColor(context, staffStatus.third))
            // Relative means the icon goes on the start side, which is the left in left-to-right
            // layouts and the right in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(staffStatus.second, 0, 0, 0)
        }

        holder.binding.container.setOnClickListener(HolderClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BaseListItemBinding> {
        return BindingViewHolder<BaseListItemBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_field_staff_status, parent, false))
    }

    class StatusDiffCallback : DiffUtil.ItemCallback<FieldStaffStatusModel>() {
        override fun areContentsTheSame(oldItem: FieldStaffStatusModel, newItem: FieldStaffStatusModel): Boolean {
            return oldItem.status == newItem.status
        }

        /**
         * Items match by the model's own equality. A matching pair is then rebound only when its
         * status differs.
         */
        override fun areItemsTheSame(oldItem: FieldStaffStatusModel, newItem: FieldStaffStatusModel): Boolean {
            return oldItem == newItem
        }
    }
}
