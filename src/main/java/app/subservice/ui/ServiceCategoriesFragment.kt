/*
 * Shows the searchable list of service categories. onViewCreated wires the toolbar, the list
 * adapter, the search watcher and the observers. The adapter and the row click handler share the
 * view model's selectedCategoryIds, and the binding's empty flag marks selection mode. Categories
 * are fetched only if the app's connection LiveData reports connected at that moment. A back press
 * leaves selection mode before the host is allowed to handle it.
 */
package app.subservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.common.BackHandler
import app.extensions.Analytics
import app.service.adapter.ServiceCategoryAdapter
import app.subservice.viewmodel.CategorySearchViewModel
import app.ui.binding.SearchListBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class ServiceCategoriesFragment : BaseAppFragment(), BackHandler {
    companion object {
        /**
         * Analytics event names, created lazily on first use.
         */
        @Deprecated("")
        internal val addTapEvent by lazy { "service_category_add_tap" }

        @Deprecated("")
        internal val listItemTapEvent by lazy { "service_category_list_item_tap" }
    }

    lateinit var binding: SearchListBinding
    /**
     * Holds the user's category-change state; ActivityResultHandler sets it, and together with
     * isBusinessUser it drives the loading flag.
     */
    @JvmField var hasChanges = false
    val viewModel: CategorySearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<SearchListBinding>(inflater,
        R.layout.fragment_service_categories, container, false).apply {
        // The binding is stored before root is returned, so onViewCreated and the handlers can
        // read it; setViewModel receives the fragment itself.
        binding = this
        lifecycleOwner = this@ServiceCategoriesFragment
        setViewModel(this@ServiceCategoriesFragment)
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.show(binding.toolbar.backButton)
        binding.toolbar.backButton.setImageResource(R.drawable.icn_question)
        binding.toolbar.backButton.setOnClickListener(FragmentClickListener(this))
        binding.toolbar.titleText.text = getString(R.string.title_service_categories)
        binding.toolbar.menuButton.setOnClickListener(HomeDrawerClickListener(this))
        binding.setSearching(false)
        // At start the stored user's hasCategoryChanges is used instead of hasChanges; a null user
        // gives null == false, which is false, so loading stays off. For example, a business user
        // whose flag is false starts with loading on.
        binding.setLoading(viewModel.isBusinessUser() && viewModel.loadUser()?.hasCategoryChanges == false)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter =
            ServiceCategoryAdapter(viewModel.selectedCategoryIds, CategoryItemClickHandler(this))
        binding.noDataLayout.titleText.text = getString(R.string.lbl_no_category)
        binding.noDataLayout.subtitleText.text = getString(R.string.msg_no_category)
        binding.noDataLayout.iconView.setImageResource(R.drawable.icn_no_active_jobs)
        binding.searchField.addTextChangedListener(SearchTextWatcher(this))
        viewModel.categoriesLiveData.observe(viewLifecycleOwner,
            CategoriesObserver(this))
        // The connection state is read once here, and nothing else in this method observes it, so
        // a later reconnect does not start this fetch.
        val viewModelHelper = MyBaseApp.instance.connectionLiveData.value
        if (viewModelHelper?.isConnected == true) {
            viewModel.fetchCategories("selected")
                .observe(viewLifecycleOwner, CategoryResponseObserver(this))
        }
    }

    // Leaves selection mode if active; returns false in that case
    override fun onBackPressed(): Boolean {
        // Only an explicit true counts as selection mode.
        if (binding.isEmpty == true) {
            viewModel.selectedCategoryIds.clear()
            binding.itemList.adapter?.notifyDataSetChanged()
            binding.setEmpty(false)
            binding.setLoading(viewModel.isBusinessUser() && !hasChanges)
            return false
        }
        return true
    }
}
