/*
 * Lists services and products with the same letter fast-scroll scheme as the customer list, keyed
 * on each subService name's first character. getSections records where each distinct initial first
 * appears and builds the label lookup, which getPositionForSection then reads. Each row shows
 * name, description, price with its currency symbol and product type, and hands its holder to the
 * click listener.
 */
package app.ui.adapter

import android.widget.SectionIndexer
import field.service.schedule.management.software.R
import field.service.schedule.management.software.services.models.SubServiceWithCurrency
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.util.CommonUtils
import app.util2.AlphabetIndexMapper
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.ui.binding.BarrierTextBinding

class ServiceListAdapter(private val list: ArrayList<SubServiceWithCurrency>, val callback: (Int, Int) -> Unit) :
    BaseBindingAdapter<SubServiceWithCurrency>(list, R.layout.item_product_services), SectionIndexer {
    private var sectionPositions: ArrayList<Int>? = null
    private val sectionLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"
    private var sectionIndexMap: HashMap<Int, Int> = HashMap()

    override fun getSections(): Array<String> {
        val sections = ArrayList<String>()
        val sectionLabels = ArrayList<String>()
        sectionPositions = ArrayList()
        // Remember the first position of every initial letter
        for (i in list.indices) {
            val model = list[i]
            // subService itself is read without a null check; only a null or empty name yields no
            // initial and is skipped.
            val section = model.subService.name?.firstOrNull()?.toString()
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
     * If getSections has not run, the result is 0. If no name has an initial, sectionPositions is
     * empty and the result is 0.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        return sectionPositions?.getOrNull(sectionIndexMap[sectionIndex] ?: 0) ?: 0
    }

    /**
     * Always 0, so the index never follows the visible row.
     */
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        // The price text joins symbol and formatted price with no space, so a symbol $ and price
        // text 12.50 give $12.50. productType is shown with its first letter upper-cased, product
        // becoming Product, and a null type falls back to the title_service string.
        val dataSet = list[position]
        (holder.binding as BarrierTextBinding).valueOne.text = dataSet.subService.name
        (holder.binding as BarrierTextBinding).labelTwo.text = String.format(
            "%s%s",
            app.extensions.Analytics.toCurrencySymbol(dataSet.subService.currency),
            AppUtils.formatPrice(dataSet.subService.price)
        )
        (holder.binding as BarrierTextBinding).labelOne.text = dataSet.subService.description

        (holder.binding as BarrierTextBinding).valueTwo.text = dataSet.subService.productType?.capitalize() ?: ((holder.binding as BarrierTextBinding).root.context.getString(
            R.string.title_service))

        (holder.binding as BarrierTextBinding).root.setOnClickListener(HolderDefaultCallbackClickListener(this@ServiceListAdapter, holder))
    }
}
