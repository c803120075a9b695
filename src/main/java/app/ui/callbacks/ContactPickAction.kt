/*
 * After permission is granted, opens the system contact picker and copies the picked contact's
 * first and last name, phone, email and website into the customer held by the activity's view
 * model. The customer fields are emptied before the lookup so values from an earlier pick don't
 * remain. Each detail comes from its own ContactsContract query keyed on the contact's _ID.
 * Exceptions during the lookup are printed, and the profile image step still runs afterwards.
 */
package app.ui.callbacks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.telephony.PhoneNumberUtils
import androidx.activity.result.ActivityResult
import app.util2.PermissionHelper.PermissionCallback
import com.bumptech.glide.request.RequestOptions
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import app.extensions.loadImage
import java.io.File
import java.util.Locale

class ContactPickAction(val activity: CreateOrEditCustomerActivity): PermissionCallback() {
    /**
     * getColumnIndex returns -1 for a missing column, and lint flags passing that value to
     * getString; the annotation silences that warning.
     */
    @SuppressLint("Range")
    override fun onPermissionGranted() {
        // Catches ActivityNotFoundException raised while launching the picker; nothing else
        // happens in that case.
        try {
            val pickContact = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            activity.launchForResult(pickContact) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = activity.getViewModel()
                    val data: Intent? = result.data
                    val contentResolver: ContentResolver = activity.contentResolver
                    viewModel.customerLiveData.value?.name = ""
                    viewModel.customerLiveData.value?.phoneNumber = ""
                    // Email is emptied only when selectedIndex is -1; otherwise the existing email
                    // is kept, and the email loop fills it only if it is empty.
                    if (viewModel.selectedIndex == -1) viewModel.customerLiveData.value?.email = ""
                    viewModel.customerLiveData.value?.website = ""
                    viewModel.customerLiveData.value?.profileImage = ""
                    try {
                        if (data != null) {
                            var cursor: Cursor?
                            cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                            var firstName: String? = null
                            var contactId: String? = ""
                            var lastName: String? = null
                            if (cursor != null) {
                                cursor.moveToFirst()
                                val uri = data.data
                                if (uri != null) {
                                    cursor = contentResolver.query(uri, null, null, null, null)
                                    cursor?.moveToFirst()
                                    // The picked URI points at one contact row, and its _ID keys
                                    // every later query.
                                    contactId = cursor?.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                                    cursor?.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                                    // Selects only structured-name rows for the contact; for these
                                    // rows DATA2 is the given name and DATA3 the family name.
                                    val whereNameParams = ContactsContract.Data.CONTACT_ID +
                                            " = " + contactId + " AND " +
                                            ContactsContract.Data.MIMETYPE + " = '" + CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'"
                                    val nameCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                                        null, whereNameParams, null,
                                        CommonDataKinds.StructuredName.GIVEN_NAME)
                                    // If there are several name rows, the last row's values win.
                                    while (nameCursor != null && nameCursor.moveToNext()) {
                                        firstName = nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.Data.DATA2))
                                        lastName = nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.Data.DATA3))
                                    }
                                    nameCursor?.close()
                                    viewModel.customerLiveData.value?.firstName = firstName
                                    viewModel.customerLiveData.value?.lastName = lastName
                                    // The contact id is bound as a selection argument here, while
                                    // the name and website selections concatenate it into the SQL.
                                    val phones = contentResolver.query(CommonDataKinds.Phone.CONTENT_URI, null, CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null)
                                    if (phones != null) {
                                        while (phones.moveToNext()) {
                                            val phoneNumber = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.NUMBER))
                                            // The number is formatted for the default locale's
                                            // country code. If formatting throws, the raw number
                                            // is kept, and a null result becomes an empty string.
                                            // With several numbers, the last one wins.
                                            val countryCode = Locale.getDefault().country
                                            val finalPhoneNumber = try { PhoneNumberUtils.formatNumber(phoneNumber, countryCode) } catch (e: Exception) { e.printStackTrace(); phoneNumber }
                                            viewModel.customerLiveData.value?.phoneNumber = finalPhoneNumber ?: ""
                                        }
                                        phones.close()
                                    }
                                    val emails = contentResolver.query(CommonDataKinds.Email.CONTENT_URI, null, CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(contactId), null)
                                    // A null cursor throws here, and the outer catch then skips
                                    // the website lookup and the repost.
                                    while (emails!!.moveToNext()) {
                                        val emailAddress = emails.getString(emails.getColumnIndex(CommonDataKinds.Email.DATA))
                                        // With selectedIndex -1, every email overwrites the
                                        // previous one, so the last wins; otherwise the first one
                                        // written into an empty field stays.
                                        val currentIndex = viewModel.selectedIndex
                                        if (currentIndex == -1) {
                                            viewModel.customerLiveData.value?.email = emailAddress ?: ""
                                        } else if (viewModel.customerLiveData.value?.email.isNullOrEmpty()) {
                                            viewModel.customerLiveData.value?.email = emailAddress ?: ""
                                        }
                                    }
                                    emails.close()
                                    val projection = arrayOf(
                                        CommonDataKinds.Website.URL,
                                        CommonDataKinds.Website.TYPE
                                    )
                                    // Website.URL and Website.DATA name the same column, so the
                                    // projection covers the value read below; the last website row
                                    // wins.
                                    val where = ContactsContract.Data.CONTACT_ID + " = " + contactId + " AND " + ContactsContract.Data.MIMETYPE + " = '" + CommonDataKinds.Website.CONTENT_ITEM_TYPE + "'"
                                    val cursors = contentResolver.query(ContactsContract.Data.CONTENT_URI, projection, where, null, null)
                                    if (cursors != null) {
                                        while (cursors.moveToNext()) {
                                            val website = cursors.getString(cursors.getColumnIndex(CommonDataKinds.Website.DATA))
                                            viewModel.customerLiveData.value?.website = website ?: ""
                                        }
                                        cursors.close()
                                    }
                                }
                                cursor?.close()
                            }
                            // Reposts the same mutated object so observers re-read its changed
                            // fields.
                            viewModel.customerLiveData.postValue(viewModel.customerLiveData.value)
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                    // A path to an existing file is shown circle-cropped and sets hasChanges; an
                    // empty or null path shows the placeholder and clears hasChanges.
                    if (viewModel.customerLiveData.value?.profileImage != null && viewModel.customerLiveData.value?.profileImage?.isNotEmpty() == true) {
                        val file = File(viewModel.customerLiveData.value?.profileImage.orEmpty())
                        if (file.exists()) {
                            activity.binding.ivProfile.loadImage(file, RequestOptions.circleCropTransform())
                            viewModel.hasChanges = true
                        }
                    } else {
                        activity.binding.ivProfile.setImageResource(R.drawable.icn_person_white)
                        viewModel.hasChanges = false
                    }
                    activity.clearFocus()
                }
            }
        } catch (anfe: ActivityNotFoundException) { anfe.printStackTrace() }
    }
}
