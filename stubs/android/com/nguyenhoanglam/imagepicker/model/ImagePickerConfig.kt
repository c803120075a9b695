// Stand-in for com.nguyenhoanglam:ImagePicker's ImagePickerConfig (library not served): only the options the app sets.
package com.nguyenhoanglam.imagepicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePickerConfig(
    var statusBarColor: String = "#000000",
    var isLightStatusBar: Boolean = false,
    var isMultipleMode: Boolean = false,
    var isFolderMode: Boolean = false,
    var maxSize: Int = Int.MAX_VALUE,
    var folderGridCount: GridCount = GridCount(2, 4),
    var imageGridCount: GridCount = GridCount(3, 5),
) : Parcelable
