package app.settings.listeners

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

class BranchHeadImageTarget(
    val activity: BranchHeadProfileActivity,
    view: AppCompatImageView
) : BitmapImageViewTarget(view) {

    public override fun setResource(resource: Bitmap?) {
        // Circular drawable of the loaded bitmap
        val circularBitmapDrawable =
            RoundedBitmapDrawableFactory.create(activity.resources, resource)
        // isCircular sets the corner radius to half the smaller side, so the drawable renders as
        // a circle. For example, a 200x120 bitmap gets a radius of 60.
        circularBitmapDrawable.isCircular = true
        activity.binding.avatar.setImageDrawable(circularBitmapDrawable)

        // The timestamp gives each save its own file name in the cache directory. Earlier files
        // are not deleted here.
        val file =
            File(activity.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        file.createNewFile() //create file and write into file..
        val baos =
            ByteArrayOutputStream()
        // With a null resource nothing is compressed, so an empty file is written and its path is
        // still stored.
        resource?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val bitmapData: ByteArray = baos.toByteArray()
        val fos = FileOutputStream(file)
        // The stream is closed only if write and flush succeed.
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        activity.viewModel.branchHead.imagePath = file.absolutePath
        activity.viewModel.initialized = true
    }
}
