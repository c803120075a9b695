/*
 * Relays a click from a nested transaction list to TransactionGroupAdapter.callback as the
 * holder's current adapter position plus the clicked item position.
 */
package app.adapter3

import app.ui.binding.ReportSummaryBinding
import app.util2.BindingViewHolder

class GroupItemClickHandler(val adapter: TransactionGroupAdapter, val holder: BindingViewHolder<ReportSummaryBinding>) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        adapter.callback.invoke(holder.adapterPosition, position)
    }
}
