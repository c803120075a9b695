/*
 * Callback that receives an image URL; a non-empty URL is cached under the key in
 * AppUrls.imageUrlCache and loaded into the activity's profile image, with a person placeholder.
 */
package app.staff.listeners

import app.extensions.loadImage
import app.util2.AppUrls
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

class ProfileImageLoader(private val imageKey: String, private val activity: StaffProfileCreateActivity) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        if (imageUrl.isNotEmpty()) {
            AppUrls.imageUrlCache.put(imageKey, imageUrl)
            activity.binding.profileImage.loadImage(imageUrl, R.drawable.ic_person_black)
        }
    }
}
