/*
 * Shows one job's receipt and lets the user open or share its PDF. onCreate takes job_id from the
 * intent and, when a notification id is present, marks that notification read. It then sets up the
 * service and tax lists and observes the job's invoice details from the local schedule DAO.
 * downloadReceipt reuses the file at viewModel.filePath when it exists; otherwise it turns the
 * stored receiptPdf value into a presigned URL and queues it on FileDownloader, which was built
 * with a ReceiptFileSavedListener. Before Android 10, checkPermissionAndDownload first requests
 * the storage write permission.
 */
package field.service.schedule.management.software.invoice.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.invoice.ui.JobReceiptObserver
import app.invoice.ui.ReceiptDetailsObserver
import app.invoice.ui.ReceiptFileSavedListener
import app.invoice.viewmodel.ReceiptViewModel
import app.list.holder.ReceiptTaxAdapter
import app.ui.adapter.InvoiceServiceAdapter
import app.ui.binding.JobReceiptBinding
import app.util2.AppUtils
import app.util2.FileDownloader
import app.util2.LoadingDialogManager
import app.util2.PermissionHelper
import app.util2.PresignedUrlGenerator
import app.ui2.ProgressDialog
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import java.io.File

class JobReceiptActivity : BaseActivity() {
    lateinit var binding: JobReceiptBinding
    /**
     * Created in onCreate; its receiver is registered only by downloadReceipt, so onDestroy checks
     * isRegistered before unregistering.
     */
    private lateinit var downloadUtils: FileDownloader

    @get:JvmName("viewModelDelegate") val viewModel: ReceiptViewModel by viewModels()
    fun getViewModel(): ReceiptViewModel = viewModel

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * Type 0 opens the file in a viewer and requires a non-null uri, since the !! throws
     * otherwise. Any other type sends it through a chooser, with the job id in the subject and the
     * customer email as recipient when the receipt live data holds one.
     */
    fun shareReceipt(type: Int, uri: Uri?) {
        if (type == 0) {
            AppUtils.openPdf(this@JobReceiptActivity, uri!!)
        } else {
            val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                setType("application/pdf")
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    ("Payment Receipt for Job " + viewModel.getReceiptsLiveData().value?.jobEntity?.jobId)
                )
                putExtra(
                    Intent.EXTRA_EMAIL,
                    viewModel.getReceiptsLiveData().value?.customerEntity?.email?.let { arrayOf(it) }
                )
            }
            this@JobReceiptActivity.startActivity(Intent.createChooser(shareIntent, "Share File"))
        }
    }

    fun downloadReceipt(type: Int) {

        val file = File(viewModel.filePath ?: "")

        // An already downloaded file is shared straight away, with no network call or progress
        // dialog.
        if (file.exists()) {
            shareReceipt(
                type,
                Analytics.getFileUri(
                    file,
                    this@JobReceiptActivity
                )
            )
        } else {
            // The tag and receiver are set before the URL check, so they are in place on every
            // later branch, including the error ones.
            downloadUtils.callbackTag = type
            downloadUtils.registerReceiver()

            val obj = viewModel.getReceiptsLiveData().value
            val url = obj?.jobEntity?.receiptPdf

            if (!url.isNullOrEmpty()) {

                // A fresh dialog replaces whatever the shared holder held; the user cannot cancel
                // it, and it is stretched to fill the screen.
                LoadingDialogManager.progressDialog = ProgressDialog(this)
                LoadingDialogManager.progressDialog?.setCancelable(false)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                if ((LoadingDialogManager.progressDialog?.isShowing == false)) {

                    LoadingDialogManager.progressDialog?.show()
                }

                LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                val internetStatus = MyBaseApp.instance.connectionLiveData.value
                // A connection value that has not been posted yet counts as offline.
                if (internetStatus == null || !internetStatus.isConnected) {
                    val d = LoadingDialogManager.progressDialog
                    if (d != null && d.isShowing) {
                        d.dismiss()
                        LoadingDialogManager.progressDialog = null
                    }
                    AppUtils.showOkDialog2(
                        this@JobReceiptActivity,
                        message = getString(R.string.default_internet_message)
                    )
                } else {

                    val fileName: String? = url
                    val presignedUrlGenerator = PresignedUrlGenerator(this@JobReceiptActivity)
                    // The file name joins the job id and receipt number, each with everything up
                    // to the first # dropped, plus the current time. For example, job #123 and
                    // receipt #45 give receipt_123_45_<millis>.pdf, and a part with no # is kept
                    // whole.
                    presignedUrlGenerator.generatePreSignedUrl(fileName ?: "") { preSignedUrl ->
                        val downloadId = downloadUtils.enqueueDownload(
                            Uri.parse(preSignedUrl),
                            getString(R.string.lbl_receipt_pdf),
                            getString(R.string.lbl_receipt_pdf),
                            "receipt_" + obj?.jobEntity?.jobId?.substringAfter(
                                "#"
                            ) + "_" + obj?.jobEntity?.receiptNumber?.substringAfter(
                                "#"
                            ) + "_" + System.currentTimeMillis() + ".pdf"
                        )
                        // An id of -1 from enqueueDownload is handled as a failed enqueue: the
                        // dialog is closed and cleared, and the user is told to enable the
                        // download manager. On success the dialog is left showing here.
                        if (downloadId == -1L) {
                            val d = LoadingDialogManager.progressDialog
                            if (d != null && d.isShowing) {
                                d.dismiss()
                                LoadingDialogManager.progressDialog = null
                            }
                            AppUtils.showOkDialog2(
                                this@JobReceiptActivity,
                                message = getString(R.string.msg_download_manager_enable)
                            )

                        }
                    }
                }
            } else {
                AppUtils.showToast(
                    this@JobReceiptActivity,
                    getString(R.string.msg_error_api_call)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_receipt)
        binding.setActivity(this)
        binding.setLifecycleOwner(this)
        binding.setReceipt(viewModel)
        binding.setShowEmpty(false)

        setSupportActionBar(binding.toolbarView)

        // A value of -1 means the screen was not opened from a notification; otherwise the
        // notification is marked read with the stored token, or with an empty one if none is
        // saved.
        val notificationId = intent.getIntExtra("notification_id", -1);
        if (notificationId != -1) {
            val repository = MyBaseApp.instance.notificationRepository
            val token = viewModel.preferences.getString("user_authentication_token", "")
            repository.markAsRead(token ?: "", notificationId)
                    .observe(this, JobReceiptObserver.instance)
        }

        viewModel.receiptId = intent.getIntExtra("job_id", -1)
        // finish() does not return from onCreate, so the setup below still runs with receiptId -1.
        if (viewModel.receiptId == -1) {
            finish()
        }

        downloadUtils = FileDownloader(this, ReceiptFileSavedListener(this))

        binding.itemList.setLayoutManager(LinearLayoutManager(this))
        binding.itemList.setAdapter(
            InvoiceServiceAdapter(
                this@JobReceiptActivity,
                0
            )
        )

        binding.photoList.setLayoutManager(LinearLayoutManager(this))
        binding.photoList.setAdapter(ReceiptTaxAdapter())


        // ReceiptDetailsObserver receives each emission of this job's invoice details while the
        // activity is at least started.
        MyBaseApp.instance.lHelper.scheduleDao.observeJobInvoiceDetails(viewModel.receiptId).observe(this, ReceiptDetailsObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (downloadUtils.isRegistered) {
            downloadUtils.unregisterReceiver()
        }
    }

    fun checkPermissionAndDownload(type: Int) {
        // From Android 10 the download goes ahead without a storage permission. Below that, only
        // the granted callback is overridden, so a denial starts no download from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadReceipt(type)
        } else {
            runTimePermission.requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                object : PermissionHelper.PermissionCallback() {
                    override fun onPermissionGranted() {
                        downloadReceipt(type)
                    }
                })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets runTimePermission deliver the result to the callback passed in
        // checkPermissionAndDownload; the request code is not passed on.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }
}
