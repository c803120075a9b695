/*
 * Shows the taxes applied to a service as rows, each with the tax label and its amount, fed by
 * lists submitted to a `ListAdapter`. The `isAddition` flag picks between two layouts for the
 * amount. The public `getItem` override lets code outside the adapter read a row's bean, for
 * example when a row's click is handled.
 */
package app.adapter2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemServiceTaxBinding
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.TaxAmountBean
import java.util.Locale

class TaxAmountAdapter(
        val isAddition: Boolean = false,
        val onItemClick: (position: Int) -> Unit
) : ListAdapter<TaxAmountBean, RecyclerView.ViewHolder>(TaxAmountDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ItemServiceTaxBinding>
        val item = getItem(position)
        // Builds a label of the form "name (value% XX)", where `%%` gives a literal percent sign
        // and XX is the first two letters of `taxFormat` in upper case; a null tax bean yields
        // "null" in each slot.
        holder.binding.fourthText.text = String.format("%s (%s%% %s)", item.taxBean?.name, AppUtils.formatPrice(item.taxBean?.value), item.taxBean?.taxFormat?.substring(0, 2)?.uppercase(Locale.getDefault()))

        // In addition mode the amount is right-aligned and prefixed with "+", and the second text
        // is hidden; for example, an amount of "12.00" shows "+12.00". Otherwise the amount is
        // left-aligned, shown unchanged, and the second text is visible.
        if (isAddition) {
            holder.binding.firstText.gravity = Gravity.END
            holder.binding.secondText.visibility = View.GONE
            holder.binding.firstText.text = String.format("+%s", item.amount)
        } else {
            holder.binding.firstText.gravity = Gravity.START
            holder.binding.secondText.visibility = View.VISIBLE
            holder.binding.firstText.text = item.amount
        }
        holder.binding.thirdText.setOnClickListener(QuaternaryClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder<ItemServiceTaxBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_service_tax, parent, false))
    }

    /**
     * Widens the protected `ListAdapter.getItem` to public so callers outside the adapter can read
     * a row's bean.
     */
    public override fun getItem(position: Int): TaxAmountBean = super.getItem(position)


    class TaxAmountDiffCallback : DiffUtil.ItemCallback<TaxAmountBean>() {
        override fun areItemsTheSame(oldItem: TaxAmountBean, newItem: TaxAmountBean): Boolean {
            // Rows are matched by tax id, so two beans with null tax beans also count as the same
            // item.
            return oldItem.taxBean?.id == newItem.taxBean?.id
        }

        override fun areContentsTheSame(oldItem: TaxAmountBean, newItem: TaxAmountBean): Boolean {
            // Only the amount is compared, so a row is rebound only when its amount changes, not
            // when its name or value changes.
            return oldItem.amount == newItem.amount
        }
    }
}
