/*
 * Abstract data-binding holder for an information row with an icon, a title, a value and a hint
 * text view. It declares no bindable variables, and its four final public view fields give callers
 * direct access to those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final AppCompatTextView infoTitle;

    @NonNull
    public final AppCompatTextView infoValue;

    @NonNull
    public final AppCompatTextView infoHint;


    /**
     * The four views are captured once here and, being final, can't be swapped later.
     */
    public InfoRowBinding(Object bindingComponent,
                          View root0,
                          int localFieldCount,
                          AppCompatImageView infoIcon,
                          AppCompatTextView infoTitle,
                          AppCompatTextView infoValue,
                          AppCompatTextView infoHint) {
        super(bindingComponent, root0, localFieldCount);
        this.infoIcon = infoIcon;
        this.infoTitle = infoTitle;
        this.infoValue = infoValue;
        this.infoHint = infoHint;
    }
}
