/*
 * Keeps the request form's views in step with a CreateRequestViewModel and a
 * CreateRequestActivity, and turns view events back into calls on them. Setters and LiveData
 * changes only OR bits into a dirty mask and request a rebind; executeBindings later snapshots and
 * clears the masks, re-reads just the LiveData whose bits are set, re-registers them and pushes
 * text, checked state, enabled state, alpha and visibility to the views. Edits in five inputs flow
 * back into view-model LiveData through inverse listeners, and the clickable views all route
 * through onItemClick, which switches on a source id. The submit case validates the form, shows a
 * blocking progress dialog and sends a create or an update job request, observed with the activity
 * as lifecycle owner.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.JobCreate;
import com.velrevo.model.JobUpdate;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import analytics.core.Analytics;
import app.list.click.ItemClickListener;
import app.network.callback.JobRepository;
import app.network.connectivity.ConnectionModel;
import app.request.callbacks.CreateResultObserver;
import app.request.callbacks.UpdateResultObserver;
import app.request.viewmodel.CreateRequestViewModel;
import app.staff.model.StaffHeaderBean;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;
import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Binds the create/edit request screen. It tracks 19 observed LiveData fields plus three variables
 * (view model, activity, edit mode), and forwards view clicks by source id to the activity or the
 * view model through onItemClick.
 */
public class ActivityCreateRequestBindingImpl extends CreateRequestBinding implements ItemClickListener.Callback2 {

    /**
     * 78 is the total count of bound view slots. Indexes 55 and 56 are the toolbar and
     * network-connection includes, and 49–54 and 57–77 are views that carry ids but no bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(78);
    /**
     * Slot table for views that carry an id but take no part in any expression. mapBindings places
     * each one at the index given here, so the constructor can cast it and hand it to the
     * superclass. Together with the include slots 55 and 56, these entries fill the top of the
     * 78-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // The three arrays are matched by position: the first tag, slot 55 and the toolbar layout
        // belong together, and the second tag, slot 56 and the network layout belong together. The
        // leading 0 is the slot of the root view that hosts both includes, so both included
        // bindings are created while the root is mapped.
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{55, 56},
                new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLineTeamStart, 49);
        sViewsWithIds.put(R.id.viewLineTeamEnd, 50);
        sViewsWithIds.put(R.id.viewLineCustomerStart, 51);
        sViewsWithIds.put(R.id.viewLineProperty, 52);
        sViewsWithIds.put(R.id.viewLineCustomerEnd, 53);
        sViewsWithIds.put(R.id.viewLineServiceEnd, 54);
        sViewsWithIds.put(R.id.nestedScrollView, 57);
        sViewsWithIds.put(R.id.guideLineStart, 58);
        sViewsWithIds.put(R.id.guideLineEnd, 59);
        sViewsWithIds.put(R.id.tvSchedule, 60);
        sViewsWithIds.put(R.id.barrierBranch, 61);
        sViewsWithIds.put(R.id.tvOnSiteAssessment, 62);
        sViewsWithIds.put(R.id.barrierStaffInfoBottom, 63);
        sViewsWithIds.put(R.id.flStaffProfile, 64);
        sViewsWithIds.put(R.id.ivProfile, 65);
        sViewsWithIds.put(R.id.tvPlaceHolder, 66);
        sViewsWithIds.put(R.id.tvStaffName, 67);
        sViewsWithIds.put(R.id.barrierStaffEndLine, 68);
        sViewsWithIds.put(R.id.tvJobInstruction, 69);
        sViewsWithIds.put(R.id.tvCustomerTitle, 70);
        sViewsWithIds.put(R.id.barrierCustomerInfo, 71);
        sViewsWithIds.put(R.id.barrierCustomerInfoBottom, 72);
        sViewsWithIds.put(R.id.barrierCustomerCompanyName, 73);
        sViewsWithIds.put(R.id.barrierCustomer, 74);
        sViewsWithIds.put(R.id.tvServiceTitle, 75);
        sViewsWithIds.put(R.id.tvScheduleAppointment, 76);
        sViewsWithIds.put(R.id.tvArrivalTime, 77);
    }

    /**
     * Inverse half of the two-way binding on termsCheckBox. A user toggle writes the new state
     * into the view model's getAllDay LiveData. That write marks field 11 dirty, and the next pass
     * calls setChecked with the same value, which the binding adapter skips when the state already
     * matches, so the round trip stops there. With no presenter or a null LiveData, the toggle
     * stays in the view only.
     */
    public InverseBindingListener checkedStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = termsCheckBox.isChecked();
            CreateRequestViewModel viewModel = ActivityCreateRequestBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData<Boolean> allDay = viewModel.getAllDay();
                if (allDay != null) {
                    allDay.setValue(checked);
                }
            }
        }
    };
    /**
     * Inverse half of the two-way binding on notesEdit. Each text change is copied into
     * getCustomerName, which the create and update requests later send as requestName. The forward
     * binding writes getCustomerName back into notesEdit, and setText leaves the field alone when
     * the text is unchanged, so typing does not reset the caret.
     */
    public InverseBindingListener textNoteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(notesEdit);
            CreateRequestViewModel viewModel = ActivityCreateRequestBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData<String> customerName = viewModel.getCustomerName();
                if (customerName != null) {
                    customerName.setValue(text);
                }
            }
        }
    };
    /**
     * Inverse half of the binding on recurringSwitch, which stores its state in getFlag. The same
     * LiveData drives the on-site group, the info text and the team section, so toggling the
     * switch reshapes the form on the next pass. The submit case also reads it to decide whether
     * schedule, team and instruction fields are sent.
     */
    public InverseBindingListener checkedSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = recurringSwitch.isChecked();
            CreateRequestViewModel viewModel = ActivityCreateRequestBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData<Boolean> flag = viewModel.getFlag();
                if (flag != null) {
                    flag.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies titleEdit text into getNote. The submit case sends getNote as the instruction, and
     * only while the on-site flag is TRUE, so text typed here is left out of the request while the
     * flag is off or null.
     */
    public InverseBindingListener textPropertyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(titleEdit);
            CreateRequestViewModel viewModel = ActivityCreateRequestBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData<String> note = viewModel.getNote();
                if (note != null) {
                    note.setValue(text);
                }
            }
        }
    };
    /**
     * Copies descriptionEdit text into getRemarks. The submit case sends it as serviceDetail under
     * the same on-site TRUE condition as the instruction.
     */
    public InverseBindingListener textSubjectListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionEdit);
            CreateRequestViewModel viewModel = ActivityCreateRequestBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData<String> remarks = viewModel.getRemarks();
                if (remarks != null) {
                    remarks.setValue(text);
                }
            }
        }
    };

    /**
     * Pending-work bits, shared by the setters, onFieldChange and executeBindings, and touched by
     * those methods only under the lock on this. Local id n sets bit n for observed LiveData. Bit
     * 19 (0x80000) is the presenter, 20 (0x100000) the activity, 21 (0x200000) edit mode and 22
     * (0x400000) a full rebind. Higher bits appear only in the local copy inside executeBindings.
     * The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second scratch word for per-pass branch markers. Apart from its -1 start value, code outside
     * executeBindings only sets it to zero, in invalidateAll. hasPendingBindings still counts any
     * bit left here as pending work.
     */
    public long mDirtyFlags2 = -1L;
    /**
     * Label and value pairs for the six schedule fields: start date, end date, start time, end
     * time, visit date and alternate visit date. Each label's visibility follows whether its value
     * text is empty, so a pair is written together in one guarded block per field.
     */
    public final AppCompatTextView tvStartDateLabel;
    public final AppCompatTextView tvStartDate;
    public final AppCompatTextView tvEndDateLabel;
    public final AppCompatTextView tvEndDate;
    public final AppCompatTextView tvStartTimeLabel;
    public final AppCompatTextView tvStartTime;
    public final AppCompatTextView tvEndTimeLabel;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvVisitDateLabel;
    public final AppCompatTextView tvVisitDate;
    public final AppCompatTextView tvAlternateVisitDateLabel;
    public final AppCompatTextView tvAlternateVisitDate;
    /**
     * Shown while the on-site flag is checked and gone otherwise. tvOnSiteAssessmentInfo takes the
     * opposite state in the same write block.
     */
    public final Group groupOnSiteAssessment;
    /**
     * One listener per clickable view, built once in the constructor. The source id each one was
     * created with, not the field number, selects the onItemClick case, and executeBindings
     * attaches them to their views during a full rebind.
     */
    public final View.OnClickListener mClickCallback1;
    public final View.OnClickListener mClickCallback2;
    public final View.OnClickListener mClickCallback3;
    public final View.OnClickListener mClickCallback4;
    public final View.OnClickListener mClickCallback5;
    public final View.OnClickListener mClickCallback6;
    public final View.OnClickListener mClickCallback7;
    public final View.OnClickListener mClickCallback8;
    public final View.OnClickListener mClickCallback9;
    public final View.OnClickListener mClickCallback10;
    public final View.OnClickListener mClickCallback11;
    public final View.OnClickListener mClickCallback12;
    public final View.OnClickListener mClickCallback13;
    public final View.OnClickListener mClickCallback14;
    public final View.OnClickListener mClickCallback15;
    public final View.OnClickListener mClickCallback16;
    public final View.OnClickListener mClickCallback17;
    public final View.OnClickListener mClickCallback18;
    public final View.OnClickListener mClickCallback19;
    public final View.OnClickListener mClickCallback20;
    public final View.OnClickListener mClickCallback21;
    public final View.OnClickListener mClickCallback22;
    public final View.OnClickListener mClickCallback23;

    /**
     * Entry point for inflating or binding an existing view. It collects the 78 view slots and
     * passes them to the private constructor, which does the casting.
     */
    public ActivityCreateRequestBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The view tree is mapped into exactly 78 slots, matching sIncludes, and the private
        // constructor casts each slot by index. The slot indexes and the IncludedLayouts size must
        // change together.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 78, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type in the order the superclass constructor expects. If the
     * layout puts a different view type in a slot, binding creation fails with ClassCastException.
     * Slots 55 and 56 arrive as bindings rather than views because they are the includes.
     */
    private ActivityCreateRequestBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 19 is the number of observed fields, and it must match the local ids 0–18 handled in
        // onFieldChange.
        super(bindingComponent, view, 19, (Barrier) bindings[61], (Barrier) bindings[74], (Barrier) bindings[73],
                (Barrier) bindings[71], (Barrier) bindings[72], (Barrier) bindings[68], (Barrier) bindings[63],
                (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[28],
                (AppCompatImageView) bindings[23], (MaterialButton) bindings[48], (MaterialButton) bindings[29],
                (MaterialButton) bindings[24], (AppCompatCheckBox) bindings[21], (ConstraintLayout) bindings[1],
                (AppCompatEditText) bindings[5], (FrameLayout) bindings[64], (Guideline) bindings[59],
                (Guideline) bindings[58], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[65],
                (AppCompatImageView) bindings[36], (LinearLayout) bindings[12], (LinearLayout) bindings[0],
                (NetworkConnectionBinding) bindings[56], (LinearLayout) bindings[41], (LinearLayout) bindings[38],
                (LinearLayout) bindings[18], (LinearLayout) bindings[15], (LinearLayout) bindings[9],
                (NestedScrollView) bindings[57], (MaterialRadioButton) bindings[46],
                (MaterialRadioButton) bindings[44], (MaterialRadioButton) bindings[47],
                (MaterialRadioButton) bindings[45], (RecyclerView) bindings[25], (SwitchCompat) bindings[6],
                (AppCompatEditText) bindings[27], (TextInputLayout) bindings[4], (AppCompatEditText) bindings[37],
                (ToolbarElevationBinding) bindings[55], (AppCompatTextView) bindings[34],
                (AppCompatTextView) bindings[77], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[70], (AppCompatTextView) bindings[69],
                (AppCompatTextView) bindings[62], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[66],
                (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[60], (AppCompatTextView) bindings[76],
                (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[75], (AppCompatTextView) bindings[67],
                (AppCompatTextView) bindings[22], (View) bindings[3], (View) bindings[53], (View) bindings[51],
                (View) bindings[52], (View) bindings[54], (View) bindings[50], (View) bindings[49]);
        // Clearing the tags drops the layout-time tag markers used during mapping. The root view
        // then gets this binding under R.id.dataBinding, so it can be found again from the view.
        ivEditProperty.setTag(null);
        ivEditCustomer.setTag(null);
        ivEditTeam.setTag(null);
        btnSubmit.setTag(null);
        btnAddCustomer.setTag(null);
        btnAddTeam.setTag(null);
        termsCheckBox.setTag(null);
        clContent.setTag(null);
        notesEdit.setTag(null);
        ivInstructionSpeech.setTag(null);
        ivServiceDetailSpeech.setTag(null);
        llEndDate.setTag(null);
        llRoot.setTag(null);
        // Links the network include to this binding as its container. Rebind requests from the
        // include are then routed through this binding, and its views are refreshed by
        // executeBindingsOn at the end of each pass.
        setContainedBinding(networkInclude);
        llAlternateVisitDate.setTag(null);
        llVisitDate.setTag(null);
        llEndTime.setTag(null);
        llStartTime.setTag(null);
        llStartDate.setTag(null);
        // The thirteen views below are held by this class rather than the superclass: twelve
        // schedule texts and the on-site group. They are taken from their slots here, and their
        // layout tags are cleared like the others.
        this.tvStartDateLabel = (AppCompatTextView) bindings[10];
        this.tvStartDateLabel.setTag(null);
        this.tvStartDate = (AppCompatTextView) bindings[11];
        this.tvStartDate.setTag(null);
        this.tvEndDateLabel = (AppCompatTextView) bindings[13];
        this.tvEndDateLabel.setTag(null);
        this.tvEndDate = (AppCompatTextView) bindings[14];
        this.tvEndDate.setTag(null);
        this.tvStartTimeLabel = (AppCompatTextView) bindings[16];
        this.tvStartTimeLabel.setTag(null);
        this.tvStartTime = (AppCompatTextView) bindings[17];
        this.tvStartTime.setTag(null);
        this.tvEndTimeLabel = (AppCompatTextView) bindings[19];
        this.tvEndTimeLabel.setTag(null);
        this.tvEndTime = (AppCompatTextView) bindings[20];
        this.tvEndTime.setTag(null);
        this.tvVisitDateLabel = (AppCompatTextView) bindings[39];
        this.tvVisitDateLabel.setTag(null);
        this.tvVisitDate = (AppCompatTextView) bindings[40];
        this.tvVisitDate.setTag(null);
        this.tvAlternateVisitDateLabel = (AppCompatTextView) bindings[42];
        this.tvAlternateVisitDateLabel.setTag(null);
        this.tvAlternateVisitDate = (AppCompatTextView) bindings[43];
        this.tvAlternateVisitDate.setTag(null);
        this.groupOnSiteAssessment = (Group) bindings[8];
        this.groupOnSiteAssessment.setTag(null);
        rbTimeOption2.setTag(null);
        rbTimeOption0.setTag(null);
        rbTimeOption3.setTag(null);
        rbTimeOption1.setTag(null);
        rvTeam.setTag(null);
        recurringSwitch.setTag(null);
        titleEdit.setTag(null);
        tilTitle.setTag(null);
        descriptionEdit.setTag(null);
        // Same container link as for the network include. Both includes are later invalidated,
        // bound and given the lifecycle owner together with this binding.
        setContainedBinding(toolbarInclude);
        tvPropertyAddress.setTag(null);
        tvBranch.setTag(null);
        tvCompanyName.setTag(null);
        tvCustomerName.setTag(null);
        tvOnSiteAssessmentInfo.setTag(null);
        tvPropertyTitle.setTag(null);
        tvAddProperty.setTag(null);
        tvTeamTitle.setTag(null);
        viewBranch.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The second argument is the source id that onItemClick switches on. The callback field
        // number and the source id differ, so check this table before changing a case.
        this.mClickCallback1 = new ItemClickListener(this, 20);
        this.mClickCallback2 = new ItemClickListener(this, 9);
        this.mClickCallback3 = new ItemClickListener(this, 11);
        // Source 23 is reached only from btnSubmit. The date rows use 2 (start date), 4 (start
        // time), 3 (end date), 5 (end time), 17 (visit date) and 18 (alternate visit date). The
        // radio buttons rbTimeOption0 to rbTimeOption3 use 19 to 22 in that order.
        this.mClickCallback4 = new ItemClickListener(this, 23);
        this.mClickCallback5 = new ItemClickListener(this, 12);
        this.mClickCallback6 = new ItemClickListener(this, 21);
        this.mClickCallback7 = new ItemClickListener(this, 22);
        this.mClickCallback8 = new ItemClickListener(this, 10);
        this.mClickCallback9 = new ItemClickListener(this, 3);
        this.mClickCallback10 = new ItemClickListener(this, 15);
        this.mClickCallback11 = new ItemClickListener(this, 4);
        this.mClickCallback12 = new ItemClickListener(this, 16);
        // Id 1 goes to tvBranch. Ids 9 to 12 go to the edit-customer icon, the add-customer
        // button, the company name and the customer name. Ids 13 to 15 go to the add-property
        // link, the property address and the edit-property icon, and ids 6 and 7 go to the
        // edit-team icon and the add-team button.
        this.mClickCallback13 = new ItemClickListener(this, 1);
        this.mClickCallback14 = new ItemClickListener(this, 13);
        this.mClickCallback15 = new ItemClickListener(this, 2);
        this.mClickCallback16 = new ItemClickListener(this, 14);
        this.mClickCallback17 = new ItemClickListener(this, 19);
        this.mClickCallback18 = new ItemClickListener(this, 7);
        this.mClickCallback19 = new ItemClickListener(this, 8);
        this.mClickCallback20 = new ItemClickListener(this, 5);
        this.mClickCallback21 = new ItemClickListener(this, 17);
        this.mClickCallback22 = new ItemClickListener(this, 6);
        this.mClickCallback23 = new ItemClickListener(this, 18);
        // The constructor ends with a full invalidation, so the first pass binds every view.
        this.invalidateAll();
    }

    /**
     * Receives every click with the id its listener was built with. Each case reads this.activity
     * or this.presenter at click time and does nothing when it is null, so clicks that arrive
     * before the variables are set are ignored. Ids 2 to 5, 17 and 18 pass picker codes 0 to 5.
     * For example, the start date row (id 2) asks for picker 0 and the alternate visit date row
     * (id 18) asks for picker 5. Ids 19 to 22 pass 0 to 3 to onPreferableTimeSelected.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    // Only tvBranch sends id 1, and executeBindings disables that view and dims it
                    // to 0.5 alpha in edit mode.
                    activity.observeSelectedBranch();
                }
            }
            break;

            case 2: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    // Picker code 0 belongs to the start date row. executeBindings makes the four
                    // start and end rows non-clickable while all-day is checked. The visit date
                    // rows (ids 17 and 18) are not tied to all-day.
                    activity.onPickerTypeClick(0);
                }
            }
            break;

            case 3: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.onPickerTypeClick(2);
                }
            }
            break;

            case 4: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.onPickerTypeClick(1);
                }
            }
            break;

            case 5: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.onPickerTypeClick(3);
                }
            }
            break;

            case 6: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    // Source ids 6 and 7 both open the staff filter, and 9–12 and 13–15 likewise
                    // map several views to the same selection screen.
                    activity.openStaffFilter();
                }
            }
            break;

            case 7: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openStaffFilter();
                }
            }
            break;

            case 8: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    // Code 0 comes from the instruction speech icon, while case 16 passes 1 for
                    // the service detail icon. The code alone therefore tells the activity which
                    // icon was tapped.
                    activity.startSpeechRecognition(0);
                }
            }
            break;

            case 9: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openCustomerSelection();
                }
            }
            break;

            case 10: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openCustomerSelection();
                }
            }
            break;

            case 11: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openCustomerSelection();
                }
            }
            break;

            case 12: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openCustomerSelection();
                }
            }
            break;

            case 13: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openPropertySelection();
                }
            }
            break;

            case 14: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openPropertySelection();
                }
            }
            break;

            case 15: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.openPropertySelection();
                }
            }
            break;

            case 16: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.startSpeechRecognition(1);
                }
            }
            break;

            case 17: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.onPickerTypeClick(4);
                }
            }
            break;

            case 18: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    activity.onPickerTypeClick(5);
                }
            }
            break;

            case 19: {
                CreateRequestViewModel viewModel = this.presenter;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    // Index 0 matches rbTimeOption0. executeBindings checks the radio whose index
                    // equals the value in getBranchId, so if the view model stores the index
                    // there, the matching radio becomes checked on the next pass.
                    viewModel.onPreferableTimeSelected(0);
                }
            }
            break;

            case 20: {
                CreateRequestViewModel viewModel = this.presenter;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onPreferableTimeSelected(1);
                }
            }
            break;

            case 21: {
                CreateRequestViewModel viewModel = this.presenter;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onPreferableTimeSelected(2);
                }
            }
            break;

            case 22: {
                CreateRequestViewModel viewModel = this.presenter;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onPreferableTimeSelected(3);
                }
            }
            break;

            case 23: {
                CreateRequestActivity activity = this.activity;
                boolean hasActivity = activity != null;
                if (hasActivity) {
                    // Submit flow: log the tap, then validate that a customer is chosen and then a
                    // property. -1 means "no message". Only with no message and a live connection
                    // is a request built and sent; otherwise a message is shown and nothing is
                    // sent.
                    Analytics analytics = Analytics.instance;
                    // The tap is logged before validation, so it is counted even when the form is
                    // rejected or the device is offline.
                    String eventName = CreateRequestActivity.createButtonTapEvent.getValue();
                    // Starts null and stays null when no property or no property bean is selected.
                    // The create or update body then carries a null propertyId.
                    Integer propertyId = null;
                    app.extensions.Analytics.logEvent(analytics, eventName);
                    // This case reads the view model through activity.getViewModel() rather than
                    // the bound presenter, both for validation and for building the request body.
                    CreateRequestViewModel viewModel = activity.getViewModel();
                    // The customer is checked before the property, so with both missing only the
                    // customer message is set.
                    viewModel.getValidationMessage().setValue(viewModel.getCustomer().getValue() == null
                            ? R.string.msg_select_customer
                            : viewModel.getProperty().getValue() == null ? R.string.msg_select_property_address : -1);
                    // setValue updates the LiveData at once on the calling thread, so this reads
                    // back the id just computed. A null value is treated the same as -1.
                    Integer validationMessage = (Integer) viewModel.getValidationMessage().getValue();
                    // -1 means nothing is missing in the form
                    if ((validationMessage == null ? -1 : validationMessage.intValue()) == -1) {
                        // Connection state is read from the application's connection LiveData at
                        // tap time rather than observed. A missing value leads to the internet
                        // message below.
                        ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                        // A null connection state counts as offline and falls through to the
                        // internet message.
                        if (connection != null && connection.isConnected()) {
                            // A new dialog is built on each submit that passes validation and
                            // finds a connection. Nothing in this class dismisses it.
                            ProgressDialog progressDialog = new ProgressDialog(activity);
                            // The dialog is stored in LoadingDialogManager before it is configured
                            // and shown. Reading it back each time means a dialog replaced
                            // elsewhere in the meantime is the one shown and sized.
                            progressDialog.setCancelable(false);
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            Dialog dialog = LoadingDialogManager.progressDialog;
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                            Dialog currentDialog = LoadingDialogManager.progressDialog;
                            if (currentDialog != null && !currentDialog.isShowing()) {
                                Dialog dialogToShow = LoadingDialogManager.progressDialog;
                                if (dialogToShow != null) {
                                    dialogToShow.show();
                                }
                            }
                            Dialog fullScreenDialog = LoadingDialogManager.progressDialog;
                            if (fullScreenDialog != null) {
                                Window window = fullScreenDialog.getWindow();
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }
                            // jobId is a plain field on the view model, read once here. The update
                            // branch reads it again when it calls the repository.
                            int jobId = activity.getViewModel().jobId;
                            LiveData result;
                            Observer observer;
                            // jobId -1 means a new job and goes to createJob. Any other id updates
                            // that job.
                            if (jobId == -1) {
                                // The create body is built from the view model's current values,
                                // with nothing read from the views directly. The inverse listeners
                                // must therefore have pushed the latest edits into the LiveData
                                // before this runs.
                                CreateRequestViewModel requestModel = activity.getViewModel();
                                JobCreate create = new JobCreate();
                                create.requestName = (String) requestModel.getCustomerName().getValue();
                                // The raw Boolean is sent, so a null flag is sent as null, while
                                // the TRUE check below treats that same null as false.
                                create.onSiteAssessment = (Boolean) requestModel.getFlag().getValue();
                                // Schedule, service detail, team and instruction are sent only
                                // when the on-site flag is exactly TRUE. A null flag behaves like
                                // false and leaves those fields unset.
                                if (Intrinsics.areEqual(requestModel.getFlag().getValue(), Boolean.TRUE)) {
                                    // scheduleLater carries getAllDay, the LiveData bound two-way
                                    // to termsCheckBox. It is the same value that disables the
                                    // start and end rows on screen.
                                    create.scheduleLater = (Boolean) requestModel.getAllDay().getValue();
                                    // Start and end dates are sent only when all-day is exactly
                                    // FALSE. With all-day TRUE or null, only scheduleLater is set.
                                    if (Intrinsics.areEqual(requestModel.getAllDay().getValue(), Boolean.FALSE)) {
                                        // startTime and endTime are plain fields on the view
                                        // model, not LiveData. The text shown in the start and end
                                        // rows comes from separate LiveData.
                                        create.requestStartDate = requestModel.startTime;
                                        create.requestEndDate = requestModel.endTime;
                                    }
                                    // serviceDetail comes from getRemarks, which descriptionEdit
                                    // writes through its inverse listener.
                                    create.serviceDetail = (String) requestModel.getRemarks().getValue();
                                    ArrayList<Integer> memberIds = new ArrayList<>();
                                    List staffList = (List) requestModel.getStaff().getValue();
                                    if (staffList != null) {
                                        for (StaffHeaderBean staff : (Iterable<StaffHeaderBean>) staffList) {
                                            Integer userId;
                                            int memberId;
                                            // A null staff entry or null userId is sent as 0
                                            // rather than skipped. For example, ids 5, null and 7
                                            // become "5,0,7", and 5 becomes the userId. An empty
                                            // or null list gives "" and a null userId.
                                            if (staff != null && (userId = staff.userId) != null) {
                                                memberId = userId;
                                            } else {
                                                memberId = 0;
                                            }
                                            memberIds.add(Integer.valueOf(memberId));
                                        }
                                    }
                                    // With limit -1, joinToString applies no truncation, so the
                                    // "..." marker is never appended. The empty prefix and postfix
                                    // give a bare list such as "5,0,7".
                                    create.teamMemberIds = CollectionsKt.joinToString(memberIds, ",", "", "", -1, "...", null);
                                    // firstOrNull gives null for an empty list. A list whose first
                                    // staff entry is null, or has a null userId, gives userId 0
                                    // rather than null.
                                    create.userId = (Integer) CollectionsKt.firstOrNull(memberIds);
                                    create.instruction = (String) requestModel.getNote().getValue();
                                }
                                long dueDate = requestModel.dueDate;
                                // Zero or negative values mean "not chosen", and those fields are
                                // left unset.
                                if (dueDate > 0L) {
                                    create.visitDate = dueDate;
                                }
                                long duration = requestModel.duration;
                                if (duration > 0L) {
                                    create.alternateVisitDate = duration;
                                }
                                // The time-option LiveData getBranchId supplies preferableTime.
                                // The same field backs the four radio buttons.
                                create.preferableTime = (Integer) requestModel.getBranchId().getValue();
                                // reqType is the fixed string "request" on each create. The update
                                // body built below sets no such field.
                                create.reqType = "request";
                                // A null customer would give a null customerId, but the validation
                                // above has already stopped the submit in that case.
                                CustomerEntity customer = (CustomerEntity) requestModel.getCustomer().getValue();
                                create.customerId = customer == null ? null : customer.id;
                                PropertyWithTaxBean property = (PropertyWithTaxBean) requestModel.getProperty().getValue();
                                if (property != null) {
                                    CustomerPropertyEntity propertyBean = property.propertyBean;
                                    if (propertyBean != null) {
                                        propertyId = propertyBean.id;
                                    }
                                }
                                create.propertyId = propertyId;
                                int businessableId = 0;
                                // The business owner is the selected branch when there is one
                                // (type "branch"). Otherwise it is the user's profile id and user
                                // type. Missing values become 0 and "" instead of null.
                                if (requestModel.getBranch().getValue() != null) {
                                    // The branch LiveData is read separately for the id and for
                                    // the type. A branch whose id is null still gives type
                                    // "branch", with businessableId 0.
                                    CompanyBranchesBean branch = (CompanyBranchesBean) requestModel.getBranch().getValue();
                                    if (branch != null) {
                                        Integer branchId = branch.id;
                                        if (branchId != null) {
                                            businessableId = branchId;
                                        }
                                    }
                                } else {
                                    // Without a branch, the owner falls back to the user. For
                                    // example, a profile id of 12 with userType "individual" gives
                                    // 12 and "individual". A user without a profile gives 0 plus
                                    // that user's type, and no user at all gives 0 and "".
                                    User user = requestModel.getUser();
                                    if (user != null) {
                                        UserProfileResponse profile = user.profile;
                                        if (profile != null) {
                                            Integer profileId = profile.getId();
                                            if (profileId != null) {
                                                businessableId = profileId;
                                            }
                                        }
                                    }
                                }
                                create.businessableId = businessableId;
                                String businessableType;
                                if (requestModel.getBranch().getValue() != null) {
                                    businessableType = "branch";
                                } else {
                                    User user = requestModel.getUser();
                                    if (user != null) {
                                        businessableType = user.userType;
                                        if (businessableType == null) {
                                            businessableType = "";
                                        }
                                    } else {
                                        businessableType = "";
                                    }
                                }
                                create.businessableType = businessableType;
                                // The repository comes from the application object. createJob
                                // returns the LiveData that is observed below.
                                JobRepository repository = MyBaseApp.getInstance().getJobRepository();
                                // A missing token is sent as "" and never as null.
                                String token = requestModel.getPreferences().getString("user_authentication_token", "");
                                result = repository.createJob(token != null ? token : "", create);
                                observer = new CreateResultObserver(activity);
                            } else {
                                // The update body repeats the create mapping for name, flag,
                                // schedule, team, instruction, visit dates, preferable time and
                                // property. It sets no reqType, userId, customerId or businessable
                                // fields.
                                CreateRequestViewModel requestModel = activity.getViewModel();
                                JobUpdate update = new JobUpdate();
                                update.requestName = (String) requestModel.getCustomerName().getValue();
                                update.onSiteAssessment = (Boolean) requestModel.getFlag().getValue();
                                if (Intrinsics.areEqual(requestModel.getFlag().getValue(), Boolean.TRUE)) {
                                    update.scheduleLater = (Boolean) requestModel.getAllDay().getValue();
                                    if (Intrinsics.areEqual(requestModel.getAllDay().getValue(), Boolean.FALSE)) {
                                        update.requestStartDate = requestModel.startTime;
                                        update.requestEndDate = requestModel.endTime;
                                    }
                                    update.serviceDetail = (String) requestModel.getRemarks().getValue();
                                    ArrayList<Integer> memberIds = new ArrayList<>();
                                    List staffList = (List) requestModel.getStaff().getValue();
                                    if (staffList != null) {
                                        for (StaffHeaderBean staff : (Iterable<StaffHeaderBean>) staffList) {
                                            Integer userId;
                                            int memberId;
                                            if (staff != null && (userId = staff.userId) != null) {
                                                memberId = userId;
                                            } else {
                                                memberId = 0;
                                            }
                                            memberIds.add(Integer.valueOf(memberId));
                                        }
                                    }
                                    // The update request carries no userId, customer or business
                                    // fields; only the create request sets them.
                                    update.teamMemberIds = CollectionsKt.joinToString(memberIds, ",", "", "", -1, "...", null);
                                    update.instruction = (String) requestModel.getNote().getValue();
                                }
                                long dueDate = requestModel.dueDate;
                                if (dueDate > 0L) {
                                    update.visitDate = dueDate;
                                }
                                long duration = requestModel.duration;
                                if (duration > 0L) {
                                    update.alternateVisitDate = duration;
                                }
                                update.preferableTime = (Integer) requestModel.getBranchId().getValue();
                                PropertyWithTaxBean property = (PropertyWithTaxBean) requestModel.getProperty().getValue();
                                if (property != null) {
                                    CustomerPropertyEntity propertyBean = property.propertyBean;
                                    if (propertyBean != null) {
                                        propertyId = propertyBean.id;
                                    }
                                }
                                update.propertyId = propertyId;
                                JobRepository repository = MyBaseApp.getInstance().getJobRepository();
                                String token = requestModel.getPreferences().getString("user_authentication_token", "");
                                // The same jobId that chose this branch is passed as the job to
                                // update, followed by two null arguments and the update body.
                                result = repository.updateJobWithOptionalCoordinates(token == null ? "" : token,
                                        requestModel.jobId, null, null, update);
                                observer = new UpdateResultObserver(activity);
                            }
                            // The result is observed with the activity as lifecycle owner, so the
                            // observer stops when the activity is destroyed. The return skips the
                            // offline message.
                            result.observe(activity, observer);
                            return;
                        }
                        // This is reached only when validation passed but the connection state is
                        // missing or not connected. The request is not queued; the user must tap
                        // again.
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                                activity.getString(R.string.default_internet_message), false);
                        return;
                    }
                }
            }
            // When validation fails, the message id stays in getValidationMessage and the case
            // ends here without building a request or showing a dialog from this class.
            break;

            default:
                break;
        }
    }

    /**
     * Called when an observed LiveData changes. Local id n marks bit n dirty. The ids used are: 0
     * start time text, 1 getBranchId, 2 property, 3 duration text, 4 flag, 5 end date, 6 customer,
     * 7 customer name, 8 remarks, 11 all day, 12 staff, 13 title, 14 selected branch, 15 note, 16
     * end time text, 17 start date and 18 branch visible. Only fieldId 0, the whole-object change,
     * is accepted. Returning true makes the binding schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    // The lock covers only the OR, so a change that lands while a pass is running
                    // is kept for the next pass instead of being wiped by the pass's
                    // copy-and-clear.
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Routes a variable set by id, as used by generic binding code, to the typed setters. The
     * three ids belong to the activity, presenter and edit-mode variables. An unknown id returns
     * false so the caller knows this layout has no such variable, and a value of the wrong type
     * fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 70) {
            setActivity((CreateRequestActivity) variable);
            return true;
        }
        if (variableId == 71) {
            setPresenter((CreateRequestViewModel) variable);
            return true;
        }
        if (variableId == 146) {
            setIsEditMode((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 20 (0x100000). Only the branch name and branch visibility blocks test that bit, so
     * a new activity re-registers getSelectedBranch and getBranchVisible without rerunning the
     * view-model blocks. Clicks need no rebind, because onItemClick reads this.activity when
     * tapped.
     */
    @Override
    public void setActivity(CreateRequestActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    /**
     * Sets bit 19 (0x80000), which is part of every view-model mask in executeBindings. The next
     * pass therefore re-reads and re-registers each view-model LiveData, which moves the observers
     * off the previous view model. A null presenter registers null for those ids and binds null
     * text and the fallback states.
     */
    @Override
    public void setPresenter(CreateRequestViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    /**
     * Sets bit 21 (0x200000). The edit-mode block tests it, and so do the customer masks 0x680040
     * and 0x680044, because the edit-customer icon depends on both edit mode and the selected
     * customer.
     */
    @Override
    public void setIsEditMode(Boolean isEditMode) {
        this.isEditMode = isEditMode;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    /**
     * Runs one binding pass in three phases: snapshot and clear the dirty bits, compute values for
     * each group whose mask is hit, then write to the views under the same masks. A mask is a
     * field bit ORed with its owner's variable bit and the full-rebind bit. For example, 0x480020
     * is the end date field (0x20), the presenter (0x80000) and the rebind bit (0x400000). Later
     * rules read marker bits set earlier in the pass, so the order of the blocks matters.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // The flags are copied and zeroed inside the lock so that a field change arriving while
        // views are being updated sets fresh bits. That change is handled by the next pass instead
        // of being lost when the copy is cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // The variables are read once into locals so the whole pass uses one presenter, activity
        // and edit flag. A setter that runs meanwhile sets its bit again, and that change is
        // handled in the next pass.
        CreateRequestViewModel viewModel = this.presenter;
        CreateRequestActivity activity = this.activity;
        Boolean isEditMode = this.isEditMode;
        LiveData propertyLiveData;
        PropertyWithTaxBean property;
        String visitDateText;
        int customerSelected;
        boolean timeOption1Checked;
        int propertyVisibility;
        boolean timeOption3Checked;
        boolean timeOption2Checked;
        boolean timeOption0Checked;
        int visitDateVisibility;
        int onSiteGroupVisibility;
        int onSiteInfoVisibility;
        Boolean onSiteAssessment;
        LiveData onSiteAssessmentLiveData;
        int branchViewVisibility;
        boolean individualUser;
        int alternateVisitDateVisibility;
        String alternateVisitDateText;
        String instruction;
        int startDateVisibility;
        int startTimeVisibility;
        CustomerPropertyEntity propertyEntity;
        String endDateText;
        int firstNameMissing;
        String startTimeText;
        String serviceDetail;
        int lastNameMissing;
        String startDateText;
        String endTimeText;
        int endDateVisibility;
        int endTimeVisibility;
        String firstName;
        String lastName;
        String requestName;
        boolean allDay;
        boolean onSiteAssessmentChecked;
        int companyNameVisibility;
        String companyName;
        int addCustomerVisibility;
        int customerDetailsVisibility;
        boolean datesClickable;
        float datesAlpha;
        // Low bits mark changed fields; high bits record which branch of a condition is in use.
        if ((0x6bb9ffL & dirtyFlags) != 0L) {
            // Start-time group. Bit 0 alone brings this block in on a field-only change. For
            // example, start time text going from null to a value turns the start time label from
            // GONE to VISIBLE in the same pass that sets the text.
            long startTimeFlags = dirtyFlags & 0x480001L;
            if (startTimeFlags != 0L) {
                LiveData startTimeLiveData;
                if (viewModel != null) {
                    startTimeLiveData = viewModel.getStartTimeText();
                } else {
                    startTimeLiveData = null;
                }
                // Points local id 0 at the current LiveData. Passing null drops the registration,
                // so LiveData from an earlier view model stop triggering rebinds once the
                // presenter changes.
                updateLiveDataRegistration(0, startTimeLiveData);
                if (startTimeLiveData != null) {
                    startTimeText = (String) startTimeLiveData.getValue();
                } else {
                    startTimeText = null;
                }
                // Each schedule field follows the same rule. Null or "" text hides its label
                // and any text shows it, so an unset date never leaves an orphan label.
                boolean startTimeEmpty = TextUtils.isEmpty(startTimeText);
                if (startTimeFlags != 0L) {
                    if (startTimeEmpty) {
                        dirtyFlags2 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                if (startTimeEmpty) {
                    startTimeVisibility = View.GONE;
                } else {
                    startTimeVisibility = View.VISIBLE;
                }
            } else {
                startTimeText = null;
                startTimeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x480002L) != 0L) {
                LiveData timeOptionLiveData;
                if (viewModel != null) {
                    timeOptionLiveData = viewModel.getBranchId();
                } else {
                    timeOptionLiveData = null;
                }
                updateLiveDataRegistration(1, timeOptionLiveData);
                // A null branch id unboxes to 0, so with no value the first time option
                // (rbTimeOption0) shows as checked. Values outside 0–3 leave all four unchecked.
                int timeOption = safeUnbox(timeOptionLiveData != null ? (Integer) timeOptionLiveData.getValue() : null);
                timeOption3Checked = timeOption == 3;
                timeOption2Checked = timeOption == 2;
                timeOption0Checked = timeOption == 0;
                timeOption1Checked = timeOption == 1;
            } else {
                timeOption3Checked = false;
                timeOption1Checked = false;
                timeOption2Checked = false;
                timeOption0Checked = false;
            }
            long propertyFlags = dirtyFlags & 0x480004L;
            if (propertyFlags != 0L) {
                // The property LiveData is registered under local id 2. A block further down may
                // register it again under the same id, when a customer is selected.
                propertyLiveData = viewModel != null ? viewModel.getProperty() : null;
                updateLiveDataRegistration(2, propertyLiveData);
                if (propertyLiveData != null) {
                    property = (PropertyWithTaxBean) propertyLiveData.getValue();
                } else {
                    property = null;
                }
                propertyEntity = property != null ? property.propertyBean : null;
                int propertySelected;
                if (property != null) {
                    propertySelected = 1;
                } else {
                    propertySelected = 0;
                }
                if (propertyFlags != 0L) {
                    dirtyFlags2 |= propertySelected != 0 ? 16384L : 8192L;
                }
                // Without a property, both the edit-property icon and the address text are gone.
                // The add-property link follows its own rule further down.
                propertyVisibility = propertySelected != 0 ? View.VISIBLE : View.GONE;
            } else {
                propertyLiveData = null;
                property = null;
                propertyVisibility = View.VISIBLE;
                propertyEntity = null;
            }
            long visitDateFlags = dirtyFlags & 0x480008L;
            if (visitDateFlags != 0L) {
                // getDurationText supplies the visit date value text. Empty text hides the visit
                // date label.
                LiveData visitDateLiveData = viewModel != null ? viewModel.getDurationText() : null;
                updateLiveDataRegistration(3, visitDateLiveData);
                if (visitDateLiveData != null) {
                    visitDateText = (String) visitDateLiveData.getValue();
                } else {
                    visitDateText = null;
                }
                boolean visitDateEmpty = TextUtils.isEmpty(visitDateText);
                if (visitDateFlags != 0L) {
                    dirtyFlags |= visitDateEmpty ? 16777216L : 8388608L;
                }
                if (visitDateEmpty) {
                    visitDateVisibility = View.GONE;
                } else {
                    visitDateVisibility = View.VISIBLE;
                }
            } else {
                visitDateText = null;
                visitDateVisibility = View.VISIBLE;
            }
            long onSiteFlags = dirtyFlags & 0x480010L;
            if (onSiteFlags != 0L) {
                // getFlag is the LiveData that recurringSwitch writes. It is registered as local
                // id 4 and read again later for the team rule.
                onSiteAssessmentLiveData = viewModel != null ? viewModel.getFlag() : null;
                updateLiveDataRegistration(4, onSiteAssessmentLiveData);
                if (onSiteAssessmentLiveData != null) {
                    onSiteAssessment = (Boolean) onSiteAssessmentLiveData.getValue();
                } else {
                    onSiteAssessment = null;
                }
                onSiteAssessmentChecked = safeUnbox(onSiteAssessment);
                if (onSiteFlags != 0L) {
                    long withOnSiteFlag;
                    long withGroupFlag;
                    if (onSiteAssessmentChecked) {
                        withOnSiteFlag = dirtyFlags | 0x400000000L;
                        withGroupFlag = 18014398509481984L;
                    } else {
                        withOnSiteFlag = dirtyFlags | 0x200000000L;
                        withGroupFlag = 9007199254740992L;
                    }
                    dirtyFlags = withOnSiteFlag | withGroupFlag;
                }
                // On-site checked shows the assessment group and hides the info text. Unchecked
                // does the reverse, so exactly one of the two is visible.
                onSiteGroupVisibility = onSiteAssessmentChecked ? View.VISIBLE : View.GONE;
                if (onSiteAssessmentChecked) {
                    onSiteInfoVisibility = View.GONE;
                } else {
                    onSiteInfoVisibility = View.VISIBLE;
                }
            } else {
                onSiteAssessmentLiveData = null;
                onSiteAssessment = null;
                onSiteGroupVisibility = View.VISIBLE;
                onSiteAssessmentChecked = false;
                onSiteInfoVisibility = View.VISIBLE;
            }
            long endDateFlags = dirtyFlags & 0x480020L;
            if (endDateFlags != 0L) {
                LiveData endDateLiveData = viewModel != null ? viewModel.getEndDate() : null;
                updateLiveDataRegistration(5, endDateLiveData);
                if (endDateLiveData != null) {
                    endDateText = (String) endDateLiveData.getValue();
                } else {
                    endDateText = null;
                }
                boolean endDateEmpty = TextUtils.isEmpty(endDateText);
                if (endDateFlags != 0L) {
                    dirtyFlags |= endDateEmpty ? 1073741824L : 536870912L;
                }
                if (endDateEmpty) {
                    endDateVisibility = View.GONE;
                } else {
                    endDateVisibility = View.VISIBLE;
                }
            } else {
                endDateText = null;
                endDateVisibility = View.VISIBLE;
            }
            // The user is a plain getter on the view model, not LiveData, so it is re-read
            // whenever this mask is hit. That happens on changes to the flag (bit 4) or staff (bit
            // 12) as well as on presenter and rebind bits.
            if ((dirtyFlags & 0x481010L) != 0L) {
                User user;
                if (viewModel != null) {
                    user = viewModel.getUser();
                } else {
                    user = null;
                }
                long userFlags = dirtyFlags & 0x480000L;
                if (userFlags != 0L) {
                    UserProfileResponse profile;
                    if (user != null) {
                        profile = user.profile;
                    } else {
                        profile = null;
                    }
                    // Bit 19/22 only, because branch-enabled comes from the user profile, which is
                    // not an observed field. It is re-evaluated only when the view model is
                    // replaced or on a full rebind. A null profile or flag counts as false and
                    // hides the branch view.
                    boolean branchEnabled = safeUnbox(profile != null ? profile.hasMoreBranches : null);
                    if (userFlags != 0L) {
                        dirtyFlags |= branchEnabled ? 4611686018427387904L : 2305843009213693952L;
                    }
                    if (!branchEnabled) {
                        branchViewVisibility = View.GONE;
                    } else {
                        branchViewVisibility = View.VISIBLE;
                    }
                } else {
                    branchViewVisibility = View.VISIBLE;
                }
                String userType = user != null ? user.userType : null;
                if (userType != null) {
                    // "individual" is compared ignoring case. A null user or user type counts as
                    // not individual, so the team section then depends only on the on-site flag.
                    individualUser = userType.equalsIgnoreCase("individual");
                } else {
                    individualUser = false;
                }
                if ((dirtyFlags & 0x481010L) != 0L) {
                    dirtyFlags |= individualUser ? 274877906944L : 137438953472L;
                }
            } else {
                individualUser = false;
                branchViewVisibility = View.VISIBLE;
            }
            // The customer is needed for the add-property rule (bit 2 in this mask) and the
            // edit-customer rule (bit 21 in this mask) as well as for its own views, so any of
            // those bits brings the customer LiveData in.
            if ((dirtyFlags & 0x680044L) != 0L) {
                LiveData customerLiveData;
                if (viewModel != null) {
                    customerLiveData = viewModel.getCustomer();
                } else {
                    customerLiveData = null;
                }
                updateLiveDataRegistration(6, customerLiveData);
                CustomerEntity customer;
                if (customerLiveData != null) {
                    customer = (CustomerEntity) customerLiveData.getValue();
                } else {
                    customer = null;
                }
                // Name parts and company name are recomputed only on the customer, presenter or
                // rebind bits. When the block is entered through the property or edit-mode bit
                // alone, they stay null. Their view writes use the same 0x480040 mask, so those
                // nulls are not written.
                long customerFlags = dirtyFlags & 0x480040L;
                if (customerFlags != 0L) {
                    int customerMissing;
                    if (customer == null) {
                        customerMissing = 1;
                    } else {
                        customerMissing = 0;
                    }
                    if (customerFlags != 0L) {
                        dirtyFlags2 |= customerMissing != 0 ? 4096L : 2048L;
                    }
                    if (customer != null) {
                        lastName = customer.lastName;
                        companyName = customer.companyName;
                        firstName = customer.firstName;
                    } else {
                        lastName = null;
                        companyName = null;
                        firstName = null;
                    }
                    // The add-customer button is the inverse of the customer details: visible
                    // only while no customer is chosen.
                    addCustomerVisibility = customerMissing != 0 ? View.VISIBLE : View.GONE;
                    if (lastName == null) {
                        lastNameMissing = 1;
                    } else {
                        lastNameMissing = 0;
                    }
                    // The company name row is hidden for both null and "" (TextUtils.isEmpty).
                    // First and last names are only null-checked, so an empty name still counts as
                    // present.
                    boolean companyNameEmpty = TextUtils.isEmpty(companyName);
                    if (firstName == null) {
                        firstNameMissing = 1;
                    } else {
                        firstNameMissing = 0;
                    }
                    if (customerFlags != 0L) {
                        dirtyFlags2 |= lastNameMissing != 0 ? 1024L : 512L;
                    }
                    if (customerFlags != 0L) {
                        dirtyFlags |= companyNameEmpty ? 72057594037927936L : 36028797018963968L;
                    }
                    if ((dirtyFlags & 0x480040L) != 0L) {
                        dirtyFlags |= firstNameMissing != 0 ? 1099511627776L : 549755813888L;
                    }
                    if (companyNameEmpty) {
                        companyNameVisibility = View.GONE;
                    } else {
                        companyNameVisibility = View.VISIBLE;
                    }
                } else {
                    companyNameVisibility = View.VISIBLE;
                    addCustomerVisibility = View.VISIBLE;
                    lastName = null;
                    companyName = null;
                    firstName = null;
                    lastNameMissing = 0;
                    firstNameMissing = 0;
                }
                if (customer != null) {
                    customerSelected = 1;
                } else {
                    customerSelected = 0;
                }
                if ((dirtyFlags & 0x480044L) != 0L) {
                    dirtyFlags |= customerSelected != 0 ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x680040L) != 0L) {
                    dirtyFlags |= customerSelected != 0 ? 288230376151711744L : 144115188075855872L;
                }
                long customerDetailsFlags = dirtyFlags & 0x480040L;
                if (customerDetailsFlags != 0L) {
                    dirtyFlags2 |= customerSelected != 0 ? 65536L : 32768L;
                }
                // Customer name, property title and the customer end line are hidden only when
                // the customer fields are dirty in this pass and no customer is selected.
                // Otherwise they are visible.
                customerDetailsVisibility = customerDetailsFlags != 0L && customerSelected == 0 ? View.GONE : View.VISIBLE;
            } else {
                customerSelected = 0;
                companyNameVisibility = View.VISIBLE;
                addCustomerVisibility = View.VISIBLE;
                lastName = null;
                companyName = null;
                firstName = null;
                lastNameMissing = 0;
                customerDetailsVisibility = View.VISIBLE;
                firstNameMissing = 0;
            }
            if ((dirtyFlags & 0x480080L) != 0L) {
                // getCustomerName is pushed into notesEdit. textNoteListener writes edits back
                // into the same LiveData.
                LiveData requestNameLiveData = viewModel != null ? viewModel.getCustomerName() : null;
                updateLiveDataRegistration(7, requestNameLiveData);
                if (requestNameLiveData != null) {
                    requestName = (String) requestNameLiveData.getValue();
                } else {
                    requestName = null;
                }
            } else {
                requestName = null;
            }
            if ((dirtyFlags & 0x480100L) != 0L) {
                LiveData serviceDetailLiveData;
                if (viewModel != null) {
                    // getRemarks is pushed into descriptionEdit, the view whose edits
                    // textSubjectListener writes back.
                    serviceDetailLiveData = viewModel.getRemarks();
                } else {
                    serviceDetailLiveData = null;
                }
                updateLiveDataRegistration(8, serviceDetailLiveData);
                if (serviceDetailLiveData != null) {
                    serviceDetail = (String) serviceDetailLiveData.getValue();
                } else {
                    serviceDetail = null;
                }
            } else {
                serviceDetail = null;
            }
            long allDayFlags = dirtyFlags & 0x480800L;
            if (allDayFlags != 0L) {
                // getAllDay is registered as local id 11. It is the state that termsCheckBox both
                // shows and writes through checkedStateListener.
                LiveData allDayLiveData = viewModel != null ? viewModel.getAllDay() : null;
                updateLiveDataRegistration(11, allDayLiveData);
                allDay = safeUnbox(allDayLiveData != null ? (Boolean) allDayLiveData.getValue() : null);
                // All-day disables the four date/time pickers. They stay in place but are not
                // clickable and are drawn at half alpha (0.5), against 1.0 when editable.
                datesClickable = !allDay;
                if (allDayFlags != 0L) {
                    dirtyFlags2 |= datesClickable ? 16L : 8L;
                }
                if (datesClickable) {
                    datesAlpha = 1.0F;
                } else {
                    datesAlpha = 0.5F;
                }
            } else {
                allDay = false;
                datesClickable = false;
                datesAlpha = 0.0F;
            }
            long alternateVisitDateFlags = dirtyFlags & 0x482000L;
            if (alternateVisitDateFlags != 0L) {
                // getTitle supplies the alternate visit date value text, and empty text hides that
                // row's label.
                LiveData alternateVisitDateLiveData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(13, alternateVisitDateLiveData);
                if (alternateVisitDateLiveData != null) {
                    alternateVisitDateText = (String) alternateVisitDateLiveData.getValue();
                } else {
                    alternateVisitDateText = null;
                }
                boolean alternateVisitDateEmpty = TextUtils.isEmpty(alternateVisitDateText);
                if (alternateVisitDateFlags != 0L) {
                    dirtyFlags |= alternateVisitDateEmpty ? 4294967296L : 2147483648L;
                }
                if (alternateVisitDateEmpty) {
                    alternateVisitDateVisibility = View.GONE;
                } else {
                    alternateVisitDateVisibility = View.VISIBLE;
                }
            } else {
                alternateVisitDateText = null;
                alternateVisitDateVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x488000L) != 0L) {
                // getNote is pushed into titleEdit, which writes back through
                // textPropertyListener.
                LiveData instructionLiveData = viewModel != null ? viewModel.getNote() : null;
                updateLiveDataRegistration(15, instructionLiveData);
                if (instructionLiveData != null) {
                    instruction = (String) instructionLiveData.getValue();
                } else {
                    instruction = null;
                }
            } else {
                instruction = null;
            }
            long endTimeFlags = dirtyFlags & 0x490000L;
            if (endTimeFlags != 0L) {
                // End-time group, with the same empty-text rule as the other schedule fields. Its
                // mask includes field 16.
                LiveData endTimeLiveData = viewModel != null ? viewModel.getEndTimeText() : null;
                updateLiveDataRegistration(16, endTimeLiveData);
                if (endTimeLiveData != null) {
                    endTimeText = (String) endTimeLiveData.getValue();
                } else {
                    endTimeText = null;
                }
                boolean endTimeEmpty = TextUtils.isEmpty(endTimeText);
                if (endTimeFlags != 0L) {
                    dirtyFlags2 |= endTimeEmpty ? 64L : 32L;
                }
                if (endTimeEmpty) {
                    endTimeVisibility = View.GONE;
                } else {
                    endTimeVisibility = View.VISIBLE;
                }
            } else {
                endTimeText = null;
                endTimeVisibility = View.VISIBLE;
            }
            long startDateFlags = dirtyFlags & 0x4a0000L;
            if (startDateFlags != 0L) {
                // Start-date group, with the same empty-text rule. Its mask includes field 17.
                LiveData startDateLiveData = viewModel != null ? viewModel.getStartDate() : null;
                updateLiveDataRegistration(17, startDateLiveData);
                if (startDateLiveData != null) {
                    startDateText = (String) startDateLiveData.getValue();
                } else {
                    startDateText = null;
                }
                boolean startDateEmpty = TextUtils.isEmpty(startDateText);
                if (startDateFlags != 0L) {
                    dirtyFlags2 |= startDateEmpty ? 256L : 128L;
                }
                if (startDateEmpty) {
                    startDateVisibility = View.GONE;
                } else {
                    startDateVisibility = View.VISIBLE;
                }
            } else {
                startDateText = null;
                startDateVisibility = View.VISIBLE;
            }
        } else {
            // Reached when no bit of 0x6bb9ff is set. Every view write below that reads these
            // locals is guarded by a mask built only from bits inside 0x6bb9ff, so these
            // placeholder values do not reach a view in this case.
            requestName = null;
            onSiteAssessmentLiveData = null;
            onSiteAssessment = null;
            individualUser = false;
            customerSelected = 0;
            propertyEntity = null;
            propertyLiveData = null;
            startTimeText = null;
            endDateText = null;
            startDateText = null;
            companyName = null;
            firstName = null;
            serviceDetail = null;
            customerDetailsVisibility = View.VISIBLE;
            allDay = false;
            datesClickable = false;
            propertyVisibility = View.VISIBLE;
            datesAlpha = 0.0F;
            endTimeVisibility = View.VISIBLE;
            startTimeVisibility = View.VISIBLE;
            endDateVisibility = View.VISIBLE;
            lastNameMissing = 0;
            startDateVisibility = View.VISIBLE;
            firstNameMissing = 0;
            visitDateVisibility = View.VISIBLE;
            alternateVisitDateVisibility = View.VISIBLE;
            timeOption1Checked = false;
            timeOption3Checked = false;
            timeOption2Checked = false;
            timeOption0Checked = false;
            onSiteGroupVisibility = View.VISIBLE;
            onSiteInfoVisibility = View.VISIBLE;
            branchViewVisibility = View.VISIBLE;
            visitDateText = null;
            endTimeText = null;
            property = null;
            lastName = null;
            onSiteAssessmentChecked = false;
            instruction = null;
            alternateVisitDateText = null;
            companyNameVisibility = View.VISIBLE;
            addCustomerVisibility = View.VISIBLE;
        }
        int branchVisibility;
        String branchName;
        // Branch name and branch visibility come from the activity, not the view model. That is
        // why their masks use bit 20 (0x100000) instead of bit 19.
        if ((dirtyFlags & 0x544000L) != 0L) {
            if ((dirtyFlags & 0x504000L) != 0L) {
                // The selected branch is activity-owned LiveData, registered under local id 14. A
                // missing activity, LiveData or branch leaves the branch text null.
                LiveData branchLiveData = activity != null ? activity.getSelectedBranch() : null;
                updateLiveDataRegistration(14, branchLiveData);
                CompanyBranchesBean branch;
                if (branchLiveData != null) {
                    branch = (CompanyBranchesBean) branchLiveData.getValue();
                } else {
                    branch = null;
                }
                if (branch != null) {
                    branchName = branch.name;
                } else {
                    branchName = null;
                }
            } else {
                branchName = null;
            }
            long branchVisibleFlags = dirtyFlags & 0x540000L;
            if (branchVisibleFlags != 0L) {
                LiveData<Boolean> branchVisibleLiveData;
                if (activity != null) {
                    // Branch visibility is activity-owned LiveData, registered under local id 18.
                    // It controls tvBranch, while viewBranch follows the user profile flag
                    // computed earlier.
                    branchVisibleLiveData = activity.getBranchVisible();
                } else {
                    branchVisibleLiveData = null;
                }
                updateLiveDataRegistration(18, branchVisibleLiveData);
                // A missing branch-visible value unboxes to false, which hides the branch text
                // view.
                boolean branchVisible = safeUnbox(branchVisibleLiveData != null ? branchVisibleLiveData.getValue() : null);
                if (branchVisibleFlags != 0L) {
                    dirtyFlags |= branchVisible ? 17592186044416L : 8796093022208L;
                }
                branchVisibility = branchVisible ? View.VISIBLE : View.GONE;
            } else {
                branchVisibility = View.VISIBLE;
            }
        } else {
            branchName = null;
            branchVisibility = View.VISIBLE;
        }
        long editFlags = dirtyFlags & 0x600000L;
        boolean notEditMode;
        float branchAlpha;
        boolean branchEnabled;
        String submitText;
        boolean editMode;
        // Edit mode switches the submit label to the update string and locks the branch selector.
        // The branch text is disabled and drawn at 0.5 alpha in edit mode, and it is enabled at
        // full alpha otherwise. A null isEditMode is treated as false (create mode).
        if (editFlags != 0L) {
            editMode = safeUnbox(isEditMode);
            if (editFlags != 0L) {
                dirtyFlags2 |= editMode ? 262144L : 131072L;
            }
            int editModeFlag;
            if (editMode) {
                editModeFlag = 1;
            } else {
                editModeFlag = 0;
            }
            notEditMode = !editMode;
            Resources resources;
            int submitTextId;
            if (editMode) {
                resources = btnSubmit.getResources();
                submitTextId = R.string.btn_update_request;
            } else {
                resources = btnSubmit.getResources();
                submitTextId = R.string.btn_create_request;
            }
            // The label string is looked up from btnSubmit's own resources during the pass, not
            // cached between passes.
            submitText = resources.getString(submitTextId);
            if (editFlags != 0L) {
                dirtyFlags |= editModeFlag != 0 ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x600000L) != 0L) {
                dirtyFlags |= notEditMode ? 281474976710656L : 140737488355328L;
            }
            branchAlpha = editModeFlag != 0 ? 0.5F : 1.0F;
            branchEnabled = notEditMode;
        } else {
            submitText = null;
            editMode = false;
            branchAlpha = 0.0F;
            branchEnabled = false;
            notEditMode = false;
        }
        int propertyMissing;
        // Bit 26 (0x4000000) is set above when a customer is selected. The property is looked up
        // again only in that case, which is the only case the add-property rule below reads
        // propertyMissing. If the view model is null, it falls back to the values already read in
        // this pass.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData currentPropertyLiveData = viewModel != null ? viewModel.getProperty() : propertyLiveData;
            updateLiveDataRegistration(2, currentPropertyLiveData);
            if ((currentPropertyLiveData != null ? (PropertyWithTaxBean) currentPropertyLiveData.getValue() : property) == null) {
                propertyMissing = 1;
            } else {
                propertyMissing = 0;
            }
        } else {
            propertyMissing = 0;
        }
        boolean hideTeam;
        // Bit 37 (0x2000000000) is set for a non-individual user. The on-site flag is read again
        // so that hideTeam reflects it. An individual user hides the team anyway, so the flag is
        // not needed then.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            // When the view model is null, the LiveData and value from the earlier on-site block
            // in this pass are reused.
            LiveData flagLiveData = viewModel != null ? viewModel.getFlag() : onSiteAssessmentLiveData;
            updateLiveDataRegistration(4, flagLiveData);
            onSiteAssessmentChecked = safeUnbox(flagLiveData != null ? (Boolean) flagLiveData.getValue() : onSiteAssessment);
            if ((dirtyFlags & 0x480010L) != 0L) {
                long withOnSiteFlag;
                long withGroupFlag;
                if (onSiteAssessmentChecked) {
                    withOnSiteFlag = dirtyFlags | 0x400000000L;
                    withGroupFlag = 18014398509481984L;
                } else {
                    withOnSiteFlag = dirtyFlags | 0x200000000L;
                    withGroupFlag = 9007199254740992L;
                }
                dirtyFlags = withOnSiteFlag | withGroupFlag;
            }
            hideTeam = !onSiteAssessmentChecked;
        } else {
            hideTeam = false;
        }
        String customerFullName;
        // The full name joins first and last name with one space, and a null part becomes an empty
        // string. For example, "Ann" and null give "Ann ", and null with "Lee" gives " Lee".
        if ((dirtyFlags & 0x480040L) != 0L) {
            String lastNamePart = lastNameMissing != 0 ? "" : lastName;
            customerFullName = (firstNameMissing != 0 ? "" : firstName) + " " + lastNamePart;
        } else {
            customerFullName = null;
        }
        // This re-derives edit mode when bit 58 (customer selected, recorded above) is set, so
        // that notEditMode is valid for the edit-customer rule below even when the edit-mode block
        // was skipped in this pass.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            editMode = safeUnbox(isEditMode);
            long editModeFlags = dirtyFlags & 0x600000L;
            if (editModeFlags != 0L) {
                dirtyFlags2 |= editMode ? 262144L : 131072L;
            }
            notEditMode = !editMode;
            if (editModeFlags != 0L) {
                dirtyFlags |= notEditMode ? 281474976710656L : 140737488355328L;
            }
        }
        long addPropertyFlags = dirtyFlags & 0x480044L;
        int addPropertyVisibility;
        if (addPropertyFlags != 0L) {
            // The add-property link needs both a selected customer and a missing property. With no
            // customer, propertyMissing is forced to 0, so the link stays gone even though no
            // property is set.
            if (customerSelected == 0) {
                propertyMissing = 0;
            }
            if (addPropertyFlags != 0L) {
                dirtyFlags |= propertyMissing != 0 ? 68719476736L : 34359738368L;
            }
            if (propertyMissing == 0) {
                addPropertyVisibility = View.GONE;
            } else {
                addPropertyVisibility = View.VISIBLE;
            }
        } else {
            addPropertyVisibility = View.VISIBLE;
        }
        long teamVisibilityFlags = dirtyFlags & 0x481010L;
        int teamVisibility;
        if (teamVisibilityFlags != 0L) {
            // The team section is hidden either when on-site assessment is unchecked (hideTeam was
            // derived from the flag above) or when the user type equals "individual", ignoring
            // case. Only one of the two needs to hold.
            if (individualUser) {
                hideTeam = true;
            }
            if (teamVisibilityFlags != 0L) {
                if (hideTeam) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags2 |= 4L;
                } else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags2 |= 2L;
                }
            }
            if ((dirtyFlags & 0x480010L) != 0L) {
                dirtyFlags |= hideTeam ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x480010L) != 0L && hideTeam) {
                teamVisibility = View.GONE;
            } else {
                teamVisibility = View.VISIBLE;
            }
        } else {
            teamVisibility = View.VISIBLE;
            hideTeam = false;
        }
        long editCustomerFlags = dirtyFlags & 0x680040L;
        int editCustomerVisibility;
        if (editCustomerFlags != 0L) {
            // The edit-customer icon is shown only when a customer is selected and the form is
            // not in edit mode. Clearing notEditMode here when there is no customer gives GONE for
            // both "no customer" and "edit mode".
            if (customerSelected == 0) {
                notEditMode = false;
            }
            if (editCustomerFlags != 0L) {
                dirtyFlags |= notEditMode ? 4398046511104L : 2199023255552L;
            }
            editCustomerVisibility = notEditMode ? View.VISIBLE : View.GONE;
        } else {
            editCustomerVisibility = View.VISIBLE;
        }
        int teamListVisibility;
        int addTeamVisibility;
        // The staff list is read only when the team is actually shown (0x8000000 or dirtyFlags2
        // bit 2, set in the block above when hideTeam is false). When the team is hidden the staff
        // LiveData is not registered in this pass, and both visibilities fall through to the
        // hiding step below.
        if ((dirtyFlags & 0x8000000L) == 0L && (dirtyFlags2 & 2L) == 0L) {
            teamListVisibility = View.VISIBLE;
            addTeamVisibility = View.VISIBLE;
        } else {
            LiveData staffLiveData;
            if (viewModel != null) {
                staffLiveData = viewModel.getStaff();
            } else {
                staffLiveData = null;
            }
            updateLiveDataRegistration(12, staffLiveData);
            List staff;
            if (staffLiveData != null) {
                staff = (List) staffLiveData.getValue();
            } else {
                staff = null;
            }
            int staffCount;
            if (staff != null) {
                staffCount = staff.size();
            } else {
                staffCount = 0;
            }
            // The add-team button is shown only for an empty staff list. For example, 0 staff
            // gives an add-team button that is VISIBLE and a team list that is GONE, while 3 staff
            // gives the reverse. hideTeam can still hide both below.
            long addTeamFlags = dirtyFlags2 & 2L;
            if (addTeamFlags != 0L) {
                int staffEmpty;
                if (staffCount <= 0) {
                    staffEmpty = 1;
                } else {
                    staffEmpty = 0;
                }
                if (addTeamFlags != 0L) {
                    dirtyFlags |= staffEmpty != 0 ? 1125899906842624L : 562949953421312L;
                }
                if (staffEmpty == 0) {
                    addTeamVisibility = View.GONE;
                } else {
                    addTeamVisibility = View.VISIBLE;
                }
            } else {
                addTeamVisibility = View.VISIBLE;
            }
            // A null staff list counts as size 0 here, so it hides the list and the edit-team icon
            // just like an empty list.
            long teamListFlags = dirtyFlags & 0x8000000L;
            if (teamListFlags != 0L) {
                int staffPresent;
                if (staffCount > 0) {
                    staffPresent = 1;
                } else {
                    staffPresent = 0;
                }
                if (teamListFlags != 0L) {
                    dirtyFlags |= staffPresent != 0 ? 1152921504606846976L : 576460752303423488L;
                }
                if (staffPresent == 0) {
                    teamListVisibility = View.GONE;
                } else {
                    teamListVisibility = View.VISIBLE;
                }
            } else {
                teamListVisibility = View.VISIBLE;
            }
        }
        // hideTeam overrides the staff-count result. With on-site assessment off or an individual
        // user, the team list and the add-team button are both gone whatever the staff size.
        // When no team-related bit is dirty, both values are left at 0, but they are only applied
        // under the same mask.
        long teamFlags = dirtyFlags & 0x481010L;
        if (teamFlags != 0L) {
            if (hideTeam) {
                teamListVisibility = View.GONE;
            }
            if (hideTeam) {
                addTeamVisibility = View.GONE;
            }
        } else {
            teamListVisibility = View.VISIBLE;
            addTeamVisibility = View.VISIBLE;
        }
        // Click and inverse listeners are attached only on a full rebind (bit 22). They never
        // change afterwards, because the callbacks are final fields built in the constructor.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ivEditProperty.setOnClickListener(mClickCallback10);
            ivEditCustomer.setOnClickListener(mClickCallback2);
            ivEditTeam.setOnClickListener(mClickCallback22);
            btnSubmit.setOnClickListener(mClickCallback4);
            btnAddCustomer.setOnClickListener(mClickCallback8);
            btnAddTeam.setOnClickListener(mClickCallback18);
            CompoundButtonBindingAdapter.setListeners(termsCheckBox, null, checkedStateListener);
            TextViewBindingAdapter.setTextWatcher(notesEdit, null, null, null, textNoteListener);
            ivInstructionSpeech.setOnClickListener(mClickCallback19);
            ivServiceDetailSpeech.setOnClickListener(mClickCallback12);
            llAlternateVisitDate.setOnClickListener(mClickCallback23);
            llVisitDate.setOnClickListener(mClickCallback21);
            rbTimeOption2.setOnClickListener(mClickCallback6);
            rbTimeOption0.setOnClickListener(mClickCallback17);
            rbTimeOption3.setOnClickListener(mClickCallback7);
            rbTimeOption1.setOnClickListener(mClickCallback1);
            CompoundButtonBindingAdapter.setListeners(recurringSwitch, null, checkedSwitchListener);
            TextViewBindingAdapter.setTextWatcher(titleEdit, null, null, null, textPropertyListener);
            TextViewBindingAdapter.setTextWatcher(descriptionEdit, null, null, null, textSubjectListener);
            tvPropertyAddress.setOnClickListener(mClickCallback16);
            tvBranch.setOnClickListener(mClickCallback13);
            tvCompanyName.setOnClickListener(mClickCallback3);
            tvCustomerName.setOnClickListener(mClickCallback5);
            tvAddProperty.setOnClickListener(mClickCallback14);
        }
        // Property views refresh on the property, presenter or rebind bits.
        // TextBindings.setAddress receives the property entity, which is null when no property is
        // selected.
        if ((0x480004L & dirtyFlags) != 0L) {
            ivEditProperty.setVisibility(propertyVisibility);
            tvPropertyAddress.setVisibility(propertyVisibility);
            TextBindings.setAddress(tvPropertyAddress, propertyEntity);
        }
        if ((dirtyFlags & 0x680040L) != 0L) {
            // The edit-customer icon is refreshed when the customer, edit mode, presenter or
            // rebind bit is set, matching the mask its visibility was computed under.
            ivEditCustomer.setVisibility(editCustomerVisibility);
        }
        if (teamFlags != 0L) {
            // The edit-team icon shares the team list's visibility, so it appears and disappears
            // with the list.
            ivEditTeam.setVisibility(teamListVisibility);
            btnAddTeam.setVisibility(addTeamVisibility);
            rvTeam.setVisibility(teamListVisibility);
        }
        // Submit label, branch enabled state and branch alpha all come from the edit-mode block,
        // so they change together when the edit flag flips.
        if ((dirtyFlags & 0x600000L) != 0L) {
            TextViewBindingAdapter.setText(btnSubmit, submitText);
            tvBranch.setEnabled(branchEnabled);
            // viewBranch is enabled in edit mode, which is the opposite of tvBranch, although both
            // get the same alpha.
            viewBranch.setEnabled(editMode);
            // View.setAlpha exists only from API 11, so alpha is skipped on older builds while
            // enabled state is still applied.
            if (getBuildSdkInt() >= 11) {
                tvBranch.setAlpha(branchAlpha);
                viewBranch.setAlpha(branchAlpha);
            }
        }
        if ((dirtyFlags & 0x480040L) != 0L) {
            // Customer views: the add-customer button is VISIBLE only with no customer, while the
            // name, property title and end line are GONE in that case.
            btnAddCustomer.setVisibility(addCustomerVisibility);
            TextViewBindingAdapter.setText(tvCompanyName, companyName);
            tvCompanyName.setVisibility(companyNameVisibility);
            TextViewBindingAdapter.setText(tvCustomerName, customerFullName);
            tvCustomerName.setVisibility(customerDetailsVisibility);
            tvPropertyTitle.setVisibility(customerDetailsVisibility);
            viewLineCustomerEnd.setVisibility(customerDetailsVisibility);
        }
        if ((0x480800L & dirtyFlags) != 0L) {
            // The all-day value is pushed back into termsCheckBox. The four start and end rows
            // keep their listeners but are made non-clickable and drawn at half alpha while
            // all-day is checked.
            CompoundButtonBindingAdapter.setChecked(termsCheckBox, allDay);
            ViewBindingAdapter.setOnClick(llEndDate, mClickCallback9, datesClickable);
            ViewBindingAdapter.setOnClick(llEndTime, mClickCallback20, datesClickable);
            ViewBindingAdapter.setOnClick(llStartTime, mClickCallback11, datesClickable);
            ViewBindingAdapter.setOnClick(llStartDate, mClickCallback15, datesClickable);
            if (getBuildSdkInt() >= 11) {
                llEndDate.setAlpha(datesAlpha);
                llEndTime.setAlpha(datesAlpha);
                llStartTime.setAlpha(datesAlpha);
                llStartDate.setAlpha(datesAlpha);
            }
        }
        if ((0x480080L & dirtyFlags) != 0L) {
            // notesEdit shows getCustomerName. The text is written only when it differs, so the
            // inverse listener's own writes do not loop.
            TextViewBindingAdapter.setText(notesEdit, requestName);
        }
        if ((0x4a0000L & dirtyFlags) != 0L) {
            tvStartDateLabel.setVisibility(startDateVisibility);
            TextViewBindingAdapter.setText(tvStartDate, startDateText);
        }
        if ((0x480020L & dirtyFlags) != 0L) {
            tvEndDateLabel.setVisibility(endDateVisibility);
            TextViewBindingAdapter.setText(tvEndDate, endDateText);
        }
        if ((0x480001L & dirtyFlags) != 0L) {
            tvStartTimeLabel.setVisibility(startTimeVisibility);
            TextViewBindingAdapter.setText(tvStartTime, startTimeText);
        }
        if ((0x490000L & dirtyFlags) != 0L) {
            tvEndTimeLabel.setVisibility(endTimeVisibility);
            TextViewBindingAdapter.setText(tvEndTime, endTimeText);
        }
        if ((0x480008L & dirtyFlags) != 0L) {
            tvVisitDateLabel.setVisibility(visitDateVisibility);
            TextViewBindingAdapter.setText(tvVisitDate, visitDateText);
        }
        if ((0x482000L & dirtyFlags) != 0L) {
            tvAlternateVisitDateLabel.setVisibility(alternateVisitDateVisibility);
            TextViewBindingAdapter.setText(tvAlternateVisitDate, alternateVisitDateText);
        }
        if ((dirtyFlags & 0x480010L) != 0L) {
            groupOnSiteAssessment.setVisibility(onSiteGroupVisibility);
            // recurringSwitch shows the on-site flag. The team title and both team lines are
            // written here too, because teamVisibility depends on the flag bit.
            CompoundButtonBindingAdapter.setChecked(recurringSwitch, onSiteAssessmentChecked);
            tvOnSiteAssessmentInfo.setVisibility(onSiteInfoVisibility);
            tvTeamTitle.setVisibility(teamVisibility);
            viewLineTeamEnd.setVisibility(teamVisibility);
            viewLineTeamStart.setVisibility(teamVisibility);
        }
        if ((0x480002L & dirtyFlags) != 0L) {
            // At most one radio is checked, the one whose index equals the value in getBranchId.
            // Values outside 0 to 3 leave all four unchecked.
            CompoundButtonBindingAdapter.setChecked(rbTimeOption2, timeOption2Checked);
            CompoundButtonBindingAdapter.setChecked(rbTimeOption0, timeOption0Checked);
            CompoundButtonBindingAdapter.setChecked(rbTimeOption3, timeOption3Checked);
            CompoundButtonBindingAdapter.setChecked(rbTimeOption1, timeOption1Checked);
        }
        if ((0x488000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleEdit, instruction);
        }
        if ((0x480100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(descriptionEdit, serviceDetail);
        }
        if ((dirtyFlags & 0x504000L) != 0L) {
            // The branch name is written when the activity, selected branch or rebind bit is set,
            // independently of branch visibility.
            TextViewBindingAdapter.setText(tvBranch, branchName);
        }
        if ((dirtyFlags & 0x540000L) != 0L) {
            tvBranch.setVisibility(branchVisibility);
        }
        if ((dirtyFlags & 0x480044L) != 0L) {
            // The add-property link depends on both the customer and the property, so its write
            // uses the mask that includes both field bits.
            tvAddProperty.setVisibility(addPropertyVisibility);
        }
        if ((dirtyFlags & 0x480000L) != 0L) {
            // viewBranch visibility comes from the profile's hasMoreBranches flag. It is refreshed
            // only on presenter or full rebind, since no observed field feeds it.
            viewBranch.setVisibility(branchViewVisibility);
        }
        // Included layouts are bound after this layout's own views so that toolbar and
        // network-banner changes go out in the same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(networkInclude);
    }

    /**
     * Reports whether this binding or either include still has unbound changes, and lets callers
     * skip a pass when nothing is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or one of the two included bindings counts. The
            // includes are checked outside the lock because they guard their own flags.
            if (mDirtyFlags != 0L || mDirtyFlags2 != 0L) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (networkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 22 (0x400000) is the "rebind everything" flag. Every mask tested in
            // executeBindings includes it, so after this call each block runs once and all
            // listeners, text and visibilities are pushed to the views. mDirtyFlags2 is cleared
            // because it only holds per-pass branch bits, never pending field changes.
            mDirtyFlags = 4194304L;
            mDirtyFlags2 = 0L;
        }
        // The includes are invalidated as well, so a full rebind also refreshes the toolbar and
        // network banner. requestRebind schedules the pass rather than running it inside this
        // call.
        toolbarInclude.invalidateAll();
        networkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both includes so their LiveData observers follow the
        // same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        // Without a lifecycle owner, the LiveData registered by updateLiveDataRegistration is not
        // observed, so field changes would not mark bits dirty. The owner must be set for the
        // LiveData-driven updates here and in the includes to work.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        networkInclude.setLifecycleOwner(lifecycleOwner);
    }
}
