// Stand-in for com.nguyenhoanglam:ImagePicker's Image model (library not served): a picked image by its content Uri.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(val id: Long, val name: String, val uri: Uri) : Parcelable
