/*
 * Shows the form for assigning a branch head, bound to BranchHeadViewModel. onCreate takes either
 * a bare "branch_id" or a "data" branch, whose stored head is parsed with Gson to prefill the
 * fields; only the second case turns on the saving state. It then loads the staff list and syncs
 * the country picker with the view model's name and email fields, in whichever direction has data.
 * It also watches staffCountData through AssignBranchHeadErrorObserver. The picker's change
 * listener is attached only after that sync.
 */
package field.service.schedule.management.software.settings.ui

import com.google.gson.Gson
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.velrevo.model.BranchHead
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.ui.binding.AssignBranchHeadBinding
import app.settings.listeners.AssignBranchHeadAutoCompleteCursorRunnable
import app.settings.listeners.AssignBranchHeadEditTextCursorRunnable
import app.settings.listeners.AssignBranchHeadErrorObserver
import app.settings.listeners.BranchHeadCursorToEndRunnable
import app.settings.listeners.AssignBranchHeadTextCursorRunnable
import app.settings.listeners.CountryCodeChangeListener
import app.settings.listeners.SelectEndTextRunnable
import app.category.callbacks.BranchHeadViewModel

class AssignBranchHeadActivity : BaseActivity() {
    lateinit var binding: AssignBranchHeadBinding
    val viewModel: BranchHeadViewModel by viewModels()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assign_branch_head)
        binding.setAssignBranchHeadViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.setAssignBranchHeadActivity(this)
        setupToolbar(binding.toolbarElevationBinding.root, getString(R.string.title_branch_head))

        binding.setShowSaving(false)

        //initializing the viewModel
        when {
            // "branch_id" is checked first, so an intent carrying both extras prefills nothing.
            intent.hasExtra("branch_id") -> {
                viewModel.branchId = intent.getIntExtra("branch_id", -1)
            }
            intent.hasExtra("data") -> {
                val companyBranchesBean: CompanyBranchesBean? =
                    intent.getParcelableExtra("data")

                // A missing branch or head leaves branchHead null and the fields empty, though
                // saving is still shown.
                val branchHead: BranchHead? = companyBranchesBean?.branchHead?.let { Gson().fromJson(it, BranchHead::class.java) }

                binding.setShowSaving(true)

                //setting the branch head data
                if (branchHead != null) {
                    // Throws if the parsed head has no id.
                    viewModel.selectedIndex = branchHead.id!!
                    viewModel.phoneData.value = branchHead.name
                    viewModel.emailData.value = branchHead.email
                    viewModel.titleData.value = branchHead.zipcode
                    // the stored phone keeps the country code before "-"
                    viewModel.addressData.value = branchHead.phone?.substringAfter("-")
                    // For "+1-5551234", addressData gets "5551234" and name gets "+1". With no
                    // "-", both get the whole phone, since substringAfter and substringBefore
                    // return the input when the delimiter is absent.
                    viewModel.name = branchHead.phone?.substringBefore("-").orEmpty()
                    viewModel.nameData.value = branchHead.address
                    viewModel.phone = branchHead.profileImageUrl.orEmpty()
                    // Falls back to "US" when the head has no country code; this value is later
                    // passed to setCountryForNameCode.
                    viewModel.email = branchHead.phoneCountryCode ?: "US"
                }

                postLayoutActions()

            }
        }

        viewModel.loadAllStaffData()

        observeNetworkStatus(binding = binding.networkConnectionBinding)

        // When name is still empty (nothing prefilled, or a phone with nothing before "-"), the
        // view model takes the picker's current code with plus and its name code; otherwise the
        // picker is moved to the stored name code.
        if (viewModel.name.isEmpty()) {
            viewModel.name = binding.cppPhone.selectedCountryCodeWithPlus
            viewModel.email = binding.cppPhone.selectedCountryNameCode
        } else {
            binding.cppPhone.setCountryForNameCode(viewModel.email)
        }
        // Registered after the sync above, so the initial setCountryForNameCode call happens
        // before this listener exists.
        binding.cppPhone.setOnCountryChangeListener(CountryCodeChangeListener(this))
        viewModel.staffCountData.observe(this, AssignBranchHeadErrorObserver(this))
    }

    /**
     * Each runnable is queued on its own view and runs later on the UI thread.
     */
    fun postLayoutActions() {
        binding.emailField.post(AssignBranchHeadAutoCompleteCursorRunnable(this))
        binding.addressField.post(AssignBranchHeadTextCursorRunnable(this))
        binding.phoneField.post(AssignBranchHeadEditTextCursorRunnable(this))
        binding.cityField.post(SelectEndTextRunnable(this))
        binding.nameField.post(BranchHeadCursorToEndRunnable(this))
    }

}
