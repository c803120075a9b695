/*
 * Binds the create-visit screen's views to a CreateVisitActivity, a CreateVisitViewModel and two
 * Integer variables, categoryId and taxId. Setters and LiveData change callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the inputs whose bits are set, and writes texts, visibilities, enabled states
 * and priority styling. Eleven ItemClickListener instances route clicks back through onItemClick,
 * which reads the current activity at click time and calls its methods or launches the speech and
 * product-picker intents. The job note is two-way: edits in etJobNote flow back into
 * getJobNoteLive, and the included network-connection binding is invalidated, executed and given
 * the lifecycle owner alongside this one.
 */
package app.ui.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velrevo.model.User;

import app.job.callbacks.CreateVisitSpeechCallback;
import app.job.callbacks.ProductResultListener;
import app.job.viewmodel.CreateVisitViewModel;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.RequestIds;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.job.ui.CreateVisitActivity;
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CreateVisitBindingImpl extends CreateVisitBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 52 matches the bindings array that mapBindings builds in the constructor, slots
        // 0 to 51, with one slot per tracked view or include.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The root at slot 0 includes layout_network_connection, whose binding lands in slot 30
        // and is handed to the superclass as networkConnectionBinding.
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"},
                new int[]{30}, new int[]{R.layout.layout_network_connection});
        // These views are found by android:id rather than by binding tag; each id maps to its slot
        // in the bindings array, 25 through 51 with slot 30 left to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLineJobInstructionStart, 25);
        sViewsWithIds.put(R.id.viewLineJobInstructionEnd, 26);
        sViewsWithIds.put(R.id.viewLineSelectCategory, 27);
        sViewsWithIds.put(R.id.viewLineCategoryEnd, 28);
        sViewsWithIds.put(R.id.viewLineLineItemsEnd, 29);
        sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 31);
        sViewsWithIds.put(R.id.ivBack, 32);
        sViewsWithIds.put(R.id.textTitle, 33);
        sViewsWithIds.put(R.id.ivEdit, 34);
        sViewsWithIds.put(R.id.nestedScrollView, 35);
        sViewsWithIds.put(R.id.guideLineStart, 36);
        sViewsWithIds.put(R.id.guideLineEnd, 37);
        sViewsWithIds.put(R.id.tvSchedule, 38);
        sViewsWithIds.put(R.id.tvJobInstruction, 39);
        sViewsWithIds.put(R.id.barrierCategory, 40);
        sViewsWithIds.put(R.id.barrierStaffInfoBottom, 41);
        sViewsWithIds.put(R.id.flStaffProfile, 42);
        sViewsWithIds.put(R.id.ivProfile, 43);
        sViewsWithIds.put(R.id.tvPlaceHolder, 44);
        sViewsWithIds.put(R.id.tvStaffName, 45);
        sViewsWithIds.put(R.id.barrierStaffEndLine, 46);
        sViewsWithIds.put(R.id.barrierStaff, 47);
        sViewsWithIds.put(R.id.tvLineItems, 48);
        sViewsWithIds.put(R.id.llLineItemQty, 49);
        sViewsWithIds.put(R.id.rvLineItems, 50);
        sViewsWithIds.put(R.id.tvLineItemsNote, 51);
    }

    // Inverse binding: pushes the edited note text back into the view model
    public InverseBindingListener etJobNoteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of etJobNote. If the view model or its note LiveData is null,
            // the edit is dropped and nothing is stored.
            String callbackArg0 = TextViewBindingAdapter.getTextString(CreateVisitBindingImpl.this.etJobNote);
            CreateVisitViewModel viewModel = CreateVisitBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelJobNoteLive = viewModel.getJobNoteLive();
                if (viewModelJobNoteLive != null) {
                    viewModelJobNoteLive.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-rebind bit 0x8000. Bits 0x1 to 0x100 mark the observed sources for local ids 0 to 8,
     * 0x200 the view model, 0x400 the activity, 0x2000 taxId and 0x4000 categoryId. Every read and
     * write of the field goes through synchronized (this).
     */
    public long dirtyFlags = -1L;
    // views
    public final AppCompatTextView tvInstructionStart;
    /**
     * Views that are not passed to the superclass constructor are kept here; the constructor fills
     * them from bindings slots 10, 3, 4, 6, 7 and 9.
     */
    public final AppCompatTextView tvInstructionEndLabel;
    public final AppCompatTextView tvInstructionEnd;
    public final AppCompatTextView tvCategoryLabel;
    public final AppCompatTextView tvCategory;
    public final AppCompatTextView tvInstructionStartLabel;
    // listeners
    public final View.OnClickListener mCallback32;
    /**
     * Each listener wraps this binding with a fixed source id from 1 to 11 and forwards clicks to
     * onItemClick. They are created once, and executeBindings attaches them to views only on a
     * full rebind.
     */
    public final View.OnClickListener mCallback33;
    public final View.OnClickListener mCallback38;
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback40;
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback41;
    public final View.OnClickListener mCallback37;
    public final View.OnClickListener mCallback34;
    public final View.OnClickListener mCallback35;
    public final View.OnClickListener mCallback39;

    public CreateVisitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 52-slot array with the views found
        // by tag, by sViewsWithIds and through the include at slot 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private CreateVisitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids this binding tracks, matching cases 0 to 8
        // in onFieldChange. The order of the casts must match the superclass constructor's
        // parameter order; reordering either side assigns views to the wrong fields or throws
        // ClassCastException.
        super(bindingComponent, root, 9
                , (Barrier) bindings[40]
                , (Barrier) bindings[47]
                , (Barrier) bindings[46]
                , (Barrier) bindings[41]
                , (MaterialButton) bindings[23]
                , (AppCompatImageView) bindings[20]
                , (MaterialButton) bindings[24]
                , (MaterialButton) bindings[21]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[42]
                , (Guideline) bindings[37]
                , (Guideline) bindings[36]
                , (AppCompatImageView) bindings[32]
                , (AppCompatImageView) bindings[34]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[43]
                , (LinearLayout) bindings[49]
                , (LinearLayout) bindings[0]
                , (NetworkConnectionBinding) bindings[30]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (NestedScrollView) bindings[35]
                , (RecyclerView) bindings[50]
                , (RecyclerView) bindings[22]
                , (AppCompatTextView) bindings[33]
                , (AppCompatEditText) bindings[16]
                , (Toolbar) bindings[31]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[48]
                , (AppCompatTextView) bindings[51]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[44]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[38]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[45]
                , (AppCompatTextView) bindings[19]
                , (View) bindings[28]
                , (View) bindings[26]
                , (View) bindings[25]
                , (View) bindings[29]
                , (View) bindings[27]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.btnSelectProduct.setTag(null);
        this.ivSave.setTag(null);
        this.btnSubmit.setTag(null);
        this.btnCancel.setTag(null);
        this.clRoot.setTag(null);
        this.ivSpeech.setTag(null);
        this.llRoot.setTag(null);
        // Registers the included binding as a child so that its changes are tracked together with
        // this one.
        setContainedBinding(this.networkConnectionBinding);
        this.llCategory.setTag(null);
        this.llStaffOptionC.setTag(null);
        this.llStaffOptionB.setTag(null);
        this.tvInstructionStart = (AppCompatTextView) bindings[10];
        this.tvInstructionStart.setTag(null);
        this.tvInstructionEndLabel = (AppCompatTextView) bindings[3];
        this.tvInstructionEndLabel.setTag(null);
        this.tvInstructionEnd = (AppCompatTextView) bindings[4];
        this.tvInstructionEnd.setTag(null);
        this.tvCategoryLabel = (AppCompatTextView) bindings[6];
        this.tvCategoryLabel.setTag(null);
        this.tvCategory = (AppCompatTextView) bindings[7];
        this.tvCategory.setTag(null);
        this.tvInstructionStartLabel = (AppCompatTextView) bindings[9];
        this.tvInstructionStartLabel.setTag(null);
        this.rvTeamList.setTag(null);
        this.etJobNote.setTag(null);
        this.llStaffInfo.setTag(null);
        this.tvPriorityB.setTag(null);
        this.tvPriorityA.setTag(null);
        this.tvPriorityC.setTag(null);
        this.viewLineItemDivider.setTag(null);
        this.tvStaffDetail.setTag(null);
        this.llCustomerInfo.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so a later lookup from the
        // root returns this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback32 = new ItemClickListener(this, 2);
        mCallback33 = new ItemClickListener(this, 3);
        mCallback38 = new ItemClickListener(this, 8);
        mCallback31 = new ItemClickListener(this, 1);
        mCallback40 = new ItemClickListener(this, 10);
        mCallback36 = new ItemClickListener(this, 6);
        mCallback41 = new ItemClickListener(this, 11);
        mCallback37 = new ItemClickListener(this, 7);
        mCallback34 = new ItemClickListener(this, 4);
        mCallback35 = new ItemClickListener(this, 5);
        mCallback39 = new ItemClickListener(this, 9);
        // Marks everything dirty with 0x8000 and schedules the first executeBindings pass, which
        // also attaches the click listeners and the note watcher.
        invalidateAll();
    }

    /**
     * Dispatches on the source id given to each ItemClickListener: 1 llCategory, 2 llStaffOptionB,
     * 3 llStaffOptionC, 4 tvPriorityA, 5 tvPriorityC, 6 tvPriorityB, 7 ivSpeech, 8 ivSave, 9
     * btnCancel, 10 btnSelectProduct, 11 btnSubmit. Every case reads this.activity at click time
     * and does nothing while it is null. Ids outside 1 to 11 fall to the default and are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    // Ids 1 to 3 pass 0, 1 and 2 to pickPreferredTime.
                    activity.pickPreferredTime(0);
                }
                return;
            }
            case 2: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    activity.pickPreferredTime(1);
                }
                return;
            }
            case 3: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    activity.pickPreferredTime(2);
                }
                return;
            }
            case 4: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    // Ids 4 to 6 pass 0, 1 and 2 to setPriority. These are the same values
                    // executeBindings compares taxId against for the same views: tvPriorityA is 0,
                    // tvPriorityC is 1 and tvPriorityB is 2.
                    activity.setPriority(0);
                }
                return;
            }
            case 5: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    activity.setPriority(1);
                }
                return;
            }
            case 6: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    activity.setPriority(2);
                }
                return;
            }
            case 7: {
                // speech input for the job note
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    // Logs the speech event first. addSpeechExtras then fills in the request
                    // options on the RECOGNIZE_SPEECH intent.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, CreateVisitActivity.speechEvent.getValue());
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    app.extensions.Analytics.addSpeechExtras(intent);
                    try {
                        // The result goes to a CreateVisitSpeechCallback built around the
                        // activity. If launching throws ActivityNotFoundException, an OK dialog
                        // titled with the app name shows msg_speech_not_support instead.
                        activity.launchForResult(intent, new CreateVisitSpeechCallback(activity));
                        return;
                    } catch (ActivityNotFoundException ex) {
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                                activity.getString(R.string.msg_speech_not_support), false);
                        return;
                    }
                }
                return;
            }
            case 8: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    // Ids 8 and 9, from ivSave and btnCancel, both open the staff filter.
                    activity.openStaffFilter();
                }
                return;
            }
            case 9: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    activity.openStaffFilter();
                }
                return;
            }
            case 10: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    // A selected category id of -1 means no category is chosen. In that case
                    // msg_select_category is posted through getMessageLive and the product screen
                    // is not launched.
                    if (activity.getViewModel().getSelectedCategoryId() == -1) {
                        activity.getViewModel().getMessageLive().setValue(R.string.msg_select_category);
                        return;
                    }
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, CreateVisitActivity.addProductEvent.getValue());
                    // The product picker receives the category id and the branch id, which is null
                    // when getBranchLive holds no branch. It gets the currency code only when
                    // getCurrencyId is not -1, and job_item_type is always 0.
                    Intent intent = new Intent(activity, ProductAndServiceActivity.class);
                    intent.putExtra("category_id", activity.getViewModel().getSelectedCategoryId());
                    CompanyBranchesBean branch = activity.getViewModel().getBranchLive().getValue();
                    intent.putExtra("branch_id", (Integer) (branch != null ? branch.id : null));
                    if (activity.getViewModel().getCurrencyId() != -1) {
                        intent.putExtra("currency_code", activity.getViewModel().getCurrencyCodeLive().getValue());
                    }
                    intent.putExtra("job_item_type", 0);
                    // A new request id from RequestIds.next is stored on the activity before
                    // launching, and a ProductResultListener built around the activity receives
                    // the result.
                    activity.setPendingRequestId(RequestIds.next());
                    activity.launchForResult(intent, new ProductResultListener(activity));
                }
                return;
            }
            case 11: {
                CreateVisitActivity activity = this.activity;
                if (activity != null) {
                    // btnSubmit hands off to submitJobCreate; executeBindings sets the button's
                    // label from categoryId.
                    activity.submitJobCreate();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Runs when a requested rebind executes. It computes each group of values only when a bit in
     * that group's mask is set, and ORs extra bits into the local copy to steer later groups. It
     * writes only the views whose masks matched. When a group is skipped, its locals get fallbacks
     * (null text, VISIBLE or false) so that they stay assigned.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears dirtyFlags under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CreateVisitViewModel viewModel = this.viewModel;
        Integer taxId = this.taxId;
        Integer categoryId = this.categoryId;
        boolean isIndividual;
        String pendingAmount;
        int customerInfoVisibility;
        boolean hasPendingAmount;
        String startDate;
        int startLabelVisibility;
        int endLabelVisibility;
        String jobNote;
        String preferredTime;
        int categoryLabelVisibility;
        String preferredDate;
        int staffInfoVisibility;
        int priorityVisibility;
        // 0xc3bf covers the LiveData bits 0x1 to 0x20 and 0x80 to 0x100, the view model bit 0x200,
        // categoryId 0x4000 and the full bit 0x8000. Changes to taxId, the activity or the network
        // binding leave it clear, so those changes skip every view-model read.
        if ((dirtyFlags & 0xc3bfL) != 0L) {
            long startDateFlags = dirtyFlags & 0x8201L;
            if (startDateFlags != 0L) {
                // The value from getEndTimeLive, under local id 0, fills tvInstructionStart. Its
                // label is GONE when the text is null or empty: "" gives GONE and "10:00" gives
                // VISIBLE.
                LiveData<String> startDateLive = viewModel != null ? viewModel.getEndTimeLive() : null;
                // updateLiveDataRegistration moves the observer to the LiveData now returned for
                // this id, so replacing the view model moves observation to the new instance, and
                // a null argument unregisters it.
                updateLiveDataRegistration(0, startDateLive);
                startDate = startDateLive != null ? startDateLive.getValue() : null;
                boolean startDateEmpty = TextUtils.isEmpty(startDate);
                if (startDateFlags != 0L) {
                    dirtyFlags |= startDateEmpty ? 549755813888L : 274877906944L;
                }
                startLabelVisibility = startDateEmpty ? View.GONE : View.VISIBLE;
            } else {
                startDate = null;
                startLabelVisibility = View.VISIBLE;
            }
            long preferredDateFlags = dirtyFlags & 0x8202L;
            if (preferredDateFlags != 0L) {
                // Local id 1: the preferred date fills tvInstructionEnd, and its label hides while
                // the value is empty.
                LiveData<String> preferredDateLive = viewModel != null ? viewModel.getPreferredDateLive() : null;
                updateLiveDataRegistration(1, preferredDateLive);
                preferredDate = preferredDateLive != null ? preferredDateLive.getValue() : null;
                boolean preferredDateEmpty = TextUtils.isEmpty(preferredDate);
                if (preferredDateFlags != 0L) {
                    dirtyFlags |= preferredDateEmpty ? 2097152L : 1048576L;
                }
                endLabelVisibility = preferredDateEmpty ? View.GONE : View.VISIBLE;
            } else {
                preferredDate = null;
                endLabelVisibility = View.VISIBLE;
            }
            long saveEnabledFlags = dirtyFlags & 0x8204L;
            if (saveEnabledFlags != 0L) {
                // Local id 2: safeUnbox turns a null Boolean into false, so a missing save-enabled
                // value hides the staff-info group just as false does.
                LiveData<Boolean> saveEnabledLive = viewModel != null ? viewModel.getSaveEnabledLive() : null;
                updateLiveDataRegistration(2, saveEnabledLive);
                boolean saveEnabled = safeUnbox(saveEnabledLive != null ? saveEnabledLive.getValue() : null);
                if (saveEnabledFlags != 0L) {
                    dirtyFlags |= saveEnabled ? 137438953472L : 68719476736L;
                }
                staffInfoVisibility = !saveEnabled ? View.GONE : View.VISIBLE;
            } else {
                staffInfoVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc280L) != 0L) {
                // A null view model, user or type counts as not individual. The match ignores
                // case, so "Individual" also counts.
                User currentUser = viewModel != null ? viewModel.getCurrentUser() : null;
                String userType = currentUser != null ? currentUser.type : null;
                isIndividual = userType != null ? userType.equalsIgnoreCase("individual") : false;
                // A user who is not individual gets bit 0x10000, which makes the tax-section step
                // re-read categoryId later in this pass.
                if ((dirtyFlags & 0xc200L) != 0L) {
                    if (isIndividual) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x8200L) != 0L) {
                    dirtyFlags |= isIndividual ? 524288L : 262144L;
                }
                // A user who is not individual gets bits 0x400000 and 0x100000000000, the bits
                // that let the staff-list block read getStaffLive further down. An individual user
                // skips that read.
                if ((dirtyFlags & 0x8280L) != 0L) {
                    if (isIndividual) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x200000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x100000000000L;
                    }
                }
                // The customer-info block is hidden only for individual users, and only when the
                // view model bit or the full bit is set in this pass.
                customerInfoVisibility = ((dirtyFlags & 0x8200L) != 0L && isIndividual) ? View.GONE : View.VISIBLE;
            } else {
                isIndividual = false;
                customerInfoVisibility = View.VISIBLE;
            }
            long hasDescriptionFlags = dirtyFlags & 0x8208L;
            if (hasDescriptionFlags != 0L) {
                // Local id 3: a false or null hasDescription hides the three priority views and
                // two divider lines.
                LiveData<Boolean> hasDescriptionLive = viewModel != null ? viewModel.getHasDescriptionLive() : null;
                updateLiveDataRegistration(3, hasDescriptionLive);
                boolean hasDescription = safeUnbox(hasDescriptionLive != null ? hasDescriptionLive.getValue() : null);
                if (hasDescriptionFlags != 0L) {
                    dirtyFlags |= hasDescription ? 134217728L : 67108864L;
                }
                priorityVisibility = !hasDescription ? View.GONE : View.VISIBLE;
            } else {
                priorityVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x8210L) != 0L) {
                // Local id 4: any non-empty pending amount enables btnCancel and becomes the text
                // of tvStaffDetail; null or "" disables the button.
                LiveData<String> pendingAmountLive = viewModel != null ? viewModel.getPendingAmountLive() : null;
                updateLiveDataRegistration(4, pendingAmountLive);
                pendingAmount = pendingAmountLive != null ? pendingAmountLive.getValue() : null;
                hasPendingAmount = !TextUtils.isEmpty(pendingAmount);
            } else {
                pendingAmount = null;
                hasPendingAmount = false;
            }
            long preferredTimeFlags = dirtyFlags & 0x8220L;
            if (preferredTimeFlags != 0L) {
                // Local id 5: the preferred time fills tvCategory, and tvCategoryLabel hides while
                // the value is empty.
                LiveData<String> preferredTimeLive = viewModel != null ? viewModel.getPreferredTimeLive() : null;
                updateLiveDataRegistration(5, preferredTimeLive);
                preferredTime = preferredTimeLive != null ? preferredTimeLive.getValue() : null;
                boolean preferredTimeEmpty = TextUtils.isEmpty(preferredTime);
                if (preferredTimeFlags != 0L) {
                    dirtyFlags |= preferredTimeEmpty ? 536870912L : 268435456L;
                }
                categoryLabelVisibility = preferredTimeEmpty ? View.GONE : View.VISIBLE;
            } else {
                preferredTime = null;
                categoryLabelVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x8300L) != 0L) {
                // Local id 8 feeds etJobNote; this is the forward half of the two-way note
                // binding.
                LiveData<String> jobNoteLive = viewModel != null ? viewModel.getJobNoteLive() : null;
                updateLiveDataRegistration(8, jobNoteLive);
                jobNote = jobNoteLive != null ? jobNoteLive.getValue() : null;
            } else {
                jobNote = null;
            }
        } else {
            // No view-model input or categoryId changed, so the locals only get fallbacks that
            // keep them assigned.
            endLabelVisibility = View.VISIBLE;
            jobNote = null;
            preferredTime = null;
            categoryLabelVisibility = View.VISIBLE;
            startDate = null;
            startLabelVisibility = View.VISIBLE;
            staffInfoVisibility = View.VISIBLE;
            preferredDate = null;
            pendingAmount = null;
            hasPendingAmount = false;
            isIndividual = false;
            customerInfoVisibility = View.VISIBLE;
            priorityVisibility = View.VISIBLE;
        }
        // 0xa000 is the taxId bit 0x2000 plus the full bit. safeUnbox turns a null taxId into 0,
        // so a null value selects level 0, which is tvPriorityA.
        long taxFlags = dirtyFlags & 0xa000L;
        boolean isPriorityLow;
        boolean isPriorityMedium;
        boolean isPriorityHigh;
        if (taxFlags != 0L) {
            int priority = safeUnbox(taxId);
            isPriorityLow = priority == 0;
            isPriorityHigh = priority == 2;
            isPriorityMedium = priority == 1;
            if (taxFlags != 0L) {
                if (isPriorityLow) {
                    dirtyFlags = dirtyFlags | 0x80000000L | 9007199254740992L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000000L | 4503599627370496L;
                }
            }
            if ((dirtyFlags & 0xa000L) != 0L) {
                if (isPriorityHigh) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 8796093022208L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 4398046511104L;
                }
            }
            if ((dirtyFlags & 0xa000L) != 0L) {
                if (isPriorityMedium) {
                    dirtyFlags = dirtyFlags | 0x800000000L | 2251799813685248L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 1125899906842624L;
                }
            }
        } else {
            isPriorityHigh = false;
            isPriorityMedium = false;
            isPriorityLow = false;
        }
        long categoryFlags = dirtyFlags & 0xc000L;
        boolean canEditSchedule;
        String submitText;
        boolean isEditMode;
        if (categoryFlags != 0L) {
            // A categoryId of 1 means edit mode: the submit label is btn_edit_visit and llCategory
            // is disabled. Any other value, including null unboxed to 0, gives btn_create_visit
            // with llCategory enabled.
            int mode = safeUnbox(categoryId);
            canEditSchedule = mode != 1;
            isEditMode = mode == 1;
            if (categoryFlags != 0L) {
                dirtyFlags |= isEditMode ? 8589934592L : 4294967296L;
            }
            if (isEditMode) {
                submitText = btnSubmit.getResources().getString(R.string.btn_edit_visit);
            } else {
                submitText = btnSubmit.getResources().getString(R.string.btn_create_visit);
            }
        } else {
            submitText = null;
            canEditSchedule = false;
            isEditMode = false;
        }
        int highPriorityValue;
        int lowPriorityValue;
        int mediumPriorityValue;
        if ((dirtyFlags & 0xa000L) != 0L) {
            // Each priority view gets taxId as its colour value when it is selected and -1
            // otherwise; taxId 2 gives high 2, low -1 and medium -1. intValue is reached only when
            // the matching flag is true, which a null taxId cannot make true for high or medium.
            // The low case uses safeUnbox.
            Integer highPriority = isPriorityHigh ? taxId.intValue() : -1;
            Integer lowPriority = isPriorityLow ? safeUnbox(taxId) : -1;
            Integer mediumPriority = isPriorityMedium ? taxId.intValue() : -1;
            highPriorityValue = safeUnbox(highPriority);
            lowPriorityValue = safeUnbox(lowPriority);
            mediumPriorityValue = safeUnbox(mediumPriority);
        } else {
            mediumPriorityValue = 0;
            highPriorityValue = 0;
            lowPriorityValue = 0;
        }
        int staffListVisibility;
        int emptyStaffVisibility;
        // This block is entered only through the bits set for users who are not individual. The
        // staff LiveData is registered under local id 7.
        if ((dirtyFlags & 0x100000400000L) != 0L) {
            LiveData<? extends List<?>> staffLive = viewModel != null ? viewModel.getStaffLive() : null;
            updateLiveDataRegistration(7, staffLive);
            List<?> staffList = staffLive != null ? staffLive.getValue() : null;
            long listFlags = dirtyFlags & 0x400000L;
            if (listFlags != 0L) {
                // A null list hides ivSave and rvTeamList; an empty but non-null list still shows
                // them.
                boolean hasStaffList = staffList != null;
                if (listFlags != 0L) {
                    dirtyFlags |= hasStaffList ? 562949953421312L : 281474976710656L;
                }
                staffListVisibility = !hasStaffList ? View.GONE : View.VISIBLE;
            } else {
                staffListVisibility = View.VISIBLE;
            }
            long emptyFlags = dirtyFlags & 0x100000000000L;
            if (emptyFlags != 0L) {
                // A null list or one of size zero counts as empty. emptyStaffVisibility is VISIBLE
                // only then, and it later drives btnCancel.
                boolean isStaffListEmpty = (staffList != null ? staffList.size() : 0) <= 0;
                if (emptyFlags != 0L) {
                    dirtyFlags |= isStaffListEmpty ? 2199023255552L : 1099511627776L;
                }
                emptyStaffVisibility = !isStaffListEmpty ? View.GONE : View.VISIBLE;
            } else {
                emptyStaffVisibility = View.VISIBLE;
            }
        } else {
            emptyStaffVisibility = View.VISIBLE;
            staffListVisibility = View.VISIBLE;
        }
        // hideTaxSection starts as true, so for individual users viewLineLineItemsEnd is hidden
        // whenever the tax-section step runs. For other users it follows edit mode.
        boolean hideTaxSection = true;
        // When categoryId did not change in this pass, isEditMode still holds its false fallback,
        // so for users who are not individual it is recomputed here before the tax-section
        // decision. Example: the view model is replaced, the user type is not individual and
        // categoryId is 1, so isEditMode is true and viewLineLineItemsEnd goes GONE.
        if ((dirtyFlags & 0x10000L) != 0L) {
            isEditMode = safeUnbox(categoryId) == 1;
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= !isEditMode ? 4294967296L : 8589934592L;
            }
        }
        long taxSectionFlags = dirtyFlags & 0xc200L;
        int taxSectionVisibility;
        if (taxSectionFlags != 0L) {
            if (!isIndividual) {
                hideTaxSection = isEditMode;
            }
            if (taxSectionFlags != 0L) {
                dirtyFlags |= hideTaxSection ? 140737488355328L : 70368744177664L;
            }
            taxSectionVisibility = hideTaxSection ? View.GONE : View.VISIBLE;
        } else {
            taxSectionVisibility = View.VISIBLE;
        }
        // An individual user has ivSave, rvTeamList and btnCancel hidden outright. For other users
        // btnCancel shows only while the staff list is empty or null.
        long staffFlags = dirtyFlags & 0x8280L;
        int staffPanelVisibility;
        if (staffFlags != 0L) {
            if (isIndividual) {
                staffListVisibility = View.GONE;
            }
            staffPanelVisibility = isIndividual ? View.GONE : emptyStaffVisibility;
        } else {
            staffPanelVisibility = View.VISIBLE;
            staffListVisibility = View.VISIBLE;
        }
        // The listeners and the note's text watcher are attached only on a full rebind, that is
        // after invalidateAll; later partial passes leave them in place.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.btnSelectProduct.setOnClickListener(mCallback40);
            this.ivSave.setOnClickListener(mCallback38);
            this.btnSubmit.setOnClickListener(mCallback41);
            this.btnCancel.setOnClickListener(mCallback39);
            this.ivSpeech.setOnClickListener(mCallback37);
            this.llCategory.setOnClickListener(mCallback31);
            this.llStaffOptionC.setOnClickListener(mCallback33);
            this.llStaffOptionB.setOnClickListener(mCallback32);
            // The inverse listener is installed as the after-change hook, so each edit pushes the
            // new text into getJobNoteLive.
            TextViewBindingAdapter.setTextWatcher(this.etJobNote, null, null, null, etJobNoteandroidTextAttrChanged);
            this.tvPriorityB.setOnClickListener(mCallback36);
            this.tvPriorityA.setOnClickListener(mCallback34);
            this.tvPriorityC.setOnClickListener(mCallback35);
        }
        if (staffFlags != 0L) {
            this.ivSave.setVisibility(staffListVisibility);
            this.btnCancel.setVisibility(staffPanelVisibility);
            this.rvTeamList.setVisibility(staffListVisibility);
        }
        // categoryId decides the submit label and whether the category row can be used.
        if ((dirtyFlags & 0xc000L) != 0L) {
            TextViewBindingAdapter.setText(this.btnSubmit, submitText);
            this.llCategory.setEnabled(canEditSchedule);
        }
        if ((dirtyFlags & 0x8210L) != 0L) {
            // The same pending amount both enables btnCancel and becomes the text of
            // tvStaffDetail.
            this.btnCancel.setEnabled(hasPendingAmount);
            TextViewBindingAdapter.setText(this.tvStaffDetail, pendingAmount);
        }
        if ((dirtyFlags & 0x8201L) != 0L) {
            TextViewBindingAdapter.setText(this.tvInstructionStart, startDate);
            this.tvInstructionStartLabel.setVisibility(startLabelVisibility);
        }
        if ((dirtyFlags & 0x8202L) != 0L) {
            this.tvInstructionEndLabel.setVisibility(endLabelVisibility);
            TextViewBindingAdapter.setText(this.tvInstructionEnd, preferredDate);
        }
        if ((dirtyFlags & 0x8220L) != 0L) {
            this.tvCategoryLabel.setVisibility(categoryLabelVisibility);
            TextViewBindingAdapter.setText(this.tvCategory, preferredTime);
        }
        if ((dirtyFlags & 0x8300L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text equals what the view
            // already shows. This keeps the note's forward and inverse bindings from feeding each
            // other endlessly.
            TextViewBindingAdapter.setText(this.etJobNote, jobNote);
        }
        // A save-disabled state hides llStaffInfo, tvStaffDetail and two divider lines together.
        if ((dirtyFlags & 0x8204L) != 0L) {
            this.llStaffInfo.setVisibility(staffInfoVisibility);
            this.tvStaffDetail.setVisibility(staffInfoVisibility);
            this.viewLineJobInstructionEnd.setVisibility(staffInfoVisibility);
            this.viewLineCategoryEnd.setVisibility(staffInfoVisibility);
        }
        // setSelectedState marks exactly one view when taxId is 0, 1 or 2. Any other value, such
        // as 5, selects none and gives all three views a colour value of -1.
        if ((dirtyFlags & 0xa000L) != 0L) {
            TextBindings.setSelectedState(this.tvPriorityB, isPriorityHigh);
            TextBindings.setPriorityColor(this.tvPriorityB, highPriorityValue);
            TextBindings.setSelectedState(this.tvPriorityA, isPriorityLow);
            TextBindings.setPriorityColor(this.tvPriorityA, lowPriorityValue);
            TextBindings.setSelectedState(this.tvPriorityC, isPriorityMedium);
            TextBindings.setPriorityColor(this.tvPriorityC, mediumPriorityValue);
        }
        if ((dirtyFlags & 0x8208L) != 0L) {
            this.tvPriorityB.setVisibility(priorityVisibility);
            this.tvPriorityA.setVisibility(priorityVisibility);
            this.tvPriorityC.setVisibility(priorityVisibility);
            this.viewLineItemDivider.setVisibility(priorityVisibility);
            this.viewLineJobInstructionStart.setVisibility(priorityVisibility);
        }
        // This write runs only with the view model bit or the full bit, matching the customer-info
        // rule.
        if ((dirtyFlags & 0x8200L) != 0L) {
            this.llCustomerInfo.setVisibility(customerInfoVisibility);
        }
        // viewLineLineItemsEnd follows the tax-section decision, which depends on user type and
        // edit mode.
        if ((dirtyFlags & 0xc200L) != 0L) {
            this.viewLineLineItemsEnd.setVisibility(taxSectionVisibility);
        }
        // The included network binding runs its own pending bindings after this binding's views
        // are updated.
        executeBindingsOn(networkConnectionBinding);
    }

    /**
     * Called when an object registered under a local id reports a change. Ids 0 to 8 map to the
     * bits 1 shifted left by the id; for example id 7, the staff list, sets 0x80. The return value
     * tells the framework whether a rebind is needed. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStartDateLive((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPreferredDateLive((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSaveEnabledLive((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelHasDescriptionLive((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelPendingAmountLive((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelPreferredTimeLive((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeNetworkConnectionBinding((NetworkConnectionBinding) object, fieldId);
            case 7:
                return onChangeViewModelStaffLive((MutableLiveData<List<?>>) object, fieldId);
            case 8:
                return onChangeViewModelJobNoteLive((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, which a LiveData change reports, marks the bit and returns true; any other
     * fieldId returns false and causes no rebind.
     */
    private boolean onChangeViewModelStartDateLive(MutableLiveData<String> ViewModelStartDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPreferredDateLive(MutableLiveData<String> ViewModelPreferredDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSaveEnabledLive(MutableLiveData<Boolean> ViewModelSaveEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasDescriptionLive(MutableLiveData<Boolean> ViewModelHasDescriptionLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPendingAmountLive(MutableLiveData<String> ViewModelPendingAmountLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPreferredTimeLive(MutableLiveData<String> ViewModelPreferredTimeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included binding follows the same rule under local id 6 and bit 0x40.
     */
    private boolean onChangeNetworkConnectionBinding(NetworkConnectionBinding NetworkConnectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStaffLive(MutableLiveData<List<?>> ViewModelStaffLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelJobNoteLive(MutableLiveData<String> ViewModelJobNoteLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns true; unknown ids return false. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 74) {
            setActivity((CreateVisitActivity) variable);
            return true;
        }
        if (variableId == 75) {
            setViewModel((CreateVisitViewModel) variable);
            return true;
        }
        if (variableId == 147) {
            setCategoryId((Integer) variable);
            return true;
        }
        if (variableId == 242) {
            setTaxId((Integer) variable);
            return true;
        }
        return false;
    }

    /**
     * setActivity sets 0x400, which none of the view groups in executeBindings test. Clicks still
     * pick up the new activity because onItemClick reads the field on each click.
     */
    @Override
    public void setActivity(CreateVisitActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    /**
     * Replacing the view model sets 0x200, which every view-model-derived group includes, so the
     * next pass re-reads and re-registers all of its LiveData.
     */
    @Override
    public void setViewModel(CreateVisitViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    /**
     * categoryId sets 0x4000, which the submit-label group and the tax-section group read.
     */
    @Override
    public void setCategoryId(Integer CategoryId) {
        this.categoryId = CategoryId;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public void setShowAlert(Boolean ShowAlert) {
    }

    /**
     * taxId sets 0x2000, which only the priority groups under mask 0xa000 read.
     */
    @Override
    public void setTaxId(Integer TaxId) {
        this.taxId = TaxId;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }

    @Override
    public void setAmount(Double Amount) {
    }

    /**
     * Reports pending work when this binding has any dirty bit set or the included binding has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (networkConnectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all dirty bits with the single full-rebind bit 0x8000 rather than OR-ing it in. It
     * then invalidates the included binding and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32768L;
        }
        networkConnectionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards the owner to the included binding, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }
}
