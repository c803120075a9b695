/*
 * Binds a customer's property-list section: a root frame, a property layout, a title, a recycler
 * list and an add button. The two setters store a value, raise a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits under a lock and applies only the view updates
 * they select. The add button's listener routes back into onItemClick, which reads the fragment at
 * click time and starts the add-property screen with the customer and branch ids from the
 * fragment's customer LiveData.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.AddPropertyActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import app.list.click.ItemClickListener;
import app.ui.callbacks.PropertyAddressFragment;
import app.data.customer.result.CustomerWithProperties;
import app.util2.TextBindings;

/**
 * Implements the ItemClickListener callback so the listener built in the constructor can hand
 * clicks back to this binding.
 */
public class CustomerPropertiesBinding extends ButtonListBinding implements ItemClickListener.Callback2 {
    // Dirty bits: 0x1 fragment, 0x2 empty, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final FrameLayout frameContainer;
    public final LinearLayout layoutPropertyList;
    public final View.OnClickListener addPropertyClickListener;

    public CustomerPropertiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array, with no included layouts and
        // no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CustomerPropertiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are 0 root frame, 1 recycler list, 2 property layout, 3 title and 4 button;
        // the superclass receives button, list and title in that order.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.layoutPropertyList = (android.widget.LinearLayout) bindings[2];
        this.layoutPropertyList.setTag(null);
        this.itemList.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // onItemClick does not read its position argument, so any click routed through this
        // listener opens the add-property screen.
        addPropertyClickListener = new ItemClickListener(this, 1);
        // The full-rebind bit makes the first executeBindings attach the listener and set the
        // visibility.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR ids of the layout's variables (see notifyPropertyChanged below).
        if (41 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            setViewModel((PropertyAddressFragment) variable);
        } else if (164 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PropertyAddressFragment fragment) {
        this.viewModel = fragment;
        synchronized (this) {
            // Only bit 0x1 is raised, and no mask tested in executeBindings contains it, so a new
            // fragment changes no view; it is read only when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Empty) {
        this.enabled = Empty;
        synchronized (this) {
            // Bit 0x2 makes the next pass recompute visibility without reattaching the click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass marks its bit for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean empty = this.enabled;
        // Visibility is recomputed when the flag changed (0x2) or on a full rebind (0x4).
        long emptyDirtyFlags = dirtyFlags & 0x6L;
        int propertyVisibilityVISIBLEViewGONE;
        if (emptyDirtyFlags != 0) {
            // safeUnbox turns a null flag into false. Example: enabled = TRUE gives VISIBLE for
            // the property layout and title; FALSE or null gives GONE.
            boolean propertyVisibilityJavaLangBooleanEmptyViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(empty);
            if (emptyDirtyFlags != 0) {
                if (propertyVisibilityJavaLangBooleanEmptyViewGONEViewVISIBLE) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (propertyVisibilityJavaLangBooleanEmptyViewGONEViewVISIBLE) {
                propertyVisibilityVISIBLEViewGONE = View.VISIBLE;
            } else {
                propertyVisibilityVISIBLEViewGONE = View.GONE;
            }
        } else {
            propertyVisibilityVISIBLEViewGONE = 0;
        }

        // Only a full rebind, from the constructor or invalidateAll, attaches the add listener and
        // turns off nested scrolling of the list.
        if ((dirtyFlags & 0x4L) != 0) {
            actionButton.setOnClickListener(addPropertyClickListener);
            itemList.setNestedScrollingEnabled(false);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            layoutPropertyList.setVisibility(propertyVisibilityVISIBLEViewGONE);
            titleText.setVisibility(propertyVisibilityVISIBLEViewGONE);
        }

    }

    @Override
    public final void onItemClick(int position, View view) {
        CustomerEntity customerEntity = null;
        PropertyAddressFragment callback4 = this.viewModel;
        boolean javaLangObjectNull1JavaLangObjectNull2 = false;
        Integer branchId = null;
        // With no fragment set, the click does nothing.
        javaLangObjectNull1JavaLangObjectNull2 = callback4 != null;
        if (javaLangObjectNull1JavaLangObjectNull2) {
            android.content.Intent callbackEntry = new android.content.Intent(callback4.requireActivity(), AddPropertyActivity.class);

            // The LiveData value is read at click time, so the extras reflect the customer loaded
            // then; a null value or null customer leaves customer_id null.
            CustomerWithProperties customerWithProperties = (CustomerWithProperties) callback4.getViewModel().getCustomerLiveData().getValue();
            if (customerWithProperties != null) {
                customerEntity = customerWithProperties.customerBean;
            }

            Integer customerIdValue = customerEntity != null ? customerEntity.id : null;
            // The Integer is passed without unboxing, so a missing id is stored as a null extra
            // instead of throwing.
            callbackEntry.putExtra("customer_id", customerIdValue);

            CustomerWithProperties callbackValue = (CustomerWithProperties) callback4.getViewModel().getCustomerLiveData().getValue();
            if (callbackValue != null) {
                branchId = callbackValue.branchId;
            }

            callbackEntry.putExtra("branch_id", branchId);
            callback4.startActivity(callbackEntry);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 0x4, and the 0x6 mask in
            // executeBindings already includes it, so the visibility is redone as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including 0x1, which changes no view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
