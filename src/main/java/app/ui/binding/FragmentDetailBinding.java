/*
 * Abstract data binding for a detail screen. It holds a button, a recycler view and five text
 * views found in the inflated layout. It also holds two layout variables, a JobLineItemsFragment
 * and a JobDetailViewModel, which subclasses must accept through the abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.job.callbacks.JobLineItemsFragment;
import app.job.viewmodel.JobDetailViewModel;

public abstract class FragmentDetailBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView emptyText;

    /**
     * Layout variable for the fragment, assigned by the subclass's setJobModel.
     */
    public JobLineItemsFragment jobModel;

    public JobDetailViewModel headerModel;

    /**
     * Each view argument is stored in the field declared in the same position. The first three
     * arguments go unchanged to ViewDataBinding.
     */
    public FragmentDetailBinding(Object obj, View view, int i, MaterialButton materialButton, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView statusText, AppCompatTextView emptyText) {
        super(obj, view, i);
        this.button = materialButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.emptyText = emptyText;
    }

    public abstract void setJobModel(JobLineItemsFragment jobLineItemsFragment);

    public abstract void setHeaderModel(JobDetailViewModel jobDetailViewModel);
}
