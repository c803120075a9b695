/*
 * Receives a profile image URL. A non-empty URL is cached under the given key in
 * AppUrls.imageUrlCache and loaded into the activity's profile image view, and an empty URL is
 * ignored.
 */
package app.ui.callbacks

import app.util2.AppUrls
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

class ProfileImageUrlHandler(
    private val cacheKey: String,
    private val activity: CreateOrEditCustomerActivity
) : Function1<String, Unit> {

    override fun invoke(url: String) {
        if (url.isNotEmpty()) {
            AppUrls.imageUrlCache[cacheKey] = url
            app.extensions.Analytics.loadImage(
                activity.binding.ivProfile,
                url,
                R.drawable.ic_person_black
            )
        }
    }
}
