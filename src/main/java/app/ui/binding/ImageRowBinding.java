/*
 * Exposes a row's icon, label and left and right containers as final fields, and declares a
 * DialogListener variable whose setter a concrete subclass implements. The constructor stores the
 * views by argument position and passes the component, root and int to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;

/**
 * Base binding for a row with an icon, a label and left and right containers, bound to a
 * DialogListener.
 */
public abstract class ImageRowBinding extends ViewDataBinding {

    // basic views.
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    // text views.
    @NonNull
    public final AppCompatTextView label;

    @Bindable
    public DialogListener item;

    public ImageRowBinding( Object viewComponent, View root, int screen, AppCompatImageView image,
            LinearLayout left, LinearLayout right, AppCompatTextView labelText,
            AppCompatTextView title, View separator ) {
        super( viewComponent, root, screen );
        this.icon = image;
        this.leftContainer = left;
        this.rightContainer = right;
        // labelText becomes label; the title and separator arguments are not given fields in this
        // class.
        this.label = labelText;
    }

    /**
     * Implemented by a concrete subclass to supply the DialogListener bound to this row.
     */
    public abstract void setItem( DialogListener item );
}
