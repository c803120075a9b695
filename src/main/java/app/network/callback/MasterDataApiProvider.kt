package app.network.callback

import com.velrevo.api.MasterDataApi
import field.service.schedule.management.software.base.MyBaseApp
import app.network2.HttpClientHolder

/**
 * Builds the MasterDataApi service from the app-wide HTTP client when the provider is created.
 */
class MasterDataApiProvider {

    val api: MasterDataApi =
        HttpClientHolder.getClient(MyBaseApp.instance).create(MasterDataApi::class.java)
}
