/*
 * Binds a layout made of a toolbar with back and edit images, a title and a WebView, under a
 * LinearLayout root. The views are looked up once and handed to the base class. No variables or
 * observed values exist, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class WebPageBinding extends WebToolbarBinding {

	/**
	 * Slots 1–5 come from these ids. Slot 0, the root, is found by mapBindings through its layout
	 * tag.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.ivBack, 2);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.textTitle, 3);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.ivEdit, 4);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.webView, 5);
	}

	/**
	 * Starts at -1, but the constructor's invalidateAll sets it to 0x1. executeBindings clears it,
	 * so hasPendingBindings is true only before the first binding pass or after invalidateAll.
	 */
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;

	public WebPageBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
	}

	// the mapped views are handed to the super constructor before any field can be set
	private WebPageBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The 0 means there are no observable slots, which is why onFieldChange always returns
		// false.
		super(component, view, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
				(AppCompatTextView) bindings[3], (Toolbar) bindings[1], (WebView) bindings[5]);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		view.setTag(field.service.schedule.management.software.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean onFieldChange(int viewId, Object layout, int paramInt) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
