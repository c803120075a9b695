/*
 * Saves an invoice file row for a job, storing the file path and media type.
 */
package app.db.repository.coroutines

import field.service.schedule.management.software.database.entities.InvoiceFileEntity

suspend fun AppRepository.addInvoiceReceiptFile(jobId: Int, imagePath: String, mediaType: Int) {
    // The job id is stored as invoiceId.
    scheduleDao?.saveInvoiceFile(
        InvoiceFileEntity(
            invoiceId = jobId,
            filePath = imagePath,
            fileType = mediaType
        )
    )
}
