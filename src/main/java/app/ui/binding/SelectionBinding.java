/*
 * Base binding for a selection row that keeps its root LinearLayout and title text and exposes a
 * DialogListener model through the abstract setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;

public abstract class SelectionBinding extends ViewDataBinding {

    public final LinearLayout llRoot;
    public final AppCompatTextView tvTitle;
    /**
     * mModel stays null until a model is stored, because this class never assigns it.
     */
    public DialogListener mModel;

    public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(DialogListener model);
}
