/*
 * Binds invoice records into cards for a RecyclerView, using a ListAdapter that compares each
 * submitted list through InvoiceListDiffCallback. onCreateViewHolder inflates the row layout into
 * a BindingViewHolder, and onBindViewHolder casts it back to InfoCardBinding. It then fills dates,
 * customer details, labels and the amount from the JobAndContractInvoices at that position,
 * choosing among them by paid state, type and parentJobId. Clicks on the row and on imageOne go to
 * listener objects that receive this adapter and the holder, and getItem is made public so code
 * outside the adapter can read a row's item.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoCardBinding
import app.invoice.model.JobAndContractInvoices
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.DateUtils
import app.extensions.Analytics
import app.extensions.setOptionalText
import field.service.schedule.management.software.R

class InvoiceListAdapter(
   userType: String,
   val callback: (Int, Int) -> Unit
) : ListAdapter<JobAndContractInvoices, RecyclerView.ViewHolder>(
   InvoiceListDiffCallback()
) {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return BindingViewHolder(
         DataBindingUtil.inflate<InfoCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_invoice_list,
            parent,
            false
         )
      )
   }

   override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
      val holder = holders as BindingViewHolder<*>
      val getData = getItem(position)!!

      val customerEntity = getData.customerEntity
      val binding = holder.binding as InfoCardBinding

      // Paid invoices take both date and time from paymentAt, while unpaid ones take the date from
      // prefferedDate and the time from prefferedTime. Any missing value is passed to
      // DateUtils.format as 0.
      binding.textFive.text = if (getData.isPaid == true) {
         String.format(
            "%s, %s",
            DateUtils.format(getData.paymentAt ?: 0, DateUtils.DATE_FORMAT),
            DateUtils.format(getData.paymentAt ?: 0, DateUtils.TIME_FORMAT)
         )
      } else String.format(
         "%s, %s",
         DateUtils.format(getData.prefferedDate ?: 0, DateUtils.DATE_FORMAT),
         DateUtils.format(getData.prefferedTime ?: 0, DateUtils.TIME_FORMAT)
      )

      AppUtils.setProfileImage(
         binding.root.context,
         binding.textSeven,
         binding.imageTwo,
         customerEntity?.profileImage,
         customerEntity?.name
      )

      binding.textFour.text = customerEntity?.name
      binding.textThree.setOptionalText(customerEntity?.address)

      // Type 0 rows get the contract-service label with an invoice-id prefix, and every other type
      // shows its categoryName instead.
      if (getData.type == 0) {
         binding.textTwo.text = binding.root.context.getString(R.string.lbl_contract_service)
         binding.textSix.text = String.format(
            "%s %s",
            binding.root.context.getString(R.string.lbl_invoice_id), getData.invoiceNumber
         )
      } else {
         binding.textTwo.text = getData.categoryName
         // A null or zero parentJobId selects the job-id prefix, and any other value selects the
         // visit-id prefix. For example, parentJobId 42 shows the visit label followed by
         // invoiceNumber.
         if (getData.parentJobId == null || getData.parentJobId == 0) {
            binding.textSix.text = String.format(
               "%s %s",
               binding.root.context.getString(R.string.lbl_job_id), getData.invoiceNumber
            )
         } else {
            binding.textSix.text = String.format(
               "%s %s",
               binding.root.context.getString(R.string.lbl_visit_id), getData.invoiceNumber
            )
         }
      }

      // The currency symbol and the formatted amount are joined with no space between them, and a
      // missing currencyBean passes null to toCurrencySymbol.
      binding.textOne.text = String.format(
         "%s%s",
         Analytics.toCurrencySymbol(getData.currencyBean?.currency),
         AppUtils.formatPrice(getData.amount)
      )
      // Listeners are set again on every bind, which replaces those left from the item the
      // recycled row showed before. They are given the holder rather than the position bound here.
      binding.imageOne.setOnClickListener(FirstActionClickListener(this, holder))
      binding.root.setOnClickListener(SecondActionClickListener(this, holder))
   }

   public override fun getItem(position: Int): JobAndContractInvoices = super.getItem(position)


   class InvoiceListDiffCallback : DiffUtil.ItemCallback<JobAndContractInvoices>() {
      override fun areItemsTheSame(
         oldItem: JobAndContractInvoices,
         newItem: JobAndContractInvoices
      ): Boolean {
         // Identity pairs the id with type, so a contract and a job that share an id stay
         // separate rows.
         return oldItem.id == newItem.id && oldItem.type == newItem.type
      }

      // Returning false makes every row that areItemsTheSame matches rebind whenever a new list is
      // submitted.
      override fun areContentsTheSame(
         oldItem: JobAndContractInvoices,
         newItem: JobAndContractInvoices
      ): Boolean {
         return false
      }
   }

}
