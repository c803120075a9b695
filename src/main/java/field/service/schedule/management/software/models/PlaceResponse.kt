/*
 * Result of a place lookup: either a PlaceAddress with an optional prediction, place and Android
 * Address, all mutable and null by default, or an Error wrapping the exception.
 */
package field.service.schedule.management.software.models

import android.location.Address
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

sealed class PlaceResponse {
    class PlaceAddress(
        var autocompletePrediction: AutocompletePrediction? = null,
        var place: Place? = null,
        var mAddressBean: Address? = null,
    ) : PlaceResponse()
    class Error(val exception: Exception): PlaceResponse()
}
