/*
 * Shows a job's notes and a grid of up to five photo slots, backed by a shared JobNotesViewModel.
 * onCreate binds the layout, reads the job id and mode extras, loads the latest history, and picks
 * a setup by mode. It then attaches a photo adapter over the view model's items list, which
 * addNote changes in place before refreshing the grid. sendJobNotes sends the view model's
 * prepared status to the job repository only when the app reports a connection.
 */
package field.service.schedule.management.software.job.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import app.ui.adapter.JobPhotosAdapter
import app.job.callbacks.JobNotesEntityObserver
import app.job.callbacks.JobNotesImagePickHandler
import app.job.callbacks.JobNotesObserver
import app.job.callbacks.JobNotesSaveObserver
import app.job.callbacks.JobNotesPhotoClickHandler
import app.job.callbacks.JobNotesTextObserver
import app.job.viewmodel.JobNotesViewModel
import app.ui.binding.JobNotesActivityBinding
import app.util2.AppUtils
import analytics.core.Analytics
import common.util.ext.CtaButtonTextEffect
import app.extensions.logEvent
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class JobNotesActivity : BaseActivity() {
    val viewModel by viewModels<JobNotesViewModel>()
    lateinit var binding: JobNotesActivityBinding
    lateinit var photoPicker: ImagePickerLauncher

    override fun getSnackbarAnchorView(): View = binding.root

    fun sendJobNotes() {
        // A null or missing connection value counts as offline, so the dialog is shown and nothing
        // is sent.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected != true) {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
        } else {
            val status = viewModel.prepareStatusData()
            // JobNotesSaveObserver is bound to this activity's lifecycle, so the result is handled
            // only while the screen is alive.
            MyBaseApp.instance.jobRepository
                .updateJobHistoryStatus(
                    viewModel.preferences.getString(
                        "user_authentication_token", ""
                    ) ?: "", status
                ).observe(this, JobNotesSaveObserver(this))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base class's runTimePermission receives the results after the framework's own
        // handling.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }

    companion object {
        const val MODE_NONE = 0

        @JvmStatic
        fun addNote(activity: JobNotesActivity, path: String?) {
            // A trailing null entry is the empty slot, kept only while there are fewer than five entries
            if (activity.viewModel.items.contains(null)) activity.viewModel.items.remove(null)
            // A null path is stored as an empty string, so null stays reserved for the empty slot.
            // For example, [a, b, null] becomes [a, b] and then [a, b, c]. Its size of 3 is under
            // 5, so it ends as [a, b, c, null]. From [a, b, c, d, null] it ends as [a, b, c, d, e]
            // with no slot.
            activity.viewModel.items.add(path ?: "")
            if (activity.viewModel.items.size < 5) activity.viewModel.items.add(null)
            // A full refresh covers both the removed slot and the appended entries.
            activity.binding.notesList.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_notes)
        binding.setJobNote(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)

        Analytics.instance.logEvent("job_notes_in")

        // -1 marks a missing job id. It must be set before getLatestHistoryData and the job live
        // data lookups below.
        viewModel.customerId = intent.getIntExtra("job_id", -1)
        viewModel.getLatestHistoryData()

        binding.setEditable(false)
        viewModel.selectedIndex = intent.getIntExtra("is_from", -1)
        binding.setSubtitle(intent.getStringExtra("req_type") ?: "job")
        // Mode 0 makes the binding editable but disables typing and fills the screen from
        // JobNotesObserver. Mode 1 fills it from JobNotesEntityObserver. Any other value,
        // including a missing extra, focuses the input and toggles the keyboard.
        when (viewModel.selectedIndex) {
            0 -> {
                CtaButtonTextEffect(binding.micIcon)
                binding.setEditable(true)
                binding.noteInput.isEnabled = false
                MyBaseApp.instance.lHelper.getJobLiveData(viewModel.customerId)
                    ?.observe(this, JobNotesObserver(this))
                AppUtils.hideKeyboard(this)
                binding.noteInput.clearFocus()
            }
            1 -> {
                MyBaseApp.instance.lHelper.getJobLiveData(viewModel.customerId)
                    ?.observe(this, JobNotesEntityObserver(this))
            }
            else -> {
                AppUtils.toggleKeyboard(this, binding.noteInput)
                binding.noteInput.requestFocus()
            }
        }
        val layoutManager = GridLayoutManager(this, 3)
        binding.notesList.layoutManager = layoutManager
        // The adapter holds the same list that addNote changes. canAddPhotos is true only when
        // editable is false, which means every mode except 0.
        binding.notesList.adapter = JobPhotosAdapter(
            list = viewModel.items,
            canAddPhotos = binding.editable == false,
            callback = JobNotesPhotoClickHandler(this)
        )
        viewModel.customerIdData.observe(this, JobNotesTextObserver(this))
        // This label depends on the editable flag set in the when block above, so it must run
        // after it.
        binding.timeText.text = if (binding.editable == true) getString(R.string.lbl_photos)
        else getString(R.string.lbl_job_photos, viewModel.limit.toString())

        // Picked images are handed to JobNotesImagePickHandler.
        photoPicker = registerImagePicker(JobNotesImagePickHandler(this))
        setSupportActionBar(binding.toolbar)
    }
}
