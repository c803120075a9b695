/*
 * Lazily creates a single ApiClient under a lock and returns it afterwards. cancelAll cancels
 * calls through its builder's dispatcher and does nothing before the client is created.
 */
package app.network2

import app.network.ApiClient
import field.service.schedule.management.software.base.MyBaseApp

object HttpClientHolder {

    @Volatile
    private var client: ApiClient? = null

    @Synchronized
    fun getClient(baseApp: MyBaseApp): ApiClient {
        if (client == null) {
            client = ApiClient(baseApp.applicationContext)
        }
        return client!!
    }

    @Synchronized
    fun cancelAll() {
        client?.httpClientBuilder?.build()?.dispatcher?.cancelAll()
    }
}
