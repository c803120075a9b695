/*
 * Small View.OnClickListener classes that forward a tap on a list row to a method of the adapter
 * that owns it. Some are given a fixed position when they are built and report the row as it was
 * bound. Others are given the ViewHolder and read its position only when the tap happens, so they
 * follow rows that moved after binding. PaymentClickListener hands on the list item itself, not an
 * index.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import field.service.schedule.management.software.database.entities.TaxBean

/** Row clicks of the settings lists: each reports its row (or the row's item) to the adapter's callback. */

class CurrencyClickListener(private val adapter: CurrencyAdapter, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    /**
     * adapterPosition is read at tap time. RecyclerView gives NO_POSITION (-1) while the row is
     * being removed, and that value reaches the callback unchanged.
     */
    override fun onClick(v: View?) = adapter.callback(holder.adapterPosition)
}

/**
 * The position is fixed when the listener is made, so a new listener must be set on each bind for
 * the reported row to match the row that was tapped.
 */
class ItemClickListener(private val adapter: DateFormatAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.callback(position)
}

class DueDaysClickListener(private val adapter: DueDaysAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.callback(position)
}

class DueDaysHolderClickListener(private val adapter: DueDaysAdapter, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.callback(holder.adapterPosition)
}

class FaqItemClickListener(private val adapter: FaqAdapter, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.itemClickListener(holder.adapterPosition)
}

class LanguageItemClickListener(private val adapter: LanguageAdapter, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.itemClickListener(holder.adapterPosition)
}

/** Reports the row and its view type (0 for a notification row). */
class NotificationClickListener(private val adapter: NotificationAdapter, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.callback(holder.adapterPosition, holder.itemViewType)
}

class PaymentClickListener(private val adapter: PaymentMethodAdapter, private val position: Int) : View.OnClickListener {
    /**
     * The item is looked up in adapter.list at tap time, using the position fixed at construction.
     */
    override fun onClick(v: View?) = adapter.callback(adapter.list[position])
}

class TaxItemClickListener(private val item: TaxBean, private val adapter: TaxAdapter, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.itemClickListener(holder.adapterPosition)
}

class AdminStaffItemClickListener(private val adapter: AdminStaffAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.itemClickListener(position)
}
