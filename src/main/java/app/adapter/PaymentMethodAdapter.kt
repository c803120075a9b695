/*
 * Lists payment methods with a selected state and a localized or capitalised label per row, and
 * passes the bound position to PaymentClickListener on click.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.settings.model.PaymentBean
import app.ui.binding.IconLinearTextBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import java.util.Locale

class PaymentMethodAdapter(
    val list: List<PaymentBean>,
    val selectedIds: ArrayList<String>,
    val callback: (PaymentBean) -> Unit
) : BaseBindingAdapter<PaymentBean>(list = list, layoutId = R.layout.item_payment_methods) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<IconLinearTextBinding>).binding
        binding.apply {
            // selectedIds is matched against the lower-cased service name, so it must hold
            // lower-case entries: a "Cash" row is selected only if "cash" is present.
            icon.isSelected =
                selectedIds.contains(list[position].serviceName.lowercase(Locale.US))
            trailingIcon.setImageResource(list[position].icon)
            label.text =
                when {
                    list[position].serviceName == "Cash" -> root.context.getString(R.string.lbl_cash)
                    // Uses lbl_check when the default country is US and lbl_cheque otherwise.
                    // These name tests are case-sensitive.
                    list[position].serviceName == "Check" ->
                        if (Locale.getDefault().country.equals("us", ignoreCase = true)) root.context.getString(R.string.lbl_check) else root.context.getString(
                            R.string.lbl_cheque
                        )
                    else -> {
                        // Any other name has only its first character title-cased in the default
                        // locale, so "card" becomes "Card".
                        list[position].serviceName.run {
                            replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(
                                    Locale.getDefault()
                                ) else it.toString()
                            }
                        }
                    }
                }
            root.setOnClickListener(PaymentClickListener(this@PaymentMethodAdapter, position))
            // Applies the binding now instead of on the next frame, so the row is drawn with these
            // values at once.
            executePendingBindings()
        }

    }
}
