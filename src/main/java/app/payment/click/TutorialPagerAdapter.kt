/*
 * Builds the pages of a ViewPager from a list of SubsBean, one page per item. Each page shows an
 * image, a title and an optional description. instantiateItem inflates a page view, adds it to the
 * pager and returns that view as the page key. isViewFromObject compares against that key, and
 * destroyItem removes it.
 */
package app.payment.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.model.SubsBean
import app.ui.binding.FramedItemBinding

class TutorialPagerAdapter(context: Context, private val list:
ArrayList<SubsBean>, private val isFreeTrialShow: Boolean) :
    PagerAdapter() {

    private var inflater: LayoutInflater

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val bean = list[position]
        val binding: FramedItemBinding = DataBindingUtil.inflate(inflater, field.service.schedule.management.software.R.layout.item_tutorial_pager, container, false)

        // Only the first page, and only when isFreeTrialShow is true, uses the left image with
        // container visible. Every other page shows the right image and hides both container and
        // spacer.
        if (position == 0 && isFreeTrialShow) {
            binding.leftImage.setImageResource(bean.localPath)
            binding.container.setVisibility(View.VISIBLE)
            binding.rightImage.setVisibility(View.GONE)
        } else {
            binding.rightImage.setImageResource(bean.localPath)
            binding.rightImage.setVisibility(View.VISIBLE)
            binding.container.setVisibility(View.GONE)
            binding.spacer.setVisibility(View.GONE)
        }

        binding.subtitleText.setText(bean.title)
        // A blank desc leaves titleText with whatever text the layout gives it.
        if (!bean.desc.isBlank())
            binding.titleText.setText(bean.desc)
        (container as ViewPager).addView(binding.root, 0)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, bean: Any) {
        (container as ViewPager).removeView(bean as View)
    }
}
