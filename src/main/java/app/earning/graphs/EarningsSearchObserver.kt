/*
 * Reacts to each search query by filtering the current page's currency entries by customer name
 * and submitting the result to the thumbnail list. When the pager has no valid page, or the page
 * has no currency code, the list is left unchanged.
 */
package app.earning.graphs

import androidx.lifecycle.Observer
import app.ui.earning.adapter.EarningListAdapter
import java.util.Locale

class EarningsSearchObserver constructor(private val fragment: EarningListener)
    : Observer<String?> {

    override fun onChanged(it: String?) {
        val query = it
        fragment.apply {
            if (binding.viewPager.currentItem<viewPagerAdapter.earningList.size) {
                val currencyCode = viewPagerAdapter
                        .earningList[binding.viewPager.currentItem].currencyCode
                currencyCode?.let {cc->
                    if (!query.isNullOrBlank()) {
                        val resultList = viewModel().earningsByCurrency[cc]?.filter {
                            // Matching is a case-insensitive substring test in the default locale,
                            // so "ann" matches "Joanna"; entries without a customer or a name
                            // never match.
                            val nameResult=it.customerBean?.name?.run {
                                this.lowercase(Locale.getDefault())
                                        .contains(query.lowercase(Locale.getDefault()))
                            }?:false
                            nameResult
                        }
                        (binding.thumbList.adapter as EarningListAdapter).submitList(resultList)
                        // setHasMore receives true when the filter leaves nothing or the currency
                        // has no entry in the map.
                        binding.setHasMore(resultList.isNullOrEmpty())
                    } else {
                        // A null or blank query shows every entry for the currency.
                        val resultList = viewModel().earningsByCurrency[cc]
                        (binding.thumbList.adapter as EarningListAdapter).submitList(resultList)
                        binding.setHasMore(resultList.isNullOrEmpty())
                    }
                }
            }
        }
    }
}
