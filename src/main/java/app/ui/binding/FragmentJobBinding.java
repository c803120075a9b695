package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.job.callbacks.JobFragment;
import app.job.viewmodel.JobDetailViewModel;

/**
 * Binding for a card item with one label.
 */
public abstract class FragmentJobBinding extends ViewDataBinding {

    /**
     * ZERO is a public constant with the value 0.
     */
    public static final int ZERO= 0x0;

    public final CardView card;

    public final AppCompatTextView label;

    public JobFragment mItem;

    public JobDetailViewModel mViewModel;

    public FragmentJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.label = label;
    }

    /**
     * The item has the type JobFragment and is stored in mItem.
     */
    public abstract void setItem(JobFragment item);

    public abstract void setViewModel(
            JobDetailViewModel viewModel);
}
