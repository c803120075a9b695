/*
 * Abstract data-binding holder for a FrameLayout container with three image views and one label.
 * They are exposed as final fields, so callers reach the views without view lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {

    /**
     * Each argument is kept as passed, and the icons map in order: icon1 to icon1, icon2 to icon2,
     * icon3 to icon3.
     */
    public IconBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.label = label;
    }

    public final FrameLayout container;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final AppCompatTextView label;
}
