/*
 * Loads a remote image with Glide into the invoice screen's back button view, center-cropped with
 * 12dp rounded corners. It also records the URL in AppUrls.imageUrlCache under a key taken from
 * the user's organization profile URL. The instance is itself the function that takes the image
 * URL. onComplete is wrapped in ImageLoadCallback and attached as the request listener.
 */
package app.invoice.ui

import glide.support.util.GlideSupport
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.ImageLoadCallback
import app.util2.QueryStrippedCacheKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import field.service.schedule.management.software.R
import field.service.schedule.management.software.invoice.ui.InvoiceActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class CompanyLogoLoader(
    private val activity: InvoiceActivity,
    private val onComplete: () -> Unit
) : (String) -> Unit {

    override fun invoke(imageUrl: String) {

        val profileUrl = activity.viewModel.userProfile?.origanizationProfileUrl
        // The key is the text after the last slash, so ".../logos/abc.png" gives "abc.png"; a
        // missing profile leaves it null and caching is skipped.
        val key = profileUrl?.substringAfterLast("/")

        key?.let {
            AppUrls.imageUrlCache.put(it, imageUrl)
        }

        val logoView = activity.binding.backButton
        val baseTransformation = CenterCrop()
        val callback = ImageLoadCallback(onComplete)

        // If this check fails, no request is built, and this code never hands the callback to
        // Glide.
        if (GlideSupport.isValidContextForGlide(logoView.context)) {
            val requests = GlideSupport.with(logoView.context)
            // Set on the request manager's defaults before the request is built, so this load gets
            // the 1200000 timeout.
            requests.applyDefaultRequestOptions(RequestOptions().timeout(1200000))
            val model = QueryStrippedCacheKey(imageUrl)
            requests.asDrawable()
                .load(model)
                .listener(callback)
                .transform(
                    baseTransformation,
                    RoundedCorners(
                        AppUtils.dpToPx(logoView.context, 12)
                    )
                )
                .placeholder(R.drawable.icn_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(logoView)
        }
    }
}
