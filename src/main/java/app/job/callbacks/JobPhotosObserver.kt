/*
 * Reacts to each job update by deciding whether the attachments screen is read-only, showing the
 * matching views, and rebuilding the photo list drawn by JobPhotosAdapter. Job photos are stored
 * as a JSON array of strings and parsed with Gson. The read-only flag is written to the binding
 * first, and the later steps read it back, so the steps must keep this order. The fragment's
 * binding, view model and adapter must already be set up.
 */
package app.job.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.ui.adapter.JobPhotosAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobPhotosObserver(val fragment: JobAttachmentsFragment):Observer<Any?> {
    override fun onChanged(it: Any?) {
        val jobModel = it as JobWithCustomerModel?
        val list = if (!jobModel?.jobEntity?.jobsImages.isNullOrEmpty() && !jobModel?.jobEntity?.jobsImages.isNullOrBlank())
            Gson().fromJson<List<String>>(
                jobModel?.jobEntity?.jobsImages,
                TypeToken.getParameterized(List::class.java, String::class.java).type
            )
        else null
        // Statuses 6, 7 and 8 make the screen read-only. For a non-staff user whose settings allow
        // admin photo edits, only 7 and 8 do, so a status-6 job stays editable for them.
        var defaultStatuses =
            arrayOf(6, 7, 8)
        val role = fragment.viewModel.user?.role
        if (role != null && role != "staff") {
            if (fragment.viewModel.customerSetting?.jobSetting?.allowAdminPhotoEdit == true) {
                defaultStatuses = arrayOf(7, 8)
            }
        }
        // A missing status counts as 1, which is in neither set, so the screen stays editable.
        val showEmptyView =
            (jobModel?.jobEntity?.status ?: 1) in defaultStatuses
        if (showEmptyView) {
            fragment.binding.setShowEmpty(true)
            // In read-only mode, the subtitle replaces the list only when there are no photos.
            if ((list?.size ?: 0) == 0) {
                fragment.binding.subtitleText.visibility = View.VISIBLE
                fragment.binding.recyclerView.visibility = View.GONE
            } else {
                fragment.binding.subtitleText.visibility = View.GONE
                fragment.binding.recyclerView.visibility = View.VISIBLE
            }
        } else {
            fragment.binding.setShowEmpty(false)
            fragment.binding.subtitleText.visibility = View.GONE
            fragment.binding.recyclerView.visibility = View.VISIBLE
        }
        run {
            // The title replaces the search field only when the screen is read-only and the job
            // has no notes.
            if (fragment.binding.showEmpty == true && jobModel?.jobEntity?.notes.isNullOrEmpty()) {
                fragment.binding.searchField.visibility = View.GONE
                fragment.binding.titleText.visibility = View.VISIBLE
            } else {
                fragment.binding.titleText.visibility = View.GONE
                fragment.binding.searchField.visibility = View.VISIBLE
            }
        }
        fragment.viewModel.title.value = jobModel?.jobEntity?.notes ?: ""
        // Rebuild the photo list; a null entry is added while more photos may still be attached
        val viewModel = fragment.viewModel
        val photosJson = jobModel?.jobEntity?.jobsImages
        val readOnly = fragment.binding.showEmpty ?: false
        // The attachments list lives in the view model and persists across updates, so it is
        // cleared before it is refilled.
        viewModel.attachments.clear()
        val photos = if (photosJson == null || photosJson.isBlank()) null
        else Gson().fromJson<List<String>>(
            photosJson,
            TypeToken.getParameterized(List::class.java, String::class.java).type
        )
        photos?.forEach { viewModel.attachments.add(it) }
        // While editable and under pageLimit, a null slot is appended and the list is reversed.
        // For example, [a, b] with limit 5 becomes [null, b, a], putting the slot first.
        if (!readOnly && viewModel.attachments.size < viewModel.pageLimit) {
            viewModel.attachments.add(null)
            viewModel.attachments.reverse()
        }
        (fragment.binding.recyclerView.adapter as JobPhotosAdapter).canAddPhotos =
            fragment.binding.showEmpty == false
        (fragment.binding.recyclerView.adapter as JobPhotosAdapter).notifyDataSetChanged()
        // Read-only mode shows a plain label, and editable mode shows a label that includes
        // pageLimit.
        fragment.binding.emptyText.text =
            if (fragment.binding.showEmpty == true)
                fragment.getString(R.string.lbl_photos)
            else fragment.getString(
                R.string.lbl_job_photos,
                fragment.viewModel.pageLimit.toString()
            )
    }
}
