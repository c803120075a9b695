/*
 * Lets an activity obtain a media file from the camera, the gallery or a document provider and
 * hand it back as a local File. openFilePicker either goes straight to pickImageWithCrop or shows
 * a media-type dialog, and pickImageWithCrop can route the picked file through a crop screen.
 * startImagePicker turns a numeric source into an Intent through createIntent, asking for camera
 * permission first for the capture sources. launchChooser starts that Intent and passes an OK
 * result to handleActivityResult, which copies or re-encodes the content into a cache file named
 * by createTempFile. That step relies on the "camera_file" and "camera_file_path" extras that
 * createIntent stored on the same Intent.
 */
package app.util2

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.base.BaseActivity
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.lyrebirdstudio.croppylib.main.CroppyActivity
import com.lyrebirdstudio.croppylib.main.CroppyTheme
import field.service.schedule.management.software.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import com.lyrebirdstudio.croppylib.main.StorageType

/**
 * A non-null requestCode skips the dialog and is passed to pickImageWithCrop as its source code,
 * with allowMultiple as its crop flag. With no requestCode, the user chooses from the
 * dlg_media_type array, and the click listener receives the same two callbacks.
 */
fun BaseActivity.openFilePicker(
    onImagePicked: (source: Int, imageFile: File) -> Unit,
    onImagePickError: (source: Int, errorMessage: String?) -> Unit,
    requestCode: Int? = null,
    picketTitle: String = getString(R.string.dialog_title_upload_photos),
    allowMultiple: Boolean = false
) {
    if (requestCode != null) {
        pickImageWithCrop(requestCode, allowMultiple, onImagePicked, onImagePickError)
    } else {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(picketTitle)
        dialogBuilder.setItems(
            R.array.dlg_media_type,
            OpenFilePickerClickListener(
                this, allowMultiple,
                onImagePicked, onImagePickError
            )
        )
        dialogBuilder.create().show()
    }
}

/**
 * These lists are sent as EXTRA_MIME_TYPES on the ACTION_GET_CONTENT intent that createIntent
 * builds. The video list and the PDF list each hold a single type.
 */
val imageMimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")
val videoMimeTypes = arrayOf("video/mp4")
val pdfMimeTypes = arrayOf("application/pdf")


/**
 * When crop is true, the picker's file is not delivered directly. Its file Uri becomes the input
 * of an automatic crop request shown in CroppyActivity. ImageCropResultHandler is given both
 * callbacks and the picker's request code. When crop is false, the picker's file goes straight to
 * onImagePicked.
 */
fun BaseActivity.pickImageWithCrop(
    source: Int,
    crop: Boolean,
    onImagePicked: (Int, File) -> Unit,
    onImagePickError: (Int, String?) -> Unit
) {
    if (crop)
        startImagePicker(
            source,
            { requestCode, file ->
                val inputUri = Uri.fromFile(file)
                // The crop output is given as external storage rather than as a specific file Uri.
                val outputUri = StorageType.EXTERNAL
                val theme = CroppyTheme(R.color.blue)
                val cropRequest = CropRequest.Auto(
                    inputUri,
                    101,
                    outputUri,
                    arrayListOf(),
                    theme
                )
                val cropIntent = Intent(this, CroppyActivity::class.java)
                cropIntent.putExtras(Bundle().apply {
                    putParcelable("KEY_CROP_REQUEST", cropRequest)
                })

                launchForResult(
                    cropIntent,
                    ImageCropResultHandler(
                        this,
                        onImagePickError,
                        onImagePicked, requestCode
                    )
                )
            },
            onImagePickError
        )
    else
        startImagePicker(source, onImagePicked, onImagePickError)
}

/**
 * Source codes map as follows: 1 picks an image, 0 takes a photo, 3 picks a video and 2 records a
 * video. Any other value falls back to picking an image. The two capture cases build and launch
 * their intent only inside the permission callback.
 */
fun BaseActivity.startImagePicker(
    source: Int,
    onFileSelected: (Int, File) -> Unit,
    onError: (Int, String?) -> Unit
) {
    var intent: Intent?

    when (source) {
        1 -> {
            intent = createIntent(this, MediaType.TYPE_IMAGE)
        }
        0 -> {
            PermissionHelper(this).requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                object : PermissionHelper.PermissionCallback() {
                    override fun onPermissionGranted() {
                        intent = createIntent(this@startImagePicker, MediaType.TYPE_CAPTURE_IMAGE)
                        intent?.let {
                            launchChooser(it, onFileSelected, onError)
                        }
                    }
                })
            // Cleared so the shared launch at the end is skipped for this case. The camera intent
            // is created and launched only in onPermissionGranted.
            intent = null
        }
        3 -> {
            intent = createIntent(this, MediaType.TYPE_VIDEO)
        }
        2 -> {
            PermissionHelper(this).requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                object : PermissionHelper.PermissionCallback() {
                    override fun onPermissionGranted() {
                        intent = createIntent(this@startImagePicker, MediaType.TYPE_RECORD_VIDEO)
                        intent?.let {
                            launchChooser(it, onFileSelected, onError)
                        }
                    }
                })
            intent = null
        }
        else -> {
            intent = createIntent(this, MediaType.TYPE_IMAGE)
        }
    }

    // This receives a non-null intent only for sources 1 and 3 and for the fallback.
    intent?.let {
        launchChooser(it, onFileSelected, onError)
    }
}

/**
 * The chooser Intent itself is passed along with the result because its extras carry the temp file
 * name and path. handleActivityResult needs them to tell a camera capture from a picked document.
 * Any non-OK result, such as a cancel, is reported as an error with the result code in the source
 * slot and a null message.
 */
fun BaseActivity.launchChooser(
    intentChooser: Intent,
    onImagePicked: (Int, File) -> Unit,
    onImagePickError: (Int, String?) -> Unit
) {
    launchForResult(intentChooser) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleActivityResult(
                this,
                intentChooser,
                result.resultCode, result.data, ImageFileOrErrorCallback(
                    onImagePicked,
                    onImagePickError
                )
            )
        } else {
            onImagePickError.invoke(result.resultCode, null)
        }
    }
}

private fun handleActivityResult(
    context: Context,
    intentChooser: Intent,
    resultCode: Int,
    data: Intent?,
    callback: ImageFileOrErrorCallback
) {
    // Defaults to the camera path when no data Uri comes back, since capture intents that write to
    // EXTRA_OUTPUT may return no data. When a data Uri is present, the result counts as a camera
    // capture only if the Uri string contains the chooser's temp file name.
    var isCamera = true
    if (data != null && data.data != null) {
        val cameraFile = intentChooser.getStringExtra("camera_file")
        isCamera = cameraFile != null && data.data.toString().contains(cameraFile)
    }
    if (isCamera) {
        var filePath = intentChooser.getStringExtra("camera_file_path")
        if (filePath != null) {
            val file = File(filePath)
            try {
                // Camera images are decoded and turned upright from their EXIF orientation, for
                // example 90 degrees for ORIENTATION_ROTATE_90 or a mirror on one axis for the
                // flip tags. They are then re-encoded as a full-quality JPEG in a new cache file,
                // so the path handed on differs from the capture file.
                var bitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)

                val ei = ExifInterface(file.absolutePath)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                bitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipBitmap(bitmap, true, false)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipBitmap(bitmap, false, true)
                    else -> bitmap
                }

                val outputDir = File(context.filesDir.absolutePath)
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }
                val imageFile = createTempFile(context, "image")
                val out = BufferedOutputStream(FileOutputStream(imageFile))
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.close()
                filePath = imageFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }

            callback.invoke(filePath, null)
        } else {
            // The path is null here, so the callback receives a null path together with the
            // message.
            callback.invoke(filePath, "Not able to get File from camera.")
        }
    } else {
        // Obtain the filePath from the Intent's data URI
        val selectedImage = data?.data
        // A Uri with no authority is treated as not found and reported with a null path.
        if (selectedImage != null && selectedImage.authority != null) {
            var outFileName: File? = null
            var exception: String? = null
            var bitmap: Bitmap? = null
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(selectedImage)
                // The resolver's type is preferred, and getMimeType is the fallback. If no type is
                // found, outFileName stays null, nothing is written, and the callback receives two
                // nulls.
                var temp: String? = context.contentResolver.getType(selectedImage)
                if (temp == null) {
                    temp = getMimeType(selectedImage, context.contentResolver)
                }
                outFileName = temp?.let {
                    createTempFile(context, it)
                }

                if (temp != null && temp.isNotEmpty() && temp.contains("image")) {
                    bitmap = BitmapFactory.decodeStream(inputStream) ?: throw IOException("Not able to decode image.")
                    // Images larger than 720 pixels on either side are scaled so the longer side
                    // becomes 720 and the aspect ratio is kept, with integer division truncating.
                    // For example, a 1080 wide by 1920 high image gets width 720*1080/1920 = 405,
                    // giving 405x720.
                    if (bitmap.height > 720 || bitmap.width > 720) {
                        if (bitmap.height > bitmap.width) {
                            val width = (720 * bitmap.width / bitmap.height)
                            bitmap = scaleBitmap(bitmap, width, 720)
                        } else {
                            val height = (720 * bitmap.height / bitmap.width)
                            bitmap = scaleBitmap(bitmap, 720, height)
                        }
                    }
                    outputStream = FileOutputStream(outFileName)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                } else if (temp != null && temp.isNotEmpty() && (temp.contains("video") || temp.contains("pdf"))) {
                    if (inputStream != null && outFileName != null) {
                        copyStreamToFile(inputStream, outFileName)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                exception = e.localizedMessage
            } finally {
                // By this point the bitmap has already been compressed to the stream. Recycling it
                // here frees its pixels on every path, including after a decode or write failure.
                if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            // When an IOException occurred, its message is passed in both arguments. Otherwise the
            // callback gets the written file's path, or null when no type was found.
            callback.invoke(exception ?: outFileName?.absolutePath, exception)
        } else callback.invoke(null, "Image not found")
    }
}

/**
 * Capture types return a camera intent directly. It points EXTRA_OUTPUT at a fresh cache file
 * through the app's FileProvider and records that file's absolute path under camera_file_path.
 * Pick types build a chooser from explicit, per-package copies of a pick intent and of an
 * ACTION_GET_CONTENT intent. If no activity resolves either one, a plain GET_CONTENT intent is
 * returned without the camera_file extras.
 */
fun createIntent(context: Context, type: MediaType): Intent {
    val mimeTypes: Array<String> = when (type) {
        MediaType.TYPE_CAPTURE_IMAGE, MediaType.TYPE_IMAGE -> imageMimeTypes
        MediaType.TYPE_RECORD_VIDEO, MediaType.TYPE_VIDEO -> videoMimeTypes
        MediaType.TYPE_PDF -> pdfMimeTypes
        else -> imageMimeTypes
    }

    var intentToReturn: Intent? = null
    var mediaFile: File
    val actionType: String
    val mimeType: String
    val title: String

    when (type) {
        MediaType.TYPE_RECORD_VIDEO -> {
            intentToReturn = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intentToReturn.putExtra("return-data", true)
            mediaFile = createTempFile(context, "video/mp4")
            intentToReturn.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    context,
                    "field.service.schedule.management.software.file_provider",
                    mediaFile
                )
            )
            // Caps the recording at 1024*1024*24 bytes, which is 24 MiB.
            intentToReturn.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 24L)
            intentToReturn.putExtra("camera_file_path", mediaFile.absolutePath)
            return intentToReturn
        }
        MediaType.TYPE_CAPTURE_IMAGE -> {
            intentToReturn = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intentToReturn.putExtra("return-data", true)
            mediaFile = createTempFile(context, "image/*")

            intentToReturn.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    context,
                    "field.service.schedule.management.software.file_provider",
                    mediaFile
                )
            )
            intentToReturn.putExtra("camera_file_path", mediaFile.absolutePath)
            try {
                // The camera-facing extras differ by API level. Any exception while adding them is
                // only printed, and the intent is still returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    intentToReturn.putExtra("android.intent.extras.CAMERA_FACING", 0)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intentToReturn.putExtra("android.intent.extras.CAMERA_FACING", 0)
                    intentToReturn.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                } else {
                    intentToReturn.putExtra("android.intent.extras.CAMERA_FACING", 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return intentToReturn
        }
        else -> {

            when (type) {
                MediaType.TYPE_IMAGE -> {
                    actionType = Intent.ACTION_OPEN_DOCUMENT
                    mimeType = "image/*"
                    title = "Add Image"
                }
                MediaType.TYPE_VIDEO -> {
                    actionType = Intent.ACTION_OPEN_DOCUMENT
                    mimeType = "video/mp4"
                    title = "Add Video"
                }
                MediaType.TYPE_PDF -> {
                    actionType = Intent.ACTION_OPEN_DOCUMENT
                    mimeType = "application/pdf"
                    title = "Select file"
                }
                else -> {
                    actionType = MediaStore.ACTION_IMAGE_CAPTURE
                    mimeType = "image/*"
                    title = "Add Image"
                }
            }
            // Build chooser Intent

            val chooserIntents = ArrayList<Intent>()

            val pickIntent = Intent(actionType)

            // A cache file is named even for a pick. Its name goes into camera_file so that
            // handleActivityResult can check whether the returned Uri points at it.
            mediaFile = createTempFile(context, mimeType)

            // PDF pick intents get no output Uri.
            if (MediaType.TYPE_PDF != type) {
                pickIntent.putExtra("return-data", true)
                pickIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        context,
                        "field.service.schedule.management.software.file_provider",
                        mediaFile
                    )
                )
            }
            addActivityIntents(context, chooserIntents, pickIntent)

            val documentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = mimeType
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            addActivityIntents(context, chooserIntents, documentIntent)

            if (chooserIntents.isNotEmpty()) {
                // The last collected intent becomes the chooser's main target, and the rest are
                // offered as EXTRA_INITIAL_INTENTS.
                val picker = chooserIntents.removeAt(chooserIntents.size - 1)
                intentToReturn = Intent.createChooser(picker, title)
                intentToReturn.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents.toTypedArray<Parcelable>())
                intentToReturn.putExtra("camera_file", mediaFile.toString())
                intentToReturn.putExtra("camera_file_path", mediaFile.absolutePath)
            }
        }
    }

    // mimeType is always assigned when this point is reached, because both capture branches return
    // earlier and only the pick branch falls through.
    return if (intentToReturn == null) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            this.type = mimeType
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        intent
    } else
        intentToReturn

}

/**
 * Content Uris are asked of the resolver. Other Uris have their extension taken from the Uri
 * string and looked up in lower case, which gives null for an unknown extension.
 */
fun getMimeType(filepathUri: Uri, contentResolver: ContentResolver): String? {
    return if (filepathUri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
        contentResolver.getType(filepathUri)
    } else {
        val extension = MimeTypeMap.getFileExtensionFromUrl(filepathUri.toString())
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}

/**
 * Only builds a File in the external cache directory, with the current time in milliseconds as its
 * name; nothing is created on disk. The extension comes from substrings of type: "video/mp4" gives
 * .mp4, and a type without video, pdf or doc gives .jpeg. Two calls in the same millisecond with
 * the same extension return the same file.
 */
fun createTempFile(context: Context, type: String): File {
    return if (type.contains("video")) {
        File(
            context.externalCacheDir,
            System.currentTimeMillis().toString() + ".mp4"
        )
    } else if (type.contains("pdf")) {
        File(
            context.externalCacheDir,
            System.currentTimeMillis().toString() + ".pdf"
        )
    } else if (type.contains("doc") || type.contains("docx")) {
        File(
            context.externalCacheDir,
            System.currentTimeMillis().toString() + ".pdf"
        )
    } else
        File(context.externalCacheDir, "${System.currentTimeMillis()}.jpeg")
}

/**
 * Adds one copy of the skeleton for each resolved activity, pinned to that activity's package with
 * setPackage. A package with several matching activities therefore contributes several identical
 * copies.
 */
fun addActivityIntents(
    context: Context,
    intents: ArrayList<Intent>,
    intentSkeleton: Intent
) {
    for (res in context.packageManager.queryIntentActivities(intentSkeleton, 0)) {
        val packageName = res.activityInfo.packageName
        intents.add(
            Intent(
                intentSkeleton
            ).setPackage(packageName)
        )
    }
}

/**
 * Both streams are closed by use, including the input passed in. The copy reads 4 KiB chunks until
 * read returns a negative count at end of stream.
 */
@Throws(IOException::class)
fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
    inputStream.use { input ->
        val outputStream = FileOutputStream(outputFile)
        outputStream.use { output ->
            val buffer = ByteArray(4 * 1024) // buffer size
            while (true) {
                val byteCount = input.read(buffer)
                if (byteCount < 0) break
                output.write(buffer, 0, byteCount)
            }
            output.flush()
        }
    }
}

/**
 * Rotates about the origin. createBitmap sizes the result to the rotated bounds, so 90 and 270
 * degrees swap width and height.
 */
fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}

/**
 * A scale of -1 mirrors that axis, and createBitmap places the mirrored result back at the origin.
 */
fun flipBitmap(source: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
    val matrix = Matrix()
    matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}

/**
 * If scaling to the requested size runs out of memory, it retries at a fixed 150x150, which
 * ignores the aspect ratio. A null bitmap throws a NullPointerException at the !! operator.
 */
fun scaleBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap {
    try {
        return Bitmap.createScaledBitmap(bitmap!!, width, height, false)
    } catch (e: OutOfMemoryError) {
        // fall back to a small bitmap below
    }

    return Bitmap.createScaledBitmap(bitmap!!, 150, 150, false)
}
