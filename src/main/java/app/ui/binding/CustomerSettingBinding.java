/*
 * Keeps eight on/off switches in sync with eight Boolean live data values on a
 * JobSettingsViewModel in both directions, and passes each switch click to the bound activity.
 * Changes come in through onFieldChange, which sets one dirty bit per live data. requestRebind
 * then runs executeBindings, which takes and clears those bits and pushes only the affected values
 * into the switches. Changes go out through one InverseBindingListener per switch, which writes
 * isChecked back into its live data. setSettings and setActivity store the variables and mark them
 * dirty; invalidateAll marks a full rebind, and only a full rebind attaches the click and
 * checked-change listeners.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.list.click.ItemClickListener;
import app.settings.viewmodel.JobSettingsViewModel;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.CustomerSettingActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Acts as the callback for its own ItemClickListener fields, so a click on any switch arrives in
 * onItemClick as a small integer id.
 */
public class CustomerSettingBinding extends ActivityCustomerSettingBinding implements ItemClickListener.Callback2 {
    /**
     * Filled in by the static block; it tells mapBindings which view slots hold included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each listener is built with this binding as callback and an id from 1 to 8 matching the
     * cases in onItemClick. The field suffix equals the id: 1 goes on switchView, 2 on
     * toolbarElevationSwitch, 3 network, 4 notification, 5 location, 6 autoSync, 7 reminder and 8
     * signature.
     */
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener1;
    /**
     * Copies the checked state of toolbarElevationSwitch into the view model's signature flag live
     * data. It reads the settings field each time it runs, so it follows whichever view model is
     * bound at that moment.
     */
    public InverseBindingListener toolbarElevationSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = toolbarElevationSwitch.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            // flag1 records whether the chain from settings to its live data is non-null; if the
            // view model or the live data is missing, the user's change is not stored anywhere.
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getSignatureFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    // LiveData.setValue must run on the main thread, which is where the switch's
                    // checked-change callback calls this.
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Same pattern for networkSwitch, written into the note flag live data.
     */
    public InverseBindingListener networkSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = networkSwitch.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getNoteFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Same pattern for notificationSwitch, written into the check flag live data.
     */
    public InverseBindingListener notificationSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = notificationSwitch.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getCheckFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Same pattern for locationSwitch, written into the location flag live data.
     */
    public InverseBindingListener locationSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = locationSwitch.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getLocationFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Same pattern for autoSyncSwitch, written into the contact flag live data.
     */
    public InverseBindingListener autoSyncSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = autoSyncSwitch.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getContactFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Same pattern for reminderSwitch, written into the rating flag live data.
     */
    public InverseBindingListener reminderSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = reminderSwitch.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getRatingFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Same pattern for signatureSwitch, written into the seal flag live data.
     */
    public InverseBindingListener signatureSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = signatureSwitch.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getSealFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Serves switchView, the switch held by the base class, and writes its state into the photo
     * flag live data.
     */
    public InverseBindingListener darkModeSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flag = switchView.isChecked();
            JobSettingsViewModel jobsettingsviewmodel = settings;
            boolean flag1 = true;
            if (!(jobsettingsviewmodel != null)) {
                flag1 = false;
            }

            if (flag1) {
                MutableLiveData<Boolean> mutablelivedata =
                        jobsettingsviewmodel.getPhotoFlag();
                if (!(mutablelivedata != null))
                    flag1 = false;

                if (flag1) {
                    Boolean boolean1 = Boolean.valueOf(flag);
                    mutablelivedata.setValue(boolean1);
                }
            }
        }
    };
    /**
     * Pending work as bits, always read and written under synchronized(this): 0x1 check, 0x2
     * contact, 0x4 rating, 0x8 and 0x20 the two included bindings, 0x10 photo, 0x40 signature,
     * 0x80 location, 0x100 seal, 0x200 note, 0x400 activity, 0x800 settings, 0x1000 full rebind.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    public final LinearLayout networkLayout;
    public final SwitchCompat toolbarElevationSwitch;
    public final SwitchCompat networkSwitch;
    public final SwitchCompat notificationSwitch;
    public final SwitchCompat locationSwitch;
    public final SwitchCompat autoSyncSwitch;
    public final SwitchCompat reminderSwitch;
    public final SwitchCompat signatureSwitch;

    /**
     * mapBindings walks the inflated view tree and fills a 12-slot array. As sIncludes declares,
     * the bindings of the two included layouts go into slots 10 and 11.
     */
    public CustomerSettingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, sIncludes, null));
    }

    private CustomerSettingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // For the base class, 10 is the number of observable slots this binding uses, matching ids
        // 0 to 9 in onFieldChange. Slot 2 is a switch handed to the base, and slots 11 and 10 are
        // the included bindings.
        super(dataBindingComponent, view, 10, (NetworkConnectionBinding) bindings[11], (SwitchCompat) bindings[2], (ToolbarElevationBinding) bindings[10]);
        // Sets every bit only for now; invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit alone.
        mDirtyFlags = -1L;
        // Links the included binding to this one as a child; skipped if it is null.
        if (toolbarLayout != null)
            setContainedBinding(toolbarLayout);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so no binding tag is left on it.
        rootLayout.setTag(null);
        networkLayout = (LinearLayout) bindings[1];
        networkLayout.setTag(null);
        // Slots 3 to 9 hold the seven switches declared in this class.
        toolbarElevationSwitch = (SwitchCompat) bindings[3];
        toolbarElevationSwitch.setTag(null);
        networkSwitch = (SwitchCompat) bindings[4];
        networkSwitch.setTag(null);
        notificationSwitch = (SwitchCompat) bindings[5];
        notificationSwitch.setTag(null);
        locationSwitch = (SwitchCompat) bindings[6];
        locationSwitch.setTag(null);
        autoSyncSwitch = (SwitchCompat) bindings[7];
        autoSyncSwitch.setTag(null);
        reminderSwitch = (SwitchCompat) bindings[8];
        reminderSwitch.setTag(null);
        signatureSwitch = (SwitchCompat) bindings[9];
        signatureSwitch.setTag(null);
        // switchView is a field of the base class, so here only its tag is cleared.
        switchView.setTag(null);
        // The other included binding held by the base is linked as a child in the same way.
        if (emptyState != null)
            setContainedBinding(emptyState);

        // Stores this binding on the root view under R.id.dataBinding so it can later be found
        // from the view.
        view.setTag(R.id.dataBinding, this);
        clickListener7 = new ItemClickListener(this, 7);
        clickListener6 = new ItemClickListener(this, 6);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener8 = new ItemClickListener(this, 8);
        clickListener3 = new ItemClickListener(this, 3);
        clickListener4 = new ItemClickListener(this, 4);
        clickListener5 = new ItemClickListener(this, 5);
        clickListener1 = new ItemClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first executeBindings. That pass attaches the
        // listeners and first sets the switches from the view model.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        // Takes and clears the bits under the same lock the setters use, so bits set during this
        // pass are kept for the next one rather than lost.
        long l = 0L;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // With a null view model, every flag below becomes false and every live data slot is
        // unregistered.
        JobSettingsViewModel jobsettingsviewmodel = settings;
        // Each flag keeps its false default unless its own mask matched, and each setChecked below
        // tests the same mask as the read that filled it.
        boolean checkFlag = false;
        boolean contactFlag = false;
        boolean ratingFlag = false;
        boolean photoFlag = false;
        boolean signatureFlag = false;
        boolean locationFlag = false;
        boolean sealFlag = false;
        boolean noteFlag = false;

        // Each live data has its own dirty bit; 4096 marks a full rebind and 2048 a new view model.
        if ((l & (long) 7127) != 0L) {
            // Example: a change to the check flag sets 0x1, so l is 1. Both 1 & 7127 and 1 & 6145
            // are nonzero while 1 & 6146 is 0, so only the check flag is read again and only
            // notificationSwitch is updated below.
            if ((l & (long) 6145) != 0L) {
                LiveData livedata1;
                if (jobsettingsviewmodel != null)
                    livedata1 = jobsettingsviewmodel.getCheckFlag();
                else
                    livedata1 = null;
                // Moves the observer in slot 0 onto the live data of the current view model, so
                // after a view model swap, updates from the old one stop arriving. The slot number
                // is the id that onFieldChange later receives.
                updateLiveDataRegistration(0, livedata1);
                // safeUnbox turns a null value, or no live data at all, into false.
                checkFlag = safeUnbox(livedata1 != null ? (Boolean) livedata1.getValue() : null);
            }

            if ((l & (long) 6146) != 0L) {
                LiveData livedata2;
                if (jobsettingsviewmodel != null)
                    livedata2 = jobsettingsviewmodel.getContactFlag();
                else
                    livedata2 = null;
                updateLiveDataRegistration(1, livedata2);
                contactFlag = safeUnbox(livedata2 != null ? (Boolean) livedata2.getValue() : null);
            }

            if ((l & (long) 6148) != 0L) {
                LiveData livedata3;
                if (jobsettingsviewmodel != null)
                    livedata3 = jobsettingsviewmodel.getRatingFlag();
                else
                    livedata3 = null;
                updateLiveDataRegistration(2, livedata3);
                ratingFlag = safeUnbox(livedata3 != null ? (Boolean) livedata3.getValue() : null);
            }

            // Slots 3 and 5 carry included bindings in onFieldChange, so the live data slots jump
            // from 2 to 4 and from 4 to 6.
            if ((l & (long) 6160) != 0L) {
                LiveData livedata4;
                if (jobsettingsviewmodel != null)
                    livedata4 = jobsettingsviewmodel.getPhotoFlag();
                else
                    livedata4 = null;
                updateLiveDataRegistration(4, livedata4);
                photoFlag = safeUnbox(livedata4 != null ? (Boolean) livedata4.getValue() : null);
            }

            if ((l & (long) 6208) != 0L) {
                LiveData livedata5;
                if (jobsettingsviewmodel != null)
                    livedata5 = jobsettingsviewmodel.getSignatureFlag();
                else
                    livedata5 = null;
                updateLiveDataRegistration(6, livedata5);
                signatureFlag = safeUnbox(livedata5 != null ? (Boolean) livedata5.getValue() : null);
            }

            if ((l & (long) 6272) != 0L) {
                LiveData livedata6;
                if (jobsettingsviewmodel != null)
                    livedata6 = jobsettingsviewmodel.getLocationFlag();
                else
                    livedata6 = null;
                updateLiveDataRegistration(7, livedata6);
                locationFlag = safeUnbox(livedata6 != null ? (Boolean) livedata6.getValue() : null);
            }
            LiveData<Boolean> sealLiveData;
            if ((l & (long) 6400) != 0L) {
                if (jobsettingsviewmodel != null)
                    sealLiveData = jobsettingsviewmodel.getSealFlag();
                else
                    sealLiveData = null;
                updateLiveDataRegistration(8, sealLiveData);
                sealFlag = safeUnbox(sealLiveData != null ? (Boolean) sealLiveData.getValue() : null);
            }
            // 6656 is 4096 + 2048 + 512, where 512 is the note flag's bit 0x200.
            if ((l & (long) 6656) != 0L) {

                LiveData livedata8;
                if (jobsettingsviewmodel != null) {
                    livedata8 = jobsettingsviewmodel.getNoteFlag();
                } else {
                    livedata8 = null;
                }

                updateLiveDataRegistration(9, livedata8);
                noteFlag = safeUnbox(livedata8 != null ? (Boolean) livedata8.getValue() : null);
            }

        }

        // This switch is set before the listener block, while every other switch is set after it.
        // So on the first pass, only the others already have their checked-change listeners when
        // their state is set. setChecked leaves a switch alone if its state already matches, and
        // any listener call it does cause writes back the value just read.
        if ((l & (long) 6208) != 0L)
            CompoundButtonBindingAdapter.setChecked(toolbarElevationSwitch, signatureFlag);

        // Listeners are attached only when the full-rebind bit is set. A new view model alone
        // (0x800) does not attach them again, and the inverse listeners still work because they
        // read the settings field each time they run.
        if ((l & (long) 4096) != 0L) {
            toolbarElevationSwitch.setOnClickListener(clickListener2);

            // The null argument means no extra checked-change callback: the switch only reports
            // its state back through the inverse listener.
            CompoundButtonBindingAdapter.setListeners(toolbarElevationSwitch, null, toolbarElevationSwitchListener);
            networkSwitch.setOnClickListener(clickListener3);
            CompoundButtonBindingAdapter.setListeners(networkSwitch, null, networkSwitchListener);
            notificationSwitch.setOnClickListener(clickListener4);
            CompoundButtonBindingAdapter.setListeners(notificationSwitch, null, notificationSwitchListener);
            locationSwitch.setOnClickListener(clickListener5);
            CompoundButtonBindingAdapter.setListeners(locationSwitch, null, locationSwitchListener);
            autoSyncSwitch.setOnClickListener(clickListener6);
            CompoundButtonBindingAdapter.setListeners(autoSyncSwitch, null, autoSyncSwitchListener);
            reminderSwitch.setOnClickListener(clickListener7);
            CompoundButtonBindingAdapter.setListeners(reminderSwitch, null, reminderSwitchListener);
            signatureSwitch.setOnClickListener(clickListener8);
            CompoundButtonBindingAdapter.setListeners(signatureSwitch, null, signatureSwitchListener);
            switchView.setOnClickListener(clickListener1);
            CompoundButtonBindingAdapter.setListeners(switchView, null, darkModeSwitchListener);
        }
        if ((l & (long) 6656) != 0L)
            CompoundButtonBindingAdapter.setChecked(networkSwitch, noteFlag);
        if ((l & (long) 6145) != 0L)
            CompoundButtonBindingAdapter.setChecked(notificationSwitch, checkFlag);
        if ((l & (long) 6272) != 0L)
            CompoundButtonBindingAdapter.setChecked(locationSwitch, locationFlag);
        if ((l & (long) 6146) != 0L)
            CompoundButtonBindingAdapter.setChecked(autoSyncSwitch, contactFlag);
        if ((l & (long) 6148) != 0L)
            CompoundButtonBindingAdapter.setChecked(reminderSwitch, ratingFlag);
        if ((l & (long) 6400) != 0L)
            CompoundButtonBindingAdapter.setChecked(signatureSwitch, sealFlag);
        if ((l & (long) 6160) != 0L)
            CompoundButtonBindingAdapter.setChecked(switchView, photoFlag);

        // Included layouts run their own bindings after this binding's switches are set.
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean onFieldChange(int view, Object obj, int i) {

        MutableLiveData checkFlagLiveData;
        MutableLiveData contactFlagLiveData;
        MutableLiveData ratingFlagLiveData;
        NetworkConnectionBinding networkBinding;
        MutableLiveData photoFlagLiveData;
        ToolbarElevationBinding toolbarBinding;
        MutableLiveData signatureFlagLiveData;
        MutableLiveData locationFlagLiveData;
        MutableLiveData sealFlagLiveData;
        MutableLiveData noteFlagLiveData;

        // The bit for slot n is 1 << n. For example, slot 9 gives 0x200, the bit that the note
        // flag mask 6656 tests in executeBindings.
        switch (view) {
            case 0: {
                checkFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 1:
                contactFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                } else {
                    return false;
                }
            case 2:
                ratingFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                } else {
                    return false;
                }
            case 3:
                // Slot 3 carries the network connection binding instead of a live data.
                networkBinding = (NetworkConnectionBinding) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                } else {
                    return false;
                }
            case 4:
                photoFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                } else {
                    return false;
                }

            case 5:
                // Slot 5 carries the toolbar binding instead of a live data.
                toolbarBinding = (ToolbarElevationBinding) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                } else {
                    return false;
                }
            case 6: {
                signatureFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 7: {
                locationFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 8: {
                sealFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                } else {
                    return false;
                }
            }
            case 9: {
                noteFlagLiveData = (MutableLiveData) obj;
                if (i == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                } else {
                    return false;
                }
            }

            default: {
                return false;
            }

        }
    }

    @Override
    public void setActivity(CustomerSettingActivity customersettingactivity) {
        activity = customersettingactivity;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public void setSettings(JobSettingsViewModel jobsettingsviewmodel) {
        super.settings = jobsettingsviewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 84) setActivity((CustomerSettingActivity) variable);
        else if (variableId == 85) setSettings((JobSettingsViewModel) variable);
        else return false;
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        switch (i) {
            case 1: {
                 {
                    CustomerSettingActivity customeractivity = activity;
                    if (customeractivity != null)
                        customeractivity.updateCustomerSettings();
                    return;
                }
            }

            case 2: {
                 {
                    CustomerSettingActivity customersettingactivity1 = activity;
                    if (customersettingactivity1 != null)
                        customersettingactivity1.updateCustomerSettings();
                    return;
                }
            }

            case 3: {
                 {
                    CustomerSettingActivity customersettingactivity2 = activity;
                    if (customersettingactivity2 != null)
                        customersettingactivity2.updateCustomerSettings();
                    return;
                }
            }

            case 4: {
                 {
                    CustomerSettingActivity customersettingactivity3 = activity;
                    if (customersettingactivity3 != null) {
                        customersettingactivity3.updateCustomerSettings();
                    }
                    return;
                }
            }

            case 5: {
                 {
                    CustomerSettingActivity customersettingactivity4 = activity;
                    if (customersettingactivity4 != null)
                        customersettingactivity4.updateCustomerSettings();
                    return;
                }
            }

            case 6: {
                 {
                    CustomerSettingActivity customersettingactivity5 = activity;
                    if (customersettingactivity5 != null)
                        customersettingactivity5.updateCustomerSettings();
                    return;
                }
            }

            case 7: {
                 {
                    CustomerSettingActivity customersettingactivity6 = activity;
                    if (customersettingactivity6 != null)
                        customersettingactivity6.updateCustomerSettings();
                    return;
                }
            }

            case 8: {
                 {
                    CustomerSettingActivity customersettingactivity7 = activity;
                    if (customersettingactivity7 != null)
                        customersettingactivity7.updateCustomerSettings();
                    return;
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        if (emptyState.hasPendingBindings())
            return true;
        if (toolbarLayout.hasPendingBindings())
            return true;
        else
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
        }
        emptyState.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleowner) {
        super.setLifecycleOwner(lifecycleowner);
        emptyState.setLifecycleOwner(lifecycleowner);
        toolbarLayout.setLifecycleOwner(lifecycleowner);
    }

    static {
        // The twelve slots match the array mapBindings fills. At slot 0, the root layout, two
        // layouts are included, and their bindings land in slots 10 and 11, the slots the
        // constructor casts to ToolbarElevationBinding and NetworkConnectionBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                0,
                new String[]{
                        "app_toolbar_elevation", "layout_network_connection"
                },
                new int[]{
                        10, 11
                },
                new int[]{
                        R.layout.app_toolbar_elevation, R.layout.layout_network_connection
                }
        );
    }
}
