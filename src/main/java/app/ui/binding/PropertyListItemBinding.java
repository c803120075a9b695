/*
 * Keeps the icon, a LinearLayout container, and the title and subtitle text views of an inflated
 * item layout in public final fields. Setup goes to ViewDataBinding first, then the four
 * references are stored and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyListItemBinding extends ViewDataBinding {

    /**
     * NonNull states a contract for callers, but the constructor assigns whatever view it receives
     * without a null check.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView icon;

    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;

    public PropertyListItemBinding(Object bindingComponent, View root, int localFieldCount, 
        FrameLayout emptyStateLayout,
        AppCompatImageView icon,
        LinearLayout container,
        AppCompatTextView titleText,
        AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
