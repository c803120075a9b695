package app.staff.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AdminStaffAdapter
import app.base.BaseAppFragment
import app.staff.viewmodel.StaffViewModel
import app.ui.binding.ServiceListBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity

/**
 * Admin staff tab of the staff screen. It shares the staff screen's StaffViewModel (search query,
 * branch and team-type filters), lists the admins kept in the local store and refreshes them from
 * the server.
 */
class AdminStaffFragment : BaseAppFragment() {
    lateinit var binding: ServiceListBinding
    val viewModel: StaffViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_staff, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setService(this)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = AdminStaffAdapter { position -> openStaffDetails(position) }
        MyBaseApp.instance.lHelper.scheduleDao?.observeAllAdminStaff()
            ?.observe(viewLifecycleOwner, AdminStaffListObserver(this))
        viewModel.searchQuery.observe(viewLifecycleOwner, AdminStaffQueryObserver(this))
        viewModel.secondaryFlag.observe(viewLifecycleOwner, AdminStaffRefreshObserver(this))
        // staff_timestamp falls back to general_timestamp; 0 asks the server for the full list.
        val timestamp = viewModel.preferences.getLong(
            "staff_timestamp", viewModel.preferences.getLong("general_timestamp", 0L))
        MyBaseApp.instance.staffRepository.getStaffs(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            if (timestamp == 0L) null else timestamp
        ).observe(viewLifecycleOwner, ApiResultObserver(this))
    }

    /**
     * The empty state shows when the filtered list has no admins.
     */
    fun updateCount(count: Int) {
        binding.setRefreshing(count == 0)
    }

    private fun openStaffDetails(position: Int) {
        val staff = (binding.recyclerView.adapter as AdminStaffAdapter).currentList.getOrNull(position) ?: return
        val intent = Intent(context, AdminStaffDetailsActivity::class.java)
        intent.putExtra("staff_id", staff.id)
        intent.putExtra("role_type", staff.roleType)
        startActivity(intent)
    }
}
