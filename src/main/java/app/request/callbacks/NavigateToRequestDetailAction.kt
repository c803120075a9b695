/*
 * Callback that closes the create screen once a job response arrives. When the response holds at
 * least one job, it first opens RequestDetailActivity with the first job's id and job_create set
 * to true.
 */
package app.request.callbacks

import android.content.Intent
import app.network.result.ApiResult
import com.velrevo.model.MainJobResponse
import field.service.schedule.management.software.request.ui.CreateRequestActivity
import field.service.schedule.management.software.request.ui.RequestDetailActivity

class NavigateToRequestDetailAction(
    private val response: ApiResult<MainJobResponse>,
    private val activity: CreateRequestActivity
) : () -> Unit {

    override fun invoke() {
        // Any null along the data chain counts as no jobs, so only the finish below runs.
        if (response.data?.responseData?.jobs?.isNotEmpty() == true) {
            val intent = Intent(activity, RequestDetailActivity::class.java)
            intent.putExtra(
                "job_id", response.data?.responseData?.jobs?.firstOrNull()?.id
            )
            intent.putExtra("job_create", true)
            activity.startActivity(intent)
        }
        // Runs whether or not a job came back, so the create screen always closes.
        activity.finish()
    }
}
