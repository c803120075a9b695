/*
 * Tests the create-visit screen: its date row, how changing the day drops times already picked,
 * and a complete visit made from a job's visits tab and then read back from the server. Each test
 * opens the form, either directly with a parent job id or by following the visits tab's create
 * text. It then drives the form through taps on shown texts, the date dialog, the time picker
 * fragment tagged "time", and the result handed back for the staff picker's request. fill writes
 * the view model directly, skipping the pickers, so a test can start from a form whose date and
 * times are already set. Server checks poll with runUntil until the new visit shows up.
 */
package field.service.schedule.management.software.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.job.callbacks.JobVisitsFragment
import app.ui.adapter.VisitAdapter
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.gson.JsonObject
import app.util2.DateUtils
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog
import java.util.Calendar

/** Create a visit of a job, from the create-visit screen the job details' visits tab opens (its update: VisitUpdateTest). */
@RunWith(RobolectricTestRunner::class)
class CreateVisitTest {
    /**
     * The extras lambda runs on the new Intent before AppDriver.start, so each test chooses its
     * own extras, such as the parent job id. The cast assumes AppDriver.start returns the activity
     * it started.
     */
    private fun open(extras: Intent.() -> Unit): CreateVisitActivity =
        AppDriver.start(Intent(AppDriver.context, CreateVisitActivity::class.java).apply(extras)) as CreateVisitActivity

    /**
     * Sets the date, start, end and category straight on the view model instead of tapping their
     * rows. The date string matches the one that anotherDayDropsTheTimesPickedForThePreviousOne
     * waits to see replaced.
     */
    private fun fill(activity: CreateVisitActivity) {
        val vm = activity.viewModel
        // A start one hour from now and an end one hour after that, so the end always falls after
        // the start.
        vm.startTime = System.currentTimeMillis() + 3_600_000
        vm.endTime = vm.startTime + 3_600_000
        vm.getPreferredDateLive().value = "Mon, Jan 05, 2026"
        vm.getPreferredTimeLive().value = "10:00"
        vm.getEndTimeLive().value = "11:00"
        vm.selectedCategoryId = 1
    }

    @Test
    fun theDateRowSetsTheVisitDay() {
        val account = JobsDriver.signIn()
        val parent = JobsDriver.job(account, JobsDriver.customer(account, "Visit Day"))
        val activity = open { putExtra("parent_job_id", parent) }
        assertTrue(AppDriver.tap(activity.getString(R.string.hint_select_date)))
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at 0, so (2026, 0, 5) is 5 January 2026.
        dialog.updateDate(2026, 0, 5)
        AppDriver.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // The dialog hands the click on through the main looper.
        AppDriver.runUntil(1_000) { activity.viewModel.getPreferredDateLive().value != null }
        // clear() zeroes every field before set, so this is local midnight of that day with no
        // seconds or milliseconds left over. The assertion at 226 expects selectedDate to hold
        // exactly that value.
        val day = Calendar.getInstance().apply { clear(); set(2026, 0, 5) }.timeInMillis
        assertEquals(DateUtils.format(day, DateUtils.DATE_FORMAT), activity.viewModel.getPreferredDateLive().value)
        assertEquals(day, activity.viewModel.selectedDate)
    }

    @Test
    fun anotherDayDropsTheTimesPickedForThePreviousOne() {
        val account = JobsDriver.signIn()
        val parent = JobsDriver.job(account, JobsDriver.customer(account, "Visit Moved"))
        val activity = open { putExtra("parent_job_id", parent) }
        // The times written by fill belong to 5 January. Moving the day to the 6th should clear
        // them, so submitting is then refused with the message asking for a time.
        fill(activity)
        assertTrue(AppDriver.tap(activity.getString(R.string.hint_select_date)))
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(2026, 0, 6)
        AppDriver.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Waits until the date string differs from the one fill wrote, meaning the new day has
        // reached the view model.
        AppDriver.runUntil(1_000) { activity.viewModel.getPreferredDateLive().value != "Mon, Jan 05, 2026" }
        AppDriver.touch(activity.binding.btnSubmit)
        assertTrue(AppDriver.runUntil(5_000) {
            activity.getString(R.string.msg_select_preffered_time) in AppDriver.screenTexts(activity)
        })
    }

    /** Taps the time row of [words], types the time in the picker's keyboard fields and taps OK. */
    private fun pickTime(form: CreateVisitActivity, words: Int, hour: Int, minute: Int) {
        assertTrue(AppDriver.tap(form.getString(words)))
        AppDriver.settle(300)
        // The picker is looked up by its fragment tag "time", which means the form must show it
        // under that tag. The settle before this gives the fragment time to attach.
        val picker = form.supportFragmentManager.findFragmentByTag("time") as MaterialTimePicker
        val view = picker.dialog!!.window!!.decorView
        /** The shown view of [id] under [root] (the picker keeps a hidden clock face too). */
        fun shown(root: View, id: Int, match: (View) -> Boolean = { it.id == id }): View? {
            // Depth-first search: it returns the first view that is shown and matches. isShown
            // also requires every ancestor to be visible, which skips the hidden clock face.
            if (root.isShown && match(root)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), id, match)?.let { return it }
            return null
        }
        // Finds the first EditText inside the shown view with this id, because the id marks a
        // container around the text field, not the field itself.
        fun input(id: Int): EditText {
            var found: EditText? = null
            fun walk(v: View) {
                // The found == null check keeps the first EditText met in depth-first order. The
                // walk still visits the rest of the tree but changes nothing there.
                if (found == null && v is EditText) found = v
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(shown(view, id)!!)
            return found!!
        }
        // The user's 12-hour clock: AM or PM, then the hour of the half-day.
        shown(view, if (hour < 12) R.id.material_clock_period_am_button else R.id.material_clock_period_pm_button)?.let { AppDriver.touch(it) }
        // Turns a 24-hour hour into a 12-hour one. For example 0 and 12 both become "12", 9 stays
        // "9", and 21 becomes "9". AM or PM was chosen just above.
        input(R.id.material_hour_text_input).setText("${if (hour % 12 == 0) 12 else hour % 12}")
        // Pads the minute to two digits, so 5 is typed as "05".
        input(R.id.material_minute_text_input).setText("%02d".format(minute))
        AppDriver.touch(view.findViewById(R.id.material_timepicker_ok_button))
        AppDriver.settle(300)
    }

    @Test
    fun aVisitIsCreatedFromTheJobsVisitsTab() {
        // signInFresh rather than signIn, so this test starts from its own account.
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Visit Owner")
        // A job of visits picked by date (job_type 0): its visits tab offers to create one.
        val parent = JobsDriver.job(account, customer, mapOf("category_id" to "1", "job_type" to "0"))
        // The visit's field staff member, as the staff list stores it.
        val staff = JobsDriver.data(AppDriver.call("POST", "staffs", mapOf("name" to "Val Visit", "email" to "val${System.nanoTime()}@example.com"), account.token))
        MyBaseApp.instance.staffRepository.getStaffs(account.token, null)
        assertTrue(JobsDriver.storeJob(account, parent))
        val details = AppDriver.start(Intent(AppDriver.context, JobDetailsActivity::class.java).putExtra("job_id", parent)) as JobDetailsActivity
        // Waits until the details screen has loaded this job, so its visits tab refers to the
        // right parent.
        assertTrue(AppDriver.runUntil { details.viewModel.jobLiveData.value?.jobEntity?.id == parent })
        // The user swipes to the visits tab and taps its create text.
        JobsDriver.swipeToTab(details, 2)
        val visits = details.supportFragmentManager.fragments.filterIsInstance<JobVisitsFragment>().single()
        // The create text appears only after the tab has loaded. It is checked by its label, so
        // the tap below is on "create visit" and not on some other action.
        assertTrue(AppDriver.runUntil { visits.binding.textTwo.isShown })
        assertEquals(details.getString(R.string.btn_create_visit), visits.binding.textTwo.text.toString())
        AppDriver.touch(visits.binding.textTwo)
        val form = AppDriver.followNext(details) as CreateVisitActivity

        // An empty form is refused with a message.
        AppDriver.touch(form.binding.btnSubmit)
        // An empty form is refused, and the message shown is the one asking for a date.
        assertTrue(AppDriver.runUntil(5_000) { form.getString(R.string.msg_select_preffered_date) in AppDriver.screenTexts(form) })

        // 12 Apr 2027, 09:30 to 11:30, and the team the staff picker hands back (the visit has its
        // job's category, so "Assign staff" is enabled).
        assertTrue(AppDriver.tap(form.getString(R.string.hint_select_date)))
        val date = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // Month 3 is April, so the visit falls on 12 April 2027.
        date.updateDate(2027, 3, 12)
        AppDriver.touch(date.getButton(DialogInterface.BUTTON_POSITIVE))
        AppDriver.settle(200)
        pickTime(form, R.string.lbl_start_time, 9, 30)
        pickTime(form, R.string.lbl_end_time, 11, 30)
        assertTrue(AppDriver.tap(form.getString(R.string.btn_assign_staff)))
        val pick = shadowOf(form).nextStartedActivityForResult
        assertEquals(StaffFilterActivity::class.java.name, pick?.intent?.component?.className)
        // The staff picker's answer is a JSON-array string of user ids, for example "[42]" for one
        // member.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", "[${staff.get("user_id").asInt}]"))
        assertTrue(AppDriver.runUntil { form.viewModel.getStaffLive().value?.isNotEmpty() == true })
        AppDriver.touch(form.binding.btnSubmit)

        val start = Calendar.getInstance().apply { clear(); set(2027, 3, 12, 9, 30) }.timeInMillis
        var visit: JsonObject? = null
        val created = AppDriver.runUntil {
            // takeIf skips jobs whose parent_job_id is JSON null, because asInt cannot be read
            // from a Gson JsonNull. Only the visit whose parent is this job matches.
            visit = JobsDriver.serverJobs(account).firstOrNull { it.get("parent_job_id")?.takeIf { p -> !p.isJsonNull }?.asInt == parent }
            visit != null
        }
        // If no visit appeared, the texts on screen become the failure message.
        assertTrue(AppDriver.screenTexts(form).toString(), created)
        assertEquals(start, visit!!.get("preffered_time").asLong)
        assertEquals(start + 7_200_000, visit!!.get("job_end_time").asLong)
        // Compares the server's team_member_ids array, written as JSON text, with the same "[id]"
        // string the staff picker handed back.
        assertEquals("[${staff.get("user_id").asInt}]", visit!!.get("team_member_ids").toString())
        // The job's visits tab lists the new visit.
        val id = visit!!.get("id").asInt
        // orEmpty covers a recycler view that has no VisitAdapter yet. The poll passes once any
        // listed item's job id equals the new visit's id.
        assertTrue(AppDriver.runUntil { (visits.binding.recyclerView.adapter as? VisitAdapter)?.lineItemsList.orEmpty().any { it.job?.jobEntity?.id == id } })
    }
}
