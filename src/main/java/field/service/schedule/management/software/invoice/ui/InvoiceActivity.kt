/*
 * Shows one contract's invoice: it reads the contract id from the launching intent, shows the
 * company logo, lists the service details and observes the contract detail for that id. The logo
 * comes either from a URL cache keyed by the logo file name or, when online, from a presigned URL.
 * The menu opens a bottom sheet that checks an email address and then sends either a reminder or
 * the invoice, or it opens billing editing. The invoice PDF opens from viewModel.filePath when
 * that file exists and otherwise downloads through downloadUtils, which onCreate creates and
 * onDestroy unregisters.
 */
package field.service.schedule.management.software.invoice.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity
import app.base.BaseActivity
import app.list.holder.InvoiceServiceDetailsAdapter
import app.invoice.ui.CompanyLogoLoader
import app.invoice.ui.HideProgressAction
import app.invoice.ui.InvoiceErrorObserver
import app.invoice.ui.InvoiceFileSharer
import app.invoice.ui.InvoiceObserver
import app.invoice.ui.InvoiceResultObserver
import app.invoice.viewmodel.ContractViewModel
import app.form.FormViewModel
import app.ui.binding.EmailInviteBinding
import app.ui.binding.InvoiceBinding
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.FileDownloader
import app.util2.ImageLoadCallback
import app.util2.LoadingDialogManager
import app.util2.PresignedUrlGenerator
import app.util2.QueryStrippedCacheKey
import app.extensions.toUri
import glide.support.util.GlideSupport
import java.io.File

class InvoiceActivity : BaseActivity() {
    lateinit var binding: InvoiceBinding
    /**
     * Shared with the layout through binding.setInvoice, and holds the contract id in
     * currentStatus that the other methods read.
     */
    val viewModel: ContractViewModel by viewModels()

    companion object {
        // Mode 0 makes the email sheet send a reminder; any other value makes it send the invoice.
        const val DEFAULT_MODE = 0
    }

    /**
     * Reads binding, so it only works after onCreate has called setContentView.
     */
    override fun getSnackbarAnchorView(): View = binding.root


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first because every later step reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setInvoice(viewModel)
        setSupportActionBar(binding.toolbarView)
        // The contract id comes from the "contract_id" extra and is -1 when the extra is absent.
        viewModel.currentStatus = intent.getIntExtra("contract_id", -1)
        if (viewModel.currentStatus == -1) {
            finish()
        }
        // With no organisation profile URL, the logo container is hidden and no logo is loaded.
        if (viewModel.userProfile?.origanizationProfileUrl.isNullOrEmpty()) {
            binding.container.visibility = View.GONE
        } else {
            // One HideProgressAction instance serves both load paths, as the loader callback and
            // as the Glide listener.
            val mSnackBarConfig = HideProgressAction(this)
            // Cached logo URLs are keyed by the file name of the profile URL
            AppUrls.imageUrlCache.let { list_id ->
                if (!list_id.containsKey(
                        viewModel.userProfile?.origanizationProfileUrl?.substringAfterLast("/")
                    )
                ) {
                    // On a cache miss, the logo loads only when a connection state is known and
                    // connected; otherwise container visibility is left as it was.
                    MyBaseApp.instance.connectionLiveData.value?.let {
                        if (it.isConnected) {
                            binding.container.visibility = View.VISIBLE
                            // The presigned URL is built for the company_logo path plus the
                            // profile URL, and CompanyLogoLoader receives the result.
                            PresignedUrlGenerator(this).generatePreSignedUrl(
                                "public/profile/company_logo/" + viewModel.userProfile?.origanizationProfileUrl!!,
                                CompanyLogoLoader(this, mSnackBarConfig)
                            )
                        }
                    }
                } else {
                    binding.container.visibility = View.VISIBLE
                    // Looks up the cached entry by the text after the last slash, so
                    // "a/b/logo.png" gives the key "logo.png", the same key the containsKey check
                    // used.
                    val name = list_id[viewModel.userProfile?.origanizationProfileUrl?.substringAfterLast("/")]
                    // An empty or null cached value leaves the container visible but loads
                    // nothing.
                    if (!name.isNullOrEmpty()) {
                        val logo = binding.backButton
                        // Skips the load when the view's context cannot be used with Glide.
                        if (GlideSupport.isValidContextForGlide(logo.context)) {
                            val requests = GlideSupport.with(logo.context)
                            requests.setDefaultRequestOptions(RequestOptions().timeout(1200000))
                            // Loads the cached URL wrapped in QueryStrippedCacheKey, crops it,
                            // rounds the corners to 12dp converted to pixels, and keeps the source
                            // data in Glide's disk cache.
                            requests.asDrawable()
                                .load(QueryStrippedCacheKey(name))
                                .listener(ImageLoadCallback(mSnackBarConfig))
                                .transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(logo.context, 12)))
                                .placeholder(R.drawable.icn_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(logo)
                        }
                    }
                }
            }
        }
        // downloadUtils is lateinit, so onDestroy and downloadInvoice rely on onCreate having
        // reached this line.
        downloadUtils = FileDownloader(this, InvoiceFileSharer(this))
        @Suppress("DEPRECATION")
        window.run {
            // The system-bar-backgrounds flag is what lets the statusBarColor below take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@InvoiceActivity, R.color.colorPrimary)
        }
        binding.itemList.run {
            layoutManager = LinearLayoutManager(this@InvoiceActivity)
            setAdapter(InvoiceServiceDetailsAdapter())
        }
        // Observes the contract detail for the id read above for as long as this activity is
        // alive, passing each update to InvoiceObserver.
        MyBaseApp.instance.lHelper.getContractDetail(viewModel.currentStatus).observe(this, InvoiceObserver(this))
    }

    lateinit var downloadUtils: FileDownloader

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered only on the download path of downloadInvoice, so it is
        // unregistered only when that happened.
        if (downloadUtils.isRegistered)
            downloadUtils.unregisterReceiver()
    }

    /**
     * Position 0 opens the email sheet in reminder mode and position 1 opens billing editing; any
     * other position does nothing.
     */
    fun handleMenuAction(position: Int) {
        when (position) {
            0 -> {
                showEmailSheet(DEFAULT_MODE)
            }
            1 -> {
                val updateServiceIntent = (Intent(
                    this@InvoiceActivity,
                    EditContractBillingActivity::class.java
                )).apply {
                    putExtra("contract_id", viewModel.currentStatus)
                    // The branch id comes from the current LiveData value, so it is null when the
                    // contract detail has not been loaded yet.
                    putExtra(
                        "branch_id",
                        viewModel.getContractDetail().value?.branchEntity?.id
                    )
                }
                startActivity(updateServiceIntent)
            }
        }
    }

    /**
     * Each call builds a new sheet that is pre-filled with the customer's email, with the cursor
     * at the end of the text, or at 0 when there is no email.
     */
    fun showEmailSheet(mode: Int) {
        val emailDetailsSheet = DataBindingUtil.inflate<EmailInviteBinding>(
            layoutInflater, R.layout.bottomsheet_customer_email, null, false
        )
        val emailSheetDialog = BottomSheetDialog(this)
        emailDetailsSheet.let { dialogBinding ->
            dialogBinding.tvTitle.setText(getString(if (mode == DEFAULT_MODE) R.string.lbl_invoice_reminder else R.string.btn_send_invoice))
            dialogBinding.etEmail.setText(viewModel.getCustomer().value?.email)
            dialogBinding.etEmail.setSelection(viewModel.getCustomer().value?.email?.length ?: 0)
            dialogBinding.setViewModel(object : FormViewModel {
                override fun onSubmit() {
                    when {
                        // Checks run in order: an empty field shows the blank-email error, a
                        // malformed address shows the valid-email error, and only a valid address
                        // clears the error, closes the sheet and acts.
                        TextUtils.isEmpty(dialogBinding.etEmail.text) -> {
                            dialogBinding.tilEmail.error = getString(R.string.msg_blank_email)
                        }
                        !AppUtils.isValidEmail(dialogBinding.etEmail.text.toString()) -> {
                            dialogBinding.tilEmail.error = getString(R.string.msg_valid_email)
                        }
                        else -> {
                            dialogBinding.tilEmail.error = null
                            emailSheetDialog.dismiss()
                            // Mode 0 sends a reminder; every other mode sends the invoice to the
                            // entered address.
                            when (mode) {
                                DEFAULT_MODE -> {
                                    this@InvoiceActivity.onRemindMeClicked(dialogBinding.etEmail.text.toString())
                                }
                                else -> {
                                    this@InvoiceActivity.onSendInvoiceClicked(dialogBinding.etEmail.text.toString())
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {
                    emailSheetDialog.dismiss()

                }
            })

            // The content is set before show so that the sheet's parent view exists for the layout
            // listener below.
            emailSheetDialog.setContentView(dialogBinding.root)
            emailSheetDialog.show()
            // Runs once after the first layout: the listener removes itself, then sets the sheet's
            // peek height to llRoot's measured height so the whole form shows without dragging.
            dialogBinding.llRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    dialogBinding.llRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    BottomSheetBehavior.from(dialogBinding.root.parent as View).run {
                        peekHeight = dialogBinding.llRoot.measuredHeight
                        dialogBinding.root.requestLayout()
                    }
                }

            })

        }
    }

    /**
     * An existing local file opens at once; otherwise the download receiver is registered with
     * callbackId as its tag, and a download starts only if the contract has an invoicePdf key and
     * the device is online.
     */
    fun downloadInvoice(callbackId: Int) {
        val invoiceFile = File(viewModel.filePath ?: "")
        if (invoiceFile.exists()) {
            AppUtils.openPdf(this, invoiceFile.toUri(this))
        } else {
            downloadUtils.callbackTag = callbackId
            downloadUtils.registerReceiver()
            val contractEntity = viewModel.getContractDetail().value?.contractEntity
            if (!contractEntity?.invoicePdf.isNullOrEmpty()) {
                // The progress dialog shows before the connectivity check, so both branches below
                // must handle hiding it.
                LoadingDialogManager.showProgress(this)
                if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                    val downloadUrl =
                        contractEntity?.invoicePdf
                    // The file name takes the text after "#" in the invoice number plus the
                    // current time, e.g. "INV#42" gives "invoice_42_<millis>.pdf", so repeated
                    // downloads get distinct names.
                    PresignedUrlGenerator(this).generatePreSignedUrl(downloadUrl ?: "") { imageUrl ->
                        val pdfFileName = "invoice_${
                            contractEntity?.invoiceNumber?.substringAfterLast(
                                "#"
                            )
                        }_${System.currentTimeMillis()}.pdf"
                        // A return value of -1L is treated as a failed enqueue: progress is hidden
                        // and the user is asked to enable the download manager; on other values
                        // the progress dialog stays up.
                        if (downloadUtils.enqueueDownload(
                                Uri.parse(imageUrl),
                                getString(R.string.lbl_invoice_pdf),
                                getString(R.string.lbl_invoice_pdf),
                                pdfFileName
                            ) == -1L
                        ) {
                            LoadingDialogManager.dismissProgress()
                            AppUtils.showOkDialog2(
                                this,
                                message = getString(R.string.msg_download_manager_enable)
                            )
                        }
                    }
                } else {
                    // The loading dialog was already shown above and is hidden on this path.
                    LoadingDialogManager.dismissProgress()
                    AppUtils.showOkDialog2(
                        this,
                        message = getString(R.string.default_internet_message)
                    )
                }
            }
        }
    }

    /**
     * When online, shows progress and observes the reminder request through InvoiceResultObserver;
     * when offline, only shows the internet dialog, with no progress shown.
     */
    private fun onRemindMeClicked(email: String) {
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            LoadingDialogManager.showProgress(this)
            viewModel.sendInvoiceReminderMail(email)
                .observe(this, InvoiceResultObserver(this))
        } else {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
        }
    }

    /**
     * Same flow as onRemindMeClicked, but it requests the invoice for the email and observes the
     * result with InvoiceErrorObserver.
     */
    private fun onSendInvoiceClicked(email: String) {
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            LoadingDialogManager.showProgress(this)
            viewModel.getInvoice(email)
                .observe(this, InvoiceErrorObserver(this))
        } else {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the permission results on to runTimePermission after the superclass has handled
        // them.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }

}
