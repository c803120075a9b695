/*
 * Holds one call's outcome: data on success, error on failure; both start null.
 */
package app.network.result

class ApiResult<T>(
    @JvmField var data: T? = null,
    @JvmField var error: Exception? = null
)
