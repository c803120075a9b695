/*
 * Binds an info block of three linear layouts around a text passed to the base binding, and wires
 * two of the layouts to click listeners. Each listener is an ItemClickListener carrying this
 * binding and a fixed id, so a tap on the second layout reaches onItemClick with 1 and a tap on
 * the third with 2. invalidateAll sets bit 0x2, and executeBindings attaches the listeners only
 * when that bit is set, so they are attached on the first pass and again after each full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.list.click.ItemClickListener;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class BasicInfoBinding extends EmptyViewBinding implements ItemClickListener.Callback2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the text sits at a fixed slot (3); the three layouts at slots 0 to 2 are found
        // through their binding tags.
        sViewsWithIds.put(R.id.tvBasicInfo, 3);
    }

    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final android.view.View.OnClickListener onClickThird;
    public final android.view.View.OnClickListener onClickSecond;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1;

    public BasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BasicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
        );
        this.llFirst = (LinearLayout) bindings[0];
        this.llFirst.setTag(null);
        this.llSecond = (LinearLayout) bindings[1];
        this.llSecond.setTag(null);
        this.llThird = (LinearLayout) bindings[2];
        this.llThird.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The listeners are built once here and reused on every pass, so a rebind sets the same
        // objects on the views again.
        this.onClickThird = new ItemClickListener(this, 2);
        this.onClickSecond = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void onItemClick(int position, android.view.View view) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a later invalidation is not lost while this pass
            // runs.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // llFirst gets no listener, so only the second and third layouts react to taps.
            this.llSecond.setOnClickListener(this.onClickSecond);
            this.llThird.setOnClickListener(this.onClickThird);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
