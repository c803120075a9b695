/*
 * Binds a list-item layout of option icons and labels to a DialogListener model and a list of
 * integer option codes. setItems and setModel mark dirty bits and request a rebind.
 * executeBindings later reads and clears those bits, shows or hides seven icons by which codes the
 * list contains, and on a full invalidation attaches eight click listeners. Each listener's number
 * leads to a case in onItemClick, which forwards to the model as onDismiss or onItemSelected with
 * an option code. The dirty bits are the shared state, and every read or write of them holds the
 * binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;

import field.service.schedule.management.software.R;

import java.util.ArrayList;

public class AssignmentItemBinding extends ItemListBinding implements ItemClickListener.Callback2 {
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array; slots 16 to 19
     * are filled by id, the other slots from the views' binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final View.OnClickListener onAddClick;
    public final View.OnClickListener onAssignClick;
    public final View.OnClickListener onDescClick;
    public final View.OnClickListener onEditClick;
    public final View.OnClickListener onEditTextClick;
    public final View.OnClickListener onHeaderClick;
    public final View.OnClickListener onRemoveClick;
    public final View.OnClickListener onRootClick;
    /**
     * Dirty bits: 1 means items changed, 2 means model changed, 4 means everything must be bound;
     * the initial -1 lasts only until the constructor's invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1;
    public final AppCompatImageView ivAddIcon;
    public final AppCompatImageView ivAssignIcon;
    public final AppCompatImageView ivCloseIcon;
    public final AppCompatImageView ivDescIcon;
    public final AppCompatImageView ivEditIcon;
    public final AppCompatImageView ivHeaderIcon;
    public final AppCompatImageView ivRemoveIcon;
    public final LinearLayout rootLayout;
    public final AppCompatImageView ivUnassignIcon;
    public final AppCompatTextView tvAssign;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvEdit;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvRemove;
    public final AppCompatTextView tvUnassign;

    static {
        VIEW_IDS.put(R.id.flAssign, 16);
        VIEW_IDS.put(R.id.viewLine, 17);
        VIEW_IDS.put(R.id.flUnassign, 18);
        VIEW_IDS.put(R.id.viewLine1, 19);
    }

    public AssignmentItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the root's view tree into a 20-slot array, which the private
        // constructor then casts slot by slot.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 20, null, VIEW_IDS));
    }

    private AssignmentItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Five slots go to the superclass, including the two FrameLayouts found by id through
        // VIEW_IDS; the 0 declares no observable fields to watch, which is why onFieldChange
        // always returns false.
        super(dataBindingComponent, root, 0, (FrameLayout) bindings[16], (FrameLayout) bindings[18], (AppCompatTextView) bindings[2], (View) bindings[17], (View) bindings[19]);
        rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        rootLayout.setTag(null);
        ivAssignIcon = (AppCompatImageView) bindings[1];
        ivAssignIcon.setTag(null);
        tvAssign = (AppCompatTextView) bindings[10];
        tvAssign.setTag(null);
        ivUnassignIcon = (AppCompatImageView) bindings[11];
        ivUnassignIcon.setTag(null);
        tvUnassign = (AppCompatTextView) bindings[12];
        tvUnassign.setTag(null);
        ivEditIcon = (AppCompatImageView) bindings[13];
        ivEditIcon.setTag(null);
        tvEdit = (AppCompatTextView) bindings[14];
        tvEdit.setTag(null);
        ivRemoveIcon = (AppCompatImageView) bindings[15];
        ivRemoveIcon.setTag(null);
        ivAddIcon = (AppCompatImageView) bindings[3];
        ivAddIcon.setTag(null);
        tvRemove = (AppCompatTextView) bindings[4];
        tvRemove.setTag(null);
        ivHeaderIcon = (AppCompatImageView) bindings[5];
        ivHeaderIcon.setTag(null);
        tvHeader = (AppCompatTextView) bindings[6];
        tvHeader.setTag(null);
        ivDescIcon = (AppCompatImageView) bindings[7];
        ivDescIcon.setTag(null);
        tvDesc = (AppCompatTextView) bindings[8];
        tvDesc.setTag(null);
        ivCloseIcon = (AppCompatImageView) bindings[9];
        ivCloseIcon.setTag(null);
        emptyText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // object.
        root.setTag(R.id.dataBinding, this);
        // Each number given to a listener is the case it reaches in onItemClick; onEditTextClick's
        // 7, for example, ends in onItemSelected(4).
        onEditTextClick = new ItemClickListener(this, 7);
        onEditClick = new ItemClickListener(this, 5);
        onAssignClick = new ItemClickListener(this, 3);
        onRootClick = new ItemClickListener(this, 2);
        onRemoveClick = new ItemClickListener(this, 8);
        onDescClick = new ItemClickListener(this, 6);
        onAddClick = new ItemClickListener(this, 4);
        onHeaderClick = new ItemClickListener(this, 1);
        // Sets bit 4, so the first executeBindings attaches the listeners and, since 4 lies inside
        // mask 5, also sets all seven visibilities, hiding every icon if no items have been set
        // yet.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR ids of the layout's variables (see notifyPropertyChanged below).
        if (107 == variableId) {
            // A variable of another type throws ClassCastException at these casts; ids other than
            // 107 and 108 return false.
            setModel((DialogListener) variable);
        } else if (108 == variableId) {
            setItems((ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(DialogListener presenter) {
        mModel = presenter;
        // The bit is set under the same lock executeBindings takes, so a pass already running
        // either sees it or leaves it for the next pass.
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(107);
        // No branch of executeBindings tests bit 2 alone, so this rebind changes no view; the
        // listeners read mModel only when a click happens, so the new model takes effect on the
        // next click.
        requestRebind();
    }

    @Override
    public void setItems(ArrayList items) {
        this.mItems = items;
        synchronized (this) {
            // Bit 1 lies inside mask 5, so the rebind recomputes all seven icon visibilities from
            // this list.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared in one locked step, so a setter that runs during the
            // rest of this method marks a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconsVisibility = 0;
        int ivHeaderIconVisibility = 0;
        int ivAddClickVisibility = 0;
        int ivEditClickVisibility = 0;
        int ivRemoveClickVisibility = 0;
        int ivAssignIconVisibility = 0;
        int ivUnassignClickVisibility = 0;
        ArrayList<Integer> items = this.mItems;
        // Mask 5 is items changed (1) or a full invalidation (4).
        if ((dirtyFlags & 5) != 0) {
            boolean isDescHeader = false;
            boolean isRemoveHeader = false;
            boolean isUnassignHeader = false;
            boolean isEditHeader = false;
            boolean isAssignHeader = false;
            boolean isAddHeader = false;
            boolean isCloseHeader = false;
            // A null items list leaves every flag false, so all seven icons become GONE. The
            // list is tested with contains, so duplicate entries have no extra effect.
            if (items != null) {
                // contains compares by equals against boxed Integers, so only Integer entries
                // match a code.
                isUnassignHeader = items.contains(6);
                isRemoveHeader = items.contains(5);
                isDescHeader = items.contains(1);
                isCloseHeader = items.contains(4);
                isAddHeader = items.contains(0);
                isAssignHeader = items.contains(3);
                isEditHeader = items.contains(2);
            }
            if ((dirtyFlags & 5) != 0) {
                if (isUnassignHeader) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isRemoveHeader) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isDescHeader) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isCloseHeader) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isAddHeader) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isAssignHeader) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (isEditHeader) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // Each variable takes its value from one option
            // code, and the setVisibility block below pairs it with a view.
            iconsVisibility = isUnassignHeader ? View.VISIBLE : View.GONE;
            ivUnassignClickVisibility = isRemoveHeader ? View.VISIBLE : View.GONE;
            ivRemoveClickVisibility = isDescHeader ? View.VISIBLE : View.GONE;
            ivAssignIconVisibility = isCloseHeader ? View.VISIBLE : View.GONE;
            ivEditClickVisibility = isAddHeader ? View.VISIBLE : View.GONE;
            ivAddClickVisibility = isEditHeader ? View.VISIBLE : View.GONE;
            ivHeaderIconVisibility = isAssignHeader ? View.VISIBLE : View.GONE;
        }
        // Only a full invalidation (bit 4) reattaches listeners; the listener objects are final
        // and never change, so an items-only rebind skips this.
        if ((dirtyFlags & 4) != 0) {
            // Click routes: ivAssignIcon dismisses, emptyText selects 0, tvRemove 1, tvDesc 2,
            // tvAssign 3, tvUnassign 4, tvEdit 5, tvHeader 6.
            this.ivAssignIcon.setOnClickListener(onHeaderClick);
            this.tvAssign.setOnClickListener(onDescClick);
            this.tvUnassign.setOnClickListener(onEditTextClick);
            this.tvEdit.setOnClickListener(onRemoveClick);
            this.tvRemove.setOnClickListener(onAssignClick);
            this.tvHeader.setOnClickListener(onAddClick);
            this.tvDesc.setOnClickListener(onEditClick);
            this.emptyText.setOnClickListener(onRootClick);
        }
        // Uses the same mask as the computation above, so the variables' initial 0 (VISIBLE) is
        // never applied without first being recomputed. Codes map to views as 0 ivAddIcon, 1
        // ivHeaderIcon, 2 ivCloseIcon, 3 ivUnassignIcon, 4 ivEditIcon, 5 ivRemoveIcon, 6
        // ivDescIcon; items [0, 3] shows ivAddIcon and ivUnassignIcon and hides the other five.
        if ((dirtyFlags & 5) != 0) {
            this.ivUnassignIcon.setVisibility(ivHeaderIconVisibility);
            this.ivEditIcon.setVisibility(ivAssignIconVisibility);
            this.ivRemoveIcon.setVisibility(ivUnassignClickVisibility);
            this.ivAddIcon.setVisibility(ivEditClickVisibility);
            this.ivHeaderIcon.setVisibility(ivRemoveClickVisibility);
            this.ivDescIcon.setVisibility(iconsVisibility);
            this.ivCloseIcon.setVisibility(ivAddClickVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending bits 1 and 2, which loses nothing because
            // bit 4 alone reruns both blocks of executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        boolean presenter;
        // With no model set, every case returns without effect; case 1 dismisses, and the other
        // seven each pass a different option code from 0 to 6.
        switch (viewId) {
            case 1:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onDismiss();
                    return;
                }
                return;
            case 2:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onItemSelected(0);
                    return;
                }
                return;
            case 3:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onItemSelected(1);
                    return;
                }
                return;
            case 4:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onItemSelected(6);
                    return;
                }
                return;
            case 5:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onItemSelected(2);
                    return;
                }
                return;
            case 6:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onItemSelected(3);
                    return;
                }
                return;
            case 7:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onItemSelected(4);
                    return;
                }
                return;
            case 8:
                presenter = mModel != null;
                if (presenter) {
                    mModel.onItemSelected(5);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
