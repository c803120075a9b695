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

/**
 * Declares the view references and variables for the create request screen.
 */
public abstract class CreateRequestBinding extends ViewDataBinding{
    public abstract void setActivity(CreateRequestActivity activity);

    public CreateRequestActivity activity;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView addIcon;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final MaterialButton submitButton;
    public final AppCompatCheckBox termsCheckBox;
    public final ConstraintLayout formLayout;
    public final AppCompatEditText notesEdit;
    public final AppCompatImageView clientIcon;
    public final AppCompatImageView staffIcon;
    public final LinearLayout clientSection;
    public final LinearLayout staffSection;
    public final NetworkConnectionBinding toolbarInclude;
    public final LinearLayout dateSection;
    public final LinearLayout timeSection;
    public final LinearLayout priceSection;
    public final LinearLayout itemsSection;
    public final LinearLayout attachmentSection;
    public final MaterialRadioButton typeOneRadio;
    public final MaterialRadioButton typeTwoRadio;
    public final MaterialRadioButton typeThreeRadio;
    public final MaterialRadioButton typeFourRadio;
    public final RecyclerView itemsList;
    public final SwitchCompat recurringSwitch;
    public final AppCompatEditText titleEdit;
    public final TextInputLayout titleLayout;
    public final AppCompatEditText descriptionEdit;
    public final ToolbarElevationBinding emptyState;
    public final AppCompatTextView clientLabel;
    public final AppCompatTextView staffLabel;
    public final AppCompatTextView dateLabel;
    public final AppCompatTextView timeLabel;
    public final AppCompatTextView priceLabel;
    public final AppCompatTextView itemsLabel;
    public final AppCompatTextView attachmentLabel;
    public final AppCompatTextView notesLabel;
    public final View divider;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;

    /**
     * Many parameters are accepted but not stored, among them every barrier, the guidelines,
     * frameLayout, scrollView, ivClientRight, dateText's neighbours, dateTitle's neighbours and
     * several dividers.
     */
    public CreateRequestBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, Barrier barrier1, Barrier barrier2, Barrier barrier3, Barrier barrier4, Barrier barrier5, Barrier barrier6, AppCompatImageView backButton, AppCompatImageView closeButton, AppCompatImageView addButton, MaterialButton saveButton, MaterialButton cancelButton, MaterialButton submitButton, AppCompatCheckBox checkbox, ConstraintLayout clDetails, AppCompatEditText notesEdit, FrameLayout frameLayout, Guideline guideLineVertical1, Guideline guideLineVertical2, AppCompatImageView ivClient, AppCompatImageView ivClientRight, AppCompatImageView ivServiceLocation, LinearLayout llClient, LinearLayout llServiceLocation, NetworkConnectionBinding toolbar, LinearLayout llDate, LinearLayout llTime, LinearLayout llPrice, LinearLayout llItems, LinearLayout llAttachment, NestedScrollView scrollView, MaterialRadioButton rbBtnVersion, MaterialRadioButton mrbBtnWhatsApp, MaterialRadioButton mrbBtnMobileNumber, MaterialRadioButton mrbBtnChatId, RecyclerView rvItems, SwitchCompat switchCompat, AppCompatEditText title, TextInputLayout textInputLayoutTitle, AppCompatEditText titlePlaceholder, ToolbarElevationBinding includeEmptySeats, AppCompatTextView clientTitle, AppCompatTextView serviceLocationTitle, AppCompatTextView dateTitle, AppCompatTextView timeTitle, AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView priceTitle, AppCompatTextView priceText, AppCompatTextView itemsTitle, AppCompatTextView itemCount, AppCompatTextView attachmentTitle, AppCompatTextView attachmentCount, AppCompatTextView descriptionTitle, AppCompatTextView descriptionText, AppCompatTextView distanceText, AppCompatTextView timeCleaningLabel, AppCompatTextView footerText, View line, View bottomLine, View secondLine, View view1, View view2, View view3, View view4) {
        super(bindingComponent, root, localFieldCount);

        // Parameters are accepted in layout order but only a subset is kept, and the field names
        // do not match the parameter names.
        this.backIcon=backButton;
        this.closeIcon=closeButton;
        this.addIcon=addButton;
        this.saveButton=saveButton;
        this.cancelButton=cancelButton;
        this.submitButton=submitButton;
        this.termsCheckBox=checkbox;
        this.formLayout=clDetails;
        this.notesEdit=notesEdit;
        this.clientIcon=ivClient;
        // staffIcon and staffSection hold the service location views.
        this.staffIcon=ivServiceLocation;
        this.clientSection=llClient;
        this.staffSection=llServiceLocation;
        this.toolbarInclude=toolbar;
        this.dateSection=llDate;
        this.timeSection=llTime;
        this.priceSection=llPrice;
        this.itemsSection=llItems;
        this.attachmentSection=llAttachment;
        // The four radio fields follow parameter position, so typeOneRadio through typeFourRadio
        // map to rbBtnVersion, mrbBtnWhatsApp, mrbBtnMobileNumber and mrbBtnChatId in that order.
        this.typeOneRadio=rbBtnVersion;
        this.typeTwoRadio=mrbBtnWhatsApp;
        this.typeThreeRadio=mrbBtnMobileNumber;
        this.typeFourRadio=mrbBtnChatId;
        this.itemsList=rvItems;
        this.recurringSwitch=switchCompat;
        this.titleEdit=title;
        this.titleLayout=textInputLayoutTitle;
        // descriptionEdit holds titlePlaceholder, not a separate description input.
        this.descriptionEdit=titlePlaceholder;
        this.emptyState=includeEmptySeats;
        this.clientLabel=clientTitle;
        // From here the labels shift by one: staffLabel holds dateTitle, dateLabel holds timeTitle
        // and timeLabel holds dateText. serviceLocationTitle is not kept.
        this.staffLabel=dateTitle;
        this.dateLabel=timeTitle;
        this.timeLabel=dateText;
        // priceLabel holds itemsTitle, itemsLabel holds attachmentTitle and attachmentLabel holds
        // descriptionText, so priceTitle and attachmentCount are not kept.
        this.priceLabel=itemsTitle;
        this.itemsLabel=attachmentTitle;
        this.attachmentLabel=descriptionText;
        // notesLabel holds footerText rather than descriptionTitle.
        this.notesLabel=footerText;
        this.divider=line;
        // The dividers take view1, view3 and view4; view2, bottomLine and secondLine are dropped.
        this.topDivider=view1;
        this.middleDivider=view3;
        this.bottomDivider=view4;
    }

    public abstract void setIsEditMode(Boolean isEditMode);

    public Boolean isEditMode;

    public abstract void setPresenter(CreateRequestViewModel presenter);
    public CreateRequestViewModel presenter;
}
