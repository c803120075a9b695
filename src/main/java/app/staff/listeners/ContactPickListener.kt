/*
 * Once contact permission is granted, opens the system contact picker and copies the picked
 * contact's name, phone, email, postal address and photo into the staff form's view model. All the
 * work happens in the result callback. Fields are cleared first, then filled from several
 * ContactsProvider queries keyed by the contact's _ID, and finally the country picker, profile
 * image, isSaving flag and field errors are refreshed from the view model. libphonenumber parsing
 * supplies both the national number and the region code that is fed to the country picker.
 * Failures inside the lookups are printed and leave any fields already set.
 */
package app.staff.listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import app.util2.PermissionHelper
import com.bumptech.glide.request.RequestOptions
import app.extensions.loadImage
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.io.File
import java.io.FileOutputStream

class ContactPickListener (private val activity: StaffProfileCreateActivity) :
    PermissionHelper.PermissionCallback() {
    override fun onPermissionGranted() {
        try {
            // Nothing below runs until the picker returns; a cancelled pick, meaning any result
            // other than RESULT_OK, leaves the form as it was.
            activity.launchForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                callback = { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val intent = result.data
                        val resContactsActCont = activity.contentResolver

                        // Clearing first means that a field the contact lacks shows empty instead
                        // of keeping the previous contact's value.
                        activity.staffViewModel.nameLiveData.value = ""
                        activity.staffViewModel.phoneLiveData.value = ""
                        // The email field is touched only when
                        // selectedPosition is -1; in every other case the existing value is kept.
                        if (activity.staffViewModel.selectedPosition == -1) {
                            activity.staffViewModel.emailLiveData.value = ""
                        }
                        activity.staffViewModel.addressLiveData.value = ""
                        // selectedName is reset so the image logic below falls back to the
                        // placeholder unless a photo gets saved for this contact.
                        activity.staffViewModel.selectedName = ""

                        // With no returned intent the lookups are skipped, but the country picker
                        // and image updates below still run on the cleared state.
                        if (intent != null) {
                            try {
                                // This cursor over all contacts is only checked for null and then
                                // closed; the picked contact is read from intent.data instead.
                                var cursor: Cursor? = resContactsActCont.query(
                                    ContactsContract.Contacts.CONTENT_URI,
                                    null, null, null, null
                                )
                                if (cursor != null) {
                                    cursor.moveToFirst()
                                    val intentData = intent.data
                                    if (intentData != null) {
                                        cursor.close()
                                        // the picked contact's cursor takes the place of the first one and is closed below
                                        cursor = resContactsActCont.query(
                                            intentData,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                        cursor?.moveToFirst()

                                        // The contact's _ID keys the phone, email and address
                                        // queries and the photo URI below.
                                        val contactId: String? = cursor?.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

                                        val name: String? = cursor?.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                                        activity.staffViewModel.nameLiveData.value = name ?: ""

                                        val pCur: Cursor? =  resContactsActCont.query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null, "contact_id = ?", arrayOf(contactId), null
                                        )

                                        pCur?.let { pc ->
                                            while (pc.moveToNext()) {

                                                val phoneNoString =
                                                    pc.getString(pc.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                                var phoneNumber = phoneNoString

                                                var phoneUtil =
                                                    PhoneNumberUtil.createInstance(activity.applicationContext)
                                                var phoneNum: Phonenumber.PhoneNumber? = null
                                                try {
                                                    // With a null default region, only numbers in
                                                    // international form such as "+49 30 1234567" parse;
                                                    // any other form throws, the exception is printed
                                                    // and the raw string is kept.
                                                    phoneNum = phoneUtil.parse(phoneNoString, null)
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }

                                                phoneNum?.let {
                                                    // For "+49 30 1234567" this gives the national
                                                    // number 301234567, without the country code.
                                                    phoneNumber = it.nationalNumber.toString()
                                                }

                                                activity.staffViewModel.phoneLiveData.value = phoneNumber

                                                // The same example yields region code "DE", which
                                                // later selects the country in countryPicker; if
                                                // parsing failed, filterText keeps its earlier
                                                // value.
                                                var phoneNoHF = phoneNum?.let { phoneUtil.getRegionCodeForNumber(it) }

                                                if (phoneNoHF != null) {
                                                    activity.staffViewModel.filterText = phoneNoHF
                                                }
                                            }
                                            pc.close()
                                        }

                                        if (activity.staffViewModel.selectedPosition == -1) {
                                            val emailCursor =
                                                activity.contentResolver.query(
                                                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                                    null,
                                                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                                    arrayOf(contactId),
                                                    null
                                                )


                                            // As with phones, each email row overwrites the one
                                            // before, so the last row wins; values are trimmed
                                            // before storing.
                                            while (emailCursor!!.moveToNext()) {
                                                val email: String =
                                                    emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                                                activity.staffViewModel.emailLiveData.value = email.trim().toString()
                                            }

                                            emailCursor.close()
                                        }


                                        val addressCur =
                                            resContactsActCont.query(
                                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                                                null,
                                                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?",
                                                arrayOf(contactId),
                                                null
                                            )

                                        // Each postal row overwrites addressLiveData, so the last
                                        // formatted address read is the one kept.
                                        while (addressCur!!.moveToNext()) {
                                            val status =
                                                addressCur.getString(addressCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS))
                                            activity.staffViewModel.addressLiveData.value = status
                                        }

                                        addressCur.close()

                                        try {
                                            // contactId is converted to the Long row ID for the
                                            // photo URI, and a null ID falls back to 0.
                                            val `in` =
                                                ContactsContract.Contacts.openContactPhotoInputStream(
                                                    resContactsActCont,
                                                    ContentUris.withAppendedId(
                                                        ContactsContract.Contacts.CONTENT_URI,
                                                        contactId
                                                            ?.toLong() ?: 0
                                                    )
                                                )


                                            // If the contact has no photo, the stream and bitmap
                                            // come back null, the compress call below throws, the
                                            // catch prints it and selectedName stays empty.
                                            var bitmap = BitmapFactory.decodeStream(`in`)
                                            `in`?.close()

                                            // A timestamp in the file name gives each pick its own
                                            // file in the app cache directory.
                                            val f =
                                                File(
                                                    activity.application.cacheDir,
                                                    "img_" + System.currentTimeMillis()
                                                )

                                            // use closes the stream even if compress throws; PNG
                                            // is lossless, so the quality argument of 100 has no
                                            // effect.
                                            FileOutputStream(f).use { outStream ->
                                                bitmap.compress(
                                                    Bitmap.CompressFormat.PNG,
                                                    100,
                                                    outStream
                                                )
                                            }

                                            // selectedName carries the cached photo's absolute
                                            // path, which the code below checks to decide what
                                            // profileImage shows.
                                            activity.staffViewModel.selectedName =
                                                f.absolutePath ?: ""
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    // Closes whichever cursor is current: the picked contact's, or
                                    // the all-contacts cursor when intent.data was null.
                                    cursor?.close()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Runs even when the lookups failed, so the picker shows whatever region
                        // filterText last held.
                        activity.binding.countryPicker.setCountryForNameCode(
                            activity.staffViewModel.filterText
                        )
                        // A saved photo is shown circle-cropped and sets isSaving; otherwise the
                        // placeholder icon is shown and isSaving is cleared.
                        if (activity.staffViewModel.selectedName.isNotEmpty()) {
                            val file =
                                File(activity.staffViewModel.selectedName)

                            activity.binding.profileImage.loadImage(file, RequestOptions.circleCropTransform())
                            activity.staffViewModel.isSaving = true
                        } else {
                            activity.binding.profileImage.loadImage(
                                R.drawable.icn_person_white,
                                RequestOptions.centerInsideTransform()
                            )
                            activity.staffViewModel.isSaving = false
                        }

                        // Field errors are cleared after every field has been rewritten, so no
                        // message from the previous contents is left behind.
                        activity.clearFieldErrors()
                    }
                }
            )


        } catch (e: ActivityNotFoundException) {
            // An ActivityNotFoundException from launching the picker is only printed, and the form
            // stays unchanged.
            e.printStackTrace()
        }
    }
}
