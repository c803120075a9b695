/*
 * Binds a settings screen, made of four menu rows, a version label and an included toolbar, to a
 * SettingsPresenter and a text value. Setters record which input changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views that depend on them. Each menu row gets its own ItemClickListener carrying a row id, which
 * returns through onItemClick and is passed to the presenter as a zero-based menu index.
 * Invalidation, lifecycle, pending checks and execution are also passed on to the included toolbar
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.list.click.ItemClickListener;
import app.settings.listeners.SettingsPresenter;
import field.service.schedule.management.software.R;

public class SettingsMenuBinding extends TextEntryBinding implements ItemClickListener.Callback2 {

    /**
     * Eight binding slots; slot 0 (the root) includes the toolbar layout, whose binding lands in
     * slot 7 and becomes footer in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final View.OnClickListener mFirstMenuListener;
    public final View.OnClickListener mSecondMenuListener;
    public final View.OnClickListener mThirdMenuListener;
    public final View.OnClickListener mFourthMenuListener;
    /**
     * Bits: 1 means a toolbar property changed, 2 the presenter was set, 4 the text was set, 8 a
     * full invalidation. Starts at -1 (every bit) until the constructor's invalidateAll replaces
     * it with 8.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout llRoot;
    public final LinearLayout llMenuContainer;
    public final AppCompatTextView tvVersion;
    public final AppCompatTextView tvMenuFirst;
    public final AppCompatTextView tvMenuSecond;
    public final AppCompatTextView tvMenuThird;
    public final AppCompatTextView tvMenuFourth;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "app_toolbar_home" }, new int[] { 7 }, new int[] { R.layout.app_toolbar_home });
    }

    public SettingsMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    /**
     * Slots 0–6 hold the root, container and text views, each cast to its view type and its tag
     * cleared. The root is then tagged with this binding so it can be found from the view.
     */
    private SettingsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding) bindings[7]);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llMenuContainer = (LinearLayout) bindings[1];
        this.llMenuContainer.setTag(null);
        this.tvVersion = (AppCompatTextView) bindings[2];
        this.tvVersion.setTag(null);
        this.tvMenuFirst = (AppCompatTextView) bindings[3];
        this.tvMenuFirst.setTag(null);
        this.tvMenuSecond = (AppCompatTextView) bindings[4];
        this.tvMenuSecond.setTag(null);
        this.tvMenuThird = (AppCompatTextView) bindings[5];
        this.tvMenuThird.setTag(null);
        this.tvMenuFourth = (AppCompatTextView) bindings[6];
        this.tvMenuFourth.setTag(null);
        if (this.footer != null) {
            setContainedBinding(this.footer);
        }
        root.setTag(R.id.dataBinding, this);
        // The ids 1–4 given here are what onItemClick receives as flag.
        this.mFirstMenuListener = new ItemClickListener(this, 1);
        this.mSecondMenuListener = new ItemClickListener(this, 2);
        this.mThirdMenuListener = new ItemClickListener(this, 3);
        this.mFourthMenuListener = new ItemClickListener(this, 4);
        // Sets bit 8 so the first executeBindings fills the version label and attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text, tvVersionAndroidStringLblVersionText = null;
        // Reading and clearing under the lock means a concurrent setter either lands before the
        // snapshot or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        text = this.text;
        // Mask 12 covers the text bit (4) and full invalidation (8). Example: setText("2.1")
        // leaves flags at 4, so tvVersion shows the lbl_version string, a space, then 2.1; a null
        // text is concatenated as the word null.
        if ((dirtyFlags & 12) != 0) {
            tvVersionAndroidStringLblVersionText = this.tvVersion.getResources().getString(R.string.lbl_version) + " " + (text);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, tvVersionAndroidStringLblVersionText);
        }
        // Listeners are attached only on a full invalidation (bit 8); setting the presenter needs
        // no reattachment because onItemClick reads item at click time.
        if ((dirtyFlags & 8) != 0) {
            this.tvMenuFirst.setOnClickListener(this.mFirstMenuListener);
            this.tvMenuSecond.setOnClickListener(this.mSecondMenuListener);
            this.tvMenuThird.setOnClickListener(this.mThirdMenuListener);
            this.tvMenuFourth.setOnClickListener(this.mFourthMenuListener);
        }
        executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has any dirty bit or the toolbar binding reports pending work.
        boolean pending = this.footer.hasPendingBindings();
        if (pending) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
        }
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int index, Object data, int propId) {
        switch (index) {
            case 0:
                return onChangeFooter((ToolbarBinding) data, propId);
        }
        return false;
    }

    private boolean onChangeFooter(ToolbarBinding footer, int propId) {
        // Only property id 0 of the toolbar marks bit 1; other ids return false.
        if (propId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(SettingsPresenter item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }

    /**
     * Maps listener id to a zero-based menu index: tapping tvMenuThird delivers flag 3 and calls
     * onMenuItemClick(2). Clicks while item is null are dropped.
     */
    @Override
    public final void onItemClick(int flag, View clickView) {
        switch (flag) {
            case 1: {
                SettingsPresenter item = this.item;
                if (item != null) {
                    item.onMenuItemClick(0);
                }
                break;
            }
            case 2: {
                SettingsPresenter item = this.item;
                if (item != null) {
                    item.onMenuItemClick(1);
                }
                break;
            }
            case 3: {
                SettingsPresenter item = this.item;
                if (item != null) {
                    item.onMenuItemClick(2);
                }
                break;
            }
            case 4: {
                SettingsPresenter item = this.item;
                if (item != null) {
                    item.onMenuItemClick(3);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof SettingsPresenter) {
            setItem((SettingsPresenter) variable);
            return true;
        }
        if (variable instanceof String) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
