package app.db.repository.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stores the drawn client signature of a job on its customer, on the repository's scope, so the
 * write is not cancelled when the signature screen closes.
 */
class UpdateCustomerSignatureCoroutine(
    private val repository: AppRepository,
    private val signature: ByteArray,
    private val jobId: Int
) {
    fun launch(): Job = repository.scope.launch {
        repository.scheduleDao.saveSignature(signature, jobId)
    }
}
