/*
 * Shows a list of photo strings, each in a LoaderImageBinding cell. A null or empty entry shows
 * the icn_job_photos drawable. An entry starting with "documents/" needs a presigned URL. That URL
 * is taken from the shared AppUrls.imageUrlCache, keyed by the text after the last slash, or
 * generated asynchronously and then cached. Any other string is loaded directly with Glide. The
 * secondary icon appears only for non-empty entries while canAddPhotos is true. Both click
 * listeners receive the adapter and the holder.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import glide.support.util.GlideSupport
import app.ui.binding.LoaderImageBinding
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.ImageLoadCallback
import app.util2.PresignedUrlGenerator
import app.util2.QueryStrippedCacheKey
import field.service.schedule.management.software.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class JobPhotosAdapter(
    list: ArrayList<String?>,
    canAddPhotos: Boolean,
    callback: (Int, Int, AppCompatImageView) -> Unit
) : BaseBindingAdapter<String?>(list, R.layout.item_job_photos) {

    /**
     * This is the same list object that is passed to BaseBindingAdapter, so changes made through
     * either reference show in both.
     */
    val items: ArrayList<String?> = list
    var canAddPhotos: Boolean = canAddPhotos
    val onPhotoClick: (Int, Int, AppCompatImageView) -> Unit = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<*>
        val binding = bindingHolder.binding as LoaderImageBinding
        val item: String? = items[position]
        // Passed to ImageLoadCallback, and also called directly when the presigned URL comes back
        // empty.
        val hideLoader: () -> Unit = { binding.progressBar.visibility = View.GONE }
        if (item != null && item.startsWith("documents/")) {
            // Stored documents need a presigned URL, cached by file name.
            binding.progressBar.visibility = View.VISIBLE
            val urlCache = AppUrls.imageUrlCache
            // The key is only the file name. "documents/a/x.jpg" and "documents/b/x.jpg" both map
            // to "x.jpg" and share one cached URL.
            if (urlCache.containsKey(item.substringAfterLast("/"))) {
                val imageUrl = urlCache[item.substringAfterLast("/")]
                if (!imageUrl.isNullOrEmpty()) {
                    val imageView = binding.primaryIcon
                    val centerCrop = CenterCrop()
                    val listener = ImageLoadCallback(hideLoader)
                    // The Glide load runs only when GlideSupport accepts the image view's context.
                    if (GlideSupport.isValidContextForGlide(imageView.context)) {
                        val requests = GlideSupport.with(imageView.context)
                        // 1200000 ms is a 20-minute timeout. It is set as a default option on the
                        // request manager, not on this single request.
                        requests.applyDefaultRequestOptions(RequestOptions().timeout(1200000))
                        // The URL is passed to Glide wrapped in QueryStrippedCacheKey rather than
                        // as a plain string.
                        val request = requests.asDrawable().load(QueryStrippedCacheKey(imageUrl))
                            .listener(listener)
                        // The image is center-cropped, then its corners are rounded by 8 dp
                        // converted to pixels. DATA disk caching stores the fetched source data.
                        request.transform(centerCrop, RoundedCorners(AppUtils.dpToPx(imageView.context, 8)))
                            .placeholder(R.drawable.icn_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(imageView)
                    }
                }
            } else {
                // The callback may run after this holder has been recycled for another item, which
                // is why the bound position is checked inside it.
                PresignedUrlGenerator(binding.root.context).generatePreSignedUrl(item) { presignedUrl ->
                    val stillBound = holder.adapterPosition == position
                    if (presignedUrl.length > 0) {
                        // The URL is cached even when the holder is no longer bound, so the next
                        // bind of this file takes the cached branch.
                        AppUrls.imageUrlCache[item.substringAfterLast("/")] = presignedUrl
                        // Any exception while starting the Glide load is printed and swallowed, so
                        // the callback never throws.
                        try {
                            val imageView = binding.primaryIcon
                            val centerCrop = CenterCrop()
                            val listener = ImageLoadCallback(hideLoader)
                            if (stillBound && GlideSupport.isValidContextForGlide(imageView.context)) {
                                val requests = GlideSupport.with(imageView.context)
                                requests.applyDefaultRequestOptions(RequestOptions().timeout(1200000))
                                val request = requests.asDrawable().load(QueryStrippedCacheKey(presignedUrl))
                                    .listener(listener)
                                request.transform(centerCrop, RoundedCorners(AppUtils.dpToPx(imageView.context, 8)))
                                    .placeholder(R.drawable.icn_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .into(imageView)
                            }
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    } else if (stillBound) {
                        hideLoader()
                        binding.primaryIcon.setImageResource(R.drawable.icn_placeholder)
                    }
                }
            }
        } else {
            // Non-document entries never show the loader. A direct load has no placeholder and no
            // custom disk caching.
            binding.progressBar.visibility = View.GONE
            if (item.isNullOrEmpty()) {
                binding.primaryIcon.setImageResource(R.drawable.icn_job_photos)
            } else {
                GlideSupport.with(binding.root.context).load(item)
                    .transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(binding.root.context, 8)))
                    .into(binding.primaryIcon)
            }
        }
        // The secondary icon's visibility is recomputed on every bind, so recycled cells never
        // keep a stale state.
        binding.secondaryIcon.visibility = if (item.isNullOrEmpty() || !canAddPhotos) View.GONE else View.VISIBLE
        binding.secondaryIcon.setOnClickListener(ImageClickListener(this, bindingHolder))
        // The root listener also receives the item string, which may be null or empty.
        binding.root.setOnClickListener(ImageFallbackClickListener(item, this, bindingHolder))
    }
}
