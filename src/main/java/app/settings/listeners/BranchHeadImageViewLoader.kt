/*
 * Takes an image URL, caches it under the given key and loads it into the profile activity's
 * avatar view with a person icon placeholder.
 */
package app.settings.listeners

import app.extensions.Analytics
import app.util2.AppUrls
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity

class BranchHeadImageViewLoader(
    private val cacheKey: String,
    private val activity: BranchHeadProfileActivity
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // A null or non-String value makes the cast throw, and empty strings are skipped.
        val url = data as String
        if (url.isNotEmpty()) {
            AppUrls.imageUrlCache[cacheKey] = url
            val imageView = activity.binding.avatar
            Analytics.loadImage(imageView, url, R.drawable.ic_person_black)
        }
    }
}
