/*
 * Binds the invoice due-days settings screen to its activity and an enabled flag, and tracks
 * pending work in a bitmask of dirty flags. Each setter stores its value, sets its bit under a
 * lock and requests a rebind. executeBindings later takes and clears the mask, applies only the
 * view updates whose bits are set, then runs the three included bindings. A click on the save
 * button goes through an ItemClickListener to onItemClick, which returns the view model's
 * durationDays to the caller as the activity result. Changes reported by included bindings arrive
 * through onFieldChange and set their own bits.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.list.click.ItemClickListener;
import app.settings.viewmodel.JobSettingViewModel;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity;

import java.util.Objects;

public class InvoiceDueDaysSettingBinding extends InvoiceDueDaysBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the included layouts over 8 binding slots. The root container (slot 0) holds the
     * toolbar and network-connection layouts in slots 5 and 7, and the empty container (slot 2)
     * holds the list-no-data layout in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation", "layout_network_connection"}, new int[] {5, 7}, new int[] {R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sIncludes.setIncludes(2, new String[] {"layout_list_no_data"}, new int[] {6}, new int[] {R.layout.layout_list_no_data});
    }

    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Starting at -1 sets every bit, so the object counts as fully dirty until the constructor's
     * invalidateAll replaces the mask with 0x40.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout mAppToolbarContainer;

    @NonNull
    public final AppCompatTextView mEmptyText;

    @NonNull
    public final FrameLayout mEmptyContainer;

    public InvoiceDueDaysSettingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Maps the 8 view slots of the inflated root into an array, which the private constructor
        // then casts and unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, (android.util.SparseIntArray)null));
    }

    private InvoiceDueDaysSettingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 3,
                (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (app.ui.binding.NetworkConnectionBinding) bindings[7]
                , (app.ui.binding.LayoutListNoDataBinding) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (app.ui.binding.ToolbarElevationBinding) bindings[5]
                );
        this.saveButton.setTag(null);
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        this.mAppToolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.mAppToolbarContainer.setTag(null);
        this.mEmptyText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mEmptyText.setTag(null);
        this.mEmptyContainer = (android.widget.FrameLayout) bindings[2];
        this.mEmptyContainer.setTag(null);
        this.daysList.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // listeners
        mCallback2 = new app.list.click.ItemClickListener(this, 1);
        // Must come after mCallback2 is created, because the 0x40 pass in executeBindings attaches
        // mCallback2 to the save button.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int flag, View view) {
        // The activity is read when the click happens, not when the listener is bound, so a later
        // setActivity call still takes effect. With no activity set, the click does nothing.
        InvoiceDueDaysSettingActivity activity = this.mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            Objects.requireNonNull(activity);
            Intent intent = new Intent();
            // The caller receives the view model's durationDays under the "data" extra along with
            // RESULT_OK, and the screen then closes.
            intent.putExtra("data", activity.getViewModel().durationDays);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a setter that runs during this
        // pass sets a fresh bit for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = this.mIsEnabled;
        int isConnectedVisibility = 0;
        boolean isConnected = false;

        // 0x60 combines isEnabled (0x20) with full invalidation (0x40). safeUnbox turns a null
        // Boolean into false, so a null flag leaves the views VISIBLE and true hides them (GONE).
        if((dirtyFlags & 0x60L) != 0) {
            isConnected = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
            if((dirtyFlags & 0x60L) != 0) {
                // Bits 0x100 and 0x80 record which branch of the visibility choice was taken. They
                // sit in the local copy only and are never written back to mDirtyFlags.
                if(isConnected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isConnected ? View.GONE : View.VISIBLE
                isConnectedVisibility = ((isConnected) ? (View.GONE) : (View.VISIBLE));
        }
        // The listener is attached only on a full invalidation, because mCallback2 never changes
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.saveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.saveButton.setVisibility(isConnectedVisibility);
            this.footerInclude.setSelected(isEnabled);
            this.mEmptyText.setVisibility(isConnectedVisibility);
            this.daysList.setVisibility(isConnectedVisibility);
        }
        // The included bindings run on every pass, whatever bits were set, so they can apply their
        // own pending changes.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. After that, any included binding with
            // pending work also makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for an unknown variable id so the caller can tell it was not applied.
            // A value of the wrong type throws ClassCastException in the cast.
            if (BR.activity == variableId) {
                setActivity((InvoiceDueDaysSettingActivity) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((JobSettingViewModel) variable);
            }
            else if (BR.isEnabled == variableId) {
                setIsEnabled((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable InvoiceDueDaysSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x8, notifies observers of the property, then requests a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JobSettingViewModel ViewModel) {
        // not used by this layout
    }
    @Override
    public void setIsEnabled(@Nullable Boolean Enabled) {
        this.mIsEnabled = Enabled;
        synchronized(this) {
            // Bit 0x20 is part of the 0x60 mask, so the next pass recomputes the visibility of the
            // button, text and list, and the footer's selected state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits already pending are dropped. The value
                // 0x40 alone still triggers every update in executeBindings.
                mDirtyFlags = 0x40L;
        }
        toolbarInclude.invalidateAll();
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }
    private boolean onChangeToolbarInclude(app.ui.binding.ToolbarElevationBinding ToolbarInclude, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. Changes to a single field
        // of an included binding are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterInclude(app.ui.binding.LayoutListNoDataBinding FooterInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderInclude(app.ui.binding.NetworkConnectionBinding HeaderInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids 0, 1 and 2 match dirty bits 0x1, 0x2 and 0x4 for the toolbar, footer
        // and header. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((app.ui.binding.ToolbarElevationBinding) object, fieldId);
            case 1 :
                return onChangeFooterInclude((app.ui.binding.LayoutListNoDataBinding) object, fieldId);
            case 2 :
                return onChangeHeaderInclude((app.ui.binding.NetworkConnectionBinding) object, fieldId);
        }
        return false;
    }
}
