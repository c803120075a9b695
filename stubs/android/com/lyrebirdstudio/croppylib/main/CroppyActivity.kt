// Stand-in for croppylib's CroppyActivity (library not served): no crop UI; it returns the source image
// uncropped as the result data, the way the real screen returns the cropped file's Uri.
package com.lyrebirdstudio.croppylib.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class CroppyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val request = intent.extras?.getParcelable<CropRequest>("KEY_CROP_REQUEST")
        if (request == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().setData(request.sourceUri))
        }
        finish()
    }
}
