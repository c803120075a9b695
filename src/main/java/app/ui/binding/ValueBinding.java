/*
 * Base binding with no views of its own that declares a DialogListener item and an Integer
 * position as bound variables for a concrete subclass to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;

public abstract class ValueBinding extends ViewDataBinding {

    @Bindable
    public DialogListener item;
    /**
     * Boxed Integer, so it stays null until setPosition is called.
     */
    @Bindable
    public Integer position;

    public ValueBinding( Object viewComponent, View root, int screen ) {
        super( viewComponent, root, screen );

    }

    public abstract void setItem( DialogListener item );

    public abstract void setPosition( Integer item );
}
