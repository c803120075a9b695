/*
 * Holds one job record as exchanged with a JSON API and passed between Android components,
 * covering scheduling, team assignment, pricing, discount, tax, payment, invoice and receipt data,
 * plus nested property, customer, business, staff, service, product, history and tax objects. Gson
 * fills each property from the JSON key named in its SerializedName annotation, and that string
 * must match the server key exactly, while the Kotlin property name can differ. Every property is
 * a nullable var defaulting to null. A key missing from the JSON leaves its property null, so
 * readers must null-check every field. Because all constructor parameters have defaults, Kotlin
 * also emits a no-argument constructor.
 */
package com.velrevo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable writing and reading for every constructor property, so each
 * nested type and list element type must be something Parcelize can write, or the build fails.
 * Amounts use BigDecimal so Gson keeps decimal values without binary floating-point rounding. As a
 * data class, equals, hashCode, toString and copy cover all constructor properties. Because the
 * properties are mutable, changing one after an instance is placed in a hash-based set or map
 * changes its hash and can make it unfindable. JvmField on the invoice id, invoice PDF and
 * category name exposes them to Java as public fields instead of getters and setters.
 */
@Parcelize
data class JobData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("job_type")
    var jobType: Int? = null,
    @SerializedName("parent_job_id")
    var parentJobId: Int? = null,
    @SerializedName("preffered_dates")
    var prefferedDates: List<Long>? = null,
    @SerializedName("is_custom_discount")
    var isCustomDiscount: Boolean? = null,
    @SerializedName("request_name")
    var requestName: String? = null,
    @SerializedName("on_site_assessment")
    var onSiteAssessment: Boolean? = null,
    @SerializedName("schedule_later")
    var scheduleLater: Boolean? = null,
    @SerializedName("request_start_date")
    var requestStartDate: Long? = null,
    @SerializedName("customer_message")
    var customerMessage: String? = null,
    @SerializedName("request_end_date")
    var requestEndDate: Long? = null,
    @SerializedName("service_detail")
    var serviceDetail: String? = null,
    @SerializedName("visit_date")
    var visitDate: Long? = null,
    @SerializedName("alternate_visit_date")
    var alternateVisitDate: Long? = null,
    @SerializedName("preferable_time")
    var preferableTime: Int? = null,
    @SerializedName("req_type")
    var reqType: String? = null,
    @SerializedName("team_member_ids")
    var teamMemberIds: List<Int>? = null,
    @SerializedName("converted_from_id")
    var convertedFromId: Int? = null,
    @SerializedName("converted_from_type")
    var convertedFromType: String? = null,
    @SerializedName("team_member_id")
    var teamMemberId: Int? = null,
    @SerializedName("team_member_type")
    var teamMemberType: String? = null,
    @SerializedName("customer_id")
    var customerId: Int? = null,
    @SerializedName("property_id")
    var propertyId: Int? = null,
    @SerializedName("staff_id")
    var staffId: Int? = null,
    @SerializedName("job_id")
    var jobId: String? = null,
    @SerializedName("contract_id")
    var contractId: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("assign_to_self")
    var assignToSelf: Boolean? = null,
    @SerializedName("images")
    var images: List<String>? = null,
    @SerializedName("preffered_date")
    var prefferedDate: Long? = null,
    @SerializedName("preffered_time")
    var prefferedTime: Long? = null,
    @SerializedName("job_end_time")
    var jobEndTime: Long? = null,
    @SerializedName("priority")
    var priority: String? = null,
    @SerializedName("date_format")
    var dateFormat: String? = null,
    @SerializedName("gross_amount")
    var grossAmount: BigDecimal? = null,
    @SerializedName("tax_amount")
    var taxAmount: BigDecimal? = null,
    @SerializedName("interval")
    var interval: Int? = null,
    @SerializedName("instruction")
    var instruction: String? = null,
    @SerializedName("discount_on")
    var discountOn: Int? = null,
    @SerializedName("discount_type")
    var discountType: Int? = null,
    @SerializedName("discount_value")
    var discountValue: BigDecimal? = null,
    @SerializedName("discount_amount")
    var discountAmount: BigDecimal? = null,
    @SerializedName("tax_ids")
    var taxIds: String? = null,
    @SerializedName("signature_url")
    var signatureUrl: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("is_paid")
    var isPaid: Boolean? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("branch_code")
    var branchCode: String? = null,
    @SerializedName("payment_type")
    var paymentType: String? = null,
    @SerializedName("payment_method")
    var paymentMethod: String? = null,
    @SerializedName("invoice_id")
    @JvmField var invoiceId: Int? = null,
    @SerializedName("invoice_pdf")
    @JvmField var invoicePdf: String? = null,
    @SerializedName("receipt_number")
    var receiptNumber: String? = null,
    @SerializedName("receipt_pdf")
    var receiptPdf: String? = null,
    @SerializedName("invoice_number")
    var invoiceNumber: String? = null,
    @SerializedName("is_two_steps")
    var isTwoSteps: Boolean? = null,
    @SerializedName("invoice_date")
    var invoiceDate: Long? = null,
    @SerializedName("due_date")
    var dueDate: Long? = null,
    @SerializedName("branch_id")
    var branchId: Int? = null,
    @SerializedName("category_name")
    @JvmField var categoryName: String? = null,
    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("card_type")
    var cardType: String? = null,
    @SerializedName("last_four_digit")
    var lastFourDigit: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("charge_id")
    var chargeId: String? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @SerializedName("end_time")
    var endTime: Long? = null,
    @SerializedName("property")
    var property: Property? = null,
    @SerializedName("customer")
    var customer: JobCustomerDetails? = null,
    @SerializedName("business")
    var business: Contractable? = null,
    @SerializedName("staff")
    var staff: Staff? = null,
    @SerializedName("services")
    var services: List<Service>? = null,
    @SerializedName("products")
    var products: List<Product>? = null,
    @SerializedName("payment_at")
    var paymentAt: Long? = null,
    @SerializedName("job_histories")
    var jobHistories: List<JobHistory>? = null,
    @SerializedName("taxes")
    var taxes: List<BusinessTaxResponse>? = null
) : Parcelable
