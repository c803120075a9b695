/*
 * Binds a clickable branch row to a BranchProvider. Setting the provider, or a change in either of
 * its two LiveData sources, sets bits in mDirtyFlags, and requestRebind then schedules
 * executeBindings. executeBindings uses those bits to decide which values to read again and which
 * views to update. Row visibility comes from getBranchVisible, the text comes from the name in
 * getSelectedBranch's value, and a click on the row calls observeSelectedBranch. Every read and
 * write of the flags takes the binding's own lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import app.list.click.ItemClickListener;
import app.branch.BranchProvider;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Layout binding for the selected branch item. Shows the selected branch
 * name, or the "all" label when no branch name is set.
 */
@SuppressWarnings({"FieldCanBeLocal", "UnusedParameters"})
public class BranchItemBinding extends ContainerBinding implements ItemClickListener.Callback2  {

    // Starts with every bit set, so hasPendingBindings reports work at once; the constructor then
    // narrows it to the invalidate-all bit.
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final AppCompatTextView tvBranchName;
    public final View.OnClickListener mCallback6;

    public BranchItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings puts the layout's two views into an array by slot: slot 0 is the root
        // LinearLayout and slot 1 is the branch name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private BranchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for the visibility LiveData and slot 1
        // for the selected-branch LiveData, the same ids used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            );
        this.llRoot.setTag(null);
        this.tvBranchName = (AppCompatTextView) bindings[1];
        this.tvBranchName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 identifies this listener; the clicks it receives go to onItemClick.
        mCallback6 = new ItemClickListener(this, 1);
        // Must come last, after tvBranchName and mCallback6 are assigned, because the pass it
        // schedules uses both.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them. 0x8 lies inside both masks 0xd and
            // 0xe, so the next pass reads and registers both LiveData values again and also sets
            // the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setContainerViewModel(BranchProvider ContainerViewModel) {
        this.containerViewModel = ContainerViewModel;
        synchronized(this) {
            // 0x4 also lies inside both masks, so a new provider makes the next pass fetch and
            // observe that provider's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is visibility and 1 is
        // the selected branch. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerViewModelVisibilityLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeContainerViewModelSelectedBranchLiveData((LiveData<CompanyBranchesBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerViewModelVisibilityLiveData(LiveData<Boolean> ContainerViewModelVisibilityLiveData, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModelSelectedBranchLiveData(LiveData<CompanyBranchesBean> ContainerViewModelSelectedBranchLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during this
            // pass sets new bits and leads to another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BranchProvider containerViewModel = this.containerViewModel;
        boolean branchNameNotEmpty = false;
        String branchText = null;
        int containerViewModelVisibility;
        String containerViewModelSelectedBranchLiveDataValueBranchName;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd selects the visibility, provider and invalidate-all bits. For example, a change
            // to the selected branch alone gives 0x2 & 0xd = 0, so visibility is neither read nor
            // applied.
            long visibilityDirtyFlags = dirtyFlags & 0xdL;
            if (visibilityDirtyFlags != 0) {
                LiveData<Boolean> containerViewModelVisibilityLiveData = null;
                if (containerViewModel != null) {
                    // read containerViewModel.visibilityLiveData
                    containerViewModelVisibilityLiveData = containerViewModel.getBranchVisible();
                }
                updateLiveDataRegistration(0, containerViewModelVisibilityLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so with no provider
                // the row is set to GONE.
                boolean containerViewModelVisibilityLiveDataValue = ViewDataBinding.safeUnbox(containerViewModelVisibilityLiveData != null ? containerViewModelVisibilityLiveData.getValue() : null);
                if (visibilityDirtyFlags != 0) {
                    dirtyFlags |= containerViewModelVisibilityLiveDataValue ? 0x80L : 0x40L;
                }
                containerViewModelVisibility = containerViewModelVisibilityLiveDataValue ? View.VISIBLE : View.GONE;
            } else {
                // This value is never applied, because setVisibility runs under the same 0xd mask.
                containerViewModelVisibility = 0;
            }
            // 0xe selects the selected-branch, provider and invalidate-all bits. A visibility-only
            // change gives 0x1 & 0xe = 0 and leaves the text as it is.
            long branchDirtyFlags = dirtyFlags & 0xeL;
            if (branchDirtyFlags != 0) {
                LiveData<? extends CompanyBranchesBean> containerViewModelSelectedBranchLiveData = null;
                if (containerViewModel != null) {
                    // read containerViewModel.selectedBranchLiveData
                    containerViewModelSelectedBranchLiveData = containerViewModel.getSelectedBranch();
                }
                updateLiveDataRegistration(1, containerViewModelSelectedBranchLiveData);
                CompanyBranchesBean containerViewModelSelectedBranchLiveDataValue = null;
                if (containerViewModelSelectedBranchLiveData != null) {
                    containerViewModelSelectedBranchLiveDataValue = containerViewModelSelectedBranchLiveData.getValue();
                }
                if (containerViewModelSelectedBranchLiveDataValue != null) {
                    containerViewModelSelectedBranchLiveDataValueBranchName = containerViewModelSelectedBranchLiveDataValue.name;
                } else {
                    containerViewModelSelectedBranchLiveDataValueBranchName = null;
                }
                // A null bean, a null name and an empty name all give length 0, so
                // branchNameNotEmpty stays false.
                if ((containerViewModelSelectedBranchLiveDataValueBranchName != null ? containerViewModelSelectedBranchLiveDataValueBranchName.length() : 0) > 0) {
                    branchNameNotEmpty = true;
                }
                if (branchDirtyFlags != 0) {
                    dirtyFlags |= branchNameNotEmpty ? 0x20L : 0x10L;
                }
            } else {
                containerViewModelSelectedBranchLiveDataValueBranchName = null;
            }
        } else {
            containerViewModelSelectedBranchLiveDataValueBranchName = null;
            containerViewModelVisibility = 0;
        }
        long textDirtyFlags = dirtyFlags & 0xeL;
        if (textDirtyFlags != 0) {
            // Example: a branch named "North" shows "North", while an empty name or no selected
            // branch shows the btn_all string.
            branchText = !branchNameNotEmpty ? this.tvBranchName.getResources().getString(R.string.btn_all) : containerViewModelSelectedBranchLiveDataValueBranchName;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the invalidate-all bit, which the constructor's invalidateAll sets for
            // the first pass.
            this.llRoot.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.llRoot.setVisibility(containerViewModelVisibility);
        }
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvBranchName, branchText);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView){
        // With no provider the click does nothing. sourceId and callbackView are not used.
        BranchProvider containerViewModel = this.containerViewModel;
        if (containerViewModel != null) {
            containerViewModel.observeSelectedBranch();
        }
    }
    /* flag mapping
        flag 0 (0x1L): containerViewModel.visibilityLiveData
        flag 1 (0x2L): containerViewModel.selectedBranchLiveData
        flag 2 (0x4L): containerViewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): branchName is empty
        flag 5 (0x20L): branchName is not empty
        flag 6 (0x40L): visibilityLiveData.value is false
        flag 7 (0x80L): visibilityLiveData.value is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked. Any BranchProvider is taken as the container view model, and
        // any other object is refused with false.
        if (variable instanceof BranchProvider) {
            setContainerViewModel((BranchProvider) variable);
            return true;
        }
        return false;
    }
}
