package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.invoice.ui.InvoiceFragment;
import app.invoice.viewmodel.SyncViewModel;

/**
 * Searchable tab pager binding. The toolbar argument is not kept; the search input, icon,
 * container, tabs and pager are.
 */
public abstract class FragmentInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager pager;

    @Bindable
    public InvoiceFragment mSortModel;

    /**
     * A boxed Boolean that is null until setRefreshing runs, although that setter rejects null.
     */
    @Bindable
    public Boolean mRefreshing;


    public abstract void setSortModel(@NonNull InvoiceFragment sortModel);

    /**
     * No field backs the pager model here, unlike the sort model and refresh flag, so any
     * reference to it lives only in the subclass.
     */
    public abstract void setPagerModel(@NonNull SyncViewModel pagerModel);

    public abstract void setRefreshing(@NonNull Boolean refreshing);


    public FragmentInvoiceBinding(Object bindingComponent,
                            View root0,
                            int localFieldCount,
                            AppCompatEditText searchInput,
                            AppCompatImageView icon,
                            LinearLayout container,
                            TabLayout tabs,
                            Toolbar toolbar,
                            ViewPager pager) {
        super(bindingComponent, root0, localFieldCount);
        this.searchInput = searchInput;
        this.icon = icon;
        this.container = container;
        this.tabs = tabs;
        this.pager = pager;
    }
}
