/*
 * Shows a job's note and a photo grid from the JobDetailViewModel shared across the activity, and
 * saves both through the job repository. The attachment list may hold a null at index 0 as the
 * "add" slot. addAttachment keeps that slot in place, and saveNote filters it out. The binding is
 * set in onCreateView, which must run before the other methods use it. Save results go to
 * JobNoteResultObserver, bound to the view lifecycle.
 */
package app.job.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseAppFragment
import app.job.viewmodel.JobDetailViewModel
import app.ui.adapter.JobPhotosAdapter
import app.ui.binding.MaterialButtonListBinding
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.velrevo.model.JobUpdate
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

/**
 * The "JobNotes" tab of the job and visit detail screens: the job's note and its photos. The save
 * button (FragmentJobNotesBindingImpl) uploads new photos (ImageUploadCallback) and then saves the note.
 */
class JobAttachmentsFragment : BaseAppFragment() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Scoped to the activity, so the other detail tabs see these same attachments and title.
     */
    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: MaterialButtonListBinding
    var imagePicker: ImagePickerLauncher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePicker = registerImagePicker(ImagePickHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_notes, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setRecordItem(this)
        binding.setListViewModel(viewModel)
        // Three columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = JobPhotosAdapter(viewModel.attachments, true, JobPhotoItemClickFunction(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.jobLiveData.observe(viewLifecycleOwner, JobPhotosObserver(this))
    }

    /** Adds a picked or captured photo; the empty "add" slot stays first while below the limit. */
    fun addAttachment(path: String) {
        // Example with pageLimit 3: [null, a] becomes [a], then [a, b], and since 2 < 3 it becomes
        // [null, a, b]. Adding c next gives [a, b, c] with no slot left.
        viewModel.attachments.remove(null)
        viewModel.attachments.add(path)
        if (viewModel.attachments.size < viewModel.pageLimit) viewModel.attachments.add(0, null)
        // A full refresh is used because inserting the slot shifts every position.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /** Called once new photos are uploaded: shows the list and saves the note with them. */
    fun refreshImages() {
        binding.recyclerView.adapter?.notifyDataSetChanged()
        saveNote()
    }

    fun saveNote() {
        val update = JobUpdate()
        update.notes = viewModel.title.value.orEmpty()
        // Drops the add slot so that only real paths are sent.
        update.images = viewModel.attachments.filterNotNull()
        update.userId = viewModel.user?.id
        MyBaseApp.instance.jobRepository.updateJobWithOptionalCoordinates(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            viewModel.jobLiveData.value?.jobEntity?.id ?: viewModel.jobId,
            null,
            null,
            update
        ).observe(viewLifecycleOwner, JobNoteResultObserver(this))
    }
}
