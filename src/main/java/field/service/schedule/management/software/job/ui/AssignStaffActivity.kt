/*
 * Shows the staff that can be assigned to one job: ids from the launching intent go to the view
 * model, and its staff list and header text are rendered through observers that belong to this
 * activity. Row clicks go to AssignStaffItemClickHandler, and the layout gets this activity, a
 * staff-selected flag and a can-add-staff flag. Each resume reports the screen and refreshes plan
 * data.
 */
package field.service.schedule.management.software.job.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.ui.binding.AssignStaffActivityBinding
import app.ui.adapter.StaffAssignAdapter
import app.job.callbacks.AssignStaffItemClickHandler
import app.job.callbacks.AssignStaffMessageObserver
import app.job.callbacks.AssignStaffObserver
import app.job.viewmodel.AssignStaffViewModel

class AssignStaffActivity : BaseActivity() {
    override fun getSnackbarAnchorView(): View = binding.root
    val viewModel: AssignStaffViewModel by viewModels()
    lateinit var binding: AssignStaffActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assign_staff)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setStaffSelected(false)
        setupToolbar(binding.toolbarBinding.root, getString(R.string.title_select_team))
        // Missing extras fall back to -1 for the job, category and assigned staff, and to 0 for
        // the branch.
        val jobId = intent.getIntExtra(("job_id"), -1)
        val branchId = intent.getIntExtra(("branch_id"), 0)
        val categoryId = intent.getIntExtra(("category_id"), -1)
        val assignedStaffId = intent.getIntExtra(("assigned_staff_id"), -1)
        viewModel.setIntentData(jobId, branchId, categoryId, assignedStaffId)
        // Only a "staff_admin" user is checked for authority 1 in staffsAuthorities, and a missing
        // profile gives null; every other role may add staff.
        binding.setCanAddStaff(if (
            (viewModel.currentUser?.role == "staff_admin")
        ) viewModel.currentUser?.userProfile?.authorities?.staffsAuthorities
            ?.contains(1) else true)

        binding.staffList.layoutManager = LinearLayoutManager(this)
        binding.staffList.adapter = StaffAssignAdapter(AssignStaffItemClickHandler(this))
        binding.emptyBinding.titleText.setText(getString(R.string.lbl_no_field_staff))
        binding.emptyBinding.iconView.setImageResource(R.drawable.icn_no_unassigned_job)
        observeNetworkStatus(binding = binding.networkBinding)
        // If the view model returns no LiveData, no observer is attached and the list stays as set
        // up above.
        viewModel.getStaffByCategory()?.observe(this, AssignStaffObserver(this))

        viewModel.headerText.observe(this, AssignStaffMessageObserver(this))
    }

    override fun onResume() {
        super.onResume()
        app.extensions.Analytics.onScreenResumed(viewModel)
        // Runs on every resume, including returns from other screens, and not only on the first
        // show.
        viewModel.setPlanData()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
