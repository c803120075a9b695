package app.job.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ui.adapter.InvoiceServiceAdapter
import app.job.model.JobInvoiceDetails
import app.util2.AppUrls
import app.util.CommonUtils
import app.util2.DateUtils
import app.util2.ImageLoadCallback
import app.util2.PresignedUrlGenerator
import app.util2.QueryStrippedCacheKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.BusinessTaxResponse
import core.common.extensions.glideWith
import core.common.extensions.isValidContextForGlide
import core.common.extensions.toCurrencySymbol
import core.common.extensions.toVersionedUrl
import e.e.a.o.x.c.r_2
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Observer over invoice details; a null emission falls back to the current time for the timestamp
 * and invoice id, and to zero for the page index.
 */
class JobInvoiceObserver4(val activity: JobInvoiceActivity):Observer<Any?> {
    override fun onChanged(it: Any?) {
        val bean = it as JobInvoiceDetails?
        val ts = bean?.jobEntity?.timestamp ?: Calendar.getInstance().timeInMillis
        activity.viewModel.timestamp.value = ts
        bean?.jobEntity?.invoiceId?.let {
            activity.viewModel.invoiceId = it
            activity.viewModel.netTerm.value =
                DateUtils.format(activity.viewModel.invoiceId, DateUtils.DATE_FORMAT)
        } ?: kotlin.run {
            activity.viewModel.invoiceId = Calendar.getInstance().timeInMillis
        }
        activity.viewModel.invoiceState.value = bean
        val currency = bean?.currencyBean?.currency.toCurrencySymbol()
        (activity.binding.recyclerView.adapter as InvoiceServiceAdapter).currencySymbol = currency
        activity.viewModel.addressLiveData.value = currency
        activity.viewModel.dueDateLiveData.value = activity.viewModel.invoiceState.value?.jobProductList
        // The invoice file path is fetched only for a saved job, so a missing or zero job id skips
        // the coroutine.
        if ((activity.viewModel.invoiceState.value?.jobEntity?.jobId ?: 0) > 0) {
            activity.viewModel.viewModelScope.launch {
                activity.viewModel.fetchInvoiceFilePath()
            }
        }
        activity.viewModel.pageIndex =
            bean?.jobEntity?.jobId ?: 0
        val json = bean?.jobEntity?.businessTaxJson
        // A null, empty or blank tax string gives null data rather than a parse error, and the tax
        // row then counts as zero.
        val data = if (!json.isNullOrEmpty() && !json.isBlank()) {
            Gson().fromJson<List<BusinessTaxResponse>>(
                json,
                TypeToken.getParameterized(List::class.java, BusinessTaxResponse::class.java).type
            )
        } else null
        val bean1 = data?.firstOrNull()
        activity.viewModel.timestampLiveData.value = bean1
        // The flag is true only when the first tax entry has an amount above zero; an empty list
        // or missing amount gives 0.0.
        activity.binding.setShowEmpty((bean1?.amount?.toDouble() ?: 0.0) > 0.0)
        val imageUrl = activity.viewModel.invoiceState.value?.jobEntity?.imageUrl
        if (!imageUrl.isNullOrEmpty() && imageUrl.isNotBlank()) {
            val callback = SignatureLoadCallback(activity)
            val imageCache = AppUrls.imageUrlCache
            // The cache is keyed by the last path segment, so two URLs ending in the same file
            // name share one entry.
            if (imageCache.containsKey(imageUrl.substringAfterLast("/"))) {
                val presignedUrl = imageCache[imageUrl.substringAfterLast("/")]
                if (!presignedUrl.isNullOrEmpty()) {
                    val view = activity.binding.ivCustomerSign
                    val transformation = r_2()
                    val listener = ImageLoadCallback(callback)
                    if (presignedUrl != null && isValidContextForGlide(view.context)) {
                        val requests = glideWith(view.context)
                        // The timeout is in milliseconds, so 1200000 allows twenty minutes.
                        requests.v(RequestOptions().timeout(1200000))
                        // The cache key strips the query, so a presigned URL with fresh parameters
                        // still reuses the stored image.
                        requests.k().N(QueryStrippedCacheKey(presignedUrl)).J(listener)
                            .Y(transformation, RoundedCorners(CommonUtils.dpToPx(view.context, 8)))
                            .h(R.drawable.icn_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.c_3)
                            .into(view)
                    }
                }
            } else {
                // On a cache miss a presigned URL is requested for the versioned path, and the
                // listener loads it later.
                val urlGenerator = PresignedUrlGenerator(activity)
                urlGenerator.generatePreSignedUrl(
                    imageUrl.toVersionedUrl(activity.viewModel.invoiceState.value?.jobEntity?.signatureVersion).orEmpty(),
                    SignatureUrlListener(activity, callback)
                )
            }
        }
    }
}
