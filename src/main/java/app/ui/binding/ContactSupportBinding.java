/*
 * Binds a support screen made of a root layout, an included home toolbar, a list and one "contact
 * support" row, and turns a tap on that row into an analytics event and the start of
 * ContactSupportActivity. Bits in dirtyFlags record what changed. The setters and onFieldChange
 * set those bits under the object lock and ask for a rebind. executeBindings then takes and clears
 * the bits, attaches the click listener on a full refresh and always passes the work down to the
 * included toolbar binding.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.Analytics;
import app.list.click.ItemClickListener;
import app.settings.listeners.SupportFragment;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ContactSupportActivity;

public class ContactSupportBinding extends RecyclerBinding implements ItemClickListener.Callback2 {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // The toolbar layout is included inside the root view (index 0), and its binding lands in slot
    // 2. The list found by id lands in slot 3, so the constructor's array covers slots 0 to 3.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    INCLUDES.setIncludes(0, new String[]{"app_toolbar_home"}, new int[]{2}, new int[]{R.layout.app_toolbar_home});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.rvSupporList, 3);
  }

  /**
   * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x4.
   * Bit 0x1 means the included toolbar changed, 0x2 means jobListModel was set and 0x4 means a
   * full refresh.
   */
  public long dirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public final LinearLayout contactSupportButton;

  public final View.OnClickListener contactSupportClickListener;

  public ContactSupportBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  // The views are looked up once and handed to the parent constructor.
  private ContactSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, the one that onFieldChange receives as local id 0
    // for the included toolbar.
    super(bindingComponent, root, 1, (RecyclerView) bindings[3], (ToolbarBinding) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contactSupportButton = (LinearLayout) bindings[1];
    this.contactSupportButton.setTag(null);
    // Registering the included binding as a child ties it to this binding, so that it is rebound
    // and owned together with this one.
    setContainedBinding(this.emptyState);
    root.setTag(R.id.dataBinding, this);
    // The listener is built with this binding as its Callback2 and id 1, and it is kept in a final
    // field so that every refresh attaches the same instance.
    this.contactSupportClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // The listener is attached only on a full refresh (bit 0x4). Setting jobListModel (0x2) needs
    // no new listener, because onItemClick reads the field at tap time.
    if ((dirtyFlags & 0x4L) != 0) {
        this.contactSupportButton.setOnClickListener(this.contactSupportClickListener);
    }
    // This runs on every pass, whatever the bits, so pending toolbar changes are applied even when
    // only bit 0x1 was set.
    executeBindingsOn(emptyState);
    }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar also counts, so this binding is never reported as
    // settled while its child still has changes.
    if (emptyState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
      emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeEmptyState((ToolbarBinding) object, fieldId);
      }
      return false;
    }
    private boolean onChangeEmptyState(ToolbarBinding EmptyState, int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void setJobListModel(SupportFragment jobListModel) {
    this.jobListModel = jobListModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    // 298 is the same id that setVariable accepts, so property observers and setVariable agree on
    // this variable.
    notifyPropertyChanged(298);
    requestRebind();
  }

  @Override
  public final void onItemClick(int position, View callbackArg_0) {
    Fragment jobListModel = this.jobListModel;
      boolean jobListModelNotNull = jobListModel != null;
      if(jobListModelNotNull) {
          Analytics.logEvent(analytics.core.Analytics.instance, SupportFragment.Companion.getContactSupportTapEvent(), null);
          jobListModel.startActivity(new Intent(jobListModel.requireContext(), ContactSupportActivity.class));
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 298 is handled. A value of another type passed under that id fails the cast with
        // a ClassCastException.
        if (variableId == 298) setJobListModel((SupportFragment) variable);
        else return false;
        return true;
    }
}
