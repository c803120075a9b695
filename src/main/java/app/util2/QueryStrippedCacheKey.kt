package app.util2

import com.bumptech.glide.load.model.GlideUrl

/**
 * Lets URLs that differ only in their query, such as signed links, share one cache entry.
 */
class QueryStrippedCacheKey(private val sourceUrl: String?) : GlideUrl(sourceUrl) {
    // cache by the URL without its query string
    override fun getCacheKey(): String {
        // A null URL maps to an empty key.
        return sourceUrl?.substringBefore("?") ?: ""
    }

    override fun toString(): String {
        // Returns the parent's key, so the printed form keeps the query string.
        return super.getCacheKey()
    }
}
