/*
 * Shows a job's line items by binding the shared JobDetailViewModel as the header model. It fills
 * an InvoiceServiceAdapter whose rows depend on the user's role. It then watches the job data and
 * the branch list through separate observers.
 */
package app.job.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.base.BaseAppFragment
import app.ui.binding.FragmentDetailBinding
import app.ui.adapter.InvoiceServiceAdapter
import app.job.viewmodel.JobDetailViewModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class JobLineItemsFragment : BaseAppFragment() {
    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: FragmentDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_job_line_items, container, false)
        binding.setLifecycleOwner(this)
        binding.setHeaderModel(viewModel)
        binding.setJobModel(this)
        binding.recyclerView.adapter = InvoiceServiceAdapter(requireActivity(), 1)
        val adapter = binding.recyclerView.adapter as InvoiceServiceAdapter

        // The role is set after the adapter is built, and the full refresh redraws any rows
        // already bound. A missing user gives an empty role.
        adapter.userRole = viewModel.user?.role ?: ""
        adapter.notifyDataSetChanged()

        viewModel.jobLiveData.observe(viewLifecycleOwner, JobSummaryObserver(this))

        // Branch data comes from the app-wide helper instead of the view model, and is observed
        // for as long as the view lives.
        MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(viewLifecycleOwner, InvoiceBranchObserver(this))
        return binding.root
    }
}
