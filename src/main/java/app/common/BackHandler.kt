package app.common

/**
 * A screen part (fragment) that wants a say in the host's back press. Returning true lets the
 * host go on with its own back handling; false keeps the current screen.
 */
interface BackHandler {
    fun onBackPressed(): Boolean
}
