/*
 * Abstract data-binding holder for a caption layout that stores no views itself and only hands the
 * root view and field count to its base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {


    public CaptionBinding(Object bindingComponent,
                          View root0,
                          int localFieldCount,
                          AppCompatTextView captionText) {
        super(bindingComponent, root0, localFieldCount);
    }
}
