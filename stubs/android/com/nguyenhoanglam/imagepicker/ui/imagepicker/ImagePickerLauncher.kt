// Stand-in for com.nguyenhoanglam:ImagePicker's launcher (library not served): opens the system
// image chooser instead of the library's gallery screen and hands back the picked images.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig

class ImagePickerLauncher(
    private val context: () -> Context,
    private val resultLauncher: ActivityResultLauncher<Intent>,
) {
    /**
     * Only isMultipleMode takes effect here; maxSize, folder mode, grid counts and status bar
     * options, which the library honours, are ignored.
     */
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultipleMode)
        resultLauncher.launch(Intent.createChooser(intent, null))
    }
}

private fun imagesOf(result: ActivityResult, maxSize: () -> Int = { Int.MAX_VALUE }): ArrayList<Image> {
    val images = ArrayList<Image>()
    if (result.resultCode != Activity.RESULT_OK) return images
    val data = result.data ?: return images
    val uris = ArrayList<Uri>()
    val clip = data.clipData
    if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
    else data.data?.let { uris.add(it) }
    // Ids are list positions and names the Uri's last path segment, not the library's media store
    // id and display name.
    uris.take(maxSize()).forEachIndexed { index, uri ->
        images.add(Image(index.toLong(), uri.lastPathSegment ?: "", uri))
    }
    return images
}

fun ComponentActivity.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher({ this }, registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callback(imagesOf(it))
    })

fun Fragment.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher({ requireContext() }, registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callback(imagesOf(it))
    })
