/*
 * Binds the paid/unpaid invoice screen: four toolbar icons, a search row and divider whose
 * visibility follows a showPaid flag, and an included layout_multiple_branch binding that gets the
 * activity as its container view model. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings then consumes the bits, pushes only the affected values to
 * views, and last rebinds the included layout. Clicks arrive through ItemClickListener instances
 * built with a source id, and onItemClick routes each id to an action on the bound activity. Bit
 * 0x1 marks the activity, 0x2 showPaid and 0x8 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import analytics.core.Analytics;

import app.invoice.viewmodel.SyncViewModel;
import app.list.click.ItemClickListener;
import app.util2.LazyStamps;
import app.util2.AppUtils;

import com.google.android.material.tabs.TabLayout;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity;

public class InvoicePaidUnpaidBinding extends InvoicePaidUnpaidActivityBinding implements ItemClickListener.Callback2 {

    /**
     * The view in slot 1 hosts the included layout_multiple_branch, whose binding lands in slot 8
     * of the 13-slot array that mapBindings fills.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Views found by id go into slots 9 to 12; the remaining slots are filled from the bound
     * views' tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes =
                new IncludedLayouts(13);
        sIncludes.setIncludes(
                1,
                new String[]{"layout_multiple_branch"},
                new int[]{8},
                new int[]{R.layout.layout_multiple_branch});
        sViewsWithIds.put(R.id.toolbarHome, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.etSearch, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }

    // views
    public final LinearLayout mboundView0;
    /**
     * Nested binding for the included layout; invalidation, pending checks, the lifecycle owner
     * and rebinds are all forwarded to it.
     */
    public final ContainerBinding mboundView8;
    public final LinearLayout mboundView1;
    public final AppCompatImageView ivFilter;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivAdd;
    public final View viewDivider;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    public InvoicePaidUnpaidBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once into a 13-slot array, and the private
        // constructor casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InvoicePaidUnpaidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[11]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (TabLayout) bindings[10]
                , (Toolbar) bindings[9]
                , (ViewPager) bindings[12]
        );
        // The tags used to locate bound views are cleared once mapping is done, here and for each
        // view assigned below.
        this.ivClear.setTag(null);
        this.llSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (ContainerBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView8);
        this.ivFilter = (AppCompatImageView) bindings[2];
        this.ivFilter.setTag(null);
        this.ivSearch = (AppCompatImageView) bindings[3];
        this.ivSearch.setTag(null);
        this.ivAdd = (AppCompatImageView) bindings[4];
        this.ivAdd.setTag(null);
        this.viewDivider = (View) bindings[5];
        this.viewDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 3);
        mCallback2 = new ItemClickListener(this, 4);
        mCallback3 = new ItemClickListener(this, 1);
        mCallback4 = new ItemClickListener(this, 2);
        // Schedules the first bind with the full-invalidate bit set, so every block in
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        InvoicePaidUnpaidActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = ((activity) != (null));
        // With no activity set, every click is ignored.
        if (activityJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    activity.onBackPressed();
                    break;
                }
                case 2: {
                    // activity.binding
                    app.ui.binding.InvoicePaidUnpaidActivityBinding activityBinding = activity.binding;
                    // A null showPaid counts as hidden here. When the row is shown, the keyboard
                    // is hidden. Otherwise the search field takes focus and the keyboard is
                    // toggled for it, so opening the row brings up input.
                    if (Boolean.TRUE.equals(activityBinding.showPaid)) {
                        AppUtils.INSTANCE.hideKeyboard(activity);
                    } else {
                        activity.binding.etSearch.requestFocus();

                        // activity.binding.etSearch
                        androidx.appcompat.widget.AppCompatEditText activityBindingEtSearch_2 = activity.binding.etSearch;
                        AppUtils.INSTANCE.toggleKeyboard(activity, activityBindingEtSearch_2);
                    }
                    // activity.binding
                    app.ui.binding.InvoicePaidUnpaidActivityBinding activityBinding_13 = activity.binding;
                    // activity.binding.showPaid
                    java.lang.Boolean activityBindingShowPaid_14 = activityBinding_13.showPaid;
                    // Flipping through setShowPaid, rather than assigning the field, sets the
                    // dirty bit and requests the rebind that updates the bound views.
                    activityBinding_13.setShowPaid(!activityBindingShowPaid_14);
                    break;
                }
                case 3: {
                    // Opens a URL built from LazyStamps' default tag and the value held in
                    // helpVideoUrl.
                    AppUtils.INSTANCE.openUrl(activity,
                            app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.helpVideoUrl.getValue()));
                    break;
                }
                case 4: {
                    // Clear action: hides the keyboard, empties the search text and collapses the
                    // row by forcing showPaid to FALSE.
                    AppUtils.INSTANCE.hideKeyboard(activity);
                    activity.binding.etSearch.setText("");
                    activity.binding.setShowPaid(Boolean.FALSE);
                    break;
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits under the lock means changes made during binding set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        InvoicePaidUnpaidActivity activity = this.activity;
        // showPaid
        java.lang.Boolean showPaid = this.showPaid;
        // showPaid == true
        boolean showPaidJavaLangObjectTrue = false;
        // showPaid == true ? View.VISIBLE : View.GONE
        int showPaidVisibility = 0;

        // 0xa is showPaid set (0x2) or full invalidation (0x8). safeUnbox turns null into false,
        // so a null or FALSE showPaid gives GONE and TRUE gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            showPaidJavaLangObjectTrue = safeUnbox(showPaid);
            if ((dirtyFlags & 0xaL) != 0) {
                if (showPaidJavaLangObjectTrue) {
                    // These bits go only into the local copy and record which branch was taken.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            showPaidVisibility = showPaidJavaLangObjectTrue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Listeners are set only on full invalidation, since the fields holding them are final.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivClear.setOnClickListener(mCallback2);
            this.ivFilter.setOnClickListener(mCallback3);
            this.ivSearch.setOnClickListener(mCallback4);
            this.ivAdd.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.llSearch.setVisibility(showPaidVisibility);
            this.viewDivider.setVisibility(showPaidVisibility);
        }
        // 0x9 is the activity bit (0x1) or full invalidation; a null activity is passed on as it
        // is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView8.setContainerViewModel(activity);
        }
        // The included binding is rebound on every pass, after this binding's own views.
        executeBindingsOn(mboundView8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding still has unconsumed bits or the included binding reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; 0x8 alone is enough because every
            // block in executeBindings also tests it.
            mDirtyFlags = 0x8L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(SyncViewModel ViewModel) {
    }

    @Override
    public void setActivity(InvoicePaidUnpaidActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules the rebind that consumes bit 0x1.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setShowPaid(java.lang.Boolean ShowPaid) {
        this.showPaid = ShowPaid;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change notification ever marks this
        // binding dirty.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the value's runtime type and ignores variableId. Any Boolean goes to
        // setShowPaid. A null value matches no instanceof test, so it returns false.
        if (variable instanceof SyncViewModel) {
            setViewModel((SyncViewModel) variable);
            return true;
        }
        if (variable instanceof InvoicePaidUnpaidActivity) {
            setActivity((InvoicePaidUnpaidActivity) variable);
            return true;
        }
        if (variable instanceof java.lang.Boolean) {
            setShowPaid((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }
}
