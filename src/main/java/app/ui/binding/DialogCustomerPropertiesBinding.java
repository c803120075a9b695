package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no fields or setters. The button and list views passed in are not held, so callers
 * reach them only through the root view.
 */
public abstract class DialogCustomerPropertiesBinding extends ViewDataBinding {


    public DialogCustomerPropertiesBinding(Object bindingComponent,
                              View root0,
                              int localFieldCount,
                              AppCompatButton actionButton,
                              RecyclerView recyclerView) {
        super(bindingComponent, root0, localFieldCount);
    }
}
