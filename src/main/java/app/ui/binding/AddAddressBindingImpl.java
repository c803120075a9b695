/*
 * Binds an add-or-edit address form to an AddPropertyViewModel. Eight text fields show the fields
 * of the AddProperty held in the view model's property LiveData, and inverse listeners copy each
 * edit straight back into that object. The activity, view model and edit-mode setters, and change
 * callbacks from two LiveData values and two included layouts, each set a bit in mDirtyFlags.
 * executeBindings then applies only the view updates those bits select. A tap on the submit button
 * runs onItemClick, which checks the fields in a fixed order, posts the first error message id or
 * -1, and on -1 returns the address to the activity's caller.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.AddProperty;
import com.velrevo.model.CustomerSetting;
import com.velrevo.model.CustomerSettingMain;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.AddAddressActivity;
import app.customer.viewmodel.AddPropertyViewModel;
import app.list.click.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddAddressBindingImpl extends AddAddressBinding implements ItemClickListener.Callback2 {

    /**
     * Room for 21 binding slots. The static block below places the two included layouts at slots
     * 18 and 19 inside the root container at slot 0, and mapBindings fills the other slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Views found by resource id rather than by a binding tag. Only view1 is listed, at slot 20,
     * which the constructor passes to the superclass as a plain View.
     */
    public static final SparseIntArray sViewsWithIds;
    // listeners: each one writes the edited text back into the view model's AddProperty
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the address field's text changes. Each step stops silently when the view
            // model, its LiveData or the current AddProperty is null, so text typed before those
            // exist is not stored. The field is assigned in place and setValue is never called, so
            // observers of propertyLive get no notice and no rebind follows from the edit.
            String text = TextViewBindingAdapter.getTextString(addressField);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        property.address = text;
                    }
                }
            }
        }
    };
    public InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the address listener; the city value is later trimmed and required by
            // onItemClick.
            String text = TextViewBindingAdapter.getTextString(cityField);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        property.city = text;
                    }
                }
            }
        }
    };
    public InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Country is also always required by onItemClick once the earlier checks pass.
            String text = TextViewBindingAdapter.getTextString(countryField);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        property.country = text;
                    }
                }
            }
        }
    };
    public InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(stateField);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        // The state field writes to province, which executeBindings also reads
                        // back into stateField.
                        property.province = text;
                    }
                }
            }
        }
    };
    public InverseBindingListener streetListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(streetField);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        // streetField maps to street1, the one street field onItemClick requires
                        // without consulting customer settings.
                        property.street1 = text;
                    }
                }
            }
        }
    };
    public InverseBindingListener street2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(street2Field);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        // street2 is checked by onItemClick only when the customer setting's
                        // street2Required is TRUE.
                        property.street2 = text;
                    }
                }
            }
        }
    };
    public InverseBindingListener suiteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(suiteField);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        // suiteNo is checked only when suiteNoRequired is TRUE, and it is the
                        // first field tested.
                        property.suiteNo = text;
                    }
                }
            }
        }
    };
    public InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(zipField);
            AddPropertyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<AddProperty> propertyLive = viewModel.getPropertyLive();
                if (propertyLive != null) {
                    AddProperty property = propertyLive.getValue();
                    if (property != null) {
                        // zipField maps to postalCode, required only when zipCodeRequired is TRUE.
                        property.postalCode = text;
                    }
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 network include, 0x2 toolbar include, 0x4 enabledLive, 0x8 propertyLive,
     * 0x10 isEditMode, 0x20 view model, 0x40 activity, 0x80 full invalidate. All bits start set
     * (-1), but the constructor's invalidateAll replaces that with 0x80 alone. Every read and
     * write of it here is synchronized on this.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout container;
    public final AppCompatButton submitButton;
    /**
     * Built with this binding as callback and id 1. onItemClick ignores the id, since this is the
     * only such listener here.
     */
    public final View.OnClickListener addressClickListener;

    static {
        // Index 0 is the root container that holds both included layouts; the names, slots 18 and
        // 19 and layout ids are matched by position in the three arrays.
        sIncludes.setIncludes(0,
            new String[] {"app_toolbar_elevation", "layout_network_connection"},
            new int[] {18, 19},
            new int[] {R.layout.app_toolbar_elevation,
                R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 20);
    }

    public AddAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns an array of 21 views or include
        // bindings indexed by slot, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching localFieldId 0 to 3 in
        // onFieldChange. The casts take slots out of order to fit the superclass's parameter
        // order, for example slot 2 is the auto-complete address field and slot 19 the network
        // include.
        super(bindingComponent, root, 4
            , (AppCompatAutoCompleteTextView) bindings[2]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[12]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[16]
            , (NetworkConnectionBinding) bindings[19]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[15]
            , (ToolbarElevationBinding) bindings[18]
            , (View) bindings[20]
            );
        // Clearing each tag once mapBindings has used it to find the view leaves the views' tags
        // free.
        this.addressField.setTag(null);
        this.cityField.setTag(null);
        this.countryField.setTag(null);
        this.stateField.setTag(null);
        this.streetField.setTag(null);
        this.street2Field.setTag(null);
        this.suiteField.setTag(null);
        this.zipField.setTag(null);
        // Registering the includes as contained bindings makes this binding their parent, so
        // rebinds they request go through it.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (AppCompatButton) bindings[17];
        this.submitButton.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.countryLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.streetLayout.setTag(null);
        this.street2Layout.setTag(null);
        this.suiteLayout.setTag(null);
        this.zipLayout.setTag(null);
        if (this.networkBinding != null) {
            setContainedBinding(this.networkBinding);
        }
        // Storing this under R.id.dataBinding lets DataBindingUtil.getBinding find this binding
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        addressClickListener = new ItemClickListener(this, 1);
        // Schedules the first executeBindings, which fills the fields, attaches the text watchers
        // and hints, and sets the button state and text.
        invalidateAll();
    }

    // Validates the entered address and, when nothing is missing, returns it to the calling screen.
    @Override
    public final void onItemClick(int position, View view) {
        // Nothing happens when no activity has been set through setActivity.
        AddAddressActivity activity = mActivity;
        if (activity != null) {
            // Once the enabledLive registration reports this change, executeBindings disables the
            // submit button and clears its clickable flag.
            activity.getViewModel().getEnabledLive().setValue(Boolean.FALSE);
            AddPropertyViewModel viewModel = activity.getViewModel();
            CustomerSetting setting = viewModel.customerSetting;
            CustomerSettingMain settingMain;
            boolean suiteNoRequired;
            if (setting != null && (settingMain = setting.customerSetting) != null) {
                // areEqual against Boolean.TRUE treats a null flag as not required. A missing
                // setting or settings block also gives false.
                suiteNoRequired = Intrinsics.areEqual(settingMain.suiteNoRequired, Boolean.TRUE);
            } else {
                suiteNoRequired = false;
            }
            MutableLiveData<Integer> errorLive;
            int errorRes;
            // The labeled block lets each failed check break out with errorLive and errorRes
            // already set. Every path through it assigns both, which Java's definite-assignment
            // rules need before errorLive.setValue below.
            validation:
            {
                // Checks run in a fixed order and stop at the first miss: suite number if
                // required, street 1, street 2 if required, city, state, country, then postal code
                // if required. Example: street1 "  " with city also empty reports only
                // msg_street_address.
                if (suiteNoRequired) {
                    AddProperty suiteNoProperty = viewModel.getPropertyLive().getValue();
                    String suiteNo;
                    String suiteNoText;
                    if (suiteNoProperty != null && (suiteNo = suiteNoProperty.suiteNo) != null) {
                        // Trimming first means whitespace-only input counts as empty. A null
                        // property or null field gives null, which TextUtils.isEmpty also treats
                        // as empty.
                        suiteNoText = StringsKt.trim(suiteNo).toString();
                    } else {
                        suiteNoText = null;
                    }
                    if (TextUtils.isEmpty(suiteNoText)) {
                        errorLive = viewModel.getErrorMessageLive();
                        errorRes = R.string.msg_suit_no;
                        break validation;
                    }
                }
                AddProperty street1Property = viewModel.getPropertyLive().getValue();
                String street1;
                String street1Text;
                if (street1Property != null && (street1 = street1Property.street1) != null) {
                    street1Text = StringsKt.trim(street1).toString();
                } else {
                    street1Text = null;
                }
                if (TextUtils.isEmpty(street1Text)) {
                    errorLive = viewModel.getErrorMessageLive();
                    errorRes = R.string.msg_street_address;
                } else {
                    // Each required flag is read again from viewModel.customerSetting, so a null
                    // setting makes street 2 optional.
                    CustomerSetting street2Setting = viewModel.customerSetting;
                    CustomerSettingMain street2SettingMain;
                    boolean street2Required;
                    if (street2Setting != null && (street2SettingMain = street2Setting.customerSetting) != null) {
                        street2Required = Intrinsics.areEqual(street2SettingMain.street2Required, Boolean.TRUE);
                    } else {
                        street2Required = false;
                    }
                    if (street2Required) {
                        AddProperty street2Property = viewModel.getPropertyLive().getValue();
                        String street2;
                        String street2Text;
                        if (street2Property != null && (street2 = street2Property.street2) != null) {
                            street2Text = StringsKt.trim(street2).toString();
                        } else {
                            street2Text = null;
                        }
                        if (TextUtils.isEmpty(street2Text)) {
                            errorLive = viewModel.getErrorMessageLive();
                            errorRes = R.string.msg_street2_address;
                            break validation;
                        }
                    }
                    AddProperty cityProperty = viewModel.getPropertyLive().getValue();
                    String city;
                    String cityText;
                    if (cityProperty != null && (city = cityProperty.city) != null) {
                        cityText = StringsKt.trim(city).toString();
                    } else {
                        cityText = null;
                    }
                    if (TextUtils.isEmpty(cityText)) {
                        errorLive = viewModel.getErrorMessageLive();
                        errorRes = R.string.msg_city;
                    } else {
                        AddProperty stateProperty = viewModel.getPropertyLive().getValue();
                        String state;
                        String stateText;
                        if (stateProperty != null && (state = stateProperty.province) != null) {
                            stateText = StringsKt.trim(state).toString();
                        } else {
                            stateText = null;
                        }
                        if (TextUtils.isEmpty(stateText)) {
                            errorLive = viewModel.getErrorMessageLive();
                            errorRes = R.string.msg_state;
                        } else {
                            AddProperty countryProperty = viewModel.getPropertyLive().getValue();
                            String country;
                            String countryText;
                            if (countryProperty != null && (country = countryProperty.country) != null) {
                                countryText = StringsKt.trim(country).toString();
                            } else {
                                countryText = null;
                            }
                            if (TextUtils.isEmpty(countryText)) {
                                errorLive = viewModel.getErrorMessageLive();
                                errorRes = R.string.msg_country;
                            } else {
                                // As with street 2, a missing setting skips the postal code check
                                // and leads straight to success.
                                CustomerSetting postalCodeSetting = viewModel.customerSetting;
                                CustomerSettingMain postalCodeSettingMain;
                                boolean postalCodeRequired;
                                if (postalCodeSetting != null && (postalCodeSettingMain = postalCodeSetting.customerSetting) != null) {
                                    postalCodeRequired = Intrinsics.areEqual(postalCodeSettingMain.zipCodeRequired, Boolean.TRUE);
                                } else {
                                    postalCodeRequired = false;
                                }
                                if (postalCodeRequired) {
                                    String postalCodeText = null;
                                    AddProperty postalCodeProperty = viewModel.getPropertyLive().getValue();
                                    if (postalCodeProperty != null) {
                                        String postalCode = postalCodeProperty.postalCode;
                                        if (postalCode != null) {
                                            postalCodeText = StringsKt.trim(postalCode).toString();
                                        }
                                    }
                                    if (TextUtils.isEmpty(postalCodeText)) {
                                        errorLive = viewModel.getErrorMessageLive();
                                        errorRes = R.string.msg_zipcode_blank;
                                    } else {
                                        errorLive = viewModel.getErrorMessageLive();
                                        // -1 marks success. It is posted through the same
                                        // errorLive, so observers of the error message also see it
                                        // cleared.
                                        errorRes = -1;
                                    }
                                } else {
                                    errorLive = viewModel.getErrorMessageLive();
                                    errorRes = -1;
                                }
                            }
                        }
                    }
                }
            }
            // LiveData.setValue must be called on the main thread.
            errorLive.setValue(errorRes);
            // -1 means the form passed validation
            Integer error = viewModel.getErrorMessageLive().getValue();
            // The result is read back from errorMessageLive rather than from errorRes; a null is
            // taken as -1.
            if ((error == null ? -1 : error.intValue()) == -1) {
                // On success the property comes from the activity's view model, the same one the
                // checks above used.
                AddProperty result = activity.getViewModel().getPropertyLive().getValue();
                Intent intent = new Intent();
                // The property is returned under the "data" extra. AddProperty must be Parcelable
                // or Serializable for putExtra to accept it.
                intent.putExtra("data", result);
                // RESULT_OK and the intent go to the screen that started this activity for a
                // result, and finish closes the form.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared together under the lock, so a bit set while the views are
        // being updated stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean enabled = false;
        Boolean isUpdate = mIsEditMode;
        AddPropertyViewModel viewModel = mViewModel;
        // 0x90 covers isEditMode and full invalidate. Example: setIsEditMode(TRUE) alone leaves
        // 0x10, so only the submit text is recomputed, giving btn_update_address. safeUnbox turns
        // a null flag into false, which gives btn_add_address.
        long isUpdateFlags = dirtyFlags & 0x90L;
        String submitText;
        if (isUpdateFlags != 0L) {
            boolean isUpdateValue = ViewDataBinding.safeUnbox(isUpdate);
            if (isUpdateFlags != 0L) {
                dirtyFlags |= isUpdateValue ? 0x200L : 0x100L;
            }
            Resources resources;
            int textRes;
            if (isUpdateValue) {
                resources = submitButton.getResources();
                textRes = R.string.btn_update_address;
            } else {
                resources = submitButton.getResources();
                textRes = R.string.btn_add_address;
            }
            submitText = resources.getString(textRes);
        } else {
            submitText = null;
        }
        String address = null;
        String city = null;
        String country = null;
        String state = null;
        String street1 = null;
        String street2 = null;
        String suiteNo = null;
        String postalCode = null;
        // 0xac groups the view model, full invalidate and the two LiveData bits. The inner tests
        // split it into enabled work (0xa4) and property work (0xa8).
        if ((dirtyFlags & 0xacL) != 0L) {
            if ((dirtyFlags & 0xa4L) != 0L) {
                LiveData<Boolean> enabledLive;
                if (viewModel != null) {
                    enabledLive = viewModel.getEnabledLive();
                } else {
                    enabledLive = null;
                }
                // Re-registering under local id 2 moves observation to the current view model's
                // LiveData, or drops it when that is null. Its changes come back through
                // onFieldChange case 2.
                updateLiveDataRegistration(2, enabledLive);
                // A null LiveData or value unboxes to false, so the button stays disabled until
                // enabledLive holds TRUE.
                enabled = ViewDataBinding.safeUnbox(enabledLive != null ? enabledLive.getValue() : null);
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                LiveData<AddProperty> propertyLive;
                if (viewModel != null) {
                    propertyLive = viewModel.getPropertyLive();
                } else {
                    propertyLive = null;
                }
                // Local id 3 is propertyLive, and its changes arrive as case 3. Only setValue or
                // postValue on it triggers this, not the in-place writes of the inverse listeners.
                updateLiveDataRegistration(3, propertyLive);
                AddProperty property;
                if (propertyLive != null) {
                    property = propertyLive.getValue();
                } else {
                    property = null;
                }
                // With no property, all eight texts stay null and every field is set from null.
                if (property != null) {
                    city = property.city;
                    address = property.address;
                    suiteNo = property.suiteNo;
                    state = property.province;
                    street1 = property.street1;
                    postalCode = property.postalCode;
                    country = property.country;
                    street2 = property.street2;
                }
            }
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            // TextViewBindingAdapter.setText leaves a field alone when its text already matches,
            // so refreshing a field the user just typed into does not reset it.
            TextViewBindingAdapter.setText(this.addressField, address);
            TextViewBindingAdapter.setText(this.cityField, city);
            TextViewBindingAdapter.setText(this.countryField, country);
            TextViewBindingAdapter.setText(this.stateField, state);
            TextViewBindingAdapter.setText(this.streetField, street1);
            TextViewBindingAdapter.setText(this.street2Field, street2);
            TextViewBindingAdapter.setText(this.suiteField, suiteNo);
            TextViewBindingAdapter.setText(this.zipField, postalCode);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Watchers and hints are attached only on a full invalidate (0x80), so once per
            // invalidateAll rather than on every data change. The null arguments mean only the
            // inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.addressField, null, null, null, addressListener);
            TextViewBindingAdapter.setTextWatcher(this.cityField, null, null, null, cityListener);
            TextViewBindingAdapter.setTextWatcher(this.countryField, null, null, null, countryListener);
            TextViewBindingAdapter.setTextWatcher(this.stateField, null, null, null, stateListener);
            TextViewBindingAdapter.setTextWatcher(this.streetField, null, null, null, streetListener);
            TextViewBindingAdapter.setTextWatcher(this.street2Field, null, null, null, street2Listener);
            TextViewBindingAdapter.setTextWatcher(this.suiteField, null, null, null, suiteListener);
            TextViewBindingAdapter.setTextWatcher(this.zipField, null, null, null, zipListener);
            // These three layouts get their hints from string resources here in code.
            this.street2Layout.setHint(this.street2Layout.getResources().getString(R.string.hint_street_2));
            this.suiteLayout.setHint(this.suiteLayout.getResources().getString(R.string.hint_suit_no_unit_no));
            this.zipLayout.setHint(this.zipLayout.getResources().getString(R.string.hint_zip_code));
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            this.submitButton.setEnabled(enabled);
            // setOnClickListener makes a View clickable, so setClickable(enabled) must follow it
            // to keep a disabled button from taking taps.
            this.submitButton.setOnClickListener(addressClickListener);
            this.submitButton.setClickable(enabled);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, submitText);
        }
        // Included layouts apply their own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(networkBinding);
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the included bindings; 2 and 3 are the LiveData registered in
        // executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewNetwork((NetworkConnectionBinding) object, fieldId);
            case 1 :
                return onChangeViewToolbar((ToolbarElevationBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEnabledLive((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPropertyLive((MutableLiveData<AddProperty>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewNetwork(NetworkConnectionBinding ViewNetwork, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; other field ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewToolbar(ToolbarElevationBinding ViewToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledLive(MutableLiveData<Boolean> ViewModelEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPropertyLive(MutableLiveData<AddProperty> ViewModelPropertyLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setActivity(AddAddressActivity Activity) {
        // The activity bit 0x40 is in none of executeBindings' masks, so this only stores the
        // activity that onItemClick reads at tap time.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AddPropertyViewModel ViewModel) {
        // Bit 0x20 is in every data mask, so the next pass re-registers both LiveData and
        // refreshes the fields and button state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(Boolean IsEditMode) {
        // Marks 0x10, so the next pass recomputes only the submit button's text.
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or either included layout has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (networkBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        networkBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe their LiveData on the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        networkBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch is by the variable's type, not by variableId, so any Boolean is taken as the
        // edit-mode flag and any other type returns false.
        if (variable instanceof AddAddressActivity) {
            setActivity((AddAddressActivity) variable);
            return true;
        }
        if (variable instanceof AddPropertyViewModel) {
            setViewModel((AddPropertyViewModel) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setIsEditMode((Boolean) variable);
            return true;
        }
        return false;
    }
}
