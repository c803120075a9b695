/*
 * Binds the job-form filter screen. It maps the apply button, the list and two included layouts, a
 * toolbar and an empty-state view. It hides or shows the apply button from the isEnabled variable,
 * and a click returns the selected form ids as JSON to the caller. Setters OR a bit into
 * dirtyFlags and request a rebind. executeBindings clears the flags under the lock, applies only
 * the view updates whose bits are set, and then runs both included bindings. Changes reported by
 * the included layouts arrive through onFieldChange, and invalidation and the lifecycle owner are
 * forwarded to both included bindings.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import app.jobform.viewmodel.JobFormViewModel;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForm.ui.JobFormsFilterActivity;

public class ActivityJobFormsFilterBinding extends JobFormsFilterBinding implements ItemClickListener.Callback2 {
    
    /**
     * Six slots in all: slot 0, the root, includes the toolbar layout into slot 3, slot 1, the
     * frame, includes the empty-state layout into slot 4, and the list is found by id into slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation"}, new int[] {3}, new int[] {R.layout.app_toolbar_elevation});
        sIncludes.setIncludes(1, new String[] {"layout_list_no_data"}, new int[] {4}, new int[] {R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvJobFormsTeam, 5);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout frameLayout;
    public final View.OnClickListener onClickListener;
    public long dirtyFlags = -1;

    public ActivityJobFormsFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityJobFormsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] btmpViews) {
        // The 2 tells the base class there are two observed local fields, matching the two cases
        // in onFieldChange.
        super(bindingComponent, root, 2, (MaterialButton) btmpViews[2], (LayoutListNoDataBinding) btmpViews[4], (RecyclerView) btmpViews[5], (ToolbarElevationBinding) btmpViews[3]);
        this.applyButton.setTag(null);
        ViewDataBinding toolbarBinding = this.filterToolbar;
        // Registering the included binding as contained ties it to this binding as its parent.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.rootLayout = (LinearLayout) btmpViews[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) btmpViews[1];
        this.frameLayout.setTag(null);
        ViewDataBinding footerViewBinding = this.emptyState;
        if (footerViewBinding != null) {
            setContainedBinding(footerViewBinding);
        }
        root.setTag(R.id.dataBinding, this);
        this.onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dataBindingViewGONE = 0;
        Boolean booleanIsEnabled = this.isEnabled;
        // safeUnbox turns a null isEnabled into false, so with no value set the apply button stays
        // visible.
        boolean isValueTrue = ViewDataBinding.safeUnbox(booleanIsEnabled);
        // 0x60 covers the invalidateAll bit 0x40 and the setIsEnabled bit 0x20. For example, after
        // setIsEnabled(true) the flags are 0x20, this branch runs and the button gets GONE, while
        // false or null gives VISIBLE.
        long dataBindingLong1 = (dirtyFlags & 0x60L);
        if (dataBindingLong1 != 0) {
            // Records which side of the condition was taken, in bits 0x100 and 0x80.
            dirtyFlags |= isValueTrue ? 0x100L : 0x80L;
            dataBindingViewGONE = isValueTrue ? View.GONE : View.VISIBLE;
        }
        // The listener object never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.applyButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.applyButton.setVisibility(dataBindingViewGONE);
            this.filterToolbar.setSelected(booleanIsEnabled);
        }
        // The included bindings run after this binding's own views, so they refresh in the same
        // pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(filterToolbar);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, leaving only 0x40, which the 0x60 mask also
            // contains, so visibility and toolbar selection are reapplied too.
            dirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        filterToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (filterToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and 1 is the empty-state binding. Only field id 0 from each
        // sets a bit (0x1 or 0x2), and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterToolbar((BackTitleToolbarBinding) object, fieldId);
            case 1 :
                return onChangeFooterViewBinding((LayoutListNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterToolbar(BackTitleToolbarBinding FilterToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterViewBinding(LayoutListNoDataBinding FooterViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setPresenter(JobFormViewModel presenter) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 164 goes to setIsEnabled and 193 to setActivity. Any other id returns false, so the
        // caller knows the variable was not taken; a value of the wrong type throws
        // ClassCastException at the cast.
        if (164 == variableId) {
            setIsEnabled((Boolean) variable);
        } else if (193 == variableId) {
            setActivity((JobFormsFilterActivity) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public void setActivity(JobFormsFilterActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x4 is outside every mask executeBindings tests, so a new activity changes no
            // view; it is read only by onItemClick.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        filterToolbar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void onItemClick(int position, View view) {
        // activity
        JobFormsFilterActivity activity = this.activity;
        // activity != null
        if (activity != null) {
            Intent intent = new Intent();
            // Reads the selected forms from the activity's filter view model at click time and
            // serializes them with Gson under selected_form_ids, so the caller receives the list
            // as a JSON string.
            intent.putExtra("selected_form_ids", new Gson().toJson(activity.getFilterViewModel().getSelectedJobForms().getValue()));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
