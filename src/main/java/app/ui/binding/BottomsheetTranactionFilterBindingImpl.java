/*
 * Binds a bottom-sheet action row in which the position variable picks which of three icons shows,
 * and click listeners pass taps on to a DialogListener item. Setters set dirty bits and request a
 * rebind. executeBindings reads and clears those bits under the object lock, then applies only the
 * dirty parts. Listeners are attached on a full rebind, and each carries an id that onItemClick
 * maps to a call on the item. The item is read when the click happens, so swapping it needs no
 * view update.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;

/**
 * Action row binding. Bit 1 = item, bit 2 = position, bit 4 = full rebind.
 */
public class BottomsheetTranactionFilterBindingImpl extends ValueBinding implements ItemClickListener.Callback2 {

    public final LinearLayout rootLayout;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView callIcon;
    public final AppCompatTextView editLabel;
    public final AppCompatTextView deleteLabel;
    public final AppCompatTextView shareLabel;
    public final OnClickListener editClickListener;
    public final OnClickListener deleteClickListener;
    public final OnClickListener shareClickListener;
    public final OnClickListener callClickListener;
    /**
     * Holds the pending dirty bits and is guarded by synchronizing on this: setters OR their bit
     * in, and executeBindings swaps it to 0.
     */
    public long dirtyFlags;

    public BottomsheetTranactionFilterBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are 8 view slots and no id map, so every view comes from tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private BottomsheetTranactionFilterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        // Every bit starts set, but invalidateAll at the end of the constructor replaces this with
        // 4, so the first pass runs as a full rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        // Each slot's view has its tag cleared once mapBindings has used that tag to place it in
        // its slot.
        this.rootLayout.setTag(null);
        this.editIcon = (AppCompatImageView) views[1];
        this.editIcon.setTag(null);
        this.editLabel = (AppCompatTextView) views[2];
        this.editLabel.setTag(null);
        this.deleteIcon = (AppCompatImageView) views[3];
        this.deleteIcon.setTag(null);
        this.deleteLabel = (AppCompatTextView) views[4];
        this.deleteLabel.setTag(null);
        this.shareIcon = (AppCompatImageView) views[5];
        this.shareIcon.setTag(null);
        this.shareLabel = (AppCompatTextView) views[6];
        this.shareLabel.setTag(null);
        this.callIcon = (AppCompatImageView) views[7];
        this.callIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Each of these ids 1 to 4 is routed by onItemClick.
        editClickListener = new ItemClickListener(this, 3);
        deleteClickListener = new ItemClickListener(this, 4);
        shareClickListener = new ItemClickListener(this, 1);
        callClickListener = new ItemClickListener(this, 2);
        // Sets bit 4 and schedules the first pass, which attaches the click listeners and applies
        // the icon visibility.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are read and cleared together under the lock, a setter that runs
        // during the bind sets a fresh bit for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer position = this.position;
        int deleteIconVisibility = 0;
        int shareIconVisibility;
        int callIconVisibility;
        // 6 is 2|4: a new position or a full rebind.
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null position into 0, so a null position shows the share icon. For
            // example, position null gives 0, which makes shareIcon VISIBLE and the other two
            // GONE.
            int unboxPosition = ViewDataBinding.safeUnbox(position);
            // A position other than -1, 0 or 1 leaves all three flags false. For example, 5 hides
            // the delete, call and share icons alike.
            boolean isMinusOne = unboxPosition == -1;
            boolean isOne = unboxPosition == 1;
            boolean isZero = unboxPosition == 0;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isMinusOne ? 64 : 32;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isOne ? 16 : 8;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= isZero ? 256 : 128;
            }
            // each icon is shown only for its own position value (-1, 0 or 1)
            deleteIconVisibility = isMinusOne ? View.VISIBLE : View.GONE;
            callIconVisibility = isOne ? View.VISIBLE : View.GONE;
            shareIconVisibility = isZero ? View.VISIBLE : View.GONE;
        } else {
            // These defaults go unused, because the visibility block below runs under the same
            // condition as the computing branch.
            shareIconVisibility = 0;
            callIconVisibility = 0;
        }

        // Ids land as 1 on editIcon, 2 on editLabel, 3 on deleteLabel and 4 on shareLabel.
        // onItemClick turns them into onDismiss, onItemSelected(-1), onItemSelected(0) and
        // onItemSelected(1).
        if ((4 & dirtyFlags) != 0) {
            this.editIcon.setOnClickListener(this.shareClickListener);
            this.editLabel.setOnClickListener(this.callClickListener);
            this.deleteLabel.setOnClickListener(this.editClickListener);
            this.shareLabel.setOnClickListener(this.deleteClickListener);
        }

        // Example: setPosition(1) sets bit 2, so this block shows callIcon and hides deleteIcon
        // and shareIcon.
        if ((dirtyFlags & 6) != 0) {
            this.deleteIcon.setVisibility(deleteIconVisibility);
            this.shareIcon.setVisibility(shareIconVisibility);
            this.callIcon.setVisibility(callIconVisibility);
        }
    }

    @Override
    public void setPosition(Integer position) {
        // The value is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new position.
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setItem(DialogListener dialogCallback) {
        // executeBindings has no block for bit 1, so a new item changes nothing on screen and only
        // takes effect at the next click.
        this.item = dialogCallback;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so pending bits 1 and 2 are dropped. Bit 4
            // still covers the visibility block, because the mask 6 includes 4.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a change notification never marks anything
        // dirty.
        return false;
    }

    /**
     * 1 calls onConfirm, 2 calls onSelect(-1), 3 calls onSelect(0) and 4 calls onSelect(1). A null
     * item ignores the click.
     */
    @Override
    public final void onItemClick(int i, View view) {
        // i2 records whether item is non-null. An id outside 1 to 4 matches no branch and does
        // nothing.
        int i2 = 0;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        if (this.item != null) {
                            i2 = 1;
                        }
                        if (i2 != 0) {
                            item.onItemSelected(1);
                        }
                    }
                } else {
                    DialogListener dialogCallback = this.item;
                    if (dialogCallback != null) {
                        i2 = 1;
                    }
                    if (i2 != 0) {
                        item.onItemSelected(0);
                    }
                }
            } else {
                DialogListener dialogCallback2 = this.item;
                if (dialogCallback2 != null) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    item.onItemSelected(-1);
                }
            }
        } else {
            DialogListener dialogCallback3 = this.item;
            if (dialogCallback3 != null) {
                i2 = 1;
            }
            if (i2 != 0) {
                item.onDismiss();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch ignores variableId and goes by type. Any Integer becomes the position and any
        // DialogListener the item, while null fails both checks and returns false.
        if (variable instanceof Integer) {
            setPosition((Integer) variable);
            return true;
        }
        if (variable instanceof DialogListener) {
            setItem((DialogListener) variable);
            return true;
        }
        return false;
    }
}
