/*
 * Lets the user pick either a category or a sub-category and returns the choice to the calling
 * screen as a Parcelable under "data". The "is_from" extra sets the mode, stored in the view
 * model's loadedCount. Mode 0 fills the category list from the JSON in "category_list". Any other
 * value observes the schedule DAO's sub-services for the "category_id" extra. Row click handlers
 * end in returnSelectedItem, which reads loadedCount again to find the list and adapter onCreate
 * set up, so the mode must not change after onCreate.
 */
package field.service.schedule.management.software.contract.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.contract.adapter.CategorySelectionAdapter
import app.adapter2.SubCategoryAdapter
import app.contract.ui.CategoryItemClickFunction
import app.contract.ui.SubCategoryItemClickFunction
import app.contract.ui.SubCategoryListObserver
import app.category.view.CategoryComparator
import app.category.view.CategoryViewModel
import field.service.schedule.management.software.database.entities.CategoryBean
import app.ui.binding.CategorySelectionBinding

class CategorySelectionActivity : BaseActivity() {

    lateinit var binding: CategorySelectionBinding
    private val viewModel2: CategoryViewModel by viewModels()

    fun getViewModel(): CategoryViewModel = viewModel2

    // The category query last observed for a result of the services screen.
    var categoriesLiveData: LiveData<List<CategoryBean>>? = null

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_category_selection
        )

        // Track which mode we're in - mode 0 (default) for categories, any other value for sub-categories
        val mode = intent.getIntExtra("is_from", DEFAULT_MODE)
        // Keeping the mode in the view model is what lets returnSelectedItem choose the matching
        // adapter; any nonzero value, such as 1 or -1, means sub-category mode.
        getViewModel().loadedCount = mode

        when (getViewModel().loadedCount) {
            DEFAULT_MODE -> {
                // Mode 0: Category selection mode
                if (getViewModel().isBusinessUser() && getViewModel().loadUser()?.allCategorySelected == true) {
                    // The button is hidden only for a business user whose loaded user has
                    // allCategorySelected true; a null user shows it.
                    binding.fab.hide()
                } else {
                    binding.fab.show()
                }

                // Parse the JSON array from intent
                val categoryListJson = intent.getStringExtra("category_list")
                // A missing extra or a blank string leaves the view model's categories as they
                // were; only non-blank JSON replaces them.
                if (categoryListJson != null) {
                    val parsedCategories = if (categoryListJson.isBlank()) {
                        null
                    } else {
                        val type = TypeToken.getParameterized(
                            List::class.java,
                            CategoryBean::class.java
                        ).type
                        Gson().fromJson<List<CategoryBean>>(categoryListJson, type)
                    }
                    // The let also covers Gson returning null, as it does for the JSON literal
                    // null.
                    parsedCategories?.let { categories ->
                        getViewModel().categories.clear()
                        getViewModel().categories.addAll(categories)
                        // Sorting happens after addAll, so the list stays ordered whatever order
                        // the entries arrived in.
                        getViewModel().categories.sortWith(CategoryComparator<CategoryBean>())
                    }
                }
            }

            else -> {
                // Sub-category selection mode - hide FAB completely
                binding.fab.hide()

                // Without a category_id the index is -1, and the sub-service query below still
                // runs with it.
                getViewModel().selectedIndex = intent.getIntExtra(
                    "category_id", -1
                )
                getViewModel().totalCount = intent.getIntExtra(
                    "branch_id", 0
                )
            }
        }

        binding.setActivity(this)
        binding.lifecycleOwner = this

        // Mode 0 = category selection, otherwise sub-category selection
        val titleRes = if (getViewModel().loadedCount == DEFAULT_MODE) {
            R.string.title_select_category
        } else {
            R.string.hint_select_sub_category
        }
        setupToolbar(
            binding.toolbarBinding.root,
            getString(titleRes)
        )

        observeNetworkStatus(binding = binding.networkConnection)

        // The empty-state flag starts off; in category mode showEmptyState resets it right away,
        // while in sub-category mode only the observer can change it.
        binding.setEnabled(false)

        if (getViewModel().loadedCount == DEFAULT_MODE) {
            // Load categories (mode 0)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = CategorySelectionAdapter(CategoryItemClickFunction(this))
            val categories = getViewModel().cloneCategories()
            (binding.recyclerView.adapter as CategorySelectionAdapter).submitList(
                categories
            )
            // The flag turns on only for a count of 0; a count of 3 leaves it off.
            showEmptyState(
                categories.size, getString(R.string.lbl_no_category),
                getString(R.string.msg_no_category)
            )

        } else {
            // Load sub-categories
            binding.secondRecyclerView.visibility = View.VISIBLE
            binding.secondRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.secondRecyclerView.adapter = SubCategoryAdapter(
                SubCategoryItemClickFunction(this)
            )
            val viewModel = getViewModel()
            // If scheduleDao is null no query is observed and the second list gets no items; the
            // observer is bound to this activity's lifecycle.
            val subCategories = MyBaseApp.instance.lHelper.scheduleDao
                ?.observeSubServices(viewModel.selectedIndex)
            subCategories?.observe(this, SubCategoryListObserver(this))
        }
    }

    fun showEmptyState(size: Int, emptyMessage: String, errorMessage: String) {
        binding.setEnabled(size == 0)
        binding.selectableItem.titleText.text = emptyMessage
        binding.selectableItem.subtitleText.text = errorMessage
        binding.selectableItem.iconView.setImageResource(
            R.drawable.icn_no_active_jobs
        )

    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun returnSelectedItem(activity: CategorySelectionActivity, position: Int) {
            val resultIntent = Intent()
            val selectedItem: Parcelable = when (activity.getViewModel().loadedCount) {
                // This cast holds only because onCreate gave recyclerView this adapter in mode 0
                // and secondRecyclerView a SubCategoryAdapter otherwise.
                DEFAULT_MODE -> (activity.binding.recyclerView.adapter as CategorySelectionAdapter)
                    .currentList[position]

                else -> (activity.binding.secondRecyclerView.adapter as SubCategoryAdapter)
                    .currentList[position].subService
            }
            resultIntent.putExtra("data", selectedItem)
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
