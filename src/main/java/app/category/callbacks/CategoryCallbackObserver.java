/*
 * Turns a category load result into one message for a callback: on success it replaces the view
 * model's category list, refilters it with an empty query and reports an empty string, otherwise
 * it reports the server's message or a generic error string.
 */
package app.category.callbacks;

import com.velrevo.model.Category;
import com.velrevo.model.CategoryResponse;

import field.service.schedule.management.software.R;

import app.network.result.ApiResult;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategoryCallbackObserver implements Observer<ApiResult> {
    public final Function1 callback;
    public final ProfileSetupServicesViewModel owner;

    public CategoryCallbackObserver(Function1 function1, ProfileSetupServicesViewModel profileSetupViewModel) {
        this.callback = function1;
        this.owner = profileSetupViewModel;
    }

    @Override
    public final void onChanged(ApiResult apiResult) {
        String responseMessage;
        // Absent data skips to the last else and yields the generic error string; present data
        // with a null list falls back to the server message.
        if (apiResult.data != null) {
            CategoryResponse categoryResponse = (CategoryResponse) apiResult.data;
            List<Category> responseData = categoryResponse.responseData;
            if (responseData != null) {
                ProfileSetupServicesViewModel profileSetupViewModel = this.owner;
                responseMessage = "";
                // Clearing before addAll keeps old and new categories from sitting together in the
                // list, and filtering runs only after the refill so it works on the new contents.
                profileSetupViewModel.getAllCategories().clear();
                profileSetupViewModel.getAllCategories().addAll(responseData);
                profileSetupViewModel.filterCategories("");
            } else {
                responseMessage = categoryResponse.responseMessage;
                if (responseMessage == null) {
                    responseMessage = this.owner.getApplication().getString(R.string.msg_error_api_call);
                }
            }
        } else {
            responseMessage = this.owner.getApplication().getString(R.string.msg_error_api_call);
        }
        // The callback runs once per result, with an empty string meaning success.
        this.callback.invoke(responseMessage);
    }
}
