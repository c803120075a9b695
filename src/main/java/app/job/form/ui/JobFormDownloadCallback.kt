/*
 * Permission callback that, once granted, passes the download URL from the API result to the
 * activity's downloadFormPdf.
 */
package app.job.form.ui

import app.network.result.ApiResult
import app.util2.PermissionHelper
import com.velrevo.model.DownloadJobForm
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity

 class JobFormDownloadCallback(
    private val activity:ViewJobFormActivity,
    private val downloadResult: ApiResult<DownloadJobForm>
) : PermissionHelper.PermissionCallback(){

    override fun onPermissionGranted() {
        // Missing data, response or URL becomes an empty string, which is still passed on.
        val downloadUrl = downloadResult.data?.responseData?.downloadUrl?:""

        activity.downloadFormPdf(downloadUrl)
    }
}
