/*
 * Hosts the staff screen: a search field, optional branch filtering and a tab pager of admin and
 * field staff pages chosen by the current user's role. The binding is inflated in onCreateView and
 * wired to this fragment and StaffViewModel in onViewCreated, which must run in that order because
 * binding is lateinit. Branch selection flows through the view model's branchSelection, written by
 * the bottom sheet in observeSelectedBranch and exposed to branch observers through
 * getSelectedBranch.
 */
package app.staff.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.base.BaseAppFragment
import app.common.BackHandler
import app.branch.BranchProvider
import app.staff.viewmodel.StaffViewModel
import app.ui.adapters.TabPagerAdapter
import app.ui.binding.ProfileTabsBinding
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class StaffFragment : BaseAppFragment(), BranchProvider, BackHandler {
    lateinit var binding: ProfileTabsBinding
    private val viewModel: StaffViewModel by viewModels()
    /**
     * Public alias of the fragment-scoped view model, letting listener classes such as
     * StaffSearchTextWatcher reach it through the fragment.
     */
    val staffViewModel: StaffViewModel
        get() = viewModel

    var hasLoaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_staff, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setModel(this)
        binding.setPresenter(staffViewModel)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this)
        binding.setEnabledFlag(false)
        // Only company, branch head and staff admin roles observe the company branch list; these
        // three role strings are compared case-sensitively, unlike the staff_admin and company
        // checks below.
        if ((staffViewModel.currentUser?.role == "company"
                    || staffViewModel.currentUser?.role == "branch_head" || staffViewModel.currentUser?.role == "staff_admin")
        ) {
            MyBaseApp.instance.lHelper
                .scheduleDao.observeAllCompanyBranches().observe(getViewLifecycleOwner(), CategoryListObserver(this))
        }
        binding.editText.addTextChangedListener(StaffSearchTextWatcher(this))
        val adapter: TabPagerAdapter = TabPagerAdapter(getChildFragmentManager())
        if (staffViewModel.currentUser?.role
                ?.equals("staff_admin", ignoreCase = true) == true
        ) {
            adapter.addFragment(FieldStaffFragment(), getString(R.string.title_staff_field))
            // A staff admin gets the field staff page only, so the tab strip stays hidden.
            binding.tabLayout.setVisibility(View.GONE)
        } else {
            // Other roles get two pages, admin staff first and field staff second, so page index 1
            // is the field staff page.
            adapter.addFragment(AdminStaffFragment(), getString(R.string.title_staff_admin))
            adapter.addFragment(FieldStaffFragment(), getString(R.string.title_staff_field))
        }
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.addOnPageChangeListener(TabPageChangeListener(this))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The title text is shown only for the company role, matched ignoring case.
        binding.titleText.setVisibility(if (staffViewModel.currentUser?.role?.equals("company", ignoreCase = true) == true) View.VISIBLE else View.GONE)
    }

    override fun observeSelectedBranch() {
        // The chosen branch is pushed into the view model's selection and
        // reaches the branch observers from there.
        this.showMultipleBranchesBottomSheet(
            staffViewModel.branchList,
            { branch: CompanyBranchesBean ->
                staffViewModel.branchSelection.setValue(branch)
            })
    }

    override fun onResume() {
        super.onResume()
        Analytics.onScreenResumed(staffViewModel)
        // Plan data is reloaded on every resume, not only on first creation.
        staffViewModel.loadPlanData()
    }

    override fun getSelectedBranch(): LiveData<out CompanyBranchesBean?> = staffViewModel.branchSelection

    /**
     * Branch visibility is app-wide state shared through MyBaseApp rather than owned by this
     * screen.
     */
    override fun getBranchVisible(): LiveData<Boolean> = MyBaseApp.instance.booleanLiveData

    /**
     * Always reports true to BackHandler, whatever the pager's state.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * Analytics event names, each created on first access through its Lazy.
     */
    companion object {
        val tabEventTap: Lazy<String> = lazy { "staff_tab_event_tap" }
        val plusButtonTap: Lazy<String> = lazy { "staff_plus_button_tap" }
        val filterTap: Lazy<String> = lazy { "staff_filter_tap" }
    }
}
