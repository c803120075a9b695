/*
 * Saves each category and then its services, one category at a time, mapping services with
 * toServiceBean; nothing is deleted first.
 */
package app.db.repository.coroutines

import com.velrevo.model.Category
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.ServiceBean

suspend fun addCategories(uList: List<Category>?, appRepository: AppRepository) {
    // A null list writes nothing.
    uList?.let { categoryBeans ->
        categoryBeans.forEach { it ->
            val categoryBean = CategoryBean().apply {
                this.categoryId = it.id
                this.name = it.name
                this.isUserSelected = it.isUserSelected
                this.imageUrl = it.imageUrl
            }
            // Services are gathered per category, so each insert carries only that category's
            // services; null services insert an empty list.
            val services = mutableListOf<ServiceBean>()
            it.services?.forEach {
                val serviceBean : ServiceBean  = appRepository.toServiceBean(it)
                services.add(serviceBean)
            }
            appRepository.scheduleDao?.insertCategory(categoryBean)
            appRepository.scheduleDao?.insertServices(services)
        }
    }
}
