/*
 * Maps the JSON "limits" key to a String property through Gson.
 */
package field.service.schedule.management.software.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Users(

    @field:SerializedName("limits")
    val limits: String
)
