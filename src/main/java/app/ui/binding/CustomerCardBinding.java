/*
 * Exposes the views of one inflated layout as public final fields, so code holding the binding
 * reaches the card, icon, two text views and two dividers directly. The abstract class adds no
 * behaviour of its own. Its constructor hands data binding setup to ViewDataBinding and then
 * records each view reference once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CustomerCardBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final MaterialCardView cardView;

    @androidx.annotation.NonNull
    public final AppCompatImageView icon;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    @androidx.annotation.NonNull
    public final android.view.View footerDivider;

    public CustomerCardBinding(Object bindingComponent, View root, int localFieldCount, 
        MaterialCardView cardView,
        Guideline guideline5,
        Guideline guideline7,
        AppCompatImageView icon,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText,
        android.view.View divider,
        android.view.View footerDivider) {
        // Java requires the superclass call first, so ViewDataBinding holds the root view before
        // any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }
}
