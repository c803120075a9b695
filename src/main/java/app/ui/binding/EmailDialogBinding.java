/*
 * Connects an email dialog layout to a FormViewModel: taps on the text view in slot 1 call
 * onSubmit, and taps on tvCancel call onCancel. The constructor asks mapBindings for 8 slots and
 * uses sViewsWithIds to place the title, input layout, email field, note and checkbox by resource
 * id. It hands those views to the superclass constructor, then wires two ItemClickListener
 * callbacks with source ids 1 and 2. invalidateAll queues the first executeBindings, which
 * attaches both listeners, and later taps arrive through onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

import app.form.FormViewModel;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;

public class EmailDialogBinding extends EmailInviteBinding implements ItemClickListener.Callback2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tilEmail, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.tvNote, 6);
        sViewsWithIds.put(R.id.cbUpdateEmail, 7);
    }

    @NonNull
    public final AppCompatTextView mboundView1;
    public final View.OnClickListener mboundView1OnClickListener;
    public final View.OnClickListener mboundView2OnClickListener;
    public long mDirtyFlags = -1;

    public EmailDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one for each index 0 to 7 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EmailDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatCheckBox) bindings[7]
                , (EmailAutoCompleteEditText) bindings[5]
                , (LinearLayout) bindings[0]
                , (TextInputLayout) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
        );
        this.tvCancel.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // listeners
        mboundView1OnClickListener = new ItemClickListener(this, 1);
        mboundView2OnClickListener = new ItemClickListener(this, 2);
        // Runs last so bit 0x2 is set only after both listeners exist.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock; a setter that runs during this pass sets bits
        // again for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listeners are attached once per full
        // invalidation and not when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancel.setOnClickListener(mboundView2OnClickListener);
            this.mboundView1.setOnClickListener(mboundView1OnClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // The view model is read at tap time; a tap before setViewModel, or after it is
                // set to null, is ignored.
                FormViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubmit();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                FormViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancel();
                }
                break;
            }
        }
    }

    /**
     * Reports pending work while any bit remains, for example 0x1 after setViewModel until
     * executeBindings runs.
     */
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * There are no observed fields, so this returns false for every id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Assigns the field first so the next tap uses it, sets bit 0x1, notifies property id 245, and
     * requests a rebind.
     */
    @Override
    public void setViewModel(@Nullable FormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    /**
     * Dispatches by type and ignores variableId; a value that is not a FormViewModel returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof FormViewModel) {
            setViewModel((FormViewModel) variable);
            return true;
        }
        return false;
    }
}
