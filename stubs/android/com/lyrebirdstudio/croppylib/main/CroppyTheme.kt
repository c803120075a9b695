// Stand-in for croppylib's CroppyTheme (library not served): the accent colour of the crop screen.
package com.lyrebirdstudio.croppylib.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CroppyTheme(val accentColor: Int) : Parcelable
