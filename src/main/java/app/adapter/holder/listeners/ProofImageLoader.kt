package app.adapter.holder.listeners

import app.ui.binding.ImageProgressBinding
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.ImageLoadCallback
import app.util2.QueryStrippedCacheKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import field.service.schedule.management.software.R
import glide.support.util.GlideSupport

/**
 * Runs once a presigned URL arrives for a "documents/" proof, caching it and loading the image
 * into the same holder while it still shows that proof.
 */
class ProofImageLoader(
    val imagePath: String,
    val holder: BindingViewHolder<ImageProgressBinding>,
    val onLoadComplete: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        // An empty URL is neither cached nor loaded, so the progress bar stays visible.
        if (url.isNotEmpty()) {
            // The key is the full path, for example "documents/a/b.jpg", so each file keeps
            // its own URL.
            AppUrls.imageUrlCache[imagePath] = url
            try {
                val imageView = holder.binding.primaryIcon
                val cropTransformation = CenterCrop()
                val listener = ImageLoadCallback(onLoadComplete)
                // A holder rebound to another proof while the URL was on its way is left to that proof.
                if (GlideSupport.isValidContextForGlide(imageView.context) &&
                    (holder.bindingAdapter as? ProofAdapter)?.identityProofs?.getOrNull(holder.bindingAdapterPosition) == imagePath) {
                    val requestManager = GlideSupport.with(imageView.context)
                    requestManager.setDefaultRequestOptions(RequestOptions().timeout(1200000))
                    // The query-stripped key lets the image cache survive a new signature on the
                    // same URL.
                    requestManager.asDrawable().load(QueryStrippedCacheKey(url)).listener(listener)
                        .transform(cropTransformation, RoundedCorners(AppUtils.dpToPx(imageView.context, 8)))
                        .placeholder(R.drawable.icn_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView)
                }
            } catch (e: Exception) {
                // A load failure is only logged; the row keeps whatever it showed before.
                e.printStackTrace()
            }
        }
    }
}
