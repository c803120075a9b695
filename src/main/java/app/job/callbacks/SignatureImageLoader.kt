/*
 * Shows the customer's signature image on the invoice screen once a non-empty URL is supplied; an
 * empty URL does nothing. The URL is first recorded in AppUrls.imageUrlCache under the job's
 * signature file name. It is then loaded through GlideSupport into ivCustomerSign, with the
 * callback wrapped in ImageLoadCallback as the request listener.
 */
package app.job.callbacks

import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.ImageLoadCallback
import app.util2.QueryStrippedCacheKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import glide.support.util.GlideSupport
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

class SignatureImageLoader(
    private val activity: JobInvoiceActivity,
    private val callback: () -> Unit
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (url.isNotEmpty()) {
            val signUrl = url
            // Cache key is the file name of the job's signature path, as JobInvoiceDetailsObserver
            // looks it up; with no job loaded the key is empty.
            val jobKey = activity.viewModel.invoiceState.value
                ?.jobEntity?.signatureUrl
                ?.substringAfterLast("/") ?: ""
            // Example: a signatureUrl ending in "/sign/abc.png" stores signUrl under "abc.png".
            AppUrls.imageUrlCache[jobKey] = signUrl

            try {
                activity.binding.ivCustomerSign.run {
                    val centerCrop = CenterCrop()
                    val listener = ImageLoadCallback(callback)
                    // Only load while the view's context can still host an image request
                    if (GlideSupport.isValidContextForGlide(this.context)) {
                        val requests = GlideSupport.with(this.context)
                        // Sets a default timeout of 1200000 ms, which is 20 minutes, on the
                        // request manager before the request is built.
                        requests.applyDefaultRequestOptions(RequestOptions().timeout(1200000))
                        // Center crop runs before the 8 dp rounded corners, so the corners sit on
                        // the cropped bounds. DATA keeps the fetched source bytes on disk rather
                        // than the transformed result.
                        requests.asDrawable()
                            .load(QueryStrippedCacheKey(signUrl))
                            .listener(listener)
                            .transform(
                                centerCrop,
                                RoundedCorners(AppUtils.dpToPx(this.context, 8))
                            )
                            .placeholder(R.drawable.icn_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(this)
                    }
                }
            } catch (error: Exception) {
                // Any exception while building the request is printed and not rethrown.
                error.printStackTrace()
            }
        }
    }
}
