/*
 * Binds the job service/material form to a JobServiceMaterialViewModel and a
 * JobServiceMaterialActivity, pushing LiveData values into inputs, checkboxes, hints and two
 * selectable cards, and pushing user edits back through inverse listeners. Changes are recorded as
 * bits in dirtyFlags by the setters and by onFieldChange. executeBindings later snapshots those
 * bits and updates only the views whose masks they hit. Clicks on the cards, icons and next button
 * arrive in onItemClick by source id. The next button validates the form and then either returns
 * the item to the activity or calls ServiceRepository.createService behind a progress dialog.
 */
package app.ui.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import app.job.callbacks.ServiceDetailObserver;
import app.job.viewmodel.JobServiceMaterialViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.ServiceRepository;
import app.network.connectivity.ConnectionModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Extends the binding base that declares the shared view fields, and implements
 * ItemClickListener.Callback2 so that each View.OnClickListener built below reports back here with
 * its own integer source id.
 */
public class JobServiceBinding extends JobServiceMaterialActivityBinding implements ItemClickListener.Callback2  {

    /**
     * Describes the two included layouts that the root view, at index 0, holds at binding indexes
     * 18 and 19. mapBindings uses it to inflate them as child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one is the number of view slots that mapBindings fills. The slot numbers are the
        // indexes cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"app_toolbar_elevation", "layout_network_connection"}, new int[] {18, 19}, new int[] {R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        // spinnerType has an id but no binding expression, so it is only looked up and placed at
        // index 20.
        sViewsWithIds.put(R.id.spinnerType, 20);
    }

    public final LinearLayout linearLayoutRoot;
    public final CardView cardServiceType;
    public final AppCompatImageView imageServiceIcon;
    public final AppCompatTextView textServiceLabel;
    public final AppCompatTextView textProductLabel;
    public final AppCompatTextView textServiceCaption;
    public final CardView cardProductType;
    public final AppCompatTextView textProductCaption;
    public final AppCompatImageView imageProductIcon;

    /**
     * Each listener is an ItemClickListener carrying a fixed source id, from 1 to 5, that
     * onItemClick switches on. The ids are assigned in the constructor.
     */
    public final View.OnClickListener productCardClickListener;
    public final View.OnClickListener productIconClickListener;
    public final View.OnClickListener serviceIconClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener serviceCardClickListener;

    /**
     * Inverse binding for the save checkbox: when the user toggles it, the checked state is
     * written into the view model's loading LiveData. Nothing is written while viewModel or that
     * LiveData is null. onItemClick later reads this same LiveData to decide between creating a
     * service and returning the item.
     */
    public InverseBindingListener saveCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = saveCheckBox.isChecked();
            JobServiceMaterialViewModel vm = viewModel;
            if (vm != null) { MutableLiveData<Boolean> liveData = vm.getLoadingData();
                if (liveData != null) { liveData.setValue(checked); }
            }
        }
    };
    /**
     * Writes the taxable checkbox state into getTaxableData, which createService later receives as
     * its last argument, with null treated as false.
     */
    public InverseBindingListener taxableCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = taxableCheckBox.isChecked();
            JobServiceMaterialViewModel vm = viewModel;
            if (vm != null) { MutableLiveData<Boolean> liveData = vm.getTaxableData();
                if (liveData != null) { liveData.setValue(checked); }
            }
        }
    };
    /**
     * Copies the price field's current text into getPriceData on each text change. getTextString
     * returns the text as a String, or null when there is none.
     */
    public InverseBindingListener priceTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(priceInput);
            JobServiceMaterialViewModel vm = viewModel;
            if (vm != null) { MutableLiveData<String> liveData = vm.getPriceData();
                if (liveData != null) { liveData.setValue(textString); }
            }
        }
    };
    /**
     * Same pattern for the description input, feeding getDescriptionData.
     */
    public InverseBindingListener descriptionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(descriptionInput);
            JobServiceMaterialViewModel vm = viewModel;
            if (vm != null) { MutableLiveData<String> liveData = vm.getDescriptionData();
                if (liveData != null) { liveData.setValue(textString); }
            }
        }
    };
    /**
     * Same pattern for the quantity input, feeding getQuantityData, which executeBindings also
     * reads back into this field.
     */
    public InverseBindingListener quantityTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(quantityInput);
            JobServiceMaterialViewModel vm = viewModel;
            if (vm != null) { MutableLiveData<String> liveData = vm.getQuantityData();
                if (liveData != null) { liveData.setValue(textString); }
            }
        }
    };
    /**
     * Same pattern for the name input, feeding getNameData, which onItemClick sends as the service
     * name.
     */
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(nameInput);
            JobServiceMaterialViewModel vm = viewModel;
            if (vm != null) { MutableLiveData<String> liveData = vm.getNameData();
                if (liveData != null) { liveData.setValue(textString); }
            }
        }
    };

    /**
     * Bits 0 to 11 mark changes in the observed fields with the same local ids as onFieldChange.
     * 0x1000 marks taxRateId, 0x2000 marks activity and 0x4000 marks viewModel. 0x8000 marks a
     * full rebind from invalidateAll. Starting at -1 sets every bit until invalidateAll overwrites
     * the value.
     */
    public long dirtyFlags = -1L;

    /**
     * Public entry point: maps the inflated root into the 21-slot array, then delegates to the
     * private constructor that casts each slot.
     */
    public JobServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private JobServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the count of local field ids, 0 to 11, that onFieldChange and
        // updateLiveDataRegistration use. The casts must match the slot indexes that mapBindings
        // filled.
        super(bindingComponent, root, 12
                , (MaterialButton) bindings[17]
                , (AppCompatCheckBox) bindings[15]
                , (AppCompatCheckBox) bindings[16]
                , (NumericEditText) bindings[13]
                , (AppCompatEditText) bindings[9]
                , (NumericEditText) bindings[11]
                , (AppCompatEditText) bindings[6]
                , (NetworkConnectionBinding) bindings[19]
                , (Spinner) bindings[20]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[5]
                , (ToolbarElevationBinding) bindings[18]
        );
        // Clearing the tags removes the binding markers that mapBindings relied on to find these
        // views.
        this.nextButton.setTag(null);
        this.saveCheckBox.setTag(null);
        this.taxableCheckBox.setTag(null);
        this.priceInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.quantityInput.setTag(null);
        this.nameInput.setTag(null);
        // attach the included network layout binding to this one
        ViewDataBinding networkBinding = this.networkConnectionBinding;
        if (networkBinding != null) {
            setContainedBinding(networkBinding);
        }
        this.linearLayoutRoot = (LinearLayout) bindings[0];
        this.linearLayoutRoot.setTag(null);
        this.cardServiceType = (CardView) bindings[1];
        this.cardServiceType.setTag(null);
        this.imageServiceIcon = (AppCompatImageView) bindings[10];
        this.imageServiceIcon.setTag(null);
        this.textServiceLabel = (AppCompatTextView) bindings[12];
        this.textServiceLabel.setTag(null);
        this.textProductLabel = (AppCompatTextView) bindings[14];
        this.textProductLabel.setTag(null);
        this.textServiceCaption = (AppCompatTextView) bindings[2];
        this.textServiceCaption.setTag(null);
        this.cardProductType = (CardView) bindings[3];
        this.cardProductType.setTag(null);
        this.textProductCaption = (AppCompatTextView) bindings[4];
        this.textProductCaption.setTag(null);
        this.imageProductIcon = (AppCompatImageView) bindings[7];
        this.imageProductIcon.setTag(null);
        this.descriptionLayout.setTag(null);
        this.nameLayout.setTag(null);
        // attach the included toolbar layout binding to this one
        ViewDataBinding toolbarBinding = this.toolbarElevationBinding;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        // Storing this binding on the root under R.id.dataBinding lets the binding be looked up
        // again from the root view.
        root.setTag(R.id.dataBinding, this);

        // Source ids map to actions in onItemClick: 1 is the service card, 2 the product card, 3
        // the product icon, 4 the service icon and 5 the next button.
        this.productCardClickListener = new ItemClickListener(this, 2);
        this.productIconClickListener = new ItemClickListener(this, 3);
        this.serviceIconClickListener = new ItemClickListener(this, 4);
        this.nextClickListener = new ItemClickListener(this, 5);
        this.serviceCardClickListener = new ItemClickListener(this, 1);
        // Sets dirtyFlags to 0x8000 and schedules the first executeBindings, which installs all
        // listeners and reads every LiveData.
        invalidateAll();
    }
    /**
     * Dispatches clicks by source id. The activity is read at click time, so a null activity turns
     * every click into a no-op. Unknown ids fall through without effect.
     */
    @Override
    public final void onItemClick(int sourceId, View v) {
        switch (sourceId) {
            // Cards select the item type: the service card passes 0 and the product card passes 1.
            case 1: {
                JobServiceMaterialActivity activity2 = activity;
                if (activity2 != null) {
                    activity2.selectItemType(0);
                }
                return;
            }
            case 2: {
                JobServiceMaterialActivity activity3 = activity;
                if (activity3 != null) {
                    activity3.selectItemType(1);
                }
                return;
            }
            // Icon taps start speech recognition. Id 3, the product icon, passes 0 and id 4, the
            // service icon, passes 1.
            case 3: {
                JobServiceMaterialActivity activity4 = activity;
                if (activity4 != null) {
                    activity4.startSpeechRecognition(0);
                }
                return;
            }
            case 4: {
                JobServiceMaterialActivity activity5 = activity;
                if (activity5 != null) {
                    activity5.startSpeechRecognition(1);
                }
                return;
            }
            // Next button: validates the form through the activity's view model, not through this
            // binding's viewModel field, then acts on the result stored in getCountData.
            case 5: {
                JobServiceMaterialActivity activity6 = activity;
                if (activity6 != null) {
                    JobServiceMaterialViewModel vm = activity6.getViewModel();

                    // The validation result is stored in getCountData before it is read back, so
                    // other observers of that LiveData also see it.
                    vm.getCountData().setValue(vm.validateInput());
                    // A null count is read as -1, the value the next check treats as valid. Any
                    // other number stops here without saving or returning.
                    int count = vm.getCountData().getValue() == null ? -1
                        : vm.getCountData().getValue();

                    // -1 means the input passed validation
                    if (count == -1){
                        // Only a true loading value, which the save checkbox writes, sends the
                        // item to the server. False or null goes to returnProduct instead.
                        if (Boolean.TRUE.equals(activity6.getViewModel().getLoadingData().getValue())) {
                            ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                            // A null ConnectionModel counts as offline. The user gets an OK dialog
                            // and no request is made.
                            if (connection == null || !connection.isConnected()) {
                                AppUtils.INSTANCE.showOkDialog2(activity6,
                                        activity6.getString(R.string.app_name), activity6.getString(R.string.default_internet_message), false);
                                return;
                            }

                            // The progress dialog cannot be cancelled by back press or by an
                            // outside touch, and it is stretched to fill the screen once shown.
                            ProgressDialog progressDialog = new ProgressDialog(activity6);
                            progressDialog.setCancelable(false);
                            // The dialog is published in the static
                            // LoadingDialogManager.progressDialog. The next steps read it back
                            // from that field rather than from the local variable.
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            Dialog dialog3 = LoadingDialogManager.progressDialog;
                            if (dialog3 != null) {
                                dialog3.setCancelable(false);
                            }
                            Dialog dialog4 = LoadingDialogManager.progressDialog;
                            if (dialog4 != null && !(dialog4.isShowing())) {
                                Dialog dialog5 = LoadingDialogManager.progressDialog;
                                if (dialog5 != null) {
                                    dialog5.show();
                                }
                            }
                            Dialog dialog6 = LoadingDialogManager.progressDialog;
                            Window window = dialog6 != null ? dialog6.getWindow() : null;
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                            JobServiceMaterialViewModel vModel = activity6.getViewModel();
                            // The item type comes from taxRateId on the activity's binding. A
                            // value of exactly 0 gives the service label. Null or any other value
                            // gives the product label.
                            JobServiceMaterialActivityBinding binding = activity6.binding;
                            Integer num = binding.taxRateId;
                            String type = activity6.getString((num != null && num == 0) ? R.string.lbl_service
                                    : R.string.lbl_product);
                            Objects.requireNonNull(vModel);
                            ServiceRepository gComponent = MyBaseApp.getInstance().getServiceRepository();
                            // Every string sent to createService is first turned from null into an
                            // empty string. A missing saved token is sent as an empty string.
                            String token = vModel.getPreferences().getString("user_authentication_token", "");
                            if (token == null) { token = ""; }
                            int rowCount = vModel.rowCount;
                            String name = vModel.getNameData().getValue();
                            if (name == null) {
                                name = "";
                            }
                            String price = vModel.getPriceData().getValue();
                            if (price == null) {
                                price = "";
                            }
                            String description = vModel.getDescriptionData().getValue();
                            if (description == null) {
                                description = "";
                            }
                            String unitValue = vModel.getUnitData().getValue();
                            String unit = unitValue == null ? "" : unitValue;

                            // without a selected unit, fall back to the user's profile
                            int unitId = vModel.selectedUnit;
                            // Worked example: with selectedUnit 0 and a profile id of 7, unitId
                            // becomes 7. With no user or profile it stays 0.
                            if (unitId == 0) {
                                User user = vModel.getCurrentUser();
                                UserProfileResponse profile = user != null ? user.profile : null;
                                Integer profileUnitId = profile != null ? profile.getId() : null;
                                unitId = profileUnitId != null ? profileUnitId : 0;
                            }
                            // A selected unit marks the owner as "branch". Otherwise the current
                            // user's userType is used, or an empty string when the user or that
                            // field is null.
                            String ownerType = "";
                            if (vModel.selectedUnit != 0) {
                                ownerType = "branch";
                            } else {
                                User user = vModel.getCurrentUser();
                                if (user != null && user.userType != null) {
                                    ownerType = user.userType;
                                }
                            }
                            String itemType = type == null ? "service" : type;
                            Boolean taxable = vModel.getTaxableData().getValue();
                            // The fixed "custom" argument and the view model's rowCount go along
                            // with the form values. The returned LiveData is observed for the
                            // activity's lifecycle by a ServiceDetailObserver.
                            gComponent.createService(
                                    token, rowCount, "custom", name,
                                    price, description, unit, unitId, ownerType, itemType,
                                    taxable == null
                                            ? Boolean.FALSE
                                            : taxable).observe(activity6, new ServiceDetailObserver(activity6));
                        } else {
                            // When saving is not requested, the activity takes the entered item
                            // back itself with no network call.
                            activity6.returnProduct();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Applies pending changes to the views. Each block runs only when dirtyFlags hits its mask,
     * and every mask includes 0x8000 so a full rebind touches everything.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // sets fresh bits and is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // taxRateId drives the card styling. isEmail means taxRateId unboxes to 0 and isMobile
        // means it unboxes to 1. Null unboxes to 0.
        Integer taxRateId = this.taxRateId;
        int serviceCardBackground = 0;
        float serviceCardCorner = 0f;
        float serviceCardElevation = 0f;
        int serviceCaptionColor = 0;
        int productCardBackground = 0;
        float productCardCorner = 0f;
        float productCardElevation = 0f;
        int productCaptionColor = 0;
        boolean isEmail = false;
        boolean isMobile = false;
        boolean serviceIcon = false;
        boolean checked = false;
        String nameHint = null;
        String descriptionHint = null;
        boolean checked2 = false;
        String profileFullName = null;
        String nameText = null;
        String priceText = null;
        String descriptionText = null;
        String email = null;
        String totalPrice = null;
        boolean enableSave = false;
        JobServiceMaterialViewModel viewModel = this.viewModel;

        // 0x9000 is the taxRateId bit together with the full-rebind bit.
        if ((dirtyFlags & 0x9000L) != 0) {
            isEmail = ViewDataBinding.safeUnbox(taxRateId) == 0;
            isMobile = ViewDataBinding.safeUnbox(taxRateId) == 1;
            // These ORs only mark extra bits on the local copy. The later blocks test the low
            // masks, so the view updates do not depend on them.
            if ((dirtyFlags & 0x9000L) != 0) {
                if(isEmail) {
                    dirtyFlags |= 0x20000L | 0x80000L | 0x800000L | 34359738368L;
                } else {
                    dirtyFlags |= 0x10000L | 0x40000L | 0x400000L | 17179869184L;
                }
            }
            if ((dirtyFlags & 0x9000L) != 0) {
                if (isMobile) {
                    dirtyFlags |= 0x200000L | 0x20000000L | 0x80000000L | 8589934592L;
                } else {
                    dirtyFlags |= 0x100000L | 0x10000000L | 0x40000000L | 4294967296L;
                }
            }
            // Worked example: taxRateId 0 gives a white service card with a 6dp corner and 3dp
            // elevation, and a flat 0dp blue product card with a white caption. taxRateId 1 swaps
            // the two. Any other value leaves both cards flat and blue with white captions.
            serviceCardBackground = (isEmail) ? ViewDataBinding.getColorFromResource(this.cardServiceType, R.color.colorWhite)
                    : ViewDataBinding.getColorFromResource(this.cardServiceType, R.color.btnBluePrimary);
            serviceCaptionColor = (isEmail) ? ViewDataBinding.getColorFromResource(this.textServiceCaption, R.color.textColorBlueA2)
                    : ViewDataBinding.getColorFromResource(this.textServiceCaption, R.color.colorWhite);
            serviceCardCorner = (isEmail) ? this.cardServiceType.getResources().getDimension(R.dimen.dimen_6dp)
                    : this.cardServiceType.getResources().getDimension(R.dimen.dimen_0dp);
            serviceCardElevation = (isEmail) ? this.cardServiceType.getResources().getDimension(R.dimen.dimen_3dp)
                    : this.cardServiceType.getResources().getDimension(R.dimen.dimen_0dp);
            productCardCorner = (isMobile)
                    ? this.cardProductType.getResources().getDimension(R.dimen.dimen_6dp)
                    : this.cardProductType.getResources().getDimension(R.dimen.dimen_0dp);
            productCardElevation = (isMobile)
                    ? this.cardProductType.getResources().getDimension(R.dimen.dimen_3dp)
                    : this.cardProductType.getResources().getDimension(R.dimen.dimen_0dp);
            productCaptionColor = (isMobile)
                    ? ViewDataBinding.getColorFromResource(this.textProductCaption, R.color.textColorBlueA2)
                    : ViewDataBinding.getColorFromResource(this.textProductCaption, R.color.colorWhite);
            productCardBackground = (isMobile)
                    ? ViewDataBinding.getColorFromResource(this.cardProductType, R.color.colorWhite)
                    : ViewDataBinding.getColorFromResource(this.cardProductType, R.color.btnBluePrimary);
        }

        // 0xCF5F covers the ten LiveData bits, the viewModel bit and the full-rebind bit. It
        // leaves out 0x20 and 0x80, which belong to the included layouts.
        if ((dirtyFlags & 0xCF5FL) != 0) {
            if ((dirtyFlags & 0xC001L) != 0) {
                LiveData<Boolean> v = viewModel != null ? viewModel.getLoadingData() : null;
                // Registering under local id 0 replaces any earlier LiveData at that id, so a new
                // view model is observed and the old one is dropped. A later change calls
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, v);
                // safeUnbox turns a null value, or a null view model, into false.
                checked = ViewDataBinding.safeUnbox(v != null ? v.getValue() : null);
            }
            if ((dirtyFlags & 0xC002L) != 0) {
                LiveData<Integer> v2 = viewModel != null ? viewModel.getUnitTypeData() : null;
                updateLiveDataRegistration(1, v2);
                Integer num2 = v2 != null ? v2.getValue() : null;
                // A unit type of 0, or null, selects the service hints for the name and
                // description layouts. Any other value selects the product hints.
                serviceIcon = ViewDataBinding.safeUnbox(num2) == 0;
                if ((dirtyFlags & 0xC002L) != 0) {
                    if (serviceIcon) {
                        dirtyFlags |= 0x2000000L | 134217728L;
                    } else {
                        dirtyFlags |= 0x1000000L | 67108864L;
                    }
                }
                nameHint = serviceIcon ? this.nameLayout.getResources().getString(R.string.hint_service_name)
                        : this.nameLayout.getResources().getString(R.string.hint_product_name);
                descriptionHint = serviceIcon
                        ? this.descriptionLayout.getResources().getString(R.string.hint_service_description_optional)
                        : this.descriptionLayout.getResources().getString(R.string.hint_product_description_optional);
            }
            if ((dirtyFlags & 0xC004L) != 0) {
                LiveData<String> v3 = viewModel != null ? viewModel.getDescriptionData() : null;
                updateLiveDataRegistration(2, v3);
                descriptionText = v3 != null ? v3.getValue() : null;
            }
            if ((dirtyFlags & 0xC008L) != 0) {
                LiveData<Boolean> v4 = viewModel != null ? viewModel.getTaxableData() : null;
                updateLiveDataRegistration(3, v4);
                checked2 = ViewDataBinding.safeUnbox(v4 != null ? v4.getValue() : null);
            }
            if ((dirtyFlags & 0xC010L) != 0) {
                LiveData<String> v5 = viewModel != null ? viewModel.getCustomerInfoData() : null;
                updateLiveDataRegistration(4, v5);
                profileFullName = v5 != null ? v5.getValue() : null;
            }
            if ((dirtyFlags & 0xC040L) != 0) {
                LiveData<String> v6 = viewModel != null ? viewModel.getPriceData() : null;
                updateLiveDataRegistration(6, v6);
                priceText = v6 != null ? v6.getValue() : null;
            }
            if ((dirtyFlags & 0xC100L) != 0) {
                LiveData<String> v7 = viewModel != null ? viewModel.getNameData() : null;
                updateLiveDataRegistration(8, v7);
                nameText = v7 != null ? v7.getValue() : null;
            }
            if ((dirtyFlags & 0xC200L) != 0) {
                LiveData<String> v8 = viewModel != null ? viewModel.getTotalData() : null;
                updateLiveDataRegistration(9, v8);
                // The local named email holds the getTotalData value, which is shown in
                // textProductLabel.
                email = v8 != null ? v8.getValue() : null;
            }
            if ((dirtyFlags & 0xC400L) != 0) {
                LiveData<String> v9 = viewModel != null ? viewModel.getQuantityData() : null;
                updateLiveDataRegistration(10, v9);
                // The local named totalPrice holds the getQuantityData value, which is written
                // into quantityInput.
                totalPrice = v9 != null ? v9.getValue() : null;
            }
            if ((dirtyFlags & 0xC800L) != 0) {
                LiveData<Boolean> v10 = viewModel != null ? viewModel.getEnabledData() : null;
                updateLiveDataRegistration(11, v10);
                enableSave = ViewDataBinding.safeUnbox(v10 != null ? v10.getValue() : null);
            }
        }
        // The enabled LiveData controls both enabled and clickable on the next button. A null
        // value disables it.
        if ((dirtyFlags & 0xC800L) != 0) {
            this.nextButton.setEnabled(enableSave);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.nextButton.setClickable(enableSave);
        }
        if ((dirtyFlags & 0xC001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.saveCheckBox, checked);
        }
        // The change listeners and click listeners are installed only on a full rebind (0x8000),
        // since they never change. A plain viewModel or field change does not re-add them.
        if ((dirtyFlags & 0x8000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.saveCheckBox, null, this.saveCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.taxableCheckBox,null, this.taxableCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.priceInput,null,null, null, this.priceTextListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput,null,null, null, this.descriptionTextListener);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput,null,null, null, this.quantityTextListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput,null,null, null, this.nameTextListener);
            this.cardServiceType.setOnClickListener(this.serviceCardClickListener);
            this.imageServiceIcon.setOnClickListener(this.serviceIconClickListener);
            this.cardProductType.setOnClickListener(this.productCardClickListener);
            this.imageProductIcon.setOnClickListener(this.productIconClickListener);
        }
        if ((dirtyFlags & 0xC008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.taxableCheckBox, checked2);
        }
        // The LiveData values go back into the inputs only when their own bit, viewModel or a full
        // rebind is set, so a change to one field leaves the others alone.
        if ((dirtyFlags & 0xC040L) != 0) {
            TextViewBindingAdapter.setText(this.priceInput, priceText);
        }
        if ((dirtyFlags & 0xC004L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, descriptionText);
        }
        if ((dirtyFlags & 0xC400L) != 0) {
            TextViewBindingAdapter.setText(this.quantityInput, totalPrice);
        }
        if ((dirtyFlags & 0xC100L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, nameText);
        }
        // Applies the card colours, corners and elevations computed from taxRateId in the first
        // block.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.cardServiceType.setCardBackgroundColor(serviceCardBackground);
            this.cardServiceType.setRadius(serviceCardCorner);
            this.cardServiceType.setCardElevation(serviceCardElevation);
            this.textServiceCaption.setTextColor(serviceCaptionColor);
            this.cardProductType.setCardBackgroundColor(productCardBackground);
            this.cardProductType.setRadius(productCardCorner);
            this.cardProductType.setCardElevation(productCardElevation);
            this.textProductCaption.setTextColor(productCaptionColor);
        }
        // textServiceLabel shows the getCustomerInfoData value.
        if ((dirtyFlags & 0xC010L) != 0) {
            TextViewBindingAdapter.setText(this.textServiceLabel, profileFullName);
        }
        if ((dirtyFlags & 0xC200L) != 0) {
            TextViewBindingAdapter.setText(this.textProductLabel, email);
        }
        // Both hints come from the unit-type block, so they are only set when that block ran under
        // the same mask.
        if ((dirtyFlags & 0xC002L) != 0) {
            this.descriptionLayout.setHint(descriptionHint);
            this.nameLayout.setHint(nameHint);
        }

        // The included toolbar and network bindings run their own pending updates after this
        // binding's views are done.
        executeBindingsOn(this.toolbarElevationBinding);
        executeBindingsOn(this.networkConnectionBinding);
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when either included binding
     * has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarElevationBinding.hasPendingBindings())
            return true;
        if (this.networkConnectionBinding.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * Replaces, rather than ORs, the flags with the full-rebind bit, then invalidates both
     * included bindings so that the next pass redraws all three.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000L;
        }
        this.toolbarElevationBinding.invalidateAll();
        this.networkConnectionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a local field id to its handler. Each handler sets its own bit only when fieldId is 0,
     * meaning the whole object changed. Ids 5 and 7 are the network and toolbar includes.
     * Returning true asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitTypeData((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionData((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTaxableData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCustomerInfoData((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeNetworkConnectionBinding((NetworkConnectionBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPriceData((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeToolbarElevationBinding((ToolbarElevationBinding) object, fieldId);
            case 8 :
                return onChangeViewModelNameData((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalData((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelQuantityData((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelEnabledData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so that the next executeBindings reruns the 0xC001 blocks: re-reading the
     * loading value and setting the save checkbox.
     */
    private boolean onChangeViewModelLoadingData(MutableLiveData<Boolean> ViewModelLoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which refreshes the name and description hints through the 0xC002 blocks.
     */
    private boolean onChangeViewModelUnitTypeData(MutableLiveData<Integer> ViewModelUnitTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionData(MutableLiveData<String> ViewModelDescriptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxableData(MutableLiveData<Boolean> ViewModelTaxableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomerInfoData(MutableLiveData<String> ViewModelCustomerInfoData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20. No executeBindings mask includes it, and executeBindingsOn handles the included
     * network layout on its own.
     */
    private boolean onChangeNetworkConnectionBinding(NetworkConnectionBinding NetworkConnectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceData(MutableLiveData<String> ViewModelPriceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80 for the toolbar include. Like 0x20, it falls outside every mask tested in
     * executeBindings.
     */
    private boolean onChangeToolbarElevationBinding(ToolbarElevationBinding ToolbarElevationBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameData(MutableLiveData<String> ViewModelNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalData(MutableLiveData<String> ViewModelTotalData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityData(MutableLiveData<String> ViewModelQuantityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledData(MutableLiveData<Boolean> ViewModelEnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The lifecycle owner is passed on to both includes, so their LiveData-backed bindings follow
     * the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarElevationBinding.setLifecycleOwner(lifecycleOwner);
        this.networkConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable id to its typed setter and returns true. Unknown ids return false, and a
     * wrong object type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 209) {
            setActivity((JobServiceMaterialActivity) variable);
            return true;
        }
        if (variableId == 210) {
            setViewModel((JobServiceMaterialViewModel) variable);
            return true;
        }
        if (variableId == 269) {
            setTaxRateId((Integer) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2000, which no mask in executeBindings tests. The activity is only read when a click
     * arrives.
     */
    @Override
    public void setActivity(JobServiceMaterialActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(209);
        requestRebind();
    }
    /**
     * Sets 0x4000, which every LiveData mask includes. A new view model therefore re-registers and
     * re-reads all ten LiveData fields on the next pass.
     */
    @Override
    public void setViewModel(JobServiceMaterialViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(210);
        requestRebind();
    }
    /**
     * Sets 0x1000, which is part of 0x9000, so the next pass recomputes the card styles from the
     * new value.
     */
    @Override
    public void setTaxRateId(Integer taxRateId) {
        this.taxRateId = taxRateId;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(269);
        requestRebind();
    }
}
