package app.staff.listeners

import android.app.ActivityOptions
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import field.service.schedule.management.software.activities.PreviewImageActivity
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity

class AdminIdentityProofClickHandler(private val activity: AdminStaffDetailsActivity) : (Int, Int, AppCompatImageView) -> Unit {

    override fun invoke(id: Int, type: Int, imageView: AppCompatImageView) {
        // Only type 0 opens a preview, and id -1 means there is no image to show.
        if ((type == 0)) {
            if (id != -1) {
                // Image paths are handed over statically before the activity starts, and position
                // indexes into them.
                PreviewImageActivity.setImagePaths(activity.viewModel.selectedIds)
                val intent = Intent(activity, PreviewImageActivity::class.java)
                intent.putExtra("data", true)
                intent.putExtra("position", id)
                // The "imageView" name must match the shared element name on the preview screen
                // for the transition to run.
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, imageView, "imageView").toBundle())
            }
        }
    }
}
