package field.service.schedule.management.software.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import app.util2.DateUtils
import com.google.gson.Gson
import com.velrevo.model.Customer
import com.velrevo.model.JobData
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDatePickerDialog
import java.util.Calendar

/** Create a visit of a job and update it, from the create-visit screen the job's visits open. */
@RunWith(RobolectricTestRunner::class)
class CreateVisitTest {
    private fun open(extras: Intent.() -> Unit): CreateVisitActivity =
        AppDriver.start(Intent(AppDriver.context, CreateVisitActivity::class.java).apply(extras)) as CreateVisitActivity

    /** The parent job as the job's visits list hands it to this screen: stored (with its customer) after a sync, read back. */
    private fun parentBean(account: JobsDriver.Account, parent: Int): JobWithCustomerModel {
        val job = JobsDriver.serverJob(account, parent)
        val customer = JobsDriver.data(AppDriver.call("GET", "customers/${job.get("customer_id").asInt}", token = account.token))
        MyBaseApp.instance.lHelper.saveCustomer(Gson().fromJson(customer.getAsJsonObject("customer_details"), Customer::class.java))
        MyBaseApp.instance.lHelper.saveJob(Gson().fromJson(job, JobData::class.java))
        val live = MyBaseApp.instance.lHelper.scheduleDao!!.observeJobWithCustomerById(parent)
        live.observeForever { }
        assertTrue(AppDriver.runUntil { live.value?.customerEntity != null })
        return live.value!!
    }

    private fun fill(activity: CreateVisitActivity) {
        val vm = activity.viewModel
        vm.startTime = System.currentTimeMillis() + 3_600_000
        vm.endTime = vm.startTime + 3_600_000
        vm.getPreferredDateLive().value = "Mon, Jan 05, 2026"
        vm.getPreferredTimeLive().value = "10:00"
        vm.getEndTimeLive().value = "11:00"
        vm.selectedCategoryId = 1
    }

    @Test
    fun aVisitWithoutADateIsRefused() {
        val account = JobsDriver.signIn()
        val parent = JobsDriver.job(account, JobsDriver.customer(account, "Visit Check"))
        val activity = open { putExtra("parent_job_id", parent) }
        activity.submitJobCreate()
        assertTrue(AppDriver.runUntil(5_000) {
            activity.getString(R.string.msg_select_preffered_date) in AppDriver.screenTexts(activity)
        })
    }

    @Test
    fun theDateRowSetsTheVisitDay() {
        val account = JobsDriver.signIn()
        val parent = JobsDriver.job(account, JobsDriver.customer(account, "Visit Day"))
        val activity = open { putExtra("parent_job_id", parent) }
        activity.pickPreferredTime(2)
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(2026, 0, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog hands the click on through the main looper.
        AppDriver.runUntil(1_000) { activity.viewModel.getPreferredDateLive().value != null }
        val day = Calendar.getInstance().apply { clear(); set(2026, 0, 5) }.timeInMillis
        assertEquals(DateUtils.format(day, DateUtils.DATE_FORMAT), activity.viewModel.getPreferredDateLive().value)
        assertEquals(day, activity.viewModel.selectedDate)
    }

    @Test
    fun anotherDayDropsTheTimesPickedForThePreviousOne() {
        val account = JobsDriver.signIn()
        val parent = JobsDriver.job(account, JobsDriver.customer(account, "Visit Moved"))
        val activity = open { putExtra("parent_job_id", parent) }
        fill(activity)
        activity.pickPreferredTime(2)
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(2026, 0, 6)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.runUntil(1_000) { activity.viewModel.getPreferredDateLive().value != "Mon, Jan 05, 2026" }
        activity.submitJobCreate()
        assertTrue(AppDriver.runUntil(5_000) {
            activity.getString(R.string.msg_select_preffered_time) in AppDriver.screenTexts(activity)
        })
    }

    @Test
    fun aVisitIsCreatedUnderItsJob() {
        val account = JobsDriver.signIn()
        val customerId = JobsDriver.customer(account, "Visit Owner")
        val parent = JobsDriver.job(account, customerId)
        val bean = parentBean(account, parent)
        val activity = open { putExtra("parent_job_id", parent); putExtra("parent_job_detail_bean", bean) }
        fill(activity)
        activity.submitJobUpdate(false)
        assertTrue(AppDriver.runUntil {
            JobsDriver.serverJobs(account).any { it.get("parent_job_id")?.takeIf { p -> !p.isJsonNull }?.asInt == parent }
        })
    }

    @Test
    fun aVisitIsUpdated() {
        val account = JobsDriver.signIn()
        val customerId = JobsDriver.customer(account, "Visit Update")
        val parent = JobsDriver.job(account, customerId)
        val visit = JobsDriver.job(account, customerId, mapOf("parent_job_id" to "$parent"))
        val activity = open {
            putExtra("is_from_option", 1)
            putExtra("job_id", visit)
            putExtra("parent_job_id", parent)
        }
        fill(activity)
        activity.viewModel.getPriorityLive().value = "High"
        activity.submitJobUpdate(false)
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, visit).get("priority")?.asString == "High" })
        assertEquals(parent, JobsDriver.serverJob(account, visit).get("parent_job_id").asInt)
    }
}
