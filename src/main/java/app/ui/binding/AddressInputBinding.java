/*
 * Binds a one-field form row: it puts a hint on the input field and a text value on the helper
 * text, caps the input length from a resource, and routes clicks on two views to the form view
 * model. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits were set.
 * Clicks go through two ItemClickListener instances whose ids 1 and 2 are decoded in onItemClick,
 * which reads the current view model at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.list.click.ItemClickListener;
import app.form.FormViewModel;
import field.service.schedule.management.software.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddressInputBinding extends FormFieldBinding implements ItemClickListener.Callback2 {

    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 text, 0x2 view model, 0x4 hint, 0x8
     * full rebind.
     */
    public long dirtyFlags;
    @NonNull
    public final AppCompatTextView labelView;
    public final View.OnClickListener applyClickListener;
    public final View.OnClickListener clearClickListener;

    public AddressInputBinding(final DataBindingComponent dataBindingComponent, final View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, null));
    }

    private AddressInputBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] array) {
        super(dataBindingComponent, root, 0, (AppCompatTextView) array[4], (AppCompatEditText) array[2], (LinearLayout) array[0], (AppCompatTextView) array[1]);
        // Placeholder only: invalidateAll at the end of the constructor replaces it with 0x8.
        this.dirtyFlags = -1L;
        this.labelText.setTag(null);
        this.inputField.setTag(null);
        this.main.setTag(null);
        this.labelView = (AppCompatTextView) array[3];
        this.labelView.setTag(null);
        this.helperText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 reaches the onCancel branch of onItemClick and id 2 the onSubmit branch, whatever
        // the field names say.
        this.applyClickListener = new ItemClickListener(this, 1);
        this.clearClickListener = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // again and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.mText;
        final String hint = this.mHint;
        // Each mask includes 0x8, so a full rebind applies both values. After only setHint the
        // flags are 0x4: 0x4 & 0xc is nonzero, so the hint is set, while 0x4 & 0x9 is zero, so the
        // helper text is left alone.
        final long n = dirtyFlags & 0x9L;
        final boolean b = (dirtyFlags & 0xcL) != 0x0L;
        // Bit 0x8 is only set by invalidateAll: one-time listener and length setup
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.labelText.setOnClickListener(this.clearClickListener);
            final EditText inputField = this.inputField;
            TextViewBindingAdapter.setMaxLength(inputField, inputField.getResources().getInteger(R.integer.max_address_length));
            this.labelView.setOnClickListener(this.applyClickListener);
        }
        if (b) {
            this.inputField.setHint(hint);
        }
        if (n != 0x0L) {
            TextViewBindingAdapter.setText(this.helperText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings clears the bits.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already makes every branch of
            // executeBindings run.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        return false;
    }

    @Override
    public void setHint(@Nullable final String hint) {
        this.mHint = hint;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final FormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No branch of executeBindings reads 0x2; the view model is used only when a click
            // arrives.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable final String text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(304);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // Because of the null checks in both branches, a click before a view model is set does
        // nothing.
        if (n != 1) {
            if (n == 2) {
                final FormViewModel viewModel = this.mViewModel;
                int n3;
                if (viewModel != null) {
                    n3 = 1;
                } else {
                    n3 = 0;
                }
                if (n3 != 0) {
                    viewModel.onSubmit();
                }
            }
        } else {
            final FormViewModel viewModel2 = this.mViewModel;
            int n4;
            if (viewModel2 != null) {
                n4 = 1;
            } else {
                n4 = 0;
            }
            if (n4 != 0) {
                viewModel2.onCancel();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by runtime type and ignores variableId; null or any other type returns false
        // and changes nothing.
        if (variable instanceof FormViewModel) {
            setViewModel((FormViewModel) variable);
            return true;
        }
        return false;
    }
}
