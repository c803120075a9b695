/*
 * Shows the staff admins of one branch in a vertical list. onCreate binds the layout, reads the
 * branch id from the launching intent and attaches an adapter whose clicks go to a
 * StaffClickListener. It then subscribes a StaffAdminListObserver to the branch's admin staff
 * query for this activity's lifecycle.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdminStaffAdapter
import app.base.BaseActivity
import app.settings.listeners.StaffAdminListObserver
import app.settings.listeners.StaffClickListener
import app.settings.viewmodel.SelectionViewModel
import app.ui.binding.SelectStaffAdminActivityBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class SelectStaffAdminActivity : BaseActivity() {
    override fun getSnackbarAnchorView(): View = binding.root

    lateinit var binding: SelectStaffAdminActivityBinding
    val viewModel: SelectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_staff_admin)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setSelectAll(false)
        setupToolbar(binding.toolbarLayout.root, getString(R.string.title_staff_admin))
        // The branch id arrives as the "branch_id" extra. Without it selectedIndex becomes -1, and
        // that value is passed unchanged to the query below.
        viewModel.selectedIndex = intent.getIntExtra("branch_id", -1)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = AdminStaffAdapter(StaffClickListener(this))
        // This must run after selectedIndex is set, because the query reads it. The safe call
        // means no observer is attached if the DAO returns null.
        MyBaseApp.instance.lHelper.scheduleDao.observeAdminStaffByBranch(viewModel.selectedIndex)
            ?.observe(this, StaffAdminListObserver(this))
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
