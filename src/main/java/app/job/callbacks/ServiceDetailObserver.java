/*
 * Handles the result of creating a service or product from the service/material screen. It
 * dismisses the progress dialog through LoadingDialogManager, then on a 200 logs a service-create
 * analytics event carrying the service name. When the response holds a service, it also shows an
 * alert titled for a service or a product, whose action is a JobServiceMaterialRefreshAction.
 * Other codes go to the shared API error handler, and results without data to the activity's own
 * handler. The body is wrapped so checked exceptions from building the JSON can leave onChanged,
 * which declares none.
 */
package app.job.callbacks;

import com.velrevo.model.Service;
import com.velrevo.model.ServiceDetailResponse;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobServiceMaterialActivity;

import org.json.JSONObject;

public final class ServiceDetailObserver implements Observer {
    public final JobServiceMaterialActivity activity;

    public ServiceDetailObserver(JobServiceMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            JobServiceMaterialActivity activity = this.activity;
            ApiResult result = (ApiResult) obj;
            LoadingDialogManager loadingDialog = LoadingDialogManager.INSTANCE;
            loadingDialog.dismissProgress();
            Object data = result.data;
            if (data != null) {
                Integer code = ((ServiceDetailResponse) data).responseCode;
                // A null code counts as failure, so a body without one takes the error branch and
                // reports code -1.
                boolean success = code != null && code.intValue() == 200;
                String message = null;
                if (success) {
                    JSONObject properties = new JSONObject();
                    ServiceDetailResponse response = (ServiceDetailResponse) result.data;
                    Service service;
                    String serviceName;
                    if (response != null && (service = response.responseData) != null) {
                        serviceName = service.getName();
                    } else {
                        serviceName = null;
                    }
                    // A null name is passed as is; with org.json, putting null removes the key, so
                    // the event then carries no service_name.
                    properties.put("service_name", serviceName);
                    app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.INSTANCE.getServiceCreate().getValue(), properties);
                    ServiceDetailResponse savedResponse = (ServiceDetailResponse) result.data;
                    // A 200 whose body holds no service still logs the event but shows no alert.
                    if ((savedResponse == null ? null : savedResponse.responseData) != null) {
                        loadingDialog.showAlert(activity);
                        Integer itemType = (Integer) activity.getViewModel().getUnitTypeData().getValue();
                        // item type 0 is a service, anything else a product
                        String string = activity.getString(itemType == null || itemType.intValue() != 0
                                ? R.string.dialog_title_product_create : R.string.dialog_title_service_create);
                        // The alert gets an empty message; only its title depends on the item
                        // type.
                        loadingDialog.updateAlert(string, "",
                                new JobServiceMaterialRefreshAction(activity));
                    }
                } else {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    ServiceDetailResponse response = (ServiceDetailResponse) result.data;
                    int errorCode = -1;
                    if (response != null) {
                        Integer responseCode = response.responseCode;
                        if (responseCode != null) {
                            errorCode = responseCode;
                        }
                    }
                    ServiceDetailResponse errorResponse = (ServiceDetailResponse) result.data;
                    if (errorResponse != null) {
                        message = errorResponse.responseMessage;
                    }
                    if (message == null) {
                        message = activity.getString(R.string.msg_error_api_call);
                    }
                    appUtils.handleApiError(activity, errorCode, message);
                }
            } else {
                activity.handleApiError(result.error);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
