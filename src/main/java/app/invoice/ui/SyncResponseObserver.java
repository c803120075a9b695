/*
 * Relays each sync API result into the fragment's lazily created MutableLiveData. On a 200
 * response code it also saves a sync timestamp to the view model's preferences. It then serializes
 * the sync's static content to JSON under the "service_terms" key.
 */
package app.invoice.ui;

import android.content.SharedPreferences;

import com.velrevo.model.StaticContent;
import com.velrevo.model.Sync;
import com.velrevo.model.SyncingResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.PreferenceUtils;

import com.google.gson.Gson;

import kotlin.Lazy;

/**
 * sync response observer
 */
public final class SyncResponseObserver implements Observer<ApiResult<SyncingResponse>> {

	public final InvoiceFragment fragment;
	public final Lazy syncResponseDelegate;

	public SyncResponseObserver(InvoiceFragment fragment,
			Lazy syncResponseDelegate) {
		this.fragment = fragment;
		this.syncResponseDelegate = syncResponseDelegate;
	}

	@Override public final void onChanged(ApiResult<SyncingResponse> it) {
		((MutableLiveData) syncResponseDelegate.getValue()).setValue(it);
		SyncingResponse response = it.data;
		if (response != null) {
			Integer statusCode = response.responseCode;
			// A null Integer code is treated as failure rather than being unboxed.
			if (statusCode != null && statusCode.intValue() == 200) {
				app.extensions.Analytics.saveSyncTimestamp(fragment.getViewModel().getPreferences());
				SharedPreferences preferences = fragment.getViewModel().getPreferences();
				Gson gson = new Gson();
				SyncingResponse data = it.data;
				// Without responseData or staticContent this remains null, and Gson stores the
				// text "null" under the key.
				StaticContent content = null;
				if (data != null) {
					Sync sync = data.responseData;
					if (sync != null) {
						content = sync.staticContent;
					}
				}
				PreferenceUtils.save(preferences, "service_terms", gson.toJson(content, StaticContent.class));
			}
		}
	}
}
