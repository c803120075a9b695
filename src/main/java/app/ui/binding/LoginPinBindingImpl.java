/*
 * Binds the PIN entry layout: it maps 23 view slots, wires the included toolbar binding, turns key
 * taps into calls on the activity and redraws four pin dots from a digit count. Setters store a
 * variable, mark a dirty bit under the lock and request a rebind; executeBindings later swaps the
 * bits out and updates only the views those bits cover. The listeners are created before the
 * constructor's closing invalidateAll, so the first pass has them to attach. Toolbar state is kept
 * in step by forwarding invalidation, pending checks, the lifecycle owner and execution to the
 * included binding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.list.click.ItemClickListener;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.LoginPinActivity;

/**
 * Data binding for the PIN entry screen. Key clicks pass a single digit string to handlePinInput,
 * and count drives how many of the four pin dots are filled.
 */
public class LoginPinBindingImpl extends LoginPinBinding implements ItemClickListener.Callback2 {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 23 binding slots. Slot 17 is the included app_toolbar_elevation layout, and
        // slots 18 to 22 are views that only need an id lookup.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits under the root view (index 0), and its binding is stored at slot 17 of
        // the array that mapBindings fills.
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation"}, new int[] {17}, new int[] {R.layout.app_toolbar_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPins, 18);
        sViewsWithIds.put(R.id.tvError, 19);
        sViewsWithIds.put(R.id.ivForgotPin, 20);
        sViewsWithIds.put(R.id.tvClear, 21);
        sViewsWithIds.put(R.id.ivPinBack, 22);
    }
    /**
     * The root and the title are not passed to the superclass, so this class keeps them; only the
     * title's visibility is ever bound.
     */
    public final LinearLayout llRoot;
    public final AppCompatTextView tvTitle;
    /**
     * Each key listener is final and made once, so every rebind that attaches listeners reuses the
     * same objects.
     */
    public final android.view.View.OnClickListener mKey0Listener;
    public final android.view.View.OnClickListener mKey1Listener;
    public final android.view.View.OnClickListener mKey2Listener;
    public final android.view.View.OnClickListener mKey3Listener;
    public final android.view.View.OnClickListener mKey4Listener;
    public final android.view.View.OnClickListener mKey5Listener;
    public final android.view.View.OnClickListener mKey6Listener;
    public final android.view.View.OnClickListener mKey7Listener;
    public final android.view.View.OnClickListener mKey8Listener;
    public final android.view.View.OnClickListener mKey9Listener;
    public final android.view.View.OnClickListener mKeyClearListener;
    
    /**
     * The initial -1 sets every bit, but the constructor's invalidateAll replaces it with 0x10
     * before any pass can run.
     */
    public long mDirtyFlags = -1L;
    public LoginPinBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LoginPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 1 is the observed local field: the included toolbar binding, which is local field
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (ToolbarElevationBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clearing these tags removes the markers that mapBindings read to find the views.
        this.ivPin1.setTag(null);
        this.ivPin2.setTag(null);
        this.ivPin3.setTag(null);
        this.ivPin4.setTag(null);
        this.ivClear.setTag(null);
        // Slot 0 is the layout's root view.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        // Registers the included binding so its changes reach onFieldChange and its lifecycle
        // follows this one.
        setContainedBinding(this.toolbarElevation);
        this.tvKey0.setTag(null);
        this.tvKey1.setTag(null);
        this.tvKey2.setTag(null);
        this.tvKey3.setTag(null);
        this.tvKey4.setTag(null);
        this.tvKey5.setTag(null);
        this.tvKey6.setTag(null);
        this.tvKey7.setTag(null);
        this.tvKey8.setTag(null);
        this.tvKey9.setTag(null);
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        // listeners
        mKey0Listener = new ItemClickListener(this, 10);
        // Keys 1 to 9 use their own digit as source id, while key 0 (above) uses 10 and clear uses
        // 11. onItemClick turns 10 into "0" and 11 into the empty string.
        mKey1Listener = new ItemClickListener(this, 1);
        mKey2Listener = new ItemClickListener(this, 2);
        mKey3Listener = new ItemClickListener(this, 3);
        mKey4Listener = new ItemClickListener(this, 4);
        mKey5Listener = new ItemClickListener(this, 5);
        mKey6Listener = new ItemClickListener(this, 6);
        mKey7Listener = new ItemClickListener(this, 7);
        mKey8Listener = new ItemClickListener(this, 8);
        mKey9Listener = new ItemClickListener(this, 9);
        mKeyClearListener = new ItemClickListener(this, 11);
        // Marks the first pass, which attaches every key listener, sets the title visibility and
        // draws the pins from the current count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 attaches all key listeners. Together with setEnabled (0x2) or setCount
                // (0x4) it also re-evaluates the title and the pins. The included toolbar is
                // invalidated too, so both rebind together.
                mDirtyFlags = 0x10L;
        }
        this.toolbarElevation.invalidateAll();
        // Schedules executeBindings rather than running it here, so several setter calls before
        // the pass are handled in one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarElevation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Count is not routed through setVariable; it changes only through a direct setCount call.
        if (BR.activity == variableId) {
            setActivity((field.service.schedule.management.software.signup.ui.LoginPinActivity) variable);
            return true;
        }
        if (BR.isEnabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        // The value is stored before the bit is set, so a pass that sees 0x2 also reads the new
        // value.
        this.enabled = Enabled;
        synchronized(this) {
            // Flag bits: 0x1 is a toolbar change, 0x2 is enabled, 0x4 is count, 0x8 is activity,
            // and 0x10 is a full invalidate. Bits 0x20 and above only record which branch was
            // evaluated within a single pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }
    @Override
    public void setActivity(field.service.schedule.management.software.signup.ui.LoginPinActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 is never tested in executeBindings, because the activity is read only when a
            // key is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(222);
        requestRebind();
    }
    @Override
    public void setCount(java.lang.Integer Count) {
        // Count drives only the four pin dots, through mask 0x14 in executeBindings.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(232);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so LiveData in the included toolbar follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarElevation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar registered by setContainedBinding; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarElevation((ToolbarElevationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarElevation(ToolbarElevationBinding ToolbarElevation, int fieldId) {
        // Only fieldId 0, a whole-binding change, marks bit 0x1 dirty. Other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits under the lock means a setter called during this pass
        // marks fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view in this pass is bound from the
        // same value even if a setter runs meanwhile.
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer count = this.count;
        android.graphics.drawable.Drawable pin1Drawable = null;
        android.graphics.drawable.Drawable pin2Drawable = null;
        android.graphics.drawable.Drawable pin3Drawable = null;
        android.graphics.drawable.Drawable pin4Drawable = null;
        // Zero equals View.VISIBLE, but it is written to the title only when mask 0x12 is set, and
        // then the block below has already replaced it.
        int enabledViewGONEViewVISIBLE = 0;

        // Mask 0x12 means enabled changed or all bindings are invalid. A null enabled unboxes to
        // false, so the title stays visible.
        if ((dirtyFlags & 0x12L) != 0) {

                boolean enabledJavaLangBoolean0 = ViewDataBinding.safeUnbox(enabled);
            // Bits 0x40 and 0x20 record only which branch was taken; no later check in this method
            // reads them.
            if((dirtyFlags & 0x12L) != 0) {
                if(enabledJavaLangBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the title is hidden while enabled
                enabledViewGONEViewVISIBLE = enabledJavaLangBoolean0 ? View.GONE : View.VISIBLE;
        }
        // A negative count also unboxes below 1, so every pin shows empty. With count 3, pins 1 to
        // 3 fill and pin 4 stays empty.
        if ((dirtyFlags & 0x14L) != 0) {

                // A null count unboxes to 0, so all pins show empty. Each dot fills at its own
                // threshold: count 2 fills pins 1 and 2 and leaves 3 and 4 empty. Counts above 4
                // fill all four.
                int countValue = ViewDataBinding.safeUnbox(count);
                // a pin is filled once at least that many digits were entered
                boolean countAtLeast3 = countValue >= 3;
                boolean countAtLeast4 = countValue >= 4;
                boolean countAtLeast1 = countValue >= 1;
                boolean countAtLeast2 = countValue >= 2;
            // Bits 0x80 to 0x4000 are branch records kept in the local copy only; they never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x14L) != 0) {
                if(countAtLeast3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(countAtLeast4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(countAtLeast1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(countAtLeast2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // Each drawable is looked up from its own pin's context on every pass that redraws
                // the pins.
                pin3Drawable = countAtLeast3 ? AppCompatResources.getDrawable(this.ivPin3.getContext(), R.drawable.icn_pin_fill) : AppCompatResources.getDrawable(this.ivPin3.getContext(), R.drawable.icn_pin_empty);
                pin4Drawable = countAtLeast4 ? AppCompatResources.getDrawable(this.ivPin4.getContext(), R.drawable.icn_pin_fill) : AppCompatResources.getDrawable(this.ivPin4.getContext(), R.drawable.icn_pin_empty);
                pin1Drawable = countAtLeast1 ? AppCompatResources.getDrawable(this.ivPin1.getContext(), R.drawable.icn_pin_fill) : AppCompatResources.getDrawable(this.ivPin1.getContext(), R.drawable.icn_pin_empty);
                pin2Drawable = countAtLeast2 ? AppCompatResources.getDrawable(this.ivPin2.getContext(), R.drawable.icn_pin_fill) : AppCompatResources.getDrawable(this.ivPin2.getContext(), R.drawable.icn_pin_empty);
        }
        // Uses the same 0x14 mask as the block above, so the four drawables are always set when
        // they are applied.
        if ((dirtyFlags & 0x14L) != 0) {

            this.ivPin1.setImageDrawable(pin1Drawable);
            this.ivPin2.setImageDrawable(pin2Drawable);
            this.ivPin3.setImageDrawable(pin3Drawable);
            this.ivPin4.setImageDrawable(pin4Drawable);
        }
        // In this class, bit 0x10 comes only from invalidateAll or the initial -1, so setters
        // alone never reattach the key listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivClear.setOnClickListener(mKeyClearListener);
            this.tvKey0.setOnClickListener(mKey0Listener);
            this.tvKey1.setOnClickListener(mKey1Listener);
            this.tvKey2.setOnClickListener(mKey2Listener);
            this.tvKey3.setOnClickListener(mKey3Listener);
            this.tvKey4.setOnClickListener(mKey4Listener);
            this.tvKey5.setOnClickListener(mKey5Listener);
            this.tvKey6.setOnClickListener(mKey6Listener);
            this.tvKey7.setOnClickListener(mKey7Listener);
            this.tvKey8.setOnClickListener(mKey8Listener);
            this.tvKey9.setOnClickListener(mKey9Listener);
        }
        // A change to count alone (0x4) leaves the title's visibility untouched.
        if ((dirtyFlags & 0x12L) != 0) {

            this.tvTitle.setVisibility(enabledViewGONEViewVISIBLE);
        }
        // The included toolbar binds last, in the same pass, after this layout's own views.
        executeBindingsOn(toolbarElevation);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        java.lang.String stringVal = null;
        // activity
        field.service.schedule.management.software.signup.ui.LoginPinActivity activityJavaLangObjectNull = null;
        // activity != null
        boolean activityJavaLangObjectNull1 = false;

        // Each digit case sends its digit as a one-character string. Clicks are dropped while no
        // activity is set.
        switch(position) {
            // Cases follow the source ids given in the constructor, not the key order. Each case
            // copies the activity into a local before the null check, so a concurrent setActivity
            // cannot clear it between the check and the call.
            case 3: {

                stringVal = "3";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    // The activity receives a single character and keeps track of the entered PIN
                    // itself.
                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            // Digits 4 to 9 repeat the pattern of case 3 with their own digit.
            case 4: {

                stringVal = "4";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            case 5: {

                stringVal = "5";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            // If no activity is set yet, the tap is dropped without queuing the input.
            case 6: {

                stringVal = "6";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            case 7: {

                stringVal = "7";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            case 8: {

                stringVal = "8";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            case 9: {

                stringVal = "9";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            // Source id 10 is key 0, since the listener for key 0 was built with 10.
            case 10: {

                stringVal = "0";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            // Case 1 is the key with digit 1, so its source id and digit match.
            case 1: {

                stringVal = "1";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            case 11: {

                // Clear sends an empty string to handlePinInput rather than a digit.
                stringVal = "";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                // Clear is also dropped while no activity is set.
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
            // Case 2 is the last key handled. Any other position, such as an unused source id,
            // falls through the switch and does nothing.
            case 2: {

                stringVal = "2";

                activityJavaLangObjectNull = activity;
                activityJavaLangObjectNull1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNull1) {




                    activityJavaLangObjectNull.handlePinInput(stringVal);
                }
                break;
            }
        }
    }
}
