/*
 * Shows one staff member's profile, chosen by two intent extras: an integer id kept in the view
 * model's pageIndex and a role string kept in errorMessage. onCreate binds the layout and reads
 * those extras. It then fits the toolbar's options button and its bottom sheet to the signed-in
 * user's role and authorities, and sets up a horizontal proof list. Last, it observes a DAO query
 * chosen by the role string, and the observer receives each update. Settings reload on every
 * resume.
 */
package field.service.schedule.management.software.staff.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.adapter.holder.listeners.ProofAdapter
import app.staff.listeners.AdminStaffDetailsObserver
import app.staff.listeners.AdminStaffMenuListener
import app.staff.listeners.AdminIdentityProofClickHandler
import app.staff.listeners.UserChangeObserver
import app.staff.viewmodel.AdminStaffDetailsViewModel
import app.ui.binding.AdminStaffDetailsBinding
import app.ui.binding.LinearSectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class AdminStaffDetailsActivity : BaseActivity() {
    lateinit var binding: AdminStaffDetailsBinding

    val viewModel: AdminStaffDetailsViewModel by viewModels()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_staff_details)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)

        // A missing "staff_id" and an explicit 0 both give 0, which the check below treats as
        // having no record to show.
        viewModel.pageIndex = intent.getIntExtra("staff_id", DEFAULT_VALUE)
        // The role string is stored only when the extra is present. A present but null value
        // becomes an empty string, which matches neither branch of the query choice at the end of
        // onCreate.
        if (intent.hasExtra("role_type")) {
            viewModel.errorMessage.value = intent.getStringExtra("role_type") ?: ""
        }

        // finish() only asks for the activity to close, so the rest of onCreate still runs with
        // pageIndex 0.
        if (viewModel.pageIndex == DEFAULT_VALUE) {
            finish()
        }

        // Each tap on the options button builds a new bottom sheet. Its toggle shows "mark active"
        // with the active icon when the loaded record's inactive flag is true. It shows "mark
        // inactive" otherwise, which also covers the case where the record has not loaded yet.
        // Staff admins see the content and footer sections only with customer authority 3, and
        // every other role sees both. The header section shows only for the "company" role.
        setupToolbar(
            view = binding.toolbarElevation.root,
            title = getString(R.string.title_profile),
            editIconResource = R.drawable.icn_more,
            editIconAction = {
                val bottomSheetOptions = BottomSheetDialog(this)
                val dialogBinding = DataBindingUtil.inflate<LinearSectionBinding>(
                    layoutInflater,
                    R.layout.bottomsheet_staff_options,
                    null,
                    false
                )
                bottomSheetOptions.setContentView(dialogBinding.root)

                val isMarkedActive = viewModel.adminStaffLiveData.value?.inactive == true
                dialogBinding.titleText.text = getString(
                    if (isMarkedActive) R.string.menu_mark_active
                    else R.string.menu_mark_inactive
                )
                dialogBinding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        if (isMarkedActive) R.drawable.icn_client_active_staff
                        else R.drawable.icn_client_inactive_staff
                    )
                )

                val currUser = viewModel.currentUser
                if (currUser?.role == "staff_admin") {
                    // Customer authority 3 unlocks these options for staff admins
                    val visibility = if (currUser?.profile?.authorities?.customersAuthorities
                            ?.contains(3) == true
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    dialogBinding.footerLayout.visibility = visibility
                    dialogBinding.contentLayout.visibility = visibility
                } else {
                    dialogBinding.contentLayout.visibility = View.VISIBLE
                    dialogBinding.footerLayout.visibility = View.VISIBLE
                }

                dialogBinding.headerLayout.visibility = if (currUser?.role == "company") {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                dialogBinding.setViewModel(AdminStaffMenuListener(bottomSheetOptions, this))
                bottomSheetOptions.show()
            }
        )

        binding.setIsLoading(false)

        val currUser = viewModel.currentUser
        // Only staff admins change the options button here. For other roles it keeps the state
        // setupToolbar gave it, up to the company check below.
        if (currUser?.role == "staff_admin") {
            // Staff authorities 3 or 4 allow opening the options menu
            val authorities = currUser?.profile?.authorities?.staffsAuthorities
            if (authorities?.contains(3) == true
                || authorities?.contains(4) == true
            ) {
                // Even with the needed authority, the button hides when the role extra equals the
                // viewer's own role. For example, a staff admin holding authority 4 who opens a
                // record passed with "staff_admin" sees no button.
                if (currUser?.role != viewModel.errorMessage.value) {
                    binding.toolbarElevation.root.findViewById<View>(R.id.ivEdit).visibility = View.VISIBLE
                } else {
                    binding.toolbarElevation.root.findViewById<View>(R.id.ivEdit).visibility = View.GONE
                }
            } else {
                binding.toolbarElevation.root.findViewById<View>(R.id.ivEdit).visibility = View.GONE
            }
        }

        // This check runs after the staff-admin branch, so a role string containing "company"
        // hides the button for every viewer.
        if (viewModel.errorMessage.value?.contains("company") == true) {
            binding.toolbarElevation.root.findViewById<View>(R.id.ivEdit).visibility = View.GONE
        }

        // Proofs scroll horizontally. The adapter gets the view model's selectedIds and the flag
        // false.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = ProofAdapter(
            viewModel.selectedIds,
            false,
            AdminIdentityProofClickHandler(this)
        )

        // The staff_admin check comes first, so a role string containing both words observes the
        // admin-staff record. If neither word matches, or scheduleDao is null, no observer is
        // attached.
        if (viewModel.errorMessage.value?.contains("staff_admin") == true) {
            val liveData = MyBaseApp.instance.lHelper.scheduleDao?.observeAdminStaffById(viewModel.pageIndex)
            liveData?.observe(this, AdminStaffDetailsObserver(this))
        } else if (viewModel.errorMessage.value?.contains("company") == true) {
            val liveData = MyBaseApp.instance.lHelper.scheduleDao?.observeUser(viewModel.pageIndex)
            liveData?.observe(this, UserChangeObserver(this))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, including the first one right after onCreate.
        viewModel.loadSettings()
    }

}
