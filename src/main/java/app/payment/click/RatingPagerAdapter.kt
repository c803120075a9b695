/*
 * Shows a pager of rating pages, each with an image and a caption taken from a TutorialModel
 * entry. Each inflated root view is added to the ViewPager and also returned as the page's key,
 * which isViewFromObject and destroyItem rely on.
 */
package app.payment.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.R
import app.ui.binding.ItemRatingPagerBinding
import app.model2.TutorialModel

class RatingPagerAdapter(
        context: Context,
        val ratings: ArrayList<TutorialModel>
) : PagerAdapter() {
    var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tutorial = ratings[position]
        val ratingBinding = DataBindingUtil.inflate<ItemRatingPagerBinding>(inflater, R.layout.item_rating_pager, container, false)
        // image and title are used as resource ids for a drawable and a string, so they must name
        // existing resources or the lookup fails.
        ratingBinding.iconImage.setImageDrawable(ContextCompat.getDrawable(ratingBinding.root.context, tutorial.image))
        ratingBinding.iconImage.visibility = View.VISIBLE
        ratingBinding.captionText.text = ratingBinding.root.context.getString(tutorial.title)
        (container as ViewPager).addView(ratingBinding.root, 0)
        return ratingBinding.root
    }
    override fun destroyItem(container: ViewGroup, position: Int, mBean: Any) {
        (container as ViewPager).removeView(mBean as View)
    }
    override fun isViewFromObject(view: View, mBean: Any): Boolean {
        return view == mBean
    }
    override fun getCount(): Int {
        return ratings.size
    }
    override fun getItemPosition(mBean: Any): Int {
        // Every page is reported as gone on notifyDataSetChanged, so all pages are rebuilt from
        // ratings.
        return POSITION_NONE
    }

}
