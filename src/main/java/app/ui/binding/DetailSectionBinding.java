/*
 * Base binding for a detail section layout that keeps its header and footer LinearLayouts as
 * fields and exposes a DialogListener model through the abstract setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;

public abstract class DetailSectionBinding extends ViewDataBinding {

    public final LinearLayout llHeader;
    public final LinearLayout llFooter;
    /**
     * mModel stays null until a model is stored, because this class never assigns it.
     */
    public DialogListener mModel;

    public DetailSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivIcon
        , LinearLayout llHeader
        , LinearLayout llDetail
        , LinearLayout llFooter
        , AppCompatTextView tvExactValue
        , AppCompatTextView tvLabel
        , AppCompatTextView tvValue
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHeader = llHeader;
        this.llFooter = llFooter;
    }

    public abstract void setModel(DialogListener model);
}
