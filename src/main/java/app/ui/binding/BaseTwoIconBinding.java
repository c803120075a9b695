/*
 * Declares an abstract binding base holding two icons and two text views. The constructor
 * initialises ViewDataBinding with the binding component, root and field count, then stores the
 * four views in the order they were passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoIconBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * iconOne and iconTwo share a type, so swapping the arguments would compile yet attach each
     * field to the other icon.
     */
    public BaseTwoIconBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconOne, androidx.appcompat.widget.AppCompatImageView iconTwo
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
