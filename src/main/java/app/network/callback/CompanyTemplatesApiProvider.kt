/*
 * Builds a CompanyTemplatesApi once, when the provider is constructed, from the shared HTTP client
 * for MyBaseApp.instance.
 */
package app.network.callback

import com.velrevo.api.CompanyTemplatesApi
import field.service.schedule.management.software.base.MyBaseApp
import app.network2.HttpClientHolder

class CompanyTemplatesApiProvider {

    val api: CompanyTemplatesApi =
        HttpClientHolder.getClient(MyBaseApp.instance).create(CompanyTemplatesApi::class.java)
}
