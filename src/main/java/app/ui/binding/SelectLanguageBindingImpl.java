/*
 * Binds the language picker: a root layout, a done button, a language list found by id, and
 * toolbar and network banner includes. Setters for the progress flag, the activity and the view
 * model only record a dirty bit and request a rebind; executeBindings attaches the done listener
 * on a full rebind and then runs both includes. Tapping done reads the activity's adapter
 * selection, checks connectivity, shows a blocking progress dialog and sends the chosen language
 * code in a profile update whose result is handled by SelectLanguageResultObserver.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.UpdateProfileForAllUser;

import app.adapter.LanguageAdapter;
import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.settings.listeners.SelectLanguageResultObserver;
import app.settings.viewmodel.LanguageViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.settings.ui.SelectLanguageActivity;

/**
 * Binding of the language picker (activity_select_language). The done button sends the selected
 * language as the user's profile language.
 */
public class SelectLanguageBindingImpl extends SelectLanguageBinding implements ItemClickListener.Callback2 {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 done button, 2 toolbar include, 3 network include, 4 the
        // RecyclerView found by id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{2, 3},
                new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvLanguages, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener doneClickListener;
    @Nullable
    public LanguageViewModel languageViewModel;
    /**
     * All bits set until the constructor's invalidateAll narrows the mask to the full-rebind bit
     * 0x20.
     */
    public long dirtyFlags = -1L;

    public SelectLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (AppCompatButton) bindings[1],
                (NetworkConnectionBinding) bindings[3],
                (RecyclerView) bindings[4],
                (ToolbarElevationBinding) bindings[2]);
        this.doneButton.setTag(null);
        setContainedBinding(this.networkConnection);
        setContainedBinding(this.toolbarElevation);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created once here and attached in executeBindings; the id 1 is not checked by
        // onItemClick.
        doneClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is the full rebind; 0x4, 0x8 and 0x10 belong to the three setters.
            dirtyFlags = 0x20L;
        }
        networkConnection.invalidateAll();
        toolbarElevation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either include still waiting to bind keeps this binding pending.
        return networkConnection.hasPendingBindings() || toolbarElevation.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkConnection.setLifecycleOwner(lifecycleOwner);
        toolbarElevation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShowProgress(@Nullable Boolean showProgress) {
        this.showProgress = showProgress;
        synchronized (this) {
            // Bits 0x4, 0x8 and 0x10 in these setters are recorded, but executeBindings tests only
            // 0x20, so these values change no view here; the activity is read at click time.
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSelectLanguageActivity(@Nullable SelectLanguageActivity selectLanguageActivity) {
        this.selectLanguageActivity = selectLanguageActivity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLanguageViewModel(@Nullable LanguageViewModel languageViewModel) {
        this.languageViewModel = languageViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The listener is the same object every time, so it is set only on a full rebind.
        if ((flags & 0x20L) != 0) {
            this.doneButton.setOnClickListener(doneClickListener);
        }
        executeBindingsOn(toolbarElevation);
        executeBindingsOn(networkConnection);
    }

    /** The done button: sends the selected language; the result closes the screen. */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once so a concurrent setSelectLanguageActivity cannot change it mid-handler; with
        // no activity the tap does nothing.
        SelectLanguageActivity activity = this.selectLanguageActivity;
        if (activity == null) {
            return;
        }
        int position = ((LanguageAdapter) activity.binding.languageList.getAdapter()).getSelectedPosition();
        // Guards against a selection outside the list: with 4 languages, position 4 or any
        // negative position returns before anything is shown or sent.
        if (position < 0 || position >= activity.getViewModel().getLanguages().size()) {
            return;
        }
        // A null value means connectivity is not yet known, and is treated the same as
        // disconnected.
        ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
        if (connection == null || !connection.isConnected()) {
            AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                    activity.getString(R.string.default_internet_message), false);
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Kept in the shared LoadingDialogManager slot so it stays reachable after this method
        // returns.
        LoadingDialogManager.progressDialog = progressDialog;
        progressDialog.show();
        // Stretched to fill the screen so the whole UI is covered while the request runs.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        UpdateProfileForAllUser update = new UpdateProfileForAllUser();
        // Only languageCode is filled in, so the request carries just the language change.
        update.languageCode = activity.getViewModel().getLanguages().get(position).getCode();
        // A missing token becomes an empty string rather than a null argument.
        String token = activity.getViewModel().getPreferences().getString("user_authentication_token", "");
        // The observer is tied to the activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        MyBaseApp.getInstance().getUserRepository()
                .updateAllUsersProfile(token == null ? "" : token, update)
                .observe(activity, new SelectLanguageResultObserver(activity));
    }
}
