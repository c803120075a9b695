/*
 * Listens to the maintenance_mode document stored under the user's language code in Firestore and
 * publishes its note, title and message as MaintenanceData LiveData. The listener is attached in
 * init and fires for every snapshot, including metadata-only changes. It is removed in onCleared.
 */
package dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.extensions.getLanguageCode
import app.model2.MaintenanceData
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

class MaintenanceViewModel(app: Application) : BaseViewModel(app) {

    @get:JvmName("maintenanceDelegate") private val maintenance by lazy { MutableLiveData<MaintenanceData>() }

    private val registration: ListenerRegistration

    init {
        registration = Firebase.firestore.collection("languages")
            .document(preferences.getLanguageCode())
            .collection("maintenance_mode")
            .document("maintenance_mode")
            .addSnapshotListener(MetadataChanges.INCLUDE) { value: DocumentSnapshot?, error: FirebaseFirestoreException? ->
                if (error != null) {
                    error.printStackTrace()
                    // On a listener error the last published value stays in place.
                    return@addSnapshotListener
                }
                try {
                    val value1 = value?.data
                    // A missing document makes value1 null, and casting null to String throws; the
                    // catch below handles it, so nothing is published. A missing key yields ""
                    // instead.
                    val message: String = value1?.getOrDefault("maintenance_note", "") as String
                    // value1 is known to be non-null here because the cast above succeeded.
                    val title: String = value1.getOrDefault("maintenance_title", "") as String
                    val body: String = value1.getOrDefault("maintenance_message", "") as String
                    maintenance.value = MaintenanceData(message, title, body)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
    fun getMaintenance(): MutableLiveData<MaintenanceData> {
        return maintenance
    }

    override fun onCleared() {
        // Removing the registration stops snapshots from reaching a cleared view model.
        registration.remove()
        super.onCleared()
    }
}
