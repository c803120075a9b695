/*
 * Gives a customer transaction screen typed access to its add button, search and refresh icons,
 * transaction list, toolbar and four text views, plus a network status include. Five variable
 * slots, a view model, loading and empty flags, a count and the hosting activity, are declared
 * here and supplied through the matching abstract setters. Nothing in this class reads or writes
 * those slots, so their values depend entirely on the subclass and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.customer.viewmodel.CustomerTransactionViewModel;
import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity;

public abstract class CustomerTransactionBinding extends ViewDataBinding {

    public final FloatingActionButton addButton;

    public final AppCompatImageView searchButton;

    public final AppCompatImageView refreshButton;

    public final NetworkConnectionBinding toolbarInclude;

    public final RecyclerView transactionList;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView balanceText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView totalText;

    public CustomerTransactionViewModel mViewModel;

    /**
     * Boxed, default null: a check such as if (binding.mIsLoading) throws NullPointerException
     * until the flag is set.
     */
    public Boolean mIsLoading;

    /**
     * Independent of mIsLoading; nothing here stops both from being true together.
     */
    public Boolean mIsEmpty;

    /**
     * Integer rather than int, so it starts as null; an expression like binding.mCount + 1 throws
     * NullPointerException until a value is assigned.
     */
    public Integer mCount;

    public CustomerTranctionActivity mActivity;

    /**
     * Arguments are copied by position into the final fields; ten of them are stored, and
     * bodyLayout is the one argument without a field, so it can only be reached from the root
     * view.
     */
    public CustomerTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton addButton, FrameLayout bodyLayout, AppCompatImageView searchButton,
            AppCompatImageView refreshButton, NetworkConnectionBinding toolbarInclude,
            RecyclerView transactionList, Toolbar toolbar, AppCompatTextView titleText,
            AppCompatTextView balanceText, AppCompatTextView dateText, AppCompatTextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.searchButton = searchButton;
        this.refreshButton = refreshButton;
        this.toolbarInclude = toolbarInclude;
        this.transactionList = transactionList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.totalText = totalText;
    }

    public abstract void setViewModel(
            CustomerTransactionViewModel viewModel);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setIsEmpty(Boolean isEmpty);

    /**
     * Accepts null; no range is enforced here, so negative counts pass through unchanged.
     */
    public abstract void setCount(Integer count);

    public abstract void setActivity(
            CustomerTranctionActivity activity);
}
