/*
 * Routes taps on the job photo grid, given the item position, an action code and the tapped image.
 * Action 0 on position -1 opens a bottom sheet for choosing an image source. Action 0 on any other
 * position gives the preview screen the fragment's attachment list and opens it at that index,
 * with a shared-element transition named imageView. Action 1 deletes the photo, may restore the
 * empty slot and redraws the whole list.
 */
package app.job.callbacks

import android.app.ActivityOptions
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActionCardsBinding
import app.util2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.activities.PreviewImageActivity

class JobPhotoItemClickFunction(private val fragment: JobAttachmentsFragment) : Function3<Int, Int, AppCompatImageView, Unit> {

    override fun invoke(position: Int, actionType: Int, imageView: AppCompatImageView) {
        // The keyboard is hidden first for every action code, including codes that then do
        // nothing.
        AppUtils.hideKeyboard(fragment.requireActivity())
        when (actionType) {
            // 0: open the picker for the empty slot, or preview an existing photo
            0 -> if (position == -1) {
                val binding = DataBindingUtil.inflate<ActionCardsBinding>(fragment.layoutInflater, R.layout.bottomsheet_upload_image_picker, null, false)
                val dialog = BottomSheetDialog(fragment.requireActivity(), R.style.BottomSheetDialogNoMargin)
                binding.setViewModel(ImageSourceOptions(dialog, fragment))
                dialog.setContentView(binding.root)
                dialog.show()
            } else {
                PreviewImageActivity.setImagePaths(fragment.viewModel.attachments)
                val photoIntent = Intent(fragment.requireActivity(), PreviewImageActivity::class.java)
                photoIntent.putExtra("data", true)
                photoIntent.putExtra("position", position)
                fragment.startActivity(photoIntent, ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), imageView, "imageView").toBundle())
            }
            // 1: remove the photo and restore the empty slot when below the limit
            1 -> {
                fragment.viewModel.attachments.removeAt(position)
                // Example: with pageLimit 5, four photos and no null slot, deleting one leaves
                // three, so a null slot goes back at index 0. The contains(null) check keeps the
                // list from ever getting a second slot.
                if (fragment.viewModel.attachments.size < fragment.viewModel.pageLimit && !fragment.viewModel.attachments.contains(null)) {
                    fragment.viewModel.attachments.add(0, null)
                }
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }
}
