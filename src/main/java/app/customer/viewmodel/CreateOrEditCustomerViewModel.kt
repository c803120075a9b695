/*
 * Holds the state of a customer create or edit form as LiveData and fills it from three places.
 * The init block sets defaults and reads a saved customer setting from preferences. fetchContact
 * imports the device contacts into the local store on the IO dispatcher. loadCustomerDetails
 * copies a stored customer, one of its properties and its branch into the form. getTaxes reads
 * branchLiveData when it is called, so it sees the branch that loadCustomerDetails or the screen
 * set before the call.
 */
package app.customer.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util2.PreferenceUtils
import com.google.gson.Gson
import com.velrevo.model.AddProperty
import com.velrevo.model.CustomerCreate
import com.velrevo.model.CustomerSetting
import com.velrevo.model.User
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.ContactBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.TaxBean
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The application reference is kept so that fetchContact can write contact photos under
 * app.cacheDir.
 */
class CreateOrEditCustomerViewModel(val app: Application) : BaseViewModel(app) {

    /**
     * This is filled once at construction by loadUser and nothing in this class assigns it again.
     */
    @JvmField var currentUser: User? = loadUser()
    /**
     * The init block parses this from preference JSON, and Gson returns null for the empty
     * default, so every reader must handle null.
     */
    @JvmField var customerSetting: CustomerSetting? = null
    /**
     * Both address labels start as placeholder string resources in init, and loadCustomerDetails
     * replaces only the billing one.
     */
    val billingAddressLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val propertyAddressLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val counter: MutableLiveData<Int> by lazy { MutableLiveData() }
    val billingSameLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val notifyLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val branchLiveData: MutableLiveData<CompanyBranchesBean> by lazy { MutableLiveData() }
    val customerLiveData: MutableLiveData<CustomerCreate> by lazy { MutableLiveData() }
    val addPropertyLiveData: MutableLiveData<AddProperty> by lazy { MutableLiveData() }
    val propertyLiveData: MutableLiveData<AddProperty> by lazy { MutableLiveData() }
    val settingHolder: MutableLiveData<Any> by lazy { MutableLiveData() }


    /**
     * It starts at -1, and nothing in this class changes it.
     */
    @JvmField var selectedIndex = -1
    /**
     * These three lists belong to the screen and are never filled here.
     */
    @JvmField val taxes: ArrayList<TaxBean> = ArrayList()
    @JvmField val contacts = ArrayList<ContactBean>()
    @JvmField val branches = ArrayList<CompanyBranchesBean>()
    val savingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val enabledLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val emailLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val settingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val autoFlagLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    @JvmField var names: ArrayList<String?> = ArrayList()
    /**
     * It starts false, and this class never sets it.
     */
    @JvmField var hasChanges = false

    /**
     * customerSetting must be parsed first because settingLiveData is derived from it a few lines
     * below.
     */
    init {
        customerSetting =
            Gson().fromJson(
                preferences
                    .getString("job_customer_setting", ""),
                CustomerSetting::class.java
            )


        val s: HashMap<Int, Any> = HashMap()
        // This falls back to false when the setting, its jobSetting or the enabled flag is null.
        settingLiveData.value = customerSetting?.jobSetting?.enabled ?: false
        customerLiveData.value = CustomerCreate()
        addPropertyLiveData.value = AddProperty()
        // The form's own property starts flagged as the billing address, while addPropertyLiveData
        // starts as a separate entry without that flag.
        propertyLiveData.value = AddProperty(isBillingAddress = true)
        savingLiveData.value = false
        enabledLiveData.value = true
        emailLiveData.value = false
        billingSameLiveData.value = true

        notifyLiveData.value = true
        autoFlagLiveData.value = false

        propertyAddressLiveData.value =
            MyBaseApp.instance.getString(R.string.lbl_add_property_address)
        billingAddressLiveData.value =
            MyBaseApp.instance.getString(R.string.lbl_add_billing_address)


    }

    /**
     * The branch id is read once at call time, and 0 is passed when no branch is chosen, so a
     * later branch change needs a fresh call.
     */
    fun getTaxes(): LiveData<List<TaxBean>> {
        return MyBaseApp.instance.lHelper.getTaxesByBranch(branchLiveData.value?.id ?: 0)
    }

    /**
     * The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and the
     * passed cursor is closed inside fetchContact.
     */
    fun getContactList(
        cursor: Cursor?,
        contentResolver: ContentResolver
    ) {
        viewModelScope.launch {
            fetchContact(cursor, contentResolver)
        }
    }

    /**
     * It walks every contact row and runs sub-queries for the name, phone, email, website and
     * photo. The results are collected into a ContactBean list, which is then saved through
     * addContacts along with an import timestamp.
     */
    private suspend fun fetchContact(
        cursor: Cursor?,
        contentResolver: ContentResolver
    ) {
        val contactList = ArrayList<ContactBean>()

        withContext(Dispatchers.IO) {
            try {

                // A null or empty cursor skips the loop, but the empty list and the timestamp are
                // still saved.
                if ((cursor?.count ?: 0) > 0) {

                    while (cursor != null && cursor.moveToNext()) {
                        val contactBean = ContactBean()

                        val id: String =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                        val displayName: String =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        var firstName: String? = null
                        var lastName: String? = null

                        var cursor2: Cursor? = null
                        /******* get first name and last name  */
                        val where = ContactsContract.Data.CONTACT_ID + " = " + id + " AND " + ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'"
                        cursor2 = contentResolver.query(
                            ContactsContract.Data.CONTENT_URI, null, where, null,
                            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME
                        )
                        // When a contact has several name rows, the values from the last row win.
                        while (cursor2 != null && cursor2.moveToNext()) {
                            firstName =
                                cursor2.getString(
                                    cursor2.getColumnIndex(
                                        ContactsContract.CommonDataKinds.StructuredName
                                            .GIVEN_NAME
                                    )
                                )
                            lastName =
                                cursor2.getString(
                                    cursor2.getColumnIndex(
                                        ContactsContract.CommonDataKinds.StructuredName
                                            .FAMILY_NAME
                                    )
                                )
                        }
                        cursor2?.close()

                        contactBean.id = id
                        // Both the given and family names are stored on the bean.
                        contactBean.firstName = firstName
                        contactBean.lastName = lastName
                        // Phones are only queried when the contact row reports at least one
                        // number, and each phone row overwrites the previous one, so the last
                        // number is kept.
                        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            // Query and loop for every phone number of the contact
                            val phoneCursor =
                                contentResolver?.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone
                                        .CONTACT_ID + " = ?",
                                    arrayOf(id),
                                    null
                                )

                            while (phoneCursor != null && phoneCursor.moveToNext()) {
                                var phoneNumber: String =
                                    phoneCursor
                                        .getString(
                                            phoneCursor.getColumnIndex(
                                                ContactsContract.CommonDataKinds
                                                    .Phone.NUMBER
                                            )
                                        )


                                // The number is formatted for the device's default country, and if
                                // formatting throws, the raw number is kept.
                                try {
                                    phoneNumber =
                                        PhoneNumberUtils.formatNumber(
                                            phoneNumber,
                                            Locale.getDefault().country
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                contactBean.phoneNumber = phoneNumber
                            }
                            phoneCursor?.close()
                        }

                        val emailCursor =
                            contentResolver.query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                arrayOf(id),
                                null
                            )

                        // Each email row overwrites the previous one, so only the last address
                        // ends up on the bean.
                        while (emailCursor!!.moveToNext()) {
                            val email =
                                emailCursor.getString(
                                    emailCursor.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Email
                                            .ADDRESS
                                    )
                                )
                            contactBean.email = email
                        }
                        emailCursor.close()

                        // Website rows are matched by their data MIME type, and only DATA1 is
                        // read, with the last row winning.
                        val websiteWhere = ContactsContract.Data.CONTACT_ID + " = " + id + " AND " + ContactsContract.Data.MIMETYPE + " = 'vnd.android.cursor.item/website'"
                        val websiteCursor = contentResolver.query(
                            ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.Data.DATA1, ContactsContract.Data.DATA2), websiteWhere, null, null
                        )

                        while (websiteCursor?.moveToNext() == true) {
                            val url = websiteCursor.getString(websiteCursor.getColumnIndex(ContactsContract.Data.DATA1))
                            contactBean.website = url
                        }
                        websiteCursor?.close()

                        // Photo failures are caught here, so a contact is still added even when
                        // its image cannot be read or written.
                        try {
                            val bitmap =
                                BitmapFactory.decodeStream(
                                    ContactsContract.Contacts.openContactPhotoInputStream(
                                        contentResolver, ContentUris.withAppendedId(
                                            ContactsContract.Contacts.CONTENT_URI, id.toLong()
                                        )
                                    )
                                )
                            val root =
                                File(app.cacheDir, "customer")

                            // mkdirs also returns false when the folder already exists, and the
                            // code continues either way.
                            if (!root.mkdirs()) {
                                Log.e("customer", "customer Directory not created")
                            }
                            // Only a decoded, non-empty bitmap produces a file, so contacts
                            // without a photo keep a null profileImage.
                            if (bitmap != null && bitmap.byteCount > 0) {

                                // The file name is built from the contact id, so a later import
                                // overwrites the same file for the same contact.
                                val file =
                                    File(

                                        root,
                                        "img_$id"
                                    )
                                val out = FileOutputStream(file)
                                // PNG is lossless, so the quality value of 100 has no effect on
                                // the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                                out.close()

                                contactBean.profileImage = file.absolutePath
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        contactList.add(contactBean)

                    }
                }

                // The whole list is saved in one call after the loop, and the timestamp in
                // milliseconds records when the import finished.
                MyBaseApp.instance.lHelper.addContacts(contactList)
                PreferenceUtils.save(preferences, "contact_timestamp", System.currentTimeMillis())


                // This closes the caller's cursor once every row has been read and saved.
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The "add more info" options of the form: billing, company and property sections. */
    val billingOptionChecked: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val companyOptionChecked: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val propertyOptionChecked: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Reads the stored customer [id] with its properties into the form (customer fields, billing
     * property, branch) and posts true to [loaded] when done.
     */
    suspend fun loadCustomerDetails(id: Int, loaded: MutableLiveData<Any>) {
        // The method returns without setting loaded when the DAO is null or no customer is stored.
        // Because it assigns .value, the caller must run it on the main thread.
        val stored = MyBaseApp.instance.lHelper.scheduleDao?.loadCustomerWithPropertiesById(id) ?: return
        val c = stored.customerBean ?: return
        // The docs string is split on commas with empty pieces dropped, so "a.pdf,,b.jpg" becomes
        // [a.pdf, b.jpg], and a null string stays null.
        customerLiveData.value = CustomerCreate(
            id = c.id, firstName = c.firstName, lastName = c.lastName, companyName = c.companyName,
            contactPerson = c.contactPerson, isDefaultCompanyName = c.isDefaultCompanyName, email = c.email,
            phoneNumber = c.phoneNumber, gender = c.gender, inActive = c.inActive,
            alternatePhoneNumber = c.alternatePhoneNumber, alternateEmail = c.alternateEmail,
            phoneCountryCode = c.phoneCountryCode, alternatePhoneCountryCode = c.alternatePhoneCountryCode,
            customerType = c.customerType, website = c.website, isPremium = c.isPremium, zipcode = c.zipcode,
            profileImage = c.profileImage, address = c.address, taxNo = c.taxNo,
            docs = c.docs?.split(",")?.filter { it.isNotEmpty() }
        )
        // Null entries and entries without a propertyBean are dropped before the billing property
        // is chosen.
        val properties = stored.properties?.mapNotNull { it?.propertyBean }.orEmpty()
        // The first property flagged as billing is preferred, otherwise the first one is used.
        // With [P1 not billing, P2 billing] this gives P2, with no flags it gives P1, and with an
        // empty list it skips the block.
        val billing = properties.firstOrNull { it.isBillingAddress == true } ?: properties.firstOrNull()
        if (billing != null) {
            // Latitude and longitude become BigDecimal, and isBillingAddress is forced to true
            // even when the fallback property was chosen.
            propertyLiveData.value = AddProperty(
                id = billing.id, street1 = billing.street1, suiteNo = billing.suiteNo, street2 = billing.street2,
                city = billing.city, country = billing.country, longitude = billing.longitude?.toBigDecimal(),
                latitude = billing.latitude?.toBigDecimal(), address = billing.address, province = billing.province,
                taxId = billing.taxId, postalCode = billing.postalCode, isDefaultAddress = billing.isDefaultAddress,
                isBillingAddress = true, propertyNotes = billing.propertyNotes
            )
            // The label falls back to street1 when the stored address is null.
            billingAddressLiveData.value = billing.address ?: billing.street1
        }
        // The branch is only set when the stored record has a branchId, and getTaxes then uses
        // that branch's id.
        stored.branchId?.let { branchLiveData.value = MyBaseApp.instance.lHelper.getBranchById(it) }
        // True is posted only after a customer was found and copied into the form.
        loaded.value = true
    }
}
