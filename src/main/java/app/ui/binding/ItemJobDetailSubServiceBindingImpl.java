package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a sub-service row. It binds no expressions; the four text views are set by other
 * code through the base class fields.
 */
public class ItemJobDetailSubServiceBindingImpl extends LabelBinding {

	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		sViewIdMap.put(R.id.tvSubServiceName, 1);
		sViewIdMap.put(R.id.tvSubServiceDescription, 2);
		sViewIdMap.put(R.id.tvServiceUnit, 3);
		sViewIdMap.put(R.id.tvSubServicePrice, 4);
	}

	public ItemJobDetailSubServiceBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
		this(
				dataBindingComponent,
				view,
				ViewDataBinding.mapBindings(
						dataBindingComponent,
						view,
						5,
						null,
						sViewIdMap
				)
		);
	}

	private ItemJobDetailSubServiceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
		super(
				dataBindingComponent,
				view,
				(int) 0,
				(AppCompatTextView) objectArray[3],
				(AppCompatTextView) objectArray[2],
				(AppCompatTextView) objectArray[1],
				(AppCompatTextView) objectArray[4]
		);

		rootLayout = (LinearLayout) objectArray[0];
		rootLayout.setTag(null);

		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int i, Object objectObject, int fieldIndex) {
		return false;
	}

    @Override
    public void executeBindings() {
        // Only clears the pending flag; there are no expressions to evaluate.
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

	/**
	 * Starts nonzero so the binding reports pending until invalidateAll resets it to 1.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final LinearLayout rootLayout;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
