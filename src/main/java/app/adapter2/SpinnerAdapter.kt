/*
 * Supplies a spinner with plain string rows. Each row is inflated once, and its
 * `SpinnerViewHolder` is kept in the view's tag so that recycled views skip the `findViewById`
 * lookup.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import field.service.schedule.management.software.R

/**
 * Because `items` is a `var`, the list can be swapped; the count and the row text are read from
 * whatever list is current at call time.
 */
class SpinnerAdapter(val context: Context, var items: ArrayList<String>) : BaseAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: SpinnerViewHolder
        val view: View
        // A null `convertView` means no recycled row is available, so a new view and holder are
        // inflated and linked through the tag.
        if (convertView == null) {
            holder = SpinnerViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.layout_spinner, parent, false)
            holder.textView = view.findViewById<View>(R.id.tvItem) as AppCompatTextView
            view.tag = holder
        } else {
            // A recycled view must have been produced by the branch above, because that branch
            // sets its tag.
            holder = convertView.tag as SpinnerViewHolder
            view = convertView
        }

        val item = items[position]
        holder.textView?.text = item
        return view
    }

    class SpinnerViewHolder(
            var textView: AppCompatTextView? = null
    )
}
