/*
 * Screen that lists the sub-services of one category, with edit and delete actions per row and a
 * one-time spotlight on the add button. Back handling closes that spotlight first. onCreateView
 * must run before onViewCreated, because binding is lateinit and used everywhere after.
 * onViewCreated copies the category from the arguments into the view model, wires the toolbar,
 * adapter and empty-state texts, and starts loading. It then attaches ListAdapterObserver and, for
 * some user types, BranchSelectObserver and UserListObserver. Deletes show the same
 * LoadingDialogManager progress dialog that the other observers dismiss.
 */
package app.subservice.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.extensions.Analytics
import app.common.BackHandler
import app.service.adapter.SubServiceAdapter
import app.subservice.viewmodel.BranchesViewModel
import app.ui.binding.BaseServiceBinding
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.PreferenceUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.services.models.SubServiceWithCurrency
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.shape.RoundedRectangle

class SubServiceFragment: BaseAppFragment(), BackHandler {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseServiceBinding
    val viewModel by viewModels<BranchesViewModel>()
    @JvmField val subServices = ArrayList<SubServiceWithCurrency>()
    /**
     * The spotlight instance and the showing flag are read by onBackPressed, so back can close the
     * tutorial instead of leaving.
     */
    var spotlight: Spotlight? = null
    var spotlightShowing: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sub_services, container, false)
        binding.apply {
            // Binds this fragment and the view model as layout variables; lifecycleOwner lets
            // LiveData expressions in the layout update.
            setServiceCategory(this@SubServiceFragment)
            lifecycleOwner = this@SubServiceFragment
            setServiceSubCategory(viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if there is no arguments bundle; missing keys fall back to the
        // service title and to -1, which loadSubServices then receives as is.
        viewModel.categoryName = requireArguments().getString("category_name", getString(R.string.title_service))
        viewModel.categoryId = requireArguments().getInt("category_id", -1)
        Analytics.show(binding.toolbar.menuButton)
        binding.toolbar.menuButton.setImageResource(R.drawable.icn_question)
        binding.toolbar.menuButton.setOnClickListener(
            FragmentActionClickListener(
                this
            )
        )

        binding.toolbar.titleText.text = viewModel.categoryName
        binding.toolbar.backButton.setOnClickListener(
            HomeButtonClickListener(
                this
            )
        )
        binding.setEnabled(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The row callback gets a position and an action code: 0 opens CreateSubServiceActivity
        // with the row's ids, 1 asks to confirm a delete, and any other code only logs the tap.
        binding.recyclerView.adapter = SubServiceAdapter(subServices) { pos, action ->
            Analytics.logEvent(
                analytics.core.Analytics.instance,
                listItemTapEvent.value
            )
            // The row is read from the adapter's own list at tap time, so pos must index that
            // list.
            val currency = (binding.recyclerView.adapter as SubServiceAdapter).list[pos]
            when (action) {
                0 -> {
                    val intent = Intent(requireActivity(), CreateSubServiceActivity::class.java)
                    intent.putExtra("is_from", 1)
                    intent.putExtra("service_id", currency.subService.id)
                    intent.putExtra("branch_id", currency.subService.branchId)
                    startActivity(intent)
                }

                1 -> {
                    AppUtils.showYesNoDialog(
                        requireActivity(),
                        getString(R.string.app_name),
                        getString(R.string.msg_delete_sub_service),
                        getString(R.string.btn_delete),
                        getString(R.string.btn_cancel),
                        {
                            // Confirm callback. The dialog goes into LoadingDialogManager so other
                            // observers, such as CategoriesObserver, can find and dismiss it.
                            LoadingDialogManager.progressDialog =
                                ProgressDialog(requireContext()).apply {
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                }
                            LoadingDialogManager.progressDialog?.setCancelable(false)
                            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == false) {
                                LoadingDialogManager.progressDialog?.show()
                            }
                            LoadingDialogManager.progressDialog?.window?.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // A null id is sent as 0; the result is observed with the activity's
                            // lifecycle rather than the view's.
                            viewModel.deleteSubService(currency.subService.id ?: 0).observe(requireActivity(), ResultObserver(this))
                        }
                    )
                }
            }
        }
        // Empty-state title, message and icon for a category with no sub-services.
        binding.titleText.text = getString(R.string.lbl_no_sub_service)
        binding.subtitleText.text = getString(R.string.msg_no_sub_service)
        binding.backIcon.setImageResource(R.drawable.icn_no_product_service)
        // Loading starts before the observers below attach; LiveData hands them its latest value
        // once they subscribe.
        viewModel.loadSubServices(viewModel.categoryId)
        // One-time spotlight on the add button
        if (!viewModel.preferences.getBoolean("create_sub_service",false)) {
            // doOnPreDraw waits until the button has been measured, so the measured sizes used for
            // the shape are set.
            binding.button.doOnPreDraw {
                val container = FrameLayout(requireContext())
                val overlay = layoutInflater.inflate(R.layout.spotlight_bottom_create_new_layout, container)
                val tvTitle = overlay.findViewById<TextView>(R.id.tvTitle)
                val tvMsg = overlay.findViewById<TextView>(R.id.tvMsg)
                val h = AppUtils.dpToPx(it.context, 4).toFloat()
                tvTitle.text = getString(R.string.title_spotlight_service)
                tvMsg.text = getString(R.string.msg_spotlight_service)
                val targetSpot = Target.Builder().apply {
                    setAnchor(binding.button)
                    // The shape is the button padded by dpToPx(20) in height and dpToPx(30) in
                    // width, with corner radius h; for example, a 144×360 px button, if those come
                    // to 60 and 90 px, gets a 204×450 px cutout.
                    setShape(RoundedRectangle(binding.button.measuredHeight.toFloat().plus(AppUtils.dpToPx(requireActivity(),20)),binding.button.measuredWidth.toFloat().plus(
                        AppUtils.dpToPx(requireActivity(), 30)),h))
                    setOverlay(overlay)
                }
                val targets = ArrayList<Target>()
                targets.add(targetSpot.build())
                spotlight = AppUtils.showSpotlightTargets(
                    requireActivity(),
                    targets
                )
                spotlight?.start()
                // The flag is saved as soon as the spotlight starts, so it is not shown again even
                // if the user leaves without tapping it.
                PreferenceUtils.save(
                    viewModel.preferences,
                    "create_sub_service",
                    true
                )
                spotlightShowing = true
                // Tapping the overlay closes the spotlight and clears the flag that onBackPressed
                // checks.
                overlay.setOnClickListener {
                    spotlightShowing = false
                    spotlight?.finish()
                }
            }
        }
        // Branch and user data only for company, branch head and staff admin users
        if (viewModel.user?.userType == "company" || viewModel.user?.userType == "branch_head" || viewModel.user?.userType == "staff_admin") {
            // Branch selection and the branch list are observed only for these three user types;
            // others get only the sub-service list.
            viewModel.getSelectedBranch().observe(viewLifecycleOwner, BranchSelectObserver(this))
            MyBaseApp.instance.lHelper.getAllBranchesLiveData().observe(viewLifecycleOwner, UserListObserver(this))
        }
        viewModel.getSubServices().observe(viewLifecycleOwner, ListAdapterObserver(this))
    }


    /**
     * While the spotlight shows, a back press only closes it and returns false; otherwise it
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        if (spotlightShowing) {
            spotlightShowing = false
            spotlight?.finish()
            return false
        }
        return true
    }

    companion object {
        /**
         * Event name logged on each row tap, built lazily on first use.
         */
        private val listItemTapEvent = lazy { "sub_service_list_item_tap" }

        private val addTapEvent = lazy { "sub_service_add_tap" }

    }
}
