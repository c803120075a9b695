/*
 * Shows a signature pad for a job, with onCreate moving the intent extras into the binding and
 * SignatureViewModel. Saving goes through a storage permission request, and whichever way that
 * request ends, the drawn bitmap is written as a PNG into the app's files directory. The file's
 * absolute path is then sent in a Status that marks the job complete, and JobCompleteObserver
 * reacts to the server's answer.
 */
package field.service.schedule.management.software.job.ui

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.job.callbacks.JobCompleteObserver
import app.job.callbacks.SignatureListener
import app.job.callbacks.SignatureModelObserver
import app.job.viewmodel.SignatureViewModel
import app.ui.binding.SignatureBinding
import app.util2.LoadingDialogManager
import app.util2.PermissionHelper
import com.velrevo.model.Status
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.io.File
import java.io.FileOutputStream

/**
 * The customer signs the finished job ("job_id", "job_detail_bean"); "count" 0 asks to finish the
 * job first. Saving stores the signature as a PNG and marks the job complete on the server.
 */
class SignatureActivity : BaseActivity() {

    companion object {
        const val MODE_CREATE = 0
    }

    lateinit var binding: SignatureBinding

    val viewModel: SignatureViewModel by viewModels()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signature)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        // When the extra is missing the count defaults to 1, so only an explicit 0 triggers the
        // request to finish the job first.
        binding.setCount(intent.getIntExtra("count", 1))
        viewModel.customerId = intent.getIntExtra("customer_id", 0)
        viewModel.jobId = intent.getIntExtra("job_id", 0)
        val job = intent.getParcelableExtra<JobWithCustomerModel>("job_detail_bean")
        // The observer is called once by hand with the parcel, which may be null, and is never
        // registered on any LiveData.
        SignatureModelObserver(this).onChanged(job)
        viewModel.jobWithCustomer = job
        binding.signaturePad.setOnSignedListener(SignatureListener(this))
    }

    fun logEvent(eventName: String) {
        logAppEvent(eventName)
    }

    fun submitSignature() {
        requestStoragePermissionAndSave()
    }

    /** The signature is written to the app's files before the job is marked complete. */
    fun requestStoragePermissionAndSave() {
        // The granted and denied callbacks do the same thing, so the signature is saved either
        // way; filesDir is app-private storage, which the app can write without this permission.
        runTimePermission.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            object : PermissionHelper.PermissionCallback() {
                override fun onPermissionGranted() {
                    saveSignatureStatus(writeSignature())
                }

                override fun onPermissionDenied() {
                    saveSignatureStatus(writeSignature())
                }
            }
        )
    }

    private fun writeSignature(): String {
        val jobId = intent.getIntExtra("job_id", 0)
        // There is one file per job, so signing again overwrites it, and a missing "job_id" writes
        // "signature_0.png".
        val file = File(filesDir, "signature_$jobId.png")
        // The use block closes the stream even when compress throws; PNG is lossless, so the
        // quality of 100 has no effect.
        FileOutputStream(file).use { out ->
            binding.signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return file.absolutePath
    }

    /** Marks the job complete, with the signature's location when one was saved. */
    fun saveSignatureStatus(signatureUrl: String?) {
        LoadingDialogManager.showProgress(this)
        // The user id is null when loadUser finds no user.
        val status = Status(
            jobId = intent.getIntExtra("job_id", 0),
            userId = viewModel.loadUser()?.id,
            signatureUrl = signatureUrl,
            markAsComplete = true
        )
        MyBaseApp.instance.jobRepository.updateJobHistoryStatus(
            viewModel.preferences.getString("user_authentication_token", "") ?: "", status
        ).observe(this, JobCompleteObserver(this))
    }
}
