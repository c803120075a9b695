/*
 * Feeds Reason names to an adapter-backed widget through BaseAdapter, inflating one of two layouts
 * chosen by layoutType. Recycled views keep their text view in a ViewHolder stored in the view's
 * tag. Because getDropDownView is not overridden, BaseAdapter's default uses getView for drop-down
 * rows too.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.velrevo.model.Reason
import field.service.schedule.management.software.R

class ReasonSpinnerAdapter(
        val context: Context,
        var items: ArrayList<Reason>,
        val layoutType: Int = 0
) : BaseAdapter() {
    class ViewHolder {
        var label: AppCompatTextView? = null
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        val v: View
        val label = items[pos].name

        val viewHolder: ViewHolder
        if (convertView == null) {
            viewHolder = ViewHolder()
            v = LayoutInflater.from(
                    context
            ).inflate(if (layoutType == 0) R.layout.layout_spinner else R.layout.layout_spinner_setup_account, parent, false)
            viewHolder.label = v.findViewById<View>(R.id.tvItem) as AppCompatTextView

            v.tag = viewHolder

        } else {
            // The tag set on the first inflation is read back here, so a recycled view skips the
            // findViewById lookup.
            viewHolder = convertView.tag as ViewHolder
            v = convertView
        }
        viewHolder.label?.text = label
        return v
    }

    override fun getCount(): Int {
        return items.size
    }
}
