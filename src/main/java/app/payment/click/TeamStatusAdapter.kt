/*
 * Shows field staff as rows of a RecyclerView, each with a profile image, a name and a coloured
 * status label. Lists arrive through ListAdapter, and StatusDiffCallback lets DiffUtil match old
 * and new rows by id. onCreateViewHolder inflates item_team_status into an InfoRowBinding wrapped
 * in the inner ViewHolder. onBindViewHolder then fills that binding from the item's profileUrl,
 * name and status code.
 */
package app.payment.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.FieldStaffStatusModel
import app.ui.binding.InfoRowBinding
import app.util2.AppUtils

class TeamStatusAdapter :
    ListAdapter<FieldStaffStatusModel, RecyclerView.ViewHolder>(StatusDiffCallback()) {
    /**
     * Matches rows by id, so a staff member whose other fields change keeps the same row.
     */
    class StatusDiffCallback : DiffUtil.ItemCallback<FieldStaffStatusModel>() {
        /**
         * This method is used to check whether list items are same or not.
         */
        override fun areItemsTheSame(oldItem: FieldStaffStatusModel, newItem: FieldStaffStatusModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * This method is used to check whether items contents are same or not.
         */
        override fun areContentsTheSame(oldItem: FieldStaffStatusModel, newItem: FieldStaffStatusModel): Boolean {
            // Returning false makes DiffUtil report every row it matched by id as changed, so each
            // submitted list rebinds all of those rows.
            return false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item at the position argument, which is valid for this bind even while
        // list updates are still pending.
        val item = getItem(position)
        // The cast holds for holders made by onCreateViewHolder, which returns only this adapter's
        // ViewHolder.
        holder as ViewHolder
        // The image view, the icon view, the URL and the name all go to AppUtils, so the row's
        // picture is set there rather than here.
        AppUtils.setProfileImage(holder.view.root.context, holder.view.infoValue, holder.view.infoIcon, item?.profileUrl, item?.name)
        holder.view.infoHint.text = item?.name
        // Status codes 1 to 5 map to pending, on the way, reached, visit started and invoice
        // generated. A null status or any other number falls to the no-work label. For example,
        // status 3 shows lbl_staff_reached in colorPurpleE2.
        when (item?.status) {
            1 -> {
                holder.view.infoTitle.text = holder.view.root.context.getString(field.service.schedule.management.software.R.string.lbl_visit_pending)
                holder.view.infoTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.view.root.context,
                        field.service.schedule.management.software.R.color.colorOrange5A
                    )
                )
            }
            2 -> {
                holder.view.infoTitle.text =
                    holder.view.root.context.getString(field.service.schedule.management.software.R.string.lbl_on_the_way)
                holder.view.infoTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.view.root.context,
                        field.service.schedule.management.software.R.color.colorRed60
                    )
                )
            }
            3 -> {
                holder.view.infoTitle.text =
                    holder.view.root.context.getString(field.service.schedule.management.software.R.string.lbl_staff_reached)
                holder.view.infoTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.view.root.context,
                        field.service.schedule.management.software.R.color.colorPurpleE2
                    )
                )
            }
            4 -> {
                holder.view.infoTitle.text =
                    holder.view.root.context.getString(field.service.schedule.management.software.R.string.lbl_visit_started)
                holder.view.infoTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.view.root.context,
                        field.service.schedule.management.software.R.color.textColorGreen82
                    )
                )
            }
            5 -> {
                holder.view.infoTitle.text =
                    holder.view.root.context.getString(
                        field.service.schedule.management.software.R.string.lbl_invoice_generated
                    )
                holder.view.infoTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.view.root.context,
                        field.service.schedule.management.software.R.color.colorOrange4B
                    )
                )
            }
            else -> {
                // Each branch sets both text and colour, so a recycled row never keeps the
                // previous row's colour. This default reuses textColorGreen82 from status 4.
                holder.view.infoTitle.text =
                    holder.view.root.context.getString(field.service.schedule.management.software.R.string.lbl_no_work)
                holder.view.infoTitle.setTextColor(
                    ContextCompat.getColor(
                        holder.view.root.context,
                        field.service.schedule.management.software.R.color.textColorGreen82
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's own layout parameters apply.
        val binding = DataBindingUtil.inflate<InfoRowBinding>(LayoutInflater.from(parent.context), field.service.schedule.management.software.R.layout.item_team_status, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Keeps the binding as view so that onBindViewHolder can reach the row's widgets without
     * looking them up again.
     */
    inner class ViewHolder(val view: InfoRowBinding) :
        RecyclerView.ViewHolder(view.root)
}
