package app.ui.binding

import com.velrevo.model.SuccessModel
import app.ui2.ProgressDialog
import app.network.connectivity.ConnectionModel
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import analytics.core.Analytics as CoreAnalytics
import app.extensions.Analytics
import app.list.click.ItemClickListener
import app.network.callback.SaveCategoriesCallback
import app.network.result.ApiResult
import app.service.adapter.ServiceCategoryAdapter
import app.subservice.ui.ActivityResultHandler
import app.subservice.ui.ServiceCategoriesFragment
import app.subservice.ui.SuccessModelObserver
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity

/**
 * Data binding for the service categories screen. Views come from the array built by mapBindings.
 * The search field, clear button, no-data include, list and toolbar go to the superclass. The
 * remaining views are taken from indexes 0 and 2 to 6 in init.
 */
class FragmentServiceCategoriesBinding private constructor(@Nullable component: DataBindingComponent?, @NonNull root: View, @NonNull os: Array<Any>) : SearchListBinding(component, root, 2, os[9] as AppCompatEditText, os[1] as AppCompatImageView, os[8] as LayoutListNoDataBinding, os[10] as RecyclerView, os[7] as ToolbarBinding), ItemClickListener.Callback2 {
    val clearSelectionListener: View.OnClickListener
    val saveSelectionListener: View.OnClickListener
    val backClickListener: View.OnClickListener
    val addServiceClickListener: View.OnClickListener
    // views
    @NonNull
    val rootLayout: LinearLayout
    @NonNull
    val flContent: FrameLayout
    @NonNull
    val fabAdd: FloatingActionButton
    @NonNull
    val llEmptyState: LinearLayout
    @NonNull
    val btnPrimary: AppCompatButton
    @NonNull
    val btnSecondary: AppCompatButton
    // pending-binding dirty flags; declared before init so invalidateAll() there is not overwritten
    var mDirtyFlags: Long = -1

    /**
     * Each bound view's tag is cleared and the root is tagged with this binding, so the views are
     * not bound again later. The four click listeners are created before invalidateAll(), because
     * the first executeBindings() attaches them.
     */
    init {
        clearSearchButton.setTag(null)
        setContainedBinding(noDataLayout)
        rootLayout = os[0] as LinearLayout
        rootLayout.setTag(null)
        flContent = os[2] as FrameLayout
        flContent.setTag(null)
        fabAdd = os[3] as FloatingActionButton
        fabAdd.setTag(null)
        llEmptyState = os[4] as LinearLayout
        llEmptyState.setTag(null)
        btnPrimary = os[5] as AppCompatButton
        btnPrimary.setTag(null)
        btnSecondary = os[6] as AppCompatButton
        btnSecondary.setTag(null)
        setContainedBinding(toolbar)
        root.setTag(R.id.dataBinding, this)
        // The id passed to each listener is what onItemClick receives as position. Clear search is
        // 1, open selection is 2, select all is 3 and delete is 4.
        clearSelectionListener = ItemClickListener(this, 3)
        saveSelectionListener = ItemClickListener(this, 4)
        backClickListener = ItemClickListener(this, 1)
        addServiceClickListener = ItemClickListener(this, 2)
        invalidateAll()
    }

    // 1: clear search, 2: open service selection, 3: select all categories, 4: delete selected categories
    override fun onItemClick(position: Int, view: View) {
        // Every branch does nothing while no fragment is bound through setViewModel.
        when (position) {
            3 -> {
                val fragment1: ServiceCategoriesFragment? = listViewModel
                if (fragment1 != null) {
                    // The selection is rebuilt from the adapter's current list, not added to, so
                    // the same id is never stored twice. An item with no category id is stored as
                    // 0.
                    fragment1.viewModel.selectedCategoryIds.clear()
                    val adapter = fragment1.binding.itemList.adapter
                    for (categoryBean in (adapter as ServiceCategoryAdapter).getCurrentList()) {
                        val selectedCategoryIds = fragment1.viewModel.selectedCategoryIds
                        selectedCategoryIds.add(if (categoryBean.categoryId != null) categoryBean.categoryId!!.toInt() else 0)
                    }
                    val adapter2: RecyclerView.Adapter<*>? = fragment1.binding.itemList.adapter
                    // A full refresh is used because every row's checked state may change at once.
                    adapter2?.notifyDataSetChanged()
                }
            }
            2 -> {
                val data = listViewModel
                if (data != null) {
                    Analytics.logEvent(CoreAnalytics.instance, ServiceCategoriesFragment.addTapEvent)
                    val intent = Intent(data.context, ServiceSelectionActivity::class.java)
                    // The fragment's hasChanges flag goes to the selection screen under the "data"
                    // extra. The result comes back through ActivityResultHandler.
                    intent.putExtra("data", data.hasChanges)
                    data.launchForResult(intent, ActivityResultHandler(data))
                }
            }
            1 -> {
                val fragment = listViewModel
                if (fragment != null) {
                    fragment.requireActivity().let { AppUtils.hideKeyboard(it) }
                    fragment.binding.searchField.setText("")
                }
            }
            4 -> {
                val fragment2 = listViewModel
                if (fragment2 != null) {
                    val connection: ConnectionModel? = MyBaseApp.instance.connectionLiveData.getValue()
                    // With no cached connection value, or no connection, only the no-internet
                    // dialog is shown and no request is sent.
                    if (connection != null && connection.isConnected) {
                        // The progress dialog is stored globally in LoadingDialogManager so the
                        // result observer can reach it. It cannot be dismissed by touch or back,
                        // and it is stretched to full width and height after show().
                        LoadingDialogManager.progressDialog = ProgressDialog(fragment2.requireContext())
                        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        val dialog2 = LoadingDialogManager.progressDialog
                        if (dialog2 != null && !dialog2.isShowing()) {
                            dialog2.show()
                        }
                        LoadingDialogManager.progressDialog?.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        val viewModel = fragment2.viewModel
                        val repo = MyBaseApp.instance.serviceRepository
                        // A missing token is sent as an empty string rather than stopping the
                        // request.
                        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
                        val selectedCategories = viewModel.selectedCategoryIds
                        val mediatorLiveData = MutableLiveData<ApiResult<SuccessModel?>>()
                        ApiResult<SuccessModel?>().let { apiResult ->
                            repo.companiesApi.categoriesCategoryDestroyDelete(token, selectedCategories.joinToString(",")).let {
                                it.enqueue(SaveCategoriesCallback(apiResult, mediatorLiveData, apiResult, selectedCategories))
                                // The observer is tied to the fragment's view lifecycle, so a
                                // result that arrives after the view is destroyed is not
                                // delivered.
                                mediatorLiveData.observe(fragment2.viewLifecycleOwner, SuccessModelObserver(fragment2))
                            }
                        }
                    } else {
                        AppUtils.showOkDialog2(fragment2.requireContext(), message = fragment2.getString(R.string.default_internet_message))
                    }
                }
            }
        }
    }

    /**
     * The dirty flags are copied and reset under the lock, so changes made during binding are kept
     * for the next pass. Bit 0x40 is the full invalidation, 0x4 is isEmpty and 0x20 is isLoading.
     */
    override fun executeBindings() {
        var mDirtyFlags: Long = 0
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val isEmpty: Boolean? = this.isEmpty
        val isLoading: Boolean? = this.isLoading
        val dirtyFlags2: Long = mDirtyFlags
        var visibility: Int = 0

        if (mDirtyFlags and 0x44 != 0.toLong()) {
            val isEmptyValue = ViewDataBinding.safeUnbox(isEmpty)
            if (mDirtyFlags and 0x44 != 0.toLong()) {
                // The extra bits 256 and 128 record which isEmpty branch was taken. They are set
                // only on the local copy.
                mDirtyFlags = if (isEmptyValue) mDirtyFlags or 256 else mDirtyFlags or 128
            }
            // The empty-state layout is hidden when isEmpty is false or null. It stays visible (0)
            // only when isEmpty is true.
            if (!isEmptyValue) visibility = View.GONE
        }
        // listeners are only set after invalidateAll()
        if (mDirtyFlags and 0x40 != 0.toLong()) {
            clearSearchButton.setOnClickListener(this.backClickListener)
            fabAdd.setOnClickListener(addServiceClickListener)
            btnPrimary.setOnClickListener(clearSelectionListener)
            btnSecondary.setOnClickListener(saveSelectionListener)
        }
        // This check uses the snapshot taken before bits 256 and 128 were added. A change to
        // isLoading only, or a full invalidation, pushes the value into the no-data include.
        if (dirtyFlags2 and 0x60 != 0.toLong()) {
            noDataLayout.setSelected(isLoading)
        }
        if (mDirtyFlags and 0x44 != 0.toLong()) {
            llEmptyState.setVisibility(visibility)
        }
        // The included bindings are executed every pass, whatever this binding's flags say.
        executeBindingsOn(toolbar)
        executeBindingsOn(noDataLayout)
    }

    /**
     * Field 0 is the toolbar include and field 1 is the no-data include. Only property id 0 of
     * each marks this binding dirty.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i == 0) return onChangeToolbar(obj as ToolbarBinding?, i2)
        return if (i != 1) false else onChangeIncludeNoData(obj as LayoutListNoDataBinding?, i2)
    }

    private fun onChangeToolbar(toolbarBinding: ToolbarBinding?, i: Int): Boolean {
        if (i != 0) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
    }

    private fun onChangeIncludeNoData(noDataBinding: LayoutListNoDataBinding?, i: Int): Boolean {
        if (i != 0) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
    }

    /**
     * Loading state is ignored by this layout. It sets no flag and requests no rebind.
     */
    override fun setLoading(isLoading: Boolean?) {}

    override fun setEmpty(isEmpty: Boolean?) {
        this.isEmpty = isEmpty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        // The numbers passed to notifyPropertyChanged are data-binding property ids, not dirty
        // bits.
        notifyPropertyChanged(138)
        requestRebind()
    }

    override fun setSearching(isLoading: Boolean?) {
        this.isLoading = isLoading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(160)
        requestRebind()
    }

    override fun setViewModel(serviceCategoriesFragment: ServiceCategoriesFragment?) {
        listViewModel = serviceCategoriesFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(272)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) return true
        return if (noDataLayout.hasPendingBindings()) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces every pending flag with the full-invalidation bit, so the next pass
            // rebinds everything and sets the listeners.
            mDirtyFlags = 0x40
        }
        toolbar.invalidateAll()
        noDataLayout.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(@Nullable lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        noDataLayout.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        private val VIEWS_WITH_IDS: SparseIntArray

        init {
            // The layout has 11 bound views. Index 0 holds the toolbar include at slot 7, and
            // index 2 holds the no-data include at slot 8. The search field and list are found by
            // id at slots 9 and 10.
            INCLUDES = ViewDataBinding.IncludedLayouts(11)
            INCLUDES.setIncludes(0, arrayOf("app_toolbar_home"), intArrayOf(7), intArrayOf(R.layout.app_toolbar_home))
            INCLUDES.setIncludes(2, arrayOf("layout_list_no_data"), intArrayOf(8), intArrayOf(R.layout.layout_list_no_data))
            VIEWS_WITH_IDS = SparseIntArray()
            VIEWS_WITH_IDS.put(R.id.etSearch, 9)
            VIEWS_WITH_IDS.put(R.id.rvServiceCategories, 10)
        }
    }

    constructor(@Nullable component: DataBindingComponent?, @NonNull root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 11, INCLUDES, VIEWS_WITH_IDS))
}
