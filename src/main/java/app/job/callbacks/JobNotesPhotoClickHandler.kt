/*
 * Handles clicks in the job notes photo list, whose items hold image paths and may hold a null
 * slot. The keyboard is hidden first. Action 0 at position -1 opens the upload bottom sheet backed
 * by JobNotesDialogHandler, and action 0 at any other position opens PreviewImageActivity at that
 * index. Action 1 deletes a photo and appends the null slot again while fewer than five entries
 * remain.
 */
package app.job.callbacks

import android.app.ActivityOptions
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.SingleFieldBinding
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.activities.PreviewImageActivity
import field.service.schedule.management.software.job.ui.JobNotesActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class JobNotesPhotoClickHandler(private val receiver: JobNotesActivity) : (Int, Int, AppCompatImageView) -> Unit {
    override fun invoke(position: Int, action: Int, view: AppCompatImageView) {
        AppUtils.hideKeyboard(receiver)
        when (action) {
            0 -> {
                if (position == -1) {
                    val mBottomSheetBinding: SingleFieldBinding = DataBindingUtil.inflate(
                        receiver.layoutInflater,
                        R.layout.bottomsheet_upload_image_picker,
                        null,
                        false
                    )
                    val mBottomSheetDialog =
                        BottomSheetDialog(receiver, R.style.BottomSheetDialogNoMargin)
                    mBottomSheetBinding.setViewModel(
                        JobNotesDialogHandler(mBottomSheetDialog, receiver))
                    mBottomSheetDialog.setContentView(mBottomSheetBinding.root)
                    mBottomSheetDialog.show()
                } else {
                    // The whole items list, including any null slot, is handed over through a
                    // static setter before launch. The index goes in the "position" extra, and
                    // "imageView" is the shared-element transition name.
                    PreviewImageActivity.setImagePaths(receiver.viewModel.items)
                    val mIntent = Intent(receiver, PreviewImageActivity::class.java)
                    mIntent.putExtra("data", true)
                    mIntent.putExtra("position", position)
                    receiver.startActivity(
                        mIntent,
                        ActivityOptions.makeSceneTransitionAnimation(
                            receiver, view, "imageView"
                        ).toBundle()
                    )
                }
            }

            1 -> {
                // The null slot is dropped before deleting so that it can be appended back at the
                // end of the list.
                if (receiver.viewModel.items.contains(null)) {
                    receiver.viewModel.items.remove(null)
                }
                receiver.viewModel.items.removeAt(position)
                // For example, [a, b, null] with position 0 deleted becomes [b], then [b, null].
                if (receiver.viewModel.items.size < 5) {
                    receiver.viewModel.items.add(null)
                }
                val binding =
                    receiver.binding
                binding.notesList.adapter?.notifyDataSetChanged()
            }

            else -> {}
        }
    }

}
