/*
 * Gives the admin staff details screen typed, final references to its views, including a nested
 * toolbar binding, and declares the variables its layout expressions read: a view model, a loading
 * flag and the hosting activity. The constructor hands the binding component, root view and
 * observable-field count to ViewDataBinding, then stores each view argument in its field. The
 * three setters are abstract, so a concrete subclass decides how the m-prefixed fields are filled
 * and the views refreshed.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdminStaffDetailsBinding extends ViewDataBinding {

    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    /**
     * Holds the view passed as the constructor's backIcon argument; argument and field names
     * differ here, so match them by position when changing the constructor.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivProfile;
    /**
     * Holds the view passed as the emailIcon argument.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivProfileCompany;
    public final android.widget.LinearLayout nameLayout;
    public final android.widget.LinearLayout phoneLayout;
    public final android.widget.FrameLayout loadingLayout;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final app.ui.binding.ToolbarElevationBinding toolbarElevation;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView emailText;
    public final androidx.appcompat.widget.AppCompatTextView phoneText;
    public final androidx.appcompat.widget.AppCompatTextView roleText;
    /**
     * Holds the view passed as the statusText argument.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvPlaceHolder;
    public app.staff.viewmodel.AdminStaffDetailsViewModel mViewModel;
    /**
     * A boxed Boolean, so it starts as null and can hold null as well as true or false.
     */
    public Boolean mIsLoading;
    public field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity mActivity;

    public AdminStaffDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , androidx.appcompat.widget.AppCompatImageView emailIcon
        , android.widget.LinearLayout nameLayout
        , android.widget.LinearLayout phoneLayout
        , android.widget.FrameLayout loadingLayout
        , android.widget.LinearLayout headerContainer
        , android.widget.LinearLayout footerContainer
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , app.ui.binding.ToolbarElevationBinding toolbarElevation
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView emailText
        , androidx.appcompat.widget.AppCompatTextView phoneText
        , androidx.appcompat.widget.AppCompatTextView roleText
        , androidx.appcompat.widget.AppCompatTextView statusText
    ) {
        // Must come first, as Java requires; ViewDataBinding keeps the root view and the number of
        // observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.ivProfile = backIcon;
        this.ivProfileCompany = emailIcon;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbarElevation = toolbarElevation;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.roleText = roleText;
        this.tvPlaceHolder = statusText;
    }

    public abstract void setViewModel(app.staff.viewmodel.AdminStaffDetailsViewModel viewModel);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setActivity(field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity activity);
}
