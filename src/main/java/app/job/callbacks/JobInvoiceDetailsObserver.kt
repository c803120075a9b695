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
import app.util2.AppUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.BusinessTaxResponse
import glide.support.util.GlideSupport
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.extensions.Analytics.toCurrencySymbol
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Observer over invoice details; a null emission falls back to the current time for the invoice
 * date and due date, and to zero for the page index.
 */
class JobInvoiceDetailsObserver(val activity: JobInvoiceActivity):Observer<Any?> {
    override fun onChanged(it: Any?) {
        val bean = it as JobInvoiceDetails?
        val ts = bean?.jobEntity?.invoiceDate ?: Calendar.getInstance().timeInMillis
        activity.viewModel.invoiceDate.value = ts
        bean?.jobEntity?.dueDate?.let {
            activity.viewModel.dueDate = it
            activity.viewModel.netTerm.value =
                DateUtils.format(activity.viewModel.dueDate, DateUtils.DATE_FORMAT)
        } ?: kotlin.run {
            activity.viewModel.dueDate = Calendar.getInstance().timeInMillis
        }
        activity.viewModel.invoiceState.value = bean
        val currency = toCurrencySymbol(bean?.currencyBean?.currency)
        (activity.binding.recyclerviewServiceInvoice.adapter as InvoiceServiceAdapter).currencySymbol = currency
        activity.viewModel.addressLiveData.value.value = currency
        activity.viewModel.dueDateLiveData.value = activity.viewModel.invoiceState.value?.jobProductList
        // The invoice file path is fetched only for a saved job, so a missing or zero job id skips
        // the coroutine.
        if ((activity.viewModel.invoiceState.value?.jobEntity?.id ?: 0) > 0) {
            activity.viewModel.viewModelScope.launch {
                activity.viewModel.fetchInvoiceFilePath()
            }
        }
        activity.viewModel.pageIndex =
            bean?.jobEntity?.id ?: 0
        val json = bean?.jobEntity?.taxes
        // A null, empty or blank tax string gives null data rather than a parse error, and the tax
        // row then counts as zero.
        val data = if (!json.isNullOrEmpty() && !json.isBlank()) {
            Gson().fromJson<List<BusinessTaxResponse>>(
                json,
                TypeToken.getParameterized(List::class.java, BusinessTaxResponse::class.java).type
            )
        } else null
        val bean1 = data?.firstOrNull()
        activity.viewModel.timestampLiveData.value.value = bean1
        // The flag is true only when the first tax entry has an amount above zero; an empty list
        // or missing amount gives 0.0.
        activity.binding.setShowEmpty((bean1?.amount?.toDouble() ?: 0.0) > 0.0)
        val imageUrl = activity.viewModel.invoiceState.value?.jobEntity?.signatureUrl
        if (!imageUrl.isNullOrEmpty() && imageUrl.isNotBlank()) {
            val callback = HideInvoiceAction(activity)
            val imageCache = AppUrls.imageUrlCache
            // The cache is keyed by the last path segment, so two URLs ending in the same file
            // name share one entry.
            if (imageCache.containsKey(imageUrl.substringAfterLast("/"))) {
                val presignedUrl = imageCache[imageUrl.substringAfterLast("/")]
                if (!presignedUrl.isNullOrEmpty()) {
                    val view = activity.binding.ivCustomerSign
                    val transformation = CenterCrop()
                    val listener = ImageLoadCallback(callback)
                    if (presignedUrl != null && GlideSupport.isValidContextForGlide(view.context)) {
                        val requests = GlideSupport.with(view.context)
                        // The timeout is in milliseconds, so 1200000 allows twenty minutes.
                        requests.applyDefaultRequestOptions(RequestOptions().timeout(1200000))
                        // The cache key strips the query, so a presigned URL with fresh parameters
                        // still reuses the stored image.
                        requests.asDrawable().load(QueryStrippedCacheKey(presignedUrl)).listener(listener)
                            .transform(transformation, RoundedCorners(AppUtils.dpToPx(view.context, 8)))
                            .placeholder(R.drawable.icn_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(view)
                    }
                }
            } else {
                // On a cache miss a presigned URL is requested for the versioned path, and the
                // listener loads it later.
                val urlGenerator = PresignedUrlGenerator(activity)
                urlGenerator.generatePreSignedUrl(
                    imageUrl,
                    SignatureImageLoader(activity, callback)
                )
            }
        }
    }
}
