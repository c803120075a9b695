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

    public final AppCompatTextView titleText;

    public final ConstraintLayout rootLayout;

    public final FrameLayout contentFrame;

    public final FrameLayout emptyFrame;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView menuIcon;

    public final AppCompatImageView addIcon;

    public final AppCompatImageView filterIcon;

    public final NetworkConnectionBinding networkConnection;

    public final ProgressBar loadingProgress;

    public final ProgressBar refreshProgress;

    public final RecyclerView lineItemList;

    public final AppCompatTextView dueDateText;

    public final AppCompatTextView netTermText;

    public final AppCompatTextView customerNameText;

    public final AppCompatTextView invoiceNumberText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView amountText;

    public final View divider;

    public final Toolbar toolbar;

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
                                     View divider) {
        // The base class must be set up first, because it registers the root view and the local
        // field count that the rest of the binding relies on.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.emptyFrame = emptyStateFrame;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.addIcon = addIcon;
        this.filterIcon = filterIcon;
        this.networkConnection = networkConnection;
        this.loadingProgress = loadingProgress;
        this.refreshProgress = refreshProgress;
        this.lineItemList = lineItemList;
        this.toolbar = toolbar;
        this.dueDateText = dueDateText;
        this.netTermText = netTermText;
        this.customerNameText = customerNameText;
        this.invoiceNumberText = invoiceNumberText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.divider = divider;
    }

    /**
     * The activity is kept so the layout can call back into it. The public field below is where it
     * ends up.
     */
    public abstract void setJobInvoiceActivity(JobInvoiceActivity jobInvoiceActivity);
    public abstract void setJobInvoiceViewModel(JobInvoiceViewModel jobInvoiceViewModel);

    public JobInvoiceActivity jobInvoiceActivity;
}
