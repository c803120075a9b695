/*
 * Checks that the base screen's pickImage turns a gallery answer into a readable file. The test
 * starts the customer screen and calls pickImage with a callback. It takes the for-result intent
 * Robolectric recorded and replies with a FileProvider content URI to a small PNG it wrote to the
 * cache. runUntil then waits for the callback to hand over a non-empty file.
 */
package field.service.schedule.management.software.sharedui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The base screen's image picking: the gallery's answer becomes a local image file for the screen. */
@RunWith(RobolectricTestRunner::class)
class ImagePickTest {

    @Test
    fun pickedGalleryImageReachesTheScreenAsAFile() {
        JobsDriver.signIn()
        val screen = AppDriver.start(Intent(AppDriver.context, CreateOrEditCustomerActivity::class.java)) as CreateOrEditCustomerActivity
        var picked: File? = null
        // The callback only records the file, so the assertions below can inspect it.
        screen.pickImage(1) { picked = it }
        // The request is read before the reply, because receiveResult answers this exact intent.
        val request = shadowOf(screen).peekNextStartedActivityForResult()
        // the gallery hands back a content address of the chosen photo
        val photo = File(AppDriver.context.cacheDir, "gallery.png")
        // A real 40x30 PNG gives the screen actual bytes to read from the content URI.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider the app declares, and the cache directory must
        // be among its paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(AppDriver.context, "field.service.schedule.management.software.file_provider", photo)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(AppDriver.runUntil { picked != null })
        // Both existence and a positive length are required, so an empty file does not pass.
        assertTrue(picked!!.exists() && picked!!.length() > 0)
    }
}
