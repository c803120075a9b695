/*
 * Binds a layout whose LinearLayout container holds two text views, with no data variables. The
 * constructor maps three tagged views, and invalidateAll then queues one executeBindings pass that
 * attaches ItemClickListener callbacks to both text views. Those callbacks lead to onItemClick,
 * which does nothing, so taps on either view have no effect here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;

public class OptionsBinding extends SingleLayoutBinding implements ItemClickListener.Callback2 {

    public long mDirtyFlags = -1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;


    public OptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: slot 0 is the container, and slots 1 and 2 are the two text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private OptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0]);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // llContainer is the superclass field filled from slot 0, so its tag is cleared here along
        // with the text views' tags.
        this.llContainer.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback3 = new ItemClickListener(this, 1);
        // Ids 1 and 2 are passed back to onItemClick, which ignores them.
        mCallback2 = new ItemClickListener(this, 2);

        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 exists, and only invalidateAll sets it, so listeners are attached on the
        // first pass and on any later full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // This layout has no bound click handler, so clicks are ignored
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
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable is refused and false is returned.
        return false;
    }
}
