/*
 * Binds a property-address form: two address text views act as cancel and submit controls for a
 * header view model, and an included footer binding shows the AddProperty held in the item model's
 * LiveData. The LiveData is observed as local field 0 and the footer binding as local field 1, and
 * their changes set dirty bits that executeBindings consumes. Bit 0x1 marks a LiveData change, 0x2
 * a footer change, 0x4 a new item model, 0x8 a new header model and 0x20 full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.form.FormViewModel;
import app.list.click.ItemClickListener;
import app.settings.viewmodel.ProfileViewModel;

import com.velrevo.model.AddProperty;

import field.service.schedule.management.software.R;

public class PropertyAddressBinding extends HeaderItemBinding implements ItemClickListener.Callback2 {

    /**
     * The view in slot 1 (rootLayout) hosts layout_property_address, whose binding lands in slot 4
     * and becomes footerBinding. No id map is passed to mapBindings, so every other view is found
     * by its tag.
     */
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes =
                new IncludedLayouts(5);
        sIncludes.setIncludes(
                1,
                new String[]{"layout_property_address"},
                new int[]{4},
                new int[]{R.layout.layout_property_address});
    }

    // views
    public final androidx.core.widget.NestedScrollView svRoot;
    public final androidx.appcompat.widget.AppCompatTextView tvAddressLine1;
    public final androidx.appcompat.widget.AppCompatTextView tvAddressLine2;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public PropertyAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private PropertyAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the item model's LiveData and the footer
        // binding.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[1]
                , (app.ui.binding.FooterBinding) bindings[4]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.footerBinding);
        this.svRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.svRoot.setTag(null);
        this.tvAddressLine1 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvAddressLine1.setTag(null);
        this.tvAddressLine2 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvAddressLine2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 2);
        // Listener ids decide the action: tvAddressLine1 gets mCallback2 (id 1, cancel) and
        // tvAddressLine2 gets mCallback1 (id 2, submit).
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // headerModel
        FormViewModel headerModel = mHeaderModel;
        // headerModel != null
        boolean headerModelJavaLangObjectNull = false;

        headerModelJavaLangObjectNull = ((headerModel) != (null));
        // The header model is read only at click time, so replacing it needs no view update; with
        // none set, taps do nothing.
        if (headerModelJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    headerModel.onCancel();
                    break;
                }
                case 2: {
                    headerModel.onSubmit();
                    break;
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // addProperty
        com.velrevo.model.AddProperty addProperty = null;
        // itemModel
        app.settings.viewmodel.ProfileViewModel itemModel = mItemModel;
        // itemModel.propertyLiveData
        androidx.lifecycle.LiveData<com.velrevo.model.AddProperty> itemModelPropertyLiveData = null;

        // 0x25 covers a LiveData change (0x1), a new item model (0x4) and full invalidation
        // (0x20).
        if ((dirtyFlags & 0x25L) != 0) {

            if (itemModel != null) {
                // read itemModel.propertyLiveData
                itemModelPropertyLiveData = itemModel.getPropertyLiveData();
            }
            // Registering before reading means later value changes come back through onFieldChange
            // as bit 0x1. A null LiveData, as when no item model is set, drops any earlier
            // registration and leaves addProperty null for the footer.
            updateLiveDataRegistration(0, itemModelPropertyLiveData);

            if (itemModelPropertyLiveData != null) {
                // read itemModel.propertyLiveData.getValue()
                addProperty = itemModelPropertyLiveData.getValue();
            }
        }
        // Fixed footer state and the click listeners are applied only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.footerBinding.setSaveEnabled(true);
            this.footerBinding.setEditable(false);
            this.tvAddressLine1.setOnClickListener(mCallback2);
            this.tvAddressLine2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.footerBinding.setAddProperty(addProperty);
        }
        // The footer binding is rebound on every pass, after its new AddProperty is set.
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because both the LiveData block and the fixed-setup block test
            // it.
            mDirtyFlags = 0x20L;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setHeaderModel(FormViewModel HeaderModel) {
        this.mHeaderModel = HeaderModel;
        synchronized (this) {
            // Bit 0x8 is in no mask of executeBindings, so a new header model changes no view;
            // only the notification and rebind request follow.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setItemModel(ProfileViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to the footer as well; LiveData registered in executeBindings is
        // observed with this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order: 0 is the item model's LiveData and 1 is the
        // footer binding.
        switch (localFieldId) {
            case 0: {
                return onChangeItemModelPropertyLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeFooterBinding((app.ui.binding.FooterBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemModelPropertyLiveData(androidx.lifecycle.MutableLiveData argPropertyLiveData, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBinding(FooterBinding object, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the value's runtime type and never reads variableId; null or any other
        // type returns false.
        if (variable instanceof FormViewModel) {
            setHeaderModel((FormViewModel) variable);
            return true;
        }
        if (variable instanceof ProfileViewModel) {
            setItemModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
