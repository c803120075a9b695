/*
 * Handles the result of the authority-selection screen: on RESULT_OK with a non-blank "data" extra
 * it parses the JSON into AuthorityBean objects and passes them to updateAuthorityNames, while any
 * other result does nothing.
 */
package app.staff.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.staff.models.AuthorityBean
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

class AuthorityResultHandler(
    private val activity: StaffProfileCreateActivity
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                if (data.hasExtra("data")) {
                    data.getStringExtra("data")?.let { content ->
                        val authoritiesList: List<AuthorityBean>? = if (!content.isBlank()) {
                            // getParameterized builds the List<AuthorityBean> type at runtime,
                            // since with erased generics Gson would produce plain maps instead of
                            // AuthorityBean elements.
                            Gson().fromJson(
                                content,
                                TypeToken.getParameterized(
                                    MutableList::class.java,
                                    AuthorityBean::class.java
                                ).type
                            )
                        } else null

                        authoritiesList?.let {
                            activity.staffViewModel.updateAuthorityNames(it)
                        }
                    }
                }
            }
        }
    }
}
