/*
 * Opens the full-screen image preview when a job photo is tapped, with a shared-element transition
 * from the tapped thumbnail.
 */
package app.request.callbacks

import android.app.ActivityOptions
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import field.service.schedule.management.software.activities.PreviewImageActivity
import field.service.schedule.management.software.request.ui.RequestDetailActivity

class JobPhotosClickHandler(private val activity: RequestDetailActivity) : (Int, Int, AppCompatImageView) -> Unit {
    override fun invoke(position: Int, index: Int, view: AppCompatImageView) {
        // Only index 0 opens the preview. Any other index is ignored.
        if (index == 0) {
            val intent = Intent(
                activity,
                PreviewImageActivity::class.java
            ).apply {
                // The image paths are passed to PreviewImageActivity through a static setter
                // rather than the intent, so they must be set before startActivity.
                PreviewImageActivity.setImagePaths(activity.viewModel.filterNames)
                putExtra("data", true)
                putExtra("position", position)
            }
            // The tapped view becomes the shared element under the transition name "imageView",
            // which the preview screen must use too.
            val animationOption = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                view,
                "imageView"
            )
            activity.startActivity(intent, animationOption.toBundle())
        }
    }
}
