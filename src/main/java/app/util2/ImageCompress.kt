package app.util2

import android.content.Context
import id.zelory.compressor.Compressor
import java.io.File

/** Re-encodes [file] at [percent] JPEG quality into the cache folder and returns the copy. */
suspend fun compressImage(percent: Int, context: Context, file: File): File =
    Compressor.compress(context, file, compressionPatch = QualityConstraintAction(percent))
