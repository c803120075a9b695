/*
 * Shows one job's invoice and lets the user edit the business profile, the customer and the job,
 * pick invoice and due dates, send or remind by email, view the PDF, and upload a company logo.
 * onCreate reads job_id, binds the view model and attaches observer classes, handing each this
 * activity, to the due date, invoice details, user and due-days data. The email sheet validates
 * addresses and passes them to sendInvoiceEmail. That method either updates the customer's email
 * first or goes straight to generateInvoice or downloadInvoicePdf. Several methods and the logo
 * upload share one progress dialog held in LoadingDialogManager.progressDialog, and
 * FileDownloader's receiver is registered in viewInvoicePdf and unregistered in onDestroy.
 */
package field.service.schedule.management.software.job.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrevo.model.JobUpdate
import com.velrevo.model.UpdateProfileForAllUser
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity
import analytics.core.Analytics
import app.base.BaseActivity
import app.ui.binding.ActivityJobInvoiceBinding
import app.ui.binding.EmailInviteBinding
import app.ui.binding.ListWithHeaderBinding
import app.form.FormViewModel
import app.ui.adapter.InvoiceServiceAdapter
import app.ui.adapter.JobFormOptionsAdapter
import app.job.callbacks.CompanyLogoUpdateObserver
import app.job.callbacks.DialogDismissCallback
import app.job.callbacks.JobInvoiceListObserver
import app.job.callbacks.DueDaysSelectionHandler
import app.job.callbacks.InvoiceFilePickedHandler
import app.job.callbacks.InvoiceResponseObserver
import app.job.callbacks.InvoiceResultObserver
import app.job.callbacks.InvoiceUserObserver
import app.job.callbacks.JobDateSetListener
import app.job.callbacks.InvoiceReminderObserver
import app.job.callbacks.JobInvoiceEmailObserver
import app.job.callbacks.InvoicePdfDownloadObserver
import app.job.callbacks.JobInvoiceUploadCallback
import app.job.callbacks.JobInvoiceObserver
import app.job.viewmodel.JobInvoiceViewModel
import app.storage.upload.FileUploadErrorConsumer
import app.storage.upload.FileUploadSuccessConsumer
import app.storage.upload.UploadProgressConsumer
import app.util2.AppUtils
import app.util2.FileDownloader
import app.util.ImageUtilsNew
import app.util2.LoadingDialogManager
import app.util2.PresignedUrlGenerator
import app.ui2.ProgressDialog
import app.job.callbacks.JobInvoiceDetailsObserver
import app.extensions.logEvent

import app.extensions.toUri
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

class JobInvoiceActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes. It carries
     * jobId, invoiceState, user, the invoice and due dates and the file path that the methods
     * below read.
     */
    val viewModel: JobInvoiceViewModel by viewModels()
    /**
     * Assigned first thing in onCreate. Every method below, including updateCompanyLogo called
     * from onCreate, reads views through it, so nothing may touch it before that assignment.
     */
    lateinit var binding: ActivityJobInvoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_job_invoice)
        binding.setJobInvoiceActivity(this)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.setLifecycleOwner(this)
        binding.setJobInvoiceViewModel(viewModel)

        setSupportActionBar(binding.toolbarInvoice)

        // -1 is the marker for a missing extra and is checked just below.
        viewModel.jobId = intent.getIntExtra("job_id", -1)

        val notificationId = intent.getIntExtra("notification_id", -1)
        if (notificationId != -1) {
            // The empty observer only keeps the returned LiveData active for this activity's
            // lifecycle; its result is ignored.
            viewModel.readNotification(notificationId).observe(this) { }
        }

        //If job_id not found will not open details screen
        if (viewModel.jobId == -1) {
            // finish() only schedules the close, so the rest of onCreate still runs with jobId -1.
            finish()
        }

        setupToolbar(view = binding.toolbarInvoice, title = "")

        // Runs against whatever viewModel.user holds at this moment, before the user observer
        // below is attached.
        updateCompanyLogo()

        // Must be set before viewInvoicePdf registers its receiver and before onDestroy checks
        // isRegistered. Picked or downloaded files are reported to InvoiceFilePickedHandler.
        downloadUtils = FileDownloader(this, InvoiceFilePickedHandler(this))

        binding.recyclerviewServiceInvoice.layoutManager = LinearLayoutManager(this)

        val adapter = InvoiceServiceAdapter(this, 0)
        binding.recyclerviewServiceInvoice.adapter = adapter

        val setupDetail = viewModel.getSetupDetail()
        // When getSetupDetail returns null, no step is marked and null is passed on to
        // saveSetupDetail.
        setupDetail?.stepSixCompleted = true
        viewModel.saveSetupDetail(setupDetail)

        viewModel.dueDateLiveData.observe(this, JobInvoiceListObserver(this))

        // scheduleDao is nullable. When it is null, no invoice-details or due-days observer is
        // attached and those views get no updates from here.
        MyBaseApp.instance.lHelper.scheduleDao?.observeJobInvoiceDetails(viewModel.jobId)
            ?.observe(this, JobInvoiceDetailsObserver(this))

        viewModel.user.observe(this, InvoiceUserObserver(this))

        MyBaseApp.instance.lHelper.scheduleDao?.observeInvoiceDueDays()
            ?.observe(this, JobInvoiceObserver(this))

        // Job forms are requested only when online, with an empty token if none is stored. The
        // empty observer just keeps the request active.
        if (AppUtils.isNetworkAvailable(this)) {
            viewModel.formRepository.getJobForms(
                viewModel.preferences.getString("user_authentication_token", "") ?: "", ""
            ).observe(this) { }
        }
    }

    /**
     * Dispatches the invoice header taps: 0 opens the business profile, 1 opens the customer and 2
     * opens the job editor. Each tap is logged first, and any other position does nothing.
     */
    fun handleInvoiceAction(position: Int) {
        when (position) {
            0 -> {
                Analytics.instance.logEvent(companyEditEventName.value)
                val intent = Intent(this, EditBusinessProfileActivity::class.java)
                // Only a RESULT_OK return reloads the user. Writing it to viewModel.user notifies
                // InvoiceUserObserver, so edited profile data reaches the screen.
                launchForResult(intent) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        viewModel.user.value = viewModel.loadUser()
                    }
                }
            }

            1 -> {
                Analytics.instance.logEvent(customerEditEventName.value)
                val intent = Intent(this, CreateOrEditCustomerActivity::class.java)
                // The customer id comes from the current invoice state and is null until that
                // state has loaded.
                intent.putExtra(
                    "customer_id",
                    viewModel.invoiceState.value?.customerEntity?.id
                )
                startActivity(intent)
            }

            2 -> {
                Analytics.instance.logEvent(editTapEventName.value)
                val intent = Intent(this, StaffJobDetailActivity::class.java)
                intent.putExtra("job_id", viewModel.jobId)
                startActivity(intent)
            }
        }
    }

    /**
     * Has three outcomes. With a stored logo it shows a bordered frame with a spinner and loads
     * the image. With no logo, individual and company users get an add-logo icon. Any other user
     * type hides the whole logo layout. The edit hint shows only for individual or company users
     * who already have a logo.
     */
    fun updateCompanyLogo() {
        if (!viewModel.user.value?.profile?.organizationLogo.isNullOrEmpty()) {

            // Clearing the image first stops a previous logo from showing while the new one loads.
            binding.ivCompanyLogo.setImageResource(0)
            binding.flCompanyLogo.background =
                ContextCompat.getDrawable(this, R.drawable.bg_round_corner_border_gray)
            binding.pbCompanyLogoLoader.visibility = View.VISIBLE
            if (viewModel.user.value?.userType == "individual" || viewModel.user.value?.userType == "company") {
                binding.imgLogoTapEdit.visibility = View.VISIBLE
                binding.tvLogoTapEdit.visibility = View.VISIBLE
            } else {
                binding.imgLogoTapEdit.visibility = View.GONE
                binding.tvLogoTapEdit.visibility = View.GONE
            }
            // Hides the spinner once the image loader reports completion.
            val onLogoLoaded = {
                binding.pbCompanyLogoLoader.visibility = View.GONE
            }
            // Logos already resolved to a presigned url are cached by the part of the path before "/"
            if (ImageUtilsNew.companyLogoMap.containsKey(
                    viewModel.user.value?.profile?.organizationLogo?.substringBefore("/")
                )
            ) {
                binding.flCompanyLogo.visibility = View.VISIBLE
                val logoUrl = ImageUtilsNew.companyLogoMap[
                    viewModel.user.value?.profile?.organizationLogo?.substringBefore("/")
                ]
                // If the cached URL is null or empty, nothing is loaded and the spinner shown
                // above stays visible.
                if (!logoUrl.isNullOrEmpty()) {
                    ImageUtilsNew.loadImageWithCallback(
                        binding.ivCompanyLogo,
                        logoUrl,
                        onLogoLoaded
                    )
                }
            } else {
                // When offline with no cached URL, no load starts and the spinner stays visible.
                if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                    binding.flCompanyLogo.visibility = View.VISIBLE
                    val urlHelper = PresignedUrlGenerator(this)
                    // The logo value was checked non-empty above, so the !! holds unless the user
                    // value changed in between.
                    val url =
                        "public/profile/company_logo/" + viewModel.user.value?.profile?.organizationLogo!!
                    // The callback re-reads the logo from the current user to build the cache key.
                    // The next call then takes the cached branch without a new presign.
                    urlHelper.generatePreSignedUrl(url) { presignedUrl ->
                        viewModel.user.value?.profile?.organizationLogo
                            ?.let {
                                ImageUtilsNew.companyLogoMap[it.substringBefore("/")] =
                                    presignedUrl
                            }
                        ImageUtilsNew.loadImageWithCallback(
                            binding.ivCompanyLogo,
                            presignedUrl,
                            onLogoLoaded
                        )
                    }
                }
            }
        } else {
            // Individual and company users without a logo get the same add-logo look, with no
            // border, no spinner and no edit hint.
            if (viewModel.user.value?.userType == "individual") {
                binding.flCompanyLogo.visibility = View.VISIBLE
                binding.flCompanyLogo.background = null
                binding.ivCompanyLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icn_add_logo
                    )
                )
                binding.pbCompanyLogoLoader.visibility = View.GONE
                binding.imgLogoTapEdit.visibility = View.GONE
                binding.tvLogoTapEdit.visibility = View.GONE

            } else {
                if (viewModel.user.value?.userType == "company") {
                    binding.flCompanyLogo.visibility = View.VISIBLE
                    binding.flCompanyLogo.background = null
                    binding.ivCompanyLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icn_add_logo
                        )
                    )
                    binding.pbCompanyLogoLoader.visibility = View.GONE
                    binding.imgLogoTapEdit.visibility = View.GONE
                    binding.tvLogoTapEdit.visibility = View.GONE
                } else {
                    // Only the outer layout is hidden here; the frame's own visibility is left
                    // unchanged.
                    binding.layoutCompanyLogo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the invoice-date picker for position 0 and a due-days bottom sheet for position 1.
     * Nothing opens once the job has a non-zero invoiceId.
     */
    fun showDueDateOptions(position: Int) {
        if (viewModel.invoiceState.value?.jobEntity?.invoiceId != null && viewModel.invoiceState.value?.jobEntity?.invoiceId != 0) {
            return
        }
        // Staff users are blocked only when jobSetting.enabled is exactly false. A null setting or
        // null flag lets them through.
        if (viewModel.user.value?.userType.equals(
                "staff",
                true
            ) && viewModel.customerSetting?.jobSetting?.enabled == false
        ) {
            return
        }
        when (position) {
            0 -> showDatePicker(0)
            1 -> {
                val addDueDateBinding =
                    DataBindingUtil.inflate<ListWithHeaderBinding>(
                        layoutInflater,
                        R.layout.bottomsheet_format,
                        null,
                        false
                    )

                val bottomSheetDialog = BottomSheetDialog(this@JobInvoiceActivity)
                bottomSheetDialog.setContentView(addDueDateBinding.root)
                addDueDateBinding.itemList.layoutManager =
                    LinearLayoutManager(this@JobInvoiceActivity)
                // The layout's close action is bound to a callback that dismisses this sheet.
                addDueDateBinding.setViewModel(DialogDismissCallback(bottomSheetDialog))
                // Each option comes from viewModel.dueDaysOptions. DueDaysSelectionHandler gets
                // both the dialog and this activity so a choice can close the sheet and update the
                // screen.
                val optionsAdapter =
                    JobFormOptionsAdapter(
                        viewModel.dueDaysOptions,
                        DueDaysSelectionHandler(bottomSheetDialog, this)
                    )
                addDueDateBinding.itemList.adapter = optionsAdapter
                addDueDateBinding.titleText.text = getString(R.string.lbl_select_due_date)
                bottomSheetDialog.show()
            }
        }
    }

    /**
     * Position 0 edits the invoice date and any other value edits the due date. The invoice date
     * starts from its stored value, or from today when it is -1 or null. The due date starts from
     * dueDate when non-zero, then from the invoice date, then from today.
     */
    fun showDatePicker(position: Int) {
        val timeInMilli: Long =
            (if (position == 0) {
                if ((viewModel.invoiceDate.value ?: -1L) == -1L) {
                    Calendar.getInstance()
                } else {
                    Calendar.getInstance().apply { timeInMillis = viewModel.invoiceDate.value ?: 0L }
                }
            } else {
                if (viewModel.dueDate != 0L) {
                    Calendar.getInstance().apply { timeInMillis = viewModel.dueDate }
                } else {
                    if ((viewModel.invoiceDate.value ?: -1L) == -1L) {
                        Calendar.getInstance()
                    } else {
                        Calendar.getInstance().apply { timeInMillis = viewModel.invoiceDate.value ?: 0L }
                    }
                }
            }).time.time

        val calendar = Calendar.getInstance()
        calendar.time = Date(timeInMilli)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // The listener gets the position so it knows which date the chosen day belongs to.
        val dpd = DatePickerDialog(
            this,
            JobDateSetListener(position, this), year, month, day
        )
        // Only the due-date picker is bounded. Its minimum is now, or the invoice date when set;
        // an invoice date in the past moves the minimum to one day after it. The maximum is one
        // year after the minimum.
        if (position == 1) {
            val upperCalendar = Calendar.getInstance()
            var minDateTime = upperCalendar.timeInMillis
            if ((viewModel.invoiceDate.value ?: -1L) != -1L) {
                minDateTime =
                    Calendar.getInstance().apply { timeInMillis = viewModel.invoiceDate.value ?: 0L }
                        .timeInMillis
            }
            // Example: an invoice date five days ago gives a minimum four days ago. An invoice
            // date three days ahead is not earlier than now, so it stays the minimum, and the
            // maximum becomes a year after that.
            if (minDateTime < upperCalendar.timeInMillis) {
                upperCalendar.timeInMillis = minDateTime
                upperCalendar.add(Calendar.DAY_OF_MONTH, 1)
                minDateTime = upperCalendar.timeInMillis
            }
            dpd.datePicker.minDate = minDateTime
            upperCalendar.timeInMillis = minDateTime
            upperCalendar.add(Calendar.YEAR, 1)
            dpd.datePicker.maxDate = upperCalendar.timeInMillis
        }
        dpd.show()
    }

    /**
     * Builds a bottom sheet for entering one or more comma-separated addresses. On submit it
     * validates them and calls sendInvoiceEmail with isReminder set by type.
     */
    fun showEmailSheet(type: Int) {
        //there type 0 refer reminder email popup and 1 for send email popup

        val addPlaceBinding = DataBindingUtil.inflate<EmailInviteBinding>(
            layoutInflater,
            R.layout.bottomsheet_customer_email,
            null,
            false
        )

        val bottomSheetDialog = BottomSheetDialog(this@JobInvoiceActivity)

        addPlaceBinding.tvTitle.text = if (type == 0) {
            getString(R.string.lbl_invoice_reminder)
        } else {
            getString(R.string.btn_send_invoice)
        }


        // The field is pre-filled with the customer's email. When both the primary and alternate
        // emails are non-empty, it holds "primary,alternate" instead.
        addPlaceBinding.etEmail.setText(viewModel.invoiceState.value?.customerEntity?.email)
        if (viewModel.invoiceState.value?.customerEntity?.email != null && viewModel.invoiceState.value?.customerEntity?.email!!.isNotEmpty() && viewModel.invoiceState.value?.customerEntity?.alternateEmail != null && viewModel.invoiceState.value?.customerEntity?.alternateEmail!!.isNotEmpty())
            addPlaceBinding.etEmail.setText(viewModel.invoiceState.value?.customerEntity?.email + "," + viewModel.invoiceState.value?.customerEntity?.alternateEmail)
        // The cursor is placed right after the primary address, before any ",alternate" part.
        addPlaceBinding.etEmail.setSelection(viewModel.invoiceState.value?.customerEntity?.email?.length ?: 0)


        addPlaceBinding.tvNote.visibility = View.VISIBLE
        // The attachment checkbox only appears when the customer has no email. Otherwise it is
        // hidden and unchecked, so isAttachInvoice can only be true for a customer without an
        // email on file.
        if (viewModel.invoiceState.value?.customerEntity?.email.isNullOrBlank()) {
            addPlaceBinding.chkInvoiceAttachment.visibility = View.VISIBLE
        } else {
            addPlaceBinding.chkInvoiceAttachment.visibility = View.GONE
            addPlaceBinding.chkInvoiceAttachment.isChecked = false
        }
        addPlaceBinding.setViewModel(object : FormViewModel {
            override fun onSubmit() {
                if (!TextUtils.isEmpty(addPlaceBinding.etEmail.text)) {
                    if (addPlaceBinding.etEmail.text.toString().contains(",")) {
                        val emailList = addPlaceBinding.etEmail.text.toString().trim().split(",").map { it.trim() }
                        var isAllEmailValid = true
                        for (fe in emailList) {
                            // One invalid non-empty entry rejects the whole list. Input made only
                            // of commas passes and yields an empty address string.
                            if (fe.isNotEmpty() && !AppUtils.isValidEmail(fe)) {
                                isAllEmailValid = false
                            }
                        }
                        Log.e("All Email Valid", "-> $isAllEmailValid")
                        if (isAllEmailValid) {
                            var allEmailString = ""
                            for (fe in emailList) {
                                if (fe.trim().isNotEmpty()) {
                                    allEmailString += ("$fe,")
                                }
                            }
                            // The loop appends a comma after each kept address, so the last one is
                            // dropped here.
                            if (allEmailString.endsWith(","))
                                allEmailString = allEmailString.removeRange(allEmailString.length - 1, allEmailString.length)

                            addPlaceBinding.tilEmail.error = null
                            Log.e("All Email String", "-> $allEmailString")
                            bottomSheetDialog.dismiss()
                            if (type == 0) sendInvoiceEmail(true, allEmailString, addPlaceBinding.chkInvoiceAttachment.isChecked)
                            else {
                                // Only the send path logs an event here; the reminder tap is
                                // logged in handleInvoiceOption.
                                Analytics.instance.logEvent(sendTapEventName.value)
                                sendInvoiceEmail(false, allEmailString, addPlaceBinding.chkInvoiceAttachment.isChecked)
                            }
                        } else {
                            addPlaceBinding.tilEmail.error = getString(R.string.msg_valid_email)
                        }
                    } else {
                        // With no comma, the whole text is validated and passed on untrimmed.
                        if (AppUtils.isValidEmail(addPlaceBinding.etEmail.text.toString())) {
                            addPlaceBinding.tilEmail.error = null
                            bottomSheetDialog.dismiss()
                            if (type == 0)
                                sendInvoiceEmail(true, addPlaceBinding.etEmail.text.toString(), addPlaceBinding.chkInvoiceAttachment.isChecked)
                            else {
                                Analytics.instance.logEvent(sendTapEventName.value)
                                sendInvoiceEmail(false, addPlaceBinding.etEmail.text.toString(), addPlaceBinding.chkInvoiceAttachment.isChecked)
                            }
                        } else {
                            addPlaceBinding.tilEmail.error = getString(R.string.msg_valid_email)
                        }
                    }

                } else {
                    addPlaceBinding.tilEmail.error = getString(R.string.msg_blank_email)
                }
            }

            override fun onCancel() {
                bottomSheetDialog.dismiss()
            }
        })

        bottomSheetDialog.setContentView(addPlaceBinding.root)
        bottomSheetDialog.show()

        /*Update peek height of bottom-sheet*/
        val vto = addPlaceBinding.llRoot.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                addPlaceBinding.llRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val parent = addPlaceBinding.root.parent as View
                BottomSheetBehavior.from(parent).peekHeight =
                    addPlaceBinding.llRoot.measuredHeight
                addPlaceBinding.root.requestLayout()
            }
        })
    }

    /**
     * Requires a connection and shows a full-screen, non-cancelable progress dialog that this
     * method never dismisses. With an attachment requested, the customer's email is updated first
     * and JobInvoiceEmailObserver receives everything needed to continue. Otherwise a reminder
     * goes to generateInvoice and a send goes to downloadInvoicePdf.
     */
    fun sendInvoiceEmail(
        isReminder: Boolean,
        emailAddress: String,
        isAttachInvoice: Boolean
    ) {
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            // A new dialog always replaces the shared reference here, unlike viewInvoicePdf, which
            // creates one only when none is showing.
            LoadingDialogManager.progressDialog = ProgressDialog(this)
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog?.setCancelable(false)
                LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
            }
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog?.setCancelable(false)
            }
            if (LoadingDialogManager.progressDialog == null || LoadingDialogManager.progressDialog?.isShowing != true) {
                LoadingDialogManager.progressDialog?.show()
            }
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            if (isAttachInvoice) {
                val trimmedEmail = emailAddress.trim()
                var primaryEmail = trimmedEmail
                var secondaryEmail = ""
                if (trimmedEmail.contains(",")) {
                    val emails = trimmedEmail.split(",").map { it.trim() }
                    if (emails.isNotEmpty()) {
                        primaryEmail = emails[0]
                    }
                    if (emails.size >= 2) {
                        secondaryEmail = emails[1]
                    }
                }
                // The secondary address is passed in the verificationCode parameter, and the
                // customer id falls back to 0 when no customer is loaded.
                MyBaseApp.instance.userRepository.updateUserEmail(
                    viewModel.preferences.getString(
                        "user_authentication_token",
                        ""
                    ) ?: "",
                    viewModel.invoiceState.value?.customerEntity?.id ?: 0,
                    primaryEmail,
                    "customer",
                    verificationCode = secondaryEmail
                ).observe(this@JobInvoiceActivity,
                    JobInvoiceEmailObserver(primaryEmail, secondaryEmail, isReminder, this@JobInvoiceActivity, isAttachInvoice, emailAddress))
            } else {
                // isAttachInvoice is false in this branch, so both callees receive false as their
                // second argument.
                if (isReminder) {
                    generateInvoice(emailAddress, isAttachInvoice)
                } else {
                    downloadInvoicePdf(emailAddress, isAttachInvoice)
                }
            }
        } else {
            AppUtils.showOkDialog2(
                this,
                message = getString(R.string.default_internet_message)
            )
        }
    }

    /**
     * Requests an invoice reminder for this job's id and label and the given addresses;
     * InvoiceReminderObserver handles the response. Offline, only the internet message dialog is
     * shown.
     */
    fun generateInvoice(emailAddress: String, fromReminderOption: Boolean) {
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            MyBaseApp.instance.notificationRepository.getInvoiceReminder(
                viewModel.preferences.getString(
                    "user_authentication_token",
                    ""
                ) ?: "", viewModel.jobId, viewModel.jobLabel, emailAddress, fromReminderOption, viewModel.invoiceState.value?.customerEntity?.id ?: 0
            ).observe(
                this, InvoiceReminderObserver(this))
        } else {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
        }
    }

    /**
     * Sends a job update whose only set field is pdfUpdate = true, along with the view model's
     * coordinates. InvoiceResultObserver handles the response.
     */
    fun markJobAsInvoiced() {
        val updateParameters = JobUpdate()
        updateParameters.pdfUpdate = true

        MyBaseApp.instance.jobRepository.updateJobWithOptionalCoordinates(
            viewModel.preferences.getString(
                "user_authentication_token",
                ""
            ) ?: "", viewModel.jobId, viewModel.latitude, viewModel.longitude, updateParameters
        ).observe(this, InvoiceResultObserver(this))
    }

    /**
     * Created in onCreate. Its receiver is registered in viewInvoicePdf and unregistered in
     * onDestroy only while isRegistered is true.
     */
    lateinit var downloadUtils: FileDownloader

    /**
     * Asks the server to send the invoice PDF as an attachment. A null address becomes an empty
     * string, the job label is lowercased with the default locale, and InvoiceResponseObserver
     * handles the response.
     */
    fun downloadInvoicePdf(emailAddress: String?, fromReminderOption: Boolean) {
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            MyBaseApp.instance.contractAttachmentRepository.sendAttachment(
                viewModel.preferences.getString(
                    "user_authentication_token",
                    ""
                ) ?: "", viewModel.jobId, viewModel.jobLabel.lowercase(Locale.getDefault()), "pdf", emailAddress ?: "", fromReminderOption, viewModel.invoiceState.value?.customerEntity?.id ?: 0
            ).observe(
                this, InvoiceResponseObserver(this))
        } else {
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
        }
    }

    fun viewInvoicePdf() {
        // The file path is read from invoiceFilePath; when that file exists the pdf opens locally
        // with no network call.
        val file = File(viewModel.invoiceFilePath ?: "")
        if (file.exists()) {
            AppUtils.openPdf(this, file.toUri(this))
        } else {
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                // The tag and receiver are set before any download is queued, so
                // InvoiceFilePickedHandler can receive its completion.
                downloadUtils.callbackTag = 0
                downloadUtils.registerReceiver()
                val jobEntity = viewModel.invoiceState.value?.jobEntity
                // A positive invoiceId means a PDF key is stored on the job and can be presigned
                // directly. Otherwise fetchInvoice asks for it and InvoicePdfDownloadObserver
                // continues.
                if ((viewModel.invoiceState.value?.jobEntity?.invoiceId ?: 0) > 0) {
                    // A new progress dialog is created only when none is showing, so an existing
                    // one is reused.
                    if (LoadingDialogManager.progressDialog == null || LoadingDialogManager.progressDialog?.isShowing != true) {
                        LoadingDialogManager.progressDialog = ProgressDialog(this)
                        if (LoadingDialogManager.progressDialog != null) {
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                        }
                        if (LoadingDialogManager.progressDialog != null) {
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                        }
                        if (LoadingDialogManager.progressDialog == null || LoadingDialogManager.progressDialog?.isShowing != true) {
                            LoadingDialogManager.progressDialog?.show()
                        }
                        LoadingDialogManager.progressDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    val path = jobEntity?.let { entity ->
                        entity.invoicePdf
                    }
                    val urlHelper = PresignedUrlGenerator(this)
                    urlHelper.generatePreSignedUrl(path ?: "") { presignedUrl ->
                        val fileName =
                            "invoice_${jobEntity?.invoiceNumber?.substringBefore("#")}_" +
                                    "${System.currentTimeMillis()}" + ".pdf"
                        val result = downloadUtils.enqueueDownload(
                            Uri.parse(presignedUrl), fileName,
                            getString(R.string.lbl_invoice_pdf), fileName
                        )
                        // -1 from enqueueDownload is treated as the download manager being
                        // unavailable. The progress dialog is closed and the user is told to
                        // enable it.
                        if (result == -1L) {
                            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                                LoadingDialogManager.progressDialog!!.dismiss()
                                LoadingDialogManager.progressDialog = null
                            }
                            AppUtils.showOkDialog2(
                                this@JobInvoiceActivity,
                                message = getString(R.string.msg_download_manager_enable)
                            )
                        }
                    }
                } else {
                    if (LoadingDialogManager.progressDialog == null || LoadingDialogManager.progressDialog?.isShowing != true) {
                        LoadingDialogManager.progressDialog = ProgressDialog(this)
                        if (LoadingDialogManager.progressDialog != null) {
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                            LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                        }
                        if (LoadingDialogManager.progressDialog != null) {
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                        }
                        if (LoadingDialogManager.progressDialog == null || LoadingDialogManager.progressDialog?.isShowing != true) {
                            LoadingDialogManager.progressDialog?.show()
                        }
                        LoadingDialogManager.progressDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    viewModel.fetchInvoice().observe(this, InvoicePdfDownloadObserver(this))
                }
            } else {
                // Offline, any showing progress dialog is closed and cleared before the message
                // appears.
                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                    LoadingDialogManager.progressDialog!!.dismiss()
                    LoadingDialogManager.progressDialog = null
                }
                AppUtils.showOkDialog2(this@JobInvoiceActivity, message = getString(R.string.default_internet_message))
            }
        }
    }

    /**
     * Snackbars from the base activity anchor to the whole layout.
     */
    override fun getSnackbarAnchorView(): View =
        binding.root

    /**
     * Action 0 opens the reminder email sheet. Every other id opens the job editor, the same as
     * position 2 in handleInvoiceAction.
     */
    fun handleInvoiceOption(actionId: Int) {
        when (actionId) {
            0 -> {
                Analytics.instance.logEvent(reminderEventName.value)
                showEmailSheet(0)
            }

            else -> {
                Analytics.instance.logEvent(editTapEventName.value)
                val intent = Intent(this, StaffJobDetailActivity::class.java)
                intent.putExtra("job_id", viewModel.jobId)
                startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded to runTimePermission after the default handling.
        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }

    /**
     * Reports the screen as resumed, using the view model, on every resume.
     */
    override fun onResume() {
        super.onResume()
        app.extensions.Analytics.onScreenResumed(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The check avoids unregistering a receiver that viewInvoicePdf never registered.
        if (downloadUtils.isRegistered) {
            downloadUtils.unregisterReceiver()
        }
    }

    companion object {
        val reminderEventName = lazy { "invoice_reminder" }
        val companyEditEventName = lazy { "invoice_company_edit_tap" }
        val customerEditEventName = lazy { "invoice_customer_edit_tap" }
        val editTapEventName = lazy { "invoice_edit_tap" }
        @JvmField val logoActionsEvent = lazy { "invoice_company_logo_tap" }
        @JvmField val viewPdfEvent = lazy { "invoice_view_pdf" }
        val sendTapEventName = lazy { "invoice_send_tap" }
        @JvmField val generateInvoiceEvent = lazy { "invoice_generate_tap" }
        @JvmField val acceptPaymentEvent = lazy { "invoice_payment_tap" }
        @JvmField val invoiceGeneratedEvent = lazy { "invoice_created" }

        /**
         * Saves the uploaded logo key to the profile; CompanyLogoUpdateObserver handles the
         * response.
         */
        fun uploadCompanyLogo(activity: JobInvoiceActivity, sImage: String) {
            // companyLogo is the only field set, so the request carries just the new logo key.
            val user = UpdateProfileForAllUser()
            user.companyLogo = sImage
            MyBaseApp.instance.userRepository
                .updateAllUsersProfile(
                    activity.viewModel.preferences.getString(
                        "user_authentication_token",
                        ""
                    ) ?: "", user
                ).observe(activity, CompanyLogoUpdateObserver(activity))
        }

        /**
         * Requires a connection and shows the shared progress dialog, then uploads the file under
         * a timestamped key such as "profile/company_logo/IMG_<millis>.jpg". The progress, success
         * and error consumers all report to one JobInvoiceUploadCallback. The success consumer
         * also gets the key so it can be passed on.
         */
        fun uploadLogoFile(activity: JobInvoiceActivity, photoFile: File) {
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                LoadingDialogManager.progressDialog = ProgressDialog(activity)
                if (LoadingDialogManager.progressDialog != null) {
                    LoadingDialogManager.progressDialog?.setCancelable(false)
                    LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                }
                if (LoadingDialogManager.progressDialog != null) {
                    LoadingDialogManager.progressDialog?.setCancelable(false)
                }
                if (LoadingDialogManager.progressDialog == null || LoadingDialogManager.progressDialog?.isShowing != true) {
                    LoadingDialogManager.progressDialog?.show()
                }
                LoadingDialogManager.progressDialog?.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                val uploadCallback = JobInvoiceUploadCallback(activity)

                val path = "profile/company_logo/" + "IMG_" + System.currentTimeMillis() + ".jpg"

                Log.d("fieldCamp_log_tag", "path==>$path")

                Amplify.Storage.uploadFile(
                    path,
                    photoFile,
                    StorageUploadFileOptions.defaultInstance(),
                    UploadProgressConsumer(uploadCallback),
                    FileUploadSuccessConsumer(photoFile, uploadCallback, path),
                    FileUploadErrorConsumer(uploadCallback, photoFile)
                )
            } else {
                // Offline, no dialog or upload is started; only the internet message is shown.
                AppUtils.showOkDialog2(
                    activity,
                    message = activity.getString(R.string.default_internet_message)
                )
            }
        }
    }
}
