/*
 * Handles each result of the authorities API call. It first closes the shared loading dialog, then
 * either builds the authority rows from the response or passes the error on. For a response code
 * of 200, each returned authority becomes an AuthorityBean. Beans whose adminAuthorityId matches
 * an entry already in the view model's allAuthorities take that entry's id and operationList and
 * are added to selectedAuthorities. The list then goes to the adapter. A non-200 code goes to
 * AppUtils.handleApiError, and a result with no data goes to the activity's own handleApiError.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.adapter.holder.listeners.AuthorityAdapter
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.AuthoritiesResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.models.AuthorityBean
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity

class AuthoritiesObserver(private val activity: AdminAuthoritiesActivity) : Observer<ApiResult<AuthoritiesResponse?>> {
    override fun onChanged(it: ApiResult<AuthoritiesResponse?>) {

        // The shared reference is cleared only when the dialog was showing, so a dialog that
        // exists but is hidden stays referenced.
        LoadingDialogManager.progressDialog?.run {
            if (isShowing) {
                dismiss()
                LoadingDialogManager.progressDialog = null
            }
        }

        if (it.data != null) {
            if ((it.data as AuthoritiesResponse).responseCode == 200) {
                val authoritiesList = mutableListOf<AuthorityBean>()
                (it.data as AuthoritiesResponse).responseData?.map { data ->
                    authoritiesList.add(
                        AuthorityBean(type = data.type ?: 1).apply {
                            adminAuthorityId = data.adminAuthorityId
                            name = data.name
                            description = data.description
                        }
                    )
                }
                // Matching is by adminAuthorityId, and an allAuthorities entry with no match in
                // the response is skipped. Nothing here clears selectedAuthorities before adding
                // to it.
                activity.viewModel.allAuthorities.forEach { userAuthority ->
                    authoritiesList.find { it.adminAuthorityId == userAuthority.adminAuthorityId }?.run {
                        id = userAuthority.id
                        operationList = userAuthority.operationList
                        activity.viewModel.selectedAuthorities.add(this)
                    }
                }
                (activity.binding.recyclerView.adapter as AuthorityAdapter)
                    .submitList(authoritiesList)

            } else {
                // A missing code becomes -1, and a missing message becomes the generic API error
                // string.
                AppUtils.handleApiError(
                    activity,
                    (it.data as AuthoritiesResponse).responseCode ?: -1,
                    (it.data as AuthoritiesResponse).responseMessage
                        ?: activity.getString(R.string.msg_error_api_call)

                )
            }
        } else {
            // Reached when the result carries no data, so only its error is available.
            activity.handleApiError(it.error)
        }

    }
}
