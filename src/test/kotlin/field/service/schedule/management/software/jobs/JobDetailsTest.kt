package field.service.schedule.management.software.jobs

import android.content.Intent
import android.view.View
import app.job.callbacks.CustomerFragment
import app.job.callbacks.JobAttachmentsFragment
import app.job.callbacks.JobDetailFragment
import app.job.form.adapter.JobFormsListAdapter
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.job.ui.JobNotesActivity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The job details screen the job list opens (info and notes tabs) and the visit details screen
 * (its client tab), against the server in stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
class JobDetailsTest {

    /** Fetches the account's jobs into the app's store, as the job lists do (with the home screen's data sync, which brings the customers), and waits for [jobId]. */
    private fun sync(account: JobsDriver.Account, jobId: Int) {
        org.robolectric.Robolectric.buildService(field.service.schedule.management.software.backgrounservice.DataBaseSyncService::class.java)
            .create().startCommand(0, 1)
        MyBaseApp.instance.jobRepository.getJobs(account.token, null)
        assertTrue("job $jobId is stored", AppDriver.runUntil {
            runBlocking {
                try {
                    MyBaseApp.instance.lHelper.scheduleDao.loadJobWithCustomer(jobId).let { it.jobEntity.id == jobId && it.customerEntity != null }
                } catch (e: Throwable) {
                    false
                }
            }
        })
    }

    private fun openJob(jobId: Int): JobDetailsActivity =
        AppDriver.start(Intent(AppDriver.context, JobDetailsActivity::class.java).putExtra("job_id", jobId)) as JobDetailsActivity

    private inline fun <reified T> tab(activity: androidx.fragment.app.FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun theInfoTabShowsTheJobsCustomerWhosePhoneIconDialsThem() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.data(AppDriver.call("POST", "customers", mapOf("name" to "Details Owner",
            "email" to "d${System.nanoTime()}@example.com", "phone_number" to "5550123"), account.token)).getAsJsonObject("customer_details").get("id").asInt
        val job = JobsDriver.job(account, customer)
        sync(account, job)
        val activity = openJob(job)
        assertTrue(AppDriver.runUntil {
            tab<JobDetailFragment>(activity)?.view != null &&
                tab<JobDetailFragment>(activity)!!.binding.customerNameText.text.toString() == "Details Owner"
        })
        assertEquals(job, activity.viewModel.jobLiveData.value?.jobEntity?.id)
        // The phone icon beside the customer opens the dialler on their number.
        AppDriver.touch(tab<JobDetailFragment>(activity)!!.binding.phoneButton)
        assertEquals("tel:5550123", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun theLineItemsTabShowsTheDiscountsAmountInTheJobsCurrency() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Pound Owner")
        // A job in pounds, dated and assigned (the job list shows it): 2 x 60.00 less a flat 8.00.
        val job = JobsDriver.jobJson(account, JobsDriver.json("""{"customer_id": $customer, "property_id": ${JobsDriver.property(account, customer, "1 High Street")},
            "category_id": 1, "priority": "Low", "assign_to_self": true, "preffered_date": ${System.currentTimeMillis()}, "currency_code": "GBP",
            "discount_value": 8, "discount_type": 1, "discount_on": 0, "amount": 112,
            "products_attributes": [{"name": "Hedge trim", "quantity": 2, "unit_price": 60, "total_price": 120, "item_type": "service"}]}"""))
        val details = JobsDriver.openJobFromHome(job)
        // The user swipes to the line items.
        JobsDriver.swipeToTab(details, 1)
        val shown = AppDriver.runUntil { AppDriver.screenTexts(details).containsAll(listOf("2 x £60.00", "£120.00", "-£8.00", "£112.00")) }
        assertTrue(AppDriver.screenTexts(details).toString(), shown)
    }

    @Test
    fun theInfoTabListsTheJobsForms() {
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Forms Owner"), mapOf("forms" to "form-checklist"))
        sync(account, job)
        val activity = openJob(job)
        fun formNames(): List<String?> =
            (tab<JobDetailFragment>(activity)?.binding?.recyclerView?.adapter as? JobFormsListAdapter)
                ?.currentList.orEmpty().map { it.formName }
        assertTrue(AppDriver.runUntil { formNames() == listOf("Site checklist") })
    }

    @Test
    fun aNoteIsSavedFromTheNotesTab() {
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Notes Owner"))
        sync(account, job)
        val activity = openJob(job)
        var notes: JobAttachmentsFragment? = null
        assertTrue(AppDriver.runUntil {
            notes = tab<JobAttachmentsFragment>(activity)
            notes?.view != null && activity.viewModel.jobLiveData.value != null
        })
        // The user swipes to the notes, types the note and taps save.
        JobsDriver.swipeToTab(activity, 3)
        notes!!.binding.searchField.setText("Gate code 1234")
        AppDriver.touch(notes!!.binding.saveButton)
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, job).get("notes")?.asString == "Gate code 1234" })
    }

    @Test
    fun aNoteIsSentFromTheJobNotesScreen() {
        // The screen sends only when online.
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Step Notes Owner"))
        sync(account, job)
        // "is_from" 2 is a new note, as the active job's steps open it.
        val activity = AppDriver.start(
            Intent(AppDriver.context, JobNotesActivity::class.java).putExtra("job_id", job).putExtra("is_from", 2)
        ) as JobNotesActivity
        activity.binding.noteInput.setText("Replaced the filter")
        AppDriver.touch(activity.binding.saveButton)
        val sent = AppDriver.runUntil { JobsDriver.serverJob(account, job).get("notes")?.asString == "Replaced the filter" }
        assertTrue(JobsDriver.serverJob(account, job).toString(), sent)
        // The job's next step is the signature, where the home screen resumes the active job (saved
        // once the screen has the server's answer, which may come after the server stored the note).
        AppDriver.runUntil { activity.viewModel.preferences.getInt("${job}job_notes_signature_steps", -1) == 1 }
        assertEquals(1, activity.viewModel.preferences.getInt("${job}job_notes_signature_steps", -1))
    }

    @Test
    fun theVisitScreenShowsItsClientTab() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Visit Client")
        val parent = JobsDriver.job(account, customer)
        val visit = JobsDriver.job(account, customer, mapOf("parent_job_id" to "$parent"))
        sync(account, visit)
        val activity = AppDriver.start(
            Intent(AppDriver.context, JobVisitDetailsActivity::class.java).putExtra("job_id", visit)
        ) as JobVisitDetailsActivity
        assertTrue(AppDriver.runUntil {
            val client = tab<CustomerFragment>(activity)
            client?.view != null && activity.viewModel.jobLiveData.value?.jobEntity?.id == visit
        })
        assertEquals(View.VISIBLE, tab<CustomerFragment>(activity)!!.binding.root.visibility)
        // The toolbar's options icon opens the visit's menu; its history row opens the job's history.
        AppDriver.touch(activity.findViewById<View>(field.service.schedule.management.software.R.id.ivEdit))
        assertTrue(AppDriver.tap(activity.getString(field.service.schedule.management.software.R.string.title_job_history)))
        assertEquals(field.service.schedule.management.software.job.ui.JobHistoryDetailActivity::class.java.name, AppDriver.nextStartedClass(activity))
    }
}
