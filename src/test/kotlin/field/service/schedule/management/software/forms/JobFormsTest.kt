/*
 * Drives the job-form screens end to end against the test server: open a job's form from its
 * details, the viewer or the create-job list, fill it in, save it, then read the saved answers
 * back from the server. setup builds a signed-in company, a customer and a job with a form
 * attached. It stores that job locally the way sync does and fills the static
 * JobVisitDetailsActivity.fcForms list, which the form screens read. setup must therefore run
 * before any screen is started. Saves are checked by polling savedForm until the server reports a
 * submitted form.
 */
package field.service.schedule.management.software.forms

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velrevo.model.FCForm
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customers.CustomersDriver
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.job.callbacks.JobDetailFragment
import com.velrevo.model.JobData
import kotlinx.coroutines.runBlocking
import field.service.schedule.management.software.jobForm.ui.JobFormsFilterActivity
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import field.service.schedule.management.software.start.AppDriver
import android.app.Activity
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.ui.binding.ActionCardsBinding
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job forms: a form of a job is opened from the job's forms list (the viewer), edited and saved to
 * the server (stubs/server), shown filled in, and the company's forms are filtered.
 */
@RunWith(RobolectricTestRunner::class)
class JobFormsTest {

    /**
     * Carries the token-bearing account, the server job id and the customer JSON from setup to the
     * tests.
     */
    private class Setup(val account: CustomersDriver.Account, val jobId: Int, val customer: JsonObject)

    /** A signed-in company with a customer and a job the checklist form is attached to, stored as the
     *  app's sync stores jobs; the job's forms loaded as the job screen loads them. */
    private fun setup(formId: String = "form-checklist"): Setup {
        val account = CustomersDriver.signIn()
        val customer = CustomersDriver.serverCustomer(account, "Form Customer")
        /**
         * The form id is passed as the job's forms parameter, so the new job has exactly that form
         * attached.
         */
        val body = AppDriver.call("POST", "jobs", mapOf("customer_id" to "${customer.get("id").asInt}", "priority" to "Low", "forms" to formId), account.token)
        val job = CustomersDriver.data(body).getAsJsonArray("jobs")[0].asJsonObject
        runBlocking { MyBaseApp.instance.lHelper.saveJobs(listOf(Gson().fromJson(job, JobData::class.java)), null).join() }
        val jobId = job.get("id").asInt
        /**
         * The forms are fetched from the server, not taken from the create answer, because the
         * includes[forms] query returns the form definitions.
         */
        val forms = CustomersDriver.data(AppDriver.call("GET", "jobs/$jobId?includes[forms]=true", token = account.token)).getAsJsonArray("forms")
        /**
         * fcForms is shared across the class, so it is cleared first; otherwise forms from an
         * earlier test in this JVM would still be listed.
         */
        JobVisitDetailsActivity.fcForms.clear()
        forms.forEach { JobVisitDetailsActivity.fcForms.add(Gson().fromJson(it, FCForm::class.java)) }
        return Setup(account, jobId, customer)
    }

    private fun openViewer(setup: Setup, formId: String): ViewJobFormActivity =
        AppDriver.start(Intent(AppDriver.context, ViewJobFormActivity::class.java).apply {
            putExtra("form_id", formId)
            putExtra("job_id", setup.jobId)
        }) as ViewJobFormActivity

    /**
     * Refetches the job and returns the form whose form_uuid equals formId and whose
     * submitted_form is present and not JSON null. It returns null until a save lands, which is
     * why callers poll it.
     */
    private fun savedForm(setup: Setup, formId: String): JsonObject? {
        val job = CustomersDriver.data(AppDriver.call("GET", "jobs/${setup.jobId}?includes[forms]=true", token = setup.account.token))
        // takeIf skips a JSON-null form_uuid, on which asString would throw.
        return job.getAsJsonArray("forms")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("form_uuid")?.takeIf { v -> !v.isJsonNull }?.asString == formId && it.has("submitted_form") && !it.get("submitted_form").isJsonNull }
    }

    private fun rows(activity: JobFormActivity): List<LinearLayout> {
        val container = activity.binding.container
        // Only LinearLayout children are kept, so index i is the i-th field row. In these tests
        // the input widget is each row's child 1.
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<LinearLayout>()
    }

    @Test
    fun aFilledFormIsSavedOnTheServer() {
        val setup = setup()
        // The job's details list its forms; a tap opens the viewer, whose edit button opens the form.
        val details = AppDriver.start(Intent(AppDriver.context, JobDetailsActivity::class.java).putExtra("job_id", setup.jobId))
        val info = (details as JobDetailsActivity).supportFragmentManager.fragments.filterIsInstance<JobDetailFragment>().single()
        // The details list holds exactly one form row, because setup attached one form.
        assertTrue(AppDriver.runUntil { (info.binding.recyclerView.adapter?.itemCount ?: 0) == 1 })
        AppDriver.touch(info.binding.recyclerView.getChildAt(0))
        val viewer = AppDriver.followNext(details) as ViewJobFormActivity
        // In the viewer, subtitleText opens the editable form; in JobFormActivity the same view
        // saves.
        AppDriver.touch(viewer.binding.subtitleText)
        val form = AppDriver.followNext(viewer) as JobFormActivity
        val checklist = rows(form)
        // Checkbox row 0 is ticked and text row 2 is filled. Row 1 is left untouched, and so is
        // its answer, which the test does not check.
        AppDriver.touch(checklist[0].getChildAt(1) as CheckBox)
        (checklist[2].getChildAt(1) as EditText).setText("All rooms done")
        AppDriver.touch(form.binding.subtitleText)
        assertTrue(AppDriver.runUntil { savedForm(setup, "form-checklist") != null })
        val fields = savedForm(setup, "form-checklist")!!.getAsJsonArray("submitted_form")[0].asJsonObject.getAsJsonArray("fields")
        // A ticked checkbox is saved as the string "true".
        assertEquals("true", fields[0].asJsonObject.get("value").asString)
        assertEquals("All rooms done", fields[2].asJsonObject.get("value").asString)
    }

    /** The view of [type]'s binding in the dialog shown last. */
    private fun <B : androidx.databinding.ViewDataBinding> shownSheet(type: Class<B>): B {
        // A depth-first search returns the first view, in child order, whose binding is an
        // instance of type.
        fun find(v: android.view.View): B? = androidx.databinding.DataBindingUtil.getBinding<B>(v)?.takeIf { type.isInstance(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! makes the test fail when no dialog is showing or no matching binding is found.
        return find(ShadowDialog.getLatestDialog().window!!.decorView)!!
    }

    /** Taps [text] in the dialog shown last as a finger does (AppDriver.tap). */
    private fun tapShownRow(text: String) = assertTrue("\"$text\" shown", AppDriver.tap(text))

    @Test
    fun aPickedPhotoIsSavedWithTheFormAndShownByTheViewer() {
        val setup = setup("form-signoff")
        val viewer = openViewer(setup, "form-signoff")
        AppDriver.touch(viewer.binding.subtitleText)
        val form = AppDriver.followNext(viewer) as JobFormActivity
        val fields = rows(form)
        (fields[0].getChildAt(1) as EditText).setText("Ann Lee")
        // The photo field's sheet: "Choose Photo", then the gallery of the image-source sheet.
        AppDriver.touch(fields[1].getChildAt(1))
        tapShownRow("Choose Photo")
        AppDriver.touch(shownSheet(ActionCardsBinding::class.java).mboundView3)
        // The started request is captured so that the result below answers that exact intent.
        val request = shadowOf(form).peekNextStartedActivityForResult()
        val photo = File(AppDriver.context.cacheDir, "meter.png")
        // A 40×30 PNG is written to the cache directory so that FileProvider can hand out a
        // content URI for it.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(AppDriver.context, "field.service.schedule.management.software.file_provider", photo)
        // The picked image is delivered as RESULT_OK with the URI as the intent's data, as a
        // picker would return it.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The attachment is kept locally first; the save below uploads it.
        assertTrue(AppDriver.runUntil { form.localAttachmentCount == 1 })
        AppDriver.touch(form.binding.subtitleText)
        assertTrue(AppDriver.runUntil { savedForm(setup, "form-signoff") != null })
        val url = savedForm(setup, "form-signoff")!!.getAsJsonArray("submitted_form")[0].asJsonObject
            .getAsJsonArray("fields")[1].asJsonObject.get("value").asString
        // Field 1 of the saved form holds the uploaded file's URL, which must start with the
        // expected upload prefix.
        assertTrue(url, url.startsWith("https://files-bucket.example/public/documents/0/job/IMG_"))
        // The viewer it was opened from shows the saved photo's name.
        assertTrue(AppDriver.screenTexts(viewer).contains(url.substringAfterLast("/")))
    }

    @Test
    fun aRequiredFieldLeftEmptyBlocksTheSave() {
        val setup = setup()
        // The form is opened directly, without the viewer, and saved with nothing filled in.
        val form = AppDriver.start(Intent(AppDriver.context, JobFormActivity::class.java).apply {
            putExtra("form_id", "form-checklist")
            putExtra("job_id", setup.jobId)
        }) as JobFormActivity
        AppDriver.touch(form.binding.subtitleText)
        assertTrue(AppDriver.dialogTexts().contains(form.getString(R.string.msg_form_fields_required)))
        // The test waits one second so that any save the check failed to stop would have reached
        // the server.
        AppDriver.settle(1_000)
        assertEquals(null, savedForm(setup, "form-checklist"))
    }

    @Test
    fun theViewerShowsTheSavedAnswers() {
        val setup = setup()
        // The answers are placed in the shared fcForms entry instead of being saved on the server,
        // so the viewer shows them from that entry alone.
        val form = JobVisitDetailsActivity.fcForms.first { it.fUuid == "form-checklist" }
        form.submittedForm = form.fieldsSchema
        form.submittedForm!![0].fields!![2].value = "Checked the boiler"
        val viewer = openViewer(setup, "form-checklist")
        val texts = AppDriver.screenTexts(viewer)
        // The viewer shows field 2's label as well as its answer.
        assertTrue(texts.contains("Notes"))
        assertTrue(texts.contains("Checked the boiler"))
    }

    @Test
    fun theFormsFilterListsTheCompanysFormsAndReturnsThePick() {
        setup()
        val filter = AppDriver.start(Intent(AppDriver.context, JobFormsFilterActivity::class.java)) as JobFormsFilterActivity
        // The filter lists two forms, the two the tests use (the checklist and the sign-off).
        assertTrue(AppDriver.runUntil { (filter.binding.formsList.adapter?.itemCount ?: 0) == 2 })
        AppDriver.touch(filter.binding.formsList.getChildAt(0))
        AppDriver.touch(filter.binding.applyButton)
        val result = shadowOf(filter).resultIntent
        // The picked ids come back as one string extra, so the check is a substring test.
        assertTrue(result.getStringExtra("selected_form_ids")!!.contains("form-"))
        assertTrue(filter.isFinishing)
    }

    @Test
    fun theCreateJobFormsListOpensTheFormsFilterAndTakesThePick() {
        setup()
        // Home > drawer "Jobs" > the list's create button opens the create-job form
        val home = AppDriver.start(Intent(AppDriver.context, field.service.schedule.management.software.dashboard.ui.HomeActivity::class.java))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        // Drawer item 2 opens the job list.
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 2)
        var jobs: app.job.callbacks.JobListFragment? = null
        // Polls until the JobListFragment exists and its view is created, since its binding is
        // touched next.
        assertTrue(AppDriver.runUntil { jobs = home.supportFragmentManager.fragments.filterIsInstance<app.job.callbacks.JobListFragment>().firstOrNull(); jobs?.view != null })
        AppDriver.touch((jobs!!.binding as app.ui.binding.FragmentJobListBindingImpl).button)
        val form = AppDriver.followNext(home) as field.service.schedule.management.software.job.ui.CreateJobActivity
        // the company's form attached on create is listed; a tap on it opens the forms filter
        val listed = form.binding.jobFormsList
        assertTrue(AppDriver.runUntil { (listed.adapter?.itemCount ?: 0) == 1 })
        AppDriver.touch(listed.getChildAt(0))
        // Robolectric records the started activity without launching it, so the test starts the
        // filter itself from the recorded intent.
        val started = shadowOf(form).nextStartedActivityForResult
        val filter = AppDriver.start(started.intent) as JobFormsFilterActivity
        assertTrue(AppDriver.runUntil { (filter.binding.formsList.adapter?.itemCount ?: 0) == 2 })
        // "Customer sign-off" (listed first) is ticked besides the job's checklist
        AppDriver.touch(filter.binding.formsList.getChildAt(0))
        AppDriver.touch(filter.binding.applyButton)
        assertTrue(filter.isFinishing)
        // The filter's result code and intent are forwarded to the form, as the system would
        // deliver them.
        shadowOf(form).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        assertTrue(AppDriver.runUntil { (listed.adapter?.itemCount ?: 0) == 2 })
        // The ids are sorted so the check does not depend on list order: the attached checklist
        // plus the sign-off picked in the filter.
        assertEquals(listOf("form-checklist", "form-signoff"), form.viewModel.jobForms.map { it.formId }.sorted())
    }
}
