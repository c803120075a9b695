package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.models.AddServiceBean;
import field.service.schedule.management.software.widgets.NumericEditText;
import app.util2.TextBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

/**
 * Layout binding for a service entry. Amount, description, terms, number of
 * units and the currency flag are bound to an {@link AddServiceBean}.
 */
public class AddServiceBindingImpl extends AddServiceBinding  {

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 to 7 are
     * taken by tagged views, so ids here start at 8 and must stay below the array size of 18.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llRemove, 8);
        sViewsWithIds.put(R.id.tvServiceId, 9);
        sViewsWithIds.put(R.id.ivRemove, 10);
        sViewsWithIds.put(R.id.llCategory, 11);
        sViewsWithIds.put(R.id.flCategory, 12);
        sViewsWithIds.put(R.id.ivCategory, 13);
        sViewsWithIds.put(R.id.tvCategory, 14);
        sViewsWithIds.put(R.id.tvSubCategory, 15);
        sViewsWithIds.put(R.id.tvCurrencyCode, 16);
        sViewsWithIds.put(R.id.spinnerServiceInterval, 17);
    }
    public final LinearLayout llRoot;

    public AddServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 18 passed here is the number of slots and must exceed the largest slot index used,
        // 17 for the interval spinner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private AddServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable fields this binding registers, matching local ids 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (NumericEditText) bindings[5]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[7]
            , (NumericEditText) bindings[6]
            , (FrameLayout) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (Spinner) bindings[17]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[15]
            );
        // Tags on bound views are cleared so they no longer carry layout binding markers once
        // mapped.
        this.etAmount.setTag(null);
        this.etServiceDescription.setTag(null);
        this.etTermsCondition.setTag(null);
        this.etNoUnits.setTag(null);
        this.ivCurrencyFlag.setTag(null);
        this.llAmount.setTag(null);
        this.llDetails.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is set; executeBindings treats 0x20 as part of every
            // mask, so all reads and writes run once and the text watchers are attached.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setAddServiceBean(AddServiceBean AddServiceBean) {
        this.addServiceBean = AddServiceBean;
        synchronized(this) {
            // Bit 0x10 marks the bean itself as replaced, which is part of every field mask, so
            // all fields are read again from the new bean.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 units, 1 currency flag, 2
        // terms, 3 description; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddServiceBeanNoUnits((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAddServiceBeanCurrencyFlag((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeAddServiceBeanTermsCondition((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAddServiceBeanServiceDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddServiceBeanNoUnits(ObservableField<String> AddServiceBeanNoUnits, int fieldId) {
        // Only field id 0, the whole-value change, marks the view dirty; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddServiceBeanCurrencyFlag(ObservableField<Integer> AddServiceBeanCurrencyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddServiceBeanTermsCondition(ObservableField<String> AddServiceBeanTermsCondition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddServiceBeanServiceDescription(ObservableField<String> AddServiceBeanServiceDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddServiceBean addServiceBean = this.addServiceBean;
        String addServiceBeanAmountGet = null;
        String addServiceBeanServiceDescriptionGet = null;
        String addServiceBeanTermsConditionGet = null;
        int addServiceBeanCurrencyFlagGet = 0;
        String addServiceBeanNoUnitsGet = null;
        ObservableField<String> addServiceBeanServiceDescription = null;
        ObservableField<Integer> addServiceBeanCurrencyFlag = null;
        ObservableField<String> addServiceBeanTermsCondition = null;
        ObservableField<String> addServiceBeanNoUnits = null;

        // 0x3f covers bits 0 to 5; each field block below checks its own bit together with 0x30
        // (bean replaced or invalidate all).
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                    // Amount is read directly rather than observed, so it refreshes only when the
                    // bean is set or everything is invalidated, not on its own changes.
                    if (addServiceBean != null) {
                        // read addServiceBean.amount
                        addServiceBeanAmountGet = addServiceBean.getAmount();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (addServiceBean != null) {
                        // read addServiceBean.noUnits
                        addServiceBeanNoUnits = addServiceBean.getNoUnits();
                    }
                    // Registration happens even when the field is null, which drops any listener
                    // left on a field of an earlier bean.
                    updateRegistration(0, addServiceBeanNoUnits);

                    if (addServiceBeanNoUnits != null) {
                        addServiceBeanNoUnitsGet = (String) addServiceBeanNoUnits.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (addServiceBean != null) {
                        // read addServiceBean.currencyFlag
                        addServiceBeanCurrencyFlag = addServiceBean.getCurrencyFlag();
                    }
                    updateRegistration(1, addServiceBeanCurrencyFlag);

                    // safeUnbox turns a missing bean, field or value into 0.
                    addServiceBeanCurrencyFlagGet = ViewDataBinding.safeUnbox(addServiceBeanCurrencyFlag != null ? (Integer) addServiceBeanCurrencyFlag.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (addServiceBean != null) {
                        // read addServiceBean.termsCondition
                        addServiceBeanTermsCondition = addServiceBean.getTermsCondition();
                    }
                    updateRegistration(2, addServiceBeanTermsCondition);

                    if (addServiceBeanTermsCondition != null) {
                        addServiceBeanTermsConditionGet = (String) addServiceBeanTermsCondition.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (addServiceBean != null) {
                        // read addServiceBean.serviceDescription
                        addServiceBeanServiceDescription = addServiceBean.getServiceDescription();
                    }
                    updateRegistration(3, addServiceBeanServiceDescription);

                    if (addServiceBeanServiceDescription != null) {
                        addServiceBeanServiceDescriptionGet = (String) addServiceBeanServiceDescription.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.etAmount, addServiceBeanAmountGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on full invalidation, so they are added once rather than
            // on every field change.
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etServiceDescription, null, null, null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etTermsCondition, null, null, null, termsWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNoUnits, null, null, null, unitsWatcher);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.etServiceDescription, addServiceBeanServiceDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.etTermsCondition, addServiceBeanTermsConditionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.etNoUnits, addServiceBeanNoUnitsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Gets 0 when the currency flag or bean is missing.
            TextBindings.setImage(this.ivCurrencyFlag, addServiceBeanCurrencyFlagGet);
        }
    }
    // Two-way binding listeners that write the edited text back into the bean
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Amount is written through a setter on the bean, while the other watchers write into
            // the observable field, which then raises its own change back to this binding.
            String value = TextViewBindingAdapter.getTextString(AddServiceBindingImpl.this.etAmount);
            AddServiceBean bean = AddServiceBindingImpl.this.addServiceBean;
            // Edits made before a bean is set are dropped.
            if(bean != null){
                bean.setAmount(value);
            }
        }
    };
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddServiceBindingImpl.this.etServiceDescription);
            AddServiceBean bean = AddServiceBindingImpl.this.addServiceBean;
            if(bean != null){
                ObservableField<String> field = bean.getServiceDescription();
                // A bean with no observable field for this value discards the edit.
                if(field != null){
                    field.set(value);
                }
            }
        }
    };
    public InverseBindingListener termsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddServiceBindingImpl.this.etTermsCondition);
            AddServiceBean bean = AddServiceBindingImpl.this.addServiceBean;
            if(bean != null){
                ObservableField<String> field = bean.getTermsCondition();
                if(field != null){
                    field.set(value);
                }
            }
        }
    };
    public InverseBindingListener unitsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddServiceBindingImpl.this.etNoUnits);
            AddServiceBean bean = AddServiceBindingImpl.this.addServiceBean;
            if(bean != null){
                ObservableField<String> field = bean.getNoUnits();
                if(field != null){
                    field.set(value);
                }
            }
        }
    };
    /**
     * Starts with every bit set so a pending rebind is reported before invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addServiceBean.noUnits
        flag 1 (0x2L): addServiceBean.currencyFlag
        flag 2 (0x4L): addServiceBean.termsCondition
        flag 3 (0x8L): addServiceBean.serviceDescription
        flag 4 (0x10L): addServiceBean
        flag 5 (0x20L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof AddServiceBean) {
            setAddServiceBean((AddServiceBean) variable);
            return true;
        }
        return false;
    }
}
