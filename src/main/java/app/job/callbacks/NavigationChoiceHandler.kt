/*
 * Starts turn-by-turn navigation to the current job's property after the user picks an app in a
 * bottom sheet. Index 0 targets Google Maps with an address query, and index 1 targets Waze with
 * the address plus coordinates. The sheet is closed first whatever the index. Each intent is
 * pinned to its app's package and is started only if that package resolves, so an app that is not
 * installed leads to nothing happening.
 */
package app.job.callbacks

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomsheet.BottomSheetDialog

class NavigationChoiceHandler(
    private val dialog: BottomSheetDialog,
    private val fragment: JobDetailFragment
) : Function1<Int, Unit> {


    override fun invoke(buttonIndex: Int) {
        dialog.dismiss()
        if (buttonIndex == 0) {
            // The address is encoded into the URI, and a missing one gives an empty
            // query.
            val address = fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.address ?: ""
            var gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(address))
            var mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.startActivity(mapIntent)
            }
        } else if (buttonIndex == 1) {

            // Missing coordinates become empty strings, so the link then carries "ll=," with no
            // numbers.
            val link = "https://waze.com/ul?q=" +
                Uri.encode(fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.address ?: "") +
                "&ll=" +
                (fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.latitude ?: "") +
                "," +
                (fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.longitude ?: "") +
                "&navigate=yes"

            val gmmIntentUri = Uri.parse(link)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.waze");
            if (mapIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.startActivity(mapIntent)
            }

        }
    }

}
