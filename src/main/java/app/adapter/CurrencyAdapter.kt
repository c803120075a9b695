/*
 * Binds a fixed list of CurrencyEntity rows through the shared binding adapter, showing each row's
 * name, currency and flag, and a left marker on the row at selectedPosition. Each row click goes
 * to CurrencyClickListener, built from this adapter and the holder.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.ui.binding.ItemCurrencyBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.CurrencyEntity

class CurrencyAdapter(
    val list: List<CurrencyEntity>,
    val callback: (Int) -> Unit
) : BaseBindingAdapter<CurrencyEntity>(list, R.layout.item_currency) {
    var selectedPosition = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<ItemCurrencyBinding>).binding
        binding.apply {
            val value = list[position]
            // Only the row at selectedPosition shows the left icon. It starts at 0, so the first
            // row stays marked until the value changes and the rows are rebound.
            leftIcon.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
            titleText.text = value.name
            subtitleText.text = value.currency
            // flag is passed as a drawable resource id.
            rightIcon.setImageResource(list[position].flag)
            root.setOnClickListener(CurrencyClickListener(this@CurrencyAdapter, holder))
        }
    }
}
