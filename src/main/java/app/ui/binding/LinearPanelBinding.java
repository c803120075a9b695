/*
 * Keeps a final reference to a panel's LinearLayout container on a ViewDataBinding, after handing
 * the binding component, root view and local field count to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LinearPanelBinding extends ViewDataBinding {
  public final LinearLayout container;

  public LinearPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView contentText, AppCompatTextView firstText,
      AppCompatTextView secondText, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
