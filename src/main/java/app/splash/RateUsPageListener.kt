package app.splash

import android.widget.Button
import androidx.viewpager.widget.ViewPager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.activities.RateUsActivity

/**
 * Class used as listeners to change state of bottom buttons after selection of any page
 *
 *      [RateUsActivity]
 */
class RateUsPageListener (
        //RateUs Activity
        private val activity: RateUsActivity):
        ViewPager.OnPageChangeListener{
    /**
     * This function can be used to change state of buttons according to page selection
     * @param position a position of current page
     */
    override fun onPageSelected(position: Int) {
        // Page positions map to button labels: 0 asks yes or not really, 1 offers rate or remind
        // later, 2 offers feedback or remind later. Other positions leave the labels unchanged, so
        // adding a page needs a new branch here.
        when(position) {
            0 -> {
                activity.binding.rateButton.text = activity.getString(R.string.btn_yes)
                activity.binding. skipButton.text = activity.getString(R.string.btn_not_really)
            }
            1 -> {
                activity.binding.rateButton.text = activity.getString(R.string.btn_rate)
                activity.binding. skipButton.text = activity.getString(R.string.btn_remind_later)
            }
            2 -> {
                activity.binding.rateButton.text = activity.getString(R.string.btn_feedback)
                activity.binding. skipButton.text = activity.getString(R.string.btn_remind_later)
            }
        }
    }

    /**
     * Not needed; labels only depend on the settled page.
     */
    override fun onPageScrollStateChanged(state: Int) {
        /**
         * Called when the scroll state changes.
         * Useful for discovering when the user begins dragging,
         * when the pager is automatically settling to the current page,
         * or when it is fully stopped/idle.
         */
    }

    /**
     * Left empty so labels do not change mid-swipe.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        /**
         * Called when the current page is scrolled,
         * either as part of a programmatically initiated smooth scroll or a user initiated touch scroll.
         */
    }
}
