/*
 * Shows a list of account setup steps and keeps setup progress current from several observed
 * sources. onCreateView inflates the binding, and onViewCreated needs it: it binds the toolbar and
 * detail models, logs a screen event, rebuilds the view model's step list and attaches the adapter
 * with a click handler. It then registers observers against the view lifecycle. onResume and
 * activityResultCallback4 both recompute the setup detail, so SetupDetailObserver receives a fresh
 * value. Staff count is observed only for users who are not individual.
 */
package app.dashboard.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.payment.click.SetupAccountAdapter
import app.model2.SetupBean
import dashboard.viewmodel.SetupViewModel
import app.ui.binding.CollapsingListBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.extensions.Analytics

class AccountSetupFragment : BaseAppFragment() {
    companion object {
        /**
         * These are event keys for Analytics.logEvent; this fragment logs only
         * walkThroughScreenKey.
         */
        val walkThroughScreenKey by lazy { "walk_through_screen" }
        val walkThroughMenuKey by lazy { "walk_through_menu_tap" }
        val walkThroughHelpKey by lazy { "walk_through_help_tap" }
    }
    lateinit var binding: CollapsingListBinding
    /**
     * Assigned only in the non-individual branch of onViewCreated, so reading it for an individual
     * user throws UninitializedPropertyAccessException.
     */
    lateinit var responseStaffCountObserver: Observer<Int>
    var alertCompletion = false
    val viewModel: SetupViewModel by viewModels()
    /**
     * Runs when a launched activity returns; recomputing the detail pushes a new value to
     * SetupDetailObserver.
     */
    val activityResultCallback4: (ActivityResult) -> Unit = {
        viewModel.setupDetailData.value = viewModel.getSetupDetail()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_setup,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setToolbarModel(this)
        binding.setLifecycleOwner(this)
        binding.setDetailModel(viewModel)
        Analytics.logEvent(analytics.core.Analytics.instance, walkThroughScreenKey)
        // The view model's list outlives the view, so it is emptied before the steps are added.
        viewModel.jobList.apply {
            clear()
            // List order is display order; the first SetupBean argument runs 0, 2, 5, then 6 if
            // present, then 7.
            add(
                SetupBean(
                    0,
                    getString(R.string.title_customer_setup),
                    getString(R.string.msg_customer_setup),
                )
            )
            add(
                SetupBean(
                    2,
                    getString(R.string.title_job_setup),
                    getString(R.string.msg_job_setup),
                )
            )
            add(
                SetupBean(
                    5,
                    getString(R.string.btn_generate_invoice),
                    getString(R.string.msg_invoice_setup),
                )
            )
            // This match is case-sensitive, unlike the check further down, and a null user skips
            // this step.
            if (viewModel.user?.userType == "individual") {
                viewModel.jobList.add(
                    SetupBean(
                        6,
                        getString(R.string.title_go_job_setup),
                        getString(R.string.title_go_job_setup),
                    )
                )
            }
            add(
                SetupBean(
                    7,
                    getString(R.string.title_payment_setup),
                    getString(R.string.msg_payment_setting_setup),
                )
            )
        }
        binding.list.run {
            layoutManager = LinearLayoutManager(this@AccountSetupFragment.context)
            adapter =
                SetupAccountAdapter(viewModel.jobList, viewModel.jobIds, WalkthroughItemClickHandler(this@AccountSetupFragment))
        }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not duplicated when onViewCreated runs again.
        MyBaseApp.instance.lHelper.scheduleDao.observeJobCount()
            .observe(viewLifecycleOwner, ProgressObserver(this))
        // With safe calls, a null LiveData just leaves that observer unattached.
        viewModel.getCount()?.observe(viewLifecycleOwner, SetupFlagObserverAlt(this))
        viewModel.status?.observe(viewLifecycleOwner, SetupStatusObserver(this))
        viewModel.companyBranch?.observe(viewLifecycleOwner, BranchStaffCountObserver(this))
        viewModel.statusCount?.observe(viewLifecycleOwner, SetupFlagObserver(this))
        viewModel.setupDetailData.observe(viewLifecycleOwner, SetupDetailObserver(this))
        // The `!= true` treats a null user or null userType as not individual, so staff count is
        // observed in those cases too.
        if (viewModel.user?.userType?.equals(
                "individual",
                ignoreCase = true
            ) != true
        ) {
            responseStaffCountObserver = LiveCountObserver(this)
            MyBaseApp.instance.lHelper.scheduleDao.observeStaffCount()
                .observe(viewLifecycleOwner, responseStaffCountObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each return to the foreground, so changes made on other screens show up.
        viewModel.setupDetailData.value = viewModel.getSetupDetail()
    }

}
