package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

/**
 * Web view screen binding with no bound expressions; it only keeps the view references and the
 * dirty-flag bookkeeping.
 */
public class ActivityPreviewDocumentBindingImpl extends WebViewActivityBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids come from several R classes; each must resolve to the id actually used in the
        // layout, or the slot stays null and the cast below fails on use.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.ivBack, 2);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.textTitle, 3);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.webview, 4);
        sViewsWithIds.put(im.crisp.client.R.id.progressBar, 5);
    }

    // views
    public final LinearLayout mboundView0;

    public ActivityPreviewDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPreviewDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ProgressBar) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (Toolbar) bindings[1]
                , (WebView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so a pass only clears the flags that hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
