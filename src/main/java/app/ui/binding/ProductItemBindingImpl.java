/*
 * Binds one product card: five ids from viewIdsMap land at slots 1 to 5 of the array from
 * mapBindings, the card root at slot 0. The constructor passes the five to the base binding and
 * keeps the card, then marks everything dirty; executeBindings later just clears the flags since
 * the layout has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class ProductItemBindingImpl extends BarrierTextBinding  {
  public long dirtyFlags = -1;
  

  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.tvProductName, 1);
    viewIdsMap.put(R.id.tvPrice, 2);
    // The barrier gets a slot too, since the base constructor takes one.
    viewIdsMap.put(R.id.barrier1, 3);
    viewIdsMap.put(R.id.tvDescription, 4);
    viewIdsMap.put(R.id.tvType, 5);
  }
  
  public final CardView cardRoot;

  public ProductItemBindingImpl(DataBindingComponent  bindingComponent, View root) {
    // 6 is the card root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdsMap));
  }

  // Receives the views found by mapBindings so they can be handed to the base binding.
  private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go barrier, description, price, name, type, so slots 3, 4, 2, 1, 5 are read out of
    // order.
    super(bindingComponent, root, 0, (Barrier) bindings[3], (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5]);
    this.cardRoot = ((CardView) bindings[0]);
    this.cardRoot.setTag(null);
    

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * No observed fields, so a change never triggers a rebind here.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
