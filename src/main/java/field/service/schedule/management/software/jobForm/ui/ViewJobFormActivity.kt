/*
 * Rebuilds the read-only view of a saved form from JobVisitDetailsActivity.fcForms, looked up by
 * the "form_id" extra, every time refresh runs. The activity registers itself in
 * JobFormActivity.formActivityInstance and clears that slot in onDestroy. A download runs
 * jobsDownloadSavedJobFormGet into downloadResult, which DownloadFormObserver handles, and
 * downloadFormPdf then saves the file and passes it to FilePickedCallback. Sending by e-mail
 * fetches the company template into templatesResult, which the TemplateEmailObserver registered in
 * onCreate handles.
 */
package field.service.schedule.management.software.jobForm.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.job.form.ui.AttachmentIconLoader
import app.job.form.ui.AttachmentMenuClickListener
import app.job.form.ui.DownloadFormObserver
import app.job.form.ui.FilePickedCallback
import app.job.form.ui.FormRefreshListener
import app.job.form.ui.SignatureIconLoader
import app.job.form.ui.SignatureMenuClickListener
import app.job.form.ui.TemplateEmailObserver
import app.jobform.viewmodel.JobFormViewModel
import app.network.callback.CompanyTemplatesCallback
import app.network.callback.DownloadJobCallback
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import app.ui.binding.ListWithHeaderBinding
import app.ui.binding.ViewJobFormBinding
import app.util2.FileDownloader
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrevo.api.CompanyTemplatesApi
import com.velrevo.model.CompanyTemplatesResponse
import com.velrevo.model.DownloadJobForm
import com.velrevo.model.FCForm
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.jobForms.ui.FormItemDialogListener
import field.service.schedule.management.software.jobForms.ui.ItemSelectionHandler
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import field.service.schedule.management.software.jobForms.ui.JobFormViewModelFactoryProvider
import field.service.schedule.management.software.jobForms.ui.JobFormViewModelStoreProvider

/**
 * Shows a filled job form read-only: each field's answer, attachments and signatures open from
 * their rows. The toolbar edits (JobFormActivity), downloads or e-mails the saved form.
 */
class ViewJobFormActivity : BaseActivity(), FormRefreshListener {

    lateinit var binding: ViewJobFormBinding

    /**
     * The view model is built on first access from the store and the factory that the two
     * providers return.
     */
    val viewModel: JobFormViewModel by ViewModelLazy(
        JobFormViewModel::class, JobFormViewModelStoreProvider(this), JobFormViewModelFactoryProvider(this)
    )

    /**
     * All downloads share this LiveData, so downloadObserver keeps the current observer; that lets
     * each new download remove the previous one, which would otherwise fire again with its old
     * dismissLoading flag.
     */
    private val downloadResult = MutableLiveData<ApiResult<DownloadJobForm?>>()
    private val templatesResult = MutableLiveData<ApiResult<CompanyTemplatesResponse?>>()
    private var downloadObserver: DownloadFormObserver? = null

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_job_form)
        binding.setActivity(this)
        viewModel.formId = intent.getStringExtra("form_id") ?: ""
        viewModel.customerBean = intent.getParcelableExtra<CustomerEntity>("customer_bean")
        viewModel.customer = viewModel.customerBean
        viewModel.jobId = intent.getIntExtra("job_id", 0)
        JobFormActivity.formActivityInstance = this
        // This is registered only once, and every later fetchCompanyTemplates posts into the same
        // templatesResult.
        @Suppress("UNCHECKED_CAST")
        templatesResult.observe(this, TemplateEmailObserver(this) as androidx.lifecycle.Observer<ApiResult<CompanyTemplatesResponse?>>)
        refresh()
    }

    override fun onDestroy() {
        // The slot is cleared only while it still points here, so a newer screen that has taken it
        // over keeps it.
        if (JobFormActivity.formActivityInstance === this) JobFormActivity.formActivityInstance = null
        super.onDestroy()
    }

    /**
     * Returns null when no form matches the uuid, and refresh then shows an empty title and no
     * rows.
     */
    private fun currentForm(): FCForm? =
        JobVisitDetailsActivity.fcForms.find { it.fUuid == viewModel.formId }

    /**
     * Converts dp to pixels: 20 dp at density 2.0 gives 40 px, and toInt drops any fraction.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /** Redraws the answers (after the edit screen saved them). */
    override fun refresh() {
        val form = currentForm()
        binding.titleText.text = form?.formName ?: ""
        val container = binding.container
        container.removeAllViews()
        // Every redraw starts empty, and clearing the paths stops a second refresh from listing
        // them twice. Sections come from the submitted answers, then formSchema, then
        // fieldsSchema, and only a null falls through to the next source.
        viewModel.attachmentPaths.clear()
        (form?.submittedForm ?: form?.formSchema ?: form?.fieldsSchema)?.forEach { section ->
            section.section?.name?.let { name ->
                container.addView(AppCompatTextView(this).apply {
                    text = name
                    setTextColor(ContextCompat.getColor(this@ViewJobFormActivity, R.color.colorDarkBlue))
                    setPadding(dp(20), dp(16), dp(20), dp(4))
                })
            }
            section.fields?.forEach { field ->
                val row = LinearLayout(this)
                row.orientation = LinearLayout.VERTICAL
                row.setPadding(dp(20), dp(8), dp(20), dp(8))
                row.addView(AppCompatTextView(this).apply { text = field.name ?: "" })
                val value = field.value
                when (field.dataType) {
                    "attachment", "file", "signature" -> {
                        // The three file-like types share this row, and signature only changes
                        // which icon loader and click menu are used.
                        val signature = field.dataType == "signature"
                        val line = LinearLayout(this)
                        val image = AppCompatImageView(this)
                        val text = AppCompatTextView(this)
                        line.addView(image, LinearLayout.LayoutParams(dp(40), dp(40)))
                        line.addView(text)
                        row.addView(line)
                        // An empty value shows "-", adds no path and gets no click handler.
                        if (value.isNullOrEmpty()) {
                            text.text = "-"
                        } else {
                            viewModel.attachmentPaths.add(value)
                            // The path is recorded in row order, and the label shows its last
                            // segment, so "a/b/sig.png" shows "sig.png".
                            text.text = value.substringAfterLast("/")
                            if (signature) {
                                SignatureIconLoader(value, image, this).invoke(value)
                                line.setOnClickListener(SignatureMenuClickListener(this, text))
                            } else {
                                AttachmentIconLoader(value, image, this).invoke(value)
                                line.setOnClickListener(AttachmentMenuClickListener(this, text))
                            }
                        }
                    }
                    else -> row.addView(AppCompatTextView(this).apply {
                        text = if (value.isNullOrEmpty()) "-" else value
                    })
                }
                container.addView(row)
            }
        }
    }

    /**
     * Shows the options in a bottom sheet headed "actions"; ItemSelectionHandler receives both the
     * dialog and the callback for the chosen item.
     */
    fun showActionSheet(options: ArrayList<JobFormOptionModel>, callback: (Int) -> Unit) {
        val sheet: ListWithHeaderBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet_format, null, false)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet.root)
        sheet.itemList.layoutManager = LinearLayoutManager(this)
        sheet.setViewModel(FormItemDialogListener(dialog))
        sheet.itemList.adapter = JobFormOptionsAdapter(options, ItemSelectionHandler(dialog, callback))
        sheet.emptyText.text = getString(R.string.actions)
        dialog.show()
    }

    /**
     * MimeTypeMap gives "" for some names, such as ones containing spaces, and the fallback then
     * takes the text after the last dot. "my file.pdf" gives "pdf", while "report" has no dot and
     * is returned whole.
     */
    fun getFileExtension(path: String): String =
        MimeTypeMap.getFileExtensionFromUrl(path).ifEmpty { path.substringAfterLast(".") }

    private fun token() = prefs.getString("user_authentication_token", "") ?: ""

    /**
     * Asks the server for the saved form's file; [dismissLoading] closes the loading dialog when
     * the answer comes (a plain download), false keeps it for the e-mail that follows.
     */
    fun downloadSavedForm(dismissLoading: Boolean) {
        // Records at request time whether this download leads on to an e-mail.
        viewModel.pendingTemplateRefresh = viewModel.isEmailShare
        LoadingDialogManager.showProgress(this)
        downloadObserver?.let { downloadResult.removeObserver(it as androidx.lifecycle.Observer<ApiResult<DownloadJobForm?>>) }
        @Suppress("UNCHECKED_CAST")
        val observer = DownloadFormObserver(dismissLoading, this)
        downloadObserver = observer
        downloadResult.observe(this, observer as androidx.lifecycle.Observer<ApiResult<DownloadJobForm?>>)
        val result = ApiResult<DownloadJobForm?>()
        MyBaseApp.instance.jobRepository.jobsApi
            .jobsDownloadSavedJobFormGet(token(), viewModel.jobId.toString(), viewModel.formId)
            .enqueue(DownloadJobCallback(result, downloadResult, result))
    }

    /** Saves the form file at [url]; FilePickedCallback opens or e-mails it. */
    fun downloadFormPdf(url: String) {
        // An empty url skips the download and reports "" and code 0 straight to
        // FilePickedCallback.
        if (url.isEmpty()) {
            FilePickedCallback(this).invoke("", 0)
            return
        }
        // Every character outside letters, digits, "_" and "-" becomes "_", so "Site Check #2" is
        // saved as "Site_Check__2.pdf".
        val name = (currentForm()?.formName ?: "job_form").replace(Regex("[^A-Za-z0-9_-]"), "_") + ".pdf"
        val callback = FilePickedCallback(this)
        // The path is stored in savedFormPath and fileUri before the callback runs, so a later
        // e-mail finds the file.
        FileDownloader(this) { path, code ->
            viewModel.savedFormPath = path
            viewModel.fileUri = path
            callback.invoke(path, code)
        }.enqueueDownload(Uri.parse(url), name, getString(R.string.app_name), name)
    }

    fun emailSavedForm(showLoading: Boolean) = fetchCompanyTemplates(showLoading)

    /** The company's form e-mail template; TemplateEmailObserver writes the mail. */
    fun fetchCompanyTemplates(showLoading: Boolean) {
        // Both flags are reset so that a later download result does not start another template
        // fetch.
        viewModel.pendingTemplateRefresh = false
        viewModel.isEmailShare = false
        // An existing fileUri is kept; otherwise the downloaded path is used, and failing that the
        // local path.
        if (viewModel.fileUri == null) viewModel.fileUri = viewModel.savedFormPath ?: viewModel.localPath
        if (showLoading) LoadingDialogManager.showProgress(this)
        viewModel.isLoading = true
        val result = ApiResult<CompanyTemplatesResponse?>()
        HttpClientHolder.getClient(MyBaseApp.instance).create(CompanyTemplatesApi::class.java)
            .companyTemplatesGet(token(), "job_form", viewModel.jobId.toString(), viewModel.formId, "email")
            .enqueue(CompanyTemplatesCallback(result, templatesResult, result))
    }
}
