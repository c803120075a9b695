/*
 * Runs one screen for creating a service, editing one or setting its amount, bound to
 * CreateSubServiceViewModel through data binding. onCreate reads the launch extras to pick the
 * mode: selectedBranchIndex is 1 for edit, 2 for set amount, and anything else for new. It then
 * pre-fills the fields from a Parcelable Service or has the view model load them by id. Speech
 * results are appended to the name or description LiveData. saveService sends the view model's
 * current values as a PUT and hands the result to ServiceUpdateObserver. As a BranchProvider it
 * exposes the selected branch and offers a branch picker outside edit mode.
 */
package field.service.schedule.management.software.services.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrevo.model.Service
import com.velrevo.model.ServiceDetailResponse
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.subservice.viewmodel.setData
import app.subservice.viewmodel.setCurrentBranch
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.base.BaseActivity
import app.branch.BranchProvider
import app.ui.binding.CreateSubServiceBinding
import app.ui.binding.ListWithHeaderBinding
import app.network.callback.ServiceDetailCallback
import app.network.result.ApiResult
import app.subservice.ui.BranchListObserver
import app.subservice.ui.CreateSubServiceAction
import app.subservice.ui.DialogDismissListener
import app.subservice.ui.DismissAndSelectAction
import app.subservice.ui.MessageObserver
import app.subservice.ui.ReloadDataAction
import app.subservice.ui.ServiceUpdateObserver
import app.subservice.viewmodel.CreateSubServiceViewModel
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.util2.AppUtils
import app.extensions.showKeyboard
import app.extensions.logEvent

class CreateSubServiceActivity : BaseActivity(), BranchProvider {

    /**
     * Scoped to this activity by viewModels(), so the field values survive configuration changes.
     */
    val viewModel: CreateSubServiceViewModel by viewModels()

    // Speech input goes to the name field when true, otherwise to the description field
    var isSpeechForName = true
    /**
     * Assigned in onCreate. getSnackbarAnchorView and the speech callback throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var binding: CreateSubServiceBinding


    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> {
        return viewModel.branchLiveData
    }

    /**
     * In edit mode (1) no picker is shown. In any other mode the chosen branch is written into
     * branchLiveData, the same LiveData that getSelectedBranch returns.
     */
    override fun observeSelectedBranch() {
        if (viewModel.selectedBranchIndex != 1) {
            showBranchSelectionSheet(viewModel.branches) { data ->
                viewModel.branchLiveData.value = data
            }
        }
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }

    /**
     * The token defaults to an empty string when the preference is missing. Null fields are sent
     * as empty strings, and the id comes from branchId, which onCreate sets to the bean's id or
     * -1.
     */
    fun saveService() {
        val userToken = viewModel.preferences.getString("user_authentication_token","")?:""

        val serviceId = viewModel.branchId
        val name = viewModel.nameLiveData.value ?: ""
        val price = viewModel.amountLiveData.value ?: ""
        val description = viewModel.descriptionLiveData.value ?: ""

        val isEnabled = viewModel.isEnabled

        // Each call creates its own LiveData and registers its own observer tied to this
        // activity's lifecycle, so repeated saves each get their own observer.
        val liveData = MutableLiveData<ApiResult<ServiceDetailResponse?>>()
        val result = ApiResult<ServiceDetailResponse?>()
        MyBaseApp.instance.serviceRepository.companiesApi.servicesIdPut(
            authorization = userToken,
            id = serviceId,
            name = name,
            productType = if (viewModel.typeLiveData.value == 1) "product" else "service",
            price = price,
            description = description,
            isAvailable = isEnabled
        ).enqueue(ServiceDetailCallback(result, liveData, result))
        liveData.observe(this, ServiceUpdateObserver(this))
    }

    /**
     * Called from onCreate right after the fields are pre-filled from a service bean.
     */
    fun hideKeyboard() {
        binding.nameInput.showKeyboard()
        binding.descriptionInput.showKeyboard()
        binding.amountInput.showKeyboard()
    }

    /**
     * An argument of 0 directs the result to the name. Any other value directs it to the
     * description. The tap is logged before the recognizer is launched.
     */
    fun startSpeechRecognition(i: Int) {
        analytics.core.Analytics.instance.logEvent(micTapEvent.value)
        isSpeechForName = i == 0

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        app.extensions.Analytics.addSpeechExtras(intent)
        try {
            launchForResult(intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // Only the first recognition result is used; nothing changes when there is
                    // none.
                    val result =
                        it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return@launchForResult
                    // If the field is null or blank, the result replaces it, so no leading space
                    // appears. Otherwise the result is joined with one space, for example "Oil"
                    // plus "change" gives "Oil change".
                    if (isSpeechForName) {
                        if (viewModel.nameLiveData.value.isNullOrBlank()) {
                            viewModel.nameLiveData.value = result
                        } else {
                            viewModel.nameLiveData.value =
                                String.format("%s %s", viewModel.nameLiveData.value ?: "", result)
                        }
                        binding.nameInput.showKeyboard()
                    } else {
                        if (viewModel.descriptionLiveData.value.isNullOrBlank()) {
                            viewModel.descriptionLiveData.value = result
                        } else {
                            viewModel.descriptionLiveData.value =
                                String.format("%s %s", viewModel.descriptionLiveData.value ?: "", result)
                        }
                        binding.descriptionInput.showKeyboard()
                    }
                }
            }
        } catch (e: ActivityNotFoundException) {
            // Reached when launching throws ActivityNotFoundException. A dialog is shown and the
            // field values stay as they were.
            AppUtils.showOkDialog2(this, message = getString(R.string.msg_speech_not_support))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_sub_service)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // A missing "is_from" extra gives 0, which is new-service mode.
        viewModel.selectedBranchIndex = intent.getIntExtra("is_from", 0)
        viewModel.selectedServiceId = intent.getIntExtra("category_id", -1)
        // "service_bean" takes priority over "service_id". In mode 0 the name and description are
        // cleared even when a bean is supplied.
        if (intent.hasExtra("service_bean")) {
            val serviceBean: Service? = intent.getParcelableExtra("service_bean")
            viewModel.nameLiveData.value =
                if (viewModel.selectedBranchIndex == 0) "" else serviceBean?.name
            viewModel.descriptionLiveData.value =
                if (viewModel.selectedBranchIndex == 0) "" else serviceBean?.description
            viewModel.branchId = serviceBean?.id ?: -1
            hideKeyboard()
        } else if (intent.hasExtra("service_id")) {
            val serviceId: Int = intent.getIntExtra("service_id", -1)
            // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
            lifecycleScope.launch { viewModel.setData(serviceId, ReloadDataAction(this@CreateSubServiceActivity)) }
        }
        viewModel.selectedCategoryId = intent.getIntExtra("branch_id", -1)
        // The loading state is set only in edit mode.
        binding.setIsLoading(viewModel.selectedBranchIndex == 1)
        setupToolbar(
            view = binding.toolbarInclude.root,
            title = getString(
                when (viewModel.selectedBranchIndex) {
                    // Mode 1 gets the edit title and mode 2 the set-amount title. Every other
                    // value falls back to the new-service title.
                    1 -> R.string.title_edit_service
                    2 -> R.string.title_set_amount
                    else -> R.string.title_new_service
                }
            ),
            editIconResource = if (viewModel.selectedBranchIndex == 1) R.drawable.icn_more else 0,
            editIconAction = {
                val masterServiceOptions = ArrayList<JobFormOptionModel>()
                masterServiceOptions.add(JobFormOptionModel(getString(R.string.lbl_delete), R.drawable.icn_delete_red, R.color.colorRed))
                masterServiceOptions.add(JobFormOptionModel(
                    getString(if (viewModel.isEnabled) {
                        // The label and icon offer the opposite of the current isEnabled, so an
                        // enabled service offers marking it unavailable.
                        R.string.menu_unavailable
                    } else {
                        R.string.menu_available
                    }),
                    if (viewModel.isEnabled) R.drawable.icn_mark_unavailable else R.drawable.icn_mark_available
                ))

                val viewBinding = DataBindingUtil.inflate<ListWithHeaderBinding>(
                    layoutInflater,
                    R.layout.bottomsheet_format,
                    null,
                    false
                )

                val dialog = BottomSheetDialog(this)
                dialog.setContentView(viewBinding.root)

                viewBinding.itemList.layoutManager = LinearLayoutManager(this)
                viewBinding.setViewModel(DialogDismissListener(dialog))

                viewBinding.itemList.adapter = JobFormOptionsAdapter(masterServiceOptions,
                    DismissAndSelectAction(dialog, CreateSubServiceAction(this))
                )

                viewBinding.emptyText.text = getString(R.string.actions)
                dialog.show()
            }
        )

        observeNetworkStatus(binding = binding.viewNetworkElevation)
        // Errors posted by the view model are shown through MessageObserver for as long as this
        // activity is alive.
        viewModel.errorMessageLiveData.observe(this, MessageObserver(this))

        // Only these three roles load the branch list. A null user matches none of them and skips
        // it.
        if (((viewModel.user?.role == "company") ||
                    (viewModel.user?.role == "branch_head") ||
                    (viewModel.user?.role == "staff_admin"))) {

            // setCurrentBranch runs only when a "branch_id" extra was supplied, since a missing
            // extra leaves -1.
            if (viewModel.selectedCategoryId != -1) {
                lifecycleScope.launch { viewModel.setCurrentBranch() }
            }

            MyBaseApp.instance.lHelper.getAllBranchesLiveData()
                .observe(this,
                    BranchListObserver(
                        this
                    )
                )
        }
    }

    companion object {
        private val micTapEvent = lazy { "create_service_mic_taps" }
        @JvmField val currencyChangeTapEvent = lazy { "create_service_currency_change_tap" }
        @JvmField val addButtonTapEvent = lazy { "create_service_add_button_tap" }
    }
}
