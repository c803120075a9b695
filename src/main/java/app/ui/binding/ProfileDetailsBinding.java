/*
 * Binds a settings screen to a SettingsViewModel held in settings and a SettingsFragment held in
 * viewModel, keeping row visibility, labels and two switches in step with the view model's user,
 * job-step and profile-complete live data. Setters and live-data change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, derives role-based visibilities and texts from the current User, and writes only the views
 * whose inputs changed. Every row click goes through one ItemClickListener per source id into
 * onItemClick, which reads the fragment at click time and opens an activity, a bottom-sheet picker
 * or a fragment dialog. The two switches also write their checked state back to live data, and the
 * included toolbar binding is invalidated, rebound and given the lifecycle owner together with
 * this one.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import analytics.core.Analytics;

import app.adapter.DateFormatAdapter;
import app.list.click.ItemClickListener;
import app.settings.listeners.ActivityResultReloadLambda;
import app.listener.DialogListener;
import app.settings.listeners.DismissOnActionCallbackAlt;
import app.settings.listeners.HomeRedirectCallback;
import app.settings.listeners.HomeResultHandler;
import app.settings.listeners.LanguageItemClickLambda;
import app.settings.listeners.ListItemSelectAction;
import app.settings.listeners.SettingsFragment;
import app.settings.model.FormatModel;
import app.settings.viewmodel.SettingsViewModel;

import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;
import com.velrevo.model.UserProfileResponseAuthorities;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity;
import field.service.schedule.management.software.settings.ui.CustomerSettingActivity;
import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity;
import field.service.schedule.management.software.settings.ui.JobSettingActivity;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity;
import field.service.schedule.management.software.settings.ui.SelectLanguageActivity;
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity;
import field.service.schedule.management.software.settings.ui.TaxRatesActivity;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Inherits from SwitchSettingsBinding the container, the two switches, headerBinding and the
 * settings and viewModel fields it reads. Implements Callback2 so each ItemClickListener built in
 * the constructor can call back into onItemClick with its source id.
 */
public class ProfileDetailsBinding extends SwitchSettingsBinding implements ItemClickListener.Callback2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes. 0x1, 0x2 and 0x8 come from the three live data observers, 0x4
     * from the toolbar include, 0x10 from setViewModel, 0x20 from setSettings and 0x40 from
     * invalidateAll. Every write happens inside synchronized(this), and executeBindings swaps it
     * for zero under the same lock, so a change that arrives during a pass waits for the next
     * pass.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout languageRowLayout;
    @NonNull
    public final LinearLayout profileRowLayout;
    @NonNull
    public final LinearLayout settingsRowLayout;
    @NonNull
    public final LinearLayout timeFormatRowLayout;
    @NonNull
    public final LinearLayout dateFormatRowLayout;
    /**
     * Receives the user's dateFormat string in executeBindings.
     */
    @NonNull
    public final AppCompatTextView signatureText;
    @NonNull
    public final LinearLayout changePasswordRowLayout;
    @NonNull
    public final LinearLayout taxRatesRowLayout;
    @NonNull
    public final LinearLayout invoicesRowLayout;
    @NonNull
    public final LinearLayout jobsRowLayout;
    @NonNull
    public final LinearLayout customersRowLayout;
    @NonNull
    public final LinearLayout currencyRowLayout;
    @NonNull
    public final LinearLayout paymentMethodsRowLayout;
    /**
     * Shown for staff_admin, company and individual roles and hidden for every other role,
     * including a null role.
     */
    @NonNull
    public final LinearLayout serviceTermsRowLayout;
    /**
     * Visibility depends on the role. For staff_admin it depends on the job authorities list. For
     * every other role it follows the staff rule.
     */
    @NonNull
    public final LinearLayout authoritiesRowLayout;
    @NonNull
    public final LinearLayout phoneRowLayout;
    @NonNull
    public final LinearLayout addressRowLayout;
    /**
     * Hidden for staff and staff_admin roles, shown otherwise.
     */
    @NonNull
    public final LinearLayout passwordRowLayout;
    @NonNull
    public final LinearLayout companyRowLayout;
    @NonNull
    public final AppCompatTextView companyNameText;
    @NonNull
    public final LinearLayout emailRowLayout;
    @NonNull
    public final LinearLayout roleRowLayout;
    @NonNull
    public final LinearLayout nameRowLayout;
    @NonNull
    public final LinearLayout photoRowLayout;
    @NonNull
    public final AppCompatTextView profileMessageText;
    /**
     * Hidden when the user's enabled flag is true, shown when it is false or null.
     */
    @NonNull
    public final LinearLayout dateFormatSectionLayout;
    @NonNull
    public final LinearLayout numberFormatRowLayout;
    @NonNull
    public final LinearLayout signatureRowLayout;
    @NonNull
    public final LinearLayout logoRowLayout;
    /**
     * The sixteen mCallbackN fields each hold an ItemClickListener built with source id N in the
     * constructor, so clicking the view that holds mCallbackN runs case N of onItemClick.
     */
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @NonNull
    public final AppCompatTextView emailText;
    @NonNull
    public final AppCompatTextView profileTitleText;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Receives the user's currencyId exactly as stored.
     */
    @NonNull
    public final AppCompatTextView currencyText;
    /**
     * Receives the 12-hour or 24-hour label chosen from the user's timeFormat.
     */
    @NonNull
    public final AppCompatTextView timeFormatText;
    /**
     * Inverse binding for firstSwitch: when the user flips it, the new checked state is written
     * into the profile-complete live data. With no view model, or no live data, the change is
     * dropped. The write sets bit 0x8 and triggers a rebind. The setChecked call at the end of
     * executeBindings then finds the switch already in that state, and the binding adapter applies
     * it only when it differs, so the round trip stops there.
     */
    @NonNull
    public InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstSwitch.isChecked();
            MutableLiveData<Boolean> isProfileComplete;
            SettingsViewModel viewModel = ProfileDetailsBinding.this.settings;
            if (viewModel != null) {
                isProfileComplete = viewModel.getProfileCompleteLiveData();
            } else {
                isProfileComplete = null;
            }
            if (isProfileComplete != null) {
                // setValue must run on the main thread. Here it is reached from the switch's
                // checked-change listener.
                isProfileComplete.setValue(checked);
            }

        }
    };

    /**
     * Same round trip as firstSwitchListener, but for secondSwitch and the job-step live data,
     * which sets bit 0x1.
     */
    @NonNull
    public InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondSwitch.isChecked();
            MutableLiveData<Boolean> jobStepLiveData;
            SettingsViewModel viewModel = ProfileDetailsBinding.this.settings;
            if (viewModel != null) {
                jobStepLiveData = viewModel.getJobStepLiveData();
            } else {
                jobStepLiveData = null;
            }
            if (jobStepLiveData != null) {
                jobStepLiveData.setValue(checked);
            }

        }
    };

    /**
     * mapBindings walks the inflated view tree and returns 38 slots. These hold the views found by
     * binding tag or by the ids in sViewsWithIds, plus the include in slot 36. The private
     * constructor then casts each slot to its field.
     */
    public ProfileDetailsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 38, sIncludes, sViewsWithIds));
    }

    private ProfileDetailsBinding(DataBindingComponent component, View view, @NonNull Object[] binding) {
        // Slots 33 to 37 go to the superclass: 34 becomes container, 33 firstSwitch, 35
        // secondSwitch, 36 the toolbar include and 37 the tvSelectedLanguage text view. The 4
        // matches the four observed ids, 0 to 3, handled in onFieldChange.
        super(component, view, 4, (LinearLayout) binding[34], (SwitchCompat) binding[33], (SwitchCompat) binding[35], (ToolbarBinding) binding[36], (AppCompatTextView) binding[37]);
        // All bits are set here until invalidateAll, at the end of the constructor, replaces them
        // with 0x40.
        this.mDirtyFlags = -1L;
        // Each setTag(null) clears the tag that mapBindings used to place the view in its slot.
        this.container.setTag(null);
        this.profileRowLayout = (LinearLayout) binding[0];
        this.profileRowLayout.setTag(null);
        this.settingsRowLayout = (LinearLayout) binding[1];
        this.settingsRowLayout.setTag(null);
        this.timeFormatRowLayout = (LinearLayout) binding[10];
        this.timeFormatRowLayout.setTag(null);
        this.dateFormatRowLayout = (LinearLayout) binding[11];
        this.dateFormatRowLayout.setTag(null);
        this.timeFormatText = (AppCompatTextView) binding[12];
        this.timeFormatText.setTag(null);
        this.currencyRowLayout = (LinearLayout) binding[13];
        this.currencyRowLayout.setTag(null);
        this.languageRowLayout = (LinearLayout) binding[14];
        this.languageRowLayout.setTag(null);
        this.currencyText = (AppCompatTextView) binding[15];
        this.currencyText.setTag(null);
        this.customersRowLayout = (LinearLayout) binding[16];
        this.customersRowLayout.setTag(null);
        this.jobsRowLayout = (LinearLayout) binding[17];
        this.jobsRowLayout.setTag(null);
        this.invoicesRowLayout = (LinearLayout) binding[18];
        this.invoicesRowLayout.setTag(null);
        this.taxRatesRowLayout = (LinearLayout) binding[19];
        this.taxRatesRowLayout.setTag(null);
        this.changePasswordRowLayout = (LinearLayout) binding[2];
        this.changePasswordRowLayout.setTag(null);
        this.authoritiesRowLayout = (LinearLayout) binding[20];
        this.authoritiesRowLayout.setTag(null);
        this.paymentMethodsRowLayout = (LinearLayout) binding[21];
        this.paymentMethodsRowLayout.setTag(null);
        this.serviceTermsRowLayout = (LinearLayout) binding[22];
        this.serviceTermsRowLayout.setTag(null);
        this.companyNameText = (AppCompatTextView) binding[23];
        this.companyNameText.setTag(null);
        this.companyRowLayout = (LinearLayout) binding[24];
        this.companyRowLayout.setTag(null);
        this.addressRowLayout = (LinearLayout) binding[25];
        this.addressRowLayout.setTag(null);
        this.passwordRowLayout = (LinearLayout) binding[26];
        this.passwordRowLayout.setTag(null);
        this.phoneRowLayout = (LinearLayout) binding[27];
        this.phoneRowLayout.setTag(null);
        this.emailRowLayout = (LinearLayout) binding[28];
        this.emailRowLayout.setTag(null);
        this.emailText = (AppCompatTextView) binding[29];
        this.emailText.setTag(null);
        this.profileTitleText = (AppCompatTextView) binding[3];
        this.profileTitleText.setTag(null);
        this.roleRowLayout = (LinearLayout) binding[30];
        this.roleRowLayout.setTag(null);
        this.nameRowLayout = (LinearLayout) binding[31];
        this.nameRowLayout.setTag(null);
        this.photoRowLayout = (LinearLayout) binding[32];
        this.photoRowLayout.setTag(null);
        this.profileMessageText = (AppCompatTextView) binding[4];
        this.profileMessageText.setTag(null);
        this.dateFormatSectionLayout = (LinearLayout) binding[5];
        this.dateFormatSectionLayout.setTag(null);
        this.numberFormatRowLayout = (LinearLayout) binding[6];
        this.numberFormatRowLayout.setTag(null);
        this.signatureRowLayout = (LinearLayout) binding[7];
        this.signatureRowLayout.setTag(null);
        this.logoRowLayout = (LinearLayout) binding[8];
        this.logoRowLayout.setTag(null);
        this.signatureText = (AppCompatTextView) binding[9];
        this.signatureText.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        // The toolbar include becomes a child binding of this one. A null slot is skipped.
        ViewDataBinding binding1 = headerBinding;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        // Lets DataBindingUtil.getBinding find this binding from its root view.
        view.setTag(R.id.dataBinding, this);
        // Each listener carries only its source id. Which view receives which listener is decided
        // in executeBindings, not here.
        this.mCallback11 = new ItemClickListener(this, 11);
        this.mCallback15 = new ItemClickListener(this, 15);
        this.mCallback13 = new ItemClickListener(this, 13);
        this.mCallback9 = new ItemClickListener(this, 9);
        this.mCallback6 = new ItemClickListener(this, 6);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback16 = new ItemClickListener(this, 16);
        this.mCallback10 = new ItemClickListener(this, 10);
        this.mCallback7 = new ItemClickListener(this, 7);
        this.mCallback14 = new ItemClickListener(this, 14);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback8 = new ItemClickListener(this, 8);
        this.mCallback12 = new ItemClickListener(this, 12);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback3 = new ItemClickListener(this, 3);
        // Sets the full-rebind bit 0x40 and schedules the first executeBindings pass, after every
        // field above is assigned.
        invalidateAll();
    }

    /**
     * Dispatches by source id. Every branch reads the fragment field at click time and does
     * nothing when it is null. Ids 3 to 6 also require a current User whose role is non-null and
     * not "staff" in any letter case, so a missing user or role blocks them as well. Unknown ids
     * reach default and are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view1) {
        int i;
        String format = null;
        switch (sourceId) {
            case 1:
                SettingsFragment settingsFragment = viewModel;
                if (settingsFragment != null) {
                    // The analytics event is logged before launching. HomeResultHandler receives
                    // the profile screen's result.
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getEditProfileKey());
                    settingsFragment.launchForResult(new Intent(settingsFragment.getContext(), UserProfileDetailsActivity.class), new HomeResultHandler(settingsFragment));
                    return;
                }
                return;
            // Starts the password screen without waiting for a result.
            case 2:
                Fragment fragment2 = viewModel;
                if (fragment2 != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getChangePasswordKey());
                    fragment2.startActivity(new Intent(fragment2.getContext(), ChangePasswordActivity.class));
                    return;
                }
                return;
            case 3:
                SettingsFragment settingsFragment2 = viewModel;
                if (settingsFragment2 != null) {
                    User value = (User) settingsFragment2.getViewModel().getUserLiveData().getValue();
                    // Staff users may not change the date format
                    if (value != null && (format = value.role) != null && !StringsKt.equals(format, "staff", true)) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getDateFormatKey());
                        // Five date patterns, each with an id from 1 to 5. They back both the
                        // adapter and the click handler.
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(new FormatModel("MM/dd/yyyy", 1));
                        arrayList.add(new FormatModel("dd-MM-yyyy", 2));
                        arrayList.add(new FormatModel("MM-dd-yyyy", 3));
                        arrayList.add(new FormatModel("MMM dd, yyyy", 4));
                        arrayList.add(new FormatModel("dd/MM/yyyy", 5));
                        // Inflated without a parent because its root goes into the dialog through
                        // setContentView. Case 4 uses the same bottomsheet_format layout for the
                        // time picker.
                        ListWithHeaderBinding bottomsheetBinding = (ListWithHeaderBinding) DataBindingUtil.inflate(settingsFragment2.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                        Context context = settingsFragment2.requireContext();
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                        bottomSheetDialog.setContentView(bottomsheetBinding.getRoot());
                        bottomsheetBinding.itemList.setLayoutManager(new LinearLayoutManager(settingsFragment2.getContext()));
                        bottomsheetBinding.setViewModel(new DismissOnActionCallbackAlt(bottomSheetDialog));
                        User value2 = (User) settingsFragment2.getViewModel().getUserLiveData().getValue();
                        String selectedFormat;
                        // With no user, or no stored format, an empty string is handed to the
                        // adapter as the current choice. It equals none of the five patterns.
                        if (value2 == null || (selectedFormat = value2.dateFormat) == null) {
                            selectedFormat = "";
                        }
                        // The click handler gets the fragment, the option list and the dialog, so
                        // it can act on the chosen option and on the sheet.
                        LanguageItemClickLambda recyclerViewClickListener = new LanguageItemClickLambda(settingsFragment2, arrayList, bottomSheetDialog);
                        DateFormatAdapter dateFormatAdapter = new DateFormatAdapter(arrayList, selectedFormat, 0, recyclerViewClickListener);
                        bottomsheetBinding.itemList.setAdapter(dateFormatAdapter);
                        bottomsheetBinding.titleText.setText(settingsFragment2.getString(R.string.lbl_select_date_format));
                        // Shown only after the layout manager, adapter and title are set, so the
                        // sheet opens populated.
                        bottomSheetDialog.show();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                SettingsFragment settingsFragment3 = viewModel;
                if (settingsFragment3 != null) {
                    User user2 = (User) settingsFragment3.getViewModel().getUserLiveData().getValue();
                    if (user2 != null && (format = user2.role) != null && !StringsKt.equals(format, "staff", true)) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getTimeFormatKey());
                        ArrayList arrayList2 = new ArrayList();
                        // Two options with ids 0 and 1. Their labels come from string resources,
                        // so they follow the app's language.
                        String string = settingsFragment3.getString(R.string.lbl_12_hours);
                        arrayList2.add(new FormatModel(string, 0));
                        String string2 = settingsFragment3.getString(R.string.lbl_24_hours);
                        arrayList2.add(new FormatModel(string2, 1));
                        ListWithHeaderBinding bottomsheetBinding2 = (ListWithHeaderBinding) DataBindingUtil.inflate(settingsFragment3.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                        Context context2 = settingsFragment3.requireContext();
                        BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(context2);
                        bottomSheetDialog2.setContentView(bottomsheetBinding2.getRoot());
                        bottomsheetBinding2.itemList.setLayoutManager(new LinearLayoutManager(settingsFragment3.getContext()));
                        bottomsheetBinding2.setViewModel(new DismissOnActionCallbackAlt(bottomSheetDialog2));
                        User value3 = (User) settingsFragment3.getViewModel().getUserLiveData().getValue();
                        // The stored timeFormat is parsed into the index to preselect. "1" selects
                        // the 24-hour option, and no user or no value selects 0, the 12-hour
                        // option. parseInt throws NumberFormatException on non-numeric text, so
                        // the stored value must be digits.
                        int selectedTimeFormat = 0;
                        if (value3 != null) {
                            String timeFormat = value3.timeFormat;
                            if (timeFormat != null) {
                                selectedTimeFormat = Integer.parseInt(timeFormat);
                            }
                        }
                        ListItemSelectAction recyclerViewClickListener2 = new ListItemSelectAction(settingsFragment3, arrayList2, bottomSheetDialog2);
                        // Unlike the date picker, the current choice is passed as an index, and
                        // the string selection is null.
                        DateFormatAdapter dateFormatAdapter2 = new DateFormatAdapter(arrayList2, null, selectedTimeFormat, recyclerViewClickListener2);
                        bottomsheetBinding2.itemList.setAdapter(dateFormatAdapter2);
                        bottomsheetBinding2.titleText.setText(settingsFragment3.getString(R.string.lbl_select_time_format));
                        bottomSheetDialog2.show();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                SettingsFragment settingsFragment4 = viewModel;
                if (settingsFragment4 != null) {
                    User value4 = (User) settingsFragment4.getViewModel().getUserLiveData().getValue();
                    if (value4 != null && (format = value4.role) != null && !StringsKt.equals(format, "staff", true)) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getCurrencyKey());
                        // Opens the currency picker for a result. ActivityResultReloadLambda
                        // receives the outcome.
                        Intent intent2 = new Intent(settingsFragment4.getContext(), SelectCurrencyActivity.class);
                        User value5 = (User) settingsFragment4.getViewModel().getUserLiveData().getValue();
                        String str = value5 != null ? value5.currencyId : null;
                        // With no stored currency, the code for the device's default locale is
                        // sent as the current choice; a default locale with no country sends none.
                        if (str == null && !Locale.getDefault().getCountry().isEmpty()) {
                            Locale locale = Locale.getDefault();
                            str = Currency.getInstance(locale).getCurrencyCode();
                        }
                        // The currency_id extra carries the stored code or the locale-derived one,
                        // or null when neither exists. Example: with no stored currency and a
                        // default locale of en_US, USD is sent.
                        intent2.putExtra("currency_id", str);
                        settingsFragment4.launchForResult(intent2, new ActivityResultReloadLambda(settingsFragment4));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                SettingsFragment settingsFragment5 = viewModel;
                if (settingsFragment5 != null) {
                    User value6 = (User) settingsFragment5.getViewModel().getUserLiveData().getValue();
                    // Same role check as cases 3 to 5, inlined into the if.
                    if (value6 != null && (format = value6.role) != null && !StringsKt.equals(format, "staff", true)) {
                        app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getLanguageKey());
                        Intent intent3 = new Intent(settingsFragment5.getContext(), SelectLanguageActivity.class);
                        // is_from is set to true for the language screen, and HomeRedirectCallback
                        // receives its result.
                        intent3.putExtra("is_from", true);
                        settingsFragment5.launchForResult(intent3, new HomeRedirectCallback(settingsFragment5));
                        return;
                    }
                    return;
                }
                return;
            // Cases 7 to 12 share one shape: log the matching analytics key, then start a settings
            // screen with no result expected. They have no role check.
            case 7:
                Fragment fragment3 = viewModel;
                if (fragment3 != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getCustomersKey());
                    fragment3.startActivity(new Intent(fragment3.getContext(), CustomerSettingActivity.class));
                    return;
                }
                return;
            case 8:
                Fragment fragment4 = viewModel;
                if (fragment4 != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getJobsKey());
                    fragment4.startActivity(new Intent(fragment4.getContext(), JobSettingActivity.class));
                    return;
                }
                return;
            case 9:
                Fragment fragment5 = viewModel;
                if (fragment5 != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getInvoiceKey());
                    fragment5.startActivity(new Intent(fragment5.getContext(), InvoiceSettingActivity.class));
                    return;
                }
                return;
            case 10:
                Fragment fragment6 = viewModel;
                if (fragment6 != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getTaxRatesKey());
                    fragment6.startActivity(new Intent(fragment6.getContext(), TaxRatesActivity.class));
                    return;
                }
                return;
            case 11:
                Fragment fragment7 = viewModel;
                if (fragment7 != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getPaymentGatewaysKey());
                    fragment7.startActivity(new Intent(fragment7.getContext(), PaymentMethodsActivity.class));
                    return;
                }
                return;
            case 12:
                Fragment fragment8 = viewModel;
                if (fragment8 != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, SettingsFragment.Companion.getServiceTermsKey());
                    fragment8.startActivity(new Intent(fragment8.getContext(), ServiceTermsActivity.class));
                    return;
                }
                return;
            // Ids 13 and 14 both toggle the two-step service, and ids 15 and 16 both open the
            // job-step dialog. The views holding those ids are chosen in executeBindings.
            case 13:
                SettingsFragment settingsFragment6 = viewModel;
                if (settingsFragment6 != null) {
                    settingsFragment6.toggleTwoStepService();
                    return;
                }
                return;
            case 14:
                SettingsFragment settingsFragment7 = viewModel;
                if (settingsFragment7 != null) {
                    settingsFragment7.toggleTwoStepService();
                    return;
                }
                return;
            case 15:
                SettingsFragment settingsFragment8 = viewModel;
                if (settingsFragment8 != null) {
                    settingsFragment8.showJobStepSettingDialog();
                    return;
                }
                return;
            case 16:
                SettingsFragment settingsFragment9 = viewModel;
                if (settingsFragment9 != null) {
                    settingsFragment9.showJobStepSettingDialog();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Takes a snapshot of the dirty bits, clears them under the lock, and then computes only the
     * values whose input bits are set. Bits ORed into the local dirtyFlags after that point never
     * reach mDirtyFlags. They only record which branch was taken, so later blocks such as the
     * staff-admin authorities check, or the individual and branch_head role checks, run only when
     * their condition holds. Last, it writes views group by group and rebinds the toolbar include.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.settings;
        // Used only for the container's visibility.
        int goneVisibility = View.GONE;
        User user;
        String role;
        String currencyId;
        boolean isStaff;
        boolean isStaffAdmin;
        String profileMessage;
        int staffVisibility;
        int enabledVisibility;
        boolean isCompany;
        String profileTitle;
        String timeFormatLabel;
        boolean jobStepChecked;
        boolean profileCompleteChecked;
        String dateFormat;
        // Bits 0x1, 0x2 and 0x8 mark the observed live data, 0x20 the view model, 0x40 a full rebind
        if ((0x6bL & dirtyFlags) != 0L) {
            // 0x61 is set when the job-step live data changed, the settings were replaced, or a
            // full rebind was asked for.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData jobStepLiveData;
                if (settingsViewModel != null) {
                    jobStepLiveData = settingsViewModel.getJobStepLiveData();
                } else {
                    jobStepLiveData = null;
                }
                // Registers the live data in observer slot 0, so a later value change reaches
                // onChangeViewModelJobStepLiveData. Passing null drops an earlier registration.
                // safeUnbox turns a null Boolean into false.
                updateLiveDataRegistration(0, jobStepLiveData);
                jobStepChecked = ViewDataBinding.safeUnbox(jobStepLiveData != null ? (Boolean) jobStepLiveData.getValue() : null);
            } else {
                jobStepChecked = false;
            }
            // 0x62 is set when the user live data changed, the settings were replaced, or a full
            // rebind was asked for. Every value derived from the User is computed under it.
            long userDirty = dirtyFlags & 0x62L;
            if (userDirty != 0L) {
                LiveData userLiveData;
                if (settingsViewModel != null) {
                    userLiveData = settingsViewModel.getUserLiveData();
                } else {
                    userLiveData = null;
                }
                updateLiveDataRegistration(1, userLiveData);
                if (userLiveData != null) {
                    user = (User) userLiveData.getValue();
                } else {
                    user = null;
                }
                String timeFormat;
                Boolean enabled;
                // With no user every field stays null. Below, that means non-staff flags, the
                // 12-hour label and visible staff rows.
                if (user != null) {
                    role = user.role;
                    currencyId = user.currencyId;
                    timeFormat = user.timeFormat;
                    enabled = user.enabled;
                    dateFormat = user.dateFormat;
                } else {
                    timeFormat = null;
                    enabled = null;
                    dateFormat = null;
                    role = null;
                    currencyId = null;
                }
                boolean isStaffExact;
                // isStaff ignores case but isStaffExact does not. Example: role "Staff" hides the
                // staff rows yet keeps the edit-profile title and message, while "staff" gets the
                // view-profile pair.
                if (role != null) {
                    isStaffAdmin = role.equalsIgnoreCase("staff_admin");
                    isCompany = role.equalsIgnoreCase("company");
                    isStaffExact = role.equals("staff");
                    isStaff = role.equalsIgnoreCase("staff");
                } else {
                    isStaffAdmin = false;
                    isCompany = false;
                    isStaffExact = false;
                    isStaff = false;
                }
                if (userDirty != 0L) {
                    // Bit 0x400000000 turns on the authorities check further down. 0x200000000
                    // marks the other case.
                    if (isStaffAdmin) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    // Bit 0x20000000, set only for non-company roles, lets the individual check
                    // run later.
                    if (isCompany) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    long withProfileFlag;
                    long withTitleFlag;
                    if (isStaffExact) {
                        withProfileFlag = dirtyFlags | 0x4000L;
                        withTitleFlag = 268435456L;
                    } else {
                        withProfileFlag = dirtyFlags | 0x2000L;
                        withTitleFlag = 134217728L;
                    }
                    dirtyFlags = withProfileFlag | withTitleFlag;
                }
                if ((dirtyFlags & 0x200000062L) != 0L) {
                    dirtyFlags |= isStaff ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= isStaff ? 1048576L : 524288L;
                }
                // Any non-zero number selects the 24-hour label, and null or "0" selects 12-hour.
                // Example: "1" gives timeFormatValue 1, so is12Hour is false and the label is
                // lbl_24_hour. Non-numeric text throws here as in onItemClick.
                int timeFormatValue = timeFormat != null ? Integer.parseInt(timeFormat) : 0;
                // safeUnbox maps a null enabled to false, so a user without the flag keeps the
                // date format section visible.
                boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= isEnabled ? 16777216L : 8388608L;
                }
                if (isStaffExact) {
                    profileTitle = profileTitleText.getResources().getString(R.string.lbl_view_profile);
                } else {
                    profileTitle = profileTitleText.getResources().getString(R.string.lbl_edit_profile);
                }
                profileMessage = profileMessageText.getResources().getString(isStaffExact ? R.string.msg_view_profile : R.string.msg_edit_profile);
                if (isStaff) {
                    // Staff users lose the time format,
                    // currency, customers, company, email, name and signature rows.
                    staffVisibility = View.GONE;
                } else {
                    staffVisibility = View.VISIBLE;
                }
                boolean is12Hour = timeFormatValue == 0;
                // Example: enabled true hides dateFormatSectionLayout, while false or null shows
                // it.
                enabledVisibility = isEnabled ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x62L) != 0L) {
                    dirtyFlags |= is12Hour ? 4096L : 2048L;
                }
                if (is12Hour) {
                    timeFormatLabel = timeFormatText.getResources().getString(R.string.lbl_12_hour);
                } else {
                    timeFormatLabel = timeFormatText.getResources().getString(R.string.lbl_24_hour);
                }
            } else {
                // Placeholder values. Every view write that reads them is under the same 0x62
                // test, so they are not applied.
                timeFormatLabel = null;
                profileTitle = null;
                isCompany = false;
                enabledVisibility = View.VISIBLE;
                user = null;
                profileMessage = null;
                dateFormat = null;
                staffVisibility = View.VISIBLE;
                isStaff = false;
                role = null;
                currencyId = null;
                isStaffAdmin = false;
            }
            // 0x68 is set when the profile-complete live data changed, the settings were replaced,
            // or a full rebind was asked for. This live data uses observer slot 3.
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData profileCompleteLiveData;
                if (settingsViewModel != null) {
                    profileCompleteLiveData = settingsViewModel.getProfileCompleteLiveData();
                } else {
                    profileCompleteLiveData = null;
                }
                updateLiveDataRegistration(3, profileCompleteLiveData);
                profileCompleteChecked = ViewDataBinding.safeUnbox(profileCompleteLiveData != null ? (Boolean) profileCompleteLiveData.getValue() : null);
            } else {
                profileCompleteChecked = false;
            }
        } else {
            profileCompleteChecked = false;
            timeFormatLabel = null;
            profileTitle = null;
            jobStepChecked = false;
            isCompany = false;
            enabledVisibility = View.VISIBLE;
            user = null;
            profileMessage = null;
            dateFormat = null;
            staffVisibility = View.VISIBLE;
            isStaff = false;
            role = null;
            currencyId = null;
            isStaffAdmin = false;
        }
        // Staff and staff_admin roles hide the password row. Every other role, including none,
        // shows it.
        long roleDirty = dirtyFlags & 0x62L;
        int passwordVisibility;
        if (roleDirty != 0L) {
            boolean hideForRole;
            if (isStaff) {
                hideForRole = true;
            } else {
                hideForRole = isStaffAdmin;
            }
            if (roleDirty != 0L) {
                dirtyFlags |= hideForRole ? 4194304L : 2097152L;
            }
            if (hideForRole) {
                passwordVisibility = View.GONE;
            } else {
                passwordVisibility = View.VISIBLE;
            }
        } else {
            passwordVisibility = View.VISIBLE;
        }
        // Staff admins see the authorities row only when their authorities contain 1
        long staffAdminDirty = dirtyFlags & 0x400000000L;
        int authoritiesVisibility;
        // Runs only for staff_admin. Any link of user.profile.authorities.jobsAuthorities may be
        // null, and a null link counts as not containing 1, which hides the row.
        if (staffAdminDirty != 0L) {
            UserProfileResponse response;
            if (user != null) {
                response = user.profile;
            } else {
                response = null;
            }
            UserProfileResponseAuthorities userProfileResponseAuthorities;
            if (response != null) {
                userProfileResponseAuthorities = response.authorities;
            } else {
                userProfileResponseAuthorities = null;
            }
            List<Integer> list;
            if (userProfileResponseAuthorities != null) {
                list = userProfileResponseAuthorities.jobsAuthorities;
            } else {
                list = null;
            }
            boolean contains;
            if (list != null) {
                contains = list.contains(1);
            } else {
                contains = false;
            }
            if (staffAdminDirty != 0L) {
                dirtyFlags |= contains ? 4294967296L : 2147483648L;
            }
            if (!contains) {
                authoritiesVisibility = View.GONE;
            } else {
                authoritiesVisibility = View.VISIBLE;
            }
        } else {
            authoritiesVisibility = View.VISIBLE;
        }
        boolean isCompanyOrIndividual;
        // Only non-company roles with a role string reach this check. Example: role "Individual"
        // sets isCompanyOrIndividual to true, while "company" skips it here and is set to true
        // just below.
        if ((dirtyFlags & 0x20000000L) != 0L && role != null) {
            isCompanyOrIndividual = role.equalsIgnoreCase("individual");
        } else {
            isCompanyOrIndividual = false;
        }
        long ownerDirty = dirtyFlags & 0x62L;
        if (ownerDirty != 0L) {
            if (isCompany) {
                isCompanyOrIndividual = true;
            }
            // For every role except staff_admin, the authorities row follows the staff rule
            // instead: hidden for staff, shown otherwise, including for a null role.
            if (!isStaffAdmin) {
                authoritiesVisibility = staffVisibility;
            }
            if (ownerDirty != 0L) {
                long withOwnerFlag;
                long withRoleFlag;
                // 0x80 marks a role that is neither company nor individual, which enables the
                // branch_head check.
                if (isCompanyOrIndividual) {
                    withOwnerFlag = dirtyFlags | 0x100L;
                    withRoleFlag = 67108864L;
                } else {
                    withOwnerFlag = dirtyFlags | 0x80L;
                    withRoleFlag = 33554432L;
                }
                dirtyFlags = withOwnerFlag | withRoleFlag;
            }
        } else {
            authoritiesVisibility = View.VISIBLE;
            isCompanyOrIndividual = false;
        }
        long managerDirty = dirtyFlags & 0x62L;
        int serviceTermsVisibility;
        if (managerDirty != 0L) {
            // From here on isStaffAdmin also covers company and individual accounts
            if (isCompanyOrIndividual) {
                isStaffAdmin = true;
            }
            if (managerDirty != 0L) {
                dirtyFlags |= isStaffAdmin ? 65536L : 32768L;
            }
            // The service terms row is shown for staff_admin, company and individual roles and
            // hidden for all others, including a null role or user.
            if (!isStaffAdmin) {
                serviceTermsVisibility = View.GONE;
            } else {
                serviceTermsVisibility = View.VISIBLE;
            }
        } else {
            serviceTermsVisibility = View.VISIBLE;
        }
        boolean isBranchHead;
        // Example: role "branch_head", in any letter case, reaches this check because it is
        // neither company nor individual, and it makes the container visible.
        if ((dirtyFlags & 0x80L) != 0L && role != null) {
            isBranchHead = role.equalsIgnoreCase("branch_head");
        } else {
            isBranchHead = false;
        }
        long branchDirty = dirtyFlags & 0x62L;
        int containerVisibility;
        if (branchDirty != 0L) {
            // Company and individual roles also show the container. Staff, staff_admin, a null
            // role and any other role hide it.
            if (isCompanyOrIndividual) {
                isBranchHead = true;
            }
            if (branchDirty != 0L) {
                dirtyFlags |= isBranchHead ? 1024L : 512L;
            }
            containerVisibility = isBranchHead ? View.VISIBLE : goneVisibility;
        } else {
            containerVisibility = View.VISIBLE;
        }
        // Listeners are attached only on a full rebind, because each one is fixed and onItemClick
        // reads the fragment at click time. For the same reason, no mask here tests setViewModel's
        // 0x10 bit. The mapping is: container 15, date format row 4, language row 5, jobs row 6,
        // tax rates row 7, change password row 1, payment methods row 8, service terms row 9,
        // address row 10, phone row 11, email row 12, photo row 13, number format row 2, logo row
        // 3, first switch 14, second switch 16.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.container.setOnClickListener(this.mCallback15);
            this.dateFormatRowLayout.setOnClickListener(this.mCallback4);
            this.languageRowLayout.setOnClickListener(this.mCallback5);
            this.jobsRowLayout.setOnClickListener(this.mCallback6);
            this.taxRatesRowLayout.setOnClickListener(this.mCallback7);
            this.changePasswordRowLayout.setOnClickListener(this.mCallback1);
            this.paymentMethodsRowLayout.setOnClickListener(this.mCallback8);
            this.serviceTermsRowLayout.setOnClickListener(this.mCallback9);
            this.addressRowLayout.setOnClickListener(this.mCallback10);
            this.phoneRowLayout.setOnClickListener(this.mCallback11);
            this.emailRowLayout.setOnClickListener(this.mCallback12);
            this.photoRowLayout.setOnClickListener(this.mCallback13);
            this.numberFormatRowLayout.setOnClickListener(this.mCallback2);
            this.logoRowLayout.setOnClickListener(this.mCallback3);
            this.firstSwitch.setOnClickListener(this.mCallback14);
            // With a null first argument, setListeners installs a checked-change listener that
            // only calls the inverse listener. A tap on a switch therefore runs its click case and
            // also writes live data.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.firstSwitchListener);
            this.secondSwitch.setOnClickListener(this.mCallback16);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondSwitchListener);
        }
        // Every role-derived visibility and text is written together whenever the user or the view
        // model changes. A role change from staff to company therefore re-shows all rows in one
        // pass.
        if ((dirtyFlags & 0x62L) != 0L) {
            this.container.setVisibility(containerVisibility);
            this.timeFormatRowLayout.setVisibility(staffVisibility);
            TextViewBindingAdapter.setText(this.timeFormatText, timeFormatLabel);
            this.currencyRowLayout.setVisibility(staffVisibility);
            // A null currencyId leaves the text empty.
            TextViewBindingAdapter.setText(this.currencyText, currencyId);
            this.customersRowLayout.setVisibility(staffVisibility);
            this.authoritiesRowLayout.setVisibility(authoritiesVisibility);
            this.serviceTermsRowLayout.setVisibility(serviceTermsVisibility);
            this.companyNameText.setVisibility(staffVisibility);
            this.companyRowLayout.setVisibility(staffVisibility);
            this.passwordRowLayout.setVisibility(passwordVisibility);
            this.emailRowLayout.setVisibility(staffVisibility);
            this.emailText.setVisibility(staffVisibility);
            TextViewBindingAdapter.setText(this.profileTitleText, profileTitle);
            this.nameRowLayout.setVisibility(staffVisibility);
            TextViewBindingAdapter.setText(this.profileMessageText, profileMessage);
            this.dateFormatSectionLayout.setVisibility(enabledVisibility);
            this.signatureRowLayout.setVisibility(staffVisibility);
            // signatureText receives the date format string.
            TextViewBindingAdapter.setText(this.signatureText, dateFormat);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            // When this changes the switch, its checked-change listener fires and writes the same
            // value back through the inverse listener. The next pass finds no difference and
            // stops.
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, profileCompleteChecked);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, jobStepChecked);
        }
        // Lets the toolbar include apply its own pending changes after this binding's views,
        // whether or not bit 0x4 is set.
        executeBindingsOn(headerBinding);
    }

    /**
     * Routes a change from observer slot i to its handler. Slot 2 is the toolbar include. Each
     * handler accepts only property id 0, a whole-object change, and returns true so a rebind is
     * scheduled. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelJobStepLiveData((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewModelUserLiveData((MutableLiveData) obj, i2);
            case 2:
                return onChangeHeaderBinding((ToolbarBinding) obj, i2);
            case 3:
                return onChangeViewModelProfileCompleteLiveData((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelJobStepLiveData(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 0x2 drives every role-based visibility and text in executeBindings.
     */
    private boolean onChangeViewModelUserLiveData(MutableLiveData<User> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 0x4 keeps hasPendingBindings true until the next pass clears it. The include itself
     * rebinds through executeBindingsOn.
     */
    private boolean onChangeHeaderBinding(ToolbarBinding profileToolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelProfileCompleteLiveData(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Ignores variableId and dispatches on the runtime type of the value. A null value, or any
     * other type, returns false and changes nothing, so neither field can be cleared through this
     * path.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof SettingsFragment) {
            setViewModel((SettingsFragment) variable);
        } else if (variable instanceof SettingsViewModel) {
            setSettings((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SettingsFragment settingsFragment) {
        this.viewModel = settingsFragment;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(278);
        requestRebind();
    }

    @Override
    public void setSettings(@Nullable SettingsViewModel settingsViewModel) {
        this.settings = settingsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(277);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Only tvSelectedLanguage is looked up by id. mapBindings places it in slot 37, which the
        // constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        // 38 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The toolbar include fills slot 36. That slot is cast to ToolbarBinding in the
        // super call and becomes headerBinding.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_home"}, new int[]{36}, new int[]{R.layout.app_toolbar_home});
        sViewsWithIds.put(R.id.tvSelectedLanguage, 37);
    }
}
