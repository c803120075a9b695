/*
 * Abstract data-binding holder for a LinearLayout container wrapping a RecyclerView, both exposed
 * as final fields set in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    /**
     * No adapter or layout manager is set here; the list is stored as passed.
     */
    public ListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.itemList = itemList;
    }

    public final LinearLayout container;

    public final RecyclerView itemList;
}
