/*
 * Shows the list of job forms. onCreate binds the layout to a JobFormViewModel, sets up the
 * toolbar and the list adapter, and shows a progress dialog. It then observes the view model's
 * forms so that FormsResultObserver receives each result.
 */
package field.service.schedule.management.software.jobForm.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.JobFormsFilterBinding
import app.job.form.adapter.JobFormsListAdapter
import app.job.form.ui.FormsResultObserver
import app.job.form.ui.ItemClickHandler
import app.jobform.viewmodel.JobFormViewModel
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R

/**
 * [JobFormsFilterActivity] class to observe filter list
 */
class JobFormsFilterActivity : BaseActivity(){

    val filterViewModel: JobFormViewModel by viewModels()
    lateinit var binding: JobFormsFilterBinding

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before getSnackbarAnchorView runs, because that method
        // reads binding.root and the lateinit property throws until it is set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_forms_filter)
        binding.lifecycleOwner = this
        binding.setPresenter(filterViewModel)
        binding.setActivity(this)
        setupToolbar(binding.emptyState.root, getString(R.string.lbl_job_forms))
        intent.getIntExtra("is_from", DEFAULT_FILTER)
        binding.formsList.adapter = JobFormsListAdapter(false, DEFAULT_FILTER, ItemClickHandler(this))
        // Progress is shown before the observer is attached, so it covers the wait for the first
        // result from getJobForms.
        LoadingDialogManager.showProgress(this)
        filterViewModel.getJobForms().observe(this, FormsResultObserver(this))
    }

    companion object {
        const val DEFAULT_FILTER = 0
    }
}
