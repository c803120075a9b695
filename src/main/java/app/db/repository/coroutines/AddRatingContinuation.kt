/*
 * Converts ratings into company rating entities and inserts them as one batch, which is empty for
 * a null list.
 */
package app.db.repository.coroutines

import com.velrevo.model.Rating
import field.service.schedule.management.software.database.entities.CompanyRating

internal suspend fun addRating(repository: AppRepository, dataList: List<Rating>?) {
    val ratings = ArrayList<CompanyRating>()
    dataList?.forEach { data ->
        run {
            ratings.add(CompanyRating().apply {
                id = data.id
                // A missing provider or staff rating becomes 0.0, so stored ratings are never
                // null; for example, a null staffRating is saved as 0.0.
                providerRating = data.providerRating?.toDouble() ?: 0.0
                staffRating = data.staffRating?.toDouble() ?: 0.0
                comment = data.comment
                categoryName = data.categoryName
                customerId = data.customerId
                staffId = data.staffId
                jobId = data.jobId
                createdAt = data.createdAt
            })
        }
    }

    repository.scheduleDao?.insertCompanyRatings(ratings)
}
