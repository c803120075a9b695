/*
 * Binds the earnings screen: a row of filter labels, a date range, a pager with a dots indicator,
 * and an included no-data layout over a list. Setters store the listener, view model, hasMore and
 * position, set dirty bits and schedule a pass, while LiveData from the view model marks bits
 * through onFieldChange. executeBindings copies and clears the bits under the lock, updates only
 * the views whose masks match, and then runs the included binding. Taps on the seven filter labels
 * reach onItemClick through ItemClickListener objects built once, and onItemClick forwards them to
 * the current listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.earning.graphs.EarningListener;
import app.list.click.ItemClickListener;
import app.ui.earning.viewmodel.EarningViewModel;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.EnhancedWrapContentViewPager;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EarningListBinding extends DotsPagerBinding implements app.list.click.ItemClickListener.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each callback carries the source id that onItemClick switches on. For example, mCallback11
     * has id 3 and is set on tvFilterWeek, so a tap calls onFilterClick(2).
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback10;
    /**
     * Starts at -1 so that every bit is set, and invalidateAll then resets it to 256. It is read
     * and written only under the instance lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final AppCompatTextView tvFilterAll;
    @NonNull
    public final AppCompatTextView tvFilterCustom;
    @NonNull
    public final AppCompatTextView tvFilterMonth;
    @NonNull
    public final AppCompatTextView tvFilterToday;
    @NonNull
    public final AppCompatTextView tvFilterValue;
    @NonNull
    public final AppCompatTextView tvFilterWeek;
    @NonNull
    public final AppCompatTextView tvFilterYear;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(10, new String[]{"layout_list_no_data"}, new int[]{11}, new int[]{R.layout.layout_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvEarningList, 12);
    }

    public EarningListBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots, with sIncludes for the included layout and sViewsWithIds for the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EarningListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the four cases in onFieldChange:
        // three LiveData values and the included binding.
        super(bindingComponent, root, 4, (DotsIndicator) bindings[9], (LayoutListNoDataBinding) bindings[11], (RecyclerView) bindings[12], (EnhancedWrapContentViewPager) bindings[8]);
        this.mDirtyFlags = -1;
        this.dotsIndicator.setTag(null);
        // Makes progressBinding a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.progressBinding);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvFilterAll = (AppCompatTextView) bindings[1];
        this.tvFilterAll.setTag(null);
        this.flContainer = (FrameLayout) bindings[10];
        this.flContainer.setTag(null);
        this.tvFilterCustom = (AppCompatTextView) bindings[6];
        this.tvFilterCustom.setTag(null);
        this.tvFilterMonth = (AppCompatTextView) bindings[4];
        this.tvFilterMonth.setTag(null);
        this.tvFilterToday = (AppCompatTextView) bindings[2];
        this.tvFilterToday.setTag(null);
        this.tvFilterValue = (AppCompatTextView) bindings[7];
        this.tvFilterValue.setTag(null);
        this.tvFilterWeek = (AppCompatTextView) bindings[3];
        this.tvFilterWeek.setTag(null);
        this.tvFilterYear = (AppCompatTextView) bindings[5];
        this.tvFilterYear.setTag(null);
        this.viewPager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callbacks are built once here and attached only on a full rebind (bit 256). They read
        // pagerItem at tap time, so they keep working after pagerItem changes.
        this.mCallback7 = new ItemClickListener(this, 6);
        this.mCallback10 = new ItemClickListener(this, 2);
        this.mCallback12 = new ItemClickListener(this, 4);
        this.mCallback8 = new ItemClickListener(this, 1);
        this.mCallback13 = new ItemClickListener(this, 7);
        this.mCallback11 = new ItemClickListener(this, 3);
        this.mCallback9 = new ItemClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the included binding;
        // each known slot maps to one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangePagerDataLoading((MutableLiveData) object, fieldId);
            case 1:
                return onChangePagerDataEndDate((MutableLiveData) object, fieldId);
            case 2:
                return onChangePagerDataStartDate((MutableLiveData) object, fieldId);
            case 3:
                return onChangeProgressBinding((LayoutListNoDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePagerDataLoading(MutableLiveData pagerDataLoading, int fieldId) {
        // Only fieldId 0 dirties the binding; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePagerDataEndDate(MutableLiveData pagerDataEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePagerDataStartDate(MutableLiveData pagerDataStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressBinding(LayoutListNoDataBinding progressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 only makes hasPendingBindings true. The included binding itself is run by
                // executeBindingsOn at the end of every pass.
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids not listed here return false, telling the caller this layout has no such variable.
        switch (variableId) {
            case 94: setPagerItem((EarningListener) variable); return true;
            case 95: setPagerData((EarningViewModel) variable); return true;
            case 164: setHasMore((Boolean) variable); return true;
            case 171: setPosition((Integer) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setPagerItem(@Nullable EarningListener pagerItem) {
        // pagerItem is read in onItemClick at tap time, and no mask in executeBindings tests bit
        // 32, so a new listener needs no view update.
        this.pagerItem = pagerItem;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Tells property-change callbacks that id 94 changed, then schedules a pass.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setPagerData(@Nullable EarningViewModel pagerData) {
        // Bit 128 is part of masks 385, 386 and 388, so a new view model makes the pass fetch and
        // re-register all three LiveData values.
        this.pagerData = pagerData;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setHasMore(@Nullable Boolean hasMore) {
        // Bit 64 feeds mask 320, which updates the pager's visibility and the included layout's
        // selected variable.
        this.hasMore = hasMore;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Bit 16 feeds mask 272, which recomputes which filter label is selected.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work if the included layout has any.
        return this.progressBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        // Dirty bits: 1/2/4 view model live data, 8 included layout, 16 position,
        // 32 listener, 64 hasMore, 128 view model, 256 full rebind
        long j;
        synchronized (this) {
            // Copying and then clearing under the lock means that a setter running during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one snapshot of it.
        Integer num = this.position;
        Boolean bool = this.hasMore;
        EarningViewModel earningViewModel = this.pagerData;
        // Starts visible and becomes GONE only when a loading check below finds false.
        int dotsVisibility = View.VISIBLE;
        boolean z4;
        boolean z5;
        boolean z6;
        boolean z7;
        boolean z8;
        // 272 is 256 plus 16. safeUnbox turns a null position into 0, so with no position set the
        // All label is selected; position 3 selects Month only.
        if ((j & 272) != 0) {
            int intValue = ViewDataBinding.safeUnbox(num);
            z5 = intValue == 4;
            z7 = intValue == 2;
            z4 = intValue == 0;
            z6 = intValue == 3;
            z8 = intValue == 1;
            if ((j & 272) != 0) {
                j = z5 ? j | 1048576 : j | 524288;
            }
            if ((j & 272) != 0) {
                j = z7 ? j | 65536 : j | 32768;
            }
            if ((j & 272) != 0) {
                j = z4 ? j | 262144 : j | 131072;
            }
            if ((j & 272) != 0) {
                j = z6 ? j | 16384 : j | 8192;
            }
            if ((j & 272) != 0) {
                j = z8 ? j | 1024 : j | 512;
            }
        } else {
            z8 = false;
            z5 = false;
            z7 = false;
            z6 = false;
            z4 = false;
        }
        int pagerVisibility;
        // 320 is 256 plus 64. When hasMore is true the pager is hidden, and when it is
        // null or false the pager is shown.
        if ((j & 320) != 0) {
            boolean safeUnboxToBoolean = ViewDataBinding.safeUnbox(bool);
            if ((j & 320) != 0) {
                j = safeUnboxToBoolean ? j | 4194304 : j | 2097152;
            }
            pagerVisibility = safeUnboxToBoolean ? View.GONE : View.VISIBLE;
        } else {
            pagerVisibility = 0;
        }
        String str = null;
        String str2 = null;
        // 391 is 256 plus 128 plus bits 1, 2 and 4. It matches a full rebind, a new view model, or
        // a change to any of the three LiveData values.
        if ((j & 391) != 0) {
            if ((j & 385) != 0) {
                // A null view model gives a null LiveData, which unregisters slot 0 and leaves
                // loading at false.
                LiveData loading = earningViewModel != null ? earningViewModel.getLoading() : null;
                updateLiveDataRegistration(0, loading);
                boolean safeUnboxToBoolean2 = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if ((j & 385) != 0) {
                    j = safeUnboxToBoolean2 ? j | 4096 : j | 2048;
                }
                // The dots stay visible only while loading holds true; a false or null value hides
                // them.
                if (!safeUnboxToBoolean2) {
                    dotsVisibility = View.GONE;
                }
            }
            if ((j & 386) != 0) {
                // Observing slot 1 means a new end date sets bit 2, and the next pass updates
                // tvFilterValue.
                LiveData endDate = earningViewModel != null ? earningViewModel.getEndDate() : null;
                updateLiveDataRegistration(1, endDate);
                if (endDate != null) {
                    str2 = (String) endDate.getValue();
                }
            }
            if ((j & 388) != 0) {
                // Slot 2 watches the start date, which is shown on tvFilterCustom.
                LiveData startDate = earningViewModel != null ? earningViewModel.getStartDate() : null;
                updateLiveDataRegistration(2, startDate);
                if (startDate != null) {
                    str = (String) startDate.getValue();
                }
            }
        }
        if ((j & 385) != 0) {
            this.dotsIndicator.setVisibility(dotsVisibility);
        }
        if ((j & 320) != 0) {
            // The included layout's selected variable follows hasMore, passing null through as
            // null.
            this.progressBinding.setSelected(bool);
            this.viewPager.setVisibility(pagerVisibility);
        }
        // Listeners are set only on full rebinds; other passes leave them in place.
        if ((j & 256) != 0) {
            this.tvFilterAll.setOnClickListener(this.mCallback8);
            this.tvFilterToday.setOnClickListener(this.mCallback10);
            this.tvFilterWeek.setOnClickListener(this.mCallback11);
            this.tvFilterMonth.setOnClickListener(this.mCallback12);
            this.tvFilterYear.setOnClickListener(this.mCallback9);
            this.tvFilterCustom.setOnClickListener(this.mCallback7);
            this.tvFilterValue.setOnClickListener(this.mCallback13);
        }
        // Exactly one of the five labels is selected when position is 0 to 4; any other value
        // selects none.
        if ((j & 272) != 0) {
            TextBindings.setSelectedState(this.tvFilterAll, z4);
            TextBindings.setSelectedState(this.tvFilterToday, z8);
            TextBindings.setSelectedState(this.tvFilterWeek, z7);
            TextBindings.setSelectedState(this.tvFilterMonth, z6);
            TextBindings.setSelectedState(this.tvFilterYear, z5);
        }
        if ((j & 388) != 0) {
            TextViewBindingAdapter.setText(this.tvFilterCustom, str);
        }
        if ((j & 386) != 0) {
            TextViewBindingAdapter.setText(this.tvFilterValue, str2);
        }
        // Runs the included binding after its variable was set above, so it sees the new value in
        // this same pass.
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 on its own satisfies every mask in executeBindings, because each mask includes
            // it.
            this.mDirtyFlags = 256;
        }
        // The included layout is invalidated as well, so its views are refreshed in full too.
        this.progressBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Ids 1-5 select filters 0-4, ids 6 and 7 open dates 0 and 1
    @Override
    public final void onItemClick(int sourceId, View view) {
        // z records whether a listener is set; when none is set, the tap is dropped.
        boolean z = true;
        EarningListener earningListener;
        switch (sourceId) {
            case 1:
                earningListener = this.pagerItem;
                if (earningListener == null) {
                    z = false;
                }
                if (z) {
                    earningListener.onFilterClick(0);
                    return;
                }
                return;
            case 2:
                earningListener = this.pagerItem;
                if (earningListener == null) {
                    z = false;
                }
                if (z) {
                    earningListener.onFilterClick(1);
                    return;
                }
                return;
            case 3:
                earningListener = this.pagerItem;
                if (earningListener == null) {
                    z = false;
                }
                if (z) {
                    earningListener.onFilterClick(2);
                    return;
                }
                return;
            case 4:
                earningListener = this.pagerItem;
                if (earningListener == null) {
                    z = false;
                }
                if (z) {
                    earningListener.onFilterClick(3);
                    return;
                }
                return;
            case 5:
                earningListener = this.pagerItem;
                if (earningListener == null) {
                    z = false;
                }
                if (z) {
                    earningListener.onFilterClick(4);
                    return;
                }
                return;
            case 6:
                earningListener = this.pagerItem;
                if (earningListener == null) {
                    z = false;
                }
                if (z) {
                    earningListener.onDateClick(0);
                    return;
                }
                return;
            case 7:
                earningListener = this.pagerItem;
                if (earningListener == null) {
                    z = false;
                }
                if (z) {
                    earningListener.onDateClick(1);
                    return;
                }
                return;
            // Ids outside 1 to 7 are ignored.
            default:
                return;
        }
    }
}
