/*
 * Handles taps on identity proof image cells in the staff profile form, after logging an analytics
 * event and hiding the keyboard. View type 0 at position -1 opens a bottom sheet for choosing an
 * image to upload, driven by a PhotoSheetListener. At any other position it opens
 * PreviewImageActivity on the view model's categoryNames at that position. View type 1 removes the
 * image at that position and refreshes zonesList.
 */
package app.staff.listeners

import android.app.ActivityOptions
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.ui.binding.SingleFieldBinding
import app.util2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.activities.PreviewImageActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

class IdentityProofItemClick(private val activity: StaffProfileCreateActivity) : Function3<Int, Int, AppCompatImageView, Unit> {
    override fun invoke(position: Int, itemViewType: Int, view: AppCompatImageView) {
        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, StaffProfileCreateActivity.identifyProofTapEvent)
        AppUtils.hideKeyboard(activity)
        when (itemViewType) {
            // add Or show
            0 -> {
                // -1 is the position that marks the add cell.
                if (position == -1) {
                    val bottomSheetBinding = DataBindingUtil.inflate<SingleFieldBinding>(
                        activity.layoutInflater, R.layout.bottomsheet_upload_image_picker, null, false
                    )
                    val mBottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogNoMargin)
                    bottomSheetBinding.setViewModel(PhotoSheetListener(mBottomSheetDialog, activity))
                    mBottomSheetDialog.setContentView(bottomSheetBinding.root)
                    mBottomSheetDialog.show()
                } else {
                    // The paths reach the preview screen through a static setter rather than the
                    // intent, so this call must come before startActivity.
                    PreviewImageActivity.setImagePaths(activity.staffViewModel.categoryNames)
                    val intent = Intent(activity, PreviewImageActivity::class.java)
                    intent.putExtra("data", true)
                    intent.putExtra("position", position)
                    // "imageView" is the shared element name, so the preview screen's image view
                    // must carry the same transition name for the animation to link the two.
                    activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, "imageView").toBundle())
                }
            }
            1 -> {
                activity.staffViewModel.categoryNames.removeAt(position)
                // A null entry is put back after the last image is removed, so the list is never
                // left empty; for example, removing the only item from [a] gives [null].
                if (activity.staffViewModel.categoryNames.isEmpty()) {
                    activity.staffViewModel.categoryNames.add(null)
                }
                with(activity.binding) {
                    // The whole list is redrawn because removal shifts the positions of every
                    // later item.
                    zonesList.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
