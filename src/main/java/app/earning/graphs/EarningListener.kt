package app.earning.graphs

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.base.BaseAppFragment
import app.ui.binding.DotsPagerBinding
import app.ui.earning.adapter.EarningListAdapter
import app.ui.earning.adapter.EarningPagerAdapter
import app.ui.earning.viewmodel.EarningViewModel
import app.util2.DateUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import java.util.Calendar

/**
 * The earnings list page: one pager page of totals per currency, and below it the payments of the
 * currency on show, narrowed by the range filter, the custom dates and the search text. The view
 * model is the parent EarningsSearchFragment's.
 */
class EarningListener : BaseAppFragment() {

    lateinit var binding: DotsPagerBinding

    lateinit var viewPagerAdapter: EarningPagerAdapter

    private val model: EarningViewModel by viewModels(ownerProducer = ::requireParentFragment)

    @JvmName("getViewModel")
    fun viewModel(): EarningViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earning_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPagerItem(this)
        binding.setPagerData(model)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setHasMore(true)

        viewPagerAdapter = EarningPagerAdapter(requireContext())
        binding.viewPager.adapter = viewPagerAdapter
        binding.dotsIndicator.setViewPager(binding.viewPager)
        binding.thumbList.layoutManager = LinearLayoutManager(requireContext())
        binding.thumbList.adapter = EarningListAdapter({ openPayment(it) }, model.user?.name ?: "")
        val searchObserver = EarningsSearchObserver(this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Another currency: its payments, narrowed by the current search text.
                searchObserver.onChanged(model.searchQuery.value)
            }
        })

        model.earningListLive.observe(viewLifecycleOwner, EarningsPagerObserver(this))
        model.searchQuery.observe(viewLifecycleOwner, searchObserver)
        model.selectedIndexLive.observe(viewLifecycleOwner, EarningListFilterObserver(this))
        val role = model.user?.role
        if (role == "company" || role == "branch_head" || role == "staff_admin") {
            model.selectedBranch.observe(viewLifecycleOwner, BranchChangeObserver(this))
        }
    }

    /** A range chosen on either page: marks it here. */
    fun onFilterSelected(index: Int) {
        binding.setPosition(index)
    }

    /** A range tapped here: applied to the shared view model, which redraws both pages. */
    fun onFilterClick(index: Int) {
        if (binding.position != index) {
            binding.setPosition(index)
            model.onPredefineDateChange(index)
            model.selectedIndexLive.value = index
        }
    }

    /** 0 picks the start date and 1 the end date. */
    fun onDateClick(which: Int) {
        val forStartDate = which == 0
        val date = (if (forStartDate) model.startDateLive.value else model.endDateLive.value) ?: ""
        val calendar = Calendar.getInstance()
        if (date.isNotEmpty()) calendar.time = DateUtils.parseDate(date)
        val dialog = DatePickerDialog(
            requireContext(), DateSetListener(this, forStartDate), calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The start cannot pass the end date, and the end cannot pass today nor precede the start.
        if (forStartDate) {
            dialog.datePicker.maxDate = DateUtils.toMillis(model.endDateLive.value ?: "", DateUtils.DATE_FORMAT)
        } else {
            dialog.datePicker.maxDate = System.currentTimeMillis() - 1000
            dialog.datePicker.minDate = DateUtils.toMillis(model.startDateLive.value ?: "", DateUtils.DATE_FORMAT)
        }
        dialog.show()
    }

    /** Type 0 is a contract payment, any other a job's. */
    private fun openPayment(position: Int) {
        val item = (binding.thumbList.adapter as EarningListAdapter).currentList.getOrNull(position) ?: return
        val intent = if (item.type == 0) {
            Intent(context, ContractDetailsActivity::class.java).putExtra("contract_id", item.id)
        } else {
            Intent(context, JobDetailsActivity::class.java).putExtra("job_id", item.id)
        }
        startActivity(intent)
    }
}
