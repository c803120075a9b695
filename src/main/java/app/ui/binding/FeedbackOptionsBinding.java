/*
 * Binds the feedback-options layout to its views without any layout variables. The constructor
 * hands the view slots found in the inflated tree to the parent binding or keeps them here,
 * creates four click listeners and schedules a first rebind. executeBindings works from a
 * dirty-flag word guarded by this object's lock. A full invalidation attaches the listeners and
 * sets visibilities and radio states from a count that is always 0, since nothing is bound to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.click.ItemClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import field.service.schedule.management.software.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FeedbackOptionsBinding extends RadioOptionsBinding implements ItemClickListener.Callback2 {

    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, 9 through 13,
     * so mapBindings can place them; the remaining slots 0 to 8 are filled from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llOptions, 9);
        sViewsWithIds.put(R.id.tvOptionQue, 10);
        sViewsWithIds.put(R.id.llFeedback, 11);
        sViewsWithIds.put(R.id.etFeedback, 12);
        sViewsWithIds.put(R.id.ivLoader, 13);
    }

    // views
    @NonNull
    public final FrameLayout flOptionOne, flOptionTwo, flOptionThree;

    public final LinearLayout llFeedback;
    // jump Callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    // values
    public long mDirtyFlags = -1L;

    /**
     * Public constructor: mapBindings collects the 14 view slots, then the private constructor
     * casts and stores them.
     */
    public FeedbackOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                null, sViewsWithIds));
    }

    private FeedbackOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // The 0 tells the base class this binding observes no fields; each cast must match the
        // slot mapBindings filled for that view.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[7]
                , (AppCompatEditText) bindings[12]
                , (AppCompatImageView) bindings[1]
                , (LottieAnimationView) bindings[13]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[9]
                , (MaterialRadioButton) bindings[6]
                , (MaterialRadioButton) bindings[4]
                , (AppCompatTextView) bindings[10]
        );
        // Resets the tags that were used to find these views, now that they are held in fields.
        this.continueButton.setTag(null);
        this.closeButton.setTag(null);
        this.optionsLayout.setTag(null);
        this.flOptionOne = (FrameLayout) bindings[2];
        this.flOptionOne.setTag(null);
        this.flOptionTwo = (FrameLayout) bindings[3];
        this.flOptionTwo.setTag(null);
        this.flOptionThree = (FrameLayout) bindings[5];
        this.flOptionThree.setTag(null);
        this.llFeedback = (LinearLayout) bindings[8];
        this.llFeedback.setTag(null);

        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding(root) return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // flOptionOne gets no listener; only the four views wired in executeBindings use these
        // callbacks.
        this.mCallback5 = new ItemClickListener(this, 1);
        this.mCallback6 = new ItemClickListener(this, 2);
        this.mCallback3 = new ItemClickListener(this, 4);
        this.mCallback4 = new ItemClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit set after construction, so every rebind here is a full one.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidation until executeBindings takes and clears the flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With a field count of 0 no observables are registered, so there is nothing to react to.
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
            // Taking and zeroing the flags under the lock means an invalidation arriving during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean valueCountValue = false;
        int valueCountValueBooleanTrueVISIBLEGONE = 0;
        int valueCountValueBooleanFalseVISIBLEGONE = 0;

        boolean intValueOfGetValue = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // no count is bound here, so it unboxes to 0
            int intValue = ViewDataBinding.safeUnbox((Integer) null);
            // Worked case: intValue 0 gives intValueOfGetValue false and valueCountValue true.
            intValueOfGetValue = intValue == 1;
            valueCountValue = intValue == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (intValueOfGetValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (valueCountValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // With valueCountValue true, llFeedback becomes VISIBLE and flOptionOne GONE; any
            // other count would reverse both.
            valueCountValueBooleanTrueVISIBLEGONE = valueCountValue ? View.VISIBLE : View.GONE;
            valueCountValueBooleanFalseVISIBLEGONE = valueCountValue ? View.GONE : View.VISIBLE;
        }
        // Listeners are attached only on a full invalidation, since invalidateAll is what sets
        // 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueButton.setOnClickListener(this.mCallback3);
            this.closeButton.setOnClickListener(this.mCallback5);
            this.flOptionTwo.setOnClickListener(this.mCallback6);
            this.flOptionThree.setOnClickListener(this.mCallback4);

        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.flOptionOne.setVisibility(valueCountValueBooleanFalseVISIBLEGONE);
            this.llFeedback.setVisibility(valueCountValueBooleanTrueVISIBLEGONE);
            // For count 0 this leaves firstRadio unchecked and checks secondRadio; a count of 1
            // would check firstRadio and uncheck secondRadio.
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, intValueOfGetValue);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, valueCountValue);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown to this layout.
        return false;
    }
}
