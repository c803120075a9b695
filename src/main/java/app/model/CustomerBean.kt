/*
 * Customer id, name, image and placeholder colour, cyan unless given.
 */
package app.model

import android.graphics.Color

data class CustomerBean(
    var id: Int? = null,
    var name: String? = null,
    var profileImage: String? = null,
    var placeHolderColor: Int = Color.CYAN
)
