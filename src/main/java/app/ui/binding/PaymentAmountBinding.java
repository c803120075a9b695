/*
 * Binds a form layout to five variables: a BillingActionListener, an Integer count and three
 * Booleans (checked, enabled, visible). Each setter stores its value, ORs a bit into dirtyFlags,
 * notifies that variable's property id and requests a rebind. executeBindings takes a snapshot of
 * the flags, clears them, and pushes only the groups whose bits are set into the views. Every
 * click listener is an ItemClickListener that carries a number, and onItemClick turns that number
 * into a call on the current listener. The check box sends user toggles back through
 * checkedChangeCallback into setChecked, which closes the two-way loop.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import field.service.schedule.management.software.listener.BillingActionListener;
import app.list.click.ItemClickListener;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.NumericEditText;

public class PaymentAmountBinding extends SettingsFormBinding implements ItemClickListener.Callback2
{
    /**
     * Gives fixed slots in the 26-entry binding array to the views with ids tvError (23), edAmount
     * (24) and btnCancel (25). These views are reached by id rather than by their binding
     * position.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    
    public final AppCompatTextView quickAmountLabel1;
    public final AppCompatTextView quickAmountLabel2;
    public final AppCompatTextView quickAmountLabel4;
    public final AppCompatTextView quickAmountLabel5;
    public final AppCompatTextView quickAmountLabel6;
    public final AppCompatTextView quickAmountLabel7;
    public final AppCompatTextView quickAmountLabel8;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final AppCompatImageView iconFourth;
    /**
     * Bit layout: 0x1 checked, 0x2 enabled, 0x4 count, 0x8 listener, 0x20 visible, 0x40 full
     * rebind. The 0x40 bit is part of every group mask. Bits from 0x80 upward are set only on the
     * local copy inside executeBindings. The initial -1 marks everything pending until the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    /**
     * Each listener carries the number that onItemClick switches on. executeBindings attaches them
     * to views only when the 0x40 bit is set.
     */
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener14;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener11;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener12;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener13;
    public final View.OnClickListener clickListener1;
    
    // Writes the check box state back into the checked variable
    public InverseBindingListener checkedChangeCallback = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            // Reads the widget's state after the user toggles it. setChecked then sets bit 0x1, so
            // the next pass re-applies the value and shows or hides the input layout to match.
            final boolean state = PaymentAmountBinding.this.checkBox.isChecked();
            final Boolean oldValue = PaymentAmountBinding.this.checked;
            
            if (PaymentAmountBinding.this != null)
            {
                PaymentAmountBinding.this.setChecked(state);
            }
        }
    };
    
    static
    {
        viewIndexMap.put(R.id.tvError, 23);
        viewIndexMap.put(R.id.edAmount, 24);
        viewIndexMap.put(R.id.btnCancel, 25);
    }
    
    public PaymentAmountBinding(final DataBindingComponent dataBindingComponent, final View view)
    {
        // Allocates 26 slots. Views with binding tags fill their own positions, and the ids in
        // viewIndexMap fill slots 23 to 25.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, (ViewDataBinding.IncludedLayouts)null, PaymentAmountBinding.viewIndexMap));
    }
    
    private PaymentAmountBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings)
    {
        // Hands the mapped views to the parent's fields by slot index. The 0 passed here is the
        // count of observable fields to track.
        super(dataBindingComponent, view, 0, (AppCompatButton)mapBindings[25], (AppCompatButton)mapBindings[22], (AppCompatCheckBox)mapBindings[20], (NumericEditText)mapBindings[24], (AppCompatImageView)mapBindings[1], (LinearLayout)mapBindings[8], (LinearLayout)mapBindings[2], (LinearLayout)mapBindings[0], (LinearLayout)mapBindings[4], (LinearLayout)mapBindings[6], (LinearLayout)mapBindings[14], (LinearLayout)mapBindings[10], (TextInputLayout)mapBindings[21], (AppCompatTextView)mapBindings[23], (AppCompatTextView)mapBindings[13]);
        // Clears the tags that the layout used for view mapping, so none are left behind on the
        // views.
        this.saveButton.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.row1.setTag((Object)null);
        this.row2.setTag((Object)null);
        this.row3.setTag((Object)null);
        this.row4.setTag((Object)null);
        this.row5.setTag((Object)null);
        this.row6.setTag((Object)null);
        this.row7.setTag((Object)null);
        this.quickAmountLabel1 = (AppCompatTextView)mapBindings[11];
        this.quickAmountLabel1.setTag((Object)null);
        this.quickAmountLabel2 = (AppCompatTextView)mapBindings[12];
        this.quickAmountLabel2.setTag((Object)null);
        this.quickAmountLabel4 = (AppCompatTextView)mapBindings[15];
        this.quickAmountLabel4.setTag((Object)null);
        this.quickAmountLabel5 = (AppCompatTextView)mapBindings[16];
        this.quickAmountLabel5.setTag((Object)null);
        this.quickAmountLabel6 = (AppCompatTextView)mapBindings[17];
        this.quickAmountLabel6.setTag((Object)null);
        this.quickAmountLabel7 = (AppCompatTextView)mapBindings[18];
        this.quickAmountLabel7.setTag((Object)null);
        this.quickAmountLabel8 = (AppCompatTextView)mapBindings[19];
        this.quickAmountLabel8.setTag((Object)null);
        this.iconFirst = (AppCompatImageView)mapBindings[3];
        this.iconFirst.setTag((Object)null);
        this.iconSecond = (AppCompatImageView)mapBindings[5];
        this.iconSecond.setTag((Object)null);
        this.iconThird = (AppCompatImageView)mapBindings[7];
        this.iconThird.setTag((Object)null);
        this.iconFourth = (AppCompatImageView)mapBindings[9];
        this.iconFourth.setTag((Object)null);
        this.inputLayout.setTag((Object)null);
        this.hintText.setTag((Object)null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        view.setTag(R.id.dataBinding, (Object)this);
        // The numbers 1 to 14 are the ids onItemClick switches on, and each field's name ends in
        // the number it carries.
        this.clickListener10 = new ItemClickListener(this, 10);
        this.clickListener14 = new ItemClickListener(this, 14);
        this.clickListener6 = new ItemClickListener(this, 6);
        this.clickListener2 = new ItemClickListener(this, 2);
        this.clickListener7 = new ItemClickListener(this, 7);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener11 = new ItemClickListener(this, 11);
        this.clickListener8 = new ItemClickListener(this, 8);
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener12 = new ItemClickListener(this, 12);
        this.clickListener9 = new ItemClickListener(this, 9);
        this.clickListener5 = new ItemClickListener(this, 5);
        this.clickListener13 = new ItemClickListener(this, 13);
        this.clickListener1 = new ItemClickListener(this, 1);
        // Runs last, so every field that executeBindings uses is assigned before the first pass is
        // scheduled.
        this.invalidateAll();
    }
    
    @Override
    public void setSettingsItem(final BillingActionListener settingsItem)
    {
        // Sets bit 0x8, which no group mask in executeBindings includes. onItemClick reads this
        // field directly at click time, so a new listener takes effect without a rebind pass.
        super.settingsItem = settingsItem;
        synchronized (this)
        {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(91);
        this.requestRebind();
    }
    
    @Override
    public void setVisible(final Boolean visible)
    {
        // Stores the value before flagging, so a pass that picks up 0x20 reads the new value. 131
        // is the same id that setVariable routes to this method.
        super.visible = visible;
        synchronized (this)
        {
            this.dirtyFlags |= 0x20L;
        }
        super.notifyPropertyChanged(131);
        this.requestRebind();
    }
    
    @Override
    public void setChecked(final Boolean checked)
    {
        // 137 matches the id setVariable uses for this value. Bit 0x1 drives the check box state
        // and the input layout visibility.
        super.checked = checked;
        synchronized (this)
        {
            this.dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(137);
        this.requestRebind();
    }
    
    @Override
    public void setEnabled(final Boolean enabled)
    {
        // Bit 0x2 drives the selected state of iconFirst and iconSecond. 149 is the id setVariable
        // uses for this value.
        super.enabled = enabled;
        synchronized (this)
        {
            this.dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(149);
        this.requestRebind();
    }
    
    @Override
    public void setCount(final Integer count)
    {
        // Bit 0x4 drives the eight quick-amount selections. A null count unboxes to 0 there, which
        // selects quickAmountLabel1.
        super.count = count;
        synchronized (this)
        {
            this.dirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(238);
        this.requestRebind();
    }
    
    @Override
    public void setAmount(final Double amount)
    {
    }
    
    /**
     * Each case reads settingsItem at click time and does nothing when it is null. Numbers 2 and 3
     * pick mode 0 or 1, 4 and 5 pick option 0 or 1, 6 to 13 pick a percent index, 1 dismisses and
     * 14 confirms.
     */
    @Override
    public final void onItemClick(final int id, final View view) {
        switch (id) {
            case 1: {
                final BillingActionListener settingsItem = super.settingsItem;
                if (settingsItem != null) {
                    settingsItem.onBottomSheetDismissed(0);
                }
                return;
            }
            case 2: {
                final BillingActionListener settingsItem2 = super.settingsItem;
                if (settingsItem2 != null) {
                    settingsItem2.onDiscountModeSelected(0);
                }
                return;
            }
            case 3: {
                final BillingActionListener settingsItem3 = super.settingsItem;
                if (settingsItem3 != null) {
                    settingsItem3.onDiscountModeSelected(1);
                }
                return;
            }
            // row5 carries number 4 and row1 carries number 5, so row5 sends option 0 and row1
            // sends option 1.
            case 4: {
                final BillingActionListener settingsItem4 = super.settingsItem;
                if (settingsItem4 != null) {
                    settingsItem4.onDiscountOptionSelected(0);
                }
                return;
            }
            case 5: {
                final BillingActionListener settingsItem5 = super.settingsItem;
                if (settingsItem5 != null) {
                    settingsItem5.onDiscountOptionSelected(1);
                }
                return;
            }
            // Cases 6 to 13 send the number minus 6. The view whose selected state follows count
            // == k therefore sends k; for example, quickAmountLabel4 uses number 9, sends 3 and is
            // selected when count is 3.
            case 6: {
                final BillingActionListener settingsItem6 = super.settingsItem;
                if (settingsItem6 != null) {
                    settingsItem6.onDiscountPercentSelected(0);
                }
                return;
            }
            case 7: {
                final BillingActionListener settingsItem7 = super.settingsItem;
                if (settingsItem7 != null) {
                    settingsItem7.onDiscountPercentSelected(1);
                }
                return;
            }
            case 8: {
                final BillingActionListener settingsItem8 = super.settingsItem;
                if (settingsItem8 != null) {
                    settingsItem8.onDiscountPercentSelected(2);
                }
                return;
            }
            case 9: {
                final BillingActionListener settingsItem9 = super.settingsItem;
                if (settingsItem9 != null) {
                    settingsItem9.onDiscountPercentSelected(3);
                }
                return;
            }
            case 10: {
                final BillingActionListener settingsItem10 = super.settingsItem;
                if (settingsItem10 != null) {
                    settingsItem10.onDiscountPercentSelected(4);
                }
                return;
            }
            case 11: {
                final BillingActionListener settingsItem11 = super.settingsItem;
                if (settingsItem11 != null) {
                    settingsItem11.onDiscountPercentSelected(5);
                }
                return;
            }
            case 12: {
                final BillingActionListener settingsItem12 = super.settingsItem;
                if (settingsItem12 != null) {
                    settingsItem12.onDiscountPercentSelected(6);
                }
                return;
            }
            case 13: {
                final BillingActionListener settingsItem13 = super.settingsItem;
                if (settingsItem13 != null) {
                    settingsItem13.onDiscountPercentSelected(7);
                }
                return;
            }
            // saveButton carries number 14, so it is the only view that confirms.
            case 14: {
                final BillingActionListener settingsItem14 = super.settingsItem;
                if (settingsItem14 != null) {
                    settingsItem14.onBottomSheetConfirmed(0);
                }
                return;
            }
            // Numbers outside 1 to 14 are ignored.
            default:
                return;
        }
    }
    
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Copies and clears the flags under the lock. A setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean checked = super.checked;
        final Boolean enabled = super.enabled;
        final Integer count = super.count;
        final Boolean visible = super.visible;
        // Each branch below also records its outcome in the high dirty-flag bits
        final long checkedDirty = dirtyFlags & 0x41L;
        boolean isChecked;
        int inputVisibility;
        // Group 0x41 covers checked or a full rebind. A null checked unboxes to false, which hides
        // the input layout.
        if (checkedDirty != 0L)
        {
            isChecked = safeUnbox(checked);
            if (checkedDirty != 0L)
            {
                dirtyFlags |= isChecked ? 4194304L : 2097152L;
            }
            // The input field shows only while checked.
            inputVisibility = isChecked ? View.VISIBLE : View.GONE;
        }
        else
        {
            // These defaults never reach a view, because each apply block below tests the same
            // mask that guards its compute block.
            isChecked = false;
            inputVisibility = 0;
        }
        final long enabledDirty = dirtyFlags & 0x42L;
        boolean notEnabled;
        boolean isEnabled;
        // Group 0x42: iconFirst is selected when enabled is true, and iconSecond is selected when
        // enabled is false or null.
        if (enabledDirty != 0L)
        {
            final boolean enabledValue = safeUnbox(enabled);
            notEnabled = !enabledValue;
            isEnabled = enabledValue;
            if (enabledDirty != 0L)
            {
                dirtyFlags |= notEnabled ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x42L) != 0L)
            {
                dirtyFlags |= isEnabled ? 17179869184L : 8589934592L;
            }
        }
        else
        {
            isEnabled = false;
            notEnabled = false;
        }
        final long countDirty = dirtyFlags & 0x44L;
        boolean countIs0;
        boolean countIs1;
        boolean countIs2;
        boolean countIs3;
        boolean countIs4;
        boolean countIs5;
        boolean countIs6;
        boolean countIs7;
        // Each flag is true for exactly one value of count, so at most one of the eight views is
        // selected, and a count outside 0 to 7 selects none. For count 3, only countIs3 is true,
        // so only quickAmountLabel4 is selected.
        if (countDirty != 0L)
        {
            final int countValue = safeUnbox(count);
            countIs4 = countValue == 4;
            countIs0 = countValue == 0;
            countIs3 = countValue == 3;
            countIs7 = countValue == 7;
            countIs6 = countValue == 6;
            countIs2 = countValue == 2;
            countIs5 = countValue == 5;
            countIs1 = countValue == 1;
            if (countDirty != 0L)
            {
                dirtyFlags |= countIs4 ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x44L) != 0L)
            {
                dirtyFlags |= countIs0 ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x44L) != 0L)
            {
                dirtyFlags |= countIs3 ? 256L : 128L;
            }
            if ((dirtyFlags & 0x44L) != 0L)
            {
                dirtyFlags |= countIs7 ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x44L) != 0L)
            {
                dirtyFlags |= countIs6 ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x44L) != 0L)
            {
                dirtyFlags |= countIs2 ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x44L) != 0L)
            {
                dirtyFlags |= countIs5 ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x44L) != 0L)
            {
                dirtyFlags |= countIs1 ? 16777216L : 8388608L;
            }
        }
        else
        {
            countIs2 = false;
            countIs5 = false;
            countIs1 = false;
            countIs7 = false;
            countIs6 = false;
            countIs4 = false;
            countIs3 = false;
            countIs0 = false;
        }
        final long visibleDirty = dirtyFlags & 0x60L;
        int amountRowVisibility;
        boolean isAmount;
        int percentRowVisibility;
        boolean isPercentage;
        String s;
        // visible chooses between two modes. True shows row6, hides row7, selects iconFourth and
        // uses the amount hint; false or null does the reverse and uses the percentage hint.
        if (visibleDirty != 0L)
        {
            final boolean visibleValue = safeUnbox(visible);
            if (visibleDirty != 0L)
            {
                dirtyFlags |= visibleValue ? 1024L : 512L;
            }
            amountRowVisibility = visibleValue ? View.VISIBLE : View.GONE;
            isAmount = visibleValue;
            isPercentage = !visibleValue;
            if ((dirtyFlags & 0x60L) != 0L)
            {
                if (isAmount)
                {
                    dirtyFlags = dirtyFlags | 0x1000L | 4294967296L;
                }
                else
                {
                    dirtyFlags = dirtyFlags | 0x800L | 2147483648L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L)
            {
                if (isPercentage)
                {
                    dirtyFlags = dirtyFlags | 0x100000L | 68719476736L;
                }
                else
                {
                    dirtyFlags = dirtyFlags | 0x80000L | 34359738368L;
                }
            }
            if (isAmount)
            {
                // The hint string is fetched from resources on every pass where 0x20 or 0x40 is
                // set.
                s = this.inputLayout.getResources().getString(R.string.hint_enter_amount);
            }
            else
            {
                s = this.inputLayout.getResources().getString(R.string.hint_enter_percentage);
            }
            percentRowVisibility = isPercentage ? View.VISIBLE : View.GONE;
        }
        else
        {
            isAmount = false;
            isPercentage = false;
            s = null;
            amountRowVisibility = 0;
            percentRowVisibility = 0;
        }
        // Listeners are attached only on a full rebind, because they never change after
        // construction. The check box gets checkedChangeCallback as its attribute-change listener,
        // so user toggles flow back into setChecked.
        if ((dirtyFlags & 0x40L) != 0x0L)
        {
            this.saveButton.setOnClickListener(this.clickListener14);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedChangeCallback);
            this.iconView.setOnClickListener(this.clickListener1);
            this.row1.setOnClickListener(this.clickListener5);
            this.row2.setOnClickListener(this.clickListener2);
            this.row4.setOnClickListener(this.clickListener3);
            this.row5.setOnClickListener(this.clickListener4);
            this.quickAmountLabel1.setOnClickListener(this.clickListener6);
            this.quickAmountLabel2.setOnClickListener(this.clickListener7);
            this.quickAmountLabel4.setOnClickListener(this.clickListener9);
            this.quickAmountLabel5.setOnClickListener(this.clickListener10);
            this.quickAmountLabel6.setOnClickListener(this.clickListener11);
            this.quickAmountLabel7.setOnClickListener(this.clickListener12);
            this.quickAmountLabel8.setOnClickListener(this.clickListener13);
            this.hintText.setOnClickListener(this.clickListener8);
        }
        // Applies checked and its derived visibility in the same block, so the input layout
        // follows the check box on every pass that touches either.
        if ((0x41L & dirtyFlags) != 0x0L)
        {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
            this.inputLayout.setVisibility(inputVisibility);
        }
        // row6 and row7 always get opposite visibility, and iconThird and iconFourth always get
        // opposite selection, so exactly one mode appears active.
        if ((dirtyFlags & 0x60L) != 0x0L)
        {
            this.row6.setVisibility(amountRowVisibility);
            this.row7.setVisibility(percentRowVisibility);
            TextBindings.setSelectedState(this.iconThird, isPercentage);
            TextBindings.setSelectedState(this.iconFourth, isAmount);
            this.inputLayout.setHint((CharSequence)s);
        }
        // Every view in this group gets an explicit true or false, so the previously selected view
        // is cleared when count changes.
        if ((dirtyFlags & 0x44L) != 0x0L)
        {
            TextBindings.setSelectedState(this.quickAmountLabel1, countIs0);
            TextBindings.setSelectedState(this.quickAmountLabel2, countIs1);
            TextBindings.setSelectedState(this.quickAmountLabel4, countIs3);
            TextBindings.setSelectedState(this.quickAmountLabel5, countIs4);
            TextBindings.setSelectedState(this.quickAmountLabel6, countIs5);
            TextBindings.setSelectedState(this.quickAmountLabel7, countIs6);
            TextBindings.setSelectedState(this.quickAmountLabel8, countIs7);
            TextBindings.setSelectedState(this.hintText, countIs2);
        }
        // The two icons always receive opposite states, so exactly one of them is selected.
        if ((dirtyFlags & 0x42L) != 0x0L)
        {
            TextBindings.setSelectedState(this.iconFirst, isEnabled);
            TextBindings.setSelectedState(this.iconSecond, notEnabled);
        }
    }
    
    /**
     * Returns true while any bit is set, including the initial -1 before the constructor's
     * invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x40 is included in every group mask, so this one bit forces every compute and apply
            // block and also attaches the listeners.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The constructor registers no observable fields, so there is never a field change to
        // react to here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Type checks come before id checks, so any BillingActionListener, Integer or Double is
        // accepted whatever variableId is given. Boolean values are told apart only by id (137
        // checked, 149 enabled, 131 visible). A null value reaches a setter only through one of
        // those three ids.
        if (variable instanceof BillingActionListener) {
            setSettingsItem((BillingActionListener) variable);
            return true;
        }
        if (variable instanceof Integer) {
            setCount((Integer) variable);
            return true;
        }
        if (variable instanceof Double) {
            setAmount((Double) variable);
            return true;
        }
        if (variableId == 137) {
            setChecked((Boolean) variable);
            return true;
        }
        if (variableId == 149) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (variableId == 131) {
            setVisible((Boolean) variable);
            return true;
        }
        // An id that matches none of the three and a value of an unlisted type are both reported
        // as not handled.
        return false;
    }
}
