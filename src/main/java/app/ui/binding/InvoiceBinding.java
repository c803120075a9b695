/*
 * Abstract data-binding holder for an invoice screen. The constructor stores every view it
 * receives as a final field: the container, the back, share and print buttons, an included
 * NetworkConnectionBinding, a progress bar, the item list, a toolbar and four text views.
 * Subclasses implement setActivity and setInvoice, which take the InvoiceActivity and
 * ContractViewModel the layout binds to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.viewmodel.ContractViewModel;
import field.service.schedule.management.software.invoice.ui.InvoiceActivity;

public abstract class InvoiceBinding extends ViewDataBinding {

    /**
     * Callers pass views by position, and several share a type, three image views and four text
     * views. Passing taxText where totalText belongs still compiles, but totals would then be
     * written into the tax view.
     */
    public InvoiceBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView backButton, AppCompatImageView shareButton, AppCompatImageView printButton, NetworkConnectionBinding toolbar, ProgressBar progress, RecyclerView itemList, Toolbar toolbarView, AppCompatTextView totalText, AppCompatTextView taxText, AppCompatTextView dueText, AppCompatTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.printButton = printButton;
        this.toolbar = toolbar;
        this.progress = progress;
        this.itemList = itemList;
        this.toolbarView = toolbarView;
        this.totalText = totalText;
        this.taxText = taxText;
        this.dueText = dueText;
        this.dateText = dateText;
    }

    public abstract void setActivity(InvoiceActivity activity);

    public abstract void setInvoice(ContractViewModel invoice);

    public final FrameLayout container;

    public final AppCompatImageView backButton;

    public final AppCompatImageView shareButton;

    public final AppCompatImageView printButton;

    /**
     * toolbar holds an included layout's binding, while toolbarView is the Toolbar widget itself;
     * the two are distinct objects.
     */
    public final NetworkConnectionBinding toolbar;

    public final ProgressBar progress;

    public final RecyclerView itemList;

    public final Toolbar toolbarView;

    public final AppCompatTextView totalText;

    public final AppCompatTextView taxText;

    public final AppCompatTextView dueText;

    public final AppCompatTextView dateText;

    /**
     * These variable fields start null; the abstract setters are the declared way to supply them.
     */
    public ContractViewModel invoice;
    public InvoiceActivity activity;
}
