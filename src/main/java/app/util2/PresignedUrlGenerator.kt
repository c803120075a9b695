package app.util2

import android.content.Context
import com.amazonaws.AmazonServiceException
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.net.URL
import java.util.Date

/**
 *  A class to generate a pre-signed URL from the designated
 *  bucket and object key.
 *
 */
class PresignedUrlGenerator(private val appContext: Context) {

    /**
     * Pre-signs a request
     *
     * @param objectKey the object key to presign in the request
     * @param callback the callback, must check if the URL is valid or if an error occurred
     */
    fun generatePreSignedUrl(objectKey: String, callback: (String) -> Unit) {
        // The bucket name and identity pool are fixed here, so every request signs against this
        // one bucket in US_EAST_1.
        val MY_BUCKET = "sample-app-bucket-dev"
        val MY_IDENTITY_POOL = "us-east-1:00000000-0000-0000-0000-000000000000"

        try {
            // Initialize the Amazon Cognito credentials provider
            if (credentialsProvider == null) {
                credentialsProvider = CognitoCachingCredentialsProvider(
                    appContext, MY_IDENTITY_POOL, Regions.US_EAST_1
                )
            }
            if (s3Client == null) {
                // The client and credentials provider live in the companion object, so they are
                // built once and shared by every instance.
                s3Client = AmazonS3Client(credentialsProvider, Region.getRegion(Regions.US_EAST_1))
            }

            // Calculate the expiration time
            val expiration = Date()
            // 12960000 ms is 3.6 hours added to the current time; the URL stops working after
            // that.
            expiration.time = expiration.time + 12960000

            // Create the coroutine job
            val presignJob = CoroutineScope(Dispatchers.IO).async {
                var url: URL? = null
                try {
                    // try to generate the url
                    url = s3Client?.generatePresignedUrl(MY_BUCKET, objectKey, expiration)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A failed or null URL becomes an empty string, so the callback must treat "" as
                // an error.
                url?.toString() ?: ""
            }

            // Launch the coroutine job
            CoroutineScope(Dispatchers.Main).launch {
                // The callback always runs on the main thread, after the IO work finishes.
                callback(presignJob.await())
            }
            // Returning here keeps the fallback callback below from firing a second time on
            // success.
            return
        } catch (e: AmazonServiceException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Worst case return an empty string, because we could not generate the url
        callback("")
    }

    /**
     * These are shared, unsynchronised mutable fields; concurrent first calls may each build their
     * own client.
     */
    companion object {
        var s3Client: AmazonS3? = null
        var credentialsProvider: CognitoCachingCredentialsProvider? = null
    }
}
