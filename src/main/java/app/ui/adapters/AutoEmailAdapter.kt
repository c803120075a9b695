/*
 * Supplies drop-down suggestions for an email field. The filter builds a new list on its worker
 * thread, publishResults copies it into the shared suggestions list, and getView styles each row
 * from three things: the list's size, the row's position and whether the list holds a null entry.
 * Once the typed text has at least two characters before '@', each suggestion is that prefix
 * joined to an entry of AppUrls.pendingUploads that still matches the text. Otherwise, when
 * gmailSuggestionsEnable is set, the suggestions are the device account names that look like email
 * addresses, led by a null entry. getCount, getItem and getView all read the same list, so row
 * count and row content stay in step.
 */
package app.ui.adapters

import android.accounts.AccountManager
import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import app.extensions.hide
import app.extensions.show
import field.service.schedule.management.software.R
import app.util2.AppUrls
import java.util.regex.Pattern

/**
 * Autocomplete email adapter
 */
class AutoEmailAdapter(mContext: Context,private val gmailSuggestionsEnable : Boolean) : ArrayAdapter<String>(mContext, R.layout.item_email_autocomplete), Filterable {
    /**
     * publishResults refills this list, and getCount, getItem and getView read it. A null entry is
     * a placeholder row that getView hides, and its presence changes how every other row is
     * styled.
     */
    private val suggestions = ArrayList<String?>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // Reuses the holder kept in a recycled view's tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(this.context).inflate(R.layout.item_email_autocomplete, parent, false)
            holder.emailText = view.findViewById(R.id.tvEmail)
            holder.separatorLine = view.findViewById(R.id.viewLine)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val email = getItem(position)
        if (suggestions.isNotEmpty()) {
            if (suggestions[position] != null) {
                holder.emailText?.show()
                holder.emailText?.text = email
                if (suggestions.contains(null) && suggestions.size <= 2) {
                    holder.separatorLine?.hide()
                    holder.emailText?.context?.let { context ->
                        holder.emailText?.background =
                            ContextCompat.getDrawable(context, R.drawable.bg_primary_bottom_corner)
                        holder.emailText?.setTextColor(getColor(context, R.color.colorWhite))

                    }
                } else if (suggestions.size > 1) {
                    holder.separatorLine?.show()
                    // Only the first visible row is primary: position 1 when position 0 is the
                    // placeholder, and position 0 otherwise. Any other row among the first two
                    // falls through to white.
                    if (position == 0 || position == 1) {
                        if (suggestions.contains(null) && position == 1) {
                            holder.emailText?.context?.let { context ->
                                holder.emailText?.background = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bg_primary_background
                                )
                                holder.emailText?.setTextColor(getColor(context, R.color.colorWhite))
                            }
                        } else if (!suggestions.contains(null) && position == 0) {

                            holder.emailText?.context?.let { context ->
                                holder.emailText?.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.bg_primary_top_corner
                                    )
                                holder.emailText?.setTextColor(getColor(context, R.color.colorWhite))
                            }
                        } else {
                            holder.emailText?.context?.let { context ->
                                if (suggestions.size == 2) {
                                    holder.emailText?.background = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.bg_white_bottom_corner
                                    )
                                } else
                                    holder.emailText?.setBackgroundColor(
                                        getColor(
                                            context,
                                            R.color.colorWhite
                                        )
                                    )

                                holder.emailText?.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.textColor25
                                    )
                                )
                            }
                        }
                    } else if (position == suggestions.size - 1) {
                        // The last row of three or more closes the box with bottom corners, and
                        // its separator is hidden.
                        holder.emailText?.context?.let { context ->
                            holder.emailText?.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_white_bottom_corner
                            )
                            holder.emailText?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.textColor25
                                )
                            )
                        }
                        holder.separatorLine?.hide()
                    } else {
                        // Rows between the first and the last are plain white with the regular
                        // text colour.
                        holder.emailText?.context?.let { context ->
                            holder.emailText?.setBackgroundColor(
                                getColor(
                                    context,
                                    R.color.colorWhite
                                )
                            )

                            holder.emailText?.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.textColor25
                                )
                            )
                        }
                    }
                } else {
                    // A single suggestion with no placeholder is drawn as one fully rounded
                    // primary row.
                    holder.separatorLine?.hide()
                    holder.emailText?.context?.let { context ->
                        holder.emailText?.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_primary_round_corner
                        )
                        holder.emailText?.setTextColor(getColor(context, R.color.colorWhite))

                    }
                }
            } else {
                // Placeholder rows are hidden rather than removed, so adapter positions still line
                // up with the list.
                holder.emailText?.hide()
            }
        }
        return view
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    override fun getItem(position: Int): String? {
        // Returns null for -1, for any position past the end and for the placeholder entry itself.
        return if (position != -1 && position < suggestions.size) {
            suggestions[position]
        } else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the filter's worker thread and builds a separate list; the list the views
             * read is only replaced in publishResults on the UI thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val constraintString: String = constraint?.toString() ?: ""
                val indexOf = constraintString.indexOf('@', 0, false)
                val suggestions = ArrayList<String?>()
                suggestions.clear()
                // Needs at least two characters before '@'. For "ab@g" the prefix is "ab@"; each
                // entry is appended to it, and the result is kept only if it still starts with
                // "ab@g".
                if (indexOf > 1 && indexOf < constraintString.length + 1) {
                    if (suggestions.contains(null))
                        suggestions.remove(null)
                    val substring = constraintString.substring(0, indexOf + 1)
                    for (email in AppUrls.pendingUploads) {
                        val newEmail = substring + email
                        if (newEmail.startsWith(constraint?.toString() ?: ""))
                            suggestions.add(newEmail)
                    }
                } else if (gmailSuggestionsEnable){
                    // Only account names that match the platform email pattern are offered. The
                    // null placeholder goes in before the first match, so with no matching
                    // accounts the list stays empty.
                    val pattern: Pattern = Patterns.EMAIL_ADDRESS
                    for (account in AccountManager.get(context).accounts) {
                        if (pattern.matcher(account.name).matches()) {
                            if (suggestions.isEmpty())
                                suggestions.add(null)
                            suggestions.add(account.name)
                        }
                    }
                }

                filterResults.values = suggestions
                // The count includes the placeholder, so one matching account gives a count of 2.
                filterResults.count = suggestions.size

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Clearing first means a null or empty result leaves no rows. A non-empty result
                // redraws the rows, and an empty one invalidates the list.
                suggestions.clear()
                (results?.values as? List<*>)?.forEach { suggestions.add(it as String?) }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * Caches a row's text and separator views and is stored in that row's tag.
     */
    private class ViewHolder {
        var emailText: AppCompatTextView? = null
        var separatorLine: View? = null
    }

}
