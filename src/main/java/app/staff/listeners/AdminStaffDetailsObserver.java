/*
 * Fills the admin staff details screen from each AdminStaffBean emission. The bean is first stored
 * in the view model's admin staff LiveData, and every later step reads it back from there: the
 * profile image, the authorities parsed from JSON, a one-line address, the identity-proof ids, the
 * avatar background colour and the phone text. The view model's authorities and selectedIds lists
 * are cleared and rebuilt on each emission, and the recycler view adapter is refreshed after they
 * change. Every read of the activity's binding throws UninitializedPropertyAccessException if it
 * is still null.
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
import app.staff.viewmodel.AdminStaffDetailsViewModel;
import app.ui.binding.AdminStaffDetailsBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrevo.model.Authority;
import com.velrevo.model.MasterAuthority;

import field.service.schedule.management.software.database.entities.AdminStaffBean;
import field.service.schedule.management.software.staff.models.AuthorityBean;
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class AdminStaffDetailsObserver implements Observer {
    /**
     * The screen this observer writes to; its view model holds the LiveData and lists rebuilt
     * here, and its binding must be set before the first emission.
     */
    public final AdminStaffDetailsActivity activity;

    public AdminStaffDetailsObserver(AdminStaffDetailsActivity adminStaffDetailsActivity) {
        this.activity = adminStaffDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Storing the bean first matters because every read below goes through
        // getAdminStaffLiveData().getValue() rather than through obj.
        this.activity.getViewModel().getAdminStaffLiveData().setValue((AdminStaffBean) obj);
        AppUtils appUtils = AppUtils.INSTANCE;
        AdminStaffDetailsBinding adminStaffDetailsBinding = this.activity.binding;
        if (adminStaffDetailsBinding != null) {
            AppCompatTextView appCompatTextView = adminStaffDetailsBinding.tvPlaceHolder;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
            AdminStaffDetailsBinding adminStaffDetailsBinding2 = this.activity.binding;
            if (adminStaffDetailsBinding2 != null) {
                AppCompatImageView appCompatImageView = adminStaffDetailsBinding2.ivProfile;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
                AdminStaffBean value = (AdminStaffBean) this.activity.getViewModel().getAdminStaffLiveData().getValue();
                String str2 = null;
                String str3 = value == null ? null : value.profileUrl;
                AdminStaffDetailsActivity adminStaffDetailsActivity = this.activity;
                AdminStaffBean value2 = (AdminStaffBean) adminStaffDetailsActivity.getViewModel().getAdminStaffLiveData().getValue();
                AdminStaffDetailsActivity adminStaffDetailsActivity2 = this.activity;
                AdminStaffBean value3 = (AdminStaffBean) adminStaffDetailsActivity2.getViewModel().getAdminStaffLiveData().getValue();
                // setProfileImage receives the place-holder text view and the image view together
                // with the URL and name, both of which may be null when the stored bean is null.
                appUtils.setProfileImage(adminStaffDetailsActivity, appCompatTextView, appCompatImageView, str3, value3 == null ? null : value3.name);
                AdminStaffDetailsViewModel viewModel = this.activity.getViewModel();
                // Clearing first keeps authorities from an earlier emission out of the list; if
                // the bean or its JSON is missing or blank the list stays empty.
                viewModel.authorities.clear();
                AdminStaffBean value4 = (AdminStaffBean) viewModel.getAdminStaffLiveData().getValue();
                if (value4 != null) {
                    String str4 = value4.staffAdminAuthorities;
                    if (str4 != null) {
                        // A blank string is treated like null, so Gson is only asked to parse text
                        // with some content.
                        if (StringsKt.isBlank(str4)) {
                            str4 = null;
                        }
                        // Gson reads the string as a JSON array of Authority objects; text that is
                        // not valid JSON makes fromJson throw, which ends this method before the
                        // address and later fields are set.
                        List list = str4 != null ? (List) new Gson().fromJson(str4, TypeToken.getParameterized(List.class, Authority.class).getType()) : null;
                        if (list != null) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                Authority authority = (Authority) it.next();
                                MasterAuthority authorityMaster = authority.authority;
                                Integer status;
                                int intValue;
                                // The authority's master record supplies the status; when the
                                // record or its status is missing the status defaults to 1.
                                if (authorityMaster != null && (status = authorityMaster.status) != null) {
                                    intValue = status;
                                } else {
                                    intValue = 1;
                                }
                                // Each bean starts with an empty operation list and the chosen
                                // status; the name, admin authority id and description then come
                                // from the master record, or stay null without one, while id comes
                                // from the Authority itself.
                                AuthorityBean authorityBean = new AuthorityBean(null, null, null, null, new ArrayList<>(), intValue, null);
                                MasterAuthority masterAuthority = authority.authority;
                                authorityBean.name = masterAuthority == null ? null : masterAuthority.name;
                                authorityBean.id = authority.id;
                                authorityBean.adminAuthorityId = masterAuthority == null ? null : masterAuthority.adminAuthorityId;
                                authorityBean.description = masterAuthority == null ? null : masterAuthority.description;
                                String str5 = authority.operations;
                                ArrayList arrayList = null;
                                if (str5 != null) {
                                    // Operations arrive as one comma-separated string; split with
                                    // no limit keeps empty pieces, so "a,,b" gives three pieces
                                    // and an empty string gives one empty piece, each passed to
                                    // CommonUtils.addJsonStringToList.
                                    Iterable parts = StringsKt.split(str5, new String[]{","}, false, 0);
                                    // collectionSizeOrDefault uses the piece count as initial
                                    // capacity when the split result is a Collection and 10
                                    // otherwise.
                                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                                    for (String str6 : (Iterable<String>) parts) {
                                        CommonUtils.addJsonStringToList(str6, arrayList);
                                    }
                                }
                                // A null operations string leaves arrayList null and the operation
                                // list empty.
                                if (arrayList != null) {
                                    authorityBean.operationList.addAll(arrayList);
                                }
                                viewModel.authorities.add(authorityBean);
                            }
                        }
                    }
                }
                // Joins the non-blank address parts with ", ", followed by the country
                AdminStaffDetailsViewModel viewModel2 = this.activity.getViewModel();
                StringBuilder sb = new StringBuilder();
                AdminStaffBean value5 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                String street = value5 == null ? null : value5.address;
                // Each part is checked for null and blank before it is appended, so a part of only
                // spaces is skipped. For address "1 A Rd", blank city, state "S", zipcode "123"
                // and country "C" the result is "1 A Rd, S, 123, C".
                if (street != null && !StringsKt.isBlank(street)) {
                    AdminStaffBean value7 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                    sb.append(Intrinsics.stringPlus(value7 == null ? null : value7.address, ", "));
                }
                AdminStaffBean value8 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                String city = value8 == null ? null : value8.cityName;
                if (city != null && !StringsKt.isBlank(city)) {
                    AdminStaffBean value10 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                    sb.append(value10 == null ? null : value10.cityName).append(", ");
                }
                AdminStaffBean value11 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                String state = value11 == null ? null : value11.stateName;
                if (state != null && !StringsKt.isBlank(state)) {
                    AdminStaffBean value13 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                    sb.append(value13 == null ? null : value13.stateName).append(", ");
                }
                AdminStaffBean value14 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                String zipcode = value14 == null ? null : value14.zipcode;
                if (zipcode != null && !StringsKt.isBlank(zipcode)) {
                    AdminStaffBean value16 = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                    sb.append(value16 == null ? null : value16.zipcode).append(", ");
                }
                AdminStaffBean countryValue = (AdminStaffBean) viewModel2.getAdminStaffLiveData().getValue();
                String country;
                // A null country appends nothing, so the text then ends with the ", " of the last
                // part, as in "1 A Rd, S, 123, "; with every part missing it is empty.
                if (countryValue == null || (country = countryValue.countryName) == null) {
                    country = "";
                }
                StringBuilder append = sb.append(country);
                ((MutableLiveData) viewModel2.addressLiveData.getValue()).setValue(append.toString());
                // selectedIds is cleared before refilling for the same reason as authorities;
                // identityProofs is parsed as a JSON array of strings and each entry passes
                // through Analytics.formatName before being added.
                this.activity.getViewModel().selectedIds.clear();
                AdminStaffBean value17 = (AdminStaffBean) this.activity.getViewModel().getAdminStaffLiveData().getValue();
                if (value17 != null) {
                    String str7 = value17.identityProofs;
                    if (str7 != null) {
                        if (StringsKt.isBlank(str7)) {
                            str7 = null;
                        }
                        List list2 = str7 == null ? null : (List) new Gson().fromJson(str7, TypeToken.getParameterized(List.class, String.class).getType());
                        if (list2 != null) {
                            Iterator it2 = list2.iterator();
                            while (it2.hasNext()) {
                                this.activity.getViewModel().selectedIds.add(Analytics.formatName((String) it2.next()));
                            }
                        }
                    }
                }
                AdminStaffDetailsBinding adminStaffDetailsBinding3 = this.activity.binding;
                if (adminStaffDetailsBinding3 != null) {
                    // isLoading is set true exactly when at least one identity-proof id was found.
                    adminStaffDetailsBinding3.setIsLoading(!this.activity.getViewModel().selectedIds.isEmpty());
                    AdminStaffDetailsBinding adminStaffDetailsBinding4 = this.activity.binding;
                    if (adminStaffDetailsBinding4 != null) {
                        // No refresh happens while the recycler view has no adapter attached.
                        RecyclerView.Adapter adapter = adminStaffDetailsBinding4.recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        AdminStaffDetailsBinding adminStaffDetailsBinding5 = this.activity.binding;
                        if (adminStaffDetailsBinding5 != null) {
                            ImageView imageView = adminStaffDetailsBinding5.avatarImage;
                            AdminStaffBean value18 = (AdminStaffBean) this.activity.getViewModel().getAdminStaffLiveData().getValue();
                            String str;
                            // A missing colour code falls back to white; a code that
                            // Color.parseColor cannot read throws IllegalArgumentException.
                            if (value18 == null || (str = value18.colorCode) == null) {
                                str = "#FFFFFF";
                            }
                            imageView.setBackgroundColor(Color.parseColor(str));
                            AdminStaffBean value19 = (AdminStaffBean) this.activity.getViewModel().getAdminStaffLiveData().getValue();
                            // TextUtils.isEmpty covers both a null and an empty phone number,
                            // either of which clears phoneLiveData to an empty string and ends the
                            // method.
                            if (TextUtils.isEmpty(value19 == null ? null : value19.phoneNumber)) {
                                this.activity.getViewModel().phoneLiveData.setValue("");
                                return;
                            }
                            MutableLiveData<String> mutableLiveData = this.activity.getViewModel().phoneLiveData;
                            AdminStaffBean value20 = (AdminStaffBean) this.activity.getViewModel().getAdminStaffLiveData().getValue();
                            String countryCode;
                            String countryDialCode;
                            // The dial code is looked up only when the bean has a phone country
                            // code; otherwise it stays null.
                            if (value20 != null && (countryCode = value20.phoneCountryCode) != null) {
                                countryDialCode = AppUtils.INSTANCE.getCountryDialCode(countryCode);
                            } else {
                                countryDialCode = null;
                            }
                            AdminStaffBean value21 = (AdminStaffBean) this.activity.getViewModel().getAdminStaffLiveData().getValue();
                            // stringPlus joins dial code and phone; a missing dial code leaves the
                            // number alone.
                            mutableLiveData.setValue(Intrinsics.stringPlus(countryDialCode == null ? "" : countryDialCode, value21 != null ? value21.phoneNumber : str2));
                            return;
                        }
                        // Each of these throws follows a null binding at one of the nested checks
                        // above, innermost first; the call always throws, so the throw null after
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
}
