/*
 * Binds a job category picker: a category list plus nested bindings for network status, the empty
 * state and the toolbar. It exposes loading, empty and activity variables, and a concrete subclass
 * implements their setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.job.ui.JobCategorySelectionActivity;

public abstract class JobCategorySelectionBinding extends ViewDataBinding {
    public JobCategorySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NetworkConnectionBinding networkLayout, SelectableItemBinding emptyLayout, RecyclerView categoryList, ToolbarElevationBinding toolbarLayout){
        super(_bindingComponent, _root, _localFieldCount);
            this.networkLayout=networkLayout;
			this.emptyLayout=emptyLayout;
			this.categoryList=categoryList;
			this.toolbarLayout=toolbarLayout;
    }
    /**
     * Boxed, so each flag reads null until assigned.
     */
    public Boolean loading;
    public Boolean empty;
    public JobCategorySelectionActivity activity;
    public final NetworkConnectionBinding networkLayout;
	public final SelectableItemBinding emptyLayout;
	public final RecyclerView categoryList;
	public final ToolbarElevationBinding toolbarLayout;
    public abstract void setLoading(Boolean loading);

    public abstract void setEmpty(Boolean empty);

    public abstract void setActivity(JobCategorySelectionActivity activity);

}
