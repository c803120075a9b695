/*
 * Shows a three-page rating prompt in a pager and reports each choice through
 * SettingsRepository.submitFeEvent. onCreate builds the pages, reports that the prompt was shown
 * and stores its open time under rate_last_dialog_open_timestemp. handleNextAction moves from page
 * 0 to 1, sends page 1 to the Play Store and page 2 to a support email, while handlePageAction
 * either closes the screen or jumps from page 0 to page 2.
 */
package field.service.schedule.management.software.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.model2.TutorialModel
import app.network.callback.SettingsRepository
import app.payment.click.RatingPagerAdapter
import app.splash.RateUsPageListener
import app.ui.binding.RateUsBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.PreferenceUtils
import app.util2.ZoomPageTransformer
import field.service.schedule.management.software.R

class RateUsActivity : BaseActivity() {

    lateinit var binding: RateUsBinding

    private val tracker by lazy {
        SettingsRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_us)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        // The data extra, false when absent, goes to the layout's enabled variable.
        binding.setEnabled(intent.getBooleanExtra("data", false))

        val ratingPages = ArrayList<TutorialModel>()
        ratingPages.add(
            TutorialModel(
                R.string.lbl_rate_page1,
                null,
                R.drawable.icn_rate_page1
            )
        )
        ratingPages.add(
            TutorialModel(
                R.string.lbl_rate_page2,
                null,
                R.drawable.icn_rate_page2
            )
        )
        ratingPages.add(
            TutorialModel(
                R.string.lbl_rate_page3,
                null,
                R.drawable.icn_rate_page3
            )
        )


        val adapter = RatingPagerAdapter(this, ratingPages)

        with(binding) {
            pager.adapter = adapter
            // As many offscreen pages as pages keeps all three alive.
            pager.offscreenPageLimit = adapter.count
            pager.clipChildren = false
            pager.setPageTransformer(true, ZoomPageTransformer())
            pageIndicator.setViewPager(pager)
            pager.addOnPageChangeListener(RateUsPageListener(this@RateUsActivity))
        }

        tracker.submitFeEvent(AppUtils.buildAnalyticsEvent(this, EventNames.pushForReviewAlertBoxShown.value))

        CommonUtils.saveTimestampPref(PreferenceUtils.getPreferences(this), "rate_last_dialog_open_timestemp")

    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * Index 0 always logs mayBeLaterClicked and closes; any other index on page 0 logs appDislike
     * and jumps to page 2, while on pages 1 and 2 it logs mayBeLaterClicked and closes. For
     * example, index 1 on page 0 gives appDislike and page 2.
     */
    fun handlePageAction(index: Int) {
        val eventName = if (index == 0) {
            EventNames.mayBeLaterClicked.value
        } else {
            if (binding.pager.currentItem == 0) {
                EventNames.appDislike.value
            } else {
                EventNames.mayBeLaterClicked.value
            }
        }
        tracker.submitFeEvent(AppUtils.buildAnalyticsEvent(this, eventName))
        if (index == 0 || binding.pager.currentItem != 0) {
            onBackPressed()
        } else {
            binding.pager.setCurrentItem(2, true)
        }
    }

    fun handleNextAction() {
        when (binding.pager.currentItem) {
            0 -> binding.pager.setCurrentItem(1, true)
            1 -> {
                tracker.submitFeEvent(AppUtils.buildAnalyticsEvent(this, EventNames.rateItClicked.value))
                PreferenceUtils.getPreferences(this).let { sharedPref ->
                    CommonUtils.saveTimestampPref(sharedPref, "rate_timestemp")
                    PreferenceUtils.save(sharedPref, "is_gone_rate", true)
                }
                AppUtils.openPlayStore(this)
                finish()
            }
            2 -> {
                val feedbackEvent = AppUtils.buildAnalyticsEvent(this, EventNames.rateFeedbackClicked.value)
                tracker.submitFeEvent(feedbackEvent)
                // Page 2 stays open after the email is started, unlike page 1, which finishes.
                AppUtils.sendEmail(this, "support@helpdesk.example", null)
            }
        }
    }

}
