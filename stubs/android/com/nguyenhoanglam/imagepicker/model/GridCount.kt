// Stand-in for com.nguyenhoanglam:ImagePicker's GridCount (library not served).
package com.nguyenhoanglam.imagepicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GridCount(val portrait: Int, val landscape: Int) : Parcelable
