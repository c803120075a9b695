/*
 * Shows the service categories offered during profile setup and lets the user pick from them,
 * backed by ProfileSetupServicesViewModel. onCreate picks the toolbar style from the stored
 * "setup_step" value and seeds selectedCategoryIds from the saved comma-separated ids. It then
 * hands that list and the categories list to ServiceSelectionAdapter, so the adapter and the
 * callback classes built with this activity work on the same two list objects. Category data
 * arrives through categoriesLiveData and ServiceCategoryObserver, and search text through
 * SearchTextWatcher. Back press either closes an open Spotlight or steps "setup_step" back by one
 * before leaving.
 */
package field.service.schedule.management.software.signup.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.service.adapter.ServiceSelectionAdapter
import app.signup.callbacks.LoadUnselectedServicesAction
import app.signup.callbacks.SearchTextWatcher
import app.signup.callbacks.ServiceCategoryObserver
import app.signup.callbacks.ServiceItemClickHandler
import app.signup.callbacks.SpotlightTutorialHandler
import app.category.callbacks.ProfileSetupServicesViewModel
import app.ui.binding.ServiceSelectionBinding
import app.util2.AppUtils
import app.util2.PreferenceUtils
import app.util2.AppUrls
import com.velrevo.model.Category
import field.service.schedule.management.software.R
import com.takusemba.spotlight.Spotlight

/**
 * Activity to display the list of service categories.
 */
class ServiceSelectionActivity : BaseActivity() {

    lateinit var binding: ServiceSelectionBinding
    /**
     * Read together with dialogShowing in onBackPressed: while the flag is true, back finishes
     * this Spotlight instead of leaving the screen.
     */
    var progressDialog: Spotlight? = null
    /**
     * Ids of checked categories, seeded in onCreate from the saved selection; the same list object
     * is passed to the adapter, so both share it.
     */
    @JvmField val selectedCategoryIds = ArrayList<Int>()
    @JvmField val categories = ArrayList<Category>()
    var dialogShowing: Boolean = false
    val viewModel: ProfileSetupServicesViewModel by viewModels()

    companion object {
        // Analytics event names, built on first read; onCreate logs screenEventKey.
        val screenEventKey: Lazy<String> = lazy { "service_category_screen_event" }

        val itemTapEventKey: Lazy<String> = lazy { "service_category_item_tap" }

        val nextTapEventKey: Lazy<String> = lazy { "service_category_next_tap" }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_service_selection
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.setActivity(this)


        // A stored "setup_step" from 1 to 6 means the user is inside the setup flow, so the
        // toolbar shows step progress. Any other value, including a missing key (read as 3), which
        // still counts as in range, takes the help-icon branch with the header raised (isEmpty).
        if (viewModel.preferences.getInt(
                "setup_step",
                3
            ) in 1..6
        ) {
            // Steps 1 and 2 are raised to 3, and a missing key also stores 3, so entering this
            // screen records at least step 3; stored values 4 to 6 are kept.
            if (viewModel.preferences.getInt(
                    "setup_step",
                    3
                ) <= 3
            ) {
                PreferenceUtils.save(
                    viewModel.preferences,
                    "setup_step", 3
                )
            }
            binding.setIsEmpty(false)
            setupToolbar(
                binding.headerInclude.root,
                getString(R.string.title_service_categories)
            )
        } else {
            binding.setIsEmpty(true)
            setupToolbar(
                binding.headerInclude.root,
                getString(R.string.title_service_categories),
                // interrogative drawable
                editIconResource = R.drawable.icn_question,
                editIconAction = {
                    AppUtils.openUrl(
                        this@ServiceSelectionActivity,
                        AppUrls.supportUrl
                    )
                }
            )
        }

        app.extensions.Analytics.logEvent(screenEventKey.value)
        binding.setIsLoading(intent.getBooleanExtra("data", false))
        // Saved ids are one comma-separated string, so "4,7" adds 4 and 7; each piece goes through
        // Integer.parseInt, so pieces must be plain integers with no spaces.
        if (!viewModel.profileSetup.value?.selectServiceIds.isNullOrEmpty()) selectedCategoryIds.addAll(
            viewModel.profileSetup.value?.selectServiceIds?.split(",")
                ?.map { Integer.parseInt(it) }!!)
        binding.serviceList.layoutManager =
            LinearLayoutManager(this@ServiceSelectionActivity)
        // The first argument comes from the "service_category" preference, false when unset;
        // categories starts empty and is shared with the adapter.
        binding.serviceList.adapter =
            ServiceSelectionAdapter(
                viewModel.preferences.getBoolean(
                    "service_category",
                    false
                ), categories,
                selectedCategoryIds,
                callback = ServiceItemClickHandler(this@ServiceSelectionActivity),
                targetViewCallback = SpotlightTutorialHandler(this@ServiceSelectionActivity)
            )

        val loadAction = LoadUnselectedServicesAction(this)
        // post defers the load until the view is attached and onCreate has returned, so it runs on
        // the main thread after the adapter above is set.
        binding.nextButton.post { loadAction() }

        binding.searchField.addTextChangedListener(
            SearchTextWatcher(this)
        )
        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.categoriesLiveData.observe(
            this,
            ServiceCategoryObserver(this)
        )
    }

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onBackPressed() {
        if (dialogShowing) {
            dialogShowing = false
            progressDialog?.finish()
        } else {
            // Going back undoes one setup step: with 3 stored, 2 is saved. A missing key reads as
            // 3 for this check but as 1 for the new value, so 0 is saved.
            if (viewModel.preferences.getInt(
                    "setup_step",
                    3
                ) in 1..3
            ) {
                PreferenceUtils.save(
                    viewModel.preferences,
                    "setup_step",
                    viewModel.preferences.getInt(
                        "setup_step",
                        1
                    )
                            - 1
                )
            }
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The bar is set to 60 each time the screen returns to the foreground.
        binding.progressBar.progress = 60
    }
}
