/*
 * Supplies ViewPager pages that each show one image from a list of string keys. Keys containing
 * "documents/" are shown through a signed url. The url is taken from the shared
 * AppUrls.imageUrlCache, keyed by file name, or is requested from PresignedUrlGenerator when a
 * connection is reported and is then cached. Other keys load directly through Glide with centre
 * crop and rounded corners, and an empty key shows a fixed drawable. Each page's root view is both
 * added to the pager and returned as its key, which isViewFromObject and destroyItem rely on.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.extensions.Analytics
import app.network.connectivity.ConnectionModel
import app.ui.binding.BaseSquareImageBinding
import app.util.CommonUtils
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.PresignedUrlGenerator
import app.extensions.loadImage
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import field.service.schedule.management.software.R

class ImagePagerAdapter(private val context: Context, private val images: List<String>, ) : PagerAdapter() {
    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, mBean: Any): Boolean {
        return view == mBean
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: BaseSquareImageBinding = DataBindingUtil.inflate(inflater, R.layout.item_preview_image_pager, container, false)
        val key: String? = images[position]
        if (key != null && key.contains("documents/")) {
            // Stored documents are shown through a cached or freshly generated signed url
            if (AppUrls.imageUrlCache.containsKey(key.substringAfterLast("/"))) {
                val cachedUrl = AppUrls.imageUrlCache[key.substringAfterLast("/")]
                // A cached empty url leaves the page without an image.
                if (cachedUrl != null && cachedUrl.isNotEmpty()) {
                    binding.imageView.loadImage(cachedUrl, R.drawable.icn_placeholder)
                }
            } else {
                // Without a reported connection nothing is requested or cached, so the page stays
                // blank until it is created again.
                val connection = CommonUtils.getBaseAppValue() as ConnectionModel?
                if (connection != null && connection.isConnected) {
                    val urlGenerator = PresignedUrlGenerator(context)
                    urlGenerator.generatePreSignedUrl(key) { url ->
                        if (url.isNotEmpty()) {
                            AppUrls.imageUrlCache[key.substringAfterLast("/")] = url
                            try {
                                binding.imageView.loadImage(url, R.drawable.icn_placeholder)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        } else {
            // A null or empty key shows the add-identity-proof drawable; 8 dp is converted to
            // pixels for the corner radius.
            Analytics.getGlideRequestManager(context).load(if (key.isNullOrEmpty()) R.drawable.icn_add_identity_proof else key)
                    .transforms(CenterCrop(), RoundedCorners(AppUtils.dpToPx(context, 8)))
                    .into(binding.imageView)
        }

        (container as ViewPager).addView(binding.root)
        return binding.root
    }

    /**
     * Only View objects are removed, which matches the root views returned by instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, mBean: Any) {
        if (mBean is View) {
            container.removeView(mBean)
        }
    }
}
