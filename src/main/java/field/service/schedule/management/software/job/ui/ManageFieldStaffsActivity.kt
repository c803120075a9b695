/*
 * Shows the field staff of one branch in a list. The branch id comes from the launching intent, is
 * stored in StaffListViewModel (which the layout binds as presenter), and selects the rows the
 * schedule DAO returns. FieldStaffsObserver receives those rows and ManageFieldStaffsObserver
 * receives the view model's boolean stream, both tied to this activity's lifecycle. The result is
 * set to RESULT_OK during creation, and analytics records the view model each time the screen
 * resumes.
 */
package field.service.schedule.management.software.job.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.Analytics
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.adapter.holder.listeners.StaffAdapter
import app.base.BaseActivity
import app.job.callbacks.FieldStaffsObserver
import app.job.callbacks.ManageFieldStaffsItemClickHandler
import app.job.callbacks.ManageFieldStaffsObserver
import app.job.viewmodel.StaffListViewModel
import app.ui.binding.ManageFieldStaffsBinding

/**
 * Responsible to get list of field staffs
 */
class ManageFieldStaffsActivity : BaseActivity() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Created through viewModels(), so it is scoped to this activity and survives configuration
     * changes such as rotation, keeping branchId and its other state.
     */
    val viewModel: StaffListViewModel by viewModels()
    /** Hold Binding instance*/
    lateinit var binding: ManageFieldStaffsBinding


    /**
     * Reads binding, so this is only valid after onCreate has assigned it; an earlier call throws
     * UninitializedPropertyAccessException.
     */
    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_field_staff)
        binding.setPresenter(viewModel)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        setupToolbar(binding.emptyState.root, getString(R.string.title_manage_field_staff))

        /** get intent data */
        viewModel.branchId =
            intent.getIntExtra("branch_id", DEFAULT_VALUE)

        /** setting staff recyclerview adapter  */
        binding.staffList.layoutManager = LinearLayoutManager(this)
        // Row taps go to ManageFieldStaffsItemClickHandler, which holds a reference to this
        // activity.
        binding.staffList.adapter = StaffAdapter(ManageFieldStaffsItemClickHandler(this))
        binding.setIsSelectAll(true)
        binding.toolbarInclude.titleText.text = getString(R.string.lbl_no_field_staff)
        binding.toolbarInclude.subtitleText.text = getString(R.string.msg_no_field_staff)
        binding.toolbarInclude.iconView.setImageResource(R.drawable.icn_no_unassigned_job)
        // Setting RESULT_OK before any data loads means a caller sees success even if the user
        // leaves straight away, unless a later setResult call replaces it.
        setResult(Activity.RESULT_OK)
        // field staffs of the selected branch
        MyBaseApp.instance.lHelper.scheduleDao
            .getFieldStaffs(viewModel.branchId)
            .observe(this, FieldStaffsObserver(this))
        // Registered after branchId is set and the adapter exists. LiveData drops both observers
        // when the activity is destroyed.
        viewModel.booleanLiveData.observe(this, ManageFieldStaffsObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returning from another screen, not only the first time
        // the screen is shown.
        Analytics.onScreenResumed(viewModel)
    }
}
