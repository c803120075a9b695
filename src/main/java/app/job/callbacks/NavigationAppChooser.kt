/*
 * Runs when a navigation app is picked from the bottom sheet: it closes the sheet, then opens
 * directions to the job property's address. Choice 0 targets the Google Maps package through its
 * navigation URI. Choice 1 targets the Waze package through its web link with coordinates. Any
 * other value only dismisses.
 */
package app.job.callbacks

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomsheet.BottomSheetDialog

class NavigationAppChooser(
    private val dialog: BottomSheetDialog,
    private val fragment: CustomerFragment
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        dialog.dismiss()
        when (choice) {
            0 -> {
                // Google Maps
                val address =
                    fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.address
                        ?: ""
                val uri = "google.navigation:q=${Uri.encode(address)}"
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                mapIntent.setPackage("com.google.android.apps.maps")
                // The package-restricted intent starts only when an installed app resolves it;
                // otherwise the tap does nothing beyond dismissing.
                if (mapIntent.resolveActivity(fragment.requireActivity().packageManager) != null)
                    fragment.startActivity(mapIntent)
            }
            // Missing fields become empty strings, so no address gives "q=" and no coordinates
            // give "ll=,".
            1 -> {
                // Waze map
                val uri = Uri.parse(
                    "https://waze.com/ul?q=${
                        Uri.encode(fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.address
                            ?: "")
                    }&ll=${
                        fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.latitude
                            ?: ""
                    },${
                        fragment.viewModel.jobLiveData.value?.propertyEntity?.propertyBean?.longitude
                            ?: ""
                    }&navigate=yes"
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)

                intent.setPackage("com.waze");
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null)

                    fragment.startActivity(intent);
            }
        }
    }
}
