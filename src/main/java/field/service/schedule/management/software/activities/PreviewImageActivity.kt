/*
 * Shows the images in the shared imagePaths list in a swipeable pager with a page indicator,
 * opening at the position given in the intent. Callers fill the list through setImagePaths before
 * starting the activity, since the pager reads it in onCreate.
 */
package field.service.schedule.management.software.activities

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.extensions.Analytics
import app.base.BaseActivity
import app.splash.PreviewBackClickListener
import app.ui.adapters.ImagePagerAdapter
import app.ui.binding.ActivityPhotoViewerBinding
import field.service.schedule.management.software.R

class PreviewImageActivity : BaseActivity() {

    lateinit var binding: ActivityPhotoViewerBinding

    companion object {

        /**
         * Shared by all instances; setImagePaths replaces its content in place.
         */
        val imagePaths = ArrayList<String?>()

        @JvmStatic
        fun setImagePaths(list: List<String?>) {
            imagePaths.clear()
            imagePaths.addAll(list)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_image)

        Analytics.logEvent("preview_image_screen")

        setSupportActionBar(binding.toolbar)

        with(binding) {
            titleText.text = getString(R.string.title_preview)

            backButton.setOnClickListener(PreviewBackClickListener(this@PreviewImageActivity))
        }

        // Nulls are dropped only when the intent carries a data extra.
        if (intent.hasExtra("data")) {
            // Removes every null entry in the list.
            imagePaths.removeAll { it == null }
        } else {
            finish()
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        with(window) {
            statusBarColor = ContextCompat.getColor(this@PreviewImageActivity, R.color.colorBlack)
        }

        val pagerAdapter = ImagePagerAdapter(this, imagePaths as List<String>)

        with(binding) {
            pager.adapter = pagerAdapter
            // Keeping as many offscreen pages as there are images keeps every page alive once
            // created.
            pager.offscreenPageLimit = pagerAdapter.count
            pager.clipChildren = false
            // Opens at the position extra, or at the first image when it is absent.
            pager.currentItem = intent.getIntExtra("position", 0)
            indicator.setViewPager(pager)
        }
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

}
