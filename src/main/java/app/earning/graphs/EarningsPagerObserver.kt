/*
 * Observes the per-currency earnings summaries and rebuilds the pager from them. It replaces the
 * adapter's list, sizes the dots and sets visibility from the count, and resets to the first page.
 * The thumbnail list then shows the entries stored in the view model under that page's currency
 * code.
 */
package app.earning.graphs

import android.view.View
import androidx.lifecycle.Observer
import app.ui.earning.adapter.EarningListAdapter
import earnings.bean.EarningPaymentBean

class EarningsPagerObserver constructor(private val fragment: EarningListener)
    : Observer<List<EarningPaymentBean>?> {

    override fun onChanged(it: List<EarningPaymentBean>?) {
        // A null emission throws here, so the source must only post lists.
        val pageResult = it!!

        fragment.apply {
            viewPagerAdapter.earningList.clear()
            viewPagerAdapter.earningList.addAll(pageResult)
            binding.dotsIndicator.refreshDots(pageResult.size)
            viewPagerAdapter.notifyDataSetChanged()
            // The limit equals the page count, so every currency page stays built while swiping.
            binding.viewPager.offscreenPageLimit = viewPagerAdapter.count
            binding.viewPager.setCurrentItem(0)
            binding.viewPager.visibility=if (pageResult.isNotEmpty()) View.VISIBLE else View.GONE
            binding.dotsIndicator.visibility=if (pageResult.size>1) View.VISIBLE else View.GONE

            // After the reset to page 0, this holds only when the list is non-empty; an empty list
            // takes the else branch and clears the thumbnails.
            if (binding.viewPager.currentItem<viewPagerAdapter.earningList.size) {
                val currencyCode=viewPagerAdapter
                        .earningList[binding.viewPager.currentItem].currencyCode
                // A null currency code leaves the thumbnail list as it was.
                currencyCode?.let {cc->
                    val resultList = viewModel().earningsByCurrency[cc]
                    binding.setHasMore(resultList.isNullOrEmpty())
                    (binding.thumbList.adapter as EarningListAdapter).submitList(resultList)
                }
            }else{
                binding.setHasMore(true)
                (binding.thumbList.adapter as EarningListAdapter).submitList(null)
            }
        }
    }
}
