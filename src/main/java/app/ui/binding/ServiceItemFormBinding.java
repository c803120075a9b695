/*
 * Keeps a service or product line-item form in two-way sync with the UtilityModel in formState:
 * model values flow into five text inputs, and each edit flows back through an
 * InverseBindingListener. Setters record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears the bits and refreshes only the views tied to them,
 * so title drives the two currency hints and formState drives the texts plus the name and
 * description hints. The constructor maps the inflated views, tags the root and calls
 * invalidateAll, so the first pass fills everything and attaches the text watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.job.model.UtilityModel;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.widgets.AutoResizeEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ServiceItemFormBinding extends FormBinding  {

    /**
     * Tells mapBindings where to put the view found by id: R.id.ivDelete goes to slot 12 of the
     * 13-slot array, later cast to AppCompatImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivDelete, 12);
    }
    // listeners
    public InverseBindingListener firstFieldetDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etDescription once executeBindings has attached it, copying
        // the text into formState.description; while formState is null the edit is dropped. It
        // sets no dirty bit and sends no notification, so the write-back does not trigger a rebind
        // of the field being typed in.
        @Override
        public void onChange() {
            // Inverse of formState.description
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDescription);
            UtilityModel formState = ServiceItemFormBinding.this.formState;
            boolean formStateJavaLangObjectNull = false;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                formState.description = callbackArg_0;
            }
        }
    };
    public InverseBindingListener secondFieldetTextCostTwoandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for etName into formState.name.
        @Override
        public void onChange() {
            // Inverse of formState.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            boolean formStateJavaLangObjectNull = false;
            UtilityModel formState = ServiceItemFormBinding.this.formState;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                formState.name = callbackArg_0;
            }
        }
    };
    public InverseBindingListener autoResizeOneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etQty text into formState.quantity as an unparsed String; etTotal and etUnitCost
        // use the same pattern below for totalPrice and unitPrice.
        @Override
        public void onChange() {
            // Inverse of formState.quantity
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etQty);
            boolean formStateJavaLangObjectNull = false;
            UtilityModel formState = ServiceItemFormBinding.this.formState;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                formState.quantity = callbackArg_0;
            }
        }
    };
    public InverseBindingListener autoResizeTwoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formState.totalPrice
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etTotal);
            boolean formStateJavaLangObjectNull = false;
            UtilityModel formState = ServiceItemFormBinding.this.formState;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                formState.totalPrice = callbackArg_0;
            }
        }
    };
    public InverseBindingListener autoResizeThreeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formState.unitPrice
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUnitCost);
            UtilityModel formState = ServiceItemFormBinding.this.formState;
            boolean formStateJavaLangObjectNull = false;

            formStateJavaLangObjectNull = (formState) != (null);
            if (formStateJavaLangObjectNull) {
                formState.unitPrice = callbackArg_0;
            }
        }
    };
    // 0x1: title changed, 0x2: formState changed, 0x4: full rebind pending
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped views, the layout root; the other views reach FormBinding through the
     * super call.
     */
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills a 13-slot array, indices 0 to 12, which the private
     * constructor casts and hands on.
     */
    public ServiceItemFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ServiceItemFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked; the other arguments are
        // array slots cast to their view types in the order FormBinding's constructor takes them.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[3]
            , (AutoResizeEditText) bindings[7]
            , (AutoResizeEditText) bindings[11]
            , (AutoResizeEditText) bindings[9]
            , (AppCompatImageView) bindings[12]
            , (LinearLayout) bindings[1]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[8]
            );
        // Each mapped view's tag is cleared once it has been found, so the tag mapBindings read
        // does not stay on the view.
        this.etDescription.setTag(null);
        this.etName.setTag(null);
        this.etQty.setTag(null);
        this.etTotal.setTag(null);
        this.etUnitCost.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.inputLayoutTwo.setTag(null);
        this.inputLayoutThree.setTag(null);
        this.inputLayoutFive.setTag(null);
        this.inputLayoutFour.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks to find the binding of an existing view.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 initial flags with 0x4, so the first executeBindings fills every view
        // and attaches the five text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x4 alone passes every mask in executeBindings,
        // since 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, so all blocks run.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a change recorded by a setter or invalidateAll has not yet been consumed by
        // executeBindings, which resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Routes the layout's numeric variable ids to the typed setters; an unknown id returns
        // false, and a value of the wrong type for a known id throws ClassCastException from the
        // cast.
        if (variableId == 76) {
            setTitle((String) variable);
            return true;
        }
        if (variableId == 311) {
            setFormState((UtilityModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        // The value is stored before bit 0x1 is set under the lock, so the next pass reads the new
        // title; only the two currency hints depend on this bit.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setFormState(UtilityModel FormState) {
        // Bit 0x2 selects the block that copies the five texts and picks the name and description
        // hints; passing null clears those inputs and falls back to the service hints.
        this.formState = FormState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter running during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        UtilityModel formState = this.formState;
        String totalCurrencyHint;
        String unitCostCurrencyHint;
        // Mask 0x5 means title changed (0x1) or a full rebind (0x4); title becomes the format
        // argument of both currency strings.
        if ((dirtyFlags & 0x5L) != 0) {
            totalCurrencyHint = inputLayoutFive.getResources().getString(R.string.lbl_total_currency, title);
            unitCostCurrencyHint = inputLayoutFour.getResources().getString(R.string.hint_unit_cost_currency, title);
        }
        else {
            unitCostCurrencyHint = null;
            totalCurrencyHint = null;
        }
        // Mask 0x6 means formState changed (0x2) or a full rebind (0x4); with flags 0x1 from
        // setTitle alone it is 0, and texts and name hints stay as they are.
        long formStateDirtyFlags = dirtyFlags & 0x6L;
        String formStateDescription;
        String formStateTotalPrice;
        String formStateQuantity;
        String formStateUnitPrice;
        String formStateName;
        String descriptionHint;
        String nameHint;
        if (formStateDirtyFlags != 0) {
            Integer formStateServiceType;
            if (formState != null) {
                formStateDescription = formState.description;
                formStateTotalPrice = formState.totalPrice;
                formStateQuantity = formState.quantity;
                formStateUnitPrice = formState.unitPrice;
                formStateServiceType = formState.serviceType;
                formStateName = formState.name;
            }
            else {
                formStateName = null;
                formStateQuantity = null;
                formStateUnitPrice = null;
                formStateDescription = null;
                formStateTotalPrice = null;
                formStateServiceType = null;
            }

            // service type 0 selects the service hints, any other value the product hints
            boolean isService = ViewDataBinding.safeUnbox(formStateServiceType) == 0;
            if (formStateDirtyFlags != 0) {
                if (isService) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // safeUnbox turns a null serviceType into 0, so a missing type or missing formState
            // picks the service wording, while serviceType 1 picks the product wording.
            descriptionHint = inputLayoutOne.getResources()
                    .getString(isService ? R.string.hint_service_description_optional
                    : R.string.hint_product_description_optional);
            nameHint = isService ? inputLayoutTwo.getResources().getString(R.string.hint_service_name)
                    : inputLayoutTwo.getResources().getString(R.string.hint_product_name);
        }
        else {
            nameHint = null;
            formStateName = null;
            formStateQuantity = null;
            formStateUnitPrice = null;
            descriptionHint = null;
            formStateDescription = null;
            formStateTotalPrice = null;
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text already matches, so a
        // value a write-back listener just stored does not reset the cursor.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.etDescription, formStateDescription);
                TextViewBindingAdapter.setText(this.etName, formStateName);
                TextViewBindingAdapter.setText(this.etQty, formStateQuantity);
                TextViewBindingAdapter.setText(this.etTotal, formStateTotalPrice);
                TextViewBindingAdapter.setText(this.etUnitCost, formStateUnitPrice);
                this.inputLayoutOne.setHint(descriptionHint);
                this.inputLayoutTwo.setHint(nameHint);
        }
        // Each write-back listener is attached only on a full rebind, which invalidateAll triggers
        // from the constructor; the three null arguments leave the before, on and after text
        // callbacks unset.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null,
            firstFieldetDescriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null,
            secondFieldetTextCostTwoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etQty, null, null, null,
            autoResizeOneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etTotal, null, null, null,
            autoResizeTwoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUnitCost, null, null, null,
            autoResizeThreeandroidTextAttrChanged);
        }
        // When only formState changed, the currency hints are left as they were instead of
        // receiving the nulls computed above.
        if ((dirtyFlags & 0x5L) != 0) {
            this.inputLayoutFive.setHint(unitCostCurrencyHint);
            this.inputLayoutFour.setHint(totalCurrencyHint);
        }
    }
}
