/*
 * Builds an editable job form at run time from the form with this id in
 * JobVisitDetailsActivity.fcForms, and writes each answer onto that form object's fields. onCreate
 * reads the form id, customer and job id from the intent, seeds submittedForm if needed, and
 * buildForm adds one view row per field, tagged with its position. Row listeners get this
 * activity, so answers and validations go through updateFieldValue, getValidationItems, the picker
 * helpers and openAccountFilter, all keyed by the row tag. submitForm sends that same
 * submittedForm, and the save result comes back through saveResult to SaveFormObserver.
 */
package field.service.schedule.management.software.jobForms.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.job.form.ui.FormRefreshListener
import app.jobform.listeners.AttachmentClickListener
import app.jobform.listeners.AttachmentOptionsClickListener
import app.jobform.listeners.AttachmentRecyclerClickListener
import app.jobform.listeners.CheckboxChangeListener
import app.jobform.listeners.DateAttachmentClickListener
import app.jobform.listeners.DatePickerListener
import app.jobform.listeners.FilterChoiceClickListener
import app.jobform.listeners.SaveFormObserver
import app.jobform.listeners.TimeAttachmentClickListener
import app.jobform.listeners.TimePickerConfirmListener
import app.jobform.viewmodel.JobFormViewModel
import app.network.callback.SaveFormCallback
import app.network.result.ApiResult
import app.payment.click.AccountSetupSelectedAdapter
import app.ui.binding.JobFormBinding
import app.ui.binding.ListWithHeaderBinding
import app.util2.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.velrevo.model.FCChoice
import com.velrevo.model.FCField
import com.velrevo.model.FCForm
import com.velrevo.model.JobFormSave
import com.velrevo.model.SaveFormResponse
import com.velrevo.model.Validationitems
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.ui.AccountSetupFilterActivity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fills in a job form: one row per field of the form's sections (text, checkbox, single and
 * multiple choice, date, time, attachment, signature). Each row's tag is "section,field", the key
 * updateFieldValue writes the answer under. Save (in the binding) uploads local files, then
 * submitForm sends the answers to jobs/save_job_form.
 */
class JobFormActivity : BaseActivity() {

    /**
     * Set first in onCreate. getSnackbarAnchorView and buildForm read it, so they must not run
     * before onCreate has set it.
     */
    lateinit var binding: JobFormBinding

    /**
     * Created through ViewModelLazy with this activity's store and factory providers. It holds
     * formId, customer, attachments and isSaving, which the whole screen uses.
     */
    val formViewModel: JobFormViewModel by ViewModelLazy(
        JobFormViewModel::class, JobFormViewModelStoreProvider(this), JobFormViewModelFactoryProvider(this)
    )

    /** Files picked on this device and not yet uploaded. */
    @JvmField
    var localAttachmentCount = 0

    /** Source passed to pickImage for the camera option of the upload sheet. */
    val cameraOption = 0

    /**
     * The job the form is saved against. It is 0 when the intent has no job_id.
     */
    var jobId = 0

    /**
     * SaveFormCallback in submitForm fills it, and the single SaveFormObserver registered in
     * onCreate handles each value.
     */
    private val saveResult = MutableLiveData<ApiResult<SaveFormResponse?>>()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set and the activity bound before any form view is added to
        // binding.container.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_form)
        binding.setActivity(this)
        // formId must be set before currentForm is first called, since that lookup matches on it.
        formViewModel.formId = intent.getStringExtra("form_id") ?: ""
        formViewModel.customer = intent.getParcelableExtra<CustomerEntity>("customer_bean")
        jobId = intent.getIntExtra("job_id", 0)
        saveResult.observe(this, SaveFormObserver(this))
        val form = currentForm()
        binding.titleText.text = form?.formName ?: ""
        binding.subtitleText.text = getString(R.string.btn_save)
        // If no form matches, the title is empty and the container stays empty.
        if (form != null) {
            // The answers are kept on the shared form list so the viewer shows them after saving.
            if (form.submittedForm == null) form.submittedForm = form.formSchema ?: form.fieldsSchema
            buildForm(form)
        }
    }

    /**
     * The form is looked up on every call, not cached, so reads and writes reach whichever form in
     * fcForms first has this uuid. It returns null when none matches.
     */
    private fun currentForm(): FCForm? =
        JobVisitDetailsActivity.fcForms.find { it.fUuid == formViewModel.formId }

    /**
     * Clears the container. For each section it adds a header, but only when the section has a
     * name, then one row per field. The tag is the field's position in submittedForm: for example,
     * the third field of the second section gets "1,2".
     */
    private fun buildForm(form: FCForm) {
        val container = binding.container
        container.removeAllViews()
        form.submittedForm?.forEachIndexed { sectionIndex, section ->
            section.section?.name?.let { name ->
                container.addView(AppCompatTextView(this).apply {
                    text = name
                    setTextColor(ContextCompat.getColor(this@JobFormActivity, R.color.colorDarkBlue))
                    setPadding(dp(20), dp(16), dp(20), dp(4))
                })
            }
            section.fields?.forEachIndexed { fieldIndex, field ->
                container.addView(buildField(field, "$sectionIndex,$fieldIndex"))
            }
        }
    }

    /**
     * Converts dp to pixels by the screen density and truncates the result. At density 2.75,
     * dp(20) is 55.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /**
     * Each row has a label, with a trailing " *" for a required field, then one input chosen by
     * dataType. Any other type, including null and "number", gets a plain edit text. The stored
     * value decides what each input shows first.
     */
    private fun buildField(field: FCField, tag: String): View {
        val row = LinearLayout(this)
        row.orientation = LinearLayout.VERTICAL
        row.tag = tag
        row.setPadding(dp(20), dp(8), dp(20), dp(8))
        val label = AppCompatTextView(this)
        label.text = if (field.isRequired == true) "${field.name ?: ""} *" else field.name ?: ""
        row.addView(label)
        val value = field.value
        when (field.dataType) {
            "checkbox" -> {
                val checkBox = CheckBox(this)
                checkBox.tag = tag
                // Only the exact string "true" starts checked. Any other value, including null,
                // starts unchecked.
                checkBox.isChecked = value == "true"
                checkBox.setOnCheckedChangeListener(CheckboxChangeListener(this, checkBox))
                row.addView(checkBox)
            }
            "dropdown", "dropdown_single_choice" -> {
                val text = AppCompatTextView(this)
                text.text = if (value.isNullOrEmpty()) getString(R.string.lbl_select) else value
                text.setOnClickListener(
                    FilterChoiceClickListener(this, field.name ?: "", ArrayList<FCChoice>(field.choices ?: emptyList()), text, row, tag)
                )
                row.addView(text)
            }
            "dropdown_multiple_choice", "multi_select" -> {
                val hint = AppCompatTextView(this)
                hint.text = getString(R.string.lbl_select)
                val chips = LinearLayout(this)
                val list = RecyclerView(this)
                list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                list.adapter = AccountSetupSelectedAdapter()
                chips.addView(list)
                val chipParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val hintParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                row.addView(hint, hintParams)
                row.addView(chips, chipParams)
                val click = AttachmentRecyclerClickListener(this, tag, list, hint, chips, chipParams, chips, hintParams, hint)
                // The prompt and the chip strip share one listener object, so a tap on either
                // starts the same choice flow.
                hint.setOnClickListener(click)
                chips.setOnClickListener(click)
                // A stored answer is a comma-joined list: "Red,Blue" gives two chips. The prompt
                // is made INVISIBLE, so it still keeps its space in the row.
                if (!value.isNullOrEmpty()) {
                    hint.visibility = View.INVISIBLE
                    (list.adapter as AccountSetupSelectedAdapter).submitList(value.split(","))
                }
            }
            "date" -> {
                val text = AppCompatTextView(this)
                // Dates are stored as epoch millis in text. A value that is not a number shows the
                // date hint instead of failing.
                text.text = value?.toLongOrNull()?.let { DateUtils.format(it, DateUtils.DATE_FORMAT) }
                    ?: getString(R.string.hint_select_date)
                text.setOnClickListener(DateAttachmentClickListener(text, this, row))
                row.addView(text)
            }
            "time" -> {
                val text = AppCompatTextView(this)
                // Handled the same way as the date, but formatted with TIME_FORMAT.
                text.text = value?.toLongOrNull()?.let { DateUtils.format(it, DateUtils.TIME_FORMAT) }
                    ?: getString(R.string.hint_select_time)
                text.setOnClickListener(TimeAttachmentClickListener(text, this, row))
                row.addView(text)
            }
            "attachment", "file", "signature" -> {
                val signature = field.dataType == "signature"
                val line = LinearLayout(this)
                val image = AppCompatImageView(this)
                image.setImageResource(if (signature) R.drawable.icn_signature else R.drawable.icn_attachment)
                val text = AppCompatTextView(this)
                // Only the last path segment is shown: "/data/files/a.pdf" shows "a.pdf".
                text.text = if (!value.isNullOrEmpty()) value.substringAfterLast("/")
                else getString(if (signature) R.string.title_add_signature else R.string.lbl_select_attachment)
                // Existing files are added to formViewModel.attachments while rows are built, one
                // entry per build.
                if (!value.isNullOrEmpty()) formViewModel.attachments.add(value)
                line.addView(image, LinearLayout.LayoutParams(dp(40), dp(40)))
                line.addView(text)
                line.setOnClickListener(
                    if (signature) AttachmentClickListener(text, this, row, image)
                    else AttachmentOptionsClickListener(text, this, row, image)
                )
                row.addView(line)
            }
            else -> {
                val edit = AppCompatEditText(this)
                edit.setText(value ?: "")
                // Number fields accept decimals. Every other type keeps the default text input.
                if (field.dataType == "number") edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                edit.addTextChangedListener(FormFieldTextWatcher(row, tag, this, field.dataType))
                row.addView(edit)
            }
        }
        return row
    }

    /**
     * Stores an answer. [tag] is "section,field"; [type] is the field kind the row reported.
     */
    fun updateFieldValue(type: String?, value: String?, tag: String) {
        val parts = tag.split(",")
        val section = parts.getOrNull(0)?.toIntOrNull() ?: return
        val index = parts.getOrNull(1)?.toIntOrNull() ?: return
        val field = currentForm()?.submittedForm?.getOrNull(section)?.fields?.getOrNull(index) ?: return
        field.value = value
    }

    /** The validations of the field whose row tag is [tag]. */
    fun getValidationItems(tag: String): Validationitems? {
        // Uses the same tag parsing as updateFieldValue. It returns null on a bad tag, a missing
        // field, or a field with no validations.
        val parts = tag.split(",")
        val section = parts.getOrNull(0)?.toIntOrNull() ?: return null
        val index = parts.getOrNull(1)?.toIntOrNull() ?: return null
        return currentForm()?.submittedForm?.getOrNull(section)?.fields?.getOrNull(index)?.validations
    }

    /** Sends the answers; the result comes to SaveFormObserver. */
    fun submitForm() {
        // submittedForm goes as it is, so it carries every answer written by updateFieldValue. It
        // is null when no form matches formId.
        val body = JobFormSave(
            jobType = "job",
            jobId = jobId,
            formId = formViewModel.formId,
            submittedForm = currentForm()?.submittedForm
        )
        // Set before the request is queued, so it is already true when the response arrives.
        formViewModel.isSaving = true
        // The token comes from prefs and is sent as an empty string if missing. The response goes
        // to SaveFormCallback together with saveResult.
        MyBaseApp.instance.jobRepository.jobsApi
            .jobsSaveJobFormPost(prefs.getString("user_authentication_token", "") ?: "", body)
            .enqueue(SaveFormCallback(ApiResult(), saveResult))
    }

    /**
     * Shows the options in a bottom-sheet list. Picking one goes through ItemSelectionHandler with
     * the dialog and callback. emptyText is reused as the sheet's heading.
     */
    fun showActionsSheet(options: ArrayList<JobFormOptionModel>, callback: (Int) -> Unit) {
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

    /** Date picker seeded with [current] (a shown date) when it parses; answers in millis. */
    fun showDatePicker(current: String, callback: (Long) -> Unit) {
        // The picker starts on today. When current parses with DATE_FORMAT it opens on that date
        // instead, so a hint text leaves it on today.
        val calendar = Calendar.getInstance()
        parseMillis(current, DateUtils.DATE_FORMAT)?.let { calendar.timeInMillis = it }
        DatePickerDialog(
            this, DatePickerListener(callback),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Any parse failure, exception or null, gives null. Locale.US fixes the month and AM/PM names
     * the pattern expects.
     */
    private fun parseMillis(text: String, pattern: String): Long? =
        runCatching { SimpleDateFormat(pattern, Locale.US).parse(text)?.time }.getOrNull()

    /**
     * Opens a 12-hour MaterialTimePicker at the time parsed from current with TIME_FORMAT, or at
     * the present time. setHour takes the 24-hour value: 3:30 PM seeds hour 15, minute 30. The
     * confirmed time reaches callback through TimePickerConfirmListener.
     */
    fun showTimePicker(current: String, callback: (Long) -> Unit) {
        val calendar = Calendar.getInstance()
        parseMillis(current, DateUtils.TIME_FORMAT)?.let { calendar.timeInMillis = it }
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .build()
        picker.addOnPositiveButtonClickListener(TimePickerConfirmListener(picker, callback))
        picker.show(supportFragmentManager, "time_picker")
    }

    /** Multiple choice: the choices of field [tag] in the select screen; answers joined by ",". */
    fun openAccountFilter(tag: String, callback: (String?) -> Unit) {
        // The tag must be two integers joined by a comma. Both parts are read by index with toInt,
        // not with the null-returning parsing used by updateFieldValue.
        val parts = tag.split(",")
        val field = currentForm()?.submittedForm?.getOrNull(parts[0].toInt())?.fields?.getOrNull(parts[1].toInt())
        val intent = Intent(this, AccountSetupFilterActivity::class.java)
        intent.putExtra("is_from", 1)
        intent.putExtra("source_name", field?.name ?: "")
        // Both extras are JSON arrays: the choice names, and the current answer split on commas.
        // With no answer the second one is JSON null.
        intent.putExtra("data", Gson().toJson(field?.choices?.map { it.name }))
        intent.putExtra("selected_form_ids", Gson().toJson(field?.value?.split(",")))
        // Only an OK result that carries selected_form_ids changes the answer. A cancel leaves the
        // answer as it was.
        launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("selected_form_ids") == true) {
                // The returned list is cleaned before it is stored: " a, ,b " splits into " a", "
                // ", "b ", trims and drops the empty part, and becomes "a,b".
                val selected = result.data?.getStringExtra("selected_form_ids").orEmpty()
                    .split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")
                updateFieldValue("dropdown_multiple_choice", selected, tag)
                callback(selected)
            }
        }
    }

    /**
     * These are static fields, so a value set here stays from one activity instance to the next
     * until it is replaced.
     */
    companion object {
        /** The screen to reload after a save (the viewer the form was opened from). */
        @JvmField
        var formActivityInstance: FormRefreshListener? = null

        @JvmField
        var viewJobFormActivity: ViewJobFormActivity? = null

        /** The file extension of [url], used to find its mime type. */
        @JvmStatic
        fun extractFieldKey(activity: JobFormActivity, url: String): String =
            MimeTypeMap.getFileExtensionFromUrl(url).ifEmpty { url.substringAfterLast(".") }
    }
}
