package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.list.click.ItemClickListener;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for the onboarding layout; its four click callbacks are wired once and route to
 * onItemClick, which does nothing, so tapping these views has no effect.
 */
public class ActivitySubscriptionPlanBinding extends OnboardingBinding implements ItemClickListener.Callback2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; the superclass constructor reads
        // the views back from these same indices, so the two lists must change together.
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.dotsIndicator, 6);
        sViewsWithIds.put(R.id.tvGetAccess, 7);
        sViewsWithIds.put(R.id.tvZoobePro, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
        sViewsWithIds.put(R.id.tvAmount, 10);
        sViewsWithIds.put(R.id.lineTerms, 11);
        sViewsWithIds.put(R.id.linePrivacy, 12);
        sViewsWithIds.put(R.id.flow, 13);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // jump Callbacks
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    // values
    public long mDirtyFlags = -1L;

    public ActivitySubscriptionPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot per indexed view, 0 to 13; raising a slot
        // index above 13 means raising this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                null, sViewsWithIds));
    }

    private ActivitySubscriptionPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[9]
                , (DotsIndicator) bindings[6]
                , (Flow) bindings[13]
                , (AppCompatImageView) bindings[1]
                , (View) bindings[12]
                , (View) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (ViewPager) bindings[5]
        );
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The second argument is the type that onItemClick receives; the field names do not match
        // it, e.g. mCallback3 carries type 3, but mCallback1 goes on the logo while mCallback3
        // goes on the title.
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only flag this binding uses, so setting it alone replays the whole
            // binding.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(final int type, final View view) {
        // no implementation
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Listeners are attached only on the full pass; no later change sets bit 0x4, so they are
        // set once.
        if ((dirtyFlags & 4L) != 0L) {
            this.logoImage.setOnClickListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback3);
            this.subtitleText.setOnClickListener(this.mCallback4);
            this.descriptionText.setOnClickListener(this.mCallback2);

        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
