/*
 * Renders staff cards with an avatar, a name, a role label and a name tint taken from the staff
 * colour. Selected items get a highlighted drawable and all others a plain white background. Both
 * are set on every bind, so recycled cards never keep a stale background. The card, icon2 and
 * icon1 each get their own listener object built from this adapter and the holder. DiffUtil
 * matches cards by id and redraws a card when the beans differ by equals.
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
import app.ui.binding.CardBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.AdminStaffBean
import androidx.core.widget.TextViewCompat

class StaffAdminAdapter(
    val callback: (Int, action: Int) -> Unit
) : ListAdapter<AdminStaffBean, RecyclerView.ViewHolder>(StaffAdminDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder =
            holder as BindingViewHolder<CardBinding>
        val item = getItem(position)
        val binding = bindingHolder.binding
        val context = binding.root.context

        AppUtils.setProfileImage(
            context,
            binding.label1,
            binding.icon3,
            item.profileUrl,
            item.name
        )

        // isSelected is compared with true, so a null value counts as not selected.
        if(item.isSelected == true){
            binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.bg_item_language_selected)
        }else{
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorWhite
                )
            )
        }
        // label3 shows the name and is then tinted from colorCode. A null code falls back to
        // black, and a string that Color.parseColor cannot parse makes it throw
        // IllegalArgumentException.
        binding.label3.text = item.name
        // Only roleType exactly "staff_admin" gets the administrator label. ignoreCase is false
        // and a null roleType compares unequal, so both fall back to the field technician label.
        binding.label2.text = if (item.roleType.equals(
                "staff_admin",
                false
            )
        ) context.getString(R.string.lbl_administrator) else context.getString(R.string.lbl_field_technician)

        // Tints the name's compound drawables with the staff colour
        TextViewCompat.setCompoundDrawableTintList(
            binding.label3,
            ColorStateList.valueOf(Color.parseColor(item.colorCode ?: "#000000"))
        )

        binding.card.setOnClickListener(
            StaffAdminActionZeroClickListener(this, bindingHolder)
        )
        binding.icon2.setOnClickListener(
            StaffAdminActionOneClickListener(this, bindingHolder)
        )
        binding.icon1.setOnClickListener(
            StaffAdminActionTwoClickListener(this, bindingHolder)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_staff_admin, parent, false
        )
        return BindingViewHolder(binding)
    }


    /**
     * Cards are the same item when their ids match. Their contents are the same only when the
     * beans are equal by equals.
     */
    class StaffAdminDiffCallback : DiffUtil.ItemCallback<AdminStaffBean>() {
        override fun areItemsTheSame(oldItem: AdminStaffBean, newItem: AdminStaffBean): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AdminStaffBean, newItem: AdminStaffBean): Boolean {
            return oldItem == newItem
        }
    }
}
