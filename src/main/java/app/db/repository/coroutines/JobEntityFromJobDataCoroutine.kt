package app.db.repository.coroutines

import com.google.gson.Gson
import com.velrevo.model.JobData
import field.service.schedule.management.software.database.entities.JobEntity

/** The job's row for the JobEntity table; its lists (histories, taxes, dates, images) are kept as JSON. */
fun AppRepository.toJobEntity(job: JobData): JobEntity = JobEntity(
    id = job.id, jobId = job.jobId, prefferedDate = job.prefferedDate, prefferedTime = job.prefferedTime,
    jobEndTime = job.jobEndTime, priority = job.priority, grossAmount = job.grossAmount?.toDouble(),
    taxAmount = job.taxAmount?.toDouble(), discountOn = job.discountOn, discountType = job.discountType,
    discountValue = job.discountValue?.toDouble(), discountAmount = job.discountAmount?.toDouble(),
    isCustomDiscount = job.isCustomDiscount, taxIds = job.taxIds, status = job.status, isPaid = job.isPaid,
    amount = job.amount?.toDouble(), branchCode = job.branchCode, paymentType = job.paymentType,
    paymentMethod = job.paymentMethod, invoiceId = job.invoiceId, invoicePdf = job.invoicePdf,
    invoiceNumber = job.invoiceNumber, invoiceDate = job.invoiceDate, dueDate = job.dueDate,
    branchId = job.branchId, categoryName = job.categoryName, categoryId = job.categoryId,
    currencyCode = job.currencyCode, createdAt = job.createdAt, customerId = job.customerId,
    staffId = job.staffId, jobHistories = job.jobHistories?.let { Gson().toJson(it) }, paymentAt = job.paymentAt,
    taxes = job.taxes?.let { Gson().toJson(it) }, companyImage = job.business?.profileImageUrl,
    receiptNumber = job.receiptNumber, signatureUrl = job.signatureUrl, isTwoSteps = job.isTwoSteps,
    cardType = job.cardType, lastFourDigit = job.lastFourDigit, chargeId = job.chargeId,
    contractId = job.contractId, receiptPdf = job.receiptPdf, propertyId = job.propertyId,
    interval = job.interval, jobInstructions = job.instruction, description = job.description,
    notes = job.notes, jobsImages = job.images?.let { Gson().toJson(it) }, dateFormat = job.dateFormat,
    teamMemberId = job.teamMemberId, teamMemberType = job.teamMemberType, requestName = job.requestName,
    onSiteAssessment = job.onSiteAssessment, scheduleLater = job.scheduleLater,
    requestStartDate = job.requestStartDate, requestEndDate = job.requestEndDate,
    serviceDetail = job.serviceDetail, visitDate = job.visitDate, alternateVisitDate = job.alternateVisitDate,
    preferableTime = job.preferableTime?.toLong(), reqType = job.reqType, convertedFromId = job.convertedFromId,
    convertedFromType = job.convertedFromType, jobType = job.jobType, parentJobId = job.parentJobId,
    jobEndDate = job.endTime, prefferedDates = job.prefferedDates?.let { Gson().toJson(it) }
)
