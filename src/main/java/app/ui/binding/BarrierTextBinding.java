/*
 * Exposes the two label and two value text views of a layout as final fields for a concrete
 * binding subclass; the constructor only stores them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierTextBinding extends ViewDataBinding {

    // basic views.

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueTwo;

    /**
     * label1 and label2 fill labelOne and labelTwo, and text1 and text2 fill valueOne and
     * valueTwo, so callers must pass them in that order.
     */
    public BarrierTextBinding( Object viewComponent, View root, int screen, Barrier line, AppCompatTextView label1,
            AppCompatTextView label2, AppCompatTextView text1, AppCompatTextView text2 ) {
        super( viewComponent, root, screen );
        labelOne = label1;
        labelTwo = label2;
        valueOne = text1;
        valueTwo = text2;
    }
}
