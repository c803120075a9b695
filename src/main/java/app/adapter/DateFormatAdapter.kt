/*
 * Lists date format patterns with a check icon on the chosen one. Whether selectedFormat is blank
 * picks between two modes: an index match against each row's isDateFormatSelected, or a
 * case-insensitive pattern match with a live preview. Clicks go to ItemClickListener with the
 * bound position, and the divider is hidden under the last row.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.settings.model.FormatModel
import app.ui.binding.StatusRowBinding
import app.util2.BindingViewHolder
import app.util2.DateUtils
import field.service.schedule.management.software.R
import java.util.Date

class DateFormatAdapter(
    val dateFormatList: ArrayList<FormatModel>,
    val selectedFormat: String?,
    val selectedIndex: Int,
    val callback: (Int) -> Unit
) : BaseBindingAdapter<FormatModel>(dateFormatList, R.layout.item_dateformat) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<StatusRowBinding>).binding
        binding.apply {

            val value = dateFormatList[position]
            rowLayout.setOnClickListener(
                ItemClickListener(
                    this@DateFormatAdapter,
                    position
                )
            )
            // For a null or empty selectedFormat the row shows only the pattern, and the icon
            // appears where selectedIndex equals the row's isDateFormatSelected value.
            if (selectedFormat == null || selectedFormat.isEmpty()) {
                statusText.text = value.dateFormat
                if (selectedIndex != value.isDateFormatSelected) {
                    statusIcon.visibility = View.GONE
                } else {
                    statusIcon.visibility = View.VISIBLE
                }
            } else {
                // The pattern is followed by the current date rendered with that same pattern in
                // parentheses, so the user sees what the pattern produces.
                statusText.text = "%s (%s)".format(value.dateFormat, DateUtils.format(Date(), value.dateFormat))
                if (selectedFormat.equals(value.dateFormat, ignoreCase = true)) {
                    statusIcon.visibility = View.VISIBLE
                } else {
                    statusIcon.visibility = View.GONE
                }
            }
            divider.visibility =if (position == dateFormatList.lastIndex) View.GONE else View.VISIBLE
        }
    }


}
