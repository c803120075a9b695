package app.base

import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.CoroutineScope

/**
 * Run for a guest account when its user is loaded: reads from the local store what the guest has
 * already made (a job, staff, admin staff, branch, customer) into [BaseViewModel.guestUser], which
 * the screens check before letting a guest make another.
 */
class EventClickListener(private val viewModel: BaseViewModel, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.guestUser = MyBaseApp.instance.lHelper.scheduleDao.loadGuestUser()
    }
}
