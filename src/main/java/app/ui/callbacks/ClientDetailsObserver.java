/*
 * Reacts to a newly loaded customer with properties by publishing it to the activity's view model
 * and refreshing the client details screen. It derives an email label, a header name and a profile
 * image from the customer entity. It then chooses which of the customer's kept properties becomes
 * the view model's selectedProperty. When index is positive, it also turns the comma-separated
 * docs field into a sorted list for the priority labels LiveData. All steps share one activity's
 * view model and binding, and the later steps read the customer back from the LiveData that is set
 * first.
 */
package app.ui.callbacks;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.ClientDetailsBinding;
import app.data.customer.result.CustomerWithProperties;
import app.customer.viewmodel.CustomerDetailsViewModel;
import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity;
import field.service.schedule.management.software.database.models.PropertyWithTaxBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ClientDetailsObserver implements Observer {

    /**
     * Screen whose view model, binding and string resources every step of onChanged uses.
     */
    public final ClientDetailsActivity activity;

    public final int index;

    public ClientDetailsObserver(ClientDetailsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onChanged(Object object) {
        final ClientDetailsActivity activity = this.activity;
        final int index = this.index;
        final CustomerWithProperties customerWithProperties = (CustomerWithProperties) object;
        // Throws if the stored activity is null, before any view-model state is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Publishing first matters, because the profile-image and document steps below read the
        // customer back from this LiveData rather than from the argument.
        activity.getViewModel().getCustomerLiveData().setValue(customerWithProperties);

        // The value held by statusFilterLiveData is itself a MutableLiveData, and the email label
        // is pushed into that inner one.
        MutableLiveData mutableLiveData = (MutableLiveData) activity.getViewModel().statusFilterLiveData.getValue();
        CustomerEntity customerEntity;
        String email;
        String emailPart = customerWithProperties != null
                && (customerEntity = customerWithProperties.customerBean) != null
                && (email = customerEntity.email) != null ? StringsKt.substringBefore(email, "-", email) : null;
        boolean isEmpty = emailPart == null || StringsKt.isBlank(emailPart);
        String emailText = isEmpty ? activity.getString(R.string.lbl_no_email) : customerWithProperties != null
                && (customerEntity = customerWithProperties.customerBean) != null
                ? customerEntity.email : null;
        mutableLiveData.setValue(emailText);

        // throwUninitializedPropertyAccessException always throws, so each binding access fails
        // until the activity has assigned its binding.
        ClientDetailsBinding clientDetailsBinding = activity.binding;
        if (clientDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = clientDetailsBinding.nameText;
        String companyName = customerWithProperties != null
                && (customerEntity = customerWithProperties.customerBean) != null
                ? customerEntity.companyName : null;
        String displayedName;
        // Only a null or zero-length company name falls back to the person's name. For example,
        // company "" with first "Ann" and last "Lee" shows "Ann Lee", while a company name made of
        // spaces is shown as is.
        if (companyName == null || companyName.length() == 0) {
            Object[] args = new Object[2];
            args[0] = customerWithProperties != null
                    && (customerEntity = customerWithProperties.customerBean) != null
                    ? customerEntity.firstName : null;
            args[1] = customerWithProperties != null
                    && (customerEntity = customerWithProperties.customerBean) != null
                    ? customerEntity.lastName : null;
            displayedName = String.format("%s %s", Arrays.copyOf(args, 2));
        } else {
            displayedName = customerWithProperties != null
                    && (customerEntity = customerWithProperties.customerBean) != null
                    ? customerEntity.companyName : null;
        }
        textView.setText(displayedName);

        AppUtils appUtils = AppUtils.INSTANCE;
        ClientDetailsBinding clientDetailsBinding2 = activity.binding;
        if (clientDetailsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = clientDetailsBinding2.tvPlaceHolder;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
        ClientDetailsBinding clientDetailsBinding3 = activity.binding;
        if (clientDetailsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = clientDetailsBinding3.ivProfile;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
        // LiveData.setValue stores the value synchronously, so this read returns the customer set
        // at the start of this call.
        CustomerWithProperties imageCustomer = (CustomerWithProperties) activity.getViewModel().getCustomerLiveData().getValue();
        String profileImage = imageCustomer != null
                && (customerEntity = imageCustomer.customerBean) != null
                ? customerEntity.profileImage : null;
        activity.getViewModel().getCustomerLiveData().getValue();
        CustomerWithProperties nameCustomer = (CustomerWithProperties) activity.getViewModel().getCustomerLiveData().getValue();
        String displayName = nameCustomer != null
                && (customerEntity = nameCustomer.customerBean) != null
                ? customerEntity.name : null;
        // AppUtils.setProfileImage receives both the placeholder text view and the image view,
        // together with the image value and the display name.
        appUtils.setProfileImage(activity, appCompatTextView, appCompatImageView, profileImage, displayName);

        // Keep only the properties whose flag is explicitly false
        Iterable properties;
        ArrayList list;
        // The filtered list stays null when there is no customer or no property collection, which
        // later leads to the selected property being cleared.
        if (customerWithProperties != null && (properties = customerWithProperties.properties) != null) {
            list = new ArrayList<>();
            // Beans that are null or have no propertyBean are dropped as well, so the filtered
            // list never holds a null element.
            for (Object item : properties) {
                PropertyWithTaxBean bean = (PropertyWithTaxBean) item;
                CustomerPropertyEntity propertyBean;
                boolean isKept;
                if (bean != null && (propertyBean = bean.propertyBean) != null) {
                    isKept = Intrinsics.areEqual(propertyBean.destroy, Boolean.FALSE);
                } else {
                    isKept = false;
                }
                if (isKept) {
                    list.add(item);
                }
            }
        } else {
            list = null;
        }
        // Searches the kept properties in order and stops at the first whose isDefaultAddress is
        // Boolean.TRUE; a null flag counts as not default.
        PropertyWithTaxBean propertyWithTaxBean = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                PropertyWithTaxBean bean = (PropertyWithTaxBean) iterator.next();
                CustomerPropertyEntity propertyBean;
                boolean isPrimary;
                if (bean != null && (propertyBean = bean.propertyBean) != null) {
                    isPrimary = Intrinsics.areEqual(propertyBean.isDefaultAddress, Boolean.TRUE);
                } else {
                    isPrimary = false;
                }
                if (isPrimary) {
                    propertyWithTaxBean = bean;
                    break;
                }
            }
        }
        // A single kept property is chosen even if it is not the default; otherwise the default
        // found above is chosen, or null. For example, two kept properties with the second marked
        // default select the second, and three with none marked default clear the selection.
        if (list != null && list.size() == 1) {
            PropertyWithTaxBean onlyProperty = (PropertyWithTaxBean) CollectionsKt.first(list);
            if (onlyProperty != null) {
                activity.getViewModel().selectedProperty = onlyProperty;
            }
        } else {
            CustomerDetailsViewModel viewModel = activity.getViewModel();
            if (propertyWithTaxBean != null) {
                viewModel.selectedProperty = propertyWithTaxBean;
            } else {
                viewModel.selectedProperty = null;
            }
        }

        // Document labels are rebuilt only for a positive index; for zero or negative, the
        // priority labels keep their previous value.
        if (index > 0) {
            CustomerWithProperties value = (CustomerWithProperties) activity.getViewModel().getCustomerLiveData().getValue();
            if (value != null) {
                CustomerEntity entity = value.customerBean;
                if (entity != null) {
                    String tags = entity.docs;
                    if (tags != null) {
                        CustomerDetailsViewModel viewModel2 = activity.getViewModel();
                        // Splits on every comma with no limit: " b, a,," gives " b", " a", "" and
                        // "", which trimming turns into "b", "a", "" and "".
                        Iterable strings = StringsKt.split(tags, new String[]{","}, false, 0);
                        // Presized to the number of split parts.
                        ArrayList tagList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strings, 10));
                        for (String tag : (Iterable<String>) strings) {
                            tagList.add(StringsKt.trim((CharSequence) tag).toString());
                        }
                        Objects.requireNonNull(viewModel2);
                        ArrayList<String> labels = new ArrayList<>();
                        for (String tag : (ArrayList<String>) tagList) {
                            // Empty tags are skipped, so the example above keeps two tags, each
                            // converted together with index into a document item.
                            if ((tag.length() > 0 ? 1 : 0) != 0) labels.add(app.extensions.Analytics.toDocumentItem(tag, Integer.valueOf(index)));
                        }
                        // Sorting applies to the converted items in natural String order, not to
                        // the raw tags.
                        CollectionsKt.sort(labels);
                        // A docs value with no non-empty tags publishes an empty list, while a
                        // null docs field leaves the previous labels in place.
                        viewModel2.getPriorityLabels().setValue(labels);
                    }
                }
            }
        }
    }
}
