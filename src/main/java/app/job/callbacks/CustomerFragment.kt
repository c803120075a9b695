/*
 * Shows a job's client details and uploaded documents from a JobDetailViewModel shared with its
 * host activity, and links to signature capture. onCreateView inflates the layout, binds both this
 * fragment and the view model, and gives the adapter the documents list. onViewCreated then
 * observes the job and staff-name data on the view lifecycle, so those observers stop when the
 * view is destroyed. openStatus opens the signature screen, and setImageName records an image name
 * and sends it in a job status update.
 */
package app.job.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.adapter3.DocumentsAdapter
import app.base.BaseAppFragment
import app.job.viewmodel.JobDetailViewModel
import app.ui.binding.ProgressListBinding
import app.ui.callbacks.DocumentOpenCallback
import app.util2.PresignedUrlGenerator
import com.velrevo.model.Status
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.SignatureActivity

/**
 * The "Client" tab of the visit detail screen: the job's customer, property, documents and the
 * client's signature (FragmentJobClientBinding).
 */
class CustomerFragment : BaseAppFragment() {

    companion object {
        const val COMPANION = 0

        /** Stores the uploaded signature image and saves it on the job. */
        @JvmStatic
        fun setImageName(fragment: CustomerFragment, imageName: String) {
            // The name is stored before the request is made, so it stays set even if the update
            // fails.
            fragment.imageName = imageName
            val status = Status(
                jobId = fragment.viewModel.jobLiveData.value?.jobEntity?.id ?: fragment.viewModel.jobId,
                userId = fragment.viewModel.user?.id,
                signatureUrl = imageName
            )
            // A missing token is sent as an empty string. The result is observed on the view
            // lifecycle, so this must run while the view exists.
            MyBaseApp.instance.jobRepository.updateJobHistoryStatus(
                fragment.viewModel.preferences.getString("user_authentication_token", "") ?: "",
                status
            ).observe(fragment.viewLifecycleOwner, FragmentResponseObserver(fragment))
        }
    }

    /**
     * Because it is scoped to the activity, other fragments of the same activity get the same
     * instance.
     */
    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: ProgressListBinding
    var imageName: String? = null
    @JvmField val documents = ArrayList<String?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_client, container, false)
        // This lets LiveData-backed binding expressions update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(this)
        binding.setSummaryViewModel(viewModel)
        binding.itemList.adapter = DocumentsAdapter(documents, false, ::onDocumentsItemClick)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.jobLiveData.observe(viewLifecycleOwner, CustomerDetailObserver(this))
        viewModel.staffNamesLiveData.observe(viewLifecycleOwner, ListRefreshObserver(this))
    }

    /** Opens an uploaded document (a path under "documents/") when its row is tapped. */
    private fun onDocumentsItemClick(position: Int, type: Int, view: AppCompatTextView) {
        val document = documents.getOrNull(position)
        // Only type 0 taps on paths under documents/ are opened. With three documents, position 5
        // gives null from getOrNull and is ignored.
        if (type == 0 && document != null && document.startsWith("documents/")) {
            // The path is trimmed before it is used as the key for the presigned URL.
            PresignedUrlGenerator(requireActivity()).generatePreSignedUrl(document.trim(), DocumentOpenCallback(this))
        }
    }

    /** Binds the current job and customer again. */
    fun refreshView() {
        binding.invalidateAll()
    }

    /** Opens the signature screen for the client's signature of this job. */
    fun openStatus() {
        val intent = Intent(requireActivity(), SignatureActivity::class.java)
        intent.putExtra("job_id", viewModel.jobId)
        startActivity(intent)
    }
}
