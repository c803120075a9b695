// Stand-in for croppylib's CropRequest (library not served): what to crop and where the result goes.
package com.lyrebirdstudio.croppylib.main

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CropRequest(open val sourceUri: Uri, open val requestCode: Int) : Parcelable {
    @Parcelize
    data class Auto(
        override val sourceUri: Uri,
        override val requestCode: Int,
        val storageType: StorageType = StorageType.CACHE,
        val excludeAspectRatios: List<Int> = arrayListOf(),
        val croppyTheme: CroppyTheme = CroppyTheme(0)
    ) : CropRequest(sourceUri, requestCode)
}
