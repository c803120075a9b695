/*
 * Holds the views of a job assignment card: job id, date and time, category, amount, customer,
 * branch code, a row of status icons joined by lines, and a staff stack with a change icon. The
 * layout binds no variables, so executeBindings only clears the dirty flags. The class keeps the
 * CardView root, and the other 21 views go to ItemJobHistoryDetailsBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.utils.StackImageView;

public class JobAssignItemBinding extends ItemJobHistoryDetailsBinding {

    /**
     * Gives each of the 21 ids its slot, from 1 to 21; slot 0 is the card root, so mapBindings is
     * asked for 22 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is reset to 0x1 by invalidateAll in the constructor. hasPendingBindings
     * reports true until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardRoot;

    public JobAssignItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
                dataBindingComponent,
                view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 22, null, sViewsWithIds));
    }

    private JobAssignItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so each cast
        // picks its slot by index. For example, the first view argument is slot 21, which the
        // table ties to ivChangeStaff, and the last is slot 6, tied to tvPlaceHolder. A slot
        // changed in the table but not here would hand the wrong view to the superclass.
        super(
                dataBindingComponent,
                view,
                0,
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[13],
                (View) bindings[12],
                (View) bindings[14],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[19],
                (StackImageView) bindings[20],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[6]);
        cardRoot = (CardView) bindings[0];
        // The root's binding tag is cleared once mapping is done, and the root then carries this
        // binding under R.id.dataBinding.
        cardRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the one dirty bit 0x1 and asks for a rebind, whose pass does nothing but clear
        // that bit.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvAssignJobId, 1);
        sViewsWithIds.put(R.id.tvAssignDateTime, 2);
        sViewsWithIds.put(R.id.tvAssignCategoryName, 3);
        sViewsWithIds.put(R.id.tvAssignAmount, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.tvPlaceHolder, 6);
        sViewsWithIds.put(R.id.tvAssignCustomerName, 7);
        sViewsWithIds.put(R.id.tvAssignBranchCode, 8);
        sViewsWithIds.put(R.id.llJobStatus, 9);
        sViewsWithIds.put(R.id.ivJobScheduled, 10);
        sViewsWithIds.put(R.id.ivStaffOnWay, 11);
        sViewsWithIds.put(R.id.lineStaffOnWay, 12);
        sViewsWithIds.put(R.id.ivStaffReached, 13);
        sViewsWithIds.put(R.id.lineStaffReached, 14);
        sViewsWithIds.put(R.id.ivJobStarted, 15);
        sViewsWithIds.put(R.id.ivJobFinished, 16);
        sViewsWithIds.put(R.id.ivInvoiceGenerated, 17);
        sViewsWithIds.put(R.id.ivInvoicePaid, 18);
        sViewsWithIds.put(R.id.llStaff, 19);
        sViewsWithIds.put(R.id.staffStack, 20);
        sViewsWithIds.put(R.id.ivChangeStaff, 21);
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
