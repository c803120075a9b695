/*
 * Applies a place lookup result on the user profile screen. For an address result, the address is
 * written into the view model's property LiveData and the same value is posted again to notify
 * observers. Then the keyboard is opened and focus moves to the suite number field of the bottom
 * sheet binding given at construction. An error result goes to Analytics.showPlaceError, and other
 * values are ignored.
 */
package app.settings.listeners;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import app.ui.binding.HeaderItemBinding;
import app.extensions.Analytics;

import field.service.schedule.management.software.models.PlaceResponse;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfilePlaceObserver implements Observer {
    public final UserProfileDetailsActivity activity;
    /**
     * Supplies footerBinding.etSuitNo, the field that receives the keyboard and focus after an
     * address is applied.
     */
    public final HeaderItemBinding bottomSheetBinding;

    @Override
    public final void onChanged(Object obj) {
        UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
        HeaderItemBinding headerItemBinding = this.bottomSheetBinding;
        PlaceResponse placeResponse = (PlaceResponse) obj;
        Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
        if (placeResponse instanceof PlaceResponse.PlaceAddress) {
            Analytics.setPlaceAddress(userProfileDetailsActivity.getViewModel().getPropertyLiveData(), (PlaceResponse.PlaceAddress) placeResponse);
            // The re-post happens after setPlaceAddress fills the value, so observers see the new
            // address. postValue delivers it later on the main thread.
            userProfileDetailsActivity.getViewModel().getPropertyLiveData().postValue(userProfileDetailsActivity.getViewModel().getPropertyLiveData().getValue());
            AppCompatEditText appCompatEditText = headerItemBinding.footerBinding.etSuitNo;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "bottomSheetUserUpdateBin\u2026lPropertyAddress.etSuitNo");
            // The keyboard is opened for the same field that then requests focus, so typing starts
            // in the suite number field.
            Analytics.showKeyboard(appCompatEditText);
            headerItemBinding.footerBinding.etSuitNo.requestFocus();
        } else if (placeResponse instanceof PlaceResponse.Error) {
            Analytics.showPlaceError((PlaceResponse.Error) placeResponse);
        }
    }

    public UserProfilePlaceObserver(UserProfileDetailsActivity userProfileDetailsActivity, HeaderItemBinding headerItemBinding) {
        this.activity = userProfileDetailsActivity;
        this.bottomSheetBinding = headerItemBinding;
    }
}
