/*
 * Binds a list of proof image paths into rows, choosing how to load each one by its path. Paths
 * starting with "documents/" need a presigned URL: a URL already in AppUrls.imageUrlCache is
 * loaded at once with Glide, and otherwise PresignedUrlGenerator is asked for one, with
 * ProofImageLoader caching and loading it when it arrives. Other non-empty paths go straight to
 * Glide, and an empty or null entry shows the add-proof icon. ProofHideAction, which hides the
 * row's progress bar, is passed along as the completion action for the presigned loads.
 */
package app.adapter.holder.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingAdapter
import app.ui.binding.ImageProgressBinding
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.BindingViewHolder
import app.util2.ImageLoadCallback
import app.util2.PresignedUrlGenerator
import app.util2.QueryStrippedCacheKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import field.service.schedule.management.software.R
import glide.support.util.GlideSupport

class ProofAdapter(
    val identityProofs: ArrayList<out String?>,
    val deletable: Boolean,
    val onImageClick: (Int, Int, AppCompatImageView) -> Unit
) : BaseBindingAdapter<String?>(identityProofs, R.layout.item_identity_proof) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder<ImageProgressBinding>
        // A null entry becomes "", so it takes the non-document branch. For example, a null at
        // position 3 shows icn_add_identity_proof and no delete icon.
        val proofPath = identityProofs[position] ?: ""
        val onLoadComplete = ProofHideAction(holder)
        if (proofPath.startsWith("documents/")) {
            val imageUrlCache = AppUrls.imageUrlCache
            // The cache is keyed by full path, the same key ProofImageLoader writes.
            if (imageUrlCache.containsKey(proofPath)) {
                val cachedUrl = imageUrlCache[proofPath]
                // If the key is present but its value is null or empty, nothing is loaded here and
                // no new URL is requested.
                if (!cachedUrl.isNullOrEmpty()) {
                    val imageView = holder.binding.primaryIcon
                    val cropTransformation = CenterCrop()
                    val listener = ImageLoadCallback(onLoadComplete)
                    if (GlideSupport.isValidContextForGlide(imageView.context)) {
                        val requestManager = GlideSupport.with(imageView.context)
                        // The timeout is in milliseconds and is set on the request manager shared
                        // for this context, so later requests made from that manager also get it.
                        requestManager.setDefaultRequestOptions(RequestOptions().timeout(1200000))
                        // DATA keeps the fetched source bytes on disk, so a later bind with the
                        // same load key decodes from disk instead of fetching again.
                        requestManager.asDrawable().load(QueryStrippedCacheKey(cachedUrl)).listener(listener)
                            .transform(cropTransformation, RoundedCorners(AppUtils.dpToPx(imageView.context, 8)))
                            .placeholder(R.drawable.icn_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(imageView)
                    }
                }
            } else
                PresignedUrlGenerator(holder.binding.root.context).generatePreSignedUrl(proofPath, ProofImageLoader(proofPath, holder, onLoadComplete))
        } else {
            // Only presigned loads report completion, so for these rows the progress bar is hidden
            // straight away.
            holder.binding.progressBar.visibility = View.GONE
            if (proofPath.isEmpty())
                holder.binding.primaryIcon.setImageResource(R.drawable.icn_add_identity_proof)
            else
                GlideSupport.with(holder.binding.root.context).load(proofPath)
                    .transform(CenterCrop(), RoundedCorners(AppUtils.dpToPx(holder.binding.root.context, 8)))
                    .into(holder.binding.primaryIcon)
        }

        // The delete icon shows only for a non-empty proof in a deletable adapter. With
        // deletable=false it stays hidden even for real proofs.
        holder.binding.secondaryIcon.visibility = if (proofPath.isEmpty() || !deletable) View.GONE else View.VISIBLE
        holder.binding.secondaryIcon.setOnClickListener(IdentityProofSelectClickListener(this, holder))
        // The root listener gets the resolved path, which is "" for an empty slot.
        holder.binding.root.setOnClickListener(IdentityProofClickListener(proofPath, this, holder))
    }
}
