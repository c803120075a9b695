package app.staff.listeners

import android.app.ActivityOptions
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import field.service.schedule.management.software.activities.PreviewImageActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

/**
 * Tap on an identity proof tile of the staff details screen: a proof image (type 0, id not -1)
 * opens in the full-screen preview, starting at the tapped one.
 */
class IdentityProofClickHandler(private val activity: StaffDetailsActivity) : (Int, Int, AppCompatImageView) -> Unit {

    override fun invoke(id: Int, type: Int, imageView: AppCompatImageView) {
        if (type == 0 && id != -1) {
            PreviewImageActivity.setImagePaths(activity.viewModel.permissionNames)
            val intent = Intent(activity, PreviewImageActivity::class.java)
            intent.putExtra("data", true)
            intent.putExtra("position", id)
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, imageView, "imageView").toBundle())
        }
    }
}
