/*
 * Shows one contract's receipt. onCreate reads the contract id from the intent, binds the view
 * model and two lists, and observes that contract's details through ContractReceiptObserver. When
 * the user opens or shares the PDF, requestStoragePermission asks for write permission only below
 * Android Q, then prepareFile either passes an existing local file to shareFile or fetches a
 * presigned URL and queues a download through FileDownloader. A progress dialog kept in
 * LoadingDialogManager is shown while this runs. The open-or-share choice is stored as the
 * downloader's callbackTag before any download starts.
 */
package field.service.schedule.management.software.invoice.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.list.holder.InvoiceServiceDetailsAdapter
import app.list.holder.ReceiptTaxAdapter
import app.invoice.ui.ContractReceiptObserver
import app.invoice.ui.FileDownloadHandler
import app.invoice.viewmodel.ReceiptViewModel
import app.ui.binding.ContractReceiptBinding
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.FileDownloader
import app.util2.LoadingDialogManager
import app.util2.PermissionHelper
import app.util2.PresignedUrlGenerator
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import java.io.File

class ContractReceiptActivity : BaseActivity() {
    companion object {
        /**
         * Type 0 makes shareFile open the PDF in a viewer; any other value sends it through a
         * share chooser.
         */
        private const val TYPE_DEFAULT = 0
    }

    lateinit var binding: ContractReceiptBinding
    val viewModel by viewModels<ReceiptViewModel>()
    /**
     * Assigned in onCreate and registered only on prepareFile's download path, which is why
     * onDestroy checks isRegistered before unregistering.
     */
    private lateinit var downloadUtils: FileDownloader

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate view and obtain an instance of the binding class.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_receipt)

        // Set handlers
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setShowDetails(false)

        setSupportActionBar(binding.toolbar)
        // A missing extra yields -1, which is still stored in receiptPosition. finish() does not
        // stop onCreate, so the setup and detail lookup below still run with -1.
        if (intent.getIntExtra("contract_id", -1).also {
            viewModel.receiptPosition = it
        } == -1) finish()

        // Initialize Download Utils
        downloadUtils = FileDownloader(
            this,
            FileDownloadHandler(this)
        )

        // Changing Status Bar color.
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)

        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter =
            InvoiceServiceDetailsAdapter()
        binding.summaryList.layoutManager = LinearLayoutManager(this)
        binding.summaryList.adapter = ReceiptTaxAdapter()

        // The observer is bound to this activity's lifecycle. Nothing is observed when
        // getContractDetail returns null.
        MyBaseApp.instance.lHelper.getContractDetail(viewModel.receiptPosition)?.observe(this,
            ContractReceiptObserver(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (downloadUtils.isRegistered) {
            downloadUtils.unregisterReceiver()
        }
    }

    /**
     * Turns the details section on only when the tax summary has rows and binding.loading is not
     * true, so a null loading value counts as not loading. It never turns the section back off.
     */
    public fun updateEmptyState() {
        val adapter: ReceiptTaxAdapter =
            binding.summaryList.adapter as ReceiptTaxAdapter
        if (adapter.itemCount > 0) {
            binding.setShowDetails(binding.loading != true)
        }
    }


    /*
    ***********************************************************************************************
    * Main methods
    *********************************************************************************************** */

    fun requestStoragePermission(type: Int) {
        // On Q and later the file is prepared without requesting WRITE_EXTERNAL_STORAGE. Below Q,
        // prepareFile runs only from the granted callback, and a denial does nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) prepareFile(type) else {
            runTimePermission.requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            object : PermissionHelper.PermissionCallback() {
                                override fun onPermissionGranted() {
                                    prepareFile(type)
                                }
                            })
        }
    }

    private fun prepareFile(type: Int) {
        // A null filePath becomes File(""), which does not exist, so that case takes the download
        // branch.
        val file = File(viewModel.filePath ?: "")
        if (file.exists()) {
            val uri = Analytics.getFileUri(file, this)
            shareFile(type, uri)
        }
        else {
            // The tag is set and the receiver registered before the receiptPdf check, so an early
            // return for an empty receiptPdf leaves the receiver registered until onDestroy.
            downloadUtils.callbackTag = type
            downloadUtils.registerReceiver()

            val entity = viewModel.getInvoiceDetail().value?.contractEntity
            if (entity?.receiptPdf.isNullOrEmpty()) return

            // Show Progress
            LoadingDialogManager.progressDialog = ProgressDialog(this).also { it.setCancelable(false) }
            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            // The dialog is cleared below only on failure paths. After a download is queued it
            // stays showing when this method returns.
            if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog?.isShowing!!) {
                LoadingDialogManager.progressDialog?.show()
            }
            // The full-screen layout is applied after show().
            LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Uses the current value of the app's connectivity LiveData, so a null value counts as
            // offline.
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                var key = ""
                // The key is the receipt's stored path; it stays "" when entity is null.
                if (entity != null) key = entity.receiptPdf ?: ""


                PresignedUrlGenerator(this).run {
                    // The URL arrives through a callback, and the download is queued inside it.
                    generatePreSignedUrl(key) { url ->
                        val uri = Uri.parse(url)
                        val fileName =
                            getString(R.string.lbl_receipt_pdf)
                        val description =
                            getString(R.string.lbl_receipt_pdf)
                        val time = System.currentTimeMillis()

                        // For example, receiptNumber "INV#1042" at time 1700000000000 gives
                        // receipt_1042_1700000000000.pdf. A number without '#' is kept whole, and
                        // a null number produces "receipt_null_…".
                        val downloadRef = downloadUtils.enqueueDownload(
                            uri, fileName, description,
                            "receipt_${entity?.receiptNumber?.substringAfterLast("#")}_${time}.pdf"
                        )

                        // A result of -1 means the download could not be queued. The dialog is
                        // dismissed and the user is asked to enable the download manager; any
                        // other result leaves the dialog up.
                        if (downloadRef == -1L) {
                            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing!!) {
                                LoadingDialogManager.progressDialog?.dismiss()
                                LoadingDialogManager.progressDialog = null
                            }
                            AppUtils.showOkDialog2(
                                this@ContractReceiptActivity,
                                message = getString(R.string.msg_download_manager_enable)
                            )
                        }
                    }
                }
            } else {
                // Offline case: the dialog is dismissed and an internet message is shown, while
                // the receiver registered above stays registered.
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
                AppUtils.showOkDialog2(
                    this@ContractReceiptActivity,
                    message = getString(R.string.default_internet_message)
                )
            }
        }
    }

    /**
     * Type 0 opens the uri as a PDF. Otherwise an ACTION_SEND intent carries the PDF stream and
     * puts the customer's email in a one-element array, or a null extra when there is no email.
     */
    fun shareFile(type: Int, uri: Uri) {
        if (type == TYPE_DEFAULT) AppUtils.openPdf(this, uri)
        else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
            // EXTRA_EMAIL expects an array of addresses
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                viewModel.getInvoiceDetail().value?.customerEntity?.email?.let { arrayOf(it) }
            )
            startActivity(Intent.createChooser(intent, "Share File"))
        }
    }

    /*
    ***********************************************************************************************
    * Support methods
    *********************************************************************************************** */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to runTimePermission, which received the granted callback in
        // requestStoragePermission.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }
}
