/*
 * Shows a user's name, emails, phone, address, branch and rating on the profile details screen,
 * and turns taps on its rows into navigation, edit sheets and account deletion. The constructor
 * maps 30 view slots, links the included network layout, creates ten ItemClickListener instances
 * and then calls invalidateAll to schedule the first full bind. setActivity and setProfile store
 * the two variables and set dirty bits, while LiveData changes reach onFieldChange, whose helpers
 * each set one bit. executeBindings reads the view model, re-registers each LiveData it reads,
 * derives visibility and text from the user type, and writes only the views whose masks match.
 * onItemClick reads the stored activity when the tap happens.
 */
package app.ui.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.velrevo.model.BranchHead;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import app.base.BaseActivity;
import app.list.click.ItemClickListener;
import app.settings.listeners.BottomSheetHeightListener;
import app.settings.listeners.DeleteUserAction;
import app.settings.listeners.EmailSheetClickHandler;
import app.settings.listeners.EmailSheetLayoutListener;
import app.settings.listeners.UserProfileCountryListener;
import app.settings.listeners.UserProfileCursorRunnable;
import app.settings.listeners.UserProfileResultCallback;
import app.settings.viewmodel.ProfileViewModel;
import app.util2.AppUtils;
import app.util2.TextBindings;
import app.util2.LazyStamps;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.BranchListActivity;
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;
import field.service.schedule.management.software.settings.ui.RatingAndReviewActivity;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the user profile details screen. Ten click callbacks share one dispatcher,
 * onCallbackClick, keyed by id 1 to 10. Six observed sources feed mDirtyFlags, and f() rebuilds
 * the views from a snapshot of those flags.
 */
public class UserProfileDetailsBindingImpl extends UserProfileDetailsBinding implements ItemClickListener.Callback2 {

    /**
     * Sized to the same 30 slots as mapBindings; the static block records that the view at slot 0
     * contains the one include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    /**
     * Maps ids of views that carry no binding expression to their slot, so mapBindings can place
     * them in the bindings array by id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each callback forwards a click to onItemClick with its own number, and the number in each
     * field name matches the id passed to it in the constructor.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    /**
     * The mboundView fields are views not listed in sViewsWithIds; the number is their slot, so
     * mboundView11 comes from bindings[11].
     */
    public final LinearLayout mboundView0;
    public final AppCompatImageView mboundView11;
    public final LinearLayout mboundView12;
    public final AppCompatImageView mboundView14;
    public final LinearLayout mboundView15;
    public final AppCompatImageView mboundView17;
    public final View mboundView18;
    public final LinearLayout mboundView19;
    public final AppCompatTextView mboundView20;
    public final View mboundView21;
    public final LinearLayout mboundView22;
    public final AppCompatTextView mboundView23;
    public final MaterialButton mboundView24;
    public final AppCompatImageView mboundView3;
    public final LinearLayout mboundView6;
    public final AppCompatTextView mboundView7;
    public final AppCompatImageView mboundView8;
    public final LinearLayout mboundView9;
    // One bit per observed field or derived expression that needs rebinding
    public long mDirtyFlags;

    static {
        // The network connection layout is included at binding slot 25. The four views with ids
        // (toolbar, title, image, name) take slots 26 to 29, so 30 slots are mapped in all.
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{25}, new int[]{R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        // Slots 26 to 29 follow the include at 25, which keeps every index unique across the
        // 30-slot array.
        sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 26);
        sViewsWithIds.put(R.id.textTitle, 27);
        sViewsWithIds.put(R.id.ivProfile, 28);
        sViewsWithIds.put(R.id.tvName, 29);
    }

    /**
     * mapBindings walks the inflated root once and fills an Object[30] whose entries the private
     * constructor casts to their view types.
     */
    public UserProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 30 must match sIncludes and the highest slot used, which is 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * The casts in the super call decide which slot becomes which named field; if a view moves to
     * another slot in the layout, its index here must move too, or the cast throws
     * ClassCastException.
     */
    private UserProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observed sources. It must agree with the indexes
        // handled in onFieldChange, which run from 0 to 5.
        super(bindingComponent, root, 6, (FrameLayout) bindings[4], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[28], (NetworkConnectionBinding) bindings[25], (AppCompatTextView) bindings[27], (Toolbar) bindings[26], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[16]);
        // All bits are set until n() at the end of the constructor narrows this to the full-rebind
        // bit 256.
        this.mDirtyFlags = -1;
        // mapBindings found these views by their layout tags, and each tag is cleared once the
        // view is stored.
        this.headerFrame.setTag(null);
        this.backIcon.setTag(null);
        // networkConnection was set by the super call from slot 25; the null test skips linking
        // when that slot held no binding.
        ViewDataBinding viewDataBinding = this.networkConnection;
        if (viewDataBinding != null) {
            // Links the included binding back to this one, so the include is handled together with
            // this binding.
            setContainedBinding(viewDataBinding);
        }
        // Each unnamed view is cast from its slot, stored in its final field and has its tag
        // cleared, in that order.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[11];
        this.mboundView11 = appCompatImageView;
        appCompatImageView.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[12];
        this.mboundView12 = linearLayout2;
        linearLayout2.setTag(null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[14];
        this.mboundView14 = appCompatImageView2;
        appCompatImageView2.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[15];
        this.mboundView15 = linearLayout3;
        linearLayout3.setTag(null);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[17];
        this.mboundView17 = appCompatImageView3;
        appCompatImageView3.setTag(null);
        View view2 = (View) bindings[18];
        this.mboundView18 = view2;
        view2.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) bindings[19];
        this.mboundView19 = linearLayout4;
        linearLayout4.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[20];
        this.mboundView20 = appCompatTextView;
        appCompatTextView.setTag(null);
        View view3 = (View) bindings[21];
        this.mboundView21 = view3;
        view3.setTag(null);
        LinearLayout linearLayout5 = (LinearLayout) bindings[22];
        this.mboundView22 = linearLayout5;
        linearLayout5.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[23];
        this.mboundView23 = appCompatTextView2;
        appCompatTextView2.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[24];
        this.mboundView24 = materialButton;
        materialButton.setTag(null);
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) bindings[3];
        this.mboundView3 = appCompatImageView4;
        appCompatImageView4.setTag(null);
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        this.mboundView6 = linearLayout6;
        linearLayout6.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[7];
        this.mboundView7 = appCompatTextView3;
        appCompatTextView3.setTag(null);
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) bindings[8];
        this.mboundView8 = appCompatImageView5;
        appCompatImageView5.setTag(null);
        LinearLayout linearLayout7 = (LinearLayout) bindings[9];
        this.mboundView9 = linearLayout7;
        linearLayout7.setTag(null);
        // Views named in the super call are already held by the base class, so only their tags
        // need clearing here.
        this.tvAddress.setTag(null);
        this.tvFullName.setTag(null);
        this.tvBusiness.setTag(null);
        this.tvEmailValue.setTag(null);
        this.tvPhoneValue.setTag(null);
        // Lets the root view be looked up again to find this binding.
        root.setTag(R.id.dataBinding, this);
        // The ids given here are the sourceId values that onCallbackClick switches on. An id that
        // is reused or missing from the switch makes that click do nothing.
        this.mCallback8 = new ItemClickListener(this, 8);
        this.mCallback9 = new ItemClickListener(this, 9);
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback6 = new ItemClickListener(this, 6);
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback7 = new ItemClickListener(this, 7);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback5 = new ItemClickListener(this, 5);
        this.mCallback10 = new ItemClickListener(this, 10);
        // Requests the first bind. Every view listener and value is applied on that pass, because
        // all masks include bit 256.
        invalidateAll();
    }

    /**
     * Each case does nothing when no activity has been set, so clicks that arrive before
     * setActivity are dropped.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // The activity is read when the click runs, not when the listener was attached, so the
        // most recent setActivity value is the one used.
        switch (sourceId) {
            case 1:
                BaseActivity profile = this.mActivity;
                // The expression (x != null ? 1 : 0) != 0 is only a null test.
                if ((profile != null ? 1 : 0) != 0) {
                    // Case 1 comes from backIcon and acts like the system back key.
                    profile.onBackPressed();
                    return;
                }
                return;
            case 2:
                UserProfileDetailsActivity profile2 = this.mActivity;
                if ((profile2 != null ? 1 : 0) != 0) {
                    Objects.requireNonNull(profile2);
                    // Logs the edit tap before EditBusinessProfileActivity opens for a result.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, UserProfileDetailsActivity.Companion.getEditTapEvent());
                    // Case 2 comes from tvBusiness; the callback receives the result when the edit
                    // screen returns.
                    Intent intent = new Intent(profile2, EditBusinessProfileActivity.class);
                    profile2.launchForResult(intent, new UserProfileResultCallback(profile2));
                    return;
                }
                return;
            case 3:
                UserProfileDetailsActivity profile3 = this.mActivity;
                if ((profile3 != null ? 1 : 0) != 0) {
                    Objects.requireNonNull(profile3);
                    // Case 3 comes from mboundView3.
                    AppUtils appUtils = AppUtils.INSTANCE;
                    // Joins a default tag with a stored page path to build the link that opens in
                    // a browser.
                    String link = app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, null) /* article not known: help home */;
                    appUtils.openUrl(profile3, link);
                    return;
                }
                return;
            case 4:
                UserProfileDetailsActivity profile4 = this.mActivity;
                // Case 4 comes from mboundView6 and case 5 from mboundView9; both open the same
                // sheet with a different mode.
                if ((profile4 != null ? 1 : 0) != 0) {
                    // Sheet 0 and sheet 1 are the two modes of the same edit sheet, chosen by the
                    // row that was tapped.
                    profile4.showBottomSheet(0);
                    return;
                }
                return;
            case 5:
                UserProfileDetailsActivity profile5 = this.mActivity;
                if ((profile5 != null ? 1 : 0) != 0) {
                    profile5.showBottomSheet(1);
                    return;
                }
                return;
            case 6:
                // Case 6 comes from mboundView12, the email row.
                UserProfileDetailsActivity activity = this.mActivity;
                if (activity != null) {
                    Objects.requireNonNull(activity);
                    // The tap is logged for every user type, even when no sheet follows.
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, UserProfileDetailsActivity.Companion.getInfoEditTapEvent());
                    User userData = (User) activity.getViewModel().getUserLiveData().getValue();
                    String userType = userData != null ? userData.userType : null;
                    // The email sheet opens only for the exact, case-sensitive user types
                    // "individual" and "company". Any other type, or no user at all, returns here.
                    if (!(userType != null && userType.equals("individual"))) {
                        User userData2 = (User) activity.getViewModel().getUserLiveData().getValue();
                        String userType2 = userData2 != null ? userData2.userType : null;
                        if (!(userType2 != null && userType2.equals("company"))) {
                            return;
                        }
                    }
                    // The sheet is inflated with no parent; its root is attached to the dialog by
                    // setContentView further down.
                    EmailInviteBinding emailInviteBinding = (EmailInviteBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.bottomsheet_customer_email, null, false);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
                    emailInviteBinding.tvTitle.setText(activity.getString(R.string.title_hint_email));
                    AutoCompleteTextView autoCompleteTextView = emailInviteBinding.etEmail;
                    User currentUser = (User) activity.getViewModel().getUserLiveData().getValue();
                    int selection = 0;
                    // Starts the field with the current email, or with nothing when the user or
                    // the email is null.
                    autoCompleteTextView.setText(currentUser != null ? currentUser.email : null);
                    emailInviteBinding.tilEmail.setHint(activity.getString(R.string.hint_email));
                    emailInviteBinding.etEmail.setHint(activity.getString(R.string.hint_email));
                    ((EmailDialogBinding) emailInviteBinding).mboundView1.setText(activity.getString(R.string.btn_save));
                    AutoCompleteTextView autoCompleteTextView2 = emailInviteBinding.etEmail;
                    User currentUser2 = (User) activity.getViewModel().getUserLiveData().getValue();
                    if (currentUser2 != null) {
                        String str = currentUser2.email;
                        if (str != null) {
                            selection = str.length();
                        }
                    }
                    autoCompleteTextView2.setSelection(selection);
                    // The handler is bound as the sheet's viewModel variable and keeps the
                    // binding, the activity and this dialog.
                    emailInviteBinding.setViewModel(new EmailSheetClickHandler(emailInviteBinding, activity, bottomSheetDialog));
                    // Content is set before show(), so the sheet opens with its layout already in
                    // place.
                    bottomSheetDialog.setContentView(emailInviteBinding.getRoot());
                    bottomSheetDialog.show();
                    // The layout listener is added after show(), once the sheet content is
                    // attached.
                    emailInviteBinding.llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new EmailSheetLayoutListener(emailInviteBinding));
                    return;
                }
                return;
            case 7:
                // Case 7 comes from mboundView15, the phone row, and is logged with the same
                // info-edit event as case 6.
                UserProfileDetailsActivity activity2 = this.mActivity;
                if (activity2 != null) {
                    Objects.requireNonNull(activity2);
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, UserProfileDetailsActivity.Companion.getInfoEditTapEvent());
                    User userData3 = (User) activity2.getViewModel().getUserLiveData().getValue();
                    String userType3 = userData3 != null ? userData3.userType : null;
                    // Staff users get no phone sheet. Only the tap is logged.
                    if (!(userType3 != null && userType3.equals("staff"))) {
                        // The phone sheet gets two variables: the activity as its country and the
                        // view model as its phone.
                        CountryCodeBinding phoneBinding = (CountryCodeBinding) DataBindingUtil.inflate(activity2.getLayoutInflater(), R.layout.bottomsheet_edit_user_phone, null, false);
                        phoneBinding.setCountry(activity2);
                        phoneBinding.setPhone(activity2.getViewModel());
                        (activity2.bottomSheetUserUpdateDialog = new BottomSheetDialog(activity2, R.style.BottomSheetDialog)).setContentView(phoneBinding.getRoot());
                        // Sets the view model to step 2 before the sheet is shown, so the shared
                        // sheet layout opens on its phone step.
                        activity2.getViewModel().setStep(2);
                        // The name LiveData is set to the enter-mobile hint for this step.
                        activity2.getViewModel().getNameLiveData().setValue(activity2.getString(R.string.hint_enter_mobile));
                        MutableLiveData<String> phoneLiveData = activity2.getViewModel().getPhoneLiveData();
                        User userData4 = (User) activity2.getViewModel().getUserLiveData().getValue();
                        String rawPhone;
                        String phone;
                        // Branch heads edit the phone stored on their branch head record. All
                        // other types edit the phone on their profile.
                        if (StringsKt.equals(userData4 == null ? null : userData4.userType, "branch_head", false)) {
                            User userData5 = (User) activity2.getViewModel().getUserLiveData().getValue();
                            UserProfileResponse response;
                            BranchHead branchHead;
                            if (userData5 != null && (response = userData5.profile) != null && (branchHead = response.branchHead) != null
                                    && (rawPhone = branchHead.phone) != null) {
                                // Keeps only the part after the last dash and falls back to the
                                // whole string: "1-5551234" gives "5551234", and "5551234" stays
                                // as it is.
                                phone = StringsKt.substringAfterLast(rawPhone, "-", rawPhone);
                            } else {
                                phone = null;
                            }
                        } else {
                            User userData6 = (User) activity2.getViewModel().getUserLiveData().getValue();
                            UserProfileResponse response;
                            // A null user, profile or phone at any step leaves phone null.
                            if (userData6 != null && (response = userData6.profile) != null && (rawPhone = response.phone) != null) {
                                phone = StringsKt.substringAfterLast(rawPhone, "-", rawPhone);
                            } else {
                                phone = null;
                            }
                        }
                        // A null here leaves the phone field empty.
                        phoneLiveData.setValue(phone);
                        User userData7 = (User) activity2.getViewModel().getUserLiveData().getValue();
                        UserProfileResponse response;
                        String profilePhone;
                        if (userData7 != null && (response = userData7.profile) != null) {
                            profilePhone = response.phone;
                        } else {
                            profilePhone = null;
                        }
                        // The check uses the profile phone even for branch heads. With no phone,
                        // the picker's current default country is used.
                        if (profilePhone == null || profilePhone.length() == 0) {
                            activity2.getViewModel().getCountryCodeLiveData().setValue(phoneBinding.countryCodePicker.getSelectedCountryCodeWithPlus());
                            activity2.getViewModel().getCountryNameCodeLiveData().setValue(phoneBinding.countryCodePicker.getSelectedCountryNameCode());
                        } else {
                            // Setting the country from the stored name code can throw; any
                            // exception falls back to the picker's current country, the same
                            // result as the no-phone path.
                            try {
                                User userData8 = (User) activity2.getViewModel().getUserLiveData().getValue();
                                String countryNameCode;
                                // The country code follows the same case-sensitive branch-head
                                // rule as the phone number above.
                                if (StringsKt.equals(userData8 == null ? null : userData8.userType, "branch_head", false)) {
                                    User userData9 = (User) activity2.getViewModel().getUserLiveData().getValue();
                                    UserProfileResponse countryResponse;
                                    BranchHead branchHead;
                                    if (userData9 != null && (countryResponse = userData9.profile) != null
                                            && (branchHead = countryResponse.branchHead) != null) {
                                        countryNameCode = branchHead.phoneCountryCode;
                                    } else {
                                        countryNameCode = null;
                                    }
                                } else {
                                    User userData10 = (User) activity2.getViewModel().getUserLiveData().getValue();
                                    UserProfileResponse countryResponse;
                                    if (userData10 != null && (countryResponse = userData10.profile) != null) {
                                        countryNameCode = countryResponse.phoneCountryCode;
                                    } else {
                                        countryNameCode = null;
                                    }
                                }
                                // A missing country name code falls back to "US".
                                phoneBinding.countryCodePicker.setCountryForNameCode(countryNameCode == null ? "US" : countryNameCode);
                                // Both values are read back from the picker, so the LiveData holds
                                // what the picker actually selected, with the dial code in its
                                // plus form.
                                activity2.getViewModel().getCountryCodeLiveData().setValue(phoneBinding.countryCodePicker.getSelectedCountryCodeWithPlus());
                                activity2.getViewModel().getCountryNameCodeLiveData().setValue(phoneBinding.countryCodePicker.getSelectedCountryNameCode());
                            } catch (Exception e) {
                                activity2.getViewModel().getCountryCodeLiveData().setValue(phoneBinding.countryCodePicker.getSelectedCountryCodeWithPlus());
                                activity2.getViewModel().getCountryNameCodeLiveData().setValue(phoneBinding.countryCodePicker.getSelectedCountryNameCode());
                                // The exception is only printed; the sheet still opens with the
                                // fallback country.
                                e.printStackTrace();
                            }
                        }
                        // Later country changes on the picker go through
                        // UserProfileCountryListener with this activity and binding.
                        phoneBinding.countryCodePicker.setOnCountryChangeListener(new UserProfileCountryListener(activity2, phoneBinding));
                        // Posting waits until the sheet content has been laid out before the
                        // cursor is placed.
                        phoneBinding.phoneContainer.post(new UserProfileCursorRunnable(phoneBinding));
                        Dialog dialog = activity2.bottomSheetUserUpdateDialog;
                        // The dialog was assigned earlier in this branch, so this throw is not
                        // reached here.
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetUserUpdateDialog");
                            throw null;
                        }
                        // show() comes after the country, phone and step values are set, so the
                        // sheet opens with them filled in.
                        dialog.show();
                        // The height listener is added after show(), once the phone field belongs
                        // to a shown dialog.
                        phoneBinding.phoneField.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetHeightListener(phoneBinding));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Case 8 comes from mboundView19, the branch row.
                UserProfileDetailsActivity activity3 = this.mActivity;
                if (activity3 != null) {
                    Objects.requireNonNull(activity3);
                    // The result comes back through the activity's branchListCallback.
                    activity3.launchForResult(new Intent(activity3, BranchListActivity.class), new UserProfileResultCallback(activity3));
                    return;
                }
                return;
            case 9:
                // Case 9 comes from mboundView22 and uses a plain startActivity, so no result
                // comes back.
                Activity activity4 = this.mActivity;
                if (activity4 != null) {
                    Objects.requireNonNull(activity4);
                    activity4.startActivity(new Intent(activity4, RatingAndReviewActivity.class));
                    return;
                }
                return;
            case 10:
                // Case 10 comes from mboundView24.
                UserProfileDetailsActivity activity5 = this.mActivity;
                if (activity5 != null) {
                    Objects.requireNonNull(activity5);
                    // Deletion runs only through DeleteUserAction, after the user confirms in the
                    // yes/no dialog.
                    AppUtils.INSTANCE.showYesNoDialog(activity5, activity5.getString(R.string.app_name), activity5.getString(R.string.msg_delete_account), activity5.getString(R.string.btn_delete), activity5.getString(R.string.btn_cancel), new DeleteUserAction(activity5));
                    return;
                }
                return;
            // Any other id, 0 included, is ignored.
            default:
                return;
        }
    }

    /**
     * Index is the slot given to updateLiveDataRegistration in f(): 0 branch, 1 user, 2 phone, 3
     * address, 5 rating and 4 the network include. Only fieldId 0, a whole-value change, marks
     * anything dirty.
     */
    @Override
    public boolean onFieldChange(int index, Object source, int fieldId) {
        // Bits set by the helpers: index 0 sets 1, 1 sets 2, 2 sets 4, 3 sets 8, 4 sets 16 and 5
        // sets 32.
        if (index == 0) {
            return modelBranchLiveData((MutableLiveData) source, fieldId);
        }
        if (index == 1) {
            return modelProfileLiveData((MutableLiveData) source, fieldId);
        }
        if (index == 2) {
            return modelPhoneDisplayLiveData((MutableLiveData) source, fieldId);
        }
        if (index == 3) {
            return modelAddressLiveData((MutableLiveData) source, fieldId);
        }
        if (index == 4) {
            return modelNetworkLiveData((NetworkConnectionBinding) source, fieldId);
        }
        // An index above 5 returns false, so no rebind is requested.
        if (index != 5) {
            return false;
        }
        return modelRatingLiveData((MutableLiveData) source, fieldId);
    }

    /**
     * Rebinds only the views whose inputs changed. Derived branches add high bits to the local
     * copy only, never to mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them under the lock. A change that arrives during binding
        // sets bits again and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a setProfile that runs during this pass
        // takes effect on the next pass.
        ProfileViewModel viewModel = this.mProfile;
        String userType;
        boolean isCompany;
        int editIconVisibility;
        int isCompanyType;
        boolean businessEmailEmpty;
        int emailMissing;
        int firstNameMissing;
        int lastNameMissing;
        int companyVisibility;
        boolean isBranchHead;
        int businessVisibility;
        boolean notStaff;
        String firstName;
        String lastName;
        String businessEmail;
        String email;
        String phoneText;
        String ratingText;
        LiveData userLiveData;
        User user;
        String branchText;
        // 0x1af covers every source except the activity (64) and the network include (16). Those
        // two need no values read here.
        if ((0x1afL & dirtyFlags) != 0L) {
            // 0x181 is branch (1), profile (128) and rebind (256).
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData branchLiveData;
                if (viewModel != null) {
                    // titleLiveData holds a LiveData whose value is a MutableLiveData; only the
                    // inner one is registered, and the outer one is read once per pass.
                    branchLiveData = (MutableLiveData) viewModel.titleLiveData.getValue();
                } else {
                    branchLiveData = null;
                }
                // Re-registers slot 0 on each pass, so a new view model or a new branch LiveData
                // is the one observed.
                updateLiveDataRegistration(0, branchLiveData);
                if (branchLiveData != null) {
                    branchText = (String) branchLiveData.getValue();
                } else {
                    branchText = null;
                }
            } else {
                branchText = null;
            }
            if ((dirtyFlags & 0x18aL) != 0L) {
                if (viewModel != null) {
                    userLiveData = viewModel.getUserLiveData();
                } else {
                    userLiveData = null;
                }
                // 0x18a is user (2) or address (8), plus profile and rebind. The user is read for
                // address changes as well, because the branch head decision depends on the user
                // type.
                updateLiveDataRegistration(1, userLiveData);
                if (userLiveData != null) {
                    user = (User) userLiveData.getValue();
                } else {
                    user = null;
                }
                // 0x182 narrows to user, profile and rebind, so an address-only change skips the
                // name and email reads below.
                long userFlags = dirtyFlags & 0x182L;
                if (userFlags != 0L) {
                    if (user != null) {
                        lastName = user.lastName;
                        firstName = user.firstName;
                        email = user.email;
                        businessEmail = user.businessEmail;
                    } else {
                        lastName = null;
                        firstName = null;
                        email = null;
                        businessEmail = null;
                    }
                    if (lastName == null) {
                        lastNameMissing = 1;
                    } else {
                        lastNameMissing = 0;
                    }
                    if (firstName == null) {
                        firstNameMissing = 1;
                    } else {
                        firstNameMissing = 0;
                    }
                    if (email == null) {
                        emailMissing = 1;
                    } else {
                        emailMissing = 0;
                    }
                    // Null and "" both count as an empty business email, while the other fields
                    // count as missing only when null.
                    businessEmailEmpty = TextUtils.isEmpty(businessEmail);
                    if (userFlags != 0L) {
                        dirtyFlags |= lastNameMissing != 0 ? 68719476736L : 34359738368L;
                    }
                    if ((dirtyFlags & 0x182L) != 0L) {
                        dirtyFlags |= firstNameMissing != 0 ? 67108864L : 33554432L;
                    }
                    if ((dirtyFlags & 0x182L) != 0L) {
                        dirtyFlags |= emailMissing != 0 ? 16384L : 8192L;
                    }
                    if ((dirtyFlags & 0x182L) != 0L) {
                        dirtyFlags |= businessEmailEmpty ? 4194304L : 2097152L;
                    }
                } else {
                    lastName = null;
                    firstName = null;
                    email = null;
                    businessEmail = null;
                    lastNameMissing = 0;
                    firstNameMissing = 0;
                    emailMissing = 0;
                    businessEmailEmpty = false;
                }
                // userType is read whenever the user block runs, address-only passes included,
                // because isBranchHead needs it.
                if (user != null) {
                    userType = user.userType;
                } else {
                    userType = null;
                }
                long typeFlags = dirtyFlags & 0x182L;
                if (typeFlags != 0L) {
                    boolean isStaff;
                    boolean isCompanyIgnoringCase;
                    if (userType != null) {
                        // "company" is matched case-sensitively here, but case-insensitively for
                        // isCompanyIgnoringCase. The two checks can differ for a value such as
                        // "Company".
                        isCompany = userType.equals("company");
                        isStaff = userType.equalsIgnoreCase("staff");
                        isCompanyIgnoringCase = userType.equalsIgnoreCase("company");
                    } else {
                        isStaff = false;
                        isCompanyIgnoringCase = false;
                        isCompany = false;
                    }
                    if (typeFlags != 0L) {
                        long flags;
                        long extraFlag;
                        // Bit 0x10000 marks an exact "company" and 0x8000 any other type; the
                        // name-row check after this block tests 0x8000 alone.
                        if (isCompany) {
                            flags = dirtyFlags | 0x10000L;
                            extraFlag = 4294967296L;
                        } else {
                            flags = dirtyFlags | 0x8000L;
                            extraFlag = 2147483648L;
                        }
                        dirtyFlags = flags | extraFlag;
                    }
                    if ((dirtyFlags & 0x182L) != 0L) {
                        dirtyFlags |= isStaff ? 262144L : 131072L;
                    }
                    // mboundView18 is VISIBLE only for an exact "company"; any other type, null
                    // included, hides it with GONE.
                    companyVisibility = isCompany ? View.VISIBLE : View.GONE;
                    // Staff hides the business line with INVISIBLE, so it keeps its space.
                    // Every other type shows it.
                    businessVisibility = isStaff ? View.INVISIBLE : View.VISIBLE;
                    notStaff = !isStaff;
                    if (isCompanyIgnoringCase) {
                        isCompanyType = 1;
                    } else {
                        isCompanyType = 0;
                    }
                    if ((dirtyFlags & 0x182L) != 0L) {
                        dirtyFlags |= notStaff ? 1048576L : 524288L;
                    }
                    if ((dirtyFlags & 0x182L) != 0L) {
                        if (isCompanyType != 0) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                    // Edit icons show for everyone except staff.
                    if (notStaff) {
                        editIconVisibility = View.VISIBLE;
                    } else {
                        editIconVisibility = View.GONE;
                    }
                } else {
                    // These defaults are never written to views, because every view update that
                    // uses them is guarded by the same 0x182 mask that was false here.
                    notStaff = false;
                    isCompanyType = 0;
                    editIconVisibility = View.VISIBLE;
                    companyVisibility = View.VISIBLE;
                    businessVisibility = View.VISIBLE;
                    isCompany = false;
                }
                // isBranchHead ignores case, so "BRANCH_HEAD" counts here, unlike the
                // case-sensitive branch-head test in the phone sheet.
                if (userType != null) {
                    isBranchHead = userType.equalsIgnoreCase("branch_head");
                } else {
                    isBranchHead = false;
                }
                if ((dirtyFlags & 0x18aL) != 0L) {
                    // Picks which address source is read below: branch head uses 0x1000000, anyone
                    // else uses 0x800000.
                    dirtyFlags |= isBranchHead ? 16777216L : 8388608L;
                }
            } else {
                isBranchHead = false;
                editIconVisibility = View.VISIBLE;
                userLiveData = null;
                userType = null;
                isCompany = false;
                lastName = null;
                email = null;
                businessEmail = null;
                lastNameMissing = 0;
                firstNameMissing = 0;
                emailMissing = 0;
                businessEmailEmpty = false;
                businessVisibility = View.VISIBLE;
                notStaff = false;
                user = null;
                firstName = null;
                companyVisibility = View.VISIBLE;
                isCompanyType = 0;
            }
            // Slot 2 is the view model's city LiveData, and its text goes to tvPhoneValue.
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData phoneLiveData;
                if (viewModel != null) {
                    phoneLiveData = viewModel.getCityLiveData();
                } else {
                    phoneLiveData = null;
                }
                updateLiveDataRegistration(2, phoneLiveData);
                if (phoneLiveData != null) {
                    phoneText = (String) phoneLiveData.getValue();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData ratingLiveData;
                if (viewModel != null) {
                    ratingLiveData = (MutableLiveData) viewModel.ratingCount.getValue();
                } else {
                    ratingLiveData = null;
                }
                // The LiveData is registered before its value is read, so a later count change
                // sets bit 32 and rebuilds only the rating line. With no LiveData or no value, the
                // count part is written as "null".
                updateLiveDataRegistration(5, ratingLiveData);
                // Example: a count of 5 gives "5 " followed by the customer-rated label.
                ratingText = new StringBuilder(String.valueOf(ratingLiveData != null ? (Integer) ratingLiveData.getValue() : null) + " ")
                        .append(this.mboundView23.getResources().getString(R.string.lbl_customer_rated)).toString();
            } else {
                ratingText = null;
            }
        } else {
            // With none of these bits set, as when only bit 64 comes from setActivity, every value
            // stays at its default and no view below is written, because each write is guarded by
            // a mask within 0x1af.
            ratingText = null;
            phoneText = null;
            editIconVisibility = View.VISIBLE;
            branchText = null;
            companyVisibility = View.VISIBLE;
            userType = null;
            firstName = null;
            email = null;
            businessEmail = null;
            lastNameMissing = 0;
            firstNameMissing = 0;
            emailMissing = 0;
            businessEmailEmpty = false;
            isCompany = false;
            lastName = null;
            isBranchHead = false;
            isCompanyType = 0;
            user = null;
            userLiveData = null;
            businessVisibility = View.VISIBLE;
            notStaff = false;
        }
        String fullName;
        if ((dirtyFlags & 0x182L) != 0L) {
            // A missing email shows the no-email label instead of being left blank.
            if (emailMissing != 0) {
                email = this.tvEmailValue.getResources().getString(R.string.lbl_no_email);
            }
            if (businessEmailEmpty) {
                // The business email uses the same no-email label, but it also applies to an empty
                // string because of businessEmailEmpty.
                businessEmail = this.mboundView7.getResources().getString(R.string.lbl_no_email);
            }
            // A missing name part becomes "", so a user with only a first name still gets a full
            // name.
            String firstNameText = firstNameMissing != 0 ? "" : firstName;
            if (lastNameMissing != 0) {
                lastName = "";
            }
            // Example: "Ana" and null give "Ana " with a trailing space, and null and "Lee" give "
            // Lee".
            fullName = ((firstNameText + " ") + lastName);
        } else {
            // fullName and the emails stay unused without 0x182, because their views are written
            // only under that mask.
            fullName = null;
            email = null;
            businessEmail = null;
        }
        boolean individualOrCompany;
        // Bit 0x8000 is set only when the type isn't exactly "company". Together with the
        // isCompany override below, the result is true for exactly "individual" or "company".
        if ((dirtyFlags & 0x8000L) != 0L && userType != null) {
            individualOrCompany = userType.equals("individual");
        } else {
            individualOrCompany = false;
        }
        int individualOrCompanyType;
        // The case-insensitive form of the same rule controls whether the name row is visible.
        if ((dirtyFlags & 0x200000000L) != 0L && (userType != null ? userType.equalsIgnoreCase("individual") : false)) {
            individualOrCompanyType = 1;
        } else {
            individualOrCompanyType = 0;
        }
        int branchAddressMissing;
        String branchAddress;
        int addressMissing;
        String address;
        // At most one of the two address bits is set on a pass, chosen from isBranchHead, and
        // neither is set unless a 0x18a bit was dirty.
        if ((dirtyFlags & 0x1800000L) != 0L) {
            long branchFlags = dirtyFlags & 0x1000000L;
            if (branchFlags != 0L) {
                if (viewModel != null) {
                    // userLiveData may still hold the value from the user block; it is fetched
                    // again only when a view model is present.
                    userLiveData = viewModel.getUserLiveData();
                }
                // Reuses slot 1, the same slot as the user registration above, so this does not
                // add a second observer.
                updateLiveDataRegistration(1, userLiveData);
                if (userLiveData != null) {
                    user = (User) userLiveData.getValue();
                }
                UserProfileResponse response;
                // A null at any step, whether the user, the profile or the branch head, leaves
                // branchAddress null.
                if (user != null) {
                    response = user.profile;
                } else {
                    response = null;
                }
                BranchHead branchHead;
                if (response != null) {
                    branchHead = response.branchHead;
                } else {
                    branchHead = null;
                }
                if (branchHead != null) {
                    branchAddress = branchHead.address;
                } else {
                    branchAddress = null;
                }
                // A branch head with no branch address falls back to the no-email label.
                if (branchAddress == null) {
                    branchAddressMissing = 1;
                } else {
                    branchAddressMissing = 0;
                }
                if (branchFlags != 0L) {
                    dirtyFlags |= branchAddressMissing != 0 ? 1024L : 512L;
                }
            } else {
                branchAddress = null;
                branchAddressMissing = 0;
            }
            long addressFlags = dirtyFlags & 0x800000L;
            if (addressFlags != 0L) {
                LiveData addressLiveData;
                if (viewModel != null) {
                    addressLiveData = viewModel.getAddressLiveData();
                } else {
                    addressLiveData = null;
                }
                // The plain address is observed only for users who aren't branch heads, so address
                // changes for a branch head don't trigger a rebind.
                updateLiveDataRegistration(3, addressLiveData);
                if (addressLiveData != null) {
                    address = (String) addressLiveData.getValue();
                } else {
                    address = null;
                }
                // Only a null plain address later shows the no-email label, so an empty string is
                // shown as it is.
                if (address == null) {
                    addressMissing = 1;
                } else {
                    addressMissing = 0;
                }
                if (addressFlags != 0L) {
                    dirtyFlags |= addressMissing != 0 ? 1073741824L : 536870912L;
                }
            } else {
                address = null;
                addressMissing = 0;
            }
        } else {
            address = null;
            branchAddress = null;
            addressMissing = 0;
            branchAddressMissing = 0;
        }
        long visibilityFlags = dirtyFlags & 0x182L;
        int individualVisibility;
        int nameVisibility;
        if (visibilityFlags != 0L) {
            // Finishes the two checks begun above: an exact "company" forces the individual rows
            // on, and a case-insensitive company forces the name row on.
            if (isCompany) {
                individualOrCompany = true;
            }
            if (isCompanyType != 0) {
                individualOrCompanyType = 1;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= individualOrCompany ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                dirtyFlags |= individualOrCompanyType != 0 ? 4096L : 2048L;
            }
            if (individualOrCompany) {
                individualVisibility = View.VISIBLE;
            } else {
                individualVisibility = View.GONE;
            }
            // Example: "Individual" gives nameVisibility VISIBLE but individualVisibility GONE,
            // because individualVisibility needs an exact match.
            nameVisibility = individualOrCompanyType != 0 ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are not written, because the visibility updates are guarded by the
            // same 0x182 mask.
            individualVisibility = View.VISIBLE;
            nameVisibility = View.VISIBLE;
        }
        // branchAddress keeps its value only on a branch-head pass and becomes the no-email label
        // when it was null.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (branchAddressMissing != 0) {
                branchAddress = this.tvAddress.getResources().getString(R.string.lbl_no_email);
            }
        } else {
            branchAddress = null;
        }
        // addressText starts as null without 0x800000; for a branch head it is replaced by
        // branchAddress below.
        String addressText = (dirtyFlags & 0x800000L) != 0L ? addressMissing != 0 ? this.tvAddress.getResources().getString(R.string.lbl_no_email) : address
                : null;
        // addressTextFlags uses 0x18a, so tvAddress is rewritten on user and address changes but
        // not on branch or phone changes.
        long addressTextFlags = 0x18aL & dirtyFlags;
        if (addressTextFlags != 0L) {
            // For branch heads the branch address replaces the plain address, which was never read
            // for them.
            if (isBranchHead) {
                addressText = branchAddress;
            }
        } else {
            // tvAddress is not written without those bits, so these nulls are never shown.
            branchAddress = null;
            addressText = branchAddress;
        }
        // Listeners and the sensitive markers are set only on a full rebind (256), so they are
        // never reattached on ordinary value changes.
        if ((0x100L & dirtyFlags) != 0L) {
            TextBindings.setSensitive(this.headerFrame, false);
            // Mapping of taps to cases: backIcon 1, mboundView12 6, mboundView15 7, mboundView19
            // 8, mboundView22 9, mboundView24 10, mboundView3 3, mboundView6 4 and mboundView9 5;
            // tvBusiness gets 2 in the user block below.
            this.backIcon.setOnClickListener(this.mCallback1);
            this.mboundView12.setOnClickListener(this.mCallback6);
            this.mboundView15.setOnClickListener(this.mCallback7);
            this.mboundView19.setOnClickListener(this.mCallback8);
            this.mboundView22.setOnClickListener(this.mCallback9);
            this.mboundView24.setOnClickListener(this.mCallback10);
            this.mboundView3.setOnClickListener(this.mCallback3);
            this.mboundView6.setOnClickListener(this.mCallback4);
            this.mboundView9.setOnClickListener(this.mCallback5);
            TextBindings.setSensitive(this.tvAddress, false);
            TextBindings.setSensitive(this.tvEmailValue, false);
            TextBindings.setSensitive(this.tvPhoneValue, false);
        }
        // All user-driven views are rewritten together when bit 2, 128 or 256 is set; the edit
        // icons mboundView11, mboundView17 and mboundView8 share editIconVisibility.
        if ((0x182L & dirtyFlags) != 0L) {
            this.mboundView11.setVisibility(editIconVisibility);
            this.mboundView14.setVisibility(nameVisibility);
            this.mboundView17.setVisibility(editIconVisibility);
            this.mboundView18.setVisibility(companyVisibility);
            // Views 21, 22 and 24 are shown only for the exact "individual" or "company" types.
            this.mboundView21.setVisibility(individualVisibility);
            this.mboundView22.setVisibility(individualVisibility);
            this.mboundView24.setVisibility(individualVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, businessEmail);
            this.mboundView8.setVisibility(editIconVisibility);
            TextViewBindingAdapter.setText(this.tvFullName, fullName);
            this.tvFullName.setVisibility(nameVisibility);
            this.tvBusiness.setVisibility(businessVisibility);
            View business = this.tvBusiness;
            // setOnClickListener makes the view clickable, so setClickable has to follow it for
            // staff to end up non-clickable.
            business.setOnClickListener(this.mCallback2);
            // The business line always keeps its listener, but only non-staff users can tap it.
            business.setClickable(notStaff);
            TextViewBindingAdapter.setText(this.tvEmailValue, email);
        }
        if ((0x181L & dirtyFlags) != 0L) {
            // mboundView20 shows the branch text read from slot 0.
            TextViewBindingAdapter.setText(this.mboundView20, branchText);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView23, ratingText);
        }
        if (addressTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvAddress, addressText);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPhoneValue, phoneText);
        }
        // Binds the included network layout on every pass, whatever the flags.
        executeBindingsOn(this.networkConnection);
    }

    /**
     * Work pending here or in the included network binding both count; the include is checked
     * outside this lock because it keeps its own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The include is invalidated as well, and one requestRebind covers both, because
     * executeBindings always calls executeBindingsOn for it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial flags with the rebind bit. Every mask in f() contains 256, so
            // everything is rebound.
            this.mDirtyFlags = 256;
        }
        this.networkConnection.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 3 sets bit 8, which triggers the user and address block (0x18a) and the tvAddress
     * write; any other fieldId returns false and marks nothing.
     */
    private boolean modelAddressLiveData(MutableLiveData<String> addressLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 2 sets bit 4, which only 0x184 matches, so only tvPhoneValue is rewritten.
     */
    private boolean modelPhoneDisplayLiveData(MutableLiveData<String> phoneLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4 sets bit 16, which is outside 0x1af, so no value is recomputed here; the include
     * still binds itself through executeBindingsOn.
     */
    private boolean modelNetworkLiveData(NetworkConnectionBinding networkConnection, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 1 sets bit 2, which is in both 0x18a and 0x182, so a user change redoes the names,
     * emails, visibilities and the address choice.
     */
    private boolean modelProfileLiveData(MutableLiveData<User> userLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 5 sets bit 32, which only 0x1a0 matches, so only the rating line is rebuilt.
     */
    private boolean modelRatingLiveData(MutableLiveData<Integer> ratingLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 0 sets bit 1, which only 0x181 matches, so only the branch text in mboundView20 is
     * rebuilt.
     */
    private boolean modelBranchLiveData(MutableLiveData<String> branchLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The include gets the same owner, so its LiveData is observed under this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.networkConnection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatch goes by the variable's runtime type and variableId is not checked, so any id with
     * an activity or a view model is accepted; null matches neither instanceof and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof UserProfileDetailsActivity) {
            setActivity((UserProfileDetailsActivity) variable);
        } else if (variable instanceof ProfileViewModel) {
            setProfile((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 64 is outside every value mask in executeBindings, so the rebind rewrites nothing;
     * clicks pick up the new activity when they run.
     */
    @Override
    public void setActivity(UserProfileDetailsActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(309);
        requestRebind();
    }

    /**
     * Bit 128 is in every value mask, so a new view model re-reads and re-registers every LiveData
     * slot and rewrites all bound text and visibility.
     */
    @Override
    public void setProfile(ProfileViewModel profile) {
        this.mProfile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(310);
        requestRebind();
    }
}
