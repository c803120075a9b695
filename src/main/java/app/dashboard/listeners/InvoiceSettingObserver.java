/*
 * Stateless observer for invoice setting API results, shared through the single INSTANCE. It reads
 * the response code when present but stores and shows nothing.
 */
package app.dashboard.listeners;

import com.velrevo.model.InvoiceSettingResponse;

import app.network.result.ApiResult;
import androidx.lifecycle.Observer;

public final class InvoiceSettingObserver implements Observer<app.network.result.ApiResult<com.velrevo.model.InvoiceSettingResponse>>
{
    public static final InvoiceSettingObserver INSTANCE = new InvoiceSettingObserver();
    
    @java.lang.Override()
    public final void onChanged(app.network.result.ApiResult<com.velrevo.model.InvoiceSettingResponse> it) {
        // Expects a non-null result; only its data and that data's responseCode may be null.
        InvoiceSettingResponse data = it.data;
        if (data != null) {
            Integer statusCode = data.responseCode;
            if (statusCode != null) {
                statusCode.intValue();
            }
        }
    }
}
