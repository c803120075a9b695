/*
 * Groups the title, subtitle, message and button text for three prompts: free trial, upgrade plan
 * and plan limit.
 */
package field.service.schedule.management.software.models

import androidx.annotation.Keep

/**
 * Fields default to null and stay mutable, so partial content is allowed.
 */
@Keep
data class UpgradePlanContents(
    var freeTrialTitle: String? = null,
    var upgradePlanTitle: String? = null,
    var planLimitTitle: String? = null,
    var freeTrialSubTitle: String? = null,
    var upgradePlanSubTitle: String? = null,
    var planLimitSubTitle: String? = null,
    var freeTrialMsg: String? = null,
    var upgradePlanMsg: String? = null,
    var planLimitMsg: String? = null,
    var btnFreeTrial: String? = null,
    var btnUpgradePlan: String? = null,
    var btnPlanLimit: String? = null
)
