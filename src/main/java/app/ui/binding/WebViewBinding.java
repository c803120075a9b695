package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class WebViewBinding extends WebContentBinding {

    /**
     * Maps each child view id to its slot in the array from mapBindings: slot 1 holds the WebView
     * and slot 2 the ProgressBar, while slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means bindings are pending; invalidateAll in the constructor sets it to 1 and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout webContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.webview, 1);
        sparseIntArray.put(im.crisp.client.R.id.progressBar, 2);
    }

    public WebViewBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has three slots, one for the root plus one for each of the two ids in
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ProgressBar) objArr[2], (WebView) objArr[1]);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.webContainer = frameLayout;
        frameLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so the binding can be
        // looked up from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only marks them as done.
            this.dirtyFlags = 0;
        }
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
            this.dirtyFlags = 1;
        }
        // Asks the base class to schedule a pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
