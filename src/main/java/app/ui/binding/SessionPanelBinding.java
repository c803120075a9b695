package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ClientInfoFragment;
import app.customer.viewmodel.CustomerDetailsViewModel;

/**
 * Abstract data binding for a panel with a list and three text views. Subclasses hold the bound
 * variables and schedule rebinds when they change.
 */
public abstract class SessionPanelBinding extends ViewDataBinding {

    /** Client info fragment. */
    public ClientInfoFragment companyInfo;

    /** Session info ViewModel. */
    public CustomerDetailsViewModel sessionInfo;

    /** Container layout for the panel. */
    public final LinearLayout container;

    /** List of related items. */
    public final RecyclerView itemList;

    /** Main title text. */
    public final AppCompatTextView titleText;

    /** Subtitle or description text. */
    public final AppCompatTextView subtitleText;

    /** Action or link text for the panel. */
    public final AppCompatTextView actionText;

    /**
     * The views come already resolved from the inflated layout. _localFieldCount is forwarded so
     * the base class can size its per-field observer slots.
     */
    public SessionPanelBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout container,
            RecyclerView itemList,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView dateText,
            AppCompatTextView actionText) {
        // This must run before the fields are assigned, because the base class sets up the root
        // view and observer tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Binds the session info (ViewModel) to this binding.
     */
    public abstract void setSessionInfo(CustomerDetailsViewModel info);

    /**
     * Binds the client info fragment to this binding.
     */
    public abstract void setCompanyInfo(ClientInfoFragment companyInfo);
}
