/*
 * Takes a loaded image URL and records it in the shared image URL cache under the given key. It
 * then has Glide load the URL as a circle-cropped bitmap into the supplied target, showing a
 * person icon until the image arrives and caching only the original data on disk.
 */
package app.settings.listeners

import app.extensions.Analytics
import app.util.CommonUtils
import app.util2.AppUrls
import app.util2.QueryStrippedCacheKey
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class BranchHeadGlideLoader(
    private val cacheKey: String,
    private val activity: BranchHeadProfileActivity,
    private val imageTarget: BranchHeadImageTarget
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // The argument must be a non-null String; any other value makes this cast throw.
        val url = data as String
        // An empty URL changes nothing: the cache keeps its old entry and no request starts.
        if (url.isNotEmpty()) {
            AppUrls.imageUrlCache[cacheKey] = url
            Analytics.getGlideRequestManager(activity).apply {
                // Set on the request manager before the load below so that this request picks up
                // these defaults.
                applyDefaultRequestOptions(CommonUtils.createSizedRequestOptions(1200000))
                asBitmap().load(QueryStrippedCacheKey(url))
                    .placeholder(R.drawable.ic_person_black)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageTarget)
            }
        }
    }
}
