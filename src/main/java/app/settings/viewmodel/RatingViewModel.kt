/*
 * Offers two views of company ratings: a server fetch through a lazily created SettingsRepository,
 * returned as that call's own LiveData, and a locally held CompanyRatingBean exposed through
 * getRating. Each lazy holder creates its object only on first access.
 */
package app.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network.callback.SettingsRepository
import app.network.result.ApiResult
import com.velrevo.model.RatingResponse
import app.model.CompanyRatingBean

class RatingViewModel(application: Application) : BaseViewModel(application) {

    val ratingRepositoryLazy: Lazy<SettingsRepository>
    private val ratingLiveDataLazy: Lazy<MutableLiveData<ApiResult<RatingResponse>>>

    init {
        ratingLiveDataLazy = lazy { MutableLiveData<ApiResult<RatingResponse>>() }
        ratingRepositoryLazy = lazy { SettingsRepository() }
    }


    fun fetchRating(): LiveData<ApiResult<RatingResponse>> {
        // Sends the stored auth token, or an empty string, and the timestamp saved under
        // company_rating_timestamp, which defaults to 0.
        val addRatingRequestData = ratingRepositoryLazy.value.fetchJobRatings(
        preferences.getString("user_authentication_token","")?:"",
        preferences.getLong("company_rating_timestamp",0)
        )
        return addRatingRequestData
    }

    /** The company's rating summary as stored locally (RatingForwardObserver fills it; the list header shows it). */
    @JvmField
    val ratingState: Lazy<MutableLiveData<CompanyRatingBean>> = lazy { MutableLiveData<CompanyRatingBean>() }

    fun getRating(): MutableLiveData<CompanyRatingBean> = ratingState.value
}
