/*
 * Binds a list of ClientListBean rows into a RecyclerView and implements SectionIndexer for
 * fast-scroll. A row with a null client is a letter header, and any other row is a client card.
 * getSections must run before getPositionForSection, because it fills sectionPositions and
 * sectionIndexMap, which the lookup reads; until then the lookup returns 0.
 */
package app.adapter3

import android.view.View
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.ui.binding.StatsCardBinding
import app.util2.AlphabetIndexMapper
import app.util2.AppUtils
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.models.ClientListBean

class ClientListAdapter(
    val list: ArrayList<ClientListBean>,
    val callback: (Int, Int) -> Unit
) : BaseBindingAdapter<ClientListBean>(list, R.layout.item_customer_list), SectionIndexer {
    /**
     * Adapter index of the first client for each new initial, in list order; null until
     * getSections runs.
     */
    var sectionPositions: ArrayList<Int>? = null
    var showBranchId = false
    var sectionIndexMap: HashMap<Int, Int> = HashMap()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as BindingViewHolder<StatsCardBinding>).binding) {
            val item = list[position]
            if (item.client == null) {
                statContainer.visibility = View.GONE
                statDivider.visibility = View.GONE
                statUnit.visibility = View.VISIBLE
                statUnit.text = item.headerNameInitial
            } else {
                statUnit.visibility = View.GONE
                statContainer.visibility = View.VISIBLE
                // Hides the divider on the last row and on a row just before a header: for [header
                // A, Anna, Adam, header B, Bob], Adam and Bob get no divider while Anna keeps one.
                statDivider.visibility =
                    if (position == list.lastIndex || position + 1 <= list.lastIndex && list[position + 1].client == null) View.GONE
                    else View.VISIBLE
                AppUtils.setProfileImage(root.context, statNote, statIcon, item.client!!.profileImage, item.client!!.name)
                statValue.text = item.client?.name
                statLabel.visibility = if (showBranchId) View.VISIBLE else View.GONE
                statLabel.text = String.format("%s %s", root.context.getString(R.string.lbl_branch_id), item.client?.branchCode)
                statContainer.setOnClickListener(PositionClickListener(this@ClientListAdapter, position))
            }

            executePendingBindings()
        }
    }

    override fun getSections(): Array<String> {
        val sectionList: ArrayList<String> = ArrayList()
        val jobTitles: ArrayList<String> = ArrayList()
        sectionPositions = ArrayList()

        // first adapter position of each initial letter
        list.forEachIndexed { jobIndex, job ->
            val firstChar: Char? = job.client?.name?.firstOrNull()
            // Uppercasing merges 'b' and 'B' into one section; header rows and clients with a null
            // or empty name give null and are skipped.
            val jobTitleFirstChar: String? = firstChar?.toString()?.uppercase()

            if (jobTitleFirstChar != null) {
                // Only the first occurrence of a letter is recorded, so names bob, Alice, ben give
                // sections [B, A] with positions [0, 1].
                if (!sectionList.contains(jobTitleFirstChar)) {
                    sectionList.add(jobTitleFirstChar)
                    sectionPositions!!.add(jobIndex)
                }
            }

        }
        if (sectionList.isNotEmpty())
            // Sorting reorders the letters but not sectionPositions, which stays in list order;
            // sectionIndexMap is then built from the sorted letters.
            sectionList.sortWith(StringComparator())
        sectionList.forEach { jobTitles.add(it.uppercase()) }
        sectionIndexMap = AlphabetIndexMapper.buildSectionIndexMap(sectionList, jobTitles)
        return jobTitles.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Maps the section index through sectionIndexMap to an index into sectionPositions; a
        // missing map entry falls back to index 0, and a null sectionPositions returns 0.
        val pos = sectionPositions?.get(sectionIndexMap[sectionIndex] ?: 0) ?: 0
        return pos
    }

    override fun getSectionForPosition(position: Int): Int = 0
}
