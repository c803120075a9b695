/*
 * Declares an abstract binding base for a detail layout that only holds views. Its constructor
 * hands the binding component, root and local field count to ViewDataBinding, then keeps twelve
 * view references in public final fields. It has no variables or setters, so all content has to be
 * pushed into these views by whoever holds the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelFour;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelFive;
    @NonNull
    public final View divider;

    /**
     * Arguments bind by position, and eight of them are AppCompatTextView, so a caller that
     * reorders titleText, subtitleText, detailText or the labels would attach text to the wrong
     * view without a compile error.
     */
    public BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconView
            , android.widget.LinearLayout headerLayout
            , android.widget.LinearLayout contentLayout
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView detailText
            , androidx.appcompat.widget.AppCompatTextView labelOne
            , androidx.appcompat.widget.AppCompatTextView labelTwo
            , androidx.appcompat.widget.AppCompatTextView labelThree
            , androidx.appcompat.widget.AppCompatTextView labelFour
            , androidx.appcompat.widget.AppCompatTextView labelFive
            , View divider

    ) {
        // ViewDataBinding must be initialised before any field is assigned, and it takes the local
        // field count from here.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.divider = divider;
    }
}
