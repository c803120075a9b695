/*
 * Shows a list of field staff with an empty-state panel and lets the user pick a company branch to
 * filter by. As a BranchProvider, the activity exposes the view model's branchLiveData as the
 * selected branch and an app-wide boolean LiveData as the branch control's visibility. onCreate
 * builds the binding, configures the list and the empty view, and then subscribes lifecycle-bound
 * observers to the field staff stream, the selected branch and the list of company branches.
 * Picking a branch in the sheet writes branchLiveData, and that write reaches
 * FieldStaffBranchObserver.
 */
package field.service.schedule.management.software.staff.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.branch.BranchProvider
import app.adapter.holder.listeners.StaffAdapter
import app.staff.listeners.BranchListObserver
import app.staff.listeners.FieldStaffBranchObserver
import app.staff.listeners.FieldStaffItemClick
import app.staff.listeners.NoExpertiseFieldStaffListObserver
import app.staff.viewmodel.FieldStaffFilterViewModel
import app.ui.binding.FieldStaffNoExpertiesBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class FieldStaffNoExpertiesActivity : BaseActivity(), BranchProvider {

    /**
     * Assigned in onCreate, so getSnackbarAnchorView throws if it is called before onCreate has
     * run.
     */
    lateinit var binding: FieldStaffNoExpertiesBinding

    /**
     * Scoped to this activity, so the selected branch survives configuration changes.
     */
    val viewModel: FieldStaffFilterViewModel by viewModels()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> = viewModel.branchLiveData

    /**
     * This flag comes from the application instance, so it is shared with every other screen that
     * reads it.
     */
    override fun getBranchVisible(): LiveData<Boolean> = MyBaseApp.instance.booleanLiveData

    override fun observeSelectedBranch() {
        // The sheet gets viewModel.branches as it holds at call time. The chosen branch is
        // assigned directly to value, which LiveData accepts only on the main thread.
        showBranchSelectionSheet(viewModel.branches) { selectedBranch: CompanyBranchesBean ->
            viewModel.branchLiveData.value = selectedBranch
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_field_staff_no_expertise)
        binding.setActivity(this)
        // The lifecycle owner is needed for LiveData expressions in the layout to update.
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbar.root, getString(R.string.lbl_field_staff))
        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The click handler is built around this activity.
        binding.recyclerView.adapter = StaffAdapter(FieldStaffItemClick(this))
        binding.setEnabled(true)
        binding.listNoData.titleText.text = getString(R.string.lbl_no_field_staff)
        binding.listNoData.subtitleText.text = getString(R.string.msg_field_staff_unexpertise)
        binding.listNoData.iconView.setImageResource(R.drawable.icn_no_unassigned_job)
        // Observers registered with this activity are removed automatically when it is destroyed.
        MyBaseApp.instance.lHelper.scheduleDao.observeFieldStaff().observe(this, NoExpertiseFieldStaffListObserver(this))
        viewModel.branchLiveData.observe(this, FieldStaffBranchObserver(this))
        // BranchListObserver gets the company branches from the local store.
        MyBaseApp.instance.lHelper.scheduleDao.observeAllCompanyBranches().observe(this, BranchListObserver(this))
    }
}
