/*
 * Shows setup options as cards and highlights those whose id is in selectedIds with medium font, a
 * check icon and primary colors. The rest get regular font, a gray ring and gray text. A card's
 * footer divider takes its selected state from the card above, so one selection change affects two
 * rows.
 */
package app.payment.click

import android.view.View
import androidx.core.content.ContextCompat
import field.service.schedule.management.software.R
import app.util2.BindingViewHolder
import app.ui.binding.CustomerCardBinding
import app.base.BaseBindingAdapter
import app.model2.SetupBean

class SetupAccountAdapter(
        val items4: ArrayList<SetupBean>,
        selectedId: ArrayList<Int>,
        @JvmField val onSelect: (Int) -> Unit
) : BaseBindingAdapter<SetupBean>(items4, R.layout.item_setup_account) {
    /**
     * This is the caller's list itself, not a copy, so changes made to it show on the next bind.
     */
    val selectedIds = selectedId

    override fun onBindViewHolder(vh: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val holder = vh as BindingViewHolder<CustomerCardBinding>
        val item = items4[position]

        holder.binding.subtitleText.text = item.desc

        if (selectedIds.contains(item.id)) {
            // apply the font resource to the title
            app.extensions.Analytics.setFontRes(holder.binding.subtitleText, R.font.font_medium)
            holder.binding.cardView.isSelected = true
            holder.binding.icon.setImageResource(R.drawable.icn_check_round)
            holder.binding.divider.isSelected = true
            holder.binding.subtitleText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.colorPrimary))
            holder.binding.titleText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.colorPrimary))

        } else {
            app.extensions.Analytics.setFontRes(holder.binding.subtitleText, R.font.font_regular)
            holder.binding.cardView.isSelected = false
            holder.binding.icon.setImageResource(R.drawable.bg_round_border_gray_small)
            holder.binding.divider.isSelected = false
            holder.binding.subtitleText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.colorGray92))
            holder.binding.titleText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.colorGray92))

        }

        // The footer divider reflects whether the item above is selected. With ids 3, 7 and 9 and
        // only 7 selected, row 9's footer is selected, while row 3 has no item above and its
        // footer is hidden below.
        if (position > 0) {
            val prevItem = items4[position - 1]
            holder.binding.footerDivider.isSelected = selectedIds.contains(prevItem.id)
        }

        holder.binding.footerDivider.visibility = if (holder.adapterPosition == 0) View.INVISIBLE else View.VISIBLE
        // The last card hides its divider, so in the example row 9 ends without one.
        holder.binding.divider.visibility = if (holder.adapterPosition == items4.size - 1) View.INVISIBLE else View.VISIBLE
        holder.binding.cardView.setOnClickListener(ItemClickListener(this, position))
    }
}
