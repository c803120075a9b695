package app.db.repository.coroutines

import field.service.schedule.management.software.database.entities.InvoiceFileEntity

/**
 * Stores one file row per call; mediaType is saved unchanged as fileType.
 */
suspend fun DataBaseRepository.addInvoiceReceiptFile(jobId: Int, imagePath: String, mediaType: Int) {
    dao?.insertInvoiceFile(
        InvoiceFileEntity(
            jobId = jobId,
            filePath = imagePath,
            fileType = mediaType
        )
    )
}
