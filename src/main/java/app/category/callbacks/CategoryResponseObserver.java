/*
 * Watches category results and, when a result carries a non-null category list, launches a
 * coroutine in the view model's scope that receives the result and the response LiveData.
 */
package app.category.callbacks;

import com.velrevo.model.CategoryResponse;

import app.network.result.ApiResult;

import androidx.lifecycle.Observer;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;


public final class CategoryResponseObserver implements Observer<ApiResult> {
    public final ProfileSetupServicesViewModel owner;
    public final MutableLiveData response;

    public CategoryResponseObserver(ProfileSetupServicesViewModel profileSetupViewModel, MutableLiveData mutableLiveData) {
        this.owner = profileSetupViewModel;
        this.response = mutableLiveData;
    }

    @Override
    public final void onChanged(ApiResult apiResult) {
        // Results with no data or no list are dropped: nothing is launched and the response
        // LiveData is left unchanged.
        if (apiResult.data != null && ((CategoryResponse) apiResult.data).responseData != null) {
            // Handle the loaded categories in the view model's coroutine scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleCategoryResultCoroutine(apiResult, this.response, null));
        }
    }
}
