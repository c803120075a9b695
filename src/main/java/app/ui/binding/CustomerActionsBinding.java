/*
 * Binds a layout holding an action button, a transactions list and an empty-state block, and turns
 * a button press into opening ScheduleJobActivity for the current customer. Setting the
 * JobListFragment or the isEmpty flag sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and applies only what they
 * cover. The click listener is attached once, on full invalidation, and reads mViewModel only when
 * pressed, so a fragment set later is still used. Role checks on the fragment's user decide
 * whether a click may go ahead.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import app.data.customer.result.CustomerWithProperties;
import app.list.click.ItemClickListener;
import app.ui.callbacks.JobListFragment;
import app.util2.EventNames;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity;

import java.util.List;

import kotlin.text.StringsKt;

public class CustomerActionsBinding extends ActionListBinding implements ItemClickListener.Callback2 {

    /**
     * Maps the list's view id to slot 4 of the array mapBindings returns; slots 0 to 3 are found
     * by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvCustomerTransactions, 4);
    }
    /**
     * Bit 0x1 marks the fragment, 0x2 the isEmpty flag and 0x4 a full invalidation. Starting at -1
     * sets every bit, and the constructor's invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LinearLayout customerLayout;
    /**
     * Created once in the constructor with this binding as its callback, and attached to the
     * action button on a full rebind.
     */
    public final View.OnClickListener mCallback;

    public CustomerActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout, the button, the customer layout, the empty text and the
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CustomerActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange returns false. The views are passed in the superclass parameter order, not
        // in slot order.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customerLayout = (LinearLayout) bindings[2];
        this.customerLayout.setTag(null);
        this.emptyText.setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        mCallback = new ItemClickListener(this, 1);
        // Schedules the first executeBindings, which attaches the click listener and sets the
        // empty-state visibility.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A click before a fragment is set does nothing.
        JobListFragment viewModel = mViewModel;
        if (viewModel != null) {
            // The event is logged before any role check, so it is recorded even when a staff admin
            // without permission is turned away below.
            app.extensions.Analytics.logEvent(EventNames.INSTANCE.getAddJobFromCustomer().getValue(), null);
            User user = viewModel.getViewModel().user;
            String role;
            // Matched without regard to case, so a role of "Individual" or "INDIVIDUAL" also takes
            // this branch and skips the permission check.
            boolean individual = user != null && (role = user.role) != null
                    && StringsKt.equals(role, "individual", true);
            CustomerEntity entity = null;
            Intent intent;
            if (individual) {
                intent = new Intent(viewModel.requireActivity(), ScheduleJobActivity.class);
                CustomerWithProperties value = (CustomerWithProperties) viewModel.getViewModel().getCustomerLiveData().getValue();
                // When the LiveData holds no value, the customer and branch extras are put as
                // null.
                intent.putExtra("customer_bean", value != null ? value.customerBean : entity);
                intent.putExtra("branch_id", value != null ? value.branchId : null);
                // The property extra is added only when a property is selected; otherwise it is
                // absent rather than null.
                if (viewModel.getViewModel().selectedProperty != null) {
                    intent.putExtra("property_bean", viewModel.getViewModel().selectedProperty);
                }
            } else {
                User staffUser = viewModel.getViewModel().user;
                String staffRole;
                // This comparison is case-sensitive. A null user or role, or any other role, goes
                // straight on to open the screen.
                boolean staffAdmin = staffUser != null && (staffRole = staffUser.role) != null
                        && staffRole.equals("staff_admin");
                if (staffAdmin) {
                    // staff admins may only schedule jobs with permission 1
                    User adminUser = viewModel.getViewModel().user;
                    UserProfileResponse profile;
                    UserProfileResponseAuthorities authorities;
                    List<Integer> permissionIds;
                    // Each link is null-checked in turn, and a null at any step, or a list without
                    // 1, ends the click without starting anything. For example, jobsAuthorities
                    // [2, 3] returns here, while [1, 4] goes on.
                    if (adminUser == null || (profile = adminUser.profile) == null
                            || (authorities = profile.authorities) == null
                            || (permissionIds = authorities.jobsAuthorities) == null || !permissionIds.contains(1)) {
                        return;
                    }
                }
                intent = new Intent(viewModel.requireActivity(), ScheduleJobActivity.class);
                CustomerWithProperties value = (CustomerWithProperties) viewModel.getViewModel().getCustomerLiveData().getValue();
                intent.putExtra("customer_bean", value != null ? value.customerBean : entity);
                intent.putExtra("branch_id", value != null ? value.branchId : null);
                if (viewModel.getViewModel().selectedProperty != null) {
                    intent.putExtra("property_bean", viewModel.getViewModel().selectedProperty);
                }
            }
            viewModel.startActivity(intent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids of the layout's variables (see notifyPropertyChanged below).
        if (45 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 45.
            setViewModel((JobListFragment) variable);
        } else if (164 == variableId) {
            // A null Boolean is accepted here and later unboxes to false.
            setIsEmpty((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(JobListFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers no view update in executeBindings; the click handler reads
            // mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void setIsEmpty(Boolean Empty) {
        this.mIsEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean mEmpty = this.mIsEmpty;
        int emptyVisibility = View.VISIBLE;
        // The mask 0x6 covers both an isEmpty change and a full invalidation.
        long emptyDirty = dirtyFlags & 0x6L;
        if (emptyDirty != 0L) {
            // safeUnbox turns null into false, so an unset flag hides both views. Example:
            // setIsEmpty(true) gives flags 0x2, the mask is non-zero, and both views stay VISIBLE.
            boolean isEmpty = ViewDataBinding.safeUnbox(mEmpty);
            if (emptyDirty != 0L) {
                dirtyFlags |= isEmpty ? 0x10L : 0x8L;
            }
            if (!isEmpty) {
                // The layout and the text show only while
                // the list is empty.
                emptyVisibility = View.GONE;
            }
        }
        // Only a full invalidation attaches the listener; because mCallback never changes, later
        // rebinds need not repeat it.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.customerLayout.setVisibility(emptyVisibility);
            this.emptyText.setVisibility(emptyVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. Bit 0x4 still
            // applies the empty-state visibility, and the listener reads the fragment at click
            // time.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is no field change to react to.
        return false;
    }
}
