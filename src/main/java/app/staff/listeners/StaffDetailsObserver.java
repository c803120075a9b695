/*
 * Fills the staff details screen from each StaffBean emission. The bean is stored in the view
 * model's staff LiveData, and the screen then draws from two sources: the profile URL,
 * authorities, address and identity proofs come from that LiveData, while the name, colour, role,
 * expertise and phone come from CommonUtils.getStaffSelectedValue for the activity. Along the way
 * it rebuilds the view model's authorities and permissionNames lists, asks the view model to load
 * categories for the expertise ids, and refreshes the assigned list adapter. Each read of the
 * binding throws UninitializedPropertyAccessException while it is still null.
 */
package app.staff.listeners;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.Analytics;
import app.staff.viewmodel.StaffDetailsViewModel;
import app.ui.binding.StaffDetailsBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrevo.model.Authority;
import com.velrevo.model.MasterAuthority;
import com.velrevo.model.StaffCategory;
import field.service.schedule.management.software.database.entities.StaffBean;
import field.service.schedule.management.software.staff.models.AuthorityBean;
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class StaffDetailsObserver implements Observer {
    /**
     * The screen being filled; its view model owns the LiveData and lists rebuilt here, and its
     * binding must be set before any emission arrives.
     */
    public final StaffDetailsActivity activity;

    public StaffDetailsObserver(StaffDetailsActivity staffDetailsActivity) {
        this.activity = staffDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Stored first because the profile URL, authorities, address and identity proofs below are
        // read back from this LiveData, not from obj.
        this.activity.getViewModel().getStaffLiveData().setValue((StaffBean) obj);
        AppUtils appUtils = AppUtils.INSTANCE;
        StaffDetailsBinding staffDetailsBinding = this.activity.binding;
        // The binding is read afresh at each step; a null value at any level skips to the matching
        // throw at the end.
        if (staffDetailsBinding != null) {
            AppCompatTextView appCompatTextView = staffDetailsBinding.tvPlaceHolder;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
            StaffDetailsBinding staffDetailsBinding2 = this.activity.binding;
            if (staffDetailsBinding2 != null) {
                AppCompatImageView appCompatImageView = staffDetailsBinding2.ivProfile;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
                StaffBean value = (StaffBean) this.activity.getViewModel().getStaffLiveData().getValue();
                String str2 = value == null ? null : value.profileUrl;
                // The name here and, below, the colour code, role, expertise and phone are read
                // through CommonUtils.getStaffSelectedValue on each use rather than from the
                // stored bean.
                StaffBean staffSelectedValue = (StaffBean) CommonUtils.getStaffSelectedValue(this.activity);
                StaffDetailsActivity staffDetailsActivity = this.activity;
                StaffBean staffSelectedValue2 = (StaffBean) CommonUtils.getStaffSelectedValue(staffDetailsActivity);
                // setProfileImage receives the place-holder text view and the image view together
                // with a URL and name that may each be null.
                appUtils.setProfileImage(staffDetailsActivity, appCompatTextView, appCompatImageView, str2, staffSelectedValue2 == null ? null : staffSelectedValue2.name);
                StaffDetailsBinding staffDetailsBinding3 = this.activity.binding;
                if (staffDetailsBinding3 != null) {
                    ImageView imageView = staffDetailsBinding3.avatarImage;
                    StaffBean staffSelectedValue3 = (StaffBean) CommonUtils.getStaffSelectedValue(this.activity);
                    String str3;
                    // A missing colour code falls back to white; Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse.
                    if (staffSelectedValue3 == null || (str3 = staffSelectedValue3.colorCode) == null) {
                        str3 = "#FFFFFF";
                    }
                    imageView.setBackgroundColor(Color.parseColor(str3));
                    StaffDetailsViewModel viewModel = this.activity.getViewModel();
                    // Clearing first drops authorities from the previous emission; a null bean or
                    // a null or blank staffAdminAuthorities string leaves the list empty.
                    viewModel.authorities.clear();
                    StaffBean value2 = (StaffBean) viewModel.getStaffLiveData().getValue();
                    if (value2 != null) {
                        String str4 = value2.staffAdminAuthorities;
                        if (str4 != null) {
                            if (StringsKt.isBlank(str4)) {
                                str4 = null;
                            }
                            // The string is read as a JSON array of Authority; invalid JSON makes
                            // Gson throw and the method stops before the address, role and phone
                            // are set.
                            List list = str4 != null ? (List) new Gson().fromJson(str4, TypeToken.getParameterized(List.class, Authority.class).getType()) : null;
                            if (list != null) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Authority authority = (Authority) it.next();
                                    MasterAuthority authorityMaster = authority.authority;
                                    Integer status;
                                    int intValue;
                                    // Status comes from the master authority record, defaulting to
                                    // 1 when the record or its status is null.
                                    if (authorityMaster != null && (status = authorityMaster.status) != null) {
                                        intValue = status;
                                    } else {
                                        intValue = 1;
                                    }
                                    // The new bean starts with an empty operation list; name,
                                    // admin authority id and description copy the master record's
                                    // values or stay null, and id is the Authority's own.
                                    AuthorityBean authorityBean = new AuthorityBean(null, null, null, null, new ArrayList<>(), intValue, null);
                                    MasterAuthority masterAuthority = authority.authority;
                                    authorityBean.name = masterAuthority == null ? null : masterAuthority.name;
                                    authorityBean.id = authority.id;
                                    authorityBean.adminAuthorityId = masterAuthority == null ? null : masterAuthority.adminAuthorityId;
                                    authorityBean.description = masterAuthority == null ? null : masterAuthority.description;
                                    String str5 = authority.operations;
                                    ArrayList arrayList = null;
                                    if (str5 != null) {
                                        // The comma-separated operations string is split without a
                                        // limit, keeping empty pieces: "view,edit" yields two
                                        // pieces and "" yields one empty piece, each handed to
                                        // CommonUtils.addJsonStringToList with the new list.
                                        Iterable parts = StringsKt.split(str5, new String[]{","}, false, 0);
                                        // Initial capacity is the piece count when split returns a
                                        // Collection, else 10.
                                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                        for (String str6 : (Iterable<String>) parts) {
                                            CommonUtils.addJsonStringToList(str6, arrayList);
                                        }
                                    }
                                    // Only a null operations string leaves arrayList null, and
                                    // then the operation list stays empty.
                                    if (arrayList != null) {
                                        authorityBean.operationList.addAll(arrayList);
                                    }
                                    // Authorities are added in the order of the JSON array.
                                    viewModel.authorities.add(authorityBean);
                                }
                            }
                        }
                    }
                    // Joins the non-blank address parts with ", ", followed by the country
                    StaffDetailsViewModel viewModel2 = this.activity.getViewModel();
                    StringBuilder sb = new StringBuilder();
                    StaffBean value3 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                    String street = value3 == null ? null : value3.address;
                    // A part is appended only if it is non-null and not blank. With address "1 A
                    // Rd", city "B", blank state, null zipcode and country "C" the text is "1 A
                    // Rd, B, C".
                    if (street != null && !StringsKt.isBlank(street)) {
                        StaffBean value5 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                        sb.append(Intrinsics.stringPlus(value5 == null ? null : value5.address, ", "));
                    }
                    StaffBean value6 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                    String city = value6 == null ? null : value6.cityName;
                    if (city != null && !StringsKt.isBlank(city)) {
                        StaffBean value8 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                        sb.append(value8 == null ? null : value8.cityName).append(", ");
                    }
                    StaffBean value9 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                    String state = value9 == null ? null : value9.stateName;
                    if (state != null && !StringsKt.isBlank(state)) {
                        StaffBean value11 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                        sb.append(value11 == null ? null : value11.stateName).append(", ");
                    }
                    StaffBean value12 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                    String zipcode = value12 == null ? null : value12.zipcode;
                    if (zipcode != null && !StringsKt.isBlank(zipcode)) {
                        StaffBean value14 = (StaffBean) viewModel2.getStaffLiveData().getValue();
                        sb.append(value14 == null ? null : value14.zipcode).append(", ");
                    }
                    StaffBean countryValue = (StaffBean) viewModel2.getStaffLiveData().getValue();
                    String country;
                    // A null country appends nothing, leaving the ", " of the last non-blank part
                    // at the end; with every part missing the text is empty.
                    if (countryValue == null || (country = countryValue.countryName) == null) {
                        country = "";
                    }
                    StringBuilder append = sb.append(country);
                    ((MutableLiveData) viewModel2.addressLiveData.getValue()).setValue(append.toString());
                    StaffDetailsBinding staffDetailsBinding4 = this.activity.binding;
                    if (staffDetailsBinding4 != null) {
                        StaffBean staffSelectedValue4 = (StaffBean) CommonUtils.getStaffSelectedValue(this.activity);
                        String str7 = staffSelectedValue4 == null ? null : staffSelectedValue4.roleType;
                        // Position is 0 when roleType equals "staff_admin" ignoring case, as with
                        // "Staff_Admin", and 1 for any other value or for null.
                        staffDetailsBinding4.setPosition(str7 != null && StringsKt.equals(str7, "staff_admin", true) ? 0 : 1);
                        // A fresh list of category ids built for this emission only.
                        ArrayList<Integer> arrayList2 = new ArrayList<>();
                        StaffBean staffSelectedValue5 = (StaffBean) CommonUtils.getStaffSelectedValue(this.activity);
                        String str8 = staffSelectedValue5 == null ? null : staffSelectedValue5.expertise;
                        // expertise is a JSON array of StaffCategory; each category contributes
                        // its id, or -1 when the id is null, and a null or blank string leaves the
                        // id list empty.
                        if (str8 != null) {
                            String str9 = StringsKt.isBlank(str8) ^ true ? str8 : null;
                            List list2 = str9 == null ? null : (List) new Gson().fromJson(str9, TypeToken.getParameterized(List.class, StaffCategory.class).getType());
                            if (list2 != null) {
                                Iterator it2 = list2.iterator();
                                while (it2.hasNext()) {
                                    StaffCategory staffCategory = (StaffCategory) it2.next();
                                    Integer categoryId = staffCategory.id;
                                    // For expertise [{"id":4},{}] the list becomes [4, -1].
                                    arrayList2.add(Integer.valueOf(categoryId == null ? -1 : categoryId.intValue()));
                                }
                            }
                        }
                        StaffDetailsViewModel viewModel4 = this.activity.getViewModel();
                        // requireNonNull throws NullPointerException if getViewModel returns null;
                        // getCategroies is called on every emission, even with an empty id list.
                        Objects.requireNonNull(viewModel4);
                        Intrinsics.checkNotNullParameter(arrayList2, "selectedCategory");
                        viewModel4.getCategroies(arrayList2);
                        // permissionNames is cleared and refilled from identityProofs, a JSON
                        // array of strings, each passed through Analytics.formatName; a null or
                        // blank string leaves it empty.
                        this.activity.getViewModel().permissionNames.clear();
                        StaffBean value15 = (StaffBean) this.activity.getViewModel().getStaffLiveData().getValue();
                        if (value15 != null) {
                            String str10 = value15.identityProofs;
                            if (str10 != null) {
                                if (StringsKt.isBlank(str10)) {
                                    str10 = null;
                                }
                                List list3 = str10 == null ? null : (List) new Gson().fromJson(str10, TypeToken.getParameterized(List.class, String.class).getType());
                                if (list3 != null) {
                                    Iterator it3 = list3.iterator();
                                    while (it3.hasNext()) {
                                        this.activity.getViewModel().permissionNames.add(Analytics.formatName((String) it3.next()));
                                    }
                                }
                            }
                        }
                        StaffDetailsBinding staffDetailsBinding5 = this.activity.binding;
                        if (staffDetailsBinding5 != null) {
                            // Edit mode is on exactly when at least one identity proof was added
                            // to permissionNames.
                            staffDetailsBinding5.setIsEditMode(!this.activity.getViewModel().permissionNames.isEmpty());
                            StaffDetailsBinding staffDetailsBinding6 = this.activity.binding;
                            if (staffDetailsBinding6 != null) {
                                RecyclerView.Adapter adapter = staffDetailsBinding6.assignedList.getAdapter();
                                // No refresh happens while the assigned list has no adapter.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                StaffBean staffSelectedValue6 = (StaffBean) CommonUtils.getStaffSelectedValue(this.activity);
                                // A null or empty phone number sets phoneLiveData to an empty
                                // string and ends the method without looking up a dial code.
                                if (TextUtils.isEmpty(staffSelectedValue6 == null ? null : staffSelectedValue6.phoneNumber)) {
                                    this.activity.getViewModel().phoneLiveData.setValue("");
                                    return;
                                }
                                MutableLiveData<String> mutableLiveData = this.activity.getViewModel().phoneLiveData;
                                StaffBean staffSelectedValue7 = (StaffBean) CommonUtils.getStaffSelectedValue(this.activity);
                                String countryCode;
                                String countryDialCode;
                                // getCountryDialCode is only called when a phone country code
                                // exists; otherwise the dial code stays null.
                                if (staffSelectedValue7 != null && (countryCode = staffSelectedValue7.phoneCountryCode) != null) {
                                    countryDialCode = AppUtils.INSTANCE.getCountryDialCode(countryCode);
                                } else {
                                    countryDialCode = null;
                                }
                                StaffBean staffSelectedValue8 = (StaffBean) CommonUtils.getStaffSelectedValue(this.activity);
                                // stringPlus concatenates the dial code and phone; a missing
                                // dial code leaves the number alone.
                                mutableLiveData.setValue(Intrinsics.stringPlus(countryDialCode == null ? "" : countryDialCode, staffSelectedValue8 != null ? staffSelectedValue8.phoneNumber : null));
                                return;
                            }
                            // One of these throws runs when the binding is null at the matching
                            // nested check above; the call always throws, so the throw null after
                            // it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
