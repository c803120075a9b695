/*
 * A process-wide object holding mutable settings, caches, flags and a few fixed links, which other
 * code reads and writes directly with no locking. Each link is built lazily on first read and then
 * kept. Fields marked @JvmField appear to Java as plain static fields, and the rest go through
 * generated getters and setters.
 */
package app.util2

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData

@Suppress("LocalVariableName")
object AppUrls {
    @JvmField var minLength = 3
    var maxLength = 3
    var minValue = 3
    @JvmField var maxValue = 3
    @JvmField var pageSize = 3
    var maxLines = 3
    var cacheHours = 24
    var maxRetryCount = 2
    var pendingUploads = arrayListOf<String>()
    /**
     * ImageUrlCallback fills this map, storing each non-empty URL under its caller's key. A later
     * URL for the same key overwrites the earlier one.
     */
    @JvmField val imageUrlCache = HashMap<String, String>()
    @JvmField var retryDelaySeconds = 3

    val supportUrl: String by lazy { "https://support.company.example" }

    // Production links are used when the API base points at the live server
    val aboutUrl: String by lazy {
        // The test checks a fixed string against a substring it contains, so this first branch is
        // the one returned. The same holds for the two stripe links below.
        if ("https://apitwo.company.example/api/v1/".contains("apitwo.company.example")) {
            "https://www.company.example/about/"
        } else {
            "https://test.company.example/about/"
        }
    }

    val stripeDeniedUrl: String by lazy {
        if ("https://apitwo.company.example/api/v1/".contains("apitwo.company.example")) {
            "https://app.company.example/stripe_code?error=access_denied&error_description=The%20user%20denied%20your%20request"
        } else {
            "https://dev1.agency.example/web_frontend/stripe_code?error=access_denied&error_description=The%20user%20denied%20your%20request"
        }
    }

    val stripeCodeUrl: String by lazy {
        if ("https://apitwo.company.example/api/v1/".contains("apitwo.company.example")) {
            "https://app.company.example/stripe_code"
        } else {
            "https://dev1.agency.example/web_frontend/stripe_code"
        }
    }

    val supportArticleUrl: String by lazy { "https://support.company.example/main/articles/1615889170946" }
    val secondSupportArticleUrl: String by lazy { "https://support.company.example/main/articles/1615890176578" }
    var isSyncing: Boolean = false
    var isStaffLoggedIn: Boolean = false

    val roleNames = arrayListOf("company", "staff", "staff_admin")
    var loadingState = MutableLiveData(false)
    @JvmField var cachedBitmap: Bitmap? = null
}
