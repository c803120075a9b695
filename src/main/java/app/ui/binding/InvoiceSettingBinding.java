/*
 * Binds the invoice settings screen to a JobSettingViewModel and an InvoiceSettingActivity, and
 * includes a toolbar and a network-state layout as nested bindings. Setting either variable, or a
 * change in one of the model's three LiveData values, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads the flags once and pushes only the affected values into the
 * title text and the two switches. The switches write back into the same LiveData through two
 * inverse listeners, and two click listeners route taps on the save button and the visible-staff
 * row into onItemClick, which uses the bound activity.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.core.Analytics;
import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.settings.listeners.SaveInvoiceSettingObserver;
import app.settings.listeners.InvoiceSettingResultHandler;
import app.settings.viewmodel.JobSettingViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.settings.ui.InvoiceDueDaysSettingActivity;
import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity;

public class InvoiceSettingBinding extends ActivityInvoiceSettingBinding implements ItemClickListener.Callback2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit map of pending work: 2, 4 and 8 are the duration-label, insured and enable-notify
     * LiveData, 32 the settings variable, 64 the activity, 128 a full invalidation, and 1 and 16
     * the toolbar and network bindings. executeBindings tests only combinations built from 2, 4,
     * 8, 32 and 128.
     */
    public long mDirtyFlags;

    /**
     * Created in the constructor with ids 1 and 2 and attached in executeBindings to the
     * visible-staff row and the save button respectively.
     */
    public final View.OnClickListener generateStaffClickListener;
    public final View.OnClickListener invoiceDueDaysClickListener;

    public final LinearLayout layoutInvoiceDueDays;
    public final LinearLayout layoutVisibleStaff;
    public final LinearLayout layoutGenerateStaff;
    public final LinearLayout layoutTaskSetting;

    static {
        // 15 slots: the root at 0 (kept as layoutInvoiceDueDays), bound views at 1 to 7, id-only
        // views at 8 to 10 and 13 to 14, and the two included layouts at 11 and 12, both attached
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation", "layout_network_connection"},
                new int[] {11, 12}, new int[] {R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewInvoiceDueDays, 8);
        sViewsWithIds.put(R.id.viewVisibleInvoiceStaff, 9);
        sViewsWithIds.put(R.id.viewGenerateInvoiceStaff, 10);
        sViewsWithIds.put(R.id.tvHintJobSetting, 13);
        sViewsWithIds.put(R.id.tvlblInvoiceDueDays, 14);
    }

    public InvoiceSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private InvoiceSettingBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // 5 is the number of observable local field ids, 0 to 4, that onFieldChange handles; the
        // included layouts at slots 11 and 12 arrive as their binding objects.
        super(bindingComponent, root, 5
                , (AppCompatButton) objs[7]
                , (NetworkConnectionBinding) objs[12]
                , (SwitchCompat) objs[6]
                , (SwitchCompat) objs[4]
                , (ToolbarElevationBinding) objs[11]
                , (AppCompatTextView) objs[13]
                , (AppCompatTextView) objs[2]
                , (AppCompatTextView) objs[14]
                , (View) objs[10]
                , (View) objs[8]
                , (View) objs[9]
        );

        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
        // 128.
        this.mDirtyFlags = -1L;
        this.saveButton.setTag(null);

        // Registers the included toolbar binding as a child of this one; emptyState is registered
        // the same way below.
        setContainedBinding(this.toolbarLayout);

        this.layoutInvoiceDueDays = (LinearLayout) objs[0];
        this.layoutInvoiceDueDays.setTag(null);
        this.layoutVisibleStaff = (LinearLayout) objs[1];
        this.layoutVisibleStaff.setTag(null);
        this.layoutGenerateStaff = (LinearLayout) objs[3];
        this.layoutGenerateStaff.setTag(null);
        this.layoutTaskSetting = (LinearLayout) objs[5];
        this.layoutTaskSetting.setTag(null);
        this.switchOne.setTag(null);
        this.switchTwo.setTag(null);

        setContainedBinding(this.emptyState);

        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ids 1 and 2 are the switch keys in onItemClick; the listeners reach the views only
        // when bit 128 is set in executeBindings.
        this.generateStaffClickListener = new ItemClickListener(this, 1);
        this.invoiceDueDaysClickListener = new ItemClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 2:
                final InvoiceSettingActivity mContext = this.activity;
                boolean internet = (mContext != null);
                if (internet) {
                    // The connection state is read once from the app-wide LiveData; a null value
                    // counts as disconnected and leads to the ok dialog in the else branch.
                    ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                    if (connection != null && connection.isConnected()) {
                        // full-screen, non-cancelable loading dialog while the invoice setting is fetched
                        ProgressDialog progressDialog = new ProgressDialog(mContext);
                        progressDialog.setCancelable(false);
                        // The dialog is stored in the static LoadingDialogManager field and then
                        // read back from it, so other code using that shared field reaches this
                        // same instance.
                        LoadingDialogManager.progressDialog = progressDialog;
                        progressDialog.setCanceledOnTouchOutside(false);
                        Dialog loadingDialog = LoadingDialogManager.progressDialog;
                        if (loadingDialog != null) {
                            loadingDialog.setCancelable(false);
                            if (!loadingDialog.isShowing())
                                loadingDialog.show();
                            Window window = loadingDialog.getWindow();
                            if (window != null)
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                        // The observer is tied to the activity's lifecycle, so the result is
                        // delivered only while the activity is active and the observer is removed
                        // when it is destroyed.
                        mContext.getViewModel().fetchCustomerSetting().observe(mContext, new SaveInvoiceSettingObserver(mContext));
                    } else
                        AppUtils.INSTANCE.showOkDialog2(mContext, mContext.getString(R.string.app_name), mContext.getString(R.string.default_internet_message), false);
                }
                break;
            case 1:
                final InvoiceSettingActivity mContext2 = this.activity;
                boolean internet2 = (mContext2 != null);
                if (internet2) {
                    // Logs an analytics event under InvoiceSettingActivity's due-days setting key
                    // before opening the due-days screen; its result goes to an
                    // InvoiceSettingResultHandler built for the same activity.
                    app.extensions.Analytics.logEvent(Analytics.instance, InvoiceSettingActivity.Companion.getDueDaysSettingKey(), null);
                    mContext2.launchForResult(new Intent(mContext2, InvoiceDueDaysSettingActivity.class),
                            new InvoiceSettingResultHandler(mContext2));
                }
                break;
        }
    }

    @Override
    public void setActivity(InvoiceSettingActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Bit 64 is tested by no mask in executeBindings, so a new activity changes no view;
            // onItemClick reads the field at tap time instead.
            this.mDirtyFlags |= 64L;
        }
        // 123 is the id that setVariable also maps to the activity.
        this.notifyPropertyChanged(123);
        this.requestRebind();
    }

    @Override
    public void setSettings(JobSettingViewModel settings) {
        this.settings = settings;
        synchronized(this) {
            // Bit 32 is part of masks 162, 164 and 168, so a new model makes executeBindings
            // re-read and re-register all three LiveData values.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(124);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so changes arriving during this pass set
        // new bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        JobSettingViewModel settings = this.settings;
        String settingsDurationLabel = null;
        boolean settingsInsured = false;
        boolean settingsEnableNotify = false;

        // 174 is 128 + 32 + 8 + 4 + 2, so this block runs on a full invalidation, a new model, or
        // a change in any of the three values. Each inner mask is 128 + 32 plus one value bit, for
        // example 162 for the duration label.
        if ((dirtyFlags & 174L) != 0L) {
            if ((dirtyFlags & 162L) != 0L) {
                LiveData liveData = null;
                if (settings != null) {
                    liveData = settings.getDurationLabel();
                }
                // Registers the LiveData as local field 1, or drops the registration when it is
                // null, so its changes reach onFieldChange case 1 and set bit 2.
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    settingsDurationLabel = (String) liveData.getValue();
                }
            }

            if ((dirtyFlags & 164L) != 0L) {
                LiveData liveData = null;
                if (settings != null) {
                    liveData = settings.getInsured();
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    Boolean data = (Boolean) liveData.getValue();
                    // safeUnbox turns a null Boolean into false, so an unset value leaves the
                    // switch unchecked.
                    settingsInsured = safeUnbox(data);
                }
            }

            if ((dirtyFlags & 168L) != 0L) {
                LiveData liveData = null;
                if (settings != null) {
                    liveData = settings.getEnableNotify();
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    Boolean data = (Boolean) liveData.getValue();
                    settingsEnableNotify = safeUnbox(data);
                }
            }
        }

        // Listeners are attached only on a full invalidation (bit 128), since the listener objects
        // never change after construction.
        if ((dirtyFlags & 128L) != 0L) {
            this.saveButton.setOnClickListener(this.invoiceDueDaysClickListener);
            this.layoutVisibleStaff.setOnClickListener(this.generateStaffClickListener);
            // Passing the inverse listener makes each user toggle write back into the model; see
            // the listener fields below.
            CompoundButtonBindingAdapter.setListeners(this.switchOne, null, this.invoiceDueDaysListener);
            CompoundButtonBindingAdapter.setListeners(this.switchTwo, null, this.visibleStaffListener);
        }

        // A view is written only when its bit group is dirty, using the value read above; when the
        // group is clean its local keeps its default and goes unused.
        if ((dirtyFlags & 168L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchOne, settingsEnableNotify);
        }

        // Example: the insured LiveData changing sets only bit 4, so of the three view blocks only
        // this one runs (164 contains 4), while the title and switchOne keep what they show.
        if ((dirtyFlags & 164L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchTwo, settingsInsured);
        }

        if ((dirtyFlags & 162L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, settingsDurationLabel);
        }

        // Nested bindings are flushed on every pass, whether or not any bit of this binding was
        // set.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this one.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        } else if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 128, which every mask in executeBindings includes, so the next pass
            // rebinds everything; the included bindings are invalidated as well.
            this.mDirtyFlags = 128L;
        }
        this.emptyState.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed on so LiveData used by the included layouts is observed with the
        // same lifecycle.
        super.setLifecycleOwner(owner);
        this.emptyState.setLifecycleOwner(owner);
        this.toolbarLayout.setLifecycleOwner(owner);
    }

    // only whole-object changes (fieldId 0) mark the bindings dirty
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = false;
        // Each case maps a local field id to its dirty bit: 0 toolbar to 1, 1 duration label to 2,
        // 2 insured to 4, 3 enable notify to 8, and 4 network binding to 16.
        switch(localFieldId) {
            case 0:
                ToolbarElevationBinding toolbar = (ToolbarElevationBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1;
                        ret = true;
                    }
                }
                return ret;
            case 1:
                MutableLiveData<String> mutableLiveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                        ret = true;
                    }
                }
                return ret;
            case 2:
                MutableLiveData<Boolean> mutableLiveData2 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                        ret = true;
                    }
                }
                return ret;
            case 3:
                MutableLiveData<Boolean> mutableLiveData3 = (MutableLiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 8L;
                        ret = true;
                    }
                }
                return ret;
            case 4:
                NetworkConnectionBinding liveData = (NetworkConnectionBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 16L;
                        ret = true;
                    }
                }
                return ret;
        }
        return false;
    }

    /**
     * Two-way binding for switchOne: copies its checked state into the model's enable-notify
     * LiveData. That write comes back through onFieldChange case 3, sets bit 8 and rebinds the
     * switch to the value it already shows.
     */
    public InverseBindingListener invoiceDueDaysListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Boolean data = InvoiceSettingBinding.this.switchOne.isChecked();
            JobSettingViewModel viewModel = InvoiceSettingBinding.this.settings;
            boolean hasModel = (viewModel != null);
            if (hasModel) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getEnableNotify();
                boolean hasLiveData = (mutableLiveData != null);
                // With no model or no LiveData the toggle is dropped, and only the switch shows
                // the new state.
                if (hasLiveData)
                    mutableLiveData.setValue(data);
            }
        }
    };

    /**
     * Same round trip as the listener above, for switchTwo and the insured LiveData (local field
     * 2, bit 4).
     */
    public InverseBindingListener visibleStaffListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Boolean data = InvoiceSettingBinding.this.switchTwo.isChecked();
            JobSettingViewModel viewModel = InvoiceSettingBinding.this.settings;
            boolean hasModel = (viewModel != null);
            if (hasModel) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getInsured();
                boolean hasLiveData = (mutableLiveData != null);
                if (hasLiveData)
                    mutableLiveData.setValue(data);
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable was not set; a value of the
        // wrong type for 123 or 124 fails the cast with a ClassCastException.
        if (variableId == 123) setActivity((InvoiceSettingActivity) variable);
        else if (variableId == 124) setSettings((JobSettingViewModel) variable);
        else return false;
        return true;
    }
}
