/*
 * Shows a ViewPager with one page of earning totals for each entry in earningList. instantiateItem
 * inflates item_earning_pager into a SixTextBinding, fills it from the entry at the position, adds
 * the root to the pager and returns that root as the page key. isViewFromObject and destroyItem
 * both use that root view. Because getItemPosition returns POSITION_NONE, every page is rebuilt
 * after notifyDataSetChanged, so callers change earningList first and then notify.
 */
package app.ui.earning.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.extensions.Analytics
import app.ui.binding.SixTextBinding
import app.util2.AppUtils
import earnings.bean.EarningPaymentBean
import field.service.schedule.management.software.R

/**
 * Pager adapter showing one page of earning totals per [EarningPaymentBean]
 *
 * @param context Context
 */

class EarningPagerAdapter(context: Context) : PagerAdapter() {
    /**
     * Used to inflate View when required
     */
    var layoutInflater: LayoutInflater

    /**
     * List of Earning Payment available
     */
    val earningList: java.util.ArrayList<EarningPaymentBean> = ArrayList<EarningPaymentBean>()

    /**
     * Initialize a layout Inflater of app
     */
    init {
        this.layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return earningList.size
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key object is the page root view, so the match is by equality.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: SixTextBinding = DataBindingUtil.inflate<SixTextBinding>(layoutInflater, R.layout.item_earning_pager, container, false)
        val earningBean: EarningPaymentBean = earningList.get(position)
        // Null totals count as 0, so a jobTotal of 120.0 with a null contractTotal shows the
        // symbol followed by the formatted 120.0.
        binding.text5.setText(String.format("%s%s", Analytics.toCurrencySymbol(earningBean.currencyBean?.currency), AppUtils.formatPrice((if (earningBean.jobTotal == null) 0.0 else earningBean.jobTotal!!).plus(if (earningBean.contractTotal == null) 0.0 else earningBean.contractTotal!!))))
        // Adds the contract and job counts with null as 0, so a contractCount of 3 and a null
        // jobCount give "3".
        binding.text6.setText(((if (earningBean.contractCount == null) 0 else earningBean.contractCount!!) + (if (earningBean.jobCount == null) 0 else earningBean.jobCount!!)).toString())
        binding.text3.setText((if (earningBean.jobCount == null) 0 else earningBean.jobCount).toString())
        // Unlike the combined total above, jobTotal goes to formatPrice without a null fallback.
        binding.text4.setText(String.format("(%s%s)", Analytics.toCurrencySymbol(earningBean.currencyBean?.currency), AppUtils.formatPrice(earningBean.jobTotal)))
        binding.text1.setText((if (earningBean.contractCount == null) 0 else earningBean.contractCount).toString())
        binding.text2.setText(String.format("(%s%s)", Analytics.toCurrencySymbol(earningBean.currencyBean?.currency), AppUtils.formatPrice(earningBean.contractTotal)))
        (container as ViewPager).addView(binding.root, 0)
        return binding.root
    }

    /**
     * The third argument is the root view that instantiateItem returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, mBean: Any) {
        (container as ViewPager).removeView(mBean as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every page as changed, so the pager destroys and recreates pages
        // rather than keeping the old views.
        return POSITION_NONE
    }
}
