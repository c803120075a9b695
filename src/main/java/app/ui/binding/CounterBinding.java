/*
 * Abstract data-binding holder for a counter view. It keeps the linear-layout container and a
 * bindable boxed Integer count that subclasses set through setCount, whose @NonNull contract rules
 * out passing null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout counterContainer;

    @Bindable
    public Integer mCount;


    public abstract void setCount(@NonNull Integer count);

    public CounterBinding(Object bindingComponent,
                          View root0,
                          int localFieldCount,
                          LinearLayout counterContainer) {
        super(bindingComponent, root0, localFieldCount);
        this.counterContainer = counterContainer;
    }
}
