package app.earning.graphs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.base.BaseAppFragment
import app.branch.BranchProvider
import app.ui.adapters.TabPagerAdapter
import app.ui.binding.TabPagerBinding
import app.ui.earning.viewmodel.EarningViewModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

/**
 * The earnings screen: a toolbar with search and branch selector over two tabs, the graphs and the
 * list. Both tabs take their view model from this fragment, so range, branch and search are shared.
 */
class EarningsSearchFragment : BaseAppFragment(), BranchProvider {

    private val model: EarningViewModel by viewModels()

    lateinit var binding: TabPagerBinding

    lateinit var earningPagerAdapter: TabPagerAdapter

    @JvmName("getViewModel")
    fun viewModel(): EarningViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earning, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
        binding.setAdapter(model)
        binding.lifecycleOwner = viewLifecycleOwner
        // The search bar starts hidden; the search icon toggles it.
        binding.setIsVisible(false)

        // Only these roles pick a branch (as on the graphs page).
        val role = model.user?.role
        if (role == "company" || role == "branch_head" || role == "staff_admin") {
            MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(viewLifecycleOwner, PagerListObserver(this))
        }

        earningPagerAdapter = TabPagerAdapter(childFragmentManager)
        earningPagerAdapter.addFragment(EarningGraphsFragment(), getString(R.string.title_earning_graphs))
        earningPagerAdapter.addFragment(EarningListener(), getString(R.string.title_earning_list))
        binding.viewPager.adapter = earningPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
    }

    override fun observeSelectedBranch() {
        showMultipleBranchesBottomSheet(model.branches) {
            model.selectedBranch.value = it
        }
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> = model.selectedBranch

    override fun getBranchVisible(): LiveData<Boolean> = MyBaseApp.instance.booleanLiveData
}
