/*
 * Copies each plan's fields into a subscription plan entity and inserts all of them in one DAO
 * call.
 */
package app.db.repository.coroutines

import app.data.customer.model.SubsPlans
import com.velrevo.model.Plan

internal suspend fun addPlans(repository: AppRepository, plans: List<Plan>?) {
    val subscriptionPlans = ArrayList<SubsPlans>()
    // A null plan list inserts an empty batch.
    plans?.forEach { plan ->
        run {
            subscriptionPlans.add(SubsPlans().apply {
                id = plan.id
                name = plan.name
                // platformCode is converted to Long when present; null stays null.
                platformCode = plan.platformCode?.toLong()
                code = plan.code
                subTitle = plan.subTitle
                shortDesc = plan.shortDesc
                longDesc = plan.longDesc
                recurringPeriod = plan.recurringPeriod
                status = plan.status
                isDefault = plan.isDefault
                environment = plan.environment
                limits = plan.limits
            })
        }
    }
    repository.scheduleDao?.insertSubscriptionPlans(subscriptionPlans)
}
