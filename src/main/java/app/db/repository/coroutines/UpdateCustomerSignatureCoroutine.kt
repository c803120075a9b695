package app.db.repository.coroutines

suspend fun updateCustomerSignature(
    appRepository: DataBaseRepository,
    signature: ByteArray?,
    jobId: Int
) {
    // The signature bytes may be null and go straight to saveInvoiceFile for jobId.
    appRepository.dao?.saveInvoiceFile(
        signature,
        jobId
    )
}
