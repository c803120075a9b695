package app.category.callbacks;

import com.velrevo.model.CategoryResponse;

import app.network.result.ApiResult;

import androidx.lifecycle.Observer;

import h.u.e0;

import p.c0.w.b.x0.n.n1.v_2;

/**
 * Acts only on results that carry category data; failed or empty results are ignored here.
 */
public final class CategoryResponseObserver implements Observer<ApiResult> {
    public final ProfileSetupViewModel owner;
    public final e0 response;

    public CategoryResponseObserver(ProfileSetupViewModel profileSetupViewModel, e0 mutableLiveData) {
        this.owner = profileSetupViewModel;
        this.response = mutableLiveData;
    }

    @Override
    public final void onChanged(ApiResult apiResult) {
        if (apiResult.data != null && ((CategoryResponse) apiResult.data).responseData != null) {
            // Handle the loaded categories in the view model's coroutine scope
            v_2.z1(h.r.a.n(this.owner), null, null, new HandleCategoryResultCoroutine(apiResult, this.response, null), 3, null);
        }
    }
}
