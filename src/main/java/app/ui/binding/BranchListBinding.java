/*
 * Binds the branch list screen: it takes the views found by the layout mapping, connects the
 * add-branch button to a click listener, and rebinds the included toolbar and network-connection
 * bindings together with its own. Pending work is tracked in mDirtyFlags, where 0x1 marks a
 * toolbar change, 0x2 an empty-state change, 0x4 a new activity and 0x8 a full invalidation.
 * Setters and change callbacks set these bits under the object lock and request a rebind, and
 * executeBindings later takes and clears them. A button click reaches onItemClick, which starts
 * the branch creation screen through the bound activity.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.BranchListActivity;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;

public class BranchListBinding extends ActivityBranchListBinding implements ItemClickListener.Callback2 {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are five binding slots. At index 0, the root layout includes the toolbar and
    // network-connection layouts, and their bindings land in slots 2 and 3.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"app_toolbar_elevation", "layout_network_connection"},
      new int[] {2,3},
      new int[] {R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by its id and placed in slot 4.
    sViewsWithIds.put(R.id.rvBranches, 4);
  }
  // views
  @NonNull
  public final LinearLayout llBranchesContainer;
  @NonNull
  public final FloatingActionButton fabAddBranch;
  // listeners
  @Nullable
  public final View.OnClickListener mClickCallback;

  public BranchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a five-entry array from the include and id tables, and the private
    // constructor then reads that array by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // receives the views mapped from the layout, indexed as in sIncludes / sViewsWithIds
  private BranchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed, which matches the ids 0 and 1 handled in onFieldChange.
    super(bindingComponent, root, 2
      , (NetworkConnectionBinding) bindings[3]
      , (RecyclerView) bindings[4]
      , (ToolbarElevationBinding) bindings[2]
      );
    // Registering this as the containing binding routes the included binding's rebind requests
    // through this one.
    if(toolbarLayout != null) {
      setContainedBinding(toolbarLayout);
    }
    this.llBranchesContainer = (LinearLayout) bindings[0];
    this.llBranchesContainer.setTag(null);
    this.fabAddBranch = (FloatingActionButton) bindings[1];
    this.fabAddBranch.setTag(null);
    if(emptyState != null) {
      setContainedBinding(emptyState);
    }
    setRootTag(root);
    // listeners
    mClickCallback = new ItemClickListener(this, 1);
    // The counter field starts with every bit set, and this call replaces it with 0x8, so the
    // first pass attaches the button listener.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding's own flags are read under the lock, but the included bindings are asked outside
    // it.
    if(emptyState.hasPendingBindings()) {
      return true;
    }
    if(toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any other pending bits are dropped; 0x8 is the bit that
      // executeBindings checks.
      mDirtyFlags = 8;
    }
    emptyState.invalidateAll();
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An unknown id returns false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((BackTitleToolbarBinding) object, fieldId);
      case 1 :
        return onChangeEmptyState((NetworkConnectionBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets the toolbar bit and returns true; every other field id is ignored.
   */
  private boolean onChangeToolbarLayout(BackTitleToolbarBinding ToolbarLayout, int fieldId) {
    switch (fieldId) {
      // 0 means the whole included binding changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeEmptyState(NetworkConnectionBinding EmptyState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means that a change arriving during binding sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only the invalidation bit is checked. After setActivity alone the flags are 0x4, and 0x4 &
    // 0x8 is 0, so the listener is left as it is. After invalidateAll the flags are 0x8, so the
    // listener is set again.
    if ((dirtyFlags & 0x8L) != 0) {
      this.fabAddBranch.setOnClickListener(mClickCallback);
    }
    // The included bindings are executed after this binding's own work.
    executeBindingsOn(emptyState);
    executeBindingsOn(toolbarLayout);
  }

  @Override
  public void setActivity(@Nullable BranchListActivity activity) {
    this.activity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // property id of the activity variable
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    BranchListActivity activity = this.activity;
    // activity != null
    boolean activityJavaLangObjectNull = false;



    // If no activity is set, the click does nothing.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {

      // The position and view arguments are not used. Every click starts the create-branch screen,
      // and the result goes to the activity's callback.
      activity.launchForResult(new Intent(activity, CreateNewBranchActivity.class), activity.getActivityResultCallback());
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 is the activity variable, and a value of another type throws ClassCastException at
        // the cast. Any other id returns false, so the caller knows the variable does not belong
        // here.
        if (variableId == 29) setActivity((BranchListActivity) variable);
        else return false;
        return true;
    }
}
