/*
 * Abstract data-binding holder for a card layout: a CardView, three icons, a LinearLayout
 * container and three labels, each kept as a final field. It declares no variables or setters, so
 * subclasses only supply the view instances through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    /**
     * The three icons and the label arguments share types, so their order alone decides which view
     * each field refers to; swapping two of them still compiles but binds the wrong view.
     */
    public CardBinding(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, LinearLayout container, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.container = container;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /**
     * Final fields are fixed once this constructor assigns them.
     */
    public final CardView card;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final LinearLayout container;

    public final AppCompatTextView label1;

    public final AppCompatTextView label2;

    public final AppCompatTextView label3;
}
