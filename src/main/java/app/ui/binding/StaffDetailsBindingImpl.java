/*
 * Binds a staff details screen to a StaffDetailsViewModel presenter, a StaffDetailsActivity, an
 * edit-mode flag and a position index, and turns two view clicks into activity launches. Setters
 * and change callbacks only set bits in mDirtyFlags under the object's lock and then ask for a
 * rebind. executeBindings later takes a snapshot of those bits and clears them, reads only the
 * presenter values whose bits are set, works out visibilities and texts, and writes only the views
 * those bits affect. Observed objects use local slots 0 to 8 with bits 0x1 to 0x100, the variables
 * use 0x200 to 0x1000, and 0x2000 forces every view to be written. The included binding emptyState
 * is invalidated, rebound and given the lifecycle owner together with this one.
 */
package app.ui.binding;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;

import app.list.click.ItemClickListener;
import app.staff.viewmodel.StaffDetailsViewModel;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.StaffBean;
import field.service.schedule.management.software.job.ui.JobStatusListActivity;
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity;
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity;

/**
 * Also acts as the ItemClickListener.Callback2 for its own two click listeners, so clicks come
 * back to onItemClick with the id each listener was built with.
 */
public class StaffDetailsBindingImpl extends StaffDetailsBinding implements ItemClickListener.Callback2 {

    /**
     * Holds one included layout at binding index 27, filled in the static block and passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots 28 to 33 in the bindings
     * array, so mapBindings can still find those views.
     */
    public static final SparseIntArray sViewsWithIds;
    // one bit per observed field and variable; 0x2000 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final View imageDivider;
    public final AppCompatTextView tvEditLabel;
    public final AppCompatTextView tvViewLabel;
    public final AppCompatTextView tvRole;
    public final AppCompatTextView tvCode;
    public final AppCompatTextView tvJoinDate;
    public final View jobsDivider;
    public final View detailsDivider;
    public final AppCompatTextView tvExperience;
    public final AppCompatTextView tvQualification;
    public final AppCompatTextView tvAuthoritiesTitle;
    public final AppCompatTextView tvAuthorities;
    public final View authoritiesDivider;
    public final LinearLayout llJobs;
    public final FrameLayout flJobs;
    public final AppCompatTextView tvJobCount;
    public final View.OnClickListener authoritiesClickListener;
    public final View.OnClickListener jobsClickListener;

    static {
        // The size 34 matches the bindings array length used by mapBindings in the public
        // constructor, covering indices 0 to 33.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Places the toolbar include at index 27 of the root (include index 0), and the private
        // constructor casts it to ToolbarElevationBinding.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation"}, new int[]{27}, new int[]{R.layout.app_toolbar_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSectionPrimaryInfo, 28);
        sViewsWithIds.put(R.id.ivColor, 29);
        sViewsWithIds.put(R.id.llSectionRole, 30);
        sViewsWithIds.put(R.id.tvExpertise, 31);
        sViewsWithIds.put(R.id.rvExpertise, 32);
        sViewsWithIds.put(R.id.tvPlaceHolder, 33);
    }

    /**
     * Resolves all 34 view and include slots from the inflated root first, then passes them to the
     * private constructor, which casts each slot to its view type.
     */
    public StaffDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private StaffDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the superclass is the number of local observable slots, which matches
        // cases 0 to 8 in onFieldChange, and the casts must match the view types in the layout at
        // each index.
        super(bindingComponent, root, 9, (ShapeableImageView) bindings[29], (AppCompatImageView) bindings[12], (LinearLayout) bindings[18],
                (LinearLayout) bindings[10], (FrameLayout) bindings[11], (LinearLayout) bindings[28], (LinearLayout) bindings[30],
                (LinearLayout) bindings[13], (RecyclerView) bindings[32], (RecyclerView) bindings[17], (ToolbarElevationBinding) bindings[27],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[31],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[33]);
        // Bound views get a null tag so the root tag that setRootTag sets below is the only
        // binding marker.
        this.ivProfile.setTag(null);
        this.llDetails.setTag(null);
        this.llSections.setTag(null);
        this.flImage.setTag(null);
        this.llList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageDivider = (View) bindings[14];
        this.imageDivider.setTag(null);
        this.tvEditLabel = (AppCompatTextView) bindings[15];
        this.tvEditLabel.setTag(null);
        this.tvViewLabel = (AppCompatTextView) bindings[16];
        this.tvViewLabel.setTag(null);
        this.tvRole = (AppCompatTextView) bindings[20];
        this.tvRole.setTag(null);
        this.tvCode = (AppCompatTextView) bindings[21];
        this.tvCode.setTag(null);
        this.tvJoinDate = (AppCompatTextView) bindings[22];
        this.tvJoinDate.setTag(null);
        this.jobsDivider = (View) bindings[23];
        this.jobsDivider.setTag(null);
        this.detailsDivider = (View) bindings[24];
        this.detailsDivider.setTag(null);
        this.tvExperience = (AppCompatTextView) bindings[25];
        this.tvExperience.setTag(null);
        this.tvQualification = (AppCompatTextView) bindings[26];
        this.tvQualification.setTag(null);
        this.tvAuthoritiesTitle = (AppCompatTextView) bindings[4];
        this.tvAuthoritiesTitle.setTag(null);
        this.tvAuthorities = (AppCompatTextView) bindings[5];
        this.tvAuthorities.setTag(null);
        this.authoritiesDivider = (View) bindings[6];
        this.authoritiesDivider.setTag(null);
        this.llJobs = (LinearLayout) bindings[7];
        this.llJobs.setTag(null);
        this.flJobs = (FrameLayout) bindings[8];
        this.flJobs.setTag(null);
        this.tvJobCount = (AppCompatTextView) bindings[9];
        this.tvJobCount.setTag(null);
        this.assignedList.setTag(null);
        // Registers the include as a child binding, so it is invalidated, rebound and checked for
        // pending work together with this binding.
        this.setContainedBinding(this.emptyState);
        this.tvAlternateEmail.setTag(null);
        this.tvEmail.setTag(null);
        this.tvName.setTag(null);
        this.tvOtherEmail.setTag(null);
        // Ends with the listeners and invalidateAll so that the first executeBindings sees 0x2000
        // and writes every view, including the click listeners.
        setRootTag(root);
        // listeners
        authoritiesClickListener = new ItemClickListener(this, 1);
        // Ids 1 and 2 are the cases onItemClick switches on: 1 is attached to tvAuthorities and 2
        // to flJobs in executeBindings.
        jobsClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Id 1 opens AdminAuthoritiesActivity with the view model's authorities serialized by Gson as
     * JSON under "data" and "is_from" 0. Id 2 opens JobStatusListActivity with "is_from" 3 and
     * "staff_id". Clicks are dropped while no activity has been set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                StaffDetailsActivity activity = this.activity;
                if (activity != null) {
                    // Gson serializes whatever the authorities field holds at click time; a null
                    // field becomes the JSON text null instead of throwing.
                    String authoritiesJson = new Gson().toJson(activity.getViewModel().authorities);
                    Intent intent = new Intent(activity, AdminAuthoritiesActivity.class);
                    intent.putExtra("data", authoritiesJson);
                    intent.putExtra("is_from", 0);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                StaffDetailsActivity activity = this.activity;
                if (activity != null) {
                    Intent intent = new Intent(activity, JobStatusListActivity.class);
                    intent.putExtra("is_from", 3);
                    // The value comes from the view model's getPendingCount() at click time, not
                    // from the bound staff LiveData.
                    intent.putExtra("staff_id", activity.getViewModel().getPendingCount());
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Each block below is gated by a mask made of the source bits it depends on plus 0x400
     * (presenter) and 0x2000 (full rebind). For example, 0x2401 means a change to the
     * alternate-email LiveData, a new presenter or invalidateAll. Higher bits are set during the
     * pass to record which branch a derived boolean took, and later gates read them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock, so a change that arrives while views are being
        // written sets new bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isEditMode = this.isEditMode;
        StaffDetailsViewModel presenter = this.presenter;
        Integer position = this.position;
        // 0x2200 is the isEditMode bit plus full rebind. When neither is set, the visibilities
        // default to VISIBLE, but no view is written with them.
        long editModeDirty = dirtyFlags & 0x2200L;
        int editModeVisibility;
        int viewModeVisibility;
        if (editModeDirty != 0L) {
            // A null isEditMode unboxes to false, so the view label shows and the edit label and
            // assignedList are hidden.
            boolean editMode = safeUnbox(isEditMode);
            if (editModeDirty != 0L) {
                if (editMode) {
                    // Records which edit-mode branch was taken in high bits, like the other
                    // derived flags set in this pass.
                    dirtyFlags = dirtyFlags | 0x80000000L | 8589934592L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000000L | 4294967296L;
                }
            }
            if (editMode) {
                editModeVisibility = View.VISIBLE;
            } else {
                editModeVisibility = View.GONE;
            }
            viewModeVisibility = editMode ? View.GONE : View.VISIBLE;
        } else {
            viewModeVisibility = View.VISIBLE;
            editModeVisibility = View.VISIBLE;
        }
        String staffEmail;
        boolean otherEmailEmpty;
        String jobCountValue;
        boolean staffEmailNull;
        String staffName;
        boolean imageHidden;
        Double staffExperience;
        // experience of two or more is shown as "Years"
        boolean pluralYears;
        Boolean showDetailsValue;
        boolean alternateEmailEmpty;
        int showImageVisibility;
        int showListVisibility;
        String staffCode;
        String staffRole;
        LiveData<Boolean> showDetailsData;
        int showDetailsVisibility;
        Boolean showListValue;
        String staffQualification;
        Long staffJoinDate;
        String alternateEmailValue;
        LiveData<Boolean> showListData;
        String otherEmailValue;
        // 0x25af joins the source bits of every presenter value read in this block (slots 0 to 3,
        // 5, 7 and 8) with presenter and full rebind. Slot 6 is read later, only when position is
        // 1.
        if ((dirtyFlags & 0x25afL) != 0L) {
            long alternateEmailDirty = dirtyFlags & 0x2401L;
            if (alternateEmailDirty != 0L) {
                MutableLiveData<String> alternateEmailData;
                if (presenter != null) {
                    // addressLiveData holds a LiveData as its value. The inner LiveData is what
                    // gets observed in slot 0 and whose text is shown.
                    alternateEmailData = (MutableLiveData<String>) presenter.addressLiveData.getValue();
                } else {
                    alternateEmailData = null;
                }
                // Observes this LiveData in slot 0 in place of whatever was observed there before,
                // or stops observing when it is null, so later changes call onFieldChange with
                // slot 0.
                updateLiveDataRegistration(0, alternateEmailData);
                if (alternateEmailData != null) {
                    alternateEmailValue = alternateEmailData.getValue();
                } else {
                    alternateEmailValue = null;
                }
                // Both null and "" count as empty here, and an empty value is later replaced by
                // the lbl_no_email string.
                alternateEmailEmpty = TextUtils.isEmpty(alternateEmailValue);
                if (alternateEmailDirty != 0L) {
                    dirtyFlags |= alternateEmailEmpty ? 32768L : 16384L;
                }
            } else {
                alternateEmailValue = null;
                alternateEmailEmpty = false;
            }
            long showListDirty = dirtyFlags & 0x2402L;
            if (showListDirty != 0L) {
                if (presenter != null) {
                    showListData = presenter.getFlagTwoLiveData();
                } else {
                    showListData = null;
                }
                updateLiveDataRegistration(1, showListData);
                if (showListData != null) {
                    showListValue = showListData.getValue();
                } else {
                    showListValue = null;
                }
                // A null presenter, LiveData or value unboxes to false, which hides llList.
                boolean showList = safeUnbox(showListValue);
                if (showListDirty != 0L) {
                    dirtyFlags |= showList ? 34359738368L : 17179869184L;
                }
                if (!showList) {
                    showListVisibility = View.GONE;
                } else {
                    showListVisibility = View.VISIBLE;
                }
            } else {
                showListData = null;
                showListValue = null;
                showListVisibility = View.VISIBLE;
            }
            long showDetailsDirty = dirtyFlags & 0x2404L;
            if (showDetailsDirty != 0L) {
                if (presenter != null) {
                    showDetailsData = presenter.getFlagThreeLiveData();
                } else {
                    showDetailsData = null;
                }
                updateLiveDataRegistration(2, showDetailsData);
                if (showDetailsData != null) {
                    showDetailsValue = showDetailsData.getValue();
                } else {
                    showDetailsValue = null;
                }
                // As with the list flag, a missing value counts as false and hides llDetails.
                boolean showDetails = safeUnbox(showDetailsValue);
                if (showDetailsDirty != 0L) {
                    dirtyFlags |= showDetails ? 137438953472L : 68719476736L;
                }
                if (!showDetails) {
                    showDetailsVisibility = View.GONE;
                } else {
                    showDetailsVisibility = View.VISIBLE;
                }
            } else {
                showDetailsData = null;
                showDetailsValue = null;
                showDetailsVisibility = View.VISIBLE;
            }
            long staffDirty = dirtyFlags & 0x2408L;
            if (staffDirty != 0L) {
                LiveData<StaffBean> staffData;
                if (presenter != null) {
                    // The staff LiveData in slot 3 feeds role, code, join date, experience,
                    // qualification, email and name, so a single staff change rewrites all seven
                    // views together.
                    staffData = presenter.getStaffLiveData();
                } else {
                    staffData = null;
                }
                updateLiveDataRegistration(3, staffData);
                StaffBean staff;
                if (staffData != null) {
                    staff = staffData.getValue();
                } else {
                    staff = null;
                }
                // A null staff clears every staff-derived text instead of keeping stale values
                // from a previous staff.
                if (staff != null) {
                    staffQualification = staff.salaryType;
                    staffExperience = staff.noOfExp;
                    staffName = staff.name;
                    staffJoinDate = staff.dob;
                    staffEmail = staff.email;
                    staffRole = staff.roleType;
                    staffCode = staff.branchCode;
                } else {
                    staffEmail = null;
                    staffRole = null;
                    staffJoinDate = null;
                    staffCode = null;
                    staffQualification = null;
                    staffName = null;
                    staffExperience = null;
                }
                // A null experience unboxes to 0.0, which takes the singular branch.
                double experience = safeUnbox(staffExperience);
                staffEmailNull = staffEmail == null;
                if (staffDirty != 0L) {
                    dirtyFlags |= staffEmailNull ? 8388608L : 4194304L;
                }
                // Example: noOfExp 1.5 gives false and sets 0x10000, so the text becomes "1.5
                // Year"; 2.0 gives true and sets 0x20000, so it becomes "2.0 Years".
                pluralYears = experience >= 2.0;
                if ((dirtyFlags & 0x2408L) != 0L) {
                    if (pluralYears) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                staffEmail = null;
                staffRole = null;
                staffJoinDate = null;
                staffCode = null;
                staffQualification = null;
                pluralYears = false;
                staffName = null;
                staffExperience = null;
                staffEmailNull = false;
            }
            long otherEmailDirty = dirtyFlags & 0x2420L;
            if (otherEmailDirty != 0L) {
                LiveData<String> otherEmailData;
                if (presenter != null) {
                    // Unlike addressLiveData, phoneLiveData is itself the observed LiveData in
                    // slot 5, and it feeds tvOtherEmail.
                    otherEmailData = presenter.phoneLiveData;
                } else {
                    otherEmailData = null;
                }
                updateLiveDataRegistration(5, otherEmailData);
                if (otherEmailData != null) {
                    otherEmailValue = otherEmailData.getValue();
                } else {
                    otherEmailValue = null;
                }
                otherEmailEmpty = TextUtils.isEmpty(otherEmailValue);
                if (otherEmailDirty != 0L) {
                    dirtyFlags |= otherEmailEmpty ? 35184372088832L : 17592186044416L;
                }
            } else {
                otherEmailValue = null;
                otherEmailEmpty = false;
            }
            // 0x2486 covers image, list and details bits because llSections depends on all three,
            // so a change to the list or details flag also re-reads the image flag here.
            if ((dirtyFlags & 0x2486L) != 0L) {
                MutableLiveData<Boolean> showImageData;
                if (presenter != null) {
                    showImageData = (MutableLiveData<Boolean>) presenter.getFlagOneLiveData();
                } else {
                    showImageData = null;
                }
                updateLiveDataRegistration(7, showImageData);
                // A missing image flag counts as false, which makes imageHidden true and lets the
                // list and details checks below decide whether llSections is hidden.
                boolean showImage = safeUnbox(showImageData != null ? showImageData.getValue() : null);
                if ((dirtyFlags & 0x2480L) != 0L) {
                    dirtyFlags |= showImage ? 2199023255552L : 1099511627776L;
                }
                // 0x8000000000 and 0x4000000000 record this result, and the list-hidden check
                // further down only runs when 0x8000000000 is set.
                imageHidden = !showImage;
                if ((dirtyFlags & 0x2486L) != 0L) {
                    if (imageHidden) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // GONE needs both the image bit and a false flag. When only the list or details
                // bit started this block, the value stays VISIBLE, but flImage is then not
                // written, because its own gate is 0x2480.
                if ((dirtyFlags & 0x2480L) != 0L && !showImage) {
                    showImageVisibility = View.GONE;
                } else {
                    showImageVisibility = View.VISIBLE;
                }
            } else {
                showImageVisibility = View.VISIBLE;
                imageHidden = false;
            }
            if ((dirtyFlags & 0x2500L) != 0L) {
                MutableLiveData<String> jobCountData;
                if (presenter != null) {
                    // jobCount holds a LiveData as its value, and the inner one, observed in slot
                    // 8, supplies the tvJobCount text.
                    jobCountData = (MutableLiveData<String>) presenter.jobCount.getValue();
                } else {
                    jobCountData = null;
                }
                updateLiveDataRegistration(8, jobCountData);
                if (jobCountData != null) {
                    jobCountValue = jobCountData.getValue();
                } else {
                    jobCountValue = null;
                }
            } else {
                jobCountValue = null;
            }
        } else {
            showListVisibility = View.VISIBLE;
            staffExperience = null;
            showImageVisibility = View.VISIBLE;
            imageHidden = false;
            staffRole = null;
            staffJoinDate = null;
            showDetailsVisibility = View.VISIBLE;
            staffCode = null;
            staffQualification = null;
            showDetailsData = null;
            alternateEmailValue = null;
            alternateEmailEmpty = false;
            showListValue = null;
            showDetailsValue = null;
            showListData = null;
            pluralYears = false;
            staffEmail = null;
            jobCountValue = null;
            staffName = null;
            otherEmailValue = null;
            otherEmailEmpty = false;
            staffEmailNull = false;
        }
        boolean positionOne;
        int positionOneVisibility;
        int positionZeroVisibility;
        // 0x2c40 covers position, showJobs, presenter and full rebind, because llJobs depends on
        // both the position and the jobs flag.
        if ((dirtyFlags & 0x2c40L) != 0L) {
            // A null position unboxes to 0, which selects the position-zero views.
            int positionValue = safeUnbox(position);
            long positionDirty = dirtyFlags & 0x2800L;
            if (positionDirty != 0L) {
                boolean positionZero = positionValue == 0;
                if (positionDirty != 0L) {
                    dirtyFlags |= positionZero ? 524288L : 262144L;
                }
                if (positionZero) {
                    positionZeroVisibility = View.VISIBLE;
                } else {
                    positionZeroVisibility = View.GONE;
                }
            } else {
                positionZeroVisibility = View.VISIBLE;
            }
            positionOne = positionValue == 1;
            if ((dirtyFlags & 0x2800L) != 0L) {
                dirtyFlags |= positionOne ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x2c40L) != 0L) {
                if (positionOne) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x2800L) != 0L) {
                // Example: position 1 shows jobsDivider and hides detailsDivider, tvAuthorities
                // and authoritiesDivider; position 0 does the reverse. Any other value hides all
                // four.
                positionOneVisibility = positionOne ? View.VISIBLE : View.GONE;
            } else {
                positionOneVisibility = View.VISIBLE;
            }
        } else {
            positionOne = false;
            positionOneVisibility = View.VISIBLE;
            positionZeroVisibility = View.VISIBLE;
        }
        // Substitution happens only when this TextView's own source changed, so the resource
        // lookup is skipped on other passes.
        if ((dirtyFlags & 0x2401L) != 0L) {
            if (alternateEmailEmpty) {
                alternateEmailValue = tvAlternateEmail.getResources().getString(R.string.lbl_no_email);
            }
        } else {
            alternateEmailValue = null;
        }
        String emailText;
        if ((dirtyFlags & 0x2408L) != 0L) {
            // Only a null email gets the placeholder; an empty string is shown as is, unlike the
            // two other email fields, which also treat "" as missing.
            emailText = staffEmailNull ? tvEmail.getResources().getString(R.string.lbl_no_email) : staffEmail;
        } else {
            emailText = null;
        }
        String experienceYear;
        if ((dirtyFlags & 0x10000L) != 0L) {
            experienceYear = staffExperience + " Year";
        } else {
            experienceYear = null;
        }
        boolean showJobs;
        // first "list hidden", later "image and list hidden"
        boolean listHidden;
        // 0x8000000000 (image hidden) and 0x80000000000 (position is 1) are the only cases that
        // need the list flag or the jobs flag, so neither is read otherwise.
        if ((dirtyFlags & 0x88000000000L) != 0L) {
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                if (presenter != null) {
                    showListData = presenter.getFlagTwoLiveData();
                }
                updateLiveDataRegistration(1, showListData);
                // When the presenter is null, showListData keeps its value from the earlier block,
                // which is also null, and the earlier showListValue is the fallback.
                boolean showList = safeUnbox(showListData != null ? showListData.getValue() : showListValue);
                if ((dirtyFlags & 0x2402L) != 0L) {
                    dirtyFlags |= !showList ? 17179869184L : 34359738368L;
                }
                listHidden = !showList;
            } else {
                listHidden = false;
            }
            // The jobs flag in slot 6 is observed only while position is 1, so at other positions
            // its changes do not reach this binding.
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                MutableLiveData<Boolean> showJobsData;
                if (presenter != null) {
                    showJobsData = (MutableLiveData<Boolean>) presenter.getFlagFourLiveData();
                } else {
                    showJobsData = null;
                }
                updateLiveDataRegistration(6, showJobsData);
                showJobs = safeUnbox(showJobsData != null ? showJobsData.getValue() : null);
            } else {
                showJobs = false;
            }
        } else {
            showJobs = false;
            listHidden = false;
        }
        if ((dirtyFlags & 0x2420L) != 0L) {
            if (otherEmailEmpty) {
                otherEmailValue = tvOtherEmail.getResources().getString(R.string.lbl_no_email);
            }
        } else {
            otherEmailValue = null;
        }
        // Exactly one of 0x10000 and 0x20000 is set when the staff block ran, so only one of the
        // two strings is built and chosen below.
        String experienceYears = (dirtyFlags & 0x20000L) != 0L ? staffExperience + " Years" : null;
        String experienceText = (dirtyFlags & 0x2408L) != 0L ? pluralYears ? experienceYears : experienceYear : null;
        long sectionsDirty = dirtyFlags & 0x2486L;
        // After this, listHidden is true only when both the image and the list are hidden, and
        // 0x2000000 records that for the details check.
        if (sectionsDirty != 0L) {
            if (!imageHidden) {
                listHidden = false;
            }
            if (sectionsDirty != 0L) {
                dirtyFlags |= listHidden ? 33554432L : 16777216L;
            }
        } else {
            listHidden = false;
        }
        long jobsDirty = dirtyFlags & 0x2c40L;
        int jobsVisibility;
        if (jobsDirty != 0L) {
            // Jobs show only when position is 1 and the jobs flag is true; either one being false
            // gives GONE.
            if (!positionOne) {
                showJobs = false;
            }
            if (jobsDirty != 0L) {
                dirtyFlags |= showJobs ? 134217728L : 67108864L;
            }
            if (!showJobs) {
                jobsVisibility = View.GONE;
            } else {
                jobsVisibility = View.VISIBLE;
            }
        } else {
            jobsVisibility = View.VISIBLE;
        }
        // first "details hidden", later "image, list and details hidden"
        boolean detailsHidden;
        // The details flag is re-read only when the image and the list are both hidden, because
        // only then can it change llSections.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // With no presenter, the LiveData found earlier, or null, is registered again so slot
            // 2 keeps the same observer state.
            LiveData<Boolean> detailsData = presenter != null ? presenter.getFlagThreeLiveData() : showDetailsData;
            updateLiveDataRegistration(2, detailsData);
            boolean showDetails = safeUnbox(detailsData != null ? detailsData.getValue() : showDetailsValue);
            if ((dirtyFlags & 0x2404L) != 0L) {
                dirtyFlags |= !showDetails ? 68719476736L : 137438953472L;
            }
            detailsHidden = !showDetails;
        } else {
            detailsHidden = false;
        }
        long allHiddenDirty = dirtyFlags & 0x2486L;
        int sectionsVisibility;
        if (allHiddenDirty != 0L) {
            // Example: image false, list false and details false give GONE for llSections. If any
            // one of the three is true, the section stays VISIBLE.
            if (!listHidden) {
                detailsHidden = false;
            }
            if (allHiddenDirty != 0L) {
                dirtyFlags |= detailsHidden ? 2097152L : 1048576L;
            }
            sectionsVisibility = detailsHidden ? View.GONE : View.VISIBLE;
        } else {
            sectionsVisibility = View.VISIBLE;
        }
        // Runs only on a full rebind, so the click listeners and the setSensitive calls are
        // applied once after invalidateAll rather than on every change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            app.util2.TextBindings.setSensitive(this.ivProfile, false);
            app.util2.TextBindings.setSensitive(tvAuthoritiesTitle, false);
            tvAuthorities.setOnClickListener(authoritiesClickListener);
            flJobs.setOnClickListener(jobsClickListener);
            app.util2.TextBindings.setSensitive(assignedList, false);
            app.util2.TextBindings.setSensitive(tvAlternateEmail, false);
            app.util2.TextBindings.setSensitive(tvEmail, false);
            app.util2.TextBindings.setSensitive(tvName, false);
            app.util2.TextBindings.setSensitive(tvOtherEmail, false);
        }
        if ((dirtyFlags & 0x2404L) != 0L) {
            llDetails.setVisibility(showDetailsVisibility);
        }
        if ((dirtyFlags & 0x2486L) != 0L) {
            llSections.setVisibility(sectionsVisibility);
        }
        // flImage and imageDivider always share one visibility, so the divider disappears with the
        // image.
        if ((dirtyFlags & 0x2480L) != 0L) {
            flImage.setVisibility(showImageVisibility);
            imageDivider.setVisibility(showImageVisibility);
        }
        if ((dirtyFlags & 0x2402L) != 0L) {
            llList.setVisibility(showListVisibility);
        }
        // assignedList follows the edit label, so it is visible only in edit mode.
        if ((dirtyFlags & 0x2200L) != 0L) {
            tvEditLabel.setVisibility(editModeVisibility);
            tvViewLabel.setVisibility(viewModeVisibility);
            assignedList.setVisibility(editModeVisibility);
        }
        if ((dirtyFlags & 0x2408L) != 0L) {
            TextViewBindingAdapter.setText(tvRole, staffRole);
            TextViewBindingAdapter.setText(tvCode, staffCode);
            // Formatting of the nullable join date is left to TextBindings.setDateText instead of
            // setText.
            app.util2.TextBindings.setDateText(tvJoinDate, staffJoinDate);
            TextViewBindingAdapter.setText(tvExperience, experienceText);
            TextViewBindingAdapter.setText(tvQualification, staffQualification);
            TextViewBindingAdapter.setText(tvEmail, emailText);
            TextViewBindingAdapter.setText(tvName, staffName);
        }
        // The position-one divider and the three position-zero views are written together under
        // the position gate, while llJobs has its own gate because it also depends on the jobs
        // flag.
        if ((dirtyFlags & 0x2800L) != 0L) {
            jobsDivider.setVisibility(positionOneVisibility);
            detailsDivider.setVisibility(positionZeroVisibility);
            tvAuthorities.setVisibility(positionZeroVisibility);
            authoritiesDivider.setVisibility(positionZeroVisibility);
        }
        if ((dirtyFlags & 0x2c40L) != 0L) {
            llJobs.setVisibility(jobsVisibility);
        }
        if ((dirtyFlags & 0x2500L) != 0L) {
            TextViewBindingAdapter.setText(tvJobCount, jobCountValue);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            TextViewBindingAdapter.setText(tvAlternateEmail, alternateEmailValue);
        }
        if ((dirtyFlags & 0x2420L) != 0L) {
            TextViewBindingAdapter.setText(tvOtherEmail, otherEmailValue);
        }
        // The include's pending changes are executed on every pass, even when none of this
        // binding's own bits were set.
        executeBindingsOn(emptyState);
    }

    /**
     * Maps an observer slot back to the bit it dirties. Slots 0 to 8 match the
     * updateLiveDataRegistration calls and the include, and an unknown slot returns false so no
     * rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterAlternateEmail((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePresenterShowList((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangePresenterShowDetails((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangePresenterStaff((MutableLiveData<StaffBean>) object, fieldId);
            case 4:
                // Slot 4 is the toolbar include, and its bit 0x10 is not part of any gate in
                // executeBindings.
                return onChangeToolbarInclude((ToolbarElevationBinding) object, fieldId);
            case 5:
                return onChangePresenterOtherEmail((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangePresenterShowJobs((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangePresenterShowImage((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangePresenterJobCount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks slot 0 dirty and returns true, which lets the caller schedule a rebind.
     * Any other id changes nothing. The remaining slot handlers follow the same rule with their
     * own bit.
     */
    private boolean onChangePresenterAlternateEmail(MutableLiveData<String> presenterAlternateEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterShowList(MutableLiveData<Boolean> presenterShowList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterShowDetails(MutableLiveData<Boolean> presenterShowDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterStaff(MutableLiveData<StaffBean> presenterStaff, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarInclude(ToolbarElevationBinding toolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterOtherEmail(MutableLiveData<String> presenterOtherEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterShowJobs(MutableLiveData<Boolean> presenterShowJobs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterShowImage(MutableLiveData<Boolean> presenterShowImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterJobCount(MutableLiveData<String> presenterJobCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * An unknown id returns false so the caller knows this layout has no such variable, and the
     * casts throw if a value of the wrong type is passed for a known id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters below notify.
        switch (variableId) {
            case 150: setIsEditMode((Boolean) variable); return true;
            case 282: setActivity((StaffDetailsActivity) variable); return true;
            case 283: setPresenter((StaffDetailsViewModel) variable); return true;
            case 290: setPosition((Integer) variable); return true;
            default: return false;
        }
    }

    /**
     * Each setter stores its value, sets its own bit (0x200 edit mode, 0x1000 activity, 0x400
     * presenter, 0x800 position) under the lock, notifies observers of the property, and requests
     * a rebind.
     */
    @Override
    public void setIsEditMode(Boolean IsEditMode) {
        this.isEditMode = IsEditMode;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    /**
     * No gate in executeBindings includes 0x1000, so a new activity changes no view and is only
     * read when a click arrives.
     */
    @Override
    public void setActivity(StaffDetailsActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is part of every presenter gate, so a new presenter re-reads and re-registers all
     * observed LiveData in one pass.
     */
    @Override
    public void setPresenter(StaffDetailsViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * The position bit 0x800 opens the divider and authorities gate (0x2800) and the jobs gate
     * (0x2c40).
     */
    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set or if the include still has
     * unexecuted changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x2000 alone is enough, because every gate mask
            // includes it, so the next pass reads all values and writes every view.
            mDirtyFlags = 0x2000L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards the owner to the include so its LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

}
