/*
 * Binds the tax rates screen: a container holding a toolbar include, a content frame with a
 * no-data include, the add button and the rates list. Setters for the activity and showNoData set
 * dirty bits and request a rebind. executeBindings passes the activity to the header and
 * showNoData to the footer, attaches the add listener on a full bind, and runs the pending work of
 * both includes on every pass. Clicking add reads the selected branch from the activity's view
 * model and starts the add screen.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.list.click.ItemClickListener;
import app.settings.viewmodel.TaxListViewModel;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import field.service.schedule.management.software.settings.ui.TaxRatesActivity;

import java.util.Objects;

/**
 * Binding for the tax rates list: add button, list, toolbar header and a no-data footer.
 */
public class TaxRatesBindingImpl extends TaxRatesBinding implements ItemClickListener.Callback2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The content frame at slot 1; only its tag is cleared, and nothing is bound to it.
     */
    @NonNull
    public final FrameLayout flContent;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bit 1 header include, 2 footer include, 8 activity, 16 showNoData, 32 the full-bind marker.
     */
    public long mDirtyFlags;

    static {
        // Six slots: container 0, content frame 1, add button 2, header 3, footer 4, the list 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_branchs"},
                new int[]{3}, new int[]{R.layout.app_toolbar_branchs});
        sIncludes.setIncludes(1, new String[]{"layout_list_no_data"},
                new int[]{4}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        // The list is the only id-only view and takes the last slot.
        sViewsWithIds.put(R.id.rvTaxes, 5);
    }

    public TaxRatesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TaxRatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the header include and 1 the footer
        // include, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[2]
                , (LinearLayout) bindings[0]
                , (SelectableItemBinding) bindings[4]
                , (RecyclerView) bindings[5], (ToolbarLayoutBinding) bindings[3]
        );
        mDirtyFlags = -1L;
        addButton.setTag(null);
        container.setTag(null);
        setContainedBinding(footerLayout);
        flContent = (FrameLayout) bindings[1];
        flContent.setTag(null);
        setContainedBinding(headerLayout);
        // Tags the root with this binding under R.id.dataBinding, so a lookup by that tag finds
        // it.
        root.setTag(R.id.dataBinding, this);
        // onItemClick ignores the id 1 and handles every click the same way.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Opens the add screen, putting the selected branch (null for all branches) under "data".
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        final TaxRatesActivity activity = this.activity;
        if (activity != null) {
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity, AddTaxRatesActivity.class);
            // The value is cast to Parcelable before it is put, and a null value goes in as a null
            // extra.
            intent.putExtra("data", (Parcelable) activity.getViewModel().getSelectedBranchLiveData().getValue());
            activity.startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TaxRatesActivity activity = this.activity;
        Boolean showNoData = this.mShowNoData;
        // The click listener is set only on a full bind, since it never changes.
        if ((dirtyFlags & 32L) != 0) {
            addButton.setOnClickListener(mCallback1);
        }
        // 48 is 16|32: the footer gets showNoData when it changes or on a full bind; likewise 40
        // covers the activity.
        if ((dirtyFlags & 48L) != 0) {
            // showNoData is passed as the boxed Boolean, null included.
            footerLayout.setSelected(showNoData);
        }
        if ((dirtyFlags & 40L) != 0) {
            headerLayout.setCategory(activity);
        }
        // Both includes run their own pending work on every pass, header first, whatever bits this
        // binding has set.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so the framework does not skip a pass that
        // the includes need.
        return headerLayout.hasPendingBindings() || footerLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        // The includes are invalidated too, so a full refresh reaches their views as well.
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the order of the two local fields given to super; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderLayout((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeFooterLayout((SelectableItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderLayout(ToolbarLayoutBinding headerLayout, int fieldId) {
        // Field id 0 means the whole include changed. Returning true marks this binding dirty, but
        // no mask in executeBindings reads bits 1 and 2, so that pass only reruns the includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterLayout(SelectableItemBinding footerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These are the ids the typed setters pass to notifyPropertyChanged; any other id returns
        // false and sets nothing.
        if (300 == variableId) {
            setActivity((TaxRatesActivity) variable);
        } else if (164 == variableId) {
            setShowNoData((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable TaxRatesActivity activity) {
        this.activity = activity;
        // Bit 8 selects the header update through mask 40 in the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(300);
        requestRebind();
    }

    /**
     * The view model is accepted but ignored; no dirty bit or rebind follows.
     */
    @Override
    public void setRateViewModel(@Nullable TaxListViewModel taxListViewModel) {
    }

    @Override
    public void setShowNoData(@Nullable Boolean showNoData) {
        mShowNoData = showNoData;
        synchronized (this) {
            // Bit 16 selects the footer update through mask 48 in the next pass.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes as well, so they use the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }
}
