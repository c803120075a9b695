/*
 * Abstract data binding for a list item that can be swiped open. It holds a content layout and an
 * actions layout inside a SwipeRevealLayout, plus four text views for a name, a date, a status and
 * a detail line, all taken from the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.widgets.swipelayout.SwipeRevealLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final LinearLayout actionsLayout;

    public final SwipeRevealLayout swipeLayout;

    public final AppCompatTextView nameText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView detailText;

    /**
     * The views are stored in argument order. The first linear layout is the content and the
     * second holds the actions.
     */
    public SwipeItemBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, SwipeRevealLayout swipeRevealLayout, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.actionsLayout = linearLayout2;
        this.swipeLayout = swipeRevealLayout;
        this.nameText = textView;
        this.dateText = textView2;
        this.statusText = textView3;
        this.detailText = textView4;
    }
}
