/*
 * Holds the views of a searchable list with a save button, and declares a view model, an
 * empty-state flag and a fragment as bound variables. The constructor stores a button, a search
 * field, a RecyclerView and three text views; a concrete subclass implements the three setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.job.callbacks.JobAttachmentsFragment;
import app.job.viewmodel.JobDetailViewModel;

public abstract class MaterialButtonListBinding extends ViewDataBinding {

    // views for binding
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchField;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;
    // variables
    @Bindable
    public JobDetailViewModel listViewModel;
    /**
     * Boxed Boolean, so it can be null as well as true or false until setShowEmpty is called.
     */
    @Bindable
    public Boolean showEmpty;
    /**
     * Holds the fragment given to setRecordItem.
     */
    @Bindable
    public JobAttachmentsFragment recordItem;
    /**
     * Public constant with the value 0.
     */
    public static final int defaultState = 0;

    public MaterialButtonListBinding( Object viewComponent, View root, int screen,
            MaterialButton buttonView, androidx.appcompat.widget.AppCompatEditText search, RecyclerView listView,
            androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView,
            androidx.appcompat.widget.AppCompatTextView bodyView ) {
        // The int goes to ViewDataBinding as its count of observable local fields.
        super( viewComponent, root, screen );

        this.saveButton = buttonView;
        this.searchField = search;
        this.recyclerView = listView;
        // titleView, subtitleView and bodyView become titleText, subtitleText and emptyText, in
        // that order.
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.emptyText = bodyView;
    }

    /**
     * Each setter here is implemented by a concrete subclass; the matching public fields are
     * recordItem, showEmpty and listViewModel.
     */
    public abstract void setRecordItem( JobAttachmentsFragment item );

    public abstract void setShowEmpty( Boolean item );

    public abstract void setListViewModel( JobDetailViewModel item );
}
