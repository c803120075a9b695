/*
 * Binds a list with a title and an empty-message text, holding a DialogListener as its single
 * variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.DialogListener;

public abstract class ListWithHeaderBinding extends ViewDataBinding {
    public ListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView itemList, AppCompatTextView titleText, AppCompatTextView emptyText){
        super(_bindingComponent, _root, _localFieldCount);
            this.itemList=itemList;
			this.titleText=titleText;
			this.emptyText=emptyText;
    }
    /**
     * Null until setViewModel runs. The variable is typed as a DialogListener.
     */
    public DialogListener viewModel;
    public final RecyclerView itemList;
	public final AppCompatTextView titleText;
	public final AppCompatTextView emptyText;
    public abstract void setViewModel(DialogListener viewModel);

}
