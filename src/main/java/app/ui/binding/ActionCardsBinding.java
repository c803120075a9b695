/*
 * Connects a layout to an ImageSourceListener view model through three tap targets: an image view
 * and two linear layouts, which call onCancel, onCameraSelected and onGallerySelected. The
 * constructor takes the four views from the array that mapBindings builds. It then creates one
 * ItemClickListener per target with source ids 1 to 3, and calls invalidateAll so the first
 * executeBindings attaches those listeners. Taps come back through onItemClick, which reads the
 * view model at tap time, so a new view model does not require the listeners to be reattached.
 * mDirtyFlags records what a rebind must redo, and every access to it synchronizes on this.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.common.ImageSourceListener;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;

public class ActionCardsBinding extends SingleFieldBinding implements ItemClickListener.Callback2 {
    /**
     * Each listener is built with this binding as callback and a source id that matches one case
     * in onItemClick.
     */
    public final View.OnClickListener mboundView1OnClickListener;
    public final View.OnClickListener mboundView2OnClickListener;
    public final View.OnClickListener mboundView3OnClickListener;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    /**
     * Starts at -1, with all 64 bits set, but the constructor's invalidateAll replaces it with 0x2
     * before any binding pass.
     */
    public long mDirtyFlags = -1;

    public ActionCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, one for each view index 0 to 3, with no included layouts
        // and no views looked up by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActionCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);

        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mboundView1OnClickListener = new ItemClickListener(this, 1);
        mboundView2OnClickListener = new ItemClickListener(this, 2);
        mboundView3OnClickListener = new ItemClickListener(this, 3);
        // Must follow listener creation: it sets bit 0x2, the only bit executeBindings acts on,
        // and requests the pass that attaches them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass stays queued for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2, so listeners are attached after construction or a full
        // invalidation; bit 0x1 from setViewModel does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mboundView1OnClickListener);
            this.mboundView2.setOnClickListener(mboundView2OnClickListener);
            this.mboundView3.setOnClickListener(mboundView3OnClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // The view model is read into a local once per tap; if none has been set yet, the
                // tap does nothing.
                ImageSourceListener viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancel();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                ImageSourceListener viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCameraSelected();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                ImageSourceListener viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGallerySelected();
                }
                break;
            }
        }
    }

    /**
     * True while any dirty bit is set, for example bit 0x1 after setViewModel until the next
     * executeBindings clears it.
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
     * The switch has no cases, so every field change returns false and triggers no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Stores the view model before marking bit 0x1, so taps see it at once, then notifies
     * observers of property id 308 and asks for a rebind.
     */
    @Override
    public void setViewModel(@Nullable ImageSourceListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    /**
     * Matches on type alone and ignores variableId: any ImageSourceListener becomes the view
     * model, and any other value returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ImageSourceListener) {
            setViewModel((ImageSourceListener) variable);
            return true;
        }
        return false;
    }
}
