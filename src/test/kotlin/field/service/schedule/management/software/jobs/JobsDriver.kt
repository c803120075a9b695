package field.service.schedule.management.software.jobs

import android.Manifest
import android.app.Application
import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import field.service.schedule.management.software.start.AppDriver
import org.robolectric.Shadows.shadowOf

/**
 * Test-side set-up for the jobs part: a signed-in company account on the in-process server
 * (stubs/server, through the start part's AppDriver), with the token and user stored where the
 * app reads them, and customers, properties and jobs made through the server's own API.
 */
object JobsDriver {
    class Account(val token: String, val user: JsonObject)

    private var counter = 0

    fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    fun data(body: String): JsonObject = json(body).getAsJsonObject("responseData") ?: error(body)

    /** Signs up a new company account, stores it as the app's signed-in user and grants the permissions asked. */
    fun signIn(): Account {
        counter++
        // Calls a previous test's app left running hold the shared dispatcher's per-host slots.
        app.network2.HttpClientHolder.cancelAll()
        freshViewModelFactory()
        val email = "jobs${System.nanoTime()}_$counter@example.com"
        AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1", "name" to "Owner $counter"))
        val body = AppDriver.call("POST", "users/sign_in", mapOf("email" to email, "password" to "secret1"))
        val user = data(body).getAsJsonObject("user")
        val token = user.get("authentication_token").asString
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true)
            .putString("user_authentication_token", token)
            .putString("login_user_response", user.toString())
            .commit()
        // The screens ask for the location (and storage) before saving; the user allows it.
        shadowOf(AppDriver.context as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return Account(token, user)
    }

    /**
     * The view-model factory keeps the first test's Application in a static (a device has only one),
     * so later tests' view models would read that test's preferences (its token): drop it.
     */
    fun freshViewModelFactory() {
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    fun customer(account: Account, name: String): Int {
        val body = AppDriver.call("POST", "customers", mapOf("name" to name, "email" to "c${System.nanoTime()}@example.com"), account.token)
        return data(body).getAsJsonObject("customer_details").get("id").asInt
    }

    fun property(account: Account, customerId: Int, address: String): Int {
        val body = AppDriver.call("POST", "properties", mapOf("customer_id" to "$customerId", "address" to address), account.token)
        return data(body).get("id").asInt
    }

    fun job(account: Account, customerId: Int, extra: Map<String, String> = emptyMap()): Int {
        val body = AppDriver.call("POST", "jobs", mapOf("customer_id" to "$customerId", "priority" to "Low") + extra, account.token)
        return data(body).getAsJsonArray("jobs").get(0).asJsonObject.get("id").asInt
    }

    /** The job as the server has it now. */
    fun serverJob(account: Account, jobId: Int): JsonObject =
        data(AppDriver.call("GET", "jobs/$jobId", token = account.token)).getAsJsonObject("job")

    /** Every job (and visit) the server holds for the account. */
    fun serverJobs(account: Account): List<JsonObject> =
        data(AppDriver.call("GET", "jobs", token = account.token)).getAsJsonArray("jobs").map { it.asJsonObject }
}
