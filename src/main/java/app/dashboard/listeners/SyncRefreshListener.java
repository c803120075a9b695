/*
 * Runs the dashboard's pull-to-refresh. When connected, it reads the stored per-entity sync
 * timestamps and the auth token from preferences and builds one sync request covering all of them.
 * It enqueues that request with a SyncCallback that writes into a LiveData, and attaches a
 * SyncObserver to that LiveData. When offline, it stops the refresh spinner and shows a dialog
 * instead.
 */
package app.dashboard.listeners;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseViewModel;
import app.network.callback.SyncCallback;
import app.network2.HttpClientHolder;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.ui.binding.MainScheduleBinding;
import app.util2.AppUtils;

import com.velrevo.api.SyncsApi;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;

import app.util.CommonUtils;

/**
 * Pull-to-refresh on the dashboard: syncs everything changed since the stored timestamps,
 * or stops the spinner and reports a missing connection.
 */
public final class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DashboardFragment fragment;

    public SyncRefreshListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        DashboardFragment dashboardFragment = fragment;
        ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
        // A null connection value is treated as offline.
        if (connection != null && connection.isConnected()) {
            BaseViewModel viewModel = dashboardFragment.getViewModel();
            Object service = HttpClientHolder.INSTANCE.getClient(MyBaseApp.getInstance()).create(SyncsApi.class);
            SyncsApi apiCall = (SyncsApi) service;
            // Each key defaults to 0 when absent, and 0 is treated below as not set.
            long generalTimeStamp = viewModel.getPreferences().getLong("general_timestamp", 0L);
            long customerTimeStamp = viewModel.getPreferences().getLong("customer_timestamp", 0L);
            long staffTimeStamp = viewModel.getPreferences().getLong("staff_timestamp", 0L);
            long contractTimeStamp = viewModel.getPreferences().getLong("contract_timestamp", 0L);
            long jobTimeStamp = viewModel.getPreferences().getLong("job_timestamp", 0L);
            long taxTimeStamp = viewModel.getPreferences().getLong("tax_timestamp", 0L);
            long categoryTimeStamp = viewModel.getPreferences().getLong("category_timestamp", 0L);
            long serviceTimeStamp = viewModel.getPreferences().getLong("service_timestamp", 0L);
            long propertyTimeStamp = viewModel.getPreferences().getLong("property_timestamp", 0L);
            String authToken = viewModel.getPreferences().getString("user_authentication_token", "");
            // A null stored token becomes an empty string, so the request gets an empty string
            // rather than null.
            String token = authToken != null ? authToken : "";
            // Entities without their own timestamp fall back to the general one; properties do not.
            Long jobWithCustomerLong = (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp);
            Long taxLong = (int) taxTimeStamp == 0 ? (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp) : Long.valueOf(taxTimeStamp);
            Long categoryLong = (int) categoryTimeStamp == 0 ? (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp) : Long.valueOf(categoryTimeStamp);
            Long serviceServiceLong = (int) serviceTimeStamp == 0 ? (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp) : Long.valueOf(serviceTimeStamp);
            Long customerLong1 = (int) customerTimeStamp == 0 ? (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp) : Long.valueOf(customerTimeStamp);
            Long staffLong = (int) staffTimeStamp == 0 ? (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp) : Long.valueOf(staffTimeStamp);
            Long contractLong = (int) contractTimeStamp == 0 ? (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp) : Long.valueOf(contractTimeStamp);
            Long jobLong = (int) jobTimeStamp == 0 ? (int) generalTimeStamp == 0 ? null : Long.valueOf(generalTimeStamp) : Long.valueOf(jobTimeStamp);
            Long propertyLong = (int) propertyTimeStamp == 0 ? null : Long.valueOf(propertyTimeStamp);
            MutableLiveData callback = CommonUtils.createEmptyLiveData(token, "authorization");
            ApiResult result = new ApiResult();
            // The call is enqueued, so the response arrives later and the observer attached below
            // still receives it.
            apiCall.syncsGet(token, jobWithCustomerLong, taxLong, categoryLong, serviceServiceLong, customerLong1, staffLong, contractLong, jobLong, propertyLong, "selected", "service_terms")
                    .enqueue(new SyncCallback(result, callback, result, false));

            Observer responseObserver = new SyncObserver(dashboardFragment);
            // Using the view lifecycle owner removes the observer when the fragment's view is
            // destroyed, so it is not called after the binding is gone.
            callback.observe(dashboardFragment.getViewLifecycleOwner(), responseObserver);
        } else {
            MainScheduleBinding mainScheduleBinding = dashboardFragment.binding;
            AppUtils appUtils;
            // The spinner started by the swipe is stopped here, since no request will end it.
            mainScheduleBinding.swipeRefresh.setRefreshing(false);
            appUtils = AppUtils.INSTANCE;
            Context requireContext = dashboardFragment.requireContext();
            appUtils.showOkDialog2(requireContext, requireContext.getString(R.string.app_name), dashboardFragment.getString(R.string.default_internet_message), false);
        }
    }
}
