/*
 * Binds a job-creation calendar layout to four inputs: a CreateJobViewModel, a CreateJobActivity,
 * a title string and a start-hour Integer. It also sends three clicks back to the activity.
 * Setters and LiveData observers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, recomputes only the
 * values whose inputs are marked, and writes them to the views. Six LiveData sources are observed
 * under local ids 0 to 5, and a change in any of them comes back through onFieldChange as its own
 * dirty bit. Whether the whole root is shown depends on the schedule type, the start hour and a
 * time-slot flag together.
 */
package app.ui.binding;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.job.viewmodel.CreateJobViewModel;
import app.list.click.ItemClickListener;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickListener.Callback2 so that each ItemClickListener built in the constructor,
 * given this binding and a source id, reaches onItemClick with that id.
 */
public class CreateJobCalendarBinding extends CreateJobBinding implements ItemClickListener.Callback2 {

    /**
     * Maps view ids to slots 10 to 17 of the bindings array, for views found by id rather than by
     * binding tag; the public constructor passes it to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Source id 3: a click reaches onItemClick case 3, which calls activity.selectOption(3).
     */
    public final android.view.View.OnClickListener branchClickListener;

    /**
     * Source id 1: onItemClick case 1 calls activity.selectBranch().
     */
    public final android.view.View.OnClickListener staffClickListener;
    /**
     * Source id 2: onItemClick case 2 calls activity.selectOption(1).
     */
    public final android.view.View.OnClickListener previousClickListener;

    /**
     * Bits 0x1 to 0x20 stand for the six observed LiveData sources in local-id order. The other
     * bits are 0x40 job, 0x100 activity, 0x200 title, 0x400 start hour, and 0x800 for a full pass
     * set by invalidateAll. The field starts at -1 (every bit) until the constructor's
     * invalidateAll replaces it with 0x800.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout constraintRoot;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvAddressHeader;
    public final AppCompatTextView tvAddressValue;
    public final AppCompatTextView tvInfoHeader;
    public final AppCompatTextView tvInfoValue;

    public CreateJobCalendarBinding(DataBindingComponent dataBindingComponent, View view) {
        // Walks the view tree into an 18-slot array. Slot 0 is the root, slots 10 to 17 come from
        // the id table, and slots 1 to 9, which are absent from that table, are filled from the
        // views' binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, sViewsWithIds));
    }

    private CreateJobCalendarBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 6 is the number of local observer slots, matching LiveData ids 0 to 5 in
        // executeBindings and onFieldChange. Each cast picks the superclass view from a fixed
        // slot, so these indices must agree with the id table and the layout's tags.
        super(dataBindingComponent, view, 6, (Barrier) bindings[12], (CalendarView) bindings[17],
                (Guideline) bindings[11], (Guideline) bindings[10], (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[15], (LinearLayout) bindings[7], (LinearLayout) bindings[4],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[14], (View) bindings[2]);
        // Clears the binding tags that mapBindings used to find these views. The root then carries
        // this binding under R.id.dataBinding so it can be looked up from the view.
        this.branchView.setTag(null);
        this.previousView.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        tvDescription = (AppCompatTextView) bindings[3];
        tvDescription.setTag(null);
        tvAddressHeader = (AppCompatTextView) bindings[5];
        tvAddressHeader.setTag(null);
        tvAddressValue = (AppCompatTextView) bindings[6];
        tvAddressValue.setTag(null);
        tvInfoHeader = (AppCompatTextView) bindings[8];
        tvInfoHeader.setTag(null);
        tvInfoValue = (AppCompatTextView) bindings[9];
        tvInfoValue.setTag(null);
        this.staffView.setTag(null);
        this.multipleBranchLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the first full pass (bit 0x800) can attach them; each
        // source id must match a case in onItemClick.
        branchClickListener = new ItemClickListener(this, 3);
        staffClickListener = new ItemClickListener(this, 1);
        previousClickListener = new ItemClickListener(this, 2);
        // Sets only 0x800, which every mask in executeBindings contains, so the first pass
        // computes and writes every value.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLineStart, 10);
        sViewsWithIds.put(R.id.guideLineEnd, 11);
        sViewsWithIds.put(R.id.barrierBranch, 12);
        sViewsWithIds.put(R.id.tvPropertyAddress, 13);
        sViewsWithIds.put(R.id.tvPropertyInfo, 14);
        sViewsWithIds.put(R.id.ivPrevious, 15);
        sViewsWithIds.put(R.id.ivNext, 16);
        sViewsWithIds.put(R.id.calendarView1, 17);
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        LiveData<Boolean> isSubscribed;
        LiveData<CompanyBranchesBean> selectedBranch;
        String one = null;
        int branchVisibility;
        int subscribedVisibility;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CreateJobViewModel job = this.job;
        CreateJobActivity activity = this.activity;
        title = this.title;
        String companyAddress = null;
        int addressVisibility = 0;
        String companyInfo = null;
        int infoVisibility = 0;
        boolean jobScheduleType = false;
        // Holds the start-hour variable itself, not a LiveData value.
        Integer slotType = this.startHour;
        boolean slotGone = false;
        boolean rootGone = false;
        boolean isSlot = false;
        int layoutVisibility = 0;
        float alpha = 0;
        boolean staffEnable = false;

        // 3159 is 0xC57: job (0x40), the time-slot, preferred-time, end-time and schedule-type
        // LiveData bits, the start hour (0x400) and the full pass. The bits ORed into dirtyFlags
        // here and below record which side of a condition was taken. Of these, only 4194304
        // (schedule type not 1) and 16777216 (root not forced gone) are tested later.
        if ((dirtyFlags & 3159L) != 0) {
            if ((dirtyFlags & 2112L) != 0) {
                // A null job, user, profile or hasMoreBranches unboxes to false, which hides
                // multipleBranchLayout.
                User viewModelCurrentUser = job != null ? job.getUser() : null;
                UserProfileResponse user = viewModelCurrentUser != null ? viewModelCurrentUser.profile : null;
                boolean hasMoreBranches = ViewDataBinding.safeUnbox(user != null ? user.hasMoreBranches : null);
                if ((dirtyFlags & 2112L) != 0) {
                    dirtyFlags |= hasMoreBranches
                            ? 134217728L
                            : 67108864L;
                }
                branchVisibility = hasMoreBranches ? View.VISIBLE : View.GONE;
            } else {
                branchVisibility = 0;
            }

            // 2114 is job, the preferred-time LiveData (0x2) or a full pass. Registering under id
            // 1 replaces the source watched before, so setting a new job moves observation to that
            // job's LiveData.
            if ((dirtyFlags & 2114L) != 0) {
                LiveData<String> preferredTime = job != null ? job.getPreferredTimeLive() : null;
                updateLiveDataRegistration(1, preferredTime);

                // This text goes into tvAddressValue, and a null or empty value hides
                // tvAddressHeader. For example, "" gives View.GONE and "10:00" gives View.VISIBLE.
                companyAddress = preferredTime != null ? preferredTime.getValue() : null;
                boolean preferredTimeEmpty = TextUtils.isEmpty(companyAddress);

                if ((dirtyFlags & 2114L) != 0) {
                    if (preferredTimeEmpty) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                addressVisibility = preferredTimeEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 2116L) != 0) {
                // Same pattern under local id 2: the end-time text feeds tvInfoValue, and an empty
                // value hides tvInfoHeader.
                LiveData<String> jobEndTime = job != null ? job.getJobEndTimeLive() : null;
                updateLiveDataRegistration(2, jobEndTime);

                companyInfo = jobEndTime != null ? jobEndTime.getValue() : null;
                boolean jobEndTimeEmpty = TextUtils.isEmpty(companyInfo);

                if ((dirtyFlags & 2116L) != 0) {
                    if (jobEndTimeEmpty) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                infoVisibility = jobEndTimeEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 3153L) != 0) {
                LiveData<Integer> scheduleType1 = job != null ? job.getScheduleTypeLive() : null;
                updateLiveDataRegistration(4, scheduleType1);

                // A null schedule type unboxes to 0, so only an exact 1 counts. The result is kept
                // in jobScheduleType for the root visibility below.
                boolean scheduleTypeOne = ViewDataBinding.safeUnbox(scheduleType1 != null ? scheduleType1.getValue() : null) == 1;
                if ((dirtyFlags & 3153L) != 0) {
                    if (scheduleTypeOne) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
                jobScheduleType = scheduleTypeOne;
            }
        } else {
            branchVisibility = 0;
        }

        // 2344 covers activity (0x100), the app-wide flag (0x8), the selected branch (0x20) and a
        // full pass. Both sources below are read only when activity is non-null; otherwise a null
        // LiveData is registered and the value reads as absent.
        if ((dirtyFlags & 2344L) != 0) {

            if ((dirtyFlags & 2312L) != 0) {

                // The app-wide branch-selector flag (as on the other branch rows). A null or false
                // value hides staffView.
                isSubscribed = activity != null ? MyBaseApp.getInstance().getBooleanLiveData() : null;
                updateLiveDataRegistration(3, isSubscribed);

                Boolean isSubscribedValue = isSubscribed != null ? isSubscribed.getValue() : null;
                boolean isSubscribedBoolean = ViewDataBinding.safeUnbox(isSubscribedValue);

                if ((dirtyFlags & 2312L) != 0) {
                    if (isSubscribedBoolean) {

                        dirtyFlags |= 2097152L;
                    } else {

                        dirtyFlags |= 1048576L;
                    }
                }
                subscribedVisibility = isSubscribedBoolean ? View.VISIBLE : View.GONE;
            } else {
                subscribedVisibility = 0;
            }

            if ((dirtyFlags & 2336L) != 0) {

                // Taken from the activity's view model rather than from the job variable.
                selectedBranch = activity != null ? activity.getViewModel().getBranchLive() : null;
                updateLiveDataRegistration(5, selectedBranch);

                CompanyBranchesBean branch = selectedBranch != null ? selectedBranch.getValue() : null;

                // With no branch selected, one stays null and staffView's text is set to null.
                if (branch != null) one = branch.name;
            }
        } else {
            subscribedVisibility = 0;
        }

        // 3072 is the start hour (0x400) or a full pass, and a null start hour unboxes to 0. A
        // start hour of 1 gives alpha 0.5, a disabled staffView and an enabled
        // multipleBranchLayout. Any other value gives alpha 1, an enabled staffView and a disabled
        // multipleBranchLayout.
        if ((dirtyFlags & 3072L) != 0) {
            int startHourValue = ViewDataBinding.safeUnbox(slotType);
            boolean typeOne2 = startHourValue != 1;

            boolean slotEnabled = startHourValue == 1;

            if ((dirtyFlags & 3072L) != 0) {
                if (typeOne2) {

                    dirtyFlags |= 524288L;
                } else {

                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 3072L) != 0) {
                if (slotEnabled) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            staffEnable = typeOne2;
            alpha = slotEnabled ? (float) 0.5 : (float) 1;
            slotGone = slotEnabled;
        }

        // Runs only when the schedule-type test at 183 set this bit in this pass. It recomputes
        // slotGone from the start hour, so the root test below has the right value even when 0x400
        // is not dirty and the block above was skipped.
        if ((dirtyFlags & 4194304L) != 0) {
            boolean scheduleTypeOne = ViewDataBinding.safeUnbox(slotType) == 1;
            if ((dirtyFlags & 3072L) != 0) {
                if (scheduleTypeOne) {
                    dirtyFlags |= 32768L;
                } else {

                    dirtyFlags |= 16384L;
                }
            }
            slotGone = scheduleTypeOne;
        }

        if ((dirtyFlags & 3153L) != 0) {
            // The root is forced gone when the schedule type is 1 or the start hour is 1. For
            // example, type 2 with start hour 1 gives true; type 2 with start hour 0 gives false
            // and sets the bit tested next.
            rootGone = jobScheduleType ? true : slotGone;
            if ((dirtyFlags & 3153L) != 0) {
                if (rootGone) {
                    dirtyFlags |= 33554432L;
                } else {

                    dirtyFlags |= 16777216L;
                }
            }
        }

        // The time slot flag is only read when the schedule type does not already hide the root
        if ((dirtyFlags & 16777216L) != 0) {

            // When this read is skipped, the registration under id 0 is left as it was.
            LiveData<Boolean> slotBoolean = job != null ? job.getTimeSlotLive() : null;
            updateLiveDataRegistration(0, slotBoolean);

            isSlot = ViewDataBinding.safeUnbox(slotBoolean != null ? slotBoolean.getValue() : null);
        }

        // isSlot true hides constraintRoot. For example, type 2, start hour 0 and time slot true
        // give View.GONE; a false or null time slot gives View.VISIBLE; type 1 gives View.GONE
        // whatever the time slot holds.
        if ((dirtyFlags & 3153L) != 0) {

            if (rootGone) {
                isSlot = true;
            }

            if ((dirtyFlags & 3153L) != 0) {
                if (isSlot) {
                    dirtyFlags |= 536870912L;
                } else {
                    dirtyFlags |= 268435456L;
                }
            }
            layoutVisibility = isSlot
                    ? View.GONE
                    : View.VISIBLE;
        }

        // The listeners are final and never change, so they are attached only on a full pass.
        if ((dirtyFlags & 2048L) != 0) {
            this.branchView.setOnClickListener(this.branchClickListener);
            this.previousView.setOnClickListener(this.previousClickListener);
            this.staffView.setOnClickListener(this.staffClickListener);
        }

        if ((dirtyFlags & 3153L) != 0) {

            this.constraintRoot.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 2560L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, title);
        }
        if ((dirtyFlags & 2114L) != 0) {
            this.tvAddressHeader.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.tvAddressValue, companyAddress);
        }
        if ((dirtyFlags & 2116L) != 0) {
            this.tvInfoHeader.setVisibility(infoVisibility);
            TextViewBindingAdapter.setText(this.tvInfoValue, companyInfo);
        }

        if ((dirtyFlags & 3072L) != 0) {
            // Alpha is set only on API 11 and above; the enabled states below are set on every
            // version.
            if (Build.VERSION.SDK_INT >= 11) {
                this.staffView.setAlpha(alpha);
                this.multipleBranchLayout.setAlpha(alpha);
            }
            this.staffView.setEnabled(staffEnable);
            this.multipleBranchLayout.setEnabled(slotGone);
        }

        if ((dirtyFlags & 2336L) != 0) {
            // staffView is written as text here, and its visibility is set separately from the
            // app-wide flag below.
            TextViewBindingAdapter.setText(this.staffView, one);
        }

        if ((dirtyFlags & 2312L) != 0) {
            this.staffView.setVisibility(subscribedVisibility);
        }
        if ((dirtyFlags & 2112L) != 0) {
            this.multipleBranchLayout.setVisibility(branchVisibility);
        }


    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each one maps to one
        // dirty bit, from 0 → 0x1 up to 5 → 0x20. An unknown id returns false.
        switch (localFieldId) {
            case 0: {
                return updateLiveDataObserver0((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return updateLiveDataObserver1((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return updateLiveDataObserver2((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return updateLiveDataObserver3((LiveData<Boolean>) object, fieldId);
            }
            case 4: {
                return updateLiveDataObserver4((MutableLiveData<Integer>) object, fieldId);
            }
            case 5: {
                return updateLiveDataObserver5((LiveData<CompanyBranchesBean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean updateLiveDataObserver0(MutableLiveData<Boolean> LiveDataObject, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the bit. Returning true tells the
        // caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataObserver1(MutableLiveData<String> LiveDataObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataObserver2(MutableLiveData<String> LiveDataObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataObserver3(LiveData<Boolean> LiveDataObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataObserver4(MutableLiveData<Integer> LiveDataObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean updateLiveDataObserver5(LiveData<CompanyBranchesBean> LiveDataObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Routes a variable id to its setter: 34 title, 63 activity, 64 job, 147 start hour. Any
        // other id returns false and changes nothing, and a value of the wrong type fails the
        // cast.
        if (variableId == 34) {
            setTitle((String) variable);
            return true;
        }
        if (variableId == 63) {
            setActivity((CreateJobActivity) variable);
            return true;
        }
        if (variableId == 64) {
            setJob((CreateJobViewModel) variable);
            return true;
        }
        if (variableId == 147) {
            setStartHour((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // Each setter stores its value, sets its bit (title 0x200, activity 0x100, job 0x40, start
        // hour 0x400), announces the change under its variable id and asks for a rebind.
        // executeBindings runs later, not inside the setter.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setActivity(CreateJobActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void setJob(CreateJobViewModel Job) {
        this.job = Job;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void setStartHour(Integer Int) {
        this.startHour = Int;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    /**
     * Ignores the value: nothing in executeBindings reads an end hour, and setVariable routes no
     * id here.
     */
    @Override
    public void setEndHour(Integer Int) {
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
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * The View argument is unused. Each case does nothing while activity is null, for example for
     * a click that comes before setActivity.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            case 1: {

                boolean activityJavaLangObjectNull = false;

                CreateJobActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.selectBranch();
                }
                break;
            }
            case 2: {

                boolean activityJavaLangObjectNull = false;

                CreateJobActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.selectOption(1);
                }
                break;
            }
            case 3: {
                boolean activityJavaLangObjectNull = false;

                CreateJobActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.selectOption(3);
                }
                break;
            }
        }

    }
}
