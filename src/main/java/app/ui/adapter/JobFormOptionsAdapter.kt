/*
 * Shows each due-days option as a row with its title, hiding the row image and drawing a divider
 * under every row but the last. Taps on a row go through a RefreshClickListener built from this
 * adapter and the row's position.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.ui.binding.ItemJobFormOptionsBinding
import app.job.model.DueDaysOptionModel
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R

class JobFormOptionsAdapter(
        val list: ArrayList<DueDaysOptionModel>,
        val onItemClick: (Int) -> Unit
) : BaseBindingAdapter<DueDaysOptionModel>(list, R.layout.item_job_form_options) {
    override fun onBindViewHolder(target: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only if the base adapter creates BindingViewHolder instances wrapping an
        // ItemJobFormOptionsBinding for the item_job_form_options layout; any other holder type
        // throws ClassCastException here.
        val holder = target as BindingViewHolder<ItemJobFormOptionsBinding>
        val bean: DueDaysOptionModel = list[position]
        bean.apply {
            holder.binding.rowContainer.setOnClickListener(RefreshClickListener(this@JobFormOptionsAdapter, position))
            holder.binding.rowText.text = dueDaysTitle
            holder.binding.rowImage.visibility = View.GONE
            // The divider is hidden under the last row only
            holder.binding.rowDivider.visibility = if (position != list.lastIndex) View.VISIBLE else View.GONE

        }
    }
}
