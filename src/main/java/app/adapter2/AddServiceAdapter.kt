/*
 * Shows an editable list of service rows backed by the shared mutable `services` list, one row per
 * bean. Each bind fills the row's text, shows or hides the category details depending on whether a
 * sub-category is set, and attaches click listeners built from this adapter and the holder. Amount
 * edits go through one `AmountTextWatcher` per holder, which is attached once when the holder is
 * created. The watcher reports through `onAmountChanged` using the row position stored at the last
 * bind.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.SimpleTextWatcher
import app.ui.binding.AddServiceBinding
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.AddServiceBean

class AddServiceAdapter(
        val services: ArrayList<AddServiceBean>,
        val onAmountChanged: (position: Int, rate: Int, amount: Double) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ServiceViewHolder
        // Hands the whole bean to the data-binding layout so its bound fields fill in.
        holder.binding.setAddServiceBean(services[position])
        // The remove button appears only when more than one row exists, so the last remaining row
        // cannot be removed; for example, a size of 1 gives GONE and a size of 2 gives VISIBLE.
        holder.binding.llRemove.visibility = run visibility@{
            if (services.size > 1)
                return@visibility View.VISIBLE
            return@visibility View.GONE
        }
        // Numbers rows from 1, so position 0 shows the service title followed by "1".
        holder.binding.tvServiceId.text = String.format("%s %s", holder.itemView.context.getString(R.string.title_service), "${position + 1}")
        holder.binding.tvCurrencyCode.text = services[position].currencyCode
        // Details and the category image are shown only once a sub-category is chosen; the posted
        // runnables run after the current bind and layout work.
        if (services[position].subCategoryBean != null) {
            holder.binding.llDetails.post(ShowViewRunnable(holder))
            holder.binding.ivCategory.post(ShowButtonsRunnable(holder))
            AppUtils.loadServiceImage(holder.binding.ivCategory, services[position].categoryBean?.imageUrl
                    ?: "")
        } else {
            holder.binding.llDetails.visibility = View.GONE
            holder.binding.ivCategory.visibility = View.GONE
            holder.binding.flCategory.visibility = View.GONE
        }
        // A null category or sub-category shows the matching hint text instead of a name.
        holder.binding.tvCategory.text = services[position].categoryBean?.name
                ?: holder.itemView.context.getString(R.string.hint_select_category)
        holder.binding.tvSubCategory.text = services[position].subCategoryBean?.name
                ?: holder.itemView.context.getString(R.string.hint_select_sub_category)
        // A new listener is created on each bind, holding this adapter and the holder being bound.
        holder.binding.llRemove.setOnClickListener(ItemClickListener(this, holder))
        holder.binding.llCategory.setOnClickListener(SecondActionClickListener(this, holder))
        holder.binding.tvSubCategory.setOnClickListener(ActionClickListener(this, holder))
        // Updates the watcher so later text changes report the row this holder now shows; without
        // it, a recycled holder would report its previous row.
        holder.listener.position = holder.adapterPosition
        // These are queued on each field's view, so they run after this bind has finished.
        holder.binding.etNoUnits.post(SelectEndFieldRunnable(holder))
        holder.binding.etAmount.post(SelectEndNumericEditTextRunnable(holder))
        holder.binding.etServiceDescription.post(SelectEndEditTextRunnable(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AddServiceBinding>(LayoutInflater.from(parent.context), R.layout.item_add_contract_service, parent, false)
        val listener = AmountTextWatcher()
        return ServiceViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return services.size
    }

    inner class ServiceViewHolder(@JvmField val binding: AddServiceBinding, val listener: AmountTextWatcher) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Storing the watcher in the view's tag lets code that holds only the view reach it.
            binding.etAmount.tag = listener
            // Attached here, once per holder rather than on every bind, so recycled holders do not
            // stack up duplicate watchers.
            binding.etAmount.addTextChangedListener(listener)
        }
    }

    // Reports the typed amount for the bound row; blank text or a lone "." counts as 0.0
    inner class AmountTextWatcher : SimpleTextWatcher() {
        /**
         * Starts at 0 and is overwritten by `onBindViewHolder` each time the holder is bound.
         */
        var position: Int = 0
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrBlank() || s.toString() == ".") {
                // The rate argument is always -1 from this watcher; for example, text "" or "."
                // reports 0.0 and "12.5" reports 12.5.
                onAmountChanged(position, -1, 0.0)
            } else {
                onAmountChanged(position, -1, s.toString().toDouble())
            }
        }
    }
}
