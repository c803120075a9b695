/*
 * Finishes the add-property screen with RESULT_OK and returns the saved property's id from the API
 * response as the "property_id" extra. The extra is null when the response has no data.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import app.network.result.ApiResult
import com.velrevo.model.PropertyResponse
import field.service.schedule.management.software.customer.ui.AddPropertyActivity

class PropertySavedResultAction(
    private val activity: AddPropertyActivity,
    private val result: ApiResult<PropertyResponse>
) : () -> kotlin.Unit{
    override fun invoke() {
        val intent = Intent()
        intent.putExtra("property_id", result.data?.responseData?.id)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
