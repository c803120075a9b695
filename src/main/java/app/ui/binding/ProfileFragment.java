/*
 * Binds a service-selection screen layout to three variables (an activity, a count and a
 * show-empty flag) and routes its button clicks back into that activity. Setters store a value,
 * set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits under the object lock, updates only the views whose bits are set, and then runs the two
 * included bindings. Clicks arrive through three ItemClickListener instances that call onItemClick
 * with a numeric source id. Each branch reads the current activity at click time, so no click does
 * anything until setActivity has supplied a non-null activity.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.list.click.ItemClickListener;
import app.staff.listeners.BottomSheetLayoutListener;
import app.staff.listeners.ServiceSheetListener;
import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CategoryBean;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;
import field.service.schedule.management.software.staff.ui.SelectServiceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ProfileFragment extends SelectServiceBinding implements ItemClickListener.Callback2{

    /**
     * Slot 0 (the root) includes the toolbar layout as binding index 5, and slot 2 (the content
     * frame) includes the empty-list layout as index 6; 9 is the total number of binding slots,
     * the same count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id rather than by binding tag, mapped to slots 7 and 8 of the
     * bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[] {"app_toolbar_elevation"}, new int[] {5}, new int[] {R.layout.app_toolbar_elevation});
        INCLUDES.setIncludes(2, new String[] {"layout_list_no_data"}, new int[] {6}, new int[] {R.layout.layout_list_no_data});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.etSearch, 7);
        VIEW_ID_MAP.put(R.id.rvSelectedService, 8);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.FrameLayout contentFrame;
    public final com.google.android.material.button.MaterialButton btnSave;

    /**
     * Bits: 0x1 toolbar include changed, 0x2 empty-list include changed, 0x4 count, 0x8 activity,
     * 0x10 showEmpty, 0x20 full invalidation. Every bit is set until the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    public long mDirtyFlags = -1L;

    public ProfileFragment(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a 9-element array indexed by slot,
        // which the private constructor casts into typed views and included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private ProfileFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatEditText) bindings[7]
                , (FloatingActionButton) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (LayoutListNoDataBinding) bindings[6]
                , (RecyclerView) bindings[8]
                , (ToolbarElevationBinding) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.addButton.setTag(null);
        this.clearButton.setTag(null);
        // Registers each included binding as a child of this one so its changes are reported back
        // through onFieldChange.
        if (this.noData != null) {
            setContainedBinding(this.noData);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.btnSave = (MaterialButton) bindings[3];
        this.btnSave.setTag(null);
        if (this.progress != null) {
            setContainedBinding(this.progress);
        }
        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll schedules the first executeBindings,
        // which attaches them under the 0x20 bit; the numbers 1 to 3 are the source ids
        // onItemClick switches on.
        onEditClickListener = new ItemClickListener(this, 1);
        onAddClickListener = new ItemClickListener(this, 3);
        onSaveClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    public final View.OnClickListener onEditClickListener;
    public final View.OnClickListener onAddClickListener;
    public final View.OnClickListener onSaveClickListener;

    // 1: clear the search, 2: return the selection, 3: open the service selection screen
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // localize variables for thread safety
            case 1:
                SelectServiceActivity activity = this.activity;
                final boolean activity_androidViewViewOnClickAndroidDatabindingCollectionsDynamicListClass = (activity != null) ? true : false;
                // reader variable is not null
                if (activity_androidViewViewOnClickAndroidDatabindingCollectionsDynamicListClass) {
                    SelectServiceActivity selectServiceJava = activity;
                    AppUtils.INSTANCE.hideKeyboard(selectServiceJava);
                    selectServiceJava.binding.searchInput.setText("");
                }
                break;
            case 2:
                activity = this.activity;
                // activity != null
                final boolean activity_androidViewViewOnClickAndroidDatabindingCollectionsDynamicListClass1 = (activity != null) ? true : false;
                // reader variable is not null
                if (activity_androidViewViewOnClickAndroidDatabindingCollectionsDynamicListClass1) {
                    SelectServiceActivity selectServiceJava = activity;
                    // A null count is treated like any value other than 1 and goes straight to the
                    // result branch; only a count of exactly 1 can open the bottom sheet.
                    if (selectServiceJava.binding.count!=null && selectServiceJava.binding.count==1) {
                        // With a count of 1 but no selected id there is nothing to match, so the
                        // click does nothing at all.
                        if (selectServiceJava.getViewModel().getCategoryIds().isEmpty()) return;

                        List<CategoryBean> categoryList = selectServiceJava.getViewModel().categories;
                        CategoryBean categoryBean = null;

                        // first category matching the first selected id
                        if (categoryList != null) {
                            for (CategoryBean categoryBean1 : categoryList) {
                                // Only the first selected id is looked up, so for ids [7, 9] only
                                // category 7 decides the outcome; Objects.equals keeps the
                                // comparison null-safe.
                                if (Objects.equals(categoryBean1.getCategoryId(), selectServiceJava.getViewModel().getCategoryIds().get(0))) {
                                    categoryBean = categoryBean1;
                                    break;
                                }
                            }
                        }
                        // The check is case-sensitive (ignoreCase false) and null-safe, so a
                        // missing category or a name like "others" falls through to the result
                        // branch. Example: count 1, first id 7, and category 7 named "Others"
                        // opens the sheet instead of finishing.
                        if (StringsKt.equals(categoryBean == null ? null : categoryBean.name, "Others", false)) {
                            // ask for the other primary industry in a bottom sheet
                            final FormFieldBinding bottomSheetUserUpdateBinding = (FormFieldBinding) DataBindingUtil.inflate(selectServiceJava.getLayoutInflater(), R.layout.bottomsheet_add_payment_method, null, false);
                            bottomSheetUserUpdateBinding.setViewModel(new ServiceSheetListener(selectServiceJava, bottomSheetUserUpdateBinding));
                            selectServiceJava.setBottomSheetDialog(new BottomSheetDialog(selectServiceJava, R.style.BottomSheetDialog));
                            selectServiceJava.getBottomSheetDialog().setContentView(bottomSheetUserUpdateBinding.getRoot());
                            bottomSheetUserUpdateBinding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                            bottomSheetUserUpdateBinding.setHint(selectServiceJava.getString(R.string.lbl_please_specify_other_primary_industry));
                            bottomSheetUserUpdateBinding.setText(selectServiceJava.getString(R.string.lbl_enter_other_primary_industry));
                            bottomSheetUserUpdateBinding.labelText.setText(selectServiceJava.getString(R.string.btn_continue));
                            app.extensions.Analytics.showKeyboard(bottomSheetUserUpdateBinding.inputField);
                            selectServiceJava.getBottomSheetDialog().show();
                            // The layout listener is attached after show(), so it observes the
                            // layout passes of the sheet once it is on screen.
                            bottomSheetUserUpdateBinding.main.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetLayoutListener(bottomSheetUserUpdateBinding));
                        } else {
                            // Returns the selected ids under "data" and, when any are selected, a
                            // copy of the whole category list (not only the selected ones) under
                            // "category_list", then closes the activity with RESULT_OK.
                            final Intent resultIntent = new Intent();
                            resultIntent.putExtra("data", selectServiceJava.getViewModel().getCategoryIds());
                            if (!selectServiceJava.getViewModel().getCategoryIds().isEmpty()) {
                                final ArrayList<CategoryBean> selectionPojoList = new ArrayList<CategoryBean>();
                                final List<CategoryBean> list = selectServiceJava.getViewModel().categories;
                                if (list != null) {
                                    selectionPojoList.addAll(list);
                                }
                                resultIntent.putParcelableArrayListExtra("category_list", selectionPojoList);
                            }
                            selectServiceJava.setResult(Activity.RESULT_OK, resultIntent);
                            selectServiceJava.finish();
                        }
                    } else {
                        // Same result as the count-1 path. An empty selection still finishes with
                        // RESULT_OK but carries no "category_list" extra.
                        final Intent resultIntent = new Intent();
                        resultIntent.putExtra("data", selectServiceJava.getViewModel().getCategoryIds());
                        if (!selectServiceJava.getViewModel().getCategoryIds().isEmpty()) {
                            final ArrayList<CategoryBean> selectionPojoList = new ArrayList<>();
                            final List<CategoryBean> list = selectServiceJava.getViewModel().categories;
                            if (list != null) {
                                selectionPojoList.addAll(list);
                            }
                            resultIntent.putParcelableArrayListExtra("category_list", selectionPojoList);
                        }
                        selectServiceJava.setResult(Activity.RESULT_OK, resultIntent);
                        selectServiceJava.finish();
                    }

                }
                break;
            case 3:
                activity = this.activity;
                // activity != null
                final boolean activity_androidViewViewOnClickAndroidDatabindingCollectionsDynamicListClass2 = (activity != null) ? true : false;
                // reader variable is not null
                if (activity_androidViewViewOnClickAndroidDatabindingCollectionsDynamicListClass2) {
                    SelectServiceActivity serviceList = activity;
                    Intent intent = new Intent(serviceList, ServiceSelectionActivity.class);
                    // Started with startActivity, not for a result, so this screen receives
                    // nothing back from it.
                    serviceList.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during the view
        // updates sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String btnAddOrEdit = null;
        Integer count = this.count;
        Boolean showEmpty = this.showEmpty;
        int androidxDatabindingViewDataBindingSafeUnboxIntegerFieldServiceKtx = View.VISIBLE;

        if ((dirtyFlags & 0x30L) != 0) {
            // A null showEmpty unboxes to false, which keeps the button visible. Visibility stays
            // VISIBLE unless the value is true.
            boolean showEmptyValue = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0x30L) != 0) {
                // These branch bits are set only on the local copy and never written back to
                // mDirtyFlags.
                dirtyFlags |= showEmptyValue ? 0x200L : 0x100L;
            }
            // the button is hidden while the empty view is shown
            if (showEmptyValue) {
                androidxDatabindingViewDataBindingSafeUnboxIntegerFieldServiceKtx = View.GONE;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // count 0 labels the button "save", anything else "continue"
            boolean countIsZero = ViewDataBinding.safeUnbox(count) == 0;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= countIsZero ? 0x80L : 0x40L;
            }
            Resources resources;
            int textRes;
            if (countIsZero) {
                resources = this.btnSave.getResources();
                textRes = R.string.btn_save;
            } else {
                resources = this.btnSave.getResources();
                textRes = R.string.btn_continue;
            }
            btnAddOrEdit = resources.getString(textRes);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.btnSave, btnAddOrEdit);
        }
        // Only a full invalidation (0x20) reattaches the listeners. Changing the activity needs no
        // rebinding, because each click reads this.activity directly.
        if ((dirtyFlags & 0x20L) != 0) {
            this.addButton.setOnClickListener(onAddClickListener);
            this.clearButton.setOnClickListener(onEditClickListener);
            this.btnSave.setOnClickListener(onSaveClickListener);
        }
        // Example: setShowEmpty(true) sets 0x10, which passes this 0x30 test, marks the empty view
        // selected and hides the save button.
        if ((dirtyFlags & 0x30L) != 0) {
            this.noData.setSelected(showEmpty);
            this.btnSave.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIntegerFieldServiceKtx);
        }
        // Included bindings run last, so their own pending changes are applied in the same pass.
        executeBindingsOn(this.progress);
        executeBindingsOn(this.noData);
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 alone triggers every view update in executeBindings, since each of its
                // tests (0x30, 0x24, 0x20) includes that bit.
                mDirtyFlags = 0x20L;
        }
        // Included bindings are invalidated too, so the next pass redraws them as well.
        this.progress.invalidateAll();
        this.noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either include still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progress.hasPendingBindings()) {
            return true;
        }
        if (this.noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the empty-list include; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarElevationBinding) object, fieldId);
            case 1 :
                return onChangeNoData((LayoutListNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarElevationBinding Toolbar, int fieldId) {
        // Field id 0 means the whole included binding changed. No test in executeBindings reads
        // the bit it sets, so the bit only makes hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoData(LayoutListNoDataBinding NoData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setCount(java.lang.Integer Count) {
        // The value is stored before 0x4 is marked, so the next executeBindings recomputes the
        // button label from it; observers are notified, then a pass is scheduled.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(java.lang.Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setActivity(SelectServiceActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No test in executeBindings reads 0x8; clicks pick up the new activity directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch is by the runtime type of the value, not by variableId: setVariable(anyId, 5)
        // calls setCount(5), and null or any other type returns false.
        if (variable instanceof SelectServiceActivity) {
            setActivity((SelectServiceActivity) variable);
        } else if (variable instanceof Integer) {
            setCount((Integer) variable);
        } else if (variable instanceof Boolean) {
            setShowEmpty((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings share the owner, so any LiveData they observe follows the same
        // lifecycle.
        this.progress.setLifecycleOwner(lifecycleOwner);
        this.noData.setLifecycleOwner(lifecycleOwner);
    }
}
