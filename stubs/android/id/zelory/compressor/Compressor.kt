// Stand-in for id.zelory:compressor's Compressor (library not served): copies the image to the
// cache folder and applies the constraints to the copy.
package id.zelory.compressor

import android.content.Context
import id.zelory.compressor.constraint.Compression
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

object Compressor {
    suspend fun compress(
        context: Context,
        imageFile: File,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        compressionPatch: Compression.() -> Unit = {},
    ): File = withContext(coroutineContext) {
        val compression = Compression().apply(compressionPatch)
        var result = imageFile.copyTo(File(File(context.cacheDir, "compressor"), imageFile.name), overwrite = true)
        compression.constraints.forEach { constraint ->
            while (!constraint.isSatisfied(result)) result = constraint.satisfy(result)
        }
        result
    }
}
