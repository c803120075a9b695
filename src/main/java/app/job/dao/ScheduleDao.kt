/*
 * Declares the read and write operations the app runs on its locally stored scheduling data: jobs
 * with their visits, histories and teams, customers and properties, contracts, staff, branches,
 * taxes, currencies, invoices, notifications and earnings. Reads come in two forms. Functions
 * returning LiveData hand back a lifecycle-aware holder that keeps delivering its latest value to
 * active observers. Suspend functions must be called from a coroutine and produce one result.
 * Every method named insert, delete, update, save or mark is a suspend function except
 * updateJobTimestamp, and observeJobsByFilter is the only method with a body, forwarding to
 * observeJobsByFilterA with staff id 0.
 */
package app.job.dao

import androidx.lifecycle.LiveData
import app.contract.bean.ContractDetailBean
import field.service.schedule.management.software.customer.models.ContactBean
import app.model2.AppUserCounts
import app.model2.FieldStaffStatusModel
import app.model2.JobCountByDayModel
import app.model2.JobStatusCountsModel
import app.model2.PaymentStatusModel
import app.model2.SetupModel
import app.data.customer.model.JobHistoryTeamEntity
import app.data.customer.model.JobTeamEntity
import app.data.customer.model.NotificationEntity
import app.data.customer.model.StaffCategory
import app.data.customer.model.SubsPlans
import app.data.customer.result.ContractWithContractCategories
import app.data.customer.result.CustomerWithProperties
import app.data.customer.result.JobAndContractTransaction
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.CompanyRating
import field.service.schedule.management.software.database.entities.ContractCategoryEntity
import field.service.schedule.management.software.database.entities.ContractEntity
import field.service.schedule.management.software.database.entities.CurrencyEntity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity
import field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity
import field.service.schedule.management.software.database.entities.InvoiceFileEntity
import field.service.schedule.management.software.database.entities.JobEntity
import field.service.schedule.management.software.database.entities.JobHistoryEntity
import field.service.schedule.management.software.database.entities.ProductEntity
import field.service.schedule.management.software.database.entities.ServiceBean
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.database.entities.TaxBean
import field.service.schedule.management.software.database.entities.UserEntity
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import earnings.bean.EarningPaymentBean
import earnings.bean.JobAndContractEarningBean
import app.invoice.model.JobAndContractInvoices
import app.job.model.CustomerSignature
import app.job.model.JobDatesBean
import app.job.model.JobDetailForStaff
import app.job.model.JobHistoryWithStaff
import app.job.model.JobInvoiceDetails
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import field.service.schedule.management.software.models.GuestUserBean
import app.model.CompanyRatingBean
import app.model.RatingBean
import field.service.schedule.management.software.request.models.JobHistoryIds
import field.service.schedule.management.software.request.models.RequestDetailModel
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import field.service.schedule.management.software.services.models.SubServiceWithCurrency
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import field.service.schedule.management.software.staff.models.UserEntityWithStaff

// Access to the locally stored scheduling data.
interface ScheduleDao {

    /**
     * Despite the load prefix this is not a suspend call: it returns LiveData, so callers observe
     * it rather than await it. The window is two Long values, the type every time bound in this
     * interface uses.
     */
    fun loadRequestDetails(
        fromDate: Long,
        toDate: Long,
        staffId: Int,
        reqType: String
    ): LiveData<List<RequestDetailModel>>

    /**
     * Batch insert: the whole list goes over in one suspend call instead of one call per row, as
     * with the other methods here that take a List.
     */
    suspend fun insertJobTeams(list: List<JobTeamEntity>)

    /**
     * This yields one aggregate JobStatusCountsModel for the branch, time range and staff, not a list
     * of jobs.
     */
    fun observeJobSummary(branchId: Int, startTime: Long, endTime: Long, staffId: Int): LiveData<JobStatusCountsModel>

    /**
     * Keyed by the contract id alone; the result pairs one contract with its contract categories,
     * and observeContractDetail gives a different ContractDetailBean view for an id.
     */
    fun observeContractWithCategories(id: Int): LiveData<ContractWithContractCategories>

    /**
     * Removes a single admin staff row. deleteAllAdminStaff clears the whole set, and
     * insertAdminStaff or insertAdminStaffList add rows back.
     */
    suspend fun deleteAdminStaffById(id: Int)

    suspend fun insertTax(tax: TaxBean)

    suspend fun deleteAllAdminStaff()

    /**
     * Yields one CompanyRatingBean value, while observeRatings returns a list of RatingBean rows.
     */
    fun observeCompanyRating(): LiveData<CompanyRatingBean>

    suspend fun insertAdminStaff(staff: AdminStaffBean)

    /**
     * Takes a single status Int rather than the statusIds and statusCount pair of filterJobs.
     * keyword is a non-null String, so callers must pass some text even when they do not search.
     */
    fun observeJobsByStatusInRange(
        from: Long,
        to: Long,
        branchId: Int,
        status: Int,
        keyword: String
    ): LiveData<List<JobWithCustomerModel>>

    suspend fun insertJob(job: JobEntity)

    suspend fun deleteAllCategories()

    /**
     * Observable list with no filter parameter; the suspend writers insertInvoiceDueDays and the
     * delete methods for due days change what it covers.
     */
    fun observeInvoiceDueDays(): LiveData<List<InvoiceDueDaysEntity>>

    fun observeCustomerById(id: Int): LiveData<CustomerEntity>

    suspend fun deleteAllCompanyBranches()

    suspend fun insertInvoiceDueDays(list: List<InvoiceDueDaysEntity>)

    suspend fun deleteAllCompanyRatings()

    /**
     * Observable form of loadRequestDetail; both take the same Int id and give one
     * RequestDetailModel.
     */
    fun observeRequestDetail(id: Int): LiveData<RequestDetailModel>

    /**
     * Takes no branch argument, unlike getFieldStaffs and observeFieldStaffByCategory, which
     * return the same FieldStaffWithCategories rows narrowed by a parameter.
     */
    fun observeFieldStaff(): LiveData<List<FieldStaffWithCategories>>

    /** The field staff of the branch [branchId] (all branches for 0), with their categories. */
    fun getFieldStaffs(branchId: Int): LiveData<List<FieldStaffWithCategories>>

    suspend fun deleteCategoriesByIds(ids: List<Int>)

    /**
     * One-shot suspend read with no filter; observeCurrencies is the observable form and adds a
     * keyword.
     */
    suspend fun loadCurrencies(): List<CurrencyEntity>

    /**
     * Six filters in one call: a Boolean flag, branch, status, customer and a Long window. Each
     * row is a JobAndContractInvoices value, so jobs and contracts come back in one list.
     */
    fun observeInvoices(
        flag: Boolean,
        branchId: Int,
        status: Int,
        customerId: Int,
        from: Long,
        to: Long
    ): LiveData<List<JobAndContractInvoices>>

    /** The count of unscheduled jobs of request type [name] (the job list's unscheduled tab; it was read as a category count). */
    fun observeCountByName(name: String): LiveData<Int>

    /**
     * Writes the text status, the numeric statusId and updatedAt together in one call.
     * updateJobStatusId changes only the numeric id, and updateJobStatusCode takes just an id and
     * a name.
     */
    suspend fun updateJobStatus(jobId: Int, status: String, updatedAt: Long, statusId: Int)

    suspend fun deleteCategoryById(id: Int)

    suspend fun deleteAllContacts()

    /**
     * Arguments come code first and id second, the reverse of most id-first update methods here,
     * so positional callers must keep that order.
     */
    suspend fun updateStatusCode(code: String, id: Int)

    suspend fun insertJobHistories(list: List<JobHistoryEntity>)

    suspend fun loadAdminStaff(): List<AdminStaffBean>

    /**
     * Observable counterpart of loadCategoriesWithServiceCount; both return
     * CategoryWithServiceCount rows and take no filter.
     */
    fun observeCategoriesWithServiceCount(): LiveData<List<CategoryWithServiceCount>>

    /**
     * The count is delivered as LiveData, so each new value replaces the previous one for
     * observers instead of being fetched once.
     */
    fun observeCustomerCount(): LiveData<Int>

    suspend fun insertStaff(staff: StaffBean)

    suspend fun deleteCompanyBranchById(id: Int)

    suspend fun deleteCompanyBranchesByIds(ids: List<Int>)

    suspend fun deleteCompanyRatingById(id: Int)

    suspend fun deleteContactById(id: Int)

    suspend fun deleteAllContracts()

    /**
     * Observable staff count; countStaff gives the same kind of figure once through a suspend
     * call.
     */
    fun observeStaffCount(): LiveData<Int>

    suspend fun insertContract(contract: ContractEntity)

    /**
     * statusIds travels with statusCount and staffIds with staffCount. The signature does not tie
     * each count to its list's size, so the caller supplies both independently. staffIds is a list
     * of Strings, unlike the Int ids used elsewhere, so numeric ids must be turned into text
     * first.
     */
    fun filterJobs(
        from: Long,
        to: Long,
        branchId: Int,
        statusIds: List<Int>,
        statusCount: Int,
        staffIds: List<String>,
        staffCount: Int,
        keyword: String,
        code: String
    ): LiveData<List<JobWithCustomerModel>>

    suspend fun loadCategoriesWithServiceCount(): List<CategoryWithServiceCount>

    suspend fun deleteAllContractCategories()

    /**
     * Another load-named method that returns LiveData. The end of the window is named end rather
     * than to, and there is no branch parameter.
     */
    fun loadJobsWithCustomers(
        from: Long,
        end: Long,
        status: Int,
        keyword: String
    ): LiveData<List<JobWithCustomerModel>>

    /**
     * The return type is non-null, so Kotlin callers get a SubsPlans with no null check.
     * The same holds for the other single-row load methods.
     */
    suspend fun loadSubscriptionPlan(code: String): SubsPlans

    suspend fun insertStaffList(list: List<StaffBean>)

    /**
     * Unfiltered observable job total; observeJobCountByStatus narrows it by a status and
     * observeJobCountForStaff by a staff id.
     */
    fun observeJobCount(): LiveData<Int>

    /**
     * Adds categoryIds with categoryCount to the list-and-count pattern of filterJobs. It carries
     * both a single status and a statusIds list, takes staffIds without a count, and has no
     * keyword.
     */
    fun filterJobsByCategories(
        from: Long,
        to: Long,
        branchId: Int,
        categoryIds: List<Int>,
        categoryCount: Int,
        status: Int,
        statusIds: List<Int>,
        statusCount: Int,
        staffIds: List<String>
    ): LiveData<List<JobWithCustomerModel>>

    suspend fun deleteContractById(id: Int)

    suspend fun insertCompanyRatings(list: List<CompanyRating>)

    suspend fun deleteContractCategoryById(id: Int)

    fun observeServiceCount(): LiveData<Int>

    suspend fun insertCustomerProperty(property: CustomerPropertyEntity)

    /**
     * One-shot count; observeJobCountForCustomer takes the same customer id and delivers the
     * figure as LiveData.
     */
    suspend fun countJobsForCustomer(customerId: Int): Int

    suspend fun deleteAllCurrencies()

    suspend fun countCompanyBranches(): Int

    /**
     * categoryId is Int?, one of only two nullable parameters in the interface (the other is the
     * signature bytes of saveSignature). observeSubServices takes just the service id.
     */
    fun observeSubServicesByCategory(serviceId: Int, categoryId: Int?): LiveData<List<SubServiceWithCurrency>>

    /**
     * The signature is ByteArray?, so null can be passed; loadCustomerSignature reads a
     * CustomerSignature back by the same job id. The bytes come before jobId in the argument
     * order.
     */
    suspend fun saveSignature(signature: ByteArray?, jobId: Int)

    /**
     * Returns bare Int ids, not staff rows; getting details for them needs another call that takes
     * an id list, such as loadStaffHeaders.
     */
    suspend fun loadStaffIdsForJob(jobId: Int): List<Int>

    suspend fun deleteCurrencyById(id: Int)

    /**
     * Returns one JobHistoryIds object rather than a list, looked up by job id together with two
     * strings.
     */
    suspend fun loadJobHistoryIdsByCode(jobId: Int, code: String, name: String): JobHistoryIds

    suspend fun deleteCustomerById(id: Int)

    suspend fun insertCustomerProperties(list: List<CustomerPropertyEntity>)

    suspend fun deleteAllCustomers()

    /**
     * Suspend, one-shot form of observeCountByCode, with the same single String argument.
     */
    suspend fun countByCode(code: String): Int

    suspend fun insertCurrencies(list: List<CurrencyEntity>)

    /**
     * Mixes a single staffId and categoryId with a staffIds String list, its staffCount, statusIds
     * and statusCount, so one call carries both single-value and list-based staff filters.
     */
    fun filterJobsByStaff(
        from: Long,
        to: Long,
        branchId: Int,
        staffId: Int,
        categoryId: Int,
        statusIds: List<Int>,
        statusCount: Int,
        staffIds: List<String>,
        staffCount: Int,
        keyword: String
    ): LiveData<List<JobWithCustomerModel>>

    /**
     * Observable count for one status. countByStatus adds a keyword and, despite its name, also
     * returns LiveData.
     */
    fun observeJobCountByStatus(status: Int): LiveData<Int>

    /**
     * Suspend read of one request detail; observeRequestDetail is its observable twin.
     */
    suspend fun loadRequestDetail(id: Int): RequestDetailModel

    suspend fun insertProducts(list: List<ProductEntity>)

    suspend fun loadCategoriesByIds(ids: List<Int>): List<CategoryBean>

    /**
     * Read side of saveSignature, keyed by job id, returning a CustomerSignature wrapper rather
     * than the raw ByteArray.
     */
    suspend fun loadCustomerSignature(jobId: Int): CustomerSignature

    suspend fun deleteContactsByIds(ids: List<Int>)

    suspend fun deleteAllCustomerProperties()

    /**
     * Adds link rows in bulk. deleteStaffCategoriesByStaffId clears one staff member's links, and
     * deleteAllStaffCategories clears every link.
     */
    suspend fun insertStaffCategories(list: List<StaffCategory>)

    /** Removes the staff member's category links (StaffCategory rows of staffId). */
    suspend fun deleteStaffCategoriesByStaffId(staffId: Int)

    /** Removes the notifications with these ids (NotificationEntity). */
    suspend fun deleteNotificationsByIds(ids: List<Int>)

    /** Sets isRead on the notifications with these ids (NotificationEntity). */
    suspend fun markNotificationsRead(ids: List<Int>)

    /**
     * One-shot list for a status; observeJobsByStatusAndKeyword gives an observable list and adds
     * a keyword.
     */
    suspend fun loadJobsWithCustomerByStatus(status: Int): List<JobWithCustomerModel>

    suspend fun deleteAllInvoiceDueDays()

    fun observeCategoryCount(): LiveData<Int>

    suspend fun loadService(id: Int): ServiceBean

    suspend fun insertUser(user: UserEntity)

    suspend fun deleteAllInvoiceFiles()

    /**
     * Same row type as observeFieldStaff and getFieldStaffs, narrowed by one category id.
     */
    fun observeFieldStaffByCategory(categoryId: Int): LiveData<List<FieldStaffWithCategories>>

    suspend fun insertJobHistoryTeams(list: List<JobHistoryTeamEntity>)

    suspend fun deleteCustomersByIds(ids: List<Int>)

    /**
     * Yields the plain JobEntity. observeJobWithCustomer, observeJobWithCustomerById and
     * observeJobDetail each take a job id and return a JobWithCustomerModel instead.
     */
    fun observeJob(id: Int): LiveData<JobEntity>

    suspend fun deleteCustomerPropertiesByIds(ids: List<Int>)

    /**
     * Changes only the numeric status id; updateJobStatus also sets the text status and updatedAt.
     */
    suspend fun updateJobStatusId(jobId: Int, statusId: Int)

    suspend fun insertContacts(list: List<ContactBean>)

    suspend fun countCategories(): Int

    suspend fun deleteCustomerPropertyById(id: Int)

    /**
     * All three arguments are required: an Int id, a String code and a Boolean active flag, which
     * together pick one StaffBean.
     */
    fun observeStaff(id: Int, code: String, active: Boolean): LiveData<StaffBean>

    fun observeCountByCode(code: String): LiveData<Int>

    fun observeRequestCount(): LiveData<Int>

    suspend fun loadCustomerWithProperties(): CustomerWithProperties

    fun observeJobsByKeyword(keyword: String): LiveData<List<JobWithCustomerModel>>

    fun observeMainBranch(): LiveData<CompanyBranchesBean>

    fun observeBranch(id: Int): LiveData<CompanyBranchesBean>

    suspend fun updateStaffStatus(staffId: Int, status: Int)

    suspend fun countJobsForStaff(staffId: Int): Int

    suspend fun deleteInvoiceDueDaysById(id: Int)

    /**
     * Returns a non-null String for the key, so Kotlin callers read it without a null check.
     */
    suspend fun loadValueByKey(key: String): String

    /**
     * The keyword is a non-null String, and each row pairs a UserEntity with its staff data.
     */
    fun observeUsersWithStaff(keyword: String): LiveData<List<UserEntityWithStaff>>

    /**
     * One AppUserCounts value rather than separate count streams like observeStaffCount or
     * observeCustomerCount.
     */
    fun observeAppUserCounts(): LiveData<AppUserCounts>

    suspend fun deleteInvoiceDueDaysByIds(ids: List<Int>)

    fun observeNotifications(): LiveData<List<NotificationEntity>>

    /**
     * Observable per-job invoice view keyed by job id, separate from the list-based
     * observeInvoices.
     */
    fun observeJobInvoiceDetails(jobId: Int): LiveData<JobInvoiceDetails>

    /** The visits of a job (rows whose parentJobId is the job's id), earliest first. */
    fun getVisitsByParentId(parentJobId: Int): LiveData<List<JobWithCustomerModel>>

    /**
     * Unbounded counterpart of observeJobsByCustomerInRange, which adds a window, branch and
     * keyword.
     */
    fun observeJobsByCustomer(customerId: Int): LiveData<List<JobWithCustomerModel>>

    suspend fun deleteAllJobs()

    /**
     * Suspend single read. loadCustomerWithProperties takes no argument,
     * loadCustomerWithPropertiesByName takes a name, and observeCustomerWithProperties takes the
     * same id as LiveData.
     */
    suspend fun loadCustomerWithPropertiesById(id: Int): CustomerWithProperties

    suspend fun insertContractCategories(categories: List<ContractCategoryEntity>)

    fun observeJobWithCustomerById(jobId: Int): LiveData<JobWithCustomerModel>

    /**
     * Single read by property id. observePropertiesWithTax lists the same PropertyWithTaxBean type
     * for a customer id.
     */
    suspend fun loadPropertyWithTax(proId: Int): PropertyWithTaxBean

    fun observeAdminStaffByBranch(branchId: Int): LiveData<List<AdminStaffBean>>

    fun observeCategoriesByIds(ids: List<Int>): LiveData<List<CategoryBean>>

    fun observeAdminStaffById(id: Int): LiveData<AdminStaffBean>

    /**
     * Same parameter list as loadJobHistoryIds: job id, staff id and two Strings. ids is one
     * String, not a list.
     */
    suspend fun loadJobHistoryIdsForStaff(
        jobId: Int,
        staffId: Int,
        ids: String,
        name: String
    ): JobHistoryIds

    suspend fun deleteAllJobHistories()

    /**
     * Returns a plain count for one category; countStaffInCategory gives the staff-side figure.
     */
    suspend fun countServicesInCategory(categoryId: Int): Int

    suspend fun deleteAllJobTeams()

    suspend fun deleteInvoiceFileById(id: Int)

    suspend fun deleteJobById(id: Int)

    suspend fun loadJobWithCustomer(id: Int): JobWithCustomerModel

    suspend fun countStaffInCategory(categoryId: Int): Int

    /**
     * Observable status-and-keyword list; countByStatus takes the same pair and gives only the
     * count.
     */
    fun observeJobsByStatusAndKeyword(status: Int, keyword: String): LiveData<List<JobWithCustomerModel>>

    suspend fun deleteJobsByIds(ids: List<Int>)

    /**
     * Window plus one category, with staffIds again a list of Strings.
     */
    fun observeStaffByCategoryFilter(
        categoryId: Int,
        from: Long,
        to: Long,
        staffIds: List<String>
    ): LiveData<List<StaffBeanByCategoryFilter>>

    /**
     * Each row is a JobAndContractTransaction for one customer. type is an Int selector, and the
     * keyword comes after the window.
     */
    fun observeTransactions(
        customerId: Int,
        from: Long,
        to: Long,
        keyword: String,
        type: Int
    ): LiveData<List<JobAndContractTransaction>>

    suspend fun loadTax(id: Int): TaxBean

    suspend fun deleteJobHistoryById(id: Int)

    suspend fun insertCategory(category: CategoryBean)

    /**
     * Shares its parameters with observeEarningPayments: this returns per job and contract earning
     * rows, that one EarningPaymentBean rows.
     */
    fun observeEarnings(
        staffId: Int,
        from: Long,
        to: Long,
        keyword: String
    ): LiveData<List<JobAndContractEarningBean>>

    fun observeUser(userId: Int): LiveData<UserEntity>

    suspend fun countUsers(): Int

    /**
     * One of three JobWithCustomerModel observers keyed by a job id, alongside
     * observeJobWithCustomerById and observeJobDetail.
     */
    fun observeJobWithCustomer(jobId: Int): LiveData<JobWithCustomerModel>

    /** The staff member's job under way, else their next scheduled one (0: any staff). */
    fun observeActiveJob(staffId: Int): LiveData<JobWithCustomerModel>

    fun observeJobCountForStaff(staffId: Int): LiveData<Int>

    /**
     * Keyed by customer ids, not job ids; deleteJobsByIds takes job ids.
     */
    suspend fun deleteJobsByCustomerIds(customerIds: List<Int>)

    suspend fun deleteAllNotifications()

    suspend fun loadCompanyBranch(id: Int): CompanyBranchesBean

    /**
     * Takes a job id and a name string, unlike updateJobStatus, which also sets the numeric id and
     * a timestamp.
     */
    suspend fun updateJobStatusCode(id: Int, name: String)

    suspend fun countContracts(): Int

    suspend fun deleteProductById(id: Int)

    /**
     * Despite the count prefix this returns LiveData, not a suspend Int.
     */
    fun countByStatus(status: Int, keyword: String): LiveData<Int>

    fun observeContractDetail(contractId: Int): LiveData<ContractDetailBean>

    fun observeSubServices(serviceId: Int): LiveData<List<SubServiceWithCurrency>>

    suspend fun insertCustomers(list: List<CustomerEntity>)

    suspend fun deleteProductsByIds(ids: List<Int>)

    /**
     * Keyed by job ids, not product ids, so it removes products across several jobs;
     * deleteProductsByIds takes product ids.
     */
    suspend fun deleteProductsByJobIds(jobIds: List<Int>)

    /**
     * Notes come before jobId, so positional callers must not swap them with the id-first order of
     * updateJobStatus.
     */
    suspend fun updateJobNotes(notes: String, jobId: Int)

    suspend fun deleteServicesByIds(ids: List<Int>)

    suspend fun deleteServiceById(id: Int)

    suspend fun deleteAllProducts()

    suspend fun insertCustomer(customer: CustomerEntity)

    fun observeContactCount(): LiveData<Int>

    suspend fun deleteStaffById(id: Int)

    /**
     * Takes a list of history ids and returns each history with its staff as an observable list.
     */
    fun observeJobHistoryWithStaff(ids: List<Int>): LiveData<List<JobHistoryWithStaff>>

    fun observeJobDetail(jobId: Int): LiveData<JobWithCustomerModel>

    /**
     * Takes the whole ServiceBean, unlike the field-level job updates that take an id and single
     * values.
     */
    suspend fun updateService(service: ServiceBean)

    fun observeJobsByStaffInRange(
        from: Long,
        to: Long,
        branchId: Int,
        staffId: Int,
        keyword: String
    ): LiveData<List<JobWithCustomerModel>>

    suspend fun insertUsers(list: List<UserEntity>)

    /**
     * Returns per-day count rows. observeJobCountByDayFiltered adds statusIds with statusCount,
     * and categoryIds without a count.
     */
    fun observeJobCountByDay(
        branchId: Int,
        from: Long,
        to: Long,
        staffId: Int
    ): LiveData<List<JobCountByDayModel>>

    fun observeJobsByCustomerInRange(
        from: Long,
        to: Long,
        branchId: Int,
        customerId: Int,
        keyword: String
    ): LiveData<List<JobWithCustomerModel>>

    suspend fun insertNotification(notification: NotificationEntity)

    suspend fun deleteAllServices()

    suspend fun deleteStaffByIds(ids: List<Int>)

    /**
     * A customer's jobs (any customer when [customerId] is not positive) in the window (any date
     * when both ends are 0), with one of the statuses (status 0 too when [ignoreType] is 0) and
     * one of the priorities, of the branch with [branchCode] (any when empty).
     */
    fun observeJobsByFilterFull(
        customerId: Int,
        from: Long,
        to: Long,
        statusCount: Int,
        statusIds: List<Int>,
        priorityCount: Int,
        priorities: List<String>,
        ignoreType: Int,
        branchCode: String,
        code: String
    ): LiveData<List<JobWithCustomerModel>>

    /** The jobs of the list screen, filtered as [observeJobsByFilterFull] but by staff member [staffId]. */
    fun observeJobsByFilterA(
        from: Long, to: Long, staffId: Int, statusCount: Int, statuses: List<Int>, priorityCount: Int,
        priorities: List<String>, extraStatus: Int, branchCode: String, code: String
    ): LiveData<List<JobWithCustomerModel>>

    /** [observeJobsByFilterA] for every staff member. */
    fun observeJobsByFilter(
        from: Long, to: Long, statusCount: Int, statuses: List<Int>, priorityCount: Int,
        priorities: List<String>, extraStatus: Int, branchCode: String, code: String
    ): LiveData<List<JobWithCustomerModel>> =
        observeJobsByFilterA(from, to, 0, statusCount, statuses, priorityCount, priorities, extraStatus, branchCode, code)

    /**
     * Returns a non-null Int for the name.
     */
    suspend fun loadIdByName(name: String): Int

    /**
     * Returns a Long while entity ids elsewhere are Int, so callers storing it as an Int must
     * convert it.
     */
    suspend fun loadLatestId(): Long

    suspend fun deleteAllStaff()

    fun observeCustomerWithProperties(id: Int): LiveData<CustomerWithProperties>

    /**
     * Status name by id alone; loadStatusName also takes an Int type.
     */
    suspend fun loadStatusNameById(id: Int): String

    suspend fun loadStaffHeaders(ids: List<Int>): List<StaffHeaderBean>

    /**
     * The parameters of filterJobs with an extra single status Int placed before statusIds.
     */
    fun filterJobsByRange(
        from: Long,
        to: Long,
        branchId: Int,
        status: Int,
        statusIds: List<Int>,
        statusCount: Int,
        staffIds: List<String>,
        staffCount: Int,
        keyword: String,
        code: String
    ): LiveData<List<JobWithCustomerModel>>

    fun observeCustomersWithProperties(): LiveData<List<CustomerWithProperties>>

    suspend fun insertCompanyBranches(companyBranchesList: List<CompanyBranchesBean>)

    suspend fun insertCompanyBranch(branch: CompanyBranchesBean)

    /**
     * The keyword comes right after branchId and before the window, unlike most filters here,
     * which put it after the dates.
     */
    fun observePaymentStatuses(
        branchId: Int,
        keyword: String,
        from: Long,
        to: Long,
        status: Int
    ): LiveData<List<PaymentStatusModel>>

    suspend fun deleteAllStaffCategories()

    fun observeTaxesByCompany(companyId: Int): LiveData<List<TaxBean>>

    /**
     * Observable header rows for a branch; loadStaffHeaders fetches the same type once for a list
     * of ids.
     */
    fun observeStaffHeaders(branchId: Int): LiveData<List<StaffHeaderBean>>

    fun observeSetup(): LiveData<SetupModel>

    fun observePropertiesWithTax(customerId: Int): LiveData<List<PropertyWithTaxBean>>

    fun observeAllAdminStaff(): LiveData<List<AdminStaffBean>>

    fun observeAllCompanyBranches(): LiveData<List<CompanyBranchesBean>>

    suspend fun loadUserByName(name: String): UserEntity

    /**
     * Same arguments as observeEarnings; the rows are EarningPaymentBean rather than per-item
     * earnings.
     */
    fun observeEarningPayments(
        staffId: Int,
        from: Long,
        to: Long,
        keyword: String
    ): LiveData<List<EarningPaymentBean>>

    suspend fun insertSubscriptionPlans(list: List<SubsPlans>)

    fun observeJobDates(jobId: Int): LiveData<JobDatesBean>

    suspend fun deleteTaxById(id: Int)

    fun observeAllCustomers(): LiveData<List<CustomerEntity>>

    suspend fun deleteUserById(id: Int)

    fun observeCompanyBranches(): LiveData<List<CompanyBranchesBean>>

    suspend fun insertServices(serviceList: List<ServiceBean>)

    suspend fun insertJobs(jobs: List<JobEntity>)

    fun observeAllContacts(): LiveData<List<ContactBean>>

    /**
     * The only write-style method here without suspend, so it runs synchronously on the calling
     * thread and returns nothing.
     */
    fun updateJobTimestamp(jobId: Int, timestamp: Long)

    suspend fun insertNotifications(list: List<NotificationEntity>)

    /**
     * categoryIds has no companion count, unlike statusIds, which comes with statusCount.
     */
    fun observeJobCountByDayFiltered(
        branchId: Int,
        from: Long,
        to: Long,
        staffId: Int,
        statusIds: List<Int>,
        statusCount: Int,
        categoryIds: List<Int>
    ): LiveData<List<JobCountByDayModel>>

    suspend fun deleteAllSubscriptionPlans()

    suspend fun deleteTaxesByIds(ids: List<Int>)

    /**
     * Writes one name to every id in the list in a single call.
     */
    suspend fun updateNamesByIds(ids: List<Int>, name: String)

    /**
     * Identical signature to loadJobHistoryIdsForStaff, returning one JobHistoryIds for the job,
     * staff id and two Strings.
     */
    suspend fun loadJobHistoryIds(
        jobId: Int,
        staffId: Int,
        ids: String,
        name: String
    ): JobHistoryIds

    suspend fun deleteAllTaxes()

    suspend fun countJobsForProperty(propertyId: Int): Int

    /**
     * Filters by free text and an Int status; each row is a FieldStaffStatusModel.
     */
    fun observeFieldStaffStatus(filterText: String, status: Int): LiveData<List<FieldStaffStatusModel>>

    suspend fun insertTaxes(taxes: List<TaxBean>)

    fun observeTaxesByBranch(branchId: Int): LiveData<List<TaxBean>>

    /**
     * Staff, status and keyword in one observable list, with no window or branch.
     */
    fun observeJobsForStaff(staffId: Int, status: Int, keyword: String): LiveData<List<JobWithCustomerModel>>

    suspend fun loadGuestUser(): GuestUserBean

    /**
     * Keyword-filtered observable list; loadCurrencies returns every currency once.
     */
    fun observeCurrencies(keyword: String): LiveData<List<CurrencyEntity>>

    suspend fun loadStatusName(id: Int, type: Int): String

    suspend fun loadCustomerWithPropertiesByName(name: String): CustomerWithProperties

    /** How many customers belong to the branch with [branchCode]. */
    suspend fun countCustomersByBranch(branchCode: String): Int

    /** The newest customer of the branch with [branchCode], with its properties. */
    suspend fun loadCustomerWithPropertiesByBranch(branchCode: String): CustomerWithProperties

    suspend fun insertAdminStaffList(contact: List<AdminStaffBean>)

    suspend fun loadJobDetailForStaff(jobId: Int): JobDetailForStaff

    /**
     * Stores one invoice file entity. deleteInvoiceFileById and deleteAllInvoiceFiles remove them.
     */
    suspend fun saveInvoiceFile(invoiceFile: InvoiceFileEntity)

    fun observeJobCountForCustomer(customerId: Int): LiveData<Int>
    fun observeUnreadNotificationCount(): LiveData<Int>
    fun observeCompanyBranchCount(): LiveData<Int>
    /**
     * Suspend one-shot count, in contrast to the three LiveData counters declared just above it.
     */
    suspend fun countStaff(): Int

    suspend fun loadCurrencyByCode(name: String): CurrencyEntity

    fun observeRatings(): LiveData<List<RatingBean>>

    /**
     * Unfiltered observable list; observeCategoriesByIds and loadCategoriesByIds narrow it to
     * given ids.
     */
    fun observeAllCategories(): LiveData<List<CategoryBean>>

    /**
     * Jobs on [from, to] of the branch with the given statuses and priorities; with staffFilter 1
     * only the jobs of the staff (user ids) in staffIds, with 0 (individual accounts) all of them.
     */
    fun observeJobsByStatus(
        from: Long,
        to: Long,
        staffFilter: Int,
        staffIds: List<Int>,
        branchId: Int,
        statusCount: Int,
        statusIds: List<Int>,
        priorityCount: Int,
        priorities: List<String>
    ): LiveData<List<JobWithCustomerModel>>

    /** The job and request counts per day on [from, to], filtered as observeJobsByStatus. */
    fun observeItemsEFiltered(
        branchId: Int,
        from: Long,
        to: Long,
        staffFilter: Int,
        staffIds: List<Int>,
        statusCount: Int,
        statusIds: List<Int>
    ): LiveData<List<JobCountByDayModel>>

    /** Jobs on [from, to] of the staff member (0: all), branch, statuses, priorities and keyword. */
    fun observeJobsByStaff(
        from: Long,
        to: Long,
        staffId: Int,
        branchId: Int,
        statusCount: Int,
        statusIds: List<Int>,
        priorityCount: Int,
        priorities: List<String>,
        keywordLength: Int,
        keyword: String
    ): LiveData<List<JobWithCustomerModel>>

    /** The staff members with these user ids (a job's team members), by name. */
    suspend fun loadStaffByUserIds(userIds: List<Int>): List<StaffBean>

    /** Paid job and contract earnings on [from, to] of a branch (0: all); rows without a currency take [defaultCurrency]. */
    fun observeBranchEarnings(branchId: Int, from: Long, to: Long, defaultCurrency: String): LiveData<List<JobAndContractEarningBean>>

    /** The same earnings summed per currency. */
    fun observeBranchEarningPayments(branchId: Int, from: Long, to: Long, defaultCurrency: String): LiveData<List<EarningPaymentBean>>

    /** The time of the first paid job or contract (null when there is none). */
    suspend fun loadFirstPaymentAt(): Long?
}
