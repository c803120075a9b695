/*
 * Holds direct references to one frame, three image views and seven text views of a data-bound
 * layout, and exposes them as public final fields. A subclass supplies the views through the
 * constructor, and this class adds no behavior of its own to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for an item with three icons and seven labels in a frame.
 */
public abstract class ThreeIconSevenLabelBinding extends ViewDataBinding {

    /**
     * Icons and labels each share one type, so argument order alone decides which field gets which
     * view.
     */
    public ThreeIconSevenLabelBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6, AppCompatTextView label7) {
        // localFieldCount is passed through unchanged; it tells the base class how many observed
        // sources a subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
    }

    public final FrameLayout container;

    /**
     * icon1 to icon3 and label1 to label7 match the layout only through the order in which the
     * subclass passes them.
     */
    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;

    public final AppCompatTextView label4;

    public final AppCompatTextView label5;

    public final AppCompatTextView label6;

    public final AppCompatTextView label7;
}
