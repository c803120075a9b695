/*
 * Lets the user pick a field staff member for a job from a list. Job, category and assigned staff
 * ids are read from the intent with -1 when absent, and the branch id is read with 0 when absent.
 * All four are passed to AssignStaffViewModel in one setIntentData call. The staff list reaches
 * SelectFieldStaffObserver and the header text reaches SelectStaffMessageObserver. Each resume
 * logs the screen and calls setPlanData again.
 */
package field.service.schedule.management.software.job.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.Analytics
import field.service.schedule.management.software.R
import app.base.BaseActivity
import app.job.callbacks.SelectFieldStaffObserver
import app.job.callbacks.SelectStaffMessageObserver
import app.job.callbacks.StaffItemClickHandler
import app.job.viewmodel.AssignStaffViewModel
import app.ui.adapter.StaffSelectAdapter
import app.ui.binding.SelectFieldStaffBinding

class SelectFieldStaffActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: SelectFieldStaffBinding
    val viewModel: AssignStaffViewModel by viewModels()

    /**
     * Only usable after onCreate has set the lateinit binding.
     */
    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_field_staff)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        setupToolbar(binding.imageToolbar.root, getString(R.string.title_select_team))

        /** get intent data */
        viewModel.setIntentData(
            intent.getIntExtra("job_id", -1),
            intent.getIntExtra("branch_id", DEFAULT_VALUE),
            intent.getIntExtra("category_id", -1),
            intent.getIntExtra("assigned_staff_id", -1)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Taps on a row are handled by StaffItemClickHandler, which holds a reference to this
        // activity.
        binding.recyclerView.adapter = StaffSelectAdapter(StaffItemClickHandler(this))
        binding.selectableItem.titleText.text = getString(R.string.lbl_no_field_staff)
        binding.selectableItem.iconView.setImageResource(R.drawable.icn_no_unassigned_job)

        // The network banner shows the connection state.
        observeNetworkStatus(binding = binding.networkConnection)

        // getStaffByCategory is nullable; if it returns null, no staff list is observed.
        viewModel.getStaffByCategory()?.observe(this, SelectFieldStaffObserver(this))
        // The header text is observed even when getStaffByCategory returned null.
        viewModel.headerText.observe(this, SelectStaffMessageObserver(this))
    }

    override fun onResume() {
        super.onResume()
        Analytics.onScreenResumed(viewModel)
        // Runs after the analytics call on every resume, so plan data is set again each time the
        // screen returns to the foreground.
        viewModel.setPlanData()
    }

}
