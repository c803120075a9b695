/*
 * Stores the service terms from a static-content response in shared preferences. It saves only
 * when the result has data, the response code is 200 and the response carries content. In that
 * case the content is written as JSON under the key "service_terms"; on any other outcome nothing
 * is stored or shown.
 */
package app.category.view;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

import com.google.gson.Gson;
import com.velrevo.model.StaticContent;
import com.velrevo.model.StaticContentResponse;
import com.velrevo.model.StaticContentResponseResponseData;

import kotlin.jvm.internal.Intrinsics;

public final class TermsContentObserver implements Observer {
    public final InvoiceFormViewModel owner;

    public TermsContentObserver(InvoiceFormViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object object) {
        // The owner is held as its BaseViewModel type because only getPreferences is needed from
        // it.
        BaseViewModel baseViewModelOwner = owner;
        ApiResult apiResult = (ApiResult) object;
        Intrinsics.checkNotNullParameter(baseViewModelOwner, "this$0");
        if (apiResult.data != null) {
            StaticContentResponse staticContentResponse = (StaticContentResponse) apiResult.data;
            // responseCode is unboxed only after the null check. For example, a 404 response or
            // one with no code skips saving entirely.
            boolean isSuccess = staticContentResponse != null && staticContentResponse.responseCode != null
                    && staticContentResponse.responseCode == 200;
            if (isSuccess) {
                StaticContentResponse staticContentResponse2 = (StaticContentResponse) apiResult.data;
                StaticContent content = null;
                // If responseData or its content is null, the preferences are left unchanged
                // instead of being overwritten with empty JSON.
                StaticContent content2 = staticContentResponse2 != null && staticContentResponse2.responseData != null ? staticContentResponse2.responseData.content : null;
                if (content2 != null) {
                    SharedPreferences prefs = baseViewModelOwner.getPreferences();
                    Gson gson = new Gson();
                    // The content is read from the result again here. It is the same object
                    // checked above, so the value saved is non-null.
                    StaticContentResponse staticContentResponse3 = (StaticContentResponse) apiResult.data;
                    if (staticContentResponse3 != null && staticContentResponse3.responseData != null) {
                        content = staticContentResponse3.responseData.content;
                    }
                    // Gson serializes with StaticContent as the declared type, so the stored JSON
                    // follows that class's fields.
                    PreferenceUtils.save(prefs, "service_terms", gson.toJson(content, StaticContent.class));
                }
            }
        }
    }
}
