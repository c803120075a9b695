/*
 * Binds a list of job visits inside a frame container, with a toolbar and title, date and
 * empty-message text. It exposes the JobVisitsListActivity and JobVisitsListViewModel as variables
 * for a concrete subclass to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.job.viewmodel.JobVisitsListViewModel;
import field.service.schedule.management.software.job.ui.JobVisitsListActivity;

public abstract class JobVisitsListBinding extends ViewDataBinding {
    public JobVisitsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, AppCompatImageView imageView, RecyclerView visitsList, AppCompatTextView labelText, Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView dateText, AppCompatTextView emptyText){
        super(_bindingComponent, _root, _localFieldCount);
            this.container=container;
			this.visitsList=visitsList;
			this.toolbar=toolbar;
			this.titleText=titleText;
			this.dateText=dateText;
			this.emptyText=emptyText;
    }
    /**
     * Both variables are public and null until assigned. The setters below are abstract.
     */
    public JobVisitsListActivity activity;
    public JobVisitsListViewModel viewModel;
    public final FrameLayout container;
	public final RecyclerView visitsList;
	public final Toolbar toolbar;
	public final AppCompatTextView titleText;
	public final AppCompatTextView dateText;
	public final AppCompatTextView emptyText;
    public abstract void setActivity(JobVisitsListActivity activity);

    public abstract void setViewModel(JobVisitsListViewModel viewModel);

}
