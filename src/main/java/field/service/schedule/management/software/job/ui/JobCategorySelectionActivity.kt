package field.service.schedule.management.software.job.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.JobCategorySelectionBinding
import app.ui.adapter.CategoryAdapter
import app.job.callbacks.CategoryClickHandler
import app.job.callbacks.JobCategoryObserver
import app.job.viewmodel.UserTypeViewModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Activity for user to select job category from created job category
 */
class JobCategorySelectionActivity : BaseActivity() {

    /**
     * Model for loading the JobCategories
     */
    val viewModel: UserTypeViewModel by viewModels()

    lateinit var binding: JobCategorySelectionBinding

    /**
     * This method is use for init default values to activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Added binding to current layout that we have
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_category_selection)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        setupToolbar(binding.toolbarLayout.root, getString(R.string.title_category))

        // The loading flag is true only for a company or individual user whose current user is
        // known and has its setup pending; a null user gives false.
        binding.setLoading(viewModel.isCompanyOrIndividual && viewModel.loadUser()?.isPendingSetup == true)
        observeNetworkStatus(binding = binding.networkLayout)

        //It's a Linear Layout manager for category list
        binding.categoryList.layoutManager = LinearLayoutManager(this)

        //Preparing category adapter
        binding.categoryList.adapter = CategoryAdapter(-1,(CategoryClickHandler(this)))

        //Preparing empty state message
        with(binding.emptyLayout) {
            titleText.text = getString(R.string.lbl_no_category)
            subtitleText.text = getString(R.string.msg_no_category)
            iconView.setImageResource(R.drawable.icn_no_active_jobs)
        }

        // Categories come straight from the local database, and nothing is observed when
        // scheduleDao is null.
        MyBaseApp.instance.lHelper
            .scheduleDao
            ?.observeCategoriesWithServiceCount()?.observe(
            this, JobCategoryObserver(this))
    }

    /** Reference to snackbar anchor */
    override fun getSnackbarAnchorView() = binding.root

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
