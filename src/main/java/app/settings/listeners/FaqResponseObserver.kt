/*
 * Observes FAQ results for the support screen: a response with code 200 and data fills the
 * screen's FAQ adapter with a new list, while a result with no response shows the result's error.
 */
package app.settings.listeners

import androidx.lifecycle.Observer
import app.network.result.ApiResult
import app.adapter.FaqAdapter
import com.velrevo.model.FAQ
import com.velrevo.model.FaqResponse

class FaqResponseObserver(
    private val host: SupportFragment
) : Observer<ApiResult<FaqResponse>> {
    override fun onChanged(apiResult: ApiResult<FaqResponse>) {
        val faqResponse = apiResult.data
        if (faqResponse != null) {
            // Any other code, or a 200 with null responseData, leaves the list unchanged.
            when (faqResponse.responseCode) {
                200 -> faqResponse.responseData?.let { data ->
                    val faqList = ArrayList<FAQ>()
                    // A null faqs list is treated as an empty list.
                    faqList.addAll(data.faqs.orEmpty())
                    (host.binding.recyclerView.adapter as FaqAdapter).submitList(faqList)
                }
            }
        } else {
            host.showErrorMessage(apiResult.error)
        }
    }
}
