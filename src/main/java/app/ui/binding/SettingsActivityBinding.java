/*
 * Data binding for the settings screen: it maps the inflated layout's views, attaches one numbered
 * click listener per row or switch, and sends every click through onItemClick, which opens other
 * settings screens, shows format pickers or calls back into the activity. The view model's job
 * step, user and profile complete LiveData are observed. Each change sets a bit in dirtyFlags and
 * asks for a rebind. executeBindings then clears the flags, derives row visibility from the user's
 * account type, writes the currency, date and time texts and the switch states, and binds the
 * included layout. The two switches also write back into the view model's MutableLiveData.
 */
package app.ui.binding;

import android.app.Activity;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity;
import field.service.schedule.management.software.settings.ui.CustomerSettingActivity;
import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity;
import field.service.schedule.management.software.settings.ui.JobSettingActivity;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity;
import field.service.schedule.management.software.settings.ui.SelectLanguageActivity;
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity;
import field.service.schedule.management.software.settings.ui.SettingsActivity;
import field.service.schedule.management.software.settings.ui.TaxRatesActivity;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import app.adapter.DateFormatAdapter;
import app.list.click.ItemClickListener;
import app.settings.listeners.CurrencyResultListener;
import app.settings.listeners.DismissDialogListener;
import app.settings.listeners.LanguageResultListener;
import app.settings.listeners.PlanPurchaseAction;
import app.settings.listeners.SettingsItemClickAction;
import app.settings.model.FormatModel;
import app.settings.viewmodel.SettingsViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements ItemClickListener.Callback2 so that each ItemClickListener built in the constructor
 * reports its fixed id back to onItemClick as the position argument.
 */
public class SettingsActivityBinding extends SettingsBinding implements ItemClickListener.Callback2 {

    /**
     * Declares one included layout for the root at slot 0. Its binding lands in mapped slot 34 and
     * is handed to the superclass constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the tvSelectedLanguage id to mapped slot 35, the last of the 36 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    // Two-way binding of the first switch back into the profile-complete live data
    public InverseBindingListener switchStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when switchOne's checked state changes. If there is no view model or no live
            // data yet, the new state is dropped and nothing is stored.
            boolean checked = switchOne.isChecked();
            SettingsViewModel profileViewModel = mViewModel;
            if (profileViewModel != null) {
                MutableLiveData<Boolean> liveData = profileViewModel.getProfileCompleteLiveData();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    // Two-way binding of the second switch back into the job step live data
    public InverseBindingListener secondSwitchStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the first switch. A null view model or null job step live data
            // silently discards the change.
            boolean checked = switchTwo.isChecked();
            SettingsViewModel profileViewModel = mViewModel;
            if (profileViewModel != null) {
                MutableLiveData<Boolean> liveData = profileViewModel.getJobStepLiveData();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };

    /**
     * Each view field is taken from a fixed slot of the array returned by mapBindings, so the slot
     * numbers in the constructor must match the layout.
     */
    public final LinearLayout accountSectionLayout;
    public final AppCompatTextView currencyValue;
    public final AppCompatTextView dateFormatValue;
    public final AppCompatTextView invoiceValue;
    public final AppCompatTextView serviceTermsValue;
    public final AppCompatTextView timeFormatValue;
    /**
     * All sixteen listeners are ItemClickListener instances. The id each one gets in the
     * constructor, not its field name, decides what onItemClick does.
     */
    public final View.OnClickListener changePasswordClickListener;
    public final View.OnClickListener companyClickListener;
    public final View.OnClickListener currencyClickListener;
    public final View.OnClickListener customerSettingsClickListener;
    public final View.OnClickListener dateFormatClickListener;
    public final View.OnClickListener invoiceSettingsClickListener;
    public final View.OnClickListener jobSettingsClickListener;
    public final View.OnClickListener languageClickListener;
    public final View.OnClickListener paymentMethodsClickListener;
    public final View.OnClickListener profileClickListener;
    public final View.OnClickListener profileDetailsClickListener;
    public final View.OnClickListener signOutClickListener;
    public final View.OnClickListener signedInAccountClickListener;
    public final View.OnClickListener syncClickListener;
    public final View.OnClickListener taxRatesClickListener;
    public final View.OnClickListener timeFormatClickListener;
    public final LinearLayout changePasswordRow;
    public final LinearLayout billingRow;
    public final LinearLayout customerSettingsRow;
    public final LinearLayout currencyRow;
    public final LinearLayout dateFormatRow;
    public final LinearLayout generalSectionLayout;
    public final LinearLayout invoiceSettingsRow;
    public final LinearLayout jobSectionLayout;
    public final LinearLayout jobSettingsRow;
    public final LinearLayout languageRow;
    public final LinearLayout notificationsRow;
    public final LinearLayout paymentMethodsRow;
    public final LinearLayout paymentSectionLayout;
    public final LinearLayout profileRow;
    public final LinearLayout profileSectionLayout;
    public final LinearLayout regionalSectionLayout;
    public final LinearLayout securityRow;
    public final LinearLayout securitySectionLayout;
    public final LinearLayout serviceTermsRow;
    public final LinearLayout signOutRow;
    public final LinearLayout taxRatesRow;
    public final LinearLayout taxSectionLayout;
    public final LinearLayout timeFormatRow;
    public final LinearLayout timeFormatSectionLayout;
    public final LinearLayout companySectionLayout;

    /**
     * Bitmask of pending work. Bits 1, 2, 4 and 8 are set by onFieldChange for local fields 0 to
     * 3, bit 16 by setActivity, bit 32 by setViewModel and bit 64 by invalidateAll. The starting
     * -1 is replaced with 64 by the invalidateAll call at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The include name, the slot 34 and the layout resource must stay in step, or the included
        // binding is not created in that slot.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation"}, new int[]{34}, new int[]{R.layout.app_toolbar_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSelectedLanguage, 35);
    }

    public SettingsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 36-slot array from the include table and the
        // id table before the private constructor casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // The 4 passed up is the number of observed local fields, ids 0 to 3. These match the
        // cases in onFieldChange and the ids used by updateLiveDataRegistration.
        super(bindingComponent, root, 4, (LinearLayout) mapped[32], (SwitchCompat) mapped[31],
                (SwitchCompat) mapped[33], (ToolbarElevationBinding) mapped[34],
                (AppCompatTextView) mapped[35]);
        // Clearing each view's tag removes the binding tag the layout put there, once mapBindings
        // has used it to find the view.
        llRoot.setTag(null);
        accountSectionLayout = (LinearLayout) mapped[0];
        accountSectionLayout.setTag(null);
        profileSectionLayout = (LinearLayout) mapped[1];
        profileSectionLayout.setTag(null);
        timeFormatValue = (AppCompatTextView) mapped[10];
        timeFormatValue.setTag(null);
        generalSectionLayout = (LinearLayout) mapped[11];
        generalSectionLayout.setTag(null);
        currencyRow = (LinearLayout) mapped[12];
        currencyRow.setTag(null);
        currencyValue = (AppCompatTextView) mapped[13];
        currencyValue.setTag(null);
        languageRow = (LinearLayout) mapped[15];
        languageRow.setTag(null);
        regionalSectionLayout = (LinearLayout) mapped[16];
        regionalSectionLayout.setTag(null);
        customerSettingsRow = (LinearLayout) mapped[17];
        customerSettingsRow.setTag(null);
        jobSectionLayout = (LinearLayout) mapped[18];
        jobSectionLayout.setTag(null);
        jobSettingsRow = (LinearLayout) mapped[19];
        jobSettingsRow.setTag(null);
        profileRow = (LinearLayout) mapped[2];
        profileRow.setTag(null);
        invoiceSettingsRow = (LinearLayout) mapped[20];
        invoiceSettingsRow.setTag(null);
        invoiceValue = (AppCompatTextView) mapped[21];
        invoiceValue.setTag(null);
        taxSectionLayout = (LinearLayout) mapped[22];
        taxSectionLayout.setTag(null);
        taxRatesRow = (LinearLayout) mapped[23];
        taxRatesRow.setTag(null);
        paymentSectionLayout = (LinearLayout) mapped[24];
        paymentSectionLayout.setTag(null);
        paymentMethodsRow = (LinearLayout) mapped[25];
        paymentMethodsRow.setTag(null);
        serviceTermsRow = (LinearLayout) mapped[26];
        serviceTermsRow.setTag(null);
        serviceTermsValue = (AppCompatTextView) mapped[27];
        serviceTermsValue.setTag(null);
        securitySectionLayout = (LinearLayout) mapped[28];
        securitySectionLayout.setTag(null);
        securityRow = (LinearLayout) mapped[29];
        securityRow.setTag(null);
        notificationsRow = (LinearLayout) mapped[3];
        notificationsRow.setTag(null);
        signOutRow = (LinearLayout) mapped[30];
        signOutRow.setTag(null);
        changePasswordRow = (LinearLayout) mapped[4];
        changePasswordRow.setTag(null);
        billingRow = (LinearLayout) mapped[5];
        billingRow.setTag(null);
        dateFormatRow = (LinearLayout) mapped[6];
        dateFormatRow.setTag(null);
        dateFormatValue = (AppCompatTextView) mapped[7];
        dateFormatValue.setTag(null);
        timeFormatSectionLayout = (LinearLayout) mapped[8];
        timeFormatSectionLayout.setTag(null);
        timeFormatRow = (LinearLayout) mapped[9];
        timeFormatRow.setTag(null);
        switchOne.setTag(null);
        companySectionLayout = (LinearLayout) mapped[14];
        companySectionLayout.setTag(null);
        switchTwo.setTag(null);
        // Registers the included binding as a child, so its pending work is counted by
        // hasPendingBindings and it follows this binding's lifecycle.
        setContainedBinding(emptyState);
        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil return this
        // instance for the same root view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id onItemClick switches on. For example, serviceTermsRow gets
        // this listener at bind time, and id 12 starts ServiceTermsActivity.
        profileClickListener = new ItemClickListener(this, 12);
        customerSettingsClickListener = new ItemClickListener(this, 7);
        dateFormatClickListener = new ItemClickListener(this, 3);
        signedInAccountClickListener = new ItemClickListener(this, 16);
        signOutClickListener = new ItemClickListener(this, 13);
        jobSettingsClickListener = new ItemClickListener(this, 8);
        timeFormatClickListener = new ItemClickListener(this, 4);
        invoiceSettingsClickListener = new ItemClickListener(this, 9);
        currencyClickListener = new ItemClickListener(this, 5);
        profileDetailsClickListener = new ItemClickListener(this, 1);
        companyClickListener = new ItemClickListener(this, 14);
        taxRatesClickListener = new ItemClickListener(this, 10);
        paymentMethodsClickListener = new ItemClickListener(this, 11);
        languageClickListener = new ItemClickListener(this, 6);
        changePasswordClickListener = new ItemClickListener(this, 2);
        syncClickListener = new ItemClickListener(this, 15);
        // Forces the first full bind. Bit 64 is in every mask tested by executeBindings, so all
        // listeners, texts, visibilities and switch states are written once.
        invalidateAll();
    }


    @Override
    public final void onItemClick(int position, View v) {
        switch (position) {
            case 1: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, UserProfileDetailsActivity.class));
                }
                break;
            }
            case 2: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, ChangePasswordActivity.class));
                }
                break;
            }
            // Id 3, the date format row. It shows a bottom sheet unless the user, or their account
            // type, is missing, or the type equals "staff" ignoring case.
            case 3: {
                SettingsActivity settingsActivity = this.mActivity;
                if (settingsActivity != null) {
                    User user = settingsActivity.getViewModel().getUserLiveData().getValue();
                    // Staff accounts may not change the date format
                    if (user == null || user.accountType == null
                            || StringsKt.equals(user.accountType, "staff", true)) {
                        return;
                    }
                    // The five patterns carry ids 1 to 5. The same list goes to both the adapter
                    // and the click action, so they share one indexing.
                    ArrayList<FormatModel> dateFormats = new ArrayList<>();
                    dateFormats.add(new FormatModel("MM/dd/yyyy", 1));
                    dateFormats.add(new FormatModel("dd-MM-yyyy", 2));
                    dateFormats.add(new FormatModel("MM-dd-yyyy", 3));
                    dateFormats.add(new FormatModel("MMM dd,yyyy", 4));
                    dateFormats.add(new FormatModel("dd/MM/yyyy", 5));
                    // The sheet layout is inflated without a parent and then becomes the dialog's
                    // content. The dialog owns the view from this point.
                    ListWithHeaderBinding binding = DataBindingUtil.inflate(settingsActivity.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(settingsActivity, R.style.BottomSheetDialog);
                    bottomSheetDialog.setContentView(binding.getRoot());
                    binding.itemList.setLayoutManager(new LinearLayoutManager(settingsActivity));
                    // The dismiss listener is set as the sheet binding's view model and holds the
                    // dialog it belongs to.
                    binding.setViewModel(new DismissDialogListener(bottomSheetDialog));
                    User currentUser = settingsActivity.getViewModel().getUserLiveData().getValue();
                    String dateFormat;
                    // The adapter receives the saved pattern string as its selection. An unset
                    // format becomes "", and the numeric selection is 0.
                    if (currentUser == null || (dateFormat = currentUser.dateFormat) == null) {
                        dateFormat = "";
                    }
                    // The click action gets the activity, the same format list and the dialog.
                    // What a pick does is decided inside SettingsItemClickAction.
                    SettingsItemClickAction preClickAction = new SettingsItemClickAction(settingsActivity, dateFormats, bottomSheetDialog);
                    DateFormatAdapter dateFormatAdapter = new DateFormatAdapter(dateFormats, dateFormat, 0, preClickAction);
                    binding.itemList.setAdapter(dateFormatAdapter);
                    binding.titleText.setText((CharSequence) settingsActivity.getString(R.string.lbl_select_date_format));
                    bottomSheetDialog.show();
                }
                break;
            }
            // Id 4, the time format row. It has the same staff and null guards as id 3, but the
            // picker has two entries with ids 0 and 1, built from string resources.
            case 4: {
                SettingsActivity activity2 = this.mActivity;
                if (activity2 != null) {
                    User user = activity2.getViewModel().getUserLiveData().getValue();
                    // Staff accounts may not change the time format
                    if (user == null || user.accountType == null
                            || StringsKt.equals(user.accountType, "staff", true)) {
                        return;
                    }
                    ArrayList<FormatModel> timeFormats = new ArrayList<>();
                    String string = activity2.getString(R.string.lbl_12_hours);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_12_hours)");
                    timeFormats.add(new FormatModel(string, 0));
                    String string2 = activity2.getString(R.string.lbl_24_hours);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.lbl_24_hours)");
                    timeFormats.add(new FormatModel(string2, 1));
                    ListWithHeaderBinding binding2 = DataBindingUtil.inflate(activity2.getLayoutInflater(), R.layout.bottomsheet_format, null, false);
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity2, R.style.BottomSheetDialog);
                    bottomSheetDialog2.setContentView(binding2.getRoot());
                    binding2.itemList.setLayoutManager(new LinearLayoutManager(activity2));
                    binding2.setViewModel(new DismissDialogListener(bottomSheetDialog2));
                    User value = activity2.getViewModel().getUserLiveData().getValue();
                    String timeFormat = value != null ? value.timeFormat : null;
                    PlanPurchaseAction preClickAction2 = new PlanPurchaseAction(activity2, timeFormats, bottomSheetDialog2);
                    // Here the selection is numeric, and the string selection is null. A saved "1"
                    // selects id 1. A missing value selects 0. Saved text that is not a decimal
                    // integer makes Integer.parseInt throw.
                    DateFormatAdapter dateFormatAdapter2 = new DateFormatAdapter(timeFormats, null, timeFormat != null ? Integer.parseInt(timeFormat) : 0, preClickAction2);
                    binding2.itemList.setAdapter(dateFormatAdapter2);
                    binding2.titleText.setText((CharSequence) activity2.getString(R.string.lbl_select_time_format));
                    bottomSheetDialog2.show();
                }
                break;
            }
            // Id 5, the currency row. It opens SelectCurrencyActivity only for a known account
            // type other than "staff" ignoring case, and its result goes to
            // CurrencyResultListener.
            case 5: {
                SettingsActivity activity3 = this.mActivity;
                if (activity3 != null) {
                    User user = activity3.getViewModel().getUserLiveData().getValue();
                    if (user != null && user.accountType != null && (!StringsKt.equals(user.accountType, "staff", true))) {
                        Intent currencyIntent = new Intent(activity3, SelectCurrencyActivity.class);
                        User user2 = activity3.getViewModel().getUserLiveData().getValue();
                        String currency = user2 != null ? user2.currency : null;
                        // When no currency is saved and the locale has a country,
                        // Currency.getInstance is asked for that country's currency. It throws
                        // IllegalArgumentException for a country code it does not support.
                        String country = Locale.getDefault().getCountry();
                        // With no saved currency, the code for the default locale's country is
                        // sent. A default locale that has no country sends no code.
                        currencyIntent.putExtra("currency_id", currency == null && !country.isEmpty() ? Currency.getInstance(Locale.getDefault()).getCurrencyCode() : currency);
                        // launchForResult is the activity's own launcher. The chosen currency is
                        // handled by the listener, not by this binding.
                        activity3.launchForResult(currencyIntent, new CurrencyResultListener(activity3));
                    }
                }
                break;
            }
            case 6: {
                SettingsActivity activity4 = this.mActivity;
                if (activity4 != null) {
                    User user = activity4.getViewModel().getUserLiveData().getValue();
                    if (user != null && user.accountType != null && (!StringsKt.equals(user.accountType, "staff", true))) {
                        Intent languageIntent = new Intent(activity4, SelectLanguageActivity.class);
                        // Id 6 opens the language picker with the boolean extra "is_from" set to
                        // true. The result goes to LanguageResultListener, and the same staff
                        // guard applies.
                        languageIntent.putExtra("is_from", true);
                        activity4.launchForResult(languageIntent, new LanguageResultListener(activity4));
                    }
                }
                break;
            }
            // Ids 7 to 12 each only start one activity: customer, job, invoice, tax rates, payment
            // methods and service terms settings, in that order.
            case 7: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, CustomerSettingActivity.class));
                    break;
                }
                break;
            }
            case 8: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, JobSettingActivity.class));
                    break;
                }
                break;
            }
            case 9: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, InvoiceSettingActivity.class));
                    break;
                }
                break;
            }
            case 10: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, TaxRatesActivity.class));
                    break;
                }
                break;
            }
            case 11: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, PaymentMethodsActivity.class));
                    break;
                }
                break;
            }
            case 12: {
                Activity host = mActivity;
                if (host != null) {
                    Objects.requireNonNull(host);
                    host.startActivity(new Intent(host, ServiceTermsActivity.class));
                    break;
                }
                break;
            }
            // Ids 13 and 14 both call verifyPinAndProceed. These are the sign out row and
            // switchOne's click listener.
            case 13: {
                SettingsActivity activity5 = this.mActivity;
                if (activity5 != null) {
                    activity5.verifyPinAndProceed();
                    break;
                }
                break;
            }
            case 14: {
                SettingsActivity activity6 = this.mActivity;
                if (activity6 != null) {
                    activity6.verifyPinAndProceed();
                    break;
                }
                break;
            }
            // Ids 15 and 16 both call showJobStepSettingDialog. These are llRoot's and switchTwo's
            // click listeners.
            case 15: {
                SettingsActivity activity7 = this.mActivity;
                if (activity7 != null) {
                    activity7.showJobStepSettingDialog();
                    break;
                }
                break;
            }
            case 16: {
                SettingsActivity activity8 = this.mActivity;
                if (activity8 != null) {
                    activity8.showJobStepSettingDialog();
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel profileViewModel = this.mViewModel;
        boolean jobStepChecked;
        String accountType;
        String currency;
        String dateFormat;
        boolean isCompany;
        boolean isStaff;
        int staffVisibility;
        int changePasswordVisibility;
        String timeValue;
        boolean profileCompleteChecked;
        // 107 is 64 + 32 + 8 + 2 + 1: a full invalidate, a new view model, or any of the three
        // observed LiveData. Bit 16, from setActivity, alone never rewrites views.
        if ((dirtyFlags & 107L) != 0L) {
            // 97 is 64 + 32 + 1. The job step live data is re-read only when it changed or the
            // view model or whole binding did.
            if ((dirtyFlags & 97L) != 0L) {
                LiveData<Boolean> jobStepLiveData = profileViewModel != null ? profileViewModel.getJobStepLiveData() : null;
                // Registering the LiveData under local id 0 makes its updates arrive in
                // onFieldChange as case 0. Re-registering drops the observer of any earlier
                // LiveData. LiveData is observed only once a lifecycle owner is set.
                updateLiveDataRegistration(0, jobStepLiveData);
                // safeUnbox turns a null value, from a missing view model, a missing LiveData or
                // an unset value, into false.
                jobStepChecked = ViewDataBinding.safeUnbox(jobStepLiveData != null ? jobStepLiveData.getValue() : null);
            } else {
                jobStepChecked = false;
            }
            long userDirty = dirtyFlags & 98L;
            // 98 is 64 + 32 + 2, the user-driven part. Every visibility and text in the 98 block
            // depends on the values computed here.
            if (userDirty != 0L) {
                LiveData<User> userLiveData = profileViewModel != null ? profileViewModel.getUserLiveData() : null;
                updateLiveDataRegistration(1, userLiveData);
                User user = userLiveData != null ? userLiveData.getValue() : null;
                String timeFormat;
                Boolean changePasswordHidden;
                // A null user leaves every field null. The account type then matches no role, and
                // the texts are cleared.
                if (user != null) {
                    accountType = user.accountType;
                    currency = user.currency;
                    timeFormat = user.timeFormat;
                    changePasswordHidden = user.changePasswordHidden;
                    dateFormat = user.dateFormat;
                } else {
                    accountType = null;
                    dateFormat = null;
                    currency = null;
                    timeFormat = null;
                    changePasswordHidden = null;
                }
                // Both checks ignore case, so "Company" and "STAFF" match. A null type is neither.
                if (accountType != null) {
                    isCompany = accountType.equalsIgnoreCase("company");
                    isStaff = accountType.equalsIgnoreCase("staff");
                } else {
                    isStaff = false;
                    isCompany = false;
                }
                if (userDirty != 0L) {
                    if (isCompany) {
                        // The bits set from here on exist only in this local copy. They mark which
                        // role checks below still need to run. For example, 8388608, meaning not
                        // company, enables the "individual" check.
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 8388608L;
                    }
                }
                if ((dirtyFlags & 98L) != 0L) {
                    if (isStaff) {
                        dirtyFlags = dirtyFlags | 4096L | 16384L;
                    } else {
                        dirtyFlags = dirtyFlags | 2048L | 8192L;
                    }
                }
                // The stored time format is a numeric string index. A missing value selects index
                // 0.
                int timeFormatIndex = timeFormat != null ? Integer.parseInt(timeFormat) : 0;
                // A null flag unboxes to false, so the change password row stays visible unless
                // the user has it set to true.
                boolean hideChangePassword = ViewDataBinding.safeUnbox(changePasswordHidden);
                if ((dirtyFlags & 98L) != 0L) {
                    dirtyFlags |= hideChangePassword ? 262144L : 131072L;
                }
                // Staff accounts lose every row bound to
                // staffVisibility.
                staffVisibility = isStaff ? View.GONE : View.VISIBLE;
                // Index 0 stands for the 12 hour clock
                boolean is12Hour = timeFormatIndex == 0;
                changePasswordVisibility = hideChangePassword ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 98L) != 0L) {
                    dirtyFlags |= is12Hour ? 4194304L : 2097152L;
                }
                // Any index other than 0 shows the 24 hour label. For example, "1" and "2" both
                // give lbl_24_hour.
                timeValue = is12Hour ? this.timeFormatValue.getResources().getString(R.string.lbl_12_hour) : this.timeFormatValue.getResources().getString(R.string.lbl_24_hour);
            } else {
                isStaff = false;
                timeValue = null;
                changePasswordVisibility = 0;
                accountType = null;
                dateFormat = null;
                currency = null;
                staffVisibility = 0;
                isCompany = false;
            }
            if ((dirtyFlags & 104L) != 0L) {
                LiveData<Boolean> profileCompleteLiveData = profileViewModel != null ? profileViewModel.getProfileCompleteLiveData() : null;
                updateLiveDataRegistration(3, profileCompleteLiveData);
                profileCompleteChecked = ViewDataBinding.safeUnbox(profileCompleteLiveData != null ? profileCompleteLiveData.getValue() : null);
            } else {
                profileCompleteChecked = false;
            }
        } else {
            profileCompleteChecked = false;
            isStaff = false;
            timeValue = null;
            jobStepChecked = false;
            changePasswordVisibility = 0;
            accountType = null;
            dateFormat = null;
            currency = null;
            staffVisibility = 0;
            isCompany = false;
        }
        // Staff and staff admin accounts do not see the payment methods
        boolean staffRole;
        if ((dirtyFlags & 8192L) != 0L && accountType != null) {
            staffRole = accountType.equalsIgnoreCase("staff_admin");
        } else {
            staffRole = false;
        }
        // Company and individual accounts own their settings
        boolean ownerRole;
        if ((dirtyFlags & 8388608L) != 0L && accountType != null) {
            ownerRole = accountType.equalsIgnoreCase("individual");
        } else {
            ownerRole = false;
        }
        long rolesDirty = dirtyFlags & 98L;
        int paymentVisibility;
        int ownerVisibility;
        if (rolesDirty != 0L) {
            if (isStaff) {
                staffRole = true;
            }
            if (isCompany) {
                ownerRole = true;
            }
            if (rolesDirty != 0L) {
                dirtyFlags |= staffRole ? 65536L : 32768L;
            }
            if ((dirtyFlags & 98L) != 0L) {
                if (ownerRole) {
                    dirtyFlags = dirtyFlags | 256L | 1048576L;
                } else {
                    dirtyFlags = dirtyFlags | 128L | 524288L;
                }
            }
            // The payment methods row hides for "staff" and "staff_admin". A null account type
            // leaves it visible.
            paymentVisibility = staffRole ? View.GONE : View.VISIBLE;
            // The job section and the invoice settings row show only for "company" or
            // "individual". For example, "branch_head" gives GONE.
            ownerVisibility = ownerRole ? View.VISIBLE : View.GONE;
        } else {
            paymentVisibility = 0;
            ownerRole = false;
            ownerVisibility = 0;
        }
        // Owners and branch heads see the first row
        boolean managerRole;
        // 128 is set when the user is not an owner. Only then is "branch_head" tested, so llRoot
        // shows for "company", "individual" and "branch_head" ignoring case, and hides for every
        // other type.
        if ((dirtyFlags & 128L) != 0L && accountType != null) {
            managerRole = accountType.equalsIgnoreCase("branch_head");
        } else {
            managerRole = false;
        }
        long managerDirty = dirtyFlags & 98L;
        int managerVisibility;
        if (managerDirty != 0L) {
            if (ownerRole) {
                managerRole = true;
            }
            if (managerDirty != 0L) {
                dirtyFlags |= managerRole ? 1024L : 512L;
            }
            managerVisibility = managerRole ? View.VISIBLE : View.GONE;
        } else {
            managerVisibility = 0;
        }
        // Bit 64 comes only from invalidateAll, so the listeners are attached on the first bind
        // and after each full invalidation, not on each data change.
        if ((dirtyFlags & 64L) != 0L) {
            this.llRoot.setOnClickListener(this.syncClickListener);
            this.currencyRow.setOnClickListener(this.currencyClickListener);
            this.languageRow.setOnClickListener(this.languageClickListener);
            this.customerSettingsRow.setOnClickListener(this.customerSettingsClickListener);
            this.jobSettingsRow.setOnClickListener(this.jobSettingsClickListener);
            this.profileRow.setOnClickListener(this.profileDetailsClickListener);
            this.invoiceSettingsRow.setOnClickListener(this.invoiceSettingsClickListener);
            this.taxRatesRow.setOnClickListener(this.taxRatesClickListener);
            this.paymentMethodsRow.setOnClickListener(this.paymentMethodsClickListener);
            this.serviceTermsRow.setOnClickListener(this.profileClickListener);
            this.signOutRow.setOnClickListener(this.signOutClickListener);
            this.changePasswordRow.setOnClickListener(this.changePasswordClickListener);
            this.dateFormatRow.setOnClickListener(this.dateFormatClickListener);
            this.timeFormatRow.setOnClickListener(this.timeFormatClickListener);
            this.switchOne.setOnClickListener(this.companyClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchOne, null, this.switchStateListener);
            this.switchTwo.setOnClickListener(this.signedInAccountClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchTwo, null, this.secondSwitchStateListener);
        }
        // All user-driven view writes share mask 98, so the defaults chosen when that mask is
        // clear are never written to views.
        if ((dirtyFlags & 98L) != 0L) {
            this.llRoot.setVisibility(managerVisibility);
            TextViewBindingAdapter.setText(this.timeFormatValue, timeValue);
            this.currencyRow.setVisibility(staffVisibility);
            TextViewBindingAdapter.setText(this.currencyValue, currency);
            this.languageRow.setVisibility(staffVisibility);
            // The currency, language, tax rates, service terms, sign out, date format and time
            // format rows, plus the invoice and service terms value texts, use staffVisibility.
            this.jobSectionLayout.setVisibility(ownerVisibility);
            this.invoiceSettingsRow.setVisibility(ownerVisibility);
            this.invoiceValue.setVisibility(staffVisibility);
            this.taxRatesRow.setVisibility(staffVisibility);
            this.paymentMethodsRow.setVisibility(paymentVisibility);
            this.serviceTermsRow.setVisibility(staffVisibility);
            this.serviceTermsValue.setVisibility(staffVisibility);
            this.signOutRow.setVisibility(staffVisibility);
            // The change password row follows only the user's changePasswordHidden flag, not the
            // account type.
            this.changePasswordRow.setVisibility(changePasswordVisibility);
            this.dateFormatRow.setVisibility(staffVisibility);
            TextViewBindingAdapter.setText(this.dateFormatValue, dateFormat);
            this.timeFormatRow.setVisibility(staffVisibility);
        }
        // 104 is 64 + 32 + 8. switchOne is updated only when the profile complete live data, the
        // view model or the whole binding changed.
        if ((dirtyFlags & 104L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchOne, profileCompleteChecked);
        }
        if ((dirtyFlags & 97L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchTwo, jobStepChecked);
        }
        // The included layout is bound on every pass, after this binding's own views, whatever
        // bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the whole object changing, which is the only id handled. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                // job step live data
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // user live data
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            // Case 2 only sets bit 4, and no mask in executeBindings tests that bit.
            case 2:
                // included toolbar binding
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                // profile complete live data
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        // Bit 32 is in every view mask, so a new view model re-registers all three LiveData and
        // refreshes every derived value.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // 277 is the same id that setVariable routes to this method.
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable SettingsActivity activity) {
        // The activity is read only when a click happens. Bit 16 appears in no mask in
        // executeBindings, so setting it changes no view.
        this.mActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either this binding's own flags or the included binding's.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 64 rather than adding it: 64 is in every mask, so any bits it
            // overwrites would be handled by the full pass anyway.
            this.dirtyFlags = 64;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, or any LiveData it binds would not be
        // observed.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller knows the variable is not part of this
        // layout.
        if (variableId == 277) setViewModel((SettingsViewModel) variable);
        else if (variableId == 278) setActivity((SettingsActivity) variable);
        else return false;
        return true;
    }
}
