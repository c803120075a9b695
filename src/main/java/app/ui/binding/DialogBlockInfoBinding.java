package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This binding stores none of its views. Its three view parameters are accepted and then
 * discarded.
 */
abstract public class DialogBlockInfoBinding extends ViewDataBinding {

  public DialogBlockInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, RecyclerView recyclerView, AppCompatTextView emptyText) {
    // Only the superclass bookkeeping happens here.
    super(_bindingComponent, _root, _localFieldCount);
  }

}
