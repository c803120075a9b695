/*
 * Binds an email-entry bottom sheet whose two text buttons pass taps on to a FormViewModel held in
 * authState. The constructor maps six views, hands four to the base class, keeps the two buttons
 * and schedules a full bind. executeBindings attaches listeners with ids 1 and 2 only on that full
 * bind, and onItemClick turns id 1 into onSubmit and id 2 into onCancel. setAuthState marks its
 * own bit, but no view depends on it, because the model is read at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.list.click.ItemClickListener;
import app.form.FormViewModel;

import field.service.schedule.management.software.R;

/**
 * Email input dialog binding; the positive and negative text buttons forward their clicks to
 * authState.
 */
public class BottomsheetUpdateCustomerEmailBindingImpl extends EmailInputBinding implements ItemClickListener.Callback2 {

    /**
     * mapBindings finds the views listed here by their id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views the base class keeps; slots 1 and 2 are the buttons with click
        // expressions; 0 is the container.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tilEmail, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
    }
    public final androidx.appcompat.widget.AppCompatTextView tvNegative;
    public final androidx.appcompat.widget.AppCompatTextView tvPositive;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Every bit starts set. The constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public BottomsheetUpdateCustomerEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are six slots and no included layouts. Slots 0 to 2 are absent from the id map, so
        // those views come from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BottomsheetUpdateCustomerEmailBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The base class takes the email field from slot 5, the container from slot 0, the input
        // layout from slot 4 and the title from slot 3.
        super(bindingComponent, root, 0
                , (field.service.schedule.management.software.widgets.EmailAutoCompleteEditText) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.container.setTag(null);
        this.tvNegative = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvNegative.setTag(null);
        this.tvPositive = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvPositive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this,2);
        mCallback1 = new ItemClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit; 0x1 belongs to authState.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public void setAuthState(FormViewModel AuthState) {
        this.authState = AuthState;
        synchronized(this) {
            // Bit 0x1 has no block in executeBindings, so it only makes hasPendingBindings report
            // true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial bind sets the listeners; changing authState later needs no rebind,
        // because the handler reads the field when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvNegative.setOnClickListener(mCallback2);
            this.tvPositive.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position,
            View view) {
        // The flag holds whether authState was non-null at the moment of the click.
        boolean authStateAndroidDatabindingViewDataBindingSafeUnboxCallbackAuthState0261 = false;

        // An id other than 1 or 2 falls through the switch and does nothing.
        switch(position) {
            case 1: {
                // If no auth state has been set yet, the click does nothing.
                authStateAndroidDatabindingViewDataBindingSafeUnboxCallbackAuthState0261 = (authState) != (null);
                if (authStateAndroidDatabindingViewDataBindingSafeUnboxCallbackAuthState0261) {
                    authState.onSubmit();
                }
                break;
            }
            case 2: {
                authStateAndroidDatabindingViewDataBindingSafeUnboxCallbackAuthState0261 = (authState) != (null);
                if (authStateAndroidDatabindingViewDataBindingSafeUnboxCallbackAuthState0261) {
                    authState.onCancel();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch ignores variableId and goes by type. A null variable fails instanceof and
        // returns false.
        if (variable instanceof FormViewModel) {
            setAuthState((FormViewModel) variable);
            return true;
        }
        return false;
    }
}
