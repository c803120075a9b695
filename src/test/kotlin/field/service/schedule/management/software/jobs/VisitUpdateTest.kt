/*
 * Checks that a visit edited from its details screen is saved on the server. The test creates the
 * account, customer, property, parent job, staff member and dated visit through JobsDriver and
 * AppDriver, then stores the visit locally. It starts JobVisitDetailsActivity by the visit's id
 * and waits until both the visit and its parent are loaded. It then follows the options' Edit into
 * CreateVisitActivity, picks a priority and submits, and polls the server for the result.
 */
package field.service.schedule.management.software.jobs

import android.content.Intent
import android.view.View
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Update a visit from its details screen: the options' "Edit" opens the visit form filled in; the change is saved. */
@RunWith(RobolectricTestRunner::class)
class VisitUpdateTest {
    @Test
    fun aVisitEditedFromItsDetailsIsSaved() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Visit Edit Owner")
        val property = JobsDriver.property(account, customer, "3 Hill Road")
        val parent = JobsDriver.job(account, customer, mapOf("property_id" to "$property", "category_id" to "1"))
        // The visit's field staff member, as the staff list stores it.
        val staff = JobsDriver.data(AppDriver.call("POST", "staffs", mapOf("name" to "Sam Visit", "email" to "sam${System.nanoTime()}@example.com"), account.token))
        // The staff member's user id, not the staff record's id, is what the visit's
        // team_member_ids receives below.
        val staffUser = staff.get("user_id").asInt
        // Refreshes the app's staff list with the account's token, so what the app holds includes
        // the member just posted.
        field.service.schedule.management.software.base.MyBaseApp.instance.staffRepository.getStaffs(account.token, null)
        // 86_400_000 ms is one day, so the visit starts tomorrow; its end adds 3_600_000 ms, so it
        // runs one hour.
        val start = System.currentTimeMillis() + 86_400_000
        val visit = JobsDriver.job(account, customer, mapOf(
            "parent_job_id" to "$parent", "property_id" to "$property", "category_id" to "1",
            "team_member_ids" to "$staffUser", "preffered_date" to "$start", "preffered_time" to "$start", "job_end_time" to "${start + 3_600_000}"))
        // The visit must be in local storage before the details screen opens it by id.
        assertTrue(JobsDriver.storeJob(account, visit))
        val details = AppDriver.start(Intent(AppDriver.context, JobVisitDetailsActivity::class.java).putExtra("job_id", visit)) as JobVisitDetailsActivity
        // Both must hold: the visit itself is loaded and the parent job is the selected job; only
        // then is the options menu used.
        assertTrue(AppDriver.runUntil {
            details.viewModel.jobLiveData.value?.jobEntity?.id == visit && details.viewModel.selectedJob.value?.jobEntity?.id == parent
        })
        // The toolbar's options icon, then "Edit": the visit's form.
        AppDriver.touch(details.findViewById<View>(R.id.ivEdit))
        assertTrue(AppDriver.tap(details.getString(R.string.menu_item_edit)))
        val form = AppDriver.followNext(details) as CreateVisitActivity
        // The form must be in edit mode, not creating a second visit.
        assertTrue(form.isEdit)
        // "High", then the form's submit button.
        AppDriver.touch(form.binding.tvPriorityB)
        AppDriver.touch(form.binding.btnSubmit)
        val saved = AppDriver.runUntil { JobsDriver.serverJob(account, visit).get("priority")?.asString == "High" }
        // On a timeout, the assertion message lists the form's on-screen texts.
        assertTrue(AppDriver.screenTexts(form).toString(), saved)
        // The edit must keep the visit attached to the same parent job.
        assertEquals(parent, JobsDriver.serverJob(account, visit).get("parent_job_id").asInt)
    }
}
