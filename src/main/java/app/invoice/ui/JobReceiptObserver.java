/*
 * Gives one shared observer that accepts job receipt API results and does nothing with them. This
 * lets a caller observe the call without reacting to its outcome.
 */
package app.invoice.ui;

import com.velrevo.model.SuccessModel;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

/**
 * result observer that ignores the result
 */
public final class JobReceiptObserver implements Observer<ApiResult<SuccessModel>> {

	/**
	 * It holds no state, so a single instance serves every observation.
	 */
	public static final JobReceiptObserver instance = new JobReceiptObserver();

	@Override public final void onChanged(ApiResult<SuccessModel> it) {
	}
}
