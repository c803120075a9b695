/*
 * Abstract data-binding holder for a collapsing-toolbar list screen. It keeps the recycler view as
 * its only stored view and declares two @NonNull setters: one for a fragment used as toolbar model
 * and one for a setup view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.dashboard.listeners.AccountSetupFragment;
import dashboard.viewmodel.SetupViewModel;

public abstract class CollapsingListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    @Bindable
    public AccountSetupFragment toolbarModel;


    public abstract void setToolbarModel(@NonNull AccountSetupFragment toolbarModel);

    public abstract void setDetailModel(@NonNull SetupViewModel detailModel);


    public CollapsingListBinding(Object bindingComponent,
                                 View root0,
                                 int localFieldCount,
                                 AppBarLayout appbar,
                                 CollapsingToolbarLayout collapseToolbar,
                                 RecyclerView list,
                                 Toolbar toolbar) {
        super(bindingComponent, root0, localFieldCount);
        this.list = list;
    }
}
