/*
 * Shows service requests as grid cards that hold the customer image and name, the job id, the
 * branch id, the visit date and time, notes and a status label. Each submitted list is diffed by
 * jobId. Because the contents check always returns false, every request present in both lists is
 * rebound on each submit. A tap is routed to an ItemClickListener holding this adapter and the
 * holder's position at click time.
 */
package app.request.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.extensions.Analytics
import app.ui.binding.SummaryGridBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.DateUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.request.models.RequestDetailModel

class RequestListAdapter(val callback: ((Int) -> Unit)) :
    ListAdapter<RequestDetailModel, RecyclerView.ViewHolder>(
        RequestDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            CommonUtils.inflateBinding(
                parent, R.layout.item_request_list, parent, false, "inflate(...)"
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast is safe only because onCreateViewHolder builds nothing but BindingViewHolder.
        val viewHolder: BindingViewHolder<*> = holder as BindingViewHolder<*>
        val mainItem = getItem(position)
        (viewHolder.binding as SummaryGridBinding).apply {
            AppUtils.setProfileImage(
                root.context,
                valueThree,
                icon,
                mainItem.customerEntity?.profileImage,
                mainItem.customerEntity?.name
            )
            // The two arguments, a localized label and the jobId, fill "%s %s" in that order into
            // valueFour.
            CommonUtils.formatIntoTextView(
                arrayOf(
                    root.context.getString(R.string.lbl_request_id),
                    mainItem.requestEntity.jobId
                ),
                2,
                "%s %s",
                "format(...)",
                valueFour
            )
            // A visit time is shown only when visitDate is set and status is not 7. Either failing
            // check leaves the field empty.
            valueTwo.text = if (mainItem.requestEntity.visitDate != null &&
                mainItem.requestEntity.status != 7
            ) {
                // The date and the time come from the same timestamp and are joined as "date,
                // time". The `?: 0` fallbacks only satisfy typing, since null was already ruled
                // out above.
                CommonUtils.formatWithArgs(
                    arrayOf(
                        DateUtils.format(
                            mainItem.requestEntity.visitDate ?: 0,
                            DateUtils.DATE_FORMAT
                        ),
                        DateUtils.format(
                            mainItem.requestEntity.visitDate ?: 0,
                            DateUtils.TIME_FORMAT
                        )
                    ),
                    2,
                    "%s, %s",
                    "format(...)"
                )
            } else {
                ""
            }
            valueFive.text = mainItem.requestEntity.notes
            valueOne.text = mainItem.customerEntity?.name
            CommonUtils.formatIntoTextView(
                arrayOf(
                    root.context.getString(R.string.lbl_branch_id),
                    mainItem.requestEntity.branchId
                ), 2,
                "%s %s",
                "format(...)",
                titleText
            )
            // The status text resource is chosen from the whole model by
            // Analytics.getStatusLabelRes.
            valueSix.text = valueSix.context.getString(Analytics.getStatusLabelRes(mainItem))

        }

        // A new listener replaces the old one on each bind. The position is read when the click
        // happens, so a moved row reports its current index.
        viewHolder.binding.root.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) ItemClickListener(this, currentPosition).onClick(view)
        }
    }

    class RequestDiffCallback : DiffUtil.ItemCallback<RequestDetailModel>() {
        override fun areItemsTheSame(oldItem: RequestDetailModel, newItem: RequestDetailModel): Boolean {
            // Requests are matched across lists by jobId.
            return oldItem.requestEntity.jobId == newItem.requestEntity.jobId
        }

        override fun areContentsTheSame(oldItem: RequestDetailModel, newItem: RequestDetailModel): Boolean {
            // Always false, so every matched request is treated as changed and its card is rebound
            // on each submitList.
            return false
        }
    }
}
