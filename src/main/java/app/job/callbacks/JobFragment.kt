package app.job.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseAppFragment
import app.databinding.FragmentJobBinding
import app.job.viewmodel.JobDetailViewModel

class JobFragment : BaseAppFragment() {
    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: FragmentJobBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentJobBinding.inflate(layoutInflater, container, false)
        binding.setLifecycleOwner(this)
        binding.apply {
            viewModel = this@JobFragment.viewModel
            item = this@JobFragment
        }
        // Re-binds whenever the shared selected job changes, for as long as this fragment's view
        // exists.
        viewModel.selectedJob.observe(viewLifecycleOwner, SelectedJobObserver(this))
        return binding.root
    }
}
