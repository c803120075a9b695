/*
 * Shows each icon resource in statusList as its own ViewPager page, and each page is 1/size of the
 * pager's width, so all pages fit on screen together. On each page, secondIcon is hidden on the
 * first page and thirdIcon on the last. getItemPosition returns POSITION_NONE, so a call to
 * notifyDataSetChanged destroys and rebuilds every page.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.ThreeIconBinding
import field.service.schedule.management.software.R

class JobStatusPagerAdapter(
    context: Context,
    @JvmField val statusList: ArrayList<Int>
) : PagerAdapter() {

    private var layoutInflater: LayoutInflater = context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = statusList.size

    /**
     * The key object from instantiateItem is the page's root view itself, so identity equality is
     * enough.
     */
    override fun isViewFromObject(view: View, mBean: Any): Boolean = view == mBean

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ThreeIconBinding>(
            layoutInflater,
            R.layout.item_job_status_pager,
            container,
            false
        )
        binding.firstIcon.setImageResource(statusList[position])
        // INVISIBLE keeps the hidden icon's space, so the first and last pages keep the same
        // layout as the middle pages.
        binding.secondIcon.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.thirdIcon.visibility =
            if (position == statusList.size - 1) View.INVISIBLE else View.VISIBLE
        (container as ViewPager).addView(binding.root, 0)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, mBean: Any) {
        (container as ViewPager).removeView(mBean as View)
    }

    /**
     * POSITION_NONE tells the pager that no existing page can be kept, which makes it recreate all
     * pages after a data change.
     */
    override fun getItemPosition(mBean: Any): Int = POSITION_NONE

    /**
     * With four statuses, each page takes 0.25 of the pager's width.
     */
    override fun getPageWidth(position: Int): Float = (1f / statusList.size)
}
