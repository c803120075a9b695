/*
 * Binds the assign-filter layout. It maps 21 views into fields and gives the superclass the three
 * frame rows, the two divider views and two text views. It also attaches one ItemClickListener to
 * each of eight clickable views, each listener built with its own id. invalidateAll sets the flags
 * to 4 and asks for a rebind; executeBindings then takes and clears the flags under the lock,
 * attaches the listeners and sets the seven icons to GONE. Clicks come back through onItemClick,
 * whose switch has only a default branch that returns, and no variable or observable field is
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;

/**
 * Passes itself as the callback to its own click listeners, so each click arrives in onItemClick
 * with the id that listener was built with.
 */
public class AssignFilterBinding extends FrameTextBinding implements ItemClickListener.Callback2 {
    public final LinearLayout rootLayout;
    public final AppCompatImageView allIcon;
    public final AppCompatImageView assignIcon;
    public final AppCompatImageView unassignIcon;
    public final AppCompatImageView allCheckIcon;
    public final AppCompatImageView assignCheckIcon;
    public final AppCompatImageView unassignCheckIcon;
    public final AppCompatTextView allLabel;
    public final AppCompatTextView assignLabel;
    public final AppCompatTextView unassignLabel;
    public final AppCompatTextView allClickLabel;
    public final AppCompatImageView assignClickIcon;
    public final AppCompatTextView unassignClickLabel;
    public final AppCompatImageView unassignClickIcon;
    public final OnClickListener allClickListener;
    public final OnClickListener allIconClickListener;
    public final OnClickListener assignClickListener;
    public final OnClickListener assignIconClickListener;
    public final OnClickListener unassignClickListener;
    public final OnClickListener unassignIconClickListener;
    public final OnClickListener rootClickListener;
    public final OnClickListener backClickListener;
    /**
     * Gives the five views that have ids but no binding tags their slots, 16 to 20, in the array
     * that mapBindings fills; it is filled once in the static block.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Pending work flags. The value 4 satisfies both tests in executeBindings. The field starts at
     * -1 and is replaced when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public AssignFilterBinding(DataBindingComponent dataBindingComponent, View root) {
        // Slots 0 to 15 are the root and the tagged views, and 16 to 20 come from viewsWithIds,
        // which makes 21 slots.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 21, null, viewsWithIds));
    }

    private AssignFilterBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The superclass gets the three frames (16, 17, 19), the two text views in slots 2 and 4
        // (used below as primaryText and secondaryText) and the two dividers (18, 20).
        super(dataBindingComponent, root, 0,
                (FrameLayout) bindings[16],
                (FrameLayout) bindings[17],
                (FrameLayout) bindings[19],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (View) bindings[18],
                (View) bindings[20]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that placed the view in its slot; every tagged slot from 0 to 15 gets the
        // same treatment, including 2 and 4 through primaryText and secondaryText.
        this.rootLayout.setTag(null);
        this.allIcon = (AppCompatImageView) bindings[1];
        this.allIcon.setTag(null);
        this.allLabel = (AppCompatTextView) bindings[10];
        this.allLabel.setTag(null);
        this.assignIcon = (AppCompatImageView) bindings[11];
        this.assignIcon.setTag(null);
        this.assignLabel = (AppCompatTextView) bindings[12];
        this.assignLabel.setTag(null);
        this.unassignIcon = (AppCompatImageView) bindings[13];
        this.unassignIcon.setTag(null);
        this.unassignLabel = (AppCompatTextView) bindings[14];
        this.unassignLabel.setTag(null);
        this.allCheckIcon = (AppCompatImageView) bindings[15];
        this.allCheckIcon.setTag(null);
        this.assignCheckIcon = (AppCompatImageView) bindings[3];
        this.assignCheckIcon.setTag(null);
        this.unassignCheckIcon = (AppCompatImageView) bindings[5];
        this.unassignCheckIcon.setTag(null);
        this.allClickLabel = (AppCompatTextView) bindings[6];
        this.allClickLabel.setTag(null);
        this.assignClickIcon = (AppCompatImageView) bindings[7];
        this.assignClickIcon.setTag(null);
        this.unassignClickLabel = (AppCompatTextView) bindings[8];
        this.unassignClickLabel.setTag(null);
        this.unassignClickIcon = (AppCompatImageView) bindings[9];
        this.unassignClickIcon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // the view later.
        root.setTag(R.id.dataBinding, this);

        // The number given to each listener is the id onItemClick switches on; the eight ids run
        // from 1 to 8, with none repeated.
        this.allClickListener = new ItemClickListener(this, 4);
        this.rootClickListener = new ItemClickListener(this, 2);
        this.unassignClickListener = new ItemClickListener(this, 8);
        this.assignClickListener = new ItemClickListener(this, 6);
        this.allIconClickListener = new ItemClickListener(this, 7);
        this.assignIconClickListener = new ItemClickListener(this, 3);
        this.backClickListener = new ItemClickListener(this, 1);
        this.unassignIconClickListener = new ItemClickListener(this, 5);
        // Comes after the listeners are created, because the rebind it requests attaches them to
        // the views.
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.flAll, 16);
        viewsWithIds.put(R.id.flAssign, 17);
        viewsWithIds.put(R.id.viewLine, 18);
        viewsWithIds.put(R.id.flUnassign, 19);
        viewsWithIds.put(R.id.viewLine1, 20);
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the same lock that invalidateAll uses, so a request
        // that arrives during this pass leaves bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The default 0 equals View.VISIBLE, but these values are applied only inside the mask-5
        // blocks, where they have already been set to GONE.
        int unassignClickIconVisibility = 0;
        int allCheckIconVisibility = 0;
        int assignIconVisibility = 0;
        int unassignCheckIconVisibility = 0;
        int assignClickIconVisibility = 0;
        int unassignIconVisibility = 0;
        int assignCheckIconVisibility = 0;
        // Mask 5 covers the values 1 and 4; after invalidateAll the flags are 4, so this block
        // runs. None of the bits ORed in below overlap 1 or 4, so they do not change the tests
        // further down.
        if ((dirtyFlags & 5) != 0) {
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 32768;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 512;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 8;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 2048;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 8192;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 32;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= 128;
            }
            // Every value is GONE, so the pairing of variables with views further down does not
            // change the result: all seven icons end up hidden.
            unassignClickIconVisibility = View.GONE;
            allCheckIconVisibility = View.GONE;
            assignIconVisibility = View.GONE;
            unassignCheckIconVisibility = View.GONE;
            assignClickIconVisibility = View.GONE;
            unassignIconVisibility = View.GONE;
            assignCheckIconVisibility = View.GONE;
        }
        // Only invalidateAll sets 4, so the listeners are attached on a full rebind; they are
        // final, so attaching them once stays valid.
        if ((dirtyFlags & 4) != 0) {
            // Click ids by view: allIcon 1, allLabel 6, assignLabel 7, unassignLabel 8,
            // allClickLabel 4, unassignClickLabel 5, primaryText 2, secondaryText 3; the icons get
            // no listener.
            this.allIcon.setOnClickListener(this.backClickListener);
            this.allLabel.setOnClickListener(this.assignClickListener);
            this.assignLabel.setOnClickListener(this.allIconClickListener);
            this.unassignLabel.setOnClickListener(this.unassignClickListener);
            this.allClickLabel.setOnClickListener(this.allClickListener);
            this.unassignClickLabel.setOnClickListener(this.unassignIconClickListener);
            this.primaryText.setOnClickListener(this.rootClickListener);
            this.secondaryText.setOnClickListener(this.assignIconClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            this.assignIcon.setVisibility(assignClickIconVisibility);
            this.unassignIcon.setVisibility(assignCheckIconVisibility);
            this.allCheckIcon.setVisibility(assignIconVisibility);
            this.assignCheckIcon.setVisibility(unassignClickIconVisibility);
            this.unassignCheckIcon.setVisibility(unassignCheckIconVisibility);
            this.assignClickIcon.setVisibility(allCheckIconVisibility);
            this.unassignClickIcon.setVisibility(unassignIconVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings clears the flags; any nonzero value
            // counts, including the starting -1.
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them, so any earlier bits are dropped.
            dirtyFlags = 1L << 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change is ever reported.
        return false;
    }

    @Override
    public final void onItemClick(int id, View root) {
        // Every id from the eight listeners reaches the default branch, so clicks on these views
        // start no action here.
        switch (id) {
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id and value, so nothing can be set through here.
        return false;
    }
}
