/*
 * Restores cached service terms from preferences as JSON at construction, and exposes their
 * description text and a loading flag as LiveData.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.model.StaticContent

class TermsViewModel(application: Application) : BaseViewModel(application) {

    val termsTextLazy: Lazy<MutableLiveData<String>>
    val termsLazy: Lazy<MutableLiveData<ApiResult<StaticContent>>>

    /**
     * Parsed before init runs, since initialisers run in declaration order. The safe call in init
     * handles a null parse result.
     */
    @JvmField var serviceTerms = Gson().fromJson(
        preferences.getString("service_terms",""),
        StaticContent::class.java
    )

    private val statusLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData<Boolean>()
    }

    init {
        // Must be assigned before getTermsText is called below, or the getter would read an unset
        // property.
        termsTextLazy = lazy { MutableLiveData<String>() }
        termsLazy = lazy { MutableLiveData<ApiResult<StaticContent>>() }
        getTermsText().value = serviceTerms?.description
        getLoadingStatus().value = true
    }

    fun getTermsText(): MutableLiveData<String> {
        return termsTextLazy.value
    }
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return statusLiveDataLazy.value
    }

}
