package app.db.repository.coroutines

import app.data.customer.model.SubscriptionPlan
import com.velrevo.model.Plan

/**
 * A null plan list still calls insert, with an empty list.
 */
internal suspend fun addPlans(repository: DataBaseRepository, plans: List<Plan>?) {
    val subscriptionPlans = ArrayList<SubscriptionPlan>()
    plans?.forEach { plan ->
        run {
            subscriptionPlans.add(SubscriptionPlan().apply {
                planId = plan.planId
                planName = plan.planName
                // platformCode is the only field converted, to Long, keeping null as null. Every
                // other field is copied as is.
                platformCode = plan.platformCode?.toLong()
                code = plan.planCode
                subTitle = plan.subTitle
                shortDesc = plan.shortDesc
                longDesc = plan.longDesc
                recurringPeriod = plan.recurringPeriod
                status = plan.planStatus
                isDefault = plan.isDefault
                environment = plan.environment
                limits = plan.limits
            })
        }
    }
    repository.dao?.insertSubscriptionPlans(subscriptionPlans)
}
