package app.db.repository.coroutines

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import field.service.schedule.management.software.database.entities.CurrencyEntity
import java.util.Locale
import app.job.dao.ScheduleDao
import app.data.customer.model.NotificationEntity
import com.google.gson.Gson
import com.velrevo.model.Branch
import com.velrevo.model.Category
import com.velrevo.model.ContractCategoryResponse
import com.velrevo.model.Customer
import com.velrevo.model.InvoiceSetting
import com.velrevo.model.Plan
import com.velrevo.model.Rating
import com.velrevo.model.Property
import com.velrevo.model.Sync
import com.velrevo.model.JobData
import com.velrevo.model.Notification
import com.velrevo.model.NotificationData
import com.velrevo.model.Service
import com.velrevo.model.Staff
import com.velrevo.model.Tax
import field.service.schedule.management.software.database.AppDatabase
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.ServiceBean
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.database.entities.UserEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.map
import kotlin.random.Random
import app.db.repository.coroutines.deleteCustomerById as deleteCustomerRows
import app.db.repository.coroutines.deleteCustomerPropertyById as deleteCustomerPropertyRows
import app.db.repository.coroutines.deleteJobById as deleteJobRows
import app.db.repository.coroutines.deleteStaffById as deleteStaffRows
import app.db.repository.coroutines.addNotifications as addNotificationRows
import app.db.repository.coroutines.updateNotification as updateNotificationRow

/**
 * The app's local store: the Room database with its one DAO, and the writes that the network
 * callbacks hand it. Each write runs on [scope], off the main thread; a failing write is logged by
 * LogExceptionHandler and does not cancel the writes after it.
 */
class AppRepository(private val context: Context) {

    val database: AppDatabase = AppDatabase(context.applicationContext)

    /** The single DAO of [database]. */
    val scheduleDao: ScheduleDao
        get() = database.getDao()

    /** Runs the database writes on the IO dispatcher. */
    @JvmField val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + LogExceptionHandler(CoroutineExceptionHandler)
    )

    /** Stores one job the server returned (created, fetched or updated). */
    fun saveJob(job: JobData): Job = scope.launch {
        AddJobsCoroutine(listOf(job), this@AppRepository, null).run()
    }

    /** Stores the jobs the server returned and removes the ones it reports deleted. */
    fun saveJobs(jobs: List<JobData>?, deletedIds: List<Int>?): Job = scope.launch {
        AddJobsCoroutine(jobs, this@AppRepository, deletedIds).run()
    }

    fun saveStaff(staff: Staff): Job = scope.launch {
        AddStaffCoroutine(staff, this@AppRepository).run()
    }

    /** Stores the field staff and staff admins the server returned and removes the deleted ones. */
    fun saveStaffs(fieldStaffs: List<Staff>?, staffAdmins: List<Staff>?, deletedStaffs: List<Staff>?): Job =
        scope.launch {
            addStaffs(fieldStaffs, staffAdmins, this@AppRepository, deletedStaffs)
        }

    fun saveTax(tax: Tax): Job = scope.launch {
        addTaxes(listOf(tax))
    }

    fun addCategories(categories: List<Category>?): Job = scope.launch {
        addCategories(categories, this@AppRepository)
    }

    fun addService(service: Service?): Job = scope.launch {
        addService(this@AppRepository, service)
    }

    fun addNotifications(data: NotificationData): Job = scope.launch {
        addNotificationRows(this@AppRepository, data)
    }

    fun updateNotification(notificationId: Int): Job = scope.launch {
        updateNotificationRow(this@AppRepository, notificationId)
    }

    fun deleteJobById(id: Int): Job = scope.launch {
        deleteJobRows(id)
    }

    fun deleteCustomerById(id: Int): Job = scope.launch {
        deleteCustomerRows(id)
    }

    fun deleteCustomerPropertyById(id: Int): Job = scope.launch {
        deleteCustomerPropertyRows(id)
    }

    fun deleteStaffById(userRole: String, id: Int): Job = scope.launch {
        deleteStaffRows(userRole, id)
    }

    /**
     * Stores what a sync returned, section by section. A forced sync drops no table: it asks only
     * for what changed since each section's timestamp, which the screens move on at each fetch, so
     * a dropped row would come back in no answer; deleted rows arrive in the deleted lists.
     */
    fun saveSync(sync: Sync, forceSync: Boolean): Job = scope.launch {
        sync.taxes?.let { taxes ->
            addTaxes(taxes.createdTaxList.orEmpty() + taxes.updatedTaxList.orEmpty())
            taxes.deletedTaxList?.let { scheduleDao.deleteTaxesByIds(it) }
        }
        sync.propeties?.let { properties ->
            (properties.createdPropertyList.orEmpty() + properties.updatedPropertyList.orEmpty())
                .forEach { addCustomerProperty(it) }
            properties.deletedPropertyList?.let { scheduleDao.deleteCustomerPropertiesByIds(it) }
        }
        sync.categories?.let { categories ->
            addCategories(categories.createdCategoryList.orEmpty() + categories.updatedCategoryList.orEmpty(), this@AppRepository)
            categories.deletedCategoryList?.let { deleteCategories(it) }
        }
        sync.services?.let { services ->
            (services.createdServiceList.orEmpty() + services.updatedServiceList.orEmpty())
                .forEach { addService(this@AppRepository, it) }
            services.deletedServiceList?.let { scheduleDao.deleteServicesByIds(it) }
        }
        sync.customers?.let { customers ->
            addCustomers(
                customers.createdCustomerList.orEmpty() + customers.updatedCustomerList.orEmpty(),
                customers.deletedCustomerList, true
            )
        }
        addStaffs(
            sync.staffs?.let { it.createdStaffList.orEmpty() + it.updatedStaffList.orEmpty() },
            sync.staffAdmins?.let { it.createdStaffAdminList.orEmpty() + it.updatedStaffAdminList.orEmpty() },
            this@AppRepository,
            sync.staffs?.deletedStaffList.orEmpty() + sync.staffAdmins?.deletedStaffAdminList.orEmpty()
        )
        sync.contracts?.let { contracts ->
            (contracts.createdContractList.orEmpty() + contracts.updatedContractList.orEmpty())
                .forEach { storeContract(it) }
            contracts.deletedContractList?.forEach { scheduleDao.deleteContractById(it) }
        }
        sync.jobs?.let { jobs ->
            AddJobsCoroutine(jobs.createdJobList.orEmpty() + jobs.updatedJobList.orEmpty(), this@AppRepository, jobs.deletedJobList).run()
        }
        sync.branches?.let { addBranches(it, this@AppRepository) }
    }

    fun saveCustomer(customer: Customer): Job = scope.launch {
        addCustomers(listOf(customer), null, false)
    }

    /** Stores the customers the server returned and removes the ones it reports deleted. */
    fun saveCustomers(customers: List<Customer>?, isAddAllCustomer: Boolean, deletedCustomerIds: List<Int>?): Job =
        scope.launch {
            addCustomers(customers, deletedCustomerIds, isAddAllCustomer)
        }

    fun saveContract(contract: ContractCategoryResponse): Job = scope.launch {
        storeContract(contract)
    }

    private suspend fun storeContract(contract: ContractCategoryResponse) {
        scheduleDao.insertContract(contract.toContractEntity())
        scheduleDao.insertContractCategories(
            contract.contractCategoriesAttributes?.map { it.toContractCategoryEntity() } ?: mutableListOf()
        )
    }

    fun saveBranch(branch: Branch): Job = scope.launch {
        scheduleDao.insertCompanyBranches(listOf(toBranchBean(branch)))
    }

    fun saveProperty(property: Property): Job = scope.launch {
        addCustomerProperty(property)
    }

    /** The invoice changed on the server: its locally kept file is dropped, to be fetched again. */
    fun saveInvoiceId(invoiceId: Int): Job = scope.launch {
        scheduleDao.deleteInvoiceFileById(invoiceId)
    }

    /** A visit's status change also sets its parent job's status, as the server reports it. */
    fun updateParentJobStatus(parentJobId: Int, status: Int): Job = scope.launch {
        scheduleDao.updateJobStatusId(parentJobId, status)
    }

    fun updateNotificationIds(ids: List<Int?>?): Job = scope.launch {
        updateNotificationRow(this@AppRepository, ids)
    }

    /**
     * The server took a new address for the customer with an invoice or document it sent: the
     * local row gets the email and, when given, the alternate email.
     */
    fun updateCustomerEmails(customerId: Int, email: String, alternateEmail: String?): Job = scope.launch {
        val customer = scheduleDao.loadCustomerWithPropertiesById(customerId).customerBean ?: return@launch
        customer.email = email
        if (!alternateEmail.isNullOrBlank()) customer.alternateEmail = alternateEmail
        scheduleDao.insertCustomer(customer)
    }

    fun addInvoiceDueDays(invoiceSettings: List<InvoiceSetting>?): Job = scope.launch {
        addInvoiceDueDays(this@AppRepository, invoiceSettings)
    }

    fun addPlans(plans: List<Plan>?): Job = scope.launch {
        addPlans(this@AppRepository, plans)
    }

    fun addRatings(ratings: List<Rating>?): Job = scope.launch {
        addRating(this@AppRepository, ratings)
    }

    /**
     * The currencies offered in the currency pickers, one per currency code, each with a country
     * that uses it (the country picker library's list): its name, dial code and flag.
     */
    fun currencyEntities(): List<CurrencyEntity> =
        // The library fills one shared list on its first use: the database's first open and a
        // sign-in's clearAll may both ask at once, so one thread at a time takes a copy.
        synchronized(CCPCountry::class.java) {
            CCPCountry.getLibraryMasterCountryList(context.applicationContext, CountryCodePicker.Language.ENGLISH).toList()
        }
            .mapNotNull { country ->
                val currency = try {
                    java.util.Currency.getInstance(Locale("", country.nameCode.uppercase(Locale.ROOT)))
                } catch (e: IllegalArgumentException) {
                    null
                } ?: return@mapNotNull null
                CurrencyEntity(
                    code = country.nameCode.uppercase(Locale.ROOT), name = country.name,
                    dialCode = "+" + country.phoneCode, flag = country.flagID,
                    flagName = country.englishName, currency = currency.currencyCode,
                    currencySymbol = currency.getSymbol(Locale("", country.nameCode.uppercase(Locale.ROOT)))
                )
            }
            .distinctBy { it.currency }

    // ---- reads the screens make through the repository ----

    suspend fun getBranchById(id: Int): CompanyBranchesBean = scheduleDao.loadCompanyBranch(id)

    suspend fun getCategoriesWithServiceCount(): List<CategoryWithServiceCount> =
        scheduleDao.loadCategoriesWithServiceCount()

    suspend fun getCategories(ids: List<Int>): List<CategoryBean> = scheduleDao.loadCategoriesByIds(ids)

    fun getAllCategories(): LiveData<List<CategoryBean>> = scheduleDao.observeAllCategories()

    suspend fun getCompanyBranch(id: Int): CompanyBranchesBean = scheduleDao.loadCompanyBranch(id)

    suspend fun loadBranchById(id: Int): CompanyBranchesBean = scheduleDao.loadCompanyBranch(id)

    fun getAllBranchesLiveData(): LiveData<List<CompanyBranchesBean>> = scheduleDao.observeAllCompanyBranches()

    suspend fun getCustomerCountByBranch(branchCode: String): Int = scheduleDao.countCustomersByBranch(branchCode)

    suspend fun loadTaxBean(id: Int): TaxBean = scheduleDao.loadTax(id)

    suspend fun getPropertyWithTax(id: Int): PropertyWithTaxBean = scheduleDao.loadPropertyWithTax(id)

    suspend fun getCurrencies(): List<CurrencyEntity> = scheduleDao.loadCurrencies()

    /** The flag drawable of the currency with this code; null when the code is not stored. */
    suspend fun getFlagFromCurrencyCode(code: String): Int? = scheduleDao.loadCurrencies().firstOrNull { it.currency == code }?.flag

    /** How many staff admins belong to the branch. */
    suspend fun getStaffCount(branchId: Int): Int = scheduleDao.loadAdminStaff().count { it.branchId == branchId }

    /** The staff count of the branch, as live data (the customer job list watches it per branch). */
    fun getByBranchId(branchId: Int): LiveData<Int> = androidx.lifecycle.liveData { emit(getStaffCount(branchId)) }

    /** The currency's position in the stored currency list (sorted by name), -1 when unknown. */
    suspend fun getSequenceByCurrency(code: String): Int = scheduleDao.loadCurrencies().indexOfFirst { it.currency == code }

    fun getTaxesByBranch(branchId: Int): LiveData<List<TaxBean>> = scheduleDao.observeTaxesByBranch(branchId)

    fun getTaxListLive(branchId: Int): LiveData<List<TaxBean>> = scheduleDao.observeTaxesByBranch(branchId)

    /**
     * Empties every table, on sign-in and sign-out; the currency list (the app's own, written when
     * the database is made) is written again, as the currency symbols are looked up there.
     */
    fun clearAll(): Job = scope.launch {
        database.clearAllTables()
        addCurrencies(this@AppRepository)
    }

    /** The staff member's row for the StaffBean table; list fields are kept as JSON. */
    fun toStaffBean(staff: Staff): StaffBean = StaffBean(
        id = staff.id, userId = staff.userId, name = staff.name, roleType = staff.roleType,
        dob = staff.dob, branchId = staff.branchId, branchCode = staff.branchCode, email = staff.email,
        phoneNumber = staff.phone, phoneCountryCode = staff.phoneCountryCode, gender = staff.gender,
        zipcode = staff.zipcode, profileUrl = staff.profileUrl, address = staff.address,
        noOfExp = staff.noOfExp, salaryType = staff.salaryType,
        identityProofs = staff.identityProofs?.let { Gson().toJson(it) },
        staffAdminAuthorities = staff.authorities?.let { Gson().toJson(it) },
        expertise = staff.expertise?.let { Gson().toJson(it) },
        completedJobs = staff.completedJobs, todaysJob = staff.todaysJob, pendingJobs = staff.pendingJobs,
        rating = staff.rating, inactive = staff.inActive, placeHolderColor = placeHolderColor(),
        cityName = staff.city, stateName = staff.province, countryName = staff.country, colorCode = staff.colorCode
    )

    /** The staff admin's row for the AdminStaffBean table (same columns as StaffBean). */
    fun toAdminStaffBean(staff: Staff): AdminStaffBean = toStaffBean(staff).let {
        AdminStaffBean(
            id = it.id ?: 0, userId = it.userId, name = it.name, roleType = it.roleType, dob = it.dob,
            branchId = it.branchId, branchCode = it.branchCode, email = it.email, phoneNumber = it.phoneNumber,
            phoneCountryCode = it.phoneCountryCode, gender = it.gender, zipcode = it.zipcode,
            profileUrl = it.profileUrl, address = it.address, noOfExp = it.noOfExp, salaryType = it.salaryType,
            identityProofs = it.identityProofs, staffAdminAuthorities = it.staffAdminAuthorities,
            expertise = it.expertise, completedJobs = it.completedJobs, todaysJob = it.todaysJob,
            pendingJobs = it.pendingJobs, rating = it.rating, inactive = it.inactive,
            placeHolderColor = it.placeHolderColor, cityName = it.cityName, stateName = it.stateName,
            countryName = it.countryName, colorCode = it.colorCode
        )
    }

    /** A row of the users table, which the job team and history lists join on. */
    fun toUserEntity(
        userId: Int, userRole: String?, name: String, profileUrl: String?, placeHolderColor: Int,
        email: String?, phoneNumber: String?, branchId: Int? = null, branchCode: String? = null,
        inactive: Boolean? = null, rating: Float? = null
    ): UserEntity = UserEntity(
        userId, userRole, name, profileUrl, placeHolderColor, email, phoneNumber, branchId, branchCode,
        inactive, rating
    )

    fun toTaxBean(tax: Tax): TaxBean = TaxBean(
        tax.id, tax.name, tax.value?.toDouble(), tax.taxType, tax.taxFormat, tax.isHideTax,
        tax.country?.countryId, tax.country?.countryName, tax.branchId, tax.branchCode
    )

    fun toServiceBean(service: Service): ServiceBean = ServiceBean(
        service.id, service.name, service.price?.toDouble(), service.description, service.isAvailable,
        service.serviceType, service.isUserSelected, service.currency?.currencyCode, service.branchId,
        service.branchCode, service.category?.id, service.productType, service.exemptFromTax
    )

    fun toNotificationEntity(notification: Notification): NotificationEntity = NotificationEntity(
        notification.id, notification.title, notification.body, notification.notifiableType,
        notification.notifiableId, notification.isRead, notification.notificationType,
        notification.branchId, notification.createdAt
    )

    /** The colour of the initials shown for a person without a photo (as AppUtils.getRandomColor). */
    private fun placeHolderColor(): Int =
        Color.argb(255, Random.nextInt(200), Random.nextInt(200), Random.nextInt(200))

    // ---- added for customers ----

    /** Stores the phone contacts read for the customer form. */
    fun addContacts(contacts: List<field.service.schedule.management.software.customer.models.ContactBean>): Job =
        scope.launch { scheduleDao.insertContacts(contacts) }

    /** The flag image of a currency (by currency or country code); 0 when it is not stored. */
    suspend fun getCurrencyFlag(code: String): Int =
        (scheduleDao.loadCurrencyByCode(code) as CurrencyEntity?)?.flag ?: 0

    fun getJobLiveData(jobId: Int): LiveData<field.service.schedule.management.software.database.entities.JobEntity> =
        scheduleDao.observeJob(jobId)

    /** The status of one job as it changes; 0 while there is no such job (a contract's payment has none). */
    fun getJobStatusLiveData(jobId: Int): LiveData<Int> =
        scheduleDao.observeJob(jobId).map { job: field.service.schedule.management.software.database.entities.JobEntity? -> job?.status ?: 0 }

    fun getCustomerLiveData(customerId: Int): LiveData<field.service.schedule.management.software.database.entities.CustomerEntity> =
        scheduleDao.observeCustomerById(customerId)

    suspend fun getCustomerWithProperties(customerId: Int): app.data.customer.result.CustomerWithProperties? =
        scheduleDao.loadCustomerWithPropertiesById(customerId)

    fun getInvoiceDueDays(): LiveData<List<field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity>> =
        scheduleDao.observeInvoiceDueDays()

    /** A contract with its categories (invoice and contract receipt screens). */
    fun getContractDetail(contractId: Int): LiveData<app.data.customer.result.ContractWithContractCategories> =
        scheduleDao.observeContractWithCategories(contractId)

    /** The path of a downloaded invoice (fileType 0) or receipt (fileType 1) PDF; "" when none is stored. */
    suspend fun getFilePath(invoiceId: Int, fileType: Int): String = withContext(Dispatchers.IO) {
        database.query("SELECT filePath FROM InvoiceFileEntity WHERE invoiceId = ? AND fileType = ?", arrayOf<Any?>(invoiceId, fileType))
            .use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else "" }
    }

    /** Remembers where an invoice (fileType 0) or receipt (fileType 1) PDF was saved. */
    fun saveFilePath(invoiceId: Int, path: String, fileType: Int): Job = scope.launch {
        scheduleDao.saveInvoiceFile(field.service.schedule.management.software.database.entities.InvoiceFileEntity(invoiceId, path, fileType))
    }

    /** The earliest job date stored (preferred date), or null without jobs. */
    suspend fun getEarliestDate(): Long? = withContext(Dispatchers.IO) {
        database.query("SELECT MIN(prefferedDate) FROM JobEntity WHERE prefferedDate > 0", arrayOf<Any?>())
            .use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null }
    }

    /** How many invoiced jobs belong to the contract with this contract number. */
    suspend fun countInvoicesByContractId(contractId: String): Int = withContext(Dispatchers.IO) {
        database.query("SELECT COUNT(*) FROM JobEntity WHERE contractId = ? AND invoiceId IS NOT NULL", arrayOf<Any?>(contractId))
            .use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
    }

    // ---- added for data (members the schedule, dashboard, contract and job screens call) ----

    /** The schedule's jobs of the day range (see ScheduleDao.observeJobsByStatus). */
    fun observeJobsByStatus(
        from: Long, to: Long, staffFilter: Int, staffIds: List<Int>, branchId: Int, statusCount: Int,
        statusIds: List<Int>, priorityCount: Int, priorities: List<String>
    ): LiveData<List<field.service.schedule.management.software.job.models.JobWithCustomerModel>> =
        scheduleDao.observeJobsByStatus(from, to, staffFilter, staffIds, branchId, statusCount, statusIds, priorityCount, priorities)

    /** The schedule's job counts per day of the month range (see ScheduleDao.observeItemsEFiltered). */
    fun observeItemsEFiltered(
        branchId: Int, from: Long, to: Long, staffFilter: Int, staffIds: List<Int>, statusCount: Int, statusIds: List<Int>
    ): LiveData<List<app.model2.JobCountByDayModel>> =
        scheduleDao.observeItemsEFiltered(branchId, from, to, staffFilter, staffIds, statusCount, statusIds)

    /** Deletes the stored service with [id], off the main thread (as the deleteServicesById coroutine). */
    fun deleteServicesById(id: Int): Job = scope.launch {
        scheduleDao.deleteServiceById(id)
    }

    /** The staff members with these user ids (a job's team members). */
    suspend fun getStaffBeans(staffIds: List<Int>): List<StaffBean> = scheduleDao.loadStaffByUserIds(staffIds)

}
