// Stand-in for id.zelory:compressor's QualityConstraint (library not served): re-encodes the image as JPEG at the given quality.
package id.zelory.compressor.constraint

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

class QualityConstraint(private val quality: Int) : Constraint {
    private var isResolved = false

    override fun isSatisfied(imageFile: File): Boolean = isResolved

    override fun satisfy(imageFile: File): File {
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        if (bitmap != null) FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        isResolved = true
        return imageFile
    }
}
