/*
 * Binds one text input and three labels to a profile item model and a form view model. Setters for
 * the three layout variables store the value, set a dirty bit and request a rebind, and LiveData
 * changes reported through onFieldChange set bits of their own. executeBindings snapshots and
 * clears the bits, re-reads only the parts whose inputs changed, and pushes the name, the phone
 * text and the maximum length to the views. Edits flow back through an inverse listener into the
 * phone LiveData. Taps on the second and third labels call cancel or submit on the form view
 * model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.form.FormViewModel;
import app.list.click.ItemClickListener;
import app.settings.viewmodel.ProfileViewModel;

import field.service.schedule.management.software.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NameAddressBinding extends InputFieldBinding implements ItemClickListener.Callback2 {
    // jump Callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    // views
    @NonNull
    public final AppCompatTextView tvLabelOne, tvLabelTwo, tvLabelThree;
    // writes the edited text back into the item model's phone LiveData
    @NonNull
    public InverseBindingListener propertyChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change because executeBindings passes this listener to the text
            // watcher; with no item model or a null LiveData the edit is dropped.
            String name = TextViewBindingAdapter.getTextString(inputField);
            ProfileViewModel formItemModel1 = mFormItemModel;

            if (formItemModel1 != null) {
                MutableLiveData<String> nameLiveData = formItemModel1.getPhoneLiveData();
                if (nameLiveData != null) {
                    // setValue comes back through onFieldChange as bit 0x2, and the rebind that
                    // follows writes the same text, which TextViewBindingAdapter.setText skips
                    // when the contents are unchanged, so the round trip ends there.
                    nameLiveData.setValue(name);
                }
            }

        }
    };
    // values
    public long mDirtyFlags = -1L;

    /**
     * All five view slots come from tagged views, so no id map is passed.
     */
    public NameAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, null));
    }

    private NameAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // 2 reserves observer slots for the name LiveData (0) and the phone LiveData (1)
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (AppCompatEditText) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.inputField.setTag(null);
        this.containerLayout.setTag(null);
        this.tvLabelOne = (AppCompatTextView) bindings[1];
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo = (AppCompatTextView) bindings[3];
        this.tvLabelTwo.setTag(null);
        this.tvLabelThree = (AppCompatTextView) bindings[4];
        this.tvLabelThree.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback5 = new ItemClickListener(this, 1);
        this.mCallback6 = new ItemClickListener(this, 2);
        // Flags start at 0x20, a full rebind, which is scheduled here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 name LiveData, 0x2 phone LiveData, 0x4 item model, 0x8 form view model,
            // 0x10 editable, 0x20 full rebind.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; LiveData changes arrive
        // with fieldId 0, the only value that marks a bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNameLiveData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNameLiveData(MutableLiveData<String> viewModelNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneLiveData(MutableLiveData<String> viewModelPhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR ids of the layout's variables (see notifyPropertyChanged below).
        if (127 == variableId) {
            setIsEditable((java.lang.Boolean) variable);
        } else if (245 == variableId) {
            setFormViewModel((FormViewModel) variable);
        } else if (310 == variableId) {
            setFormItemModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIsEditable(@Nullable java.lang.Boolean Editable) {
        this.mIsEditable = Editable;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override
    public void setFormViewModel(@Nullable FormViewModel FormViewModel) {
        this.mFormViewModel = FormViewModel;
        synchronized (this) {
            // No branch in executeBindings tests bit 0x8; the view model is read at tap time in
            // onItemClick.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(245);
        requestRebind();
    }

    @Override
    public void setFormItemModel(@Nullable ProfileViewModel FormItemModel) {
        this.mFormItemModel = FormItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(310);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int type, final View view) {
        boolean HasFormViewModel;
        switch (type) {
            case 1: {
                // A null view model makes the tap do nothing.
                HasFormViewModel = this.mFormViewModel != null;
                if (HasFormViewModel) {
                    this.mFormViewModel.onCancel();
                }
                break;
            }
            case 2: {
                HasFormViewModel = this.mFormViewModel != null;
                if (HasFormViewModel) {
                    this.mFormViewModel.onSubmit();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.String valueName = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataNameValuePhone = null;
        androidx.lifecycle.LiveData<java.lang.String> androidxLifecycleLiveDataNameValue = null;
        java.lang.String valuePhone = null;
        boolean valueEditable = false;
        ProfileViewModel formItemModel = this.mFormItemModel;
        java.lang.Boolean Editable = this.mIsEditable;
        int valueEditableMaxLength = 0;

        // 0x27 covers anything that can change the name or phone text: either LiveData, a new item
        // model, or a full rebind.
        if ((dirtyFlags & 0x27L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                if (formItemModel != null) {
                    androidxLifecycleLiveDataNameValue = formItemModel.getNameLiveData();
                }


                // Re-registering on each pass moves the observer to the current LiveData, or drops
                // it when the item model or its LiveData is null, which leaves valueName null.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataNameValue);


                if (androidxLifecycleLiveDataNameValue != null) {
                    valueName = androidxLifecycleLiveDataNameValue.getValue();
                }
            }

            if ((dirtyFlags & 0x26L) != 0) {

                if (formItemModel != null) {
                    androidxLifecycleLiveDataNameValuePhone = formItemModel.getPhoneLiveData();
                }

                updateLiveDataRegistration(1, androidxLifecycleLiveDataNameValuePhone);


                if (androidxLifecycleLiveDataNameValuePhone != null) {
                    valuePhone = androidxLifecycleLiveDataNameValuePhone.getValue();
                }
            }

        }


        if ((dirtyFlags & 0x30L) != 0) {

            // A null flag unboxes to false, so the limit falls back to max_name_length; true
            // selects max_address_length.
            valueEditable = ViewDataBinding.safeUnbox(Editable);
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= valueEditable ? 0x80L : 0x40L;
            }
            // editable fields take an address, otherwise a name
            valueEditableMaxLength = valueEditable ? inputField.getResources().getInteger(R.integer.max_address_length) : inputField.getResources().getInteger(R.integer.max_name_length);

        }

        // The name becomes both the input hint and the first label's text.
        if ((0x25L & dirtyFlags) != 0) {

            this.inputField.setHint(valueName);

            TextViewBindingAdapter.setText(tvLabelOne, valueName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.inputField, valueEditableMaxLength);
        }

        if ((0x26L & dirtyFlags) != 0) {

            // Only a phone LiveData change, a new item model or a full rebind rewrites the field
            // text, so toggling editability leaves typed text alone.
            TextViewBindingAdapter.setText(this.inputField, valuePhone);
        }
        // Done once per full rebind: the watcher feeding propertyChangedCallback and the two label
        // click listeners.
        if ((0x20L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, null
                    , null
                    , null
                    , propertyChangedCallback);

            this.tvLabelTwo.setOnClickListener(this.mCallback5);
            this.tvLabelThree.setOnClickListener(this.mCallback6);

        }

    }

}
