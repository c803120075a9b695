/*
 * Lists users that have staff records for the "company" scope, with an empty-state panel. The list
 * comes from a DAO stream that is observed for the activity's lifetime through UserListObserver.
 */
package field.service.schedule.management.software.staff.ui

import field.service.schedule.management.software.base.MyBaseApp
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.job.viewmodel.StaffListViewModel
import app.adapter.holder.listeners.StaffFieldAdapter
import app.staff.listeners.ManageUserItemClick
import app.staff.listeners.UserListObserver
import app.ui.binding.RecyclerListBinding
import field.service.schedule.management.software.R

class ManageUserActivity : BaseActivity() {
    lateinit var binding: RecyclerListBinding
    private val viewModel: StaffListViewModel by viewModels()

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout uses the shared RecyclerListBinding type, even though the layout resource is
        // specific to this screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_user)
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbarElevation.root, getString(R.string.title_manage_user))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = StaffFieldAdapter(ManageUserItemClick(this))
        // The loading flag is set before the observer is attached, so the screen shows the loading
        // state until the observer changes it.
        binding.setIsLoading(true)
        binding.listNoData.titleText.text = getString(R.string.lbl_no_user)
        binding.listNoData.subtitleText.text = getString(R.string.msg_no_user)
        binding.listNoData.iconView.setImageResource(R.drawable.icn_no_unassigned_job)
        // RESULT_OK is set as soon as the screen is created, so the caller receives OK however
        // this activity finishes, unless the result is changed later.
        setResult(Activity.RESULT_OK)
        MyBaseApp.instance.lHelper.scheduleDao.observeUsersWithStaff("company").observe(this, UserListObserver(this))
    }
}
