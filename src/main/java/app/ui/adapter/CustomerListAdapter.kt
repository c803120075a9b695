/*
 * Shows a customer list in which rows without a customer act as letter headers and the other rows
 * as customer cards, with a fast-scroll letter index over it. getSections scans the list for the
 * first character of each customer name, records where each initial first appears, and builds a
 * lookup for the fixed labels through AlphabetIndexMapper. getPositionForSection reads that
 * lookup, so it gives useful positions only after getSections has run.
 */
package app.ui.adapter

import android.view.View
import android.widget.SectionIndexer
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.ClientListBean
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.util2.AlphabetIndexMapper
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.ui.binding.StatsCardBinding

class CustomerListAdapter(
    private val list: ArrayList<ClientListBean>,
    val callback: (Int, Int) -> Unit
) :
    BaseBindingAdapter<ClientListBean>(list, R.layout.item_customer_list), SectionIndexer {
    /**
     * Stays null until getSections runs; afterwards it holds, for each distinct initial in list
     * order, the index of the first row with that initial.
     */
    private var sectionPositions: ArrayList<Int>? = null
    /**
     * Gives the 27 fast-scroll labels, one per character, whatever initials the list actually
     * contains.
     */
    private val sectionLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
    /**
     * Its values are read as indexes into sectionPositions; a missing key falls back to 0, the
     * first recorded section.
     */
    private var sectionIndexMap: HashMap<Int, Int> = HashMap()

    override fun getSections(): Array<String> {
        val sections = ArrayList<String>()
        val sectionLabels = ArrayList<String>()
        sectionPositions = ArrayList()
        // Remember the first position of every initial letter
        for (i in list.indices) {
            val model = list[i]
            // Header rows have no clientWithPropertyBean and give null, so they are skipped and
            // positions point at customer cards. Initials are compared exactly: names Adam, Alice
            // and bob at rows 0 to 2 give sections A and b, with positions 0 and 2.
            val section = model.clientWithPropertyBean?.customerBean?.name?.firstOrNull()?.toString()
            if (section != null && section !in sections) {
                sections.add(section)
                sectionPositions!!.add(i)
            }
        }
        for (letter in sectionLetters.indices) {
            sectionLabels.add(sectionLetters[letter].toString())
        }
        sectionIndexMap = AlphabetIndexMapper.buildSectionIndexMap(sections, sectionLabels)
        return sectionLabels.toTypedArray()
    }

    /**
     * Returns 0 if getSections has not run yet. If the list has no named items, sectionPositions
     * is empty and 0 is returned.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return sectionPositions?.getOrNull(sectionIndexMap[sectionIndex] ?: 0) ?: 0
    }

    /**
     * Always reports section 0, whatever row is shown.
     */
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The smart cast exposes binding, and each use below casts it again to StatsCardBinding,
        // so this adapter relies on its layout producing that binding type.
        holder as BindingViewHolder<*>
        val dataSet = list[position]
        // Rows without a customer are letter headers
        if(dataSet.clientWithPropertyBean == null) {
            (holder.binding as StatsCardBinding).statContainer.visibility = View.GONE
            (holder.binding as StatsCardBinding).statDivider.visibility = View.GONE
            (holder.binding as StatsCardBinding).statUnit.visibility = View.VISIBLE
            (holder.binding as StatsCardBinding).statUnit.text = dataSet.headerNameInitial
        }else {
            (holder.binding as StatsCardBinding).statUnit.visibility = View.GONE
            (holder.binding as StatsCardBinding).statContainer.visibility = View.VISIBLE

            // No divider after the last row or before a header row
            (holder.binding as StatsCardBinding).statDivider.setVisibility(
                if (position != list.lastIndex) if (position + 1 > list.lastIndex || list[position + 1].client != null) View.VISIBLE else View.GONE else View.GONE
            )
            // Receives both the profile image and the customer name, together with the two views
            // it is given to fill.
            AppUtils.setProfileImage(
                (holder.binding as StatsCardBinding).root.context,
                (holder.binding as StatsCardBinding).statNote,
                (holder.binding as StatsCardBinding).statIcon,
                dataSet.clientWithPropertyBean.customerBean?.profileImage,
                dataSet.clientWithPropertyBean.customerBean?.name
            )

            (holder.binding as StatsCardBinding).statValue.text = dataSet.clientWithPropertyBean.customerBean?.name
            (holder.binding as StatsCardBinding).statLabel.visibility = View.GONE
            (holder.binding as StatsCardBinding).statLabel.text = String.format(
                "%s %s",
                (holder.binding as StatsCardBinding).root.context.getString(R.string.lbl_branch_id),
                dataSet.clientWithPropertyBean.customerBean?.branchCode
            )

            (holder.binding as StatsCardBinding).root.setOnClickListener(FirstToggleClickListener(this@CustomerListAdapter, position))

        }
    }

}
