package app.job.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.base.BaseAppFragment
import app.ui.binding.CardItemBinding2
import field.service.schedule.management.software.R
import app.job.viewmodel.JobDetailViewModel

class JobFragment : BaseAppFragment() {
    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: CardItemBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_job, container, false)
        binding.setLifecycleOwner(this)
        binding.apply {
            setViewModel(this@JobFragment.viewModel)
            setItem(this@JobFragment)
        }
        // Re-binds whenever the shared selected job changes, for as long as this fragment's view
        // exists.
        viewModel.selectedJob.observe(viewLifecycleOwner, JobStatusColorObserver(this))
        return binding.root
    }
}
