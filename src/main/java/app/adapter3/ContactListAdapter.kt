/*
 * Shows phone contacts in an ArrayAdapter that displays only the current filter result, not
 * contactList directly. The filter builds a list that starts with a null header entry followed by
 * the matching contacts. getView, getItem and getCount all read that filteredContacts list, so
 * nothing is shown until a non-blank query has matched at least one contact. isLastName and
 * searchText decide which name fields the query is checked against.
 */
package app.adapter3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.ContactBean
import com.bumptech.glide.request.RequestOptions

class ContactListAdapter(mContext: Context, val contactList: ArrayList<ContactBean>, val isLastName: Boolean) :
    ArrayAdapter<ContactBean>(mContext, R.layout.item_phone_contact_list), Filterable {

    /**
     * When isLastName is set and this is non-blank, a contact must also have a first name equal to
     * it, ignoring case, to match the last-name query.
     */
    var searchText: String? = null
    /**
     * Rows on screen: a null first entry marks the header and the rest are matches; publishResults
     * replaces the whole list.
     */
    val filteredContacts: ArrayList<ContactBean?> = arrayListOf()

    override fun getItem(position: Int): ContactBean? {
        return filteredContacts[position]
    }

    override
    fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // Inflates and caches child views once per new row in a ViewHolder stored in the view's
        // tag; recycled rows reuse it and skip findViewById.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(
                R.layout.item_phone_contact_list,
                parent, false
            )

            holder.nameText = view.findViewById(R.id.tvName)
            holder.headerText = view.findViewById(R.id.tvContactHeader)
            holder.container = view.findViewById(R.id.llContainer)
            holder.profileImage = view.findViewById(R.id.ivProfile)
            holder.divider = view.findViewById(R.id.viewLine)

            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }

        val item = filteredContacts[position]
        if (filteredContacts.isNotEmpty()) {
            // a null entry is the header row
            if (filteredContacts[position] == null) {
                holder.container?.let { app.extensions.Analytics.hide(it) }
                holder.headerText?.let { app.extensions.Analytics.show(it) }
            }
            else {
                holder.container?.let { app.extensions.Analytics.show(it) }
                holder.headerText?.let { app.extensions.Analytics.hide(it) }

                // The final row gets the bottom-rounded background and no divider; other rows get
                // a plain white background.
                if (position == filteredContacts.size - 1)
                {
                    holder.container?.context?.let {
                        holder.container?.background = ContextCompat.getDrawable(it, R.drawable.bg_white_bottom_corner)
                    }

                    holder.divider?.let { app.extensions.Analytics.hide(it) }
                }
                else
                {
                    holder.container?.context?.let {
                        holder.container?.setBackgroundColor(ContextCompat.getColor(it, R.color.colorWhite))
                    }
                }

                holder.nameText?.let {
                    // Missing first or last names become empty strings, so a contact with only a
                    // first name still shows, followed by a trailing space.
                    it.text = String.format("%s %s", item?.firstName ?: "", item?.lastName ?: "")
                }

                holder.profileImage?.context?.let {
                    // Glide loads the profile image cropped to a circle, using the person icon
                    // both while loading and when loading fails.
                    Glide.with(it).load(item?.profileImage).apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.ic_person_black).error(R.drawable.ic_person_black)
                        .into(holder.profileImage!!)
                }
            }
        }
        return view
    }

    override fun getCount(): Int {
        return filteredContacts.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread and builds a new list; publishResults copies it into
             * filteredContacts on the UI thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val newList = arrayListOf<ContactBean?>()

                // A null or blank query yields an empty list, which clears all rows.
                if (!constraint.isNullOrBlank()) {
                    val filterList = contactList.filter { contact ->
                        if (isLastName)
                        {
                            // Matching is substring and case-insensitive: query 'sm' with
                            // searchText 'john' keeps John Smith but not Jane Smith; with a blank
                            // searchText both match.
                            if (searchText.isNullOrBlank()) contact.lastName?.lowercase()
                                ?.contains(constraint.toString().lowercase()) == true
                            else contact.firstName?.equals(searchText, true) == true && contact.lastName?.lowercase()?.contains(
                                constraint.toString().lowercase()
                            ) == true
                        }
                        else contact.firstName?.lowercase()?.contains(constraint.toString().lowercase()) == true
                    }

                    if (filterList.isNotEmpty()) {
                        // The header entry is only added when something matched.
                        newList.add(null)
                        newList.addAll(filterList)
                    }
                }

                results.values = newList
                results.count = newList.size
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredContacts.clear()
                val list = results?.values as? ArrayList<*>
                list?.forEach { filteredContacts.add(it as ContactBean?) }
                // The count includes the header, so it is 0 only when nothing matched; the adapter
                // is then invalidated instead of refreshed.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they change whenever the filter result changes.
        return position.toLong()
    }

    class ViewHolder {
        var headerText: AppCompatTextView? = null
        var container: LinearLayout? = null
        var nameText: AppCompatTextView? = null
        var divider: View? = null
        var profileImage: AppCompatImageView? = null
    }
}
