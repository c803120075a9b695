/*
 * Fills the customer form from a contact picked in an autocomplete dropdown. A tap logs an
 * analytics event. Only when the tapped item is a ContactBean does it copy the first and last name
 * into two text fields, copy phone, email, website and profile image path into the customer object
 * held in the view model's live data, and repost that object. It then shows the image at that path
 * with a circle crop when the file exists, or the placeholder when the path is null or
 * zero-length, and sets the view model's change flag to match. Focus is cleared at the end.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velrevo.model.CustomerCreate;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.models.ContactBean;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;

import app.ui.binding.CreateOrEditCustomerBinding;

import analytics.core.Analytics;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ContactSelectListener implements AdapterView.OnItemClickListener {
    public final CreateOrEditCustomerActivity activity;

    public ContactSelectListener(CreateOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        CreateOrEditCustomerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The tap event is logged before the item is checked, so it is recorded even when the
        // tapped entry is not a contact.
        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance,
                CreateOrEditCustomerActivity.Companion.getAddContactDialogTapEvent(),
                null);

        Object item;
        // A null parent leaves the item null, which fails the instanceof test below, so nothing
        // else happens.
        if (parent == null) {
            item = null;
        } else {
            item = parent.getItemAtPosition(position);
        }
        if (item instanceof ContactBean) {
            CreateOrEditCustomerBinding binding = activity.binding;
            // Reaching this point before binding is assigned throws an uninitialized-property
            // exception naming binding.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            AutoCompleteTextView countryField = binding.countryField;
            ContactBean state = (ContactBean) item;
            // As the binding names them, countryField receives the first name and stateField below
            // receives the last name.
            countryField.setText(state.getFirstName());
            CreateOrEditCustomerBinding lastNameBinding = activity.binding;
            if (lastNameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            lastNameBinding.stateField.setText(state.getLastName());
            // Each field is written into the same customer object in place, and when the live data
            // holds no customer, every one of these writes is skipped.
            CustomerCreate customer = (CustomerCreate) activity.getViewModel().getCustomerLiveData().getValue();
            if (customer != null) {
                customer.phoneNumber = state.getPhoneNumber();
            }

            customer = (CustomerCreate) activity.getViewModel().getCustomerLiveData().getValue();
            if (customer != null) {
                customer.email = state.getEmail();
            }

            customer = (CustomerCreate) activity.getViewModel().getCustomerLiveData().getValue();
            if (customer != null) {
                customer.website = state.getWebsite();
            }

            customer = (CustomerCreate) activity.getViewModel().getCustomerLiveData().getValue();
            if (customer != null) {
                customer.profileImage = state.getProfileImage();
            }

            // Reposting the same object is what notifies observers of the in-place edits.
            // postValue delivers on the main thread later, so observers see the change after this
            // click handler returns.
            activity.getViewModel().getCustomerLiveData().postValue(activity.getViewModel().getCustomerLiveData().getValue());
            customer = (CustomerCreate) activity.getViewModel().getCustomerLiveData().getValue();
            boolean hasImagePath = false;
            // hasImagePath becomes true only for a non-null path of length above zero. A null or
            // zero-length path leaves it false and takes the placeholder branch.
            if ((customer == null ? null : customer.profileImage) != null) {
                CustomerCreate current = (CustomerCreate) activity.getViewModel().getCustomerLiveData().getValue();
                String path;
                hasImagePath = current != null && (path = current.profileImage) != null && path.length() > 0;
            }

            if (hasImagePath) {
                CustomerCreate current = (CustomerCreate) activity.getViewModel().getCustomerLiveData().getValue();
                String imagePath;
                // The path is read again from the live data, with a fallback if the customer or
                // its path has become null since the check above.
                if (current == null || (imagePath = current.profileImage) == null) {
                    imagePath = "";
                }
                File imageFile = new File(imagePath);
                // When the path names no existing file, neither the image nor hasChanges is
                // touched, so the view keeps whatever it showed before.
                if (imageFile.exists()) {
                    CreateOrEditCustomerBinding imageBinding = activity.binding;
                    if (imageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    AppCompatImageView ivProfile = imageBinding.ivProfile;
                    Intrinsics.checkNotNullExpressionValue(ivProfile, "binding.ivProfile");
                    RequestOptions transform = RequestOptions.circleCropTransform();
                    Intrinsics.checkNotNullExpressionValue(transform, "circleCropTransform()");

                    app.extensions.Analytics.loadImage(
                            ivProfile,
                            imageFile,
                            transform
                    );

                    // A loaded image marks the form as changed, while the placeholder branch below
                    // sets the flag back to false.
                    activity.getViewModel().hasChanges = true;
                }
            } else {
                CreateOrEditCustomerBinding placeholderBinding = activity.binding;
                if (placeholderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                placeholderBinding.ivProfile.setImageResource(R.drawable.icn_placeholder);
                activity.getViewModel().hasChanges = false;
            }

            // Focus is cleared only after a contact was applied; taps on other items skip it.
            activity.clearFocus();
        }
    }
}
