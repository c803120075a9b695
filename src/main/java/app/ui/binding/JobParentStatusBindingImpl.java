/*
 * Connects fragment_job's card and label views to FragmentJobBinding and keeps the binding's dirty
 * state, but executeBindings writes nothing to any view. The constructor maps three slots, hands
 * the card and label to the superclass, tags the root with this binding and marks it dirty. After
 * that, setters only store their variable, and each binding pass just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.job.callbacks.JobFragment;
import app.job.viewmodel.JobDetailViewModel;
import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;

/**
 * Binding of fragment_job: the job's status card. The card's text and colours are set by the
 * fragment's job observer (JobStatusColorObserver), so nothing is bound from the variables here.
 */
public class JobParentStatusBindingImpl extends FragmentJobBinding {
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1;

    /**
     * Maps each view id to the slot where mapBindings puts that view: the card at 1 and the label
     * at 2.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.card, 1);
        viewIdsMap.put(R.id.label, 2);
    }

    public JobParentStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, then the card and its label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdsMap));
    }

    private JobParentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Storing this binding on the root lets it be looked up again from the inflated view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(JobFragment item) {
        this.mItem = item;
    }

    @Override
    public void setViewModel(JobDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((JobDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false until the
            // next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
