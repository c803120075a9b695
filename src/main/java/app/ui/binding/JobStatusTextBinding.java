/*
 * Colours the seven text views of a counter row so that at most one, the one matching the current
 * count, is white and the rest are gray. setCount stores the value in the inherited mCount field,
 * sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears those bits under the instance lock, and when either bit is set it picks and applies
 * all seven colours from the count. The constructor calls invalidateAll, so the first rebind
 * colours every view even before setCount runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class JobStatusTextBinding extends CounterBinding {

    /**
     * The value -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    // views
    public final AppCompatTextView nameText;
    public final AppCompatTextView codeText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView jobIdText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView countText;


    public JobStatusTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for eight slots with no id table. Slot 0 is the counter container
        // LinearLayout passed to the superclass, and slots 1 to 7 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private JobStatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (AppCompatTextView) bindings[2];
        this.codeText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[3];
        this.statusText.setTag(null);
        this.dateText = (AppCompatTextView) bindings[4];
        this.dateText.setTag(null);
        this.jobIdText = (AppCompatTextView) bindings[5];
        this.jobIdText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[6];
        this.priceText.setTag(null);
        this.countText = (AppCompatTextView) bindings[7];
        this.countText.setTag(null);
        // counterContainer is inherited from CounterBinding and has its tag cleared the same way
        // as the text views.
        counterContainer.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Forces the first executeBindings to colour all seven views; without it they keep
        // whatever colours they were inflated with until setCount is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, kept distinct from the 0x1 count bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    // setter
    @Override
    public void setCount(Integer Count) {
        // the passed value is kept as the count
        this.mCount = Count;
        // Bit 0x1 falls inside the 0x3 mask that executeBindings checks, so the next rebind
        // recolours the views.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers registered for this property id on the binding.
        notifyPropertyChanged(90);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setCount calls before the next pass collapse into one pass that uses the latest count.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setCount that arrives during
            // the colour pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer count = this.mCount;
        // safeUnbox turns a null count into 0, which matches none of the values 1 to 7, so every
        // view gets the gray colour.
        final boolean countTypeEnabled = ViewDataBinding.safeUnbox(count) == 1;
        final boolean countTypeInSelectable = ViewDataBinding.safeUnbox(count) == 7;
        final boolean countTypeTotal = ViewDataBinding.safeUnbox(count) == 5;
        final boolean countTypeAccept = ViewDataBinding.safeUnbox(count) == 3;
        final boolean countTypePending = ViewDataBinding.safeUnbox(count) == 6;
        final boolean countTypeAll = ViewDataBinding.safeUnbox(count) == 2;
        final boolean countTypePost = ViewDataBinding.safeUnbox(count) == 4;
        int countTypeEnabledColorWhiteColorTextColorGrayB1 = 0;
        int countTypeInSelectableColorWhiteColorTextColorGrayB1 = 0;
        int countTypeTotalColorWhiteColorTextColorGrayB1 = 0;
        int countTypeAcceptColorWhiteColorTextColorGrayB1 = 0;
        int countTypePendingColorWhiteColorTextColorGrayB1 = 0;
        int countTypeAllColorWhiteColorTextColorGrayB1 = 0;
        int countTypePostColorWhiteColorTextColorGrayB1 = 0;
        // The 0x3 mask covers both the setCount bit and the invalidateAll bit, so either one
        // triggers the full recomputation.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each comparison records which branch was taken as a pair of bits in the local
            // snapshot only. For example, a count of 1 adds 0x2000 and any other count adds
            // 0x1000.
            if ((dirtyFlags & 0x3L) != 0) {
                if (countTypeEnabled) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (countTypeInSelectable) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (countTypeTotal) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (countTypeAccept) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (countTypePending) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (countTypeAll) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (countTypePost) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // Each colour is resolved from resources against its own target view, giving either
            // R.color.colorWhite or R.color.textColorGrayB1.
            if (countTypeEnabled) {
                // Count values map to views as follows: 1 nameText, 2 codeText, 3 statusText, 4
                // dateText, 5 jobIdText, 6 priceText, 7 countText. A count of 3, for example,
                // leaves statusText white and the other six gray.
                countTypeEnabledColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.nameText, R.color.colorWhite);
            } else {
                countTypeEnabledColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.nameText, R.color.textColorGrayB1);
            }
            if (countTypeInSelectable) {
                countTypeInSelectableColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.countText, R.color.colorWhite);
            } else {
                countTypeInSelectableColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.countText, R.color.textColorGrayB1);
            }
            if (countTypeTotal) {
                countTypeTotalColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.jobIdText, R.color.colorWhite);
            } else {
                countTypeTotalColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.jobIdText, R.color.textColorGrayB1);
            }
            if (countTypeAccept) {
                countTypeAcceptColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.statusText, R.color.colorWhite);
            } else {
                countTypeAcceptColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.statusText, R.color.textColorGrayB1);
            }
            if (countTypePending) {
                countTypePendingColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.priceText, R.color.colorWhite);
            } else {
                countTypePendingColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.priceText, R.color.textColorGrayB1);
            }
            if (countTypeAll) {
                countTypeAllColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.codeText, R.color.colorWhite);
            } else {
                countTypeAllColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.codeText, R.color.textColorGrayB1);
            }
            if (countTypePost) {
                countTypePostColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.dateText, R.color.colorWhite);
            } else {
                countTypePostColorWhiteColorTextColorGrayB1 = ViewDataBinding.getColorFromResource(this.dateText, R.color.textColorGrayB1);
            }
        }
        // All seven colours are written together, so no view keeps white from an earlier count.
        // Moving from 3 to 5 turns statusText gray and jobIdText white in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nameText.setTextColor(countTypeEnabledColorWhiteColorTextColorGrayB1);
            this.codeText.setTextColor(countTypeAllColorWhiteColorTextColorGrayB1);
            this.statusText.setTextColor(countTypeAcceptColorWhiteColorTextColorGrayB1);
            this.dateText.setTextColor(countTypePostColorWhiteColorTextColorGrayB1);
            this.jobIdText.setTextColor(countTypeTotalColorWhiteColorTextColorGrayB1);
            this.priceText.setTextColor(countTypePendingColorWhiteColorTextColorGrayB1);
            this.countText.setTextColor(countTypeInSelectableColorWhiteColorTextColorGrayB1);
        }
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
