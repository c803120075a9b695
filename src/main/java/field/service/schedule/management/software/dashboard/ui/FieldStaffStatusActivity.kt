/*
 * Lists field staff with their status for one branch and, for some user roles, lets the user
 * switch branch. onCreate wires the layout to a FieldStaffStatusViewModel, seeds the branch from
 * the "branch_id" extra and fills the empty-state header. It then shows a progress dialog and
 * observes the view model's staff list through FieldStaffTeamListObserver. As a BranchProvider,
 * the activity exposes the view model's branch LiveData, and observeSelectedBranch writes the
 * sheet's choice back into that same LiveData. For the roles that registered it,
 * BranchSelectionObserver then receives that choice.
 */
package field.service.schedule.management.software.dashboard.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import dashboard.viewmodel.setBranch
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.branch.BranchProvider
import app.payment.click.FieldStaffStatusAdapter
import app.dashboard.listeners.BranchSelectionObserver
import app.dashboard.listeners.FieldStaffItemClickHandler
import app.dashboard.listeners.FieldStaffTeamListObserver
import app.dashboard.listeners.StaffStatusListObserver
import app.model2.FieldStaffStatusModel
import dashboard.viewmodel.FieldStaffStatusViewModel
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.ui.binding.FieldStaffStatusBinding
import app.util2.LoadingDialogManager

class FieldStaffStatusActivity : BaseActivity(), BranchProvider {

    lateinit var binding: FieldStaffStatusBinding
    val viewModel: FieldStaffStatusViewModel by viewModels()
    /**
     * These are plain Java-visible fields through JvmField. Both stay null until the end of
     * onCreate assigns them.
     */
    @JvmField var staffList: LiveData<List<FieldStaffStatusModel>>? = null
    @JvmField var staffObserver: Observer<List<FieldStaffStatusModel>>? = null
    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_field_staff_status)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        val toolbar = binding.footer.root
        val title = getString(R.string.title_team_member_status)
        setupToolbar(toolbar, title)
        // setBranch runs inside lifecycleScope, so it may complete after the lines below have run;
        // a missing extra passes branch id 0.
        lifecycleScope.launch { viewModel.setBranch(intent.getIntExtra("branch_id", 0)) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = FieldStaffStatusAdapter(FieldStaffItemClickHandler(this))
        binding.setLoading(false)
        binding.listHeader.titleText.text = getString(R.string.lbl_no_field_staff)
        binding.listHeader.subtitleText.text = getString(R.string.msg_no_field_staff)
        binding.listHeader.iconView.setImageResource(R.drawable.icn_no_unassigned_job)
        observeNetworkStatus(binding = binding.toolbar)
        // Only these three role strings register the branch and all-branches observers. Any other
        // role, or a null user, skips both registrations.
        when (viewModel.user?.role) {
            "company", "branch_head", "staff_admin" -> {
                viewModel.getBranchLive().observe(this, BranchSelectionObserver(this))
                MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(this, StaffStatusListObserver(this))
            }
        }
        staffList = viewModel.getStaffList()
        // The progress dialog is shown before the observer is attached; no code in this class
        // hides it.
        LoadingDialogManager.showProgress(this)
        staffObserver = FieldStaffTeamListObserver(this)
        // staffObserver was assigned on the previous line, so the non-null assertion holds here.
        staffList?.observe(this, staffObserver!!)
    }

    override fun observeSelectedBranch() {
        showBranchSelectionSheet(viewModel.branches) {
            // This writes the chosen branch into the same LiveData that getSelectedBranch returns,
            // so every observer of the branch sees the change.
            viewModel.getBranchLive().value = it
        }
    }

    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> {
        return viewModel.getBranchLive()
    }

    /**
     * Visibility comes from an app-wide LiveData on MyBaseApp.instance, not from this activity's
     * view model.
     */
    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }
}
