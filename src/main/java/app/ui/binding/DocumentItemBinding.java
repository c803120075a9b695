/*
 * Binds a document list item layout to its views. The public constructor has
 * ViewDataBinding.mapBindings fill six view slots using the id table below, and the private
 * constructor passes slots 1 to 5 to IconBinding and keeps slot 0 as the root frame. The layout
 * binds no variables, so a rebind only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class DocumentItemBinding extends IconBinding {

	/**
	 * Gives each view id its slot in the array that mapBindings fills; slot 0 is not listed here
	 * and is read as the root frame.
	 */
	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		sViewIdMap.put(R.id.ivDefaultImage, 1);
		sViewIdMap.put(R.id.cvDocument, 2);
		sViewIdMap.put(R.id.ivDocImage, 3);
		sViewIdMap.put(R.id.tvFilename, 4);
		sViewIdMap.put(R.id.ivRemove, 5);
	}

	public DocumentItemBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
		this(
				dataBindingComponent,
				view,
				ViewDataBinding.mapBindings(
						dataBindingComponent,
						view,
						6,
						null,
						sViewIdMap
				)
		);
	}

	private DocumentItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
		super(
				dataBindingComponent,
				view,
				(int) 0,
				(FrameLayout) objectArray[2],
				(AppCompatImageView) objectArray[1],
				(AppCompatImageView) objectArray[3],
				(AppCompatImageView) objectArray[5],
				(AppCompatTextView) objectArray[4]
		);

		rootFrame = (FrameLayout) objectArray[0];
		rootFrame.setTag(null);

		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int i, Object objectObject, int fieldIndex) {
		return false;
	}

    @Override
    public void executeBindings() {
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
			// Marks one pending rebind. executeBindings resets this to zero, and
			// hasPendingBindings reports true until then.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	public long dirtyFlags = -1L;
	@NonNull
	public final FrameLayout rootFrame;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
