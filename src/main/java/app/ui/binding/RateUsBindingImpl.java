/*
 * Binds a rate-us layout with rate and skip buttons and a logo image, with no includes and no
 * observed fields. setEnabled and setActivity set bits and request a rebind. executeBindings
 * attaches the three click listeners on a full rebind and sets the logo's visibility from the
 * enabled value. Clicks reach onItemClick, which calls page actions on RateUsActivity by listener
 * id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.list.click.ItemClickListener;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.activities.RateUsActivity;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("java:S100")
public class RateUsBindingImpl extends RateUsBinding implements ItemClickListener.Callback2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view pager and the dots indicator take slots 4 and 5. No layouts are included, so
        // mapBindings receives null for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.dotsIndicator, 5);
    }

    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback2;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * Bits are 0x01 enabled, 0x02 activity and 0x04 full rebind. The starting value of -1 is
     * replaced by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RateUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RateUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no local fields are observed, and onFieldChange accordingly always
        // returns false.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[2],
                (DotsIndicator) bindings[5],
                (ViewPager) bindings[4]);
        this.rateButton.setTag(null);
        this.skipButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (AppCompatImageView) bindings[1];
        this.logoImage.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback1 = new ItemClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x04 is part of both masks tested in executeBindings, so this bit alone makes every
            // block run.
            this.mDirtyFlags = 0x04L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR ids of the layout's variables (see notifyPropertyChanged below).
        if (143 == variableId) {
            setEnabled((Boolean) variable);
        } else if (247 == variableId) {
            setActivity((RateUsActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEnabled(@Nullable Boolean ShowPrevious) {
        // The ShowPrevious value is stored in the enabled field under bit 0x01.
        this.enabled = ShowPrevious;
        synchronized (this) {
            this.mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable RateUsActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x02 matches no mask in executeBindings. The clicks read this.activity when they
            // happen.
            this.mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(247);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock, so changes made during binding wait for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean BOOLEAN2 = this.enabled;
        int mVISIBILITY1 = 0;
        // The logic is inverted: enabled true hides the logo, and false or null shows it. For
        // example, setEnabled(true) sets 0x01, the 0x05 mask matches and logoImage becomes GONE.
        if ((dirtyFlags & 0x05L) != 0) {
            boolean LOADING = ViewDataBinding.safeUnbox(BOOLEAN2);
            if ((dirtyFlags & 0x05L) != 0) {
                dirtyFlags |= (LOADING) ? 0x10L : 0x08L;
            }
            mVISIBILITY1 = (LOADING) ? View.GONE : View.VISIBLE;
        }
        // rateButton uses id 3 (handleNextAction), skipButton uses id 2 (handlePageAction(1)) and
        // logoImage uses id 1 (handlePageAction(0)).
        if ((dirtyFlags & 0x04L) != 0) {
            this.rateButton.setOnClickListener(this.mCallback3);
            this.skipButton.setOnClickListener(this.mCallback2);
            this.logoImage.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x05L) != 0) {
            this.logoImage.setVisibility(mVISIBILITY1);
        }
    }

    @Override
    public final void onItemClick(int localFieldCount, View count) {
        boolean EMPTY = false;
        switch (localFieldCount) {
            case 2:
                RateUsActivity L = this.activity;
                EMPTY = !(L == null);
                if (EMPTY) {
                    L.handlePageAction(1);
                }
                return;
            case 3:
                L = this.activity;
                EMPTY = !(L == null);
                if (EMPTY) {
                    L.handleNextAction();
                }
                return;
            case 1:
                L = this.activity;
                EMPTY = !(L == null);
                if (EMPTY) {
                    L.handlePageAction(0);
                }
        }
    }

}
