package app.network.callback

import app.network2.HttpClientHolder
import com.velrevo.api.PropertyApi
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Builds the PropertyApi service from the shared client, once for each holder instance.
 */
class PropertyApiHolder {
    val propertyApi: PropertyApi =
    HttpClientHolder.getClient(MyBaseApp.instance).create(PropertyApi::class.java)
}
