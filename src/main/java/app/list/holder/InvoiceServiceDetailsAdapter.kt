/*
 * Lists a contract's services as numbered rows showing name, quantity and price, through a
 * ListAdapter whose comparisons come from InvoiceServiceDiffCallback. onCreateViewHolder wraps the
 * inflated row in a BindingViewHolder, and onBindViewHolder casts it back to FourTextBinding to
 * fill the four texts from the item at that position.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FourTextBinding
import app.data.customer.result.ContractCategoryWithService
import app.util2.BindingViewHolder
import app.util2.AppUtils
import field.service.schedule.management.software.R

class InvoiceServiceDetailsAdapter :
   ListAdapter<ContractCategoryWithService?, RecyclerView.ViewHolder>(
      InvoiceServiceDiffCallback()
   ) {
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return BindingViewHolder(
         DataBindingUtil.inflate<FourTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_invoice_services_details, parent, false
         )
      )
   }

   override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
      val holder = holders as BindingViewHolder<*>
      val binding = holder.binding as FourTextBinding
      val getData = getItem(position)!!
      // Row numbers start at 1, so position 0 shows 1.
      binding.thirdText.text = (position + 1).toString()
      binding.secondText.text = "${getData.serviceBean?.name}"
      binding.fourthText.text = getData.contractCategoryEntity.quantity.toString()
      binding.firstText.text = AppUtils.formatPrice(getData.contractCategoryEntity.amount)
   }

   /**
    * Neither method ever reports a match, so DiffUtil treats each submitted list as removing every
    * old row and inserting every new one. Each submission therefore rebinds all rows and renumbers
    * the position column.
    */
   class InvoiceServiceDiffCallback : DiffUtil.ItemCallback<ContractCategoryWithService?>() {
      override fun areItemsTheSame(
         oldItem: ContractCategoryWithService,
         newItem: ContractCategoryWithService
      ): Boolean {
         return false
      }

      override fun areContentsTheSame(
         oldItem: ContractCategoryWithService,
         newItem: ContractCategoryWithService
      ): Boolean {
         return false
      }
   }
}
