/*
 * Holds the views of the create-request screen together with three layout variables: activity,
 * edit mode and presenter, each with an abstract setter a subclass implements. The constructor
 * takes every view of the layout and stores a chosen subset under names that differ from the
 * parameter names, so code should go by the field names. Its two included layouts are kept as
 * their own binding objects, networkInclude and toolbarInclude.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

import app.request.viewmodel.CreateRequestViewModel;
import field.service.schedule.management.software.request.ui.CreateRequestActivity;

public abstract class CreateRequestBinding extends ViewDataBinding{
    public abstract void setActivity(CreateRequestActivity activity);

    /**
     * Public and not final, so it can change after construction, unlike the view fields.
     */
    public CreateRequestActivity activity;
    public final AppCompatImageView ivEditProperty;
    public final AppCompatImageView ivEditCustomer;
    public final AppCompatImageView ivEditTeam;
    public final MaterialButton btnSubmit;
    public final MaterialButton btnAddCustomer;
    public final MaterialButton btnAddTeam;
    public final AppCompatCheckBox termsCheckBox;
    public final ConstraintLayout clContent;
    public final AppCompatEditText notesEdit;
    public final AppCompatImageView ivInstructionSpeech;
    public final AppCompatImageView ivServiceDetailSpeech;
    public final LinearLayout llEndDate;
    public final LinearLayout llRoot;
    public final NetworkConnectionBinding networkInclude;
    public final LinearLayout llAlternateVisitDate;
    public final LinearLayout llVisitDate;
    public final LinearLayout llEndTime;
    public final LinearLayout llStartTime;
    public final LinearLayout llStartDate;
    public final MaterialRadioButton rbTimeOption2;
    public final MaterialRadioButton rbTimeOption0;
    public final MaterialRadioButton rbTimeOption3;
    public final MaterialRadioButton rbTimeOption1;
    /**
     * Filled from the rvItems parameter, so this team list is the only RecyclerView kept.
     */
    public final RecyclerView rvTeam;
    public final SwitchCompat recurringSwitch;
    public final AppCompatEditText titleEdit;
    public final TextInputLayout tilTitle;
    public final AppCompatEditText descriptionEdit;
    public final ToolbarElevationBinding toolbarInclude;
    public final AppCompatTextView tvPropertyAddress;
    public final AppCompatTextView tvBranch;
    public final AppCompatTextView tvCompanyName;
    public final AppCompatTextView tvCustomerName;
    public final AppCompatTextView tvOnSiteAssessmentInfo;
    public final AppCompatTextView tvPropertyTitle;
    public final AppCompatTextView tvAddProperty;
    public final AppCompatTextView tvTeamTitle;
    /**
     * Plain View fields set from line, view1, view3, view4 and bottomLine.
     */
    public final View viewBranch;
    public final View viewLineProperty;
    public final View viewLineTeamEnd;
    public final View viewLineTeamStart;
    public final View viewLineCustomerEnd;

    /**
     * Every parameter must be passed in this exact order; two of the same type swapped by mistake
     * would still type-check and bind the wrong view.
     */
    public CreateRequestBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, Barrier barrier1, Barrier barrier2, Barrier barrier3, Barrier barrier4, Barrier barrier5, Barrier barrier6, AppCompatImageView backButton, AppCompatImageView closeButton, AppCompatImageView addButton, MaterialButton saveButton, MaterialButton cancelButton, MaterialButton submitButton, AppCompatCheckBox checkbox, ConstraintLayout clDetails, AppCompatEditText notesEdit, FrameLayout frameLayout, Guideline guideLineVertical1, Guideline guideLineVertical2, AppCompatImageView ivClient, AppCompatImageView ivClientRight, AppCompatImageView ivServiceLocation, LinearLayout llClient, LinearLayout llServiceLocation, NetworkConnectionBinding toolbar, LinearLayout llDate, LinearLayout llTime, LinearLayout llPrice, LinearLayout llItems, LinearLayout llAttachment, NestedScrollView scrollView, MaterialRadioButton rbBtnVersion, MaterialRadioButton mrbBtnWhatsApp, MaterialRadioButton mrbBtnMobileNumber, MaterialRadioButton mrbBtnChatId, RecyclerView rvItems, SwitchCompat switchCompat, AppCompatEditText title, TextInputLayout textInputLayoutTitle, AppCompatEditText titlePlaceholder, ToolbarElevationBinding includeEmptySeats, AppCompatTextView clientTitle, AppCompatTextView serviceLocationTitle, AppCompatTextView dateTitle, AppCompatTextView timeTitle, AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView priceTitle, AppCompatTextView priceText, AppCompatTextView itemsTitle, AppCompatTextView itemCount, AppCompatTextView attachmentTitle, AppCompatTextView attachmentCount, AppCompatTextView descriptionTitle, AppCompatTextView descriptionText, AppCompatTextView distanceText, AppCompatTextView timeCleaningLabel, AppCompatTextView footerText, View line, View bottomLine, View secondLine, View view1, View view2, View view3, View view4) {
        // localFieldCount is passed on to ViewDataBinding for its observed-field slots.
        super(bindingComponent, root, localFieldCount);

        // Parameters come in alphabetical order of the layout's view ids (the parameter names are
        // placeholders); only the views the subclass reads are kept.
        this.ivEditProperty=backButton;
        // Together with the line above, the three edit icons come from backButton, closeButton and
        // addButton in that order.
        this.ivEditCustomer=closeButton;
        this.ivEditTeam=addButton;
        // saveButton becomes btnSubmit, cancelButton btnAddCustomer and submitButton btnAddTeam,
        // so a button's field name and parameter name rarely agree.
        this.btnSubmit=saveButton;
        this.btnAddCustomer=cancelButton;
        this.btnAddTeam=submitButton;
        this.termsCheckBox=checkbox;
        this.clContent=clDetails;
        this.notesEdit=notesEdit;
        this.ivInstructionSpeech=ivClient;
        this.ivServiceDetailSpeech=ivServiceLocation;
        // The row layouts map crosswise: llClient to llEndDate, llServiceLocation to llRoot, then
        // llDate, llTime, llPrice, llItems and llAttachment to alternate visit date, visit date,
        // end time, start time and start date.
        this.llEndDate=llClient;
        this.llRoot=llServiceLocation;
        this.networkInclude=toolbar;
        this.llAlternateVisitDate=llDate;
        this.llVisitDate=llTime;
        this.llEndTime=llPrice;
        this.llStartTime=llItems;
        this.llStartDate=llAttachment;
        // Radio buttons are not in numeric order: the parameters fill options 2, 0, 3 and 1 in
        // turn, so check this block before relying on option indices.
        this.rbTimeOption2=rbBtnVersion;
        this.rbTimeOption0=mrbBtnWhatsApp;
        this.rbTimeOption3=mrbBtnMobileNumber;
        this.rbTimeOption1=mrbBtnChatId;
        this.rvTeam=rvItems;
        this.recurringSwitch=switchCompat;
        this.titleEdit=title;
        this.tilTitle=textInputLayoutTitle;
        // descriptionEdit takes the third edit-text parameter, titlePlaceholder.
        this.descriptionEdit=titlePlaceholder;
        // includeEmptySeats is the ToolbarElevationBinding include, stored as toolbarInclude.
        this.toolbarInclude=includeEmptySeats;
        // Text views map as clientTitle, dateTitle, timeTitle, dateText, itemsTitle,
        // attachmentTitle, descriptionText and footerText to property address, branch, company
        // name, customer name, on-site info, property title, add property and team title.
        this.tvPropertyAddress=clientTitle;
        this.tvBranch=dateTitle;
        this.tvCompanyName=timeTitle;
        this.tvCustomerName=dateText;
        this.tvOnSiteAssessmentInfo=itemsTitle;
        this.tvPropertyTitle=attachmentTitle;
        this.tvAddProperty=descriptionText;
        this.tvTeamTitle=footerText;
        this.viewBranch=line;
        this.viewLineProperty=view1;
        this.viewLineTeamEnd=view3;
        this.viewLineTeamStart=view4;
        // bottomLine is read here, after view4, though it comes before it in the parameter list.
        this.viewLineCustomerEnd=bottomLine;
    }

    public abstract void setIsEditMode(Boolean isEditMode);

    /**
     * Public, mutable and null until set; a Boolean, so null is possible alongside true and false.
     */
    public Boolean isEditMode;

    public abstract void setPresenter(CreateRequestViewModel presenter);
    public CreateRequestViewModel presenter;
}
