/*
 * Stops the paid/unpaid fragment's pull-to-refresh spinner for every sync result and reports
 * failures. A body whose code is not 200 goes to AppUtils.handleApiError with its code and
 * message. With no body, the result's error is passed to the hosting activity, which is cast to
 * BaseActivity and must therefore be one.
 */
package app.invoice.ui;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrevo.model.SyncingResponse;

import field.service.schedule.management.software.R;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.ui.binding.FragmentInvoicePaidUnpaidBinding;
import app.util2.AppUtils;

/**
 * sync api status observer
 */
public final class SyncStatusObserver implements Observer<ApiResult<SyncingResponse>> {

	public final InvoicePaidUnpaidFragment fragment;

	public SyncStatusObserver(InvoicePaidUnpaidFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onChanged(ApiResult<SyncingResponse> it) {
		FragmentInvoicePaidUnpaidBinding binding = fragment.binding;
		SwipeRefreshLayout layout = binding.refreshLayout;
		// The spinner is stopped before any branching, so it clears on success, on failure and on
		// a missing body.
		layout.setRefreshing(false);
		SyncingResponse response = it.data;
		if (response != null) {
			Integer statusCode = response.responseCode;
			// A 200 code needs no further handling here.
			if (statusCode != null && statusCode.intValue() == 200) {
				// sync succeeded, nothing more to do
			} else {
				Context context = fragment.requireContext();
				SyncingResponse data = it.data;
				// The code defaults to -1 when responseCode is null. For example, a null code and
				// a null message are reported as -1 with the generic API error string.
				int code = -1;
				if (data != null) {
					Integer dataStatusCode = data.responseCode;
					if (dataStatusCode != null) {
						code = dataStatusCode;
					}
				}
				String message = null;
				SyncingResponse data1 = it.data;
				if (data1 != null) {
					message = data1.responseMessage;
				}
				if (message == null) {
					message = fragment.getString(R.string.msg_error_api_call);
				}
				AppUtils.INSTANCE.handleApiError(context, code, message);
			}
		} else {
			((app.base.BaseActivity) fragment.requireActivity()).handleApiError(it.error);
		}
	}
}
