package app.db.repository.coroutines

import com.velrevo.model.Service

/**
 * A null service writes nothing. Otherwise the service is stored: a new one added, an existing row replaced.
 */
internal suspend fun addService(repository: AppRepository, service: Service?) {
    service?.let {
        val bean = repository.toServiceBean(it)
        bean.let {
            repository.scheduleDao?.updateService(it)
        }
    }

}
