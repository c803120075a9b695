/*
 * Abstract data-binding holder for a job receipt screen inside a collapsing app bar. It keeps a
 * logo, an included NetworkConnectionBinding, item and photo RecyclerViews and a Toolbar as final
 * fields. It declares setters for the receipt, activity, loading and empty-state values, which
 * subclasses implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.invoice.viewmodel.ReceiptViewModel;
import field.service.schedule.management.software.invoice.ui.JobReceiptActivity;

public abstract class JobReceiptBinding extends ViewDataBinding {

    /**
     * itemList and photoList share the RecyclerView type, so swapping those two arguments still
     * compiles but binds each list to the other's view.
     */
    public JobReceiptBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageView logo, NetworkConnectionBinding toolbar, RecyclerView itemList, RecyclerView photoList, Toolbar toolbarView) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.toolbar = toolbar;
        this.itemList = itemList;
        this.photoList = photoList;
        this.toolbarView = toolbarView;
    }

    /**
     * showEmpty and loading are boxed Booleans, so null is possible and distinct from false.
     */
    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setLoading(Boolean loading);

    public abstract void setReceipt(ReceiptViewModel receipt);

    public final AppCompatImageView logo;

    public final NetworkConnectionBinding toolbar;

    public final RecyclerView itemList;

    public final RecyclerView photoList;

    public final Toolbar toolbarView;

    public abstract void setActivity(JobReceiptActivity activity);

    /**
     * These variable fields start null until a caller or subclass assigns them.
     */
    public ReceiptViewModel receipt;
    public JobReceiptActivity activity;
    public Boolean showEmpty;
}
