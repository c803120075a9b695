package app.db.repository.coroutines

import android.content.Context
import app.job.dao.ScheduleDao
import com.velrevo.model.Category
import com.velrevo.model.JobData
import com.velrevo.model.NotificationData
import com.velrevo.model.Service
import com.velrevo.model.Staff
import com.velrevo.model.Tax
import field.service.schedule.management.software.database.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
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
class AppRepository(context: Context) {

    val database: AppDatabase = AppDatabase(context.applicationContext)

    /** The single DAO of [database]. */
    val scheduleDao: ScheduleDao
        get() = database.getDao()

    /** Runs the database writes on the IO dispatcher. */
    val scope = CoroutineScope(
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

    /** Empties every table, on sign-out. */
    fun clearAll(): Job = scope.launch {
        database.clearAllTables()
    }
}
