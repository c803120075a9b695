/*
 * Builds the visits tab from data in the view model shared with the host activity. On view
 * creation it binds the layout, creates filter reasons from the visit filter array, and attaches
 * observers: one on the job LiveData, one on a remote job fetch, and one on the locally stored
 * visits for the job. showVisitsForFilter reads the jobs list at call time, buckets it by start
 * date and status, and gives the sections to a new VisitAdapter whose clicks come back to
 * onItemClick.
 */
package app.job.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.base.BaseAppFragment
import app.job.model.VisitBean
import app.job.viewmodel.JobDetailViewModel
import app.ui.adapter.VisitAdapter
import app.ui.binding.EmployeeListBinding
import com.google.gson.Gson
import com.velrevo.model.Reason
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity
import java.util.Calendar

/**
 * The visits tab of the job details: the job's visits grouped as today, late, upcoming and
 * completed, with a filter sheet (textOne) and a button (textTwo) that opens visit creation.
 */
class JobVisitsFragment : BaseAppFragment() {

    /**
     * Scoped to the host activity, so this fragment shares the JobDetailViewModel instance with
     * the activity and its other fragments.
     */
    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: EmployeeListBinding
    @JvmField val jobs = ArrayList<JobWithCustomerModel>()
    var visitFilter = 0
    var filterReasons: List<Reason> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_visits, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setEmployee(this)
        binding.setRole(viewModel)

        // Index 0 is the combined view; 1 to 4 pick today, late, upcoming and completed.
        val filterArray = resources.getStringArray(R.array.visit_filter_array)
        // Each Reason id equals its array index, so it matches the position that
        // showVisitsForFilter expects.
        filterReasons = filterArray.mapIndexed { index, s -> Reason(index, s) }
        binding.textOne.text = filterArray[0]

        viewModel.jobLiveData.observe(viewLifecycleOwner, JobStatusVisibilityObserver(this))

        val prefs = viewModel.preferences
        // Uses job_timestamp, then general_timestamp, then 0.
        val timestamp = prefs.getLong("job_timestamp", prefs.getLong("general_timestamp", 0L))
        // A missing token is sent as an empty string. A timestamp whose low 32 bits are zero is
        // sent as null, because toInt keeps only those bits.
        MyBaseApp.instance.jobRepository.getJobs(
            prefs.getString("user_authentication_token", "") ?: "",
            if (timestamp.toInt() == 0) null else timestamp,
            viewModel.jobId
        ).observe(viewLifecycleOwner, JobTimestampObserver(this))
        MyBaseApp.instance.lHelper.scheduleDao.getVisitsByParentId(viewModel.jobId)
            .observe(viewLifecycleOwner, JobListObserver(this))
        return binding.root
    }

    /**
     * Midnight in local time, shifted by whole days. For example, daysAhead 1 on 10 Mar at 15:30
     * gives 11 Mar at 00:00:00.000.
     */
    private fun midnight(daysAhead: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DATE, daysAhead)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Staff see visits below status 6; everyone else every status but 6 (completed). */
    private fun isOpen(job: JobWithCustomerModel): Boolean {
        // A null status counts as 0, so that visit is treated as open.
        val status = job.jobEntity.status ?: 0
        // This is a case-sensitive substring test. Status 7 is open for non-staff users but hidden
        // from staff.
        return if (viewModel.user?.userType?.contains("staff") == true) status < 6 else status != 6
    }

    private fun section(sections: MutableList<VisitBean>, list: List<JobWithCustomerModel>, title: Int, color: Int, empty: Int) {
        val colorValue = ContextCompat.getColor(requireContext(), color)
        // An empty bucket still gets one row: a header-style no-data entry that carries the empty
        // message.
        if (list.isNotEmpty()) {
            sections.add(VisitBean(job = null, headerTitle = getString(title), headerColor = colorValue))
            list.forEach { sections.add(VisitBean(job = it)) }
        } else {
            sections.add(VisitBean(null, getString(title), colorValue, isNoData = true, noDateMessage = getString(empty)))
        }
    }

    /** Shows the visits for the filter position (0 all sections, 1 today, 2 late, 3 upcoming, 4 completed). */
    fun showVisitsForFilter(position: Int) {
        val today = midnight()
        val tomorrow = midnight(1)
        // A null preferred date becomes 0, which falls before today, so an open visit without a
        // date lands in the late list.
        val start = { job: JobWithCustomerModel -> job.jobEntity.prefferedDate ?: 0L }
        // The range is half-open: a start exactly at tomorrow's midnight counts as upcoming, not
        // today.
        val todayList = jobs.filter { start(it) >= today && start(it) < tomorrow && isOpen(it) }
        val lateList = jobs.filter { start(it) < today && isOpen(it) }
        val upcomingList = jobs.filter { start(it) >= tomorrow && isOpen(it) }
        // Completed ignores the date and the user role. A status 6 visit from yesterday appears
        // here and not under late.
        val completedList = jobs.filter { (it.jobEntity.status ?: 0) == 6 }
        val sections: MutableList<VisitBean> = arrayListOf()
        if (position == 0 || position == 1) section(sections, todayList, R.string.lbl_today, R.color.colorPrimary, R.string.lbl_no_today_visits)
        if (position == 0 || position == 2) section(sections, lateList, R.string.lbl_late, R.color.colorRed, R.string.lbl_no_late_visits)
        if (position == 0 || position == 3) section(sections, upcomingList, R.string.lbl_upcoming, R.color.colorBlack, R.string.lbl_no_upcoming_visits)
        if (position == 0 || position == 4) section(sections, completedList, R.string.lbl_complete, R.color.colorGreen, R.string.lbl_no_completed_visits)
        // A new adapter replaces the old one on every call, so the list is rebuilt from scratch.
        binding.recyclerView.adapter = VisitAdapter(sections, ::onItemClick, requireContext())
    }

    private fun onItemClick(type: Int, position: Int, childPos: Int) {
        // Position indexes the adapter's full row list, so header and no-data rows take positions
        // too.
        val item = (binding.recyclerView.adapter as VisitAdapter).lineItemsList[position]
        val intent = when (type) {
            0 -> Intent(requireActivity(), JobVisitDetailsActivity::class.java).apply {
                putExtra("parent_job_id", viewModel.jobId)
                // Falls back to 0 when the row carries no job.
                putExtra("job_id", item.job?.jobEntity?.id ?: 0)
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            3 -> Intent(requireActivity(), FieldStaffListActivity::class.java).apply {
                // Gson serialises the member id collection as JSON. With no ids, the empty string
                // becomes the JSON text "".
                putExtra("team_member_id", Gson().toJson(item.job?.teamMemberIds ?: ""))
            }
            else -> return
        }
        startActivity(intent)
    }

    companion object {
        const val NO_REQUEST = 0
    }
}
