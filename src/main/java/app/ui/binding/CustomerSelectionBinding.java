/*
 * Binds the customer picker screen to a BranchSelectViewModel, a select-all flag and a
 * CustomerSelectionActivity, and handles its add-customer and clear-search clicks. Setters and
 * onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings copies and clears
 * them under the lock, then sets the list's visibility from the select-all flag and the add
 * button's visibility from the user's type and customer authorities. Clicks come back through two
 * ItemClickListener instances whose ids pick the branch in onItemClick, while the toolbar,
 * empty-state and network-status children are rebound, invalidated and given the lifecycle owner
 * along with this one.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity;
import app.job.viewmodel.BranchSelectViewModel;
import app.util2.AppUtils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.List;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class CustomerSelectionBinding extends CustomerSelectionActivityBinding implements ItemClickListener.Callback2 {

    /**
     * View slot 0 hosts the toolbar and network includes in slots 5 and 7; slot 2, the content
     * frame, hosts the empty-state include in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The search box is found by id and stored in slot 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{5, 7}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(2, new String[]{"layout_list_no_data"}, new int[]{6}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 8);
    }

    public final FrameLayout flContent;
    public final View.OnClickListener onAddCustomerClick;
    public final View.OnClickListener onClearSearchClick;
    /**
     * Bits: 1 toolbar, 2 empty state, 4 network, 8 selectAll, 16 activity, 32 view model, 64 full
     * rebind; 128 to 4096 are set only on executeBindings' local copy.
     */
    public long dirtyFlags;

    public CustomerSelectionBinding(DataBindingComponent bindingComponent,
            View view) {
        // The private constructor casts by slot: 0 root layout, 1 clear icon, 2 content frame, 3
        // list, 4 add button, 5 toolbar, 6 empty state, 7 network, 8 search box.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the superclass.
    private CustomerSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the count of observable local fields handled in onFieldChange.
        super(bindingComponent, view, 3, (MaterialButton) bindings[4], (AppCompatEditText) bindings[8], (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (NetworkConnectionBinding) bindings[7], (SelectableItemBinding) bindings[6], (IndexFastScrollRecyclerView) bindings[3], (ToolbarElevationBinding) bindings[5]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 64.
        this.dirtyFlags = -1;
        this.doneButton.setTag((String) null);
        this.clearIcon.setTag((String) null);
        this.emptyLayout.setTag((String) null);
        if (this.networkConnection != null) {
            setContainedBinding(this.networkConnection);
        }
        if (this.listEmptyState != null) {
            setContainedBinding(this.listEmptyState);
        }
        this.flContent = (FrameLayout) bindings[2];
        this.flContent.setTag((String) null);
        this.recyclerView.setTag((String) null);
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        view.setTag(R.id.dataBinding, this);
        // The ids given here are what onItemClick branches on: 2 for the add button, 1 for the
        // clear icon.
        this.onAddCustomerClick = new ItemClickListener(this, 2);
        this.onClearSearchClick = new ItemClickListener(this, 1);
        invalidateAll();
    }

    // id 1: clear the search, id 2: add a customer
    @Override
    public final void onItemClick(int id, View view) {
        // Any id other than 1 or 2 does nothing, as does a click that arrives before setActivity.
        if (id != 1) {
            if (id == 2) {
                CustomerSelectionActivity customerSelectionActivity = this.activity;
                if (customerSelectionActivity != null) {
                    Objects.requireNonNull(customerSelectionActivity);
                    Intent intent = new Intent(customerSelectionActivity, CreateOrEditCustomerActivity.class);
                    // The selected branch goes along under the key "data"; a null selection is
                    // passed as a null extra.
                    intent.putExtra("data", (Parcelable) customerSelectionActivity.getViewModel().getSelectedBranch().getValue());
                    customerSelectionActivity.startActivity(intent);
                }
            }
        } else {
            CustomerSelectionActivity customerSelectionActivity = this.activity;
            if (customerSelectionActivity != null) {
                // Shows the list's index bar again, hides the keyboard, then empties and unfocuses
                // the search box.
                customerSelectionActivity.getBinding().recyclerView.setIndexBarVisibility(true);
                AppUtils.INSTANCE.hideKeyboard(customerSelectionActivity);
                customerSelectionActivity.getBinding().searchInput.setText("");
                customerSelectionActivity.getBinding().searchInput.clearFocus();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock so setter calls made during this pass land in the next
        // one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.selectAll;
        BranchSelectViewModel customerSelectionViewModel = this.viewModel;
        int addButtonVisibility = 0;
        int indexBarVisibility;
        // The mask 0x48 covers selectAll or full rebind. The index bar is GONE in select-all
        // mode and VISIBLE otherwise.
        if ((dirty & 0x48L) != 0L) {
            // A null selectAll unboxes to false, so the list stays visible.
            boolean isSelectAll = ViewDataBinding.safeUnbox(bool);
            if (isSelectAll) {
                dirty |= 4096;
            } else {
                dirty |= 2048;
            }
            indexBarVisibility = isSelectAll ? View.GONE : View.VISIBLE;
        } else {
            indexBarVisibility = 0;
        }
        User user;
        boolean isStaffAdmin;
        // 0x60 is a new view model or a full rebind; the staff_admin match ignores case.
        if ((dirty & 0x60L) != 0L) {
            user = customerSelectionViewModel != null ? customerSelectionViewModel.getUser() : null;
            String type = user != null ? user.type : null;
            isStaffAdmin = type != null && type.equalsIgnoreCase("staff_admin");
            if (isStaffAdmin) {
                dirty |= 1024;
            } else {
                dirty |= 512;
            }
        } else {
            user = null;
            isStaffAdmin = false;
        }
        // A staff admin sees the add button only with the customer authority 1.
        int permittedVisibility;
        // Bit 0x400 is set above only for a staff admin, so the authorities are read only in that
        // case.
        if ((dirty & 0x400L) != 0L) {
            UserProfileResponse profile = user != null ? user.profile : null;
            UserProfileResponseAuthorities authorities = profile != null ? profile.authorities : null;
            List<Integer> customersAuthorities = authorities != null ? authorities.customersAuthorities : null;
            // contains(1) boxes to an Integer, matching the list's Integer elements; a missing
            // profile, authorities object or list counts as no permission.
            boolean canAddCustomer = customersAuthorities != null ? customersAuthorities.contains(1) : false;
            dirty |= canAddCustomer ? 256L : 128L;
            permittedVisibility = canAddCustomer ? View.VISIBLE : View.GONE;
        } else {
            permittedVisibility = 0;
        }
        // addButtonVisibility starts at 0, which is View.VISIBLE, so any user who is not a staff
        // admin, a null user included, sees the button. Example: type "owner" gives VISIBLE;
        // "Staff_Admin" with authorities [1, 3] gives VISIBLE; with [2] it gives GONE.
        if ((dirty & 0x60L) != 0L && isStaffAdmin) {
            addButtonVisibility = permittedVisibility;
        }
        if ((dirty & 0x40L) != 0L) {
            // Listeners are attached only on a full rebind, which the constructor triggers.
            this.doneButton.setOnClickListener(this.onAddCustomerClick);
            this.clearIcon.setOnClickListener(this.onClearSearchClick);
        }
        if ((dirty & 0x60L) != 0L) {
            this.doneButton.setVisibility(addButtonVisibility);
        }
        if ((dirty & 0x48L) != 0L) {
            // The boxed value is passed on as it is, including null.
            this.listEmptyState.setSelected(bool);
            // Applies to the whole recycler view: GONE when selectAll is true, VISIBLE otherwise.
            this.recyclerView.setVisibility(indexBarVisibility);
        }
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.listEmptyState);
        executeBindingsOn(this.networkConnection);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each child in turn outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        } else if (this.listEmptyState.hasPendingBindings()) {
            return true;
        } else if (this.networkConnection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: bit 64 lies in every mask executeBindings tests,
            // directly or through the bits it derives.
            this.dirtyFlags = 64;
        }
        this.toolbarLayout.invalidateAll();
        this.listEmptyState.invalidateAll();
        this.networkConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
            Object object, int fieldId) {
        // Local ids are 0 for the toolbar, 1 for the empty state and 2 for the network child; only
        // fieldId 0 marks a change, and true asks for a rebind.
        if (localFieldId == 0) {
            ToolbarElevationBinding toolbarElevationBinding = (ToolbarElevationBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            SelectableItemBinding listNoDataBinding = (SelectableItemBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (localFieldId != 2) {
            return false;
        } else {
            NetworkConnectionBinding networkConnectionBinding = (NetworkConnectionBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 81, 164 and 82 match the notifyPropertyChanged calls in the three setters; an
        // unknown id returns false, and a value of the wrong type fails the cast.
        if (variableId == 81) {
            setActivity((CustomerSelectionActivity) variable);
            return true;
        }
        if (variableId == 164) {
            setSelectAll((Boolean) variable);
            return true;
        }
        if (variableId == 82) {
            setViewModel((BranchSelectViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(CustomerSelectionActivity customerSelectionActivity) {
        // Bit 16 is in none of executeBindings' masks; the activity is read only when a click
        // arrives.
        this.activity = customerSelectionActivity;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children share the owner so their LiveData updates follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.listEmptyState.setLifecycleOwner(lifecycleOwner);
        this.networkConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSelectAll(Boolean bool) {
        // Bit 8 reruns the section that sets the list's visibility and the empty state's
        // selection.
        this.selectAll = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void setViewModel(BranchSelectViewModel customerSelectionViewModel) {
        // Bit 32 reruns the add-button check against the new view model's user.
        this.viewModel = customerSelectionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }
}
