/*
 * Holds the views of a client details screen and the variables its layout uses. A subclass must
 * implement the abstract setters for the activity, edit flag, position and presenter, and public
 * fields beside them hold those values. The views are final and fixed once the constructor stores
 * them from its parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.customer.viewmodel.CustomerDetailsViewModel;
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity;

public abstract class ClientDetailsBinding extends ViewDataBinding{
    public abstract void setActivity(ClientDetailsActivity activity);

    public ClientDetailsActivity activity;

    /**
     * Named setIsEditable while the field beside it is isEditMode.
     */
    public abstract void setIsEditable(Boolean isEditable);

    public Boolean isEditMode;

    public abstract void setPosition(Integer position);
    public Integer position;

    /**
     * Some parameters are accepted but not stored: textTitle, toolbarTop. The field for
     * tvClientName is nameText.
     */
    public ClientDetailsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout backButton, FrameLayout menuButton, AppCompatImageView avatarIcon, AppCompatImageView callIcon, AppCompatImageView editIcon, AppCompatImageView chatIcon, AppCompatImageView mailIcon, AppCompatImageView ivProfile, LinearLayout infoLayout, NetworkConnectionBinding toolbar, AppCompatTextView textTitle, Toolbar toolbarTop, AppCompatTextView tvClientName, AppCompatTextView phoneNumber, AppCompatTextView tvPlaceHolder, AppCompatTextView clientAddress, AppCompatTextView clientIdentification, ViewPager tabPager) {
        // localFieldCount goes to ViewDataBinding, which sizes its per-field listener slots with
        // it.
        super(bindingComponent, root, localFieldCount);

        this.backButton=backButton;
        this.menuButton=menuButton;
        this.avatarIcon=avatarIcon;
        // editIcon is assigned before callIcon, unlike the parameter order; each field still gets
        // its own parameter.
        this.editIcon=editIcon;
        this.callIcon=callIcon;
        this.mailIcon=mailIcon;
        this.chatIcon=chatIcon;
        this.ivProfile=ivProfile;
        this.infoLayout=infoLayout;
        // The toolbar parameter is an included layout's binding, kept as toolbarInclude.
        this.toolbarInclude=toolbar;
        this.nameText=tvClientName;
        // phoneNumber becomes phoneText, clientAddress addressText and clientIdentification
        // statusText; callers use the field names, not the parameter names.
        this.phoneText=phoneNumber;
        this.tvPlaceHolder=tvPlaceHolder;
        this.addressText=clientAddress;
        this.statusText=clientIdentification;
        this.tabPager=tabPager;
    }

    public abstract void setPresenter(CustomerDetailsViewModel presenter);
    public CustomerDetailsViewModel presenter;
    /**
     * These view fields are final and set only in the constructor, so they cannot be swapped after
     * binding.
     */
    public final FrameLayout backButton;
    public final FrameLayout menuButton;
    public final AppCompatImageView avatarIcon;
    public final AppCompatImageView  callIcon;
    public final AppCompatImageView   editIcon;
    public final AppCompatImageView  chatIcon;
    public final AppCompatImageView   mailIcon;
    public final AppCompatImageView ivProfile;
    public final LinearLayout infoLayout;
    public final NetworkConnectionBinding toolbarInclude;
    public final AppCompatTextView nameText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView tvPlaceHolder;
    public final AppCompatTextView addressText;
    public final AppCompatTextView statusText;
    public final ViewPager tabPager;
}
