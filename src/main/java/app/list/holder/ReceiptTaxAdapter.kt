/*
 * Shows each business tax as a row with its name, rate and a short type code, plus the tax amount,
 * through a ListAdapter fed with lists of BusinessTaxResponse. onCreateViewHolder wraps the
 * inflated layout in a BindingViewHolder, and onBindViewHolder casts it back to
 * ItemReceiptTaxListBinding.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemReceiptTaxListBinding
import app.util2.BindingViewHolder
import app.util2.AppUtils
import com.velrevo.model.BusinessTaxResponse
import field.service.schedule.management.software.R
import java.util.Locale

class ReceiptTaxAdapter : ListAdapter<BusinessTaxResponse, RecyclerView.ViewHolder>(
   ReceiptTaxDiffCallback()
) {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return BindingViewHolder(
         DataBindingUtil.inflate<ItemReceiptTaxListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_receipt_tax_list,
            parent,
            false
         )
      )
   }

   override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
      val holder = holders as BindingViewHolder<*>
      val binding = holder.binding as ItemReceiptTaxListBinding
      val getData = getItem(position)
      // The label holds name, value, a literal percent sign and the first two letters of taxFormat
      // in upper case. For example, name VAT, value 5.0 and taxFormat exclusive give VAT (5.0%
      // EX), and a null value or taxFormat prints as null.
      binding.label2.text = String.format(
         "%s (%s%% %s)",
         getData.name,
         getData.value?.toString(),
         getData.taxFormat?.substring(
            0,
            2
         )?.uppercase(Locale.getDefault())
      )
      // The amount is converted to Double before formatting and shown with a leading plus sign and
      // a space.
      binding.label1.text = String.format("+ %s", AppUtils.formatPrice(getData.amount?.toDouble()))
   }

   class ReceiptTaxDiffCallback : DiffUtil.ItemCallback<BusinessTaxResponse>() {
      override fun areItemsTheSame(
         oldItem: BusinessTaxResponse,
         newItem: BusinessTaxResponse
      ): Boolean {
         return oldItem == newItem
      }

      override fun areContentsTheSame(
         oldItem: BusinessTaxResponse,
         newItem: BusinessTaxResponse
      ): Boolean {
         return oldItem.id == newItem.id
      }
   }

}
