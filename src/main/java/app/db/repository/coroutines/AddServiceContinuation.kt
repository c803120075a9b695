package app.db.repository.coroutines

import com.velrevo.model.Service

/**
 * A null service writes nothing. Otherwise the existing row is updated rather than inserted.
 */
internal suspend fun addService(repository: AppRepository, service: Service?) {
    service?.let {
        val bean = repository.toServiceBean(it)
        bean.let {
            repository.scheduleDao?.updateService(it)
        }
    }

}
