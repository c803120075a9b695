package app.job.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.base.BaseAppFragment
import app.job.form.adapter.JobFormsListAdapter
import app.job.viewmodel.JobDetailViewModel
import app.ui.binding.ContinueScreenBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

/**
 * The "JobInfo" tab of the job and visit detail screens: the job's customer, property, dates,
 * priority and its forms. "is_from" in the arguments gives the mode: 0 job, 1 visit.
 */
class JobDetailFragment : BaseAppFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: ContinueScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_info, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPlan(this)
        binding.setAddress(viewModel)
        binding.setProgress(arguments?.getInt("is_from", 0) ?: 0)
        binding.recyclerView.adapter = JobFormsListAdapter(onItemClick = JobFormItemClick(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.jobLiveData.observe(viewLifecycleOwner, JobDetailObserver(this))
        // the job's line items, as JobDetailsObserver publishes them
        val linesObserver = JobDetailsLinesObserver(this)
        viewModel.assignableStaff.observe(viewLifecycleOwner) { lines -> if (lines != null) linesObserver.onChanged(lines) }
        // the job's forms come with the job from the server
        MyBaseApp.instance.jobRepository.getJob(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            viewModel.jobId
        ).observe(viewLifecycleOwner, JobDetailFormsObserver(this))
    }
}
