package app.category.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.network.result.ApiResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs in the view model's scope once the category update answered with categories: stores them
 * as the company's categories (updateServiceList), then hands the result on to the screen's live data.
 */
public final class HandleCategoryResultCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ApiResult result;
    public final MutableLiveData response;

    public HandleCategoryResultCoroutine(ApiResult result, MutableLiveData response, Continuation<?> continuation) {
        this.result = result;
        this.response = response;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return UpdateServiceListCoroutineKt.updateServiceList(result, response, continuation);
    }
}
