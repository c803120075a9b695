/*
 * Shows one staff member's profile: the launching intent's "staff_id" extra is stored in the view
 * model's pendingCount and an optional "role_type" extra in lastQuery, then details load in a
 * coroutine. The layout is bound to the view model and this activity, and a toolbar action opens a
 * bottom sheet of staff options. The toolbar icon and the sheet's sections depend on the current
 * user's role and staff authorities. Staff data arrives through a schedule DAO query observed by
 * StaffDetailsObserver, and the view model's categoriesLiveData is watched by ErrorObserver.
 */
package field.service.schedule.management.software.staff.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.adapter.holder.listeners.ProofAdapter
import app.adapter.holder.listeners.StaffExpertiseAdapter
import app.util2.EmptyAction
import app.staff.listeners.ErrorObserver
import app.staff.listeners.IdentityProofClickHandler
import app.staff.listeners.StaffDetailsMenuListener
import app.staff.listeners.StaffDetailsObserver
import app.staff.viewmodel.StaffDetailsViewModel
import app.staff.viewmodel.loadStaffDetails
import app.ui.binding.LinearSectionBinding
import app.ui.binding.StaffDetailsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch

class StaffDetailsActivity : BaseActivity() {

    /**
     * Reading this before onCreate assigns binding throws, because binding is lateinit.
     */
    override fun getSnackbarAnchorView(): View = binding.root

    val viewModel: StaffDetailsViewModel by viewModels()
    lateinit var binding: StaffDetailsBinding

    companion object {
        /**
         * Fallback id when the intent has no "staff_id". A value of 0 makes onCreate finish the
         * screen.
         */
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staff_details)
        binding.setPresenter(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        viewModel.pendingCount =
            intent.getIntExtra("staff_id", DEFAULT_ID)
        if (intent.hasExtra("role_type")) {
            // lastQuery changes only when the extra is present, and a null extra value becomes
            // "staff".
            viewModel.lastQuery = intent.getStringExtra("role_type") ?: "staff"
        }
        // finish() does not end onCreate, so for id 0 the toolbar, adapters and DAO observer below
        // are still set up.
        if (viewModel.pendingCount == 0)
            finish() else {
            lifecycleScope.launch {
                viewModel.loadStaffDetails()
            }
        }
        val toolbar = binding.emptyState.root
        setupToolbar(
            toolbar,
            getString(R.string.title_profile),
            editIconResource = R.drawable.icn_more,
            editIconAction = ::onToolbarItemClick
        )
        binding.setIsEditMode(false)
        // Staff admins only see the call icon with staff authority 3 or 4
        if (viewModel.user?.role == "staff_admin") {
            // Example: authorities [1, 4] show the menu button and [1, 2] hide it. Roles other
            // than "staff_admin" keep the layout's own visibility.
            if (viewModel.user?.userProfile?.authorities?.staffsAuthorities?.contains(3) == true ||
                viewModel.user?.userProfile?.authorities?.staffsAuthorities?.contains(4) == true
            ) {
                binding.emptyState.menuButton.visibility = View.VISIBLE
            } else {
                binding.emptyState.menuButton.visibility = View.GONE
            }
        }
        binding.assignedList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.assignedList.adapter = ProofAdapter(
            viewModel.permissionNames,
            false, IdentityProofClickHandler(this)
        )
        binding.jobsList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.jobsList.adapter = StaffExpertiseAdapter(EmptyAction)
        // The third argument says whether the intent carried "staff_id" at all. If scheduleDao is
        // null, no observer is attached here.
        MyBaseApp.instance.lHelper.scheduleDao?.observeStaff(viewModel.pendingCount, viewModel.lastQuery, intent.hasExtra("staff_id"))
            ?.observe(this@StaffDetailsActivity, StaffDetailsObserver(this@StaffDetailsActivity))
        viewModel.categoriesLiveData.observe(
            this@StaffDetailsActivity, ErrorObserver(this@StaffDetailsActivity)
        )
    }

    /**
     * A new sheet and binding are built on every tap, so the labels reflect the staff state at
     * that moment.
     */
    private fun onToolbarItemClick() {
        val bottomSheetDialog: BottomSheetDialog
        val bottomSheetBinding = DataBindingUtil.inflate<LinearSectionBinding>(
            layoutInflater,
            R.layout.bottomsheet_staff_options, null, false
        )
        bottomSheetDialog = BottomSheetDialog(this@StaffDetailsActivity)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        // Label and icon both follow the inactive flag. Before staffLiveData has a value, the
        // check is false and the sheet offers "mark inactive".
        bottomSheetBinding.titleText.text = if (viewModel.staffLiveData.value?.inactive == true)
            getString(R.string.menu_mark_active) else
            getString(R.string.menu_mark_inactive)
        bottomSheetBinding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                this@StaffDetailsActivity,
                if (viewModel.staffLiveData.value?.inactive == true)
                    R.drawable.icn_client_active_staff else
                    R.drawable.icn_client_inactive_staff
            )
        )

        // For "staff_admin", the footer and content rows need authority 3. A user with only
        // authority 4 sees the toolbar icon, but both rows stay hidden.
        if (viewModel.user?.role == "staff_admin") {
            bottomSheetBinding.footerLayout.visibility =
                if (viewModel.user?.userProfile?.authorities?.staffsAuthorities?.contains(3) == true)
                    View.VISIBLE else View.GONE
            bottomSheetBinding.contentLayout.visibility =
                if (viewModel.user?.userProfile?.authorities?.staffsAuthorities?.contains(3) == true)
                    View.VISIBLE else View.GONE
        } else {
            bottomSheetBinding.contentLayout.visibility = View.VISIBLE
            bottomSheetBinding.footerLayout.visibility = View.VISIBLE
        }

        // The header row is shown only for the "company" role, independent of the branches above.
        bottomSheetBinding.headerLayout.visibility =
            if (viewModel.user?.role == "company") View.VISIBLE else View.GONE
        bottomSheetBinding.setViewModel(
            StaffDetailsMenuListener(bottomSheetDialog, this@StaffDetailsActivity))
        bottomSheetDialog.show()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        viewModel.applySettings()
    }

}
