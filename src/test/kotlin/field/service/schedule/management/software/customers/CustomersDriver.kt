package field.service.schedule.management.software.customers

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test-side set-up for the customers part: a signed-in company account on the in-process server
 * (stubs/server, through the start part's AppDriver), its customers, properties, contracts and
 * invoices made through the server's own API, and the customers copied into the app's local store
 * the way the app's sync stores them.
 */
object CustomersDriver {
    class Account(val token: String, val user: JsonObject)

    private var counter = 0

    fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    fun data(body: String): JsonObject = json(body).getAsJsonObject("responseData")

    /** Signs up a new company account and stores it as the app's signed-in user, on a device that is online. */
    fun signIn(): Account {
        // A device has one Application per process; the view-model factory keeps the first one it
        // saw, which in this JVM is an earlier test's (with its signed-in user): forget it.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
        // The local database is a process-wide singleton too: start from an empty store, as a new install does.
        runBlocking { MyBaseApp.instance.lHelper.clearAll().join() }
        counter++
        val email = "customers${System.nanoTime()}_$counter@example.com"
        AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1", "name" to "Owner $counter"))
        val body = AppDriver.call("POST", "users/sign_in", mapOf("email" to email, "password" to "secret1"))
        val user = data(body).getAsJsonObject("user")
        val token = user.get("authentication_token").asString
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true)
            .putString("user_authentication_token", token)
            .putString("login_user_response", user.toString())
            .commit()
        shadowOf(AppDriver.context as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE
        )
        field.service.schedule.management.software.settings.SettingsDriver.online()
        return Account(token, user)
    }

    /** A customer made on the server (as another device of the account would). */
    fun serverCustomer(account: Account, name: String, extra: Map<String, String> = emptyMap()): JsonObject {
        val body = AppDriver.call("POST", "customers", mapOf("name" to name, "email" to "c${System.nanoTime()}@example.com", "phone" to "5550100") + extra, account.token)
        return data(body).getAsJsonObject("customer_details")
    }

    /** The same customer stored in the app's local database, as the sync stores it. */
    fun localCustomer(account: Account, name: String, extra: Map<String, String> = emptyMap()): CustomerEntity {
        // The sync stores the server's snake_case fields (first_name, in_active ...) in the entity's camelCase ones.
        val entity = com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create().fromJson(serverCustomer(account, name, extra), CustomerEntity::class.java)
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCustomer(entity) }
        return entity
    }

    /** A property of the customer made on the server and stored in the app's local database. */
    fun localProperty(account: Account, customerId: Int, address: String): JsonObject {
        val body = AppDriver.call("POST", "properties", mapOf("customer_id" to "$customerId", "address" to address), account.token)
        val property = data(body)
        runBlocking {
            MyBaseApp.instance.lHelper.scheduleDao.insertCustomerProperty(
                Gson().fromJson(property, field.service.schedule.management.software.database.entities.CustomerPropertyEntity::class.java))
        }
        return property
    }

    /** A property of the customer made on the server and stored the way the app's sync stores it. */
    fun syncedProperty(account: Account, customerId: Int, address: String): JsonObject {
        val property = data(AppDriver.call("POST", "properties", mapOf("customer_id" to "$customerId", "address" to address), account.token))
        runBlocking { MyBaseApp.instance.lHelper.saveProperty(Gson().fromJson(property, com.velrevo.model.Property::class.java)).join() }
        return property
    }

    /** A job of the customer made on the server and stored in the app's local database. */
    fun localJob(account: Account, customerId: Int, amount: String = "40", status: String? = null): JsonObject {
        val job = invoicedJob(account, customerId, amount, status)
        // Stored as the sync stores the server's jobs (its snake_case fields into the entity's columns).
        runBlocking { MyBaseApp.instance.lHelper.saveJob(Gson().fromJson(job, com.velrevo.model.JobData::class.java)).join() }
        return job
    }

    fun serverCustomers(account: Account): List<JsonObject> =
        data(AppDriver.call("GET", "customers", token = account.token)).getAsJsonObject("customerdata")
            .getAsJsonArray("customers").map { it.asJsonObject }

    fun serverCustomerById(account: Account, id: Int): JsonObject =
        data(AppDriver.call("GET", "customers/$id", token = account.token)).getAsJsonObject("customer_details")

    fun serverProperties(account: Account, customerId: Int): List<JsonObject> =
        data(AppDriver.call("GET", "properties?customer_id=$customerId", token = account.token)).getAsJsonArray("properties").map { it.asJsonObject }

    fun serverContracts(account: Account, customerId: Int): List<JsonObject> =
        serverCustomerById(account, customerId).getAsJsonArray("contracts").map { it.asJsonObject }

    /** A job with its invoice, made on the server; returns the job as the server has it. */
    fun invoicedJob(account: Account, customerId: Int, amount: String, status: String? = null): JsonObject {
        val fields = mapOf("customer_id" to "$customerId", "priority" to "Low", "amount" to amount)
        val body = AppDriver.call("POST", "jobs", if (status == null) fields else fields + ("status" to status), account.token)
        val jobId = data(body).getAsJsonArray("jobs").get(0).asJsonObject.get("id").asInt
        AppDriver.call("GET", "jobs/get_invoice?job_id=$jobId", token = account.token)
        return data(AppDriver.call("GET", "jobs/$jobId", token = account.token)).getAsJsonObject("job")
    }

    fun serverTransactions(account: Account): List<JsonObject> =
        data(AppDriver.call("GET", "master_transactions", token = account.token)).getAsJsonArray("transactions").map { it.asJsonObject }

    /** A JSON-body request to the server, as the app's Retrofit calls send them; returns the body. */
    fun callJson(method: String, path: String, body: JsonObject, token: String): String {
        AppDriver.server
        val conn = java.net.URL(field.service.schedule.management.software.BuildConfig.BASE_URL + path).openConnection() as java.net.HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Authorization", token)
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toString().toByteArray()) }
        val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
        return stream?.bufferedReader()?.readText().orEmpty()
    }

    fun start(cls: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity =
        AppDriver.start(Intent(AppDriver.context, cls).apply(extras))

    /** Shows [fragment] in an activity of the app, as the home screen does. */
    fun <F : Fragment> host(fragment: F): F {
        AppDriver.server
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
