/*
 * Tests the Room queries the screens observe, over jobs and a customer saved the way the app saves
 * server data. Jobs are built from JSON with Gson and written with lHelper.saveJobs, whose join
 * waits for the write to finish. The customer goes in through toCustomerEntity and the DAO's
 * insert calls. Reads go through a LiveData.await helper that pumps the main looper until a wanted
 * value arrives. The JSON pins branch 3, customer 11 and property 21, so the jobs join to the
 * saved customer and match the branch argument the queries are given.
 */
package field.service.schedule.management.software.data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.db.repository.coroutines.toCustomerEntity
import com.google.gson.Gson
import com.velrevo.model.Customer
import com.velrevo.model.JobData
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The offline store: jobs and customers the server returned, saved through the app's repository
 * (MyBaseApp.instance.lHelper), read back by the queries the screens observe.
 */
@RunWith(RobolectricTestRunner::class)
class LocalStoreTest {

    /**
     * Both are getters, so each access looks up the current MyBaseApp.instance instead of one
     * captured when the test object was built.
     */
    private val repository get() = MyBaseApp.instance.lHelper
    private val dao get() = repository.scheduleDao

    /** The first value the LiveData delivers that passes [ok] (Room computes it off the main thread). */
    private fun <T> LiveData<T>.await(ok: (T?) -> Boolean = { it != null }): T? {
        var value: T? = null
        // seen tells "nothing delivered yet" apart from "null delivered", so the default
        // predicate's null check only ever runs on a real delivery.
        var seen = false
        val observer = Observer<T> { value = it; seen = true }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        // The loop polls for up to 10 seconds, idling the main looper and then sleeping 10 ms each
        // round. On timeout it falls through and returns the last value, which may be null or may
        // fail ok.
        while (!(seen && ok(value)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed so that later writes in the same test don't keep updating a
        // finished wait.
        removeObserver(observer)
        return value
    }

    /**
     * is_paid follows the status. For example, job(502, 6, now) is paid, while status 1 or 7
     * leaves it unpaid. Every job is 40.5 USD with preffered_date set to now.
     */
    private fun job(id: Int, status: Int, now: Long): JobData = Gson().fromJson(
        """{"id":$id,"job_id":"J-$id","status":$status,"preffered_date":$now,"branch_id":3,"customer_id":11,
           "property_id":21,"category_name":"Lawn care","currency_code":"USD","amount":40.5,"is_paid":${status == 6},
           "req_type":"job"}""",
        JobData::class.java
    )

    /**
     * Customer 11 with property 21 matches the customer_id and property_id in job(), so the join
     * queries find both.
     */
    private fun saveCustomer() = runBlocking {
        val customer = Gson().fromJson(
            """{"id":11,"name":"Grace Hopper","email":"grace@example.com",
               "properties":[{"id":21,"customer_id":11,"address":"1 Harbour Road"}]}""",
            Customer::class.java
        )
        // toCustomerEntity returns a pair: the customer row and its property rows, which are
        // inserted separately.
        val (entity, properties) = customer.toCustomerEntity()
        dao.insertCustomer(entity)
        dao.insertCustomerProperties(properties)
    }

    @Test
    fun savedJobsAreCountedByStatusFilteredAndReadWithTheirCustomer() {
        val now = System.currentTimeMillis()
        // A window of one hour either side of now, so the jobs dated now fall inside it.
        val from = now - 3_600_000
        val to = now + 3_600_000
        saveCustomer()
        // The statuses are 1, 6 and 7. The test expects all three in the total, status 1 as
        // pending and status 6 as completed, which leaves status 7 counted only in the total.
        runBlocking { repository.saveJobs(listOf(job(501, 1, now), job(502, 6, now), job(503, 7, now)), null).join() }

        // The summary counts come back as strings, which is why they are compared with "3", "1"
        // and "1".
        val counts = dao.observeJobSummary(3, from, to, 0).await()!!
        assertEquals("3", counts.totalJobs)
        assertEquals("1", counts.pendingJobs)
        assertEquals("1", counts.completedJobs)

        // The completed filter of the job list.
        val completed = dao.filterJobs(from, to, 3, listOf(6), 1, emptyList(), 0, "", "job").await()!!
        // Only job 502 has status 6, the single status passed in the filter list.
        assertEquals(listOf(502), completed.map { it.jobEntity.id })

        // A job read with its customer and property.
        val detail = dao.observeJobWithCustomer(501).await()!!
        assertEquals("Grace Hopper", detail.customerEntity?.name)
        assertEquals("1 Harbour Road", detail.propertyEntity?.propertyBean?.address)

        // A keyword search matches the customer's name.
        assertEquals(3, dao.observeJobsByKeyword("hopper").await()!!.size)

        // Observed counts follow later writes: the customer's jobs are removed.
        val summary = dao.observeJobSummary(3, from, to, 0)
        // All three jobs belong to customer 11, so this delete empties the branch.
        runBlocking { dao.deleteJobsByCustomerIds(listOf(11)) }
        // The predicate skips the earlier delivery of "3" and waits for Room to recompute after
        // the delete.
        assertEquals("0", summary.await { it?.totalJobs == "0" }!!.totalJobs)
        assertNull(runBlocking { dao.loadRequestDetail(501) })
    }

    @Test
    fun unpaidAndPaidTotalsAreGroupedByCurrency() {
        val now = System.currentTimeMillis()
        // Job 601 (status 1) is unpaid and job 602 (status 6) is paid, each 40.5 USD. The expected
        // result is one USD row with 40.5 in each total.
        runBlocking { repository.saveJobs(listOf(job(601, 1, now), job(602, 6, now)), null).join() }
        // The ±1000 ms window still holds both jobs, since they are dated now. The predicate waits
        // past an empty first delivery.
        val totals = dao.observePaymentStatuses(3, "", now - 1000, now + 1000, 0).await { !it.isNullOrEmpty() }!!
        assertEquals(1, totals.size)
        assertEquals("USD", totals[0].currencyCode)
        assertEquals(40.5, totals[0].paidTotal, 0.001)
        assertEquals(40.5, totals[0].unPaidTotal, 0.001)
    }
}
