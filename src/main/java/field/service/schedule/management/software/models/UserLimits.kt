/*
 * Wraps the Gson-mapped "users" JSON object that holds the user limit value.
 */
package field.service.schedule.management.software.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserLimits(

    @field:SerializedName("users")
    val users: Users
)
