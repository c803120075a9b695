/*
 * Abstract data-binding holder for a list with an empty-state text. It keeps that text view and
 * two bindable variables, a dialog listener model and an ArrayList of items, each supplied through
 * a @NonNull abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.listener.DialogListener;

public abstract class ItemListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView emptyText;

    @Bindable
    public DialogListener mModel;

    /**
     * Declared as a raw ArrayList, so the element type isn't checked at compile time.
     */
    @Bindable
    public ArrayList mItems;


    public abstract void setModel(@NonNull DialogListener model);

    public abstract void setItems(@NonNull ArrayList items);

    public ItemListBinding(Object bindingComponent,
                           View root0,
                           int localFieldCount,
                           FrameLayout cardYes,
                           FrameLayout cardNo,
                           AppCompatTextView emptyText,
                           View spacerYes,
                           View spacerNo) {
        super(bindingComponent, root0, localFieldCount);
        this.emptyText = emptyText;
    }
}
