package app.staff.listeners;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;

import com.velrevo.model.AuthoritiesResponse;
import com.velrevo.model.MasterAuthority;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.staff.models.AuthorityBean;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import java.util.ArrayList;

/**
 * Converts a master authorities response into AuthorityBean entries, adds them to the company view
 * model and refreshes the staff view model's authority names.
 */
public final class StaffAuthoritiesObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    /**
     * Observes changes in the authorities data and updates the UI accordingly.
     * @param activity The StaffProfileCreateActivity instance that this observer is attached to.
     */
    public StaffAuthoritiesObserver(StaffProfileCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is called when a change is detected in the ApiResult.
     * It checks the response code and updates the authorities list in the companyViewModel.
     * @param t The changed ApiResult.
     */
    @Override
    public final void onChanged(Object t) {
        StaffProfileCreateActivity activity = this.activity;
        ApiResult<AuthoritiesResponse> it = (ApiResult<AuthoritiesResponse>) t;
        if (it.data != null) {
            // validate the response code
            if (it.data.responseCode != null && it.data.responseCode == 200) {
                // The list is built in full before anything is added. Null responseData adds
                // nothing, but updateAuthorityNames still runs.
                ArrayList<AuthorityBean> authorities = new ArrayList<>();
                // create a list of AuthorityBean objects
                if (it.data != null && it.data.responseData != null) {
                    for (MasterAuthority authority :
                            it.data.responseData) {
                        // add each authority to the list
                        AuthorityBean authorityBean = new AuthorityBean(null, null, null,
                                null, new ArrayList<>(), authority.type == null ? 1 : authority.type, null);
                        authorityBean.adminAuthorityId = authority.adminAuthorityId;
                        authorityBean.name = authority.name;
                        authorityBean.description = authority.description;
                        authorities.add(authorityBean);
                    }
                }

                // Authorities are added one by one in response order.
                for (AuthorityBean authority : authorities) {
                    // add each authority to the authorities list in the companyViewModel
                    activity.getCompanyViewModel().getAllAuthorities().add(authority);
                }
                // update the authority names in the staffViewModel
                activity.getStaffViewModel().updateAuthorityNames
                        (activity.getCompanyViewModel().getAllAuthorities());
            } else
                AppUtils.INSTANCE.handleApiError(activity,
                        it.data == null || it.data.responseCode == null ? -1 :
                                it.data.responseCode, it.data == null || it.data.responseMessage == null ?
                                activity.getString(R.string.msg_error_api_call) :
                                it.data.responseMessage);
        } else
            activity.handleApiError(it.error);
    }

}
