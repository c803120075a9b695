package app.dashboard.listeners

import field.service.schedule.management.software.dashboard.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Started by CategoryObserver in the home screen's lifecycle scope once the user's categories were
 * fetched again on request: the screen on show is reloaded so it reflects the new categories.
 */
class CategorySyncCoroutine(
    private val activity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        HomeFragmentRefresher(activity).invoke()
        return Unit
    }
}
