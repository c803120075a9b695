package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.job.viewmodel.JobInvoiceViewModel;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

/**
 * Base for the data binding of the job invoice screen. The subclass that fills in the abstract
 * setters builds on this, so the view fields set here must be in place before any setter runs.
 */
public abstract class JobInvoiceActivityBinding extends ViewDataBinding {

    public final AppCompatTextView tvLogoTapEdit;

    public final ConstraintLayout layoutCompanyLogo;

    public final FrameLayout flCompanyLogo;

    public final FrameLayout paymentDateFrame;

    public final AppCompatImageView ivCompanyLogo;

    public final AppCompatImageView ivCustomerSign;

    public final AppCompatImageView optionOneImage;

    public final AppCompatImageView optionZeroImage;

    public final NetworkConnectionBinding networkConnectionLayout;

    public final ProgressBar prgCustomerSign;

    public final ProgressBar pbCompanyLogoLoader;

    public final RecyclerView recyclerviewServiceInvoice;

    public final AppCompatTextView customerAddressText;

    public final AppCompatTextView propertyAddressText;

    public final AppCompatTextView customerNameText;

    public final AppCompatTextView customerContactText;

    public final AppCompatTextView dateLabelText;

    public final AppCompatTextView contactDetailsText;

    public final View viewChange;

    public final Toolbar toolbarInvoice;

    public final AppCompatImageView imgLogoTapEdit;

    /**
     * Holds the last view model passed to setJobInvoiceViewModel, if the subclass stores it. Stays
     * null until then.
     */
    public JobInvoiceViewModel jobInvoiceViewModel;

    /**
     * Boxed Boolean, so callers may pass null. How null is treated is left to the subclass.
     */
    public abstract void setShowLoading(Boolean showLoading);

    public abstract void setShowEmpty(Boolean showEmpty);

    public Boolean showLoading;

    public Boolean showEmpty;

    /**
     * The appBar and toolbarLayout arguments are accepted but never stored, so no field exposes
     * them. The parameter named emptyStateFrame is kept as emptyFrame.
     */
    public JobInvoiceActivityBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, AppBarLayout appBar,
                                     AppCompatTextView titleText,
                                     ConstraintLayout rootLayout,
                                     CollapsingToolbarLayout toolbarLayout,
                                     FrameLayout contentFrame,
                                     FrameLayout emptyStateFrame,
                                     AppCompatImageView backIcon,
                                     AppCompatImageView menuIcon,
                                     AppCompatImageView addIcon,
                                     AppCompatImageView filterIcon,
                                     NetworkConnectionBinding networkConnection,
                                     ProgressBar loadingProgress,
                                     ProgressBar refreshProgress,
                                     RecyclerView lineItemList,
                                     Toolbar toolbar,
                                     AppCompatTextView dueDateText,
                                     AppCompatTextView netTermText,
                                     AppCompatTextView customerNameText,
                                     AppCompatTextView invoiceNumberText,
                                     AppCompatTextView statusText,
                                     AppCompatTextView amountText,
                                     View divider, AppCompatImageView imgLogoTapEdit) {
        // The base class must be set up first, because it registers the root view and the local
        // field count that the rest of the binding relies on.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogoTapEdit = titleText;
        this.layoutCompanyLogo = rootLayout;
        this.flCompanyLogo = contentFrame;
        this.paymentDateFrame = emptyStateFrame;
        this.ivCompanyLogo = backIcon;
        this.ivCustomerSign = menuIcon;
        this.optionOneImage = addIcon;
        this.optionZeroImage = filterIcon;
        this.networkConnectionLayout = networkConnection;
        this.prgCustomerSign = loadingProgress;
        this.pbCompanyLogoLoader = refreshProgress;
        this.recyclerviewServiceInvoice = lineItemList;
        this.toolbarInvoice = toolbar;
        this.customerAddressText = dueDateText;
        this.propertyAddressText = netTermText;
        this.customerNameText = customerNameText;
        this.customerContactText = invoiceNumberText;
        this.dateLabelText = statusText;
        this.contactDetailsText = amountText;
        this.viewChange = divider;
        this.imgLogoTapEdit = imgLogoTapEdit;
    }

    /**
     * The activity is kept so the layout can call back into it. The public field below is where it
     * ends up.
     */
    public abstract void setJobInvoiceActivity(JobInvoiceActivity jobInvoiceActivity);
    public abstract void setJobInvoiceViewModel(JobInvoiceViewModel jobInvoiceViewModel);

    public JobInvoiceActivity jobInvoiceActivity;
}
