/*
 * Binds a list of title, icon and color options into rows of the item_job_form_options layout, one
 * row per option. Each row's container gets an ItemClickListener built from this adapter and the
 * row's position. The onOptionClick callback is exposed as a JVM field so that code outside the
 * adapter can reach it.
 */
package app.job.form.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.job.form.model.JobFormOptionModel
import app.ui.binding.ItemJobFormOptionsBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R

class JobFormOptionsAdapter(
    private val options: ArrayList<JobFormOptionModel>,
    @JvmField val onOptionClick: (Int) -> Unit
) :
    BaseBindingAdapter<JobFormOptionModel>(options, R.layout.item_job_form_options) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as BindingViewHolder<*>)) {
            val mData = options[position]
            val itemDataBinding = binding as ItemJobFormOptionsBinding
            itemDataBinding.rowContainer.setOnClickListener(ItemClickListener(this@JobFormOptionsAdapter, position))
            itemDataBinding.rowText.text = mData.title
            // A zero icon means no icon, and the image view is hidden; any nonzero value is
            // resolved as a drawable resource id against the row's context.
            mData.icon.takeIf { it != 0 }?.let {
                itemDataBinding.rowImage.setImageDrawable(
                    ContextCompat.getDrawable(itemDataBinding.root.context, it)
                )
            } ?: run {
                itemDataBinding.rowImage.visibility = View.GONE
            }
            // A zero color falls back to colorBlack; any other value is resolved as a color
            // resource id.
            mData.color.takeIf { it != 0 }?.let {
                ContextCompat.getColor(itemDataBinding.root.context, mData.color)
                    .let { color -> itemDataBinding.rowText.setTextColor(color) }
            } ?: run {
                itemDataBinding.rowText.setTextColor(
                    ContextCompat.getColor(itemDataBinding.root.context, R.color.colorBlack)
                )
            }
            // Only the last row drops its divider, so with three options rows 0 and 1 show one and
            // row 2 does not.
            itemDataBinding.rowDivider.visibility = if (position != options.lastIndex) View.VISIBLE else View.GONE
        }
    }
}
