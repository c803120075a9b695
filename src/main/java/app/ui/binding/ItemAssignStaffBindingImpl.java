package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the staff list item. It has no variables and no expressions, so it only locates the
 * views and hands them to the base class.
 */
public class ItemAssignStaffBindingImpl extends StaffItemBindingBase {

	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		sViewIdMap.put(R.id.ivProfile, 1);
		sViewIdMap.put(R.id.tvPlaceHolder, 2);
		sViewIdMap.put(R.id.tvStaffName, 3);
		sViewIdMap.put(R.id.tvBranchCode, 4);
		sViewIdMap.put(R.id.tvAssignJobs, 5);
		sViewIdMap.put(R.id.ivCall, 6);
		sViewIdMap.put(R.id.tvPendingJobs, 7);
		sViewIdMap.put(R.id.tvCompletedJobs, 8);
		sViewIdMap.put(R.id.flAssign, 9);
		sViewIdMap.put(R.id.tvAssign, 10);
		sViewIdMap.put(R.id.ivAssign, 11);
	}

	public ItemAssignStaffBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
		this(
				dataBindingComponent,
				view,
				ViewDataBinding.mapBindings(
						dataBindingComponent,
						view,
						12,
						null,
						sViewIdMap
				)
		);
	}

	private ItemAssignStaffBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
		super(
				dataBindingComponent,
				view,
				(int) 0,
				(FrameLayout) objectArray[9],
				(AppCompatImageView) objectArray[11],
				(AppCompatImageView) objectArray[6],
				(AppCompatImageView) objectArray[1],
				(AppCompatTextView) objectArray[10],
				(AppCompatTextView) objectArray[5],
				(AppCompatTextView) objectArray[4],
				(AppCompatTextView) objectArray[8],
				(AppCompatTextView) objectArray[7],
				(AppCompatTextView) objectArray[2],
				(AppCompatTextView) objectArray[3]
		);

		rootCard = (CardView) objectArray[0];
		rootCard.setTag(null);

		// Stores this binding on the root view so the view can be mapped back to its binding.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int i, Object objectObject, int fieldIndex) {
		return false;
	}

    @Override
    public void executeBindings() {
        // Nothing to bind; this only clears the pending flag so hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	public long dirtyFlags = -1L;
	@NonNull
	public final CardView rootCard;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
