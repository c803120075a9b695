/*
 * Shows a job's details, using the JobDetailViewModel it shares with its host activity. It sends a
 * job priority change to the server in stages. After the forms observer calls onFormsLoaded, the
 * location permission is requested, and the last known location, if granted, leads to
 * onLocationResolved. That call builds the update and watches the repository's response.
 */
package app.job.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.base.BaseAppFragment
import app.ui.binding.FragmentJobBinding
import field.service.schedule.management.software.R
import app.job.viewmodel.JobDetailViewModel
import android.Manifest
import android.annotation.SuppressLint
import app.util2.PermissionHelper
import com.velrevo.model.JobUpdate
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobFragment : BaseAppFragment() {
    /**
     * The view model is scoped to the activity, so other fragments of the same activity see the
     * same selected job, form ids and coordinates.
     */
    val viewModel by activityViewModels<JobDetailViewModel>()
    lateinit var binding: FragmentJobBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_job, container, false)
        binding.setLifecycleOwner(this)
        binding.apply {
            setViewModel(this@JobFragment.viewModel)
            setItem(this@JobFragment)
        }
        // Observers are tied to viewLifecycleOwner, so they stop when this fragment's view is
        // destroyed.
        viewModel.selectedJob.observe(viewLifecycleOwner, JobStatusColorObserver(this))
        return binding.root
    }

    /**
     * After the job's open forms are known (JobFragmentFormsObserver): asks for the location, then sends
     * the change (JobFragmentLocationCompleteListener); without the permission it is sent without one.
     */
    fun onFormsLoaded(job: JobWithCustomerModel?) {
        runTimePermission.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            object : PermissionHelper.PermissionCallback() {
                @SuppressLint("MissingPermission")
                override fun onPermissionGranted() {
                    // The listener is scoped to the activity, so the Tasks API drops it when the
                    // activity stops.
                    fusedLocationClient.lastLocation.addOnCompleteListener(requireActivity(), JobFragmentLocationCompleteListener(this@JobFragment, job))
                }

                override fun onPermissionDenied() {
                    onLocationResolved(job)
                }
            },
            this
        )
    }

    /** Sends the job's changed priority, with its open forms and the user's position. */
    fun onLocationResolved(job: JobWithCustomerModel?) {
        val update = JobUpdate()
        update.id = job?.jobEntity?.id
        update.priority = job?.jobEntity?.priority
        // Forms go out as a comma-separated list, so ids 3 and 7 become "3,7". The field stays
        // unset when there are none.
        if (viewModel.formIds.isNotEmpty()) update.forms = viewModel.formIds.joinToString(",")
        // A missing token is sent as an empty string and a missing job as id 0. The coordinates
        // are whatever the view model holds when this runs.
        MyBaseApp.instance.jobRepository.updateJobWithOptionalCoordinates(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            job?.jobEntity?.id ?: 0,
            viewModel.agentLatitude,
            viewModel.agentLongitude,
            update
        ).observe(viewLifecycleOwner, JobResponseObserver(this))
    }
}
