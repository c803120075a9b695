/*
 * Exposes the views of a service selection screen: a next button, a search field with a clear
 * icon, a progress bar, the service list, a network status include and an expandable toolbar
 * include. Loading and empty flags, the hosting activity and a services view model are plain
 * public fields without an m prefix, supplied through the abstract setters. The constructor copies
 * each view argument into its final field in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.category.callbacks.ProfileSetupServicesViewModel;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

public abstract class ServiceSelectionBinding extends ViewDataBinding {

    public final MaterialButton nextButton;

    public final AppCompatEditText searchField;

    public final AppCompatImageView clearButton;

    public final NetworkConnectionBinding toolbarInclude;

    public final ProgressBar progressBar;

    public final RecyclerView serviceList;

    public final ExpandableToolbarBinding headerInclude;

    /**
     * Boxed flag, null until assigned, so reading it directly needs a null check before unboxing.
     */
    public Boolean isLoading;

    public ServiceSelectionActivity activity;

    public ProfileSetupServicesViewModel viewModel;

    /**
     * Boxed like isLoading and likewise null at construction.
     */
    public Boolean isEmpty;

    /**
     * All seven arguments are stored, in order, in their final fields.
     */
    public ServiceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton nextButton, AppCompatEditText searchField,
            AppCompatImageView clearButton, NetworkConnectionBinding toolbarInclude,
            ProgressBar progressBar, RecyclerView serviceList, ExpandableToolbarBinding headerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.toolbarInclude = toolbarInclude;
        this.progressBar = progressBar;
        this.serviceList = serviceList;
        this.headerInclude = headerInclude;
    }

    /**
     * isLoading and isEmpty are set separately. This class does not stop both from being true at
     * the same time.
     */
    public abstract void setIsLoading(Boolean isLoading);

    /**
     * Accepts null; nothing in this class reads isEmpty, so its effect on the list or progress bar
     * depends on the subclass.
     */
    public abstract void setIsEmpty(Boolean isEmpty);

    public abstract void setActivity(
            ServiceSelectionActivity activity);

    public abstract void setViewModel(
            ProfileSetupServicesViewModel viewModel);
}
