package app.db.repository.coroutines

suspend fun updateCustomerSignature(
    appRepository: AppRepository,
    signature: ByteArray?,
    jobId: Int
) {
    // The signature bytes may be null and go straight to saveInvoiceFile for jobId.
    appRepository.scheduleDao?.saveSignature(
        signature,
        jobId
    )
}
