/*
 * Binds a toolbar header to a branch provider. The container's visibility follows the provider's
 * edit-visible Boolean LiveData, and the text view in slot 2 shows the selected branch's name.
 * Tapping the container calls observeSelectedBranch on the provider. setCategory and the LiveData
 * change callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose bits are set. The
 * bits are 0x1 for the visibility LiveData, 0x2 for the branch LiveData, 0x4 for a new provider
 * and 0x8 for a full invalidation.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

public class BranchHeaderBinding extends ToolbarLayoutBinding implements app.list.click.ItemClickListener.Callback2 {

    /**
     * Maps the ids of the views in slots 3, 4 and 5 to their positions in the bindings array;
     * slots 0 to 2 are not looked up by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.ivEdit, 5);
    }

    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public final android.view.View.OnClickListener onClickListener;
    public long dirtyFlags = -1L;

    public BranchHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent en, @androidx.annotation.NonNull android.view.View root) {
        // Collects the six views of the layout into an array indexed by slot, which the private
        // constructor splits between the parent's fields and mboundView2.
        this(en, root, mapBindings(en, root, 6, null, sViewsWithIds));
    }

    private BranchHeaderBinding(androidx.databinding.DataBindingComponent en, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData registrations 0 and
        // 1 made in executeBindings.
        super(en, root, 2, (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[0]
        );
        this.container.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new app.list.click.ItemClickListener(this, 1);
        // Marks everything dirty so the first bind sets the click listener, the visibility and the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is in every mask executeBindings checks, so the
            // other bits are not needed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, since the constructor
            // sets 0x8.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCategory(@Nullable app.branch.BranchProvider Category) {
        this.mCategory = Category;
        synchronized (this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new provider refreshes both LiveData
            // registrations, the visibility and the text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for the visibility
        // LiveData and 1 for the branch LiveData; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCategoryEditVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeCategoryBranch((androidx.lifecycle.LiveData<CompanyBranchesBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCategoryEditVisible(androidx.lifecycle.LiveData<java.lang.Boolean> CategoryEditVisible, int fieldId) {
        // Only fieldId 0, the LiveData value itself, sets the visibility bit; returning true
        // reports the change as affecting the bindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategoryBranch(androidx.lifecycle.LiveData<CompanyBranchesBean> CategoryBranch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int categoryEditVisibleViewVISIBLEViewGONE = 0;
        java.lang.String categoryBranchGetValueBranchName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> CategoryEditVisible = null;
        boolean categoryBranchNameLengthInt0 = false;
        CompanyBranchesBean categoryBranchGetValue = null;
        boolean categoryEditVisibleGetValue = false;
        androidx.lifecycle.LiveData<CompanyBranchesBean> categoryBranch = null;
        int categoryBranchNameLength = 0;

        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.branch.BranchProvider category = this.mCategory;
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only the visibility LiveData changed, dirtyFlags is 0x1; 0x1 & 0xd is
            // nonzero so visibility is recomputed, while 0x1 & 0xe is 0 so the branch text is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (category != null) {
                    // read Category.EditVisible
                    CategoryEditVisible = category.getBranchVisible();
                }
                updateLiveDataRegistration(0, CategoryEditVisible);


                // With no provider or no LiveData the value stays false, so the container is set
                // to GONE.
                if (CategoryEditVisible != null) {
                    // read safeUnbox(Category.EditVisible.getValue())
                    categoryEditVisibleGetValue = safeUnbox(CategoryEditVisible.getValue());
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (categoryEditVisibleGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read Category.EditVisible.getValue() ? View.VISIBLE : View.GONE
                categoryEditVisibleViewVISIBLEViewGONE = ((categoryEditVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (category != null) {
                    // read Category.Branch
                    categoryBranch = (androidx.lifecycle.LiveData<CompanyBranchesBean>) category.getSelectedBranch();
                }
                updateLiveDataRegistration(1, categoryBranch);


                // Each read is guarded, so a null provider, LiveData, bean or name leaves the name
                // null and its length 0.
                if (categoryBranch != null) {
                    // read Category.Branch.getValue()
                    categoryBranchGetValue = categoryBranch.getValue();
                }


                if (categoryBranchGetValue != null) {
                    // read Category.Branch.getValue().branchName
                    categoryBranchGetValueBranchName = categoryBranchGetValue.name;
                }


                if (categoryBranchGetValueBranchName != null) {
                    // read Category.Branch.getValue().branchName.length()
                    categoryBranchNameLength = categoryBranchGetValueBranchName.length();
                }


                // read Category.Branch.getValue().branchName.length() > 0
                categoryBranchNameLengthInt0 = (categoryBranchNameLength) > (0);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (categoryBranchNameLengthInt0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // 0x8 comes only from invalidateAll, so the click listener is set on a full invalidation
        // and not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.container.setVisibility(categoryEditVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // an empty or missing branch name shows "All"
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryBranchNameLengthInt0 == false ? "All" : categoryBranchGetValueBranchName);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // category != null
        boolean categoryJavaLangObjectNull = false;
        // category
        app.branch.BranchProvider category = this.mCategory;


        // The provider is read at click time, so one set later by setCategory is used without a
        // rebind; the slot id and the view are ignored.
        categoryJavaLangObjectNull = (category) != (null);
        if (categoryJavaLangObjectNull) {


            category.observeSelectedBranch();
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
