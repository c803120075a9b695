/*
 * Reads the branch, job id, any preselected staff ids and a mode flag from the launching intent,
 * then shows the field staff of that branch from the schedule DAO in a selectable list. The shared
 * selectedIds list goes to StaffSelectionAdapter. The activity itself is passed to
 * StaffListObserver, StaffItemClickAction and ApplyFilterClickListener, so those helpers work on
 * its fields and view model. isFromCreate picks the toolbar title and keeps the apply button
 * enabled even with nothing selected.
 */
package field.service.schedule.management.software.schedule.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.calendar.controller.ApplyFilterClickListener
import app.calendar.controller.StaffItemClickAction
import app.calendar.controller.StaffListObserver
import app.schedule.viewmodel.ScheduleEditViewModel
import app.staff.adapter.StaffSelectionAdapter
import app.ui.binding.ButtonRecyclerBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Lets the user pick field staff of a branch, either as a filter or as the team of a job.
 */
class StaffFilterActivity : BaseActivity() {
    val viewModel by viewModels<ScheduleEditViewModel>()

    lateinit var binding: ButtonRecyclerBinding
    /**
     * Filled once from the data extra and then handed to the adapter, so the adapter and this
     * activity work on the same list instance.
     */
    val selectedIds = ArrayList<Int>()
    var isFromCreate = false

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_filter)

        // The job_id extra, or 0 when it is absent, is stored in the view model's pendingCount.
        viewModel.pendingCount = intent.getIntExtra("job_id", DEFAULT_ID)
        val branchId = intent.getIntExtra("branch_id", DEFAULT_ID)
        val dataArray = intent.getStringExtra("data").orEmpty()
        // The data extra is a JSON int array such as "[3,7]". A missing or blank extra gives null,
        // so nothing is preselected.
        val arrayListIds: List<Int>? = if (dataArray.isBlank()) {
            null
        } else {
            // The boxed Integer element type makes Gson build Int elements instead of Double for
            // the numbers.
            Gson().fromJson<List<Int>>(
                dataArray,
                TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type
            )
        }
        val startDate = intent.getLongExtra("start_date", DEFAULT_ID.toLong())
        val endDate = intent.getLongExtra("end_date", DEFAULT_ID.toLong())
        isFromCreate = intent.getBooleanExtra("is_from", false)

        if (arrayListIds != null) {
            selectedIds.addAll(arrayListIds)
        }

        // In filter mode the button starts enabled only if at least one id was passed in. For
        // example, a blank data extra leaves it disabled, while "[3]" enables it.
        binding.setIsEnabled(if (isFromCreate) true else selectedIds.isNotEmpty())

        //observer call
        MyBaseApp.instance.lHelper.scheduleDao?.let { mstaff ->
            mstaff.observeStaffHeaders(branchId).observe(this, StaffListObserver(this))
        }

        //toolbar
        setupToolbar(binding.toolbarElevation.root, getString(if (isFromCreate) R.string.title_select_team else R.string.title_staff_filter))

        binding.listNoData.titleText.text = getString(R.string.lbl_no_field_staff)
        binding.listNoData.subtitleText.text = getString(R.string.msg_no_field_staff)
        binding.listNoData.iconView.setImageResource(R.drawable.icn_no_unassigned_job)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = StaffSelectionAdapter(selectedIds, StaffItemClickAction(this))

        binding.button.setOnClickListener(ApplyFilterClickListener(this))
    }
}
