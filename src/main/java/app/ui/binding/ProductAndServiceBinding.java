/*
 * Exposes the views of a product and service selection screen: add and done buttons, a search
 * field with a clear icon, empty, product, service and bottom layouts, an index fast scroll list,
 * two includes and two text views. Select-all and searching flags, the hosting activity and a view
 * model have slots here, supplied through abstract setters. This class only stores references and
 * never reads the slots, so the screen's behaviour lives in the subclass and its callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.job.viewmodel.SubServiceViewModel;
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public abstract class ProductAndServiceBinding extends ViewDataBinding {

    public final MaterialButton addButton;

    public final MaterialButton doneButton;

    public final AppCompatEditText searchField;

    public final AppCompatImageView clearSearch;

    public final NetworkConnectionBinding toolbarInclude;

    public final LinearLayout emptyLayout;

    public final LinearLayout productLayout;

    public final LinearLayout serviceLayout;

    public final LinearLayout bottomLayout;

    public final IndexFastScrollRecyclerView listView;

    public final ToolbarElevationBinding headerInclude;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * Boxed flag that starts as null until assigned.
     */
    public Boolean mIsSelectAll;

    /**
     * Independent of mIsSelectAll; this class does not link the two flags.
     */
    public Boolean mIsSearching;

    public ProductAndServiceActivity mActivity;

    public SubServiceViewModel mViewModel;

    /**
     * Position decides the field: clearButton is stored as clearSearch, and backButton is the one
     * argument with no field, reachable only through the root view.
     */
    public ProductAndServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton addButton, MaterialButton doneButton, AppCompatEditText searchField,
            AppCompatImageView clearButton, AppCompatImageView backButton,
            NetworkConnectionBinding toolbarInclude, LinearLayout emptyLayout,
            LinearLayout productLayout, LinearLayout serviceLayout, LinearLayout bottomLayout,
            IndexFastScrollRecyclerView listView, ToolbarElevationBinding headerInclude,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Runs before any field is set, as Java requires for a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.doneButton = doneButton;
        this.searchField = searchField;
        this.clearSearch = clearButton;
        this.toolbarInclude = toolbarInclude;
        this.emptyLayout = emptyLayout;
        this.productLayout = productLayout;
        this.serviceLayout = serviceLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null; what null means is left to the subclass.
     */
    public abstract void setIsSelectAll(Boolean isSelectAll);

    public abstract void setIsSearching(Boolean isSearching);

    public abstract void setActivity(
            ProductAndServiceActivity activity);

    public abstract void setViewModel(
            SubServiceViewModel viewModel);
}
