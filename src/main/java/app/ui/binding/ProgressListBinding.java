/*
 * Binds a section with a progress bar, a list, a retry button, an empty-state layout, four
 * directional icons, and title, subtitle and message texts. It has two variables: a
 * CustomerFragment and a JobDetailViewModel. The constructor forwards three arguments to
 * ViewDataBinding and stores the views. A concrete subclass implements both setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.job.callbacks.CustomerFragment;
import app.job.viewmodel.JobDetailViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton retryButton, FrameLayout container, AppCompatImageView topIcon, AppCompatImageView bottomIcon, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView itemList, AppCompatTextView titleText, AppCompatTextView extraText, AppCompatTextView subtitleText, AppCompatTextView messageText){
        super(_bindingComponent, _root, _localFieldCount);
            this.retryButton=retryButton;
			this.container=container;
			this.topIcon=topIcon;
			this.bottomIcon=bottomIcon;
			this.leftIcon=leftIcon;
			this.rightIcon=rightIcon;
			this.emptyLayout=emptyLayout;
			this.progressBar=progressBar;
			this.itemList=itemList;
			this.titleText=titleText;
			this.subtitleText=subtitleText;
			this.messageText=messageText;
    }
    /**
     * A compile-time constant. Java inlines the value 0 into any code that reads it, so changing
     * it requires recompiling those readers.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * viewModel holds a CustomerFragment while summaryViewModel holds the JobDetailViewModel. Both
     * stay null until set.
     */
    public CustomerFragment viewModel;
    public JobDetailViewModel summaryViewModel;
    public final MaterialButton retryButton;
	public final FrameLayout container;
	public final AppCompatImageView topIcon;
	public final AppCompatImageView bottomIcon;
	public final AppCompatImageView leftIcon;
	public final AppCompatImageView rightIcon;
	public final LinearLayout emptyLayout;
	public final ProgressBar progressBar;
	public final RecyclerView itemList;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView messageText;
    public abstract void setViewModel(CustomerFragment viewModel);

    public abstract void setSummaryViewModel(JobDetailViewModel summaryViewModel);

}
