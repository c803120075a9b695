package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.listener.BillingActionListener;

/**
 * Base binding for a button above a list, bound to a billing action listener.
 */
public abstract class BottomsheetTaxSelectionBinding extends ViewDataBinding {

    public final AppCompatButton btnAction;
    public final AppCompatImageView ivIcon;
    public final RecyclerView recyclerView;
    public BillingActionListener mModel;

    /**
     * Subclasses pass views in this exact order.
     */
    public BottomsheetTaxSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnAction
        , AppCompatImageView ivIcon
        , RecyclerView recyclerView
    ) {
        // Passes the observable count through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
    }

    /**
     * Sets the listener the layout calls.
     */
    public abstract void setModel(BillingActionListener model);
}
