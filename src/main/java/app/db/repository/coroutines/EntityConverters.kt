package app.db.repository.coroutines

import com.google.gson.Gson
import com.velrevo.model.Branch
import com.velrevo.model.ContractCategory
import com.velrevo.model.ContractCategoryResponse
import com.velrevo.model.Customer
import com.velrevo.model.Property
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.ContractCategoryEntity
import field.service.schedule.management.software.database.entities.ContractEntity
import field.service.schedule.management.software.database.entities.CustomerEntity
import field.service.schedule.management.software.database.entities.CustomerPropertyEntity

// The rows the server's models are stored as; nested models and lists are kept as JSON.

/** The branch's row for the CompanyBranchesBean table (an empty row for a null branch). */
fun AppRepository.toBranchBean(branch: Branch?): CompanyBranchesBean = CompanyBranchesBean(
    id = branch?.id, name = branch?.name, email = branch?.email, address = branch?.address,
    zipcode = branch?.zipcode, website = branch?.website, phone = branch?.phone,
    phoneCountryCode = branch?.phoneCountryCode, alternatePhone = branch?.alternatePhone,
    alternatePhoneCountryCode = branch?.alternatePhoneCountryCode, branchCode = branch?.branchCode,
    taxNo = branch?.taxNo, registrationNo = branch?.registrationNo, countryName = branch?.country,
    stateId = branch?.state?.stateId, stateName = branch?.state?.stateName, cityName = branch?.city,
    branchHead = branch?.branchHead?.let { Gson().toJson(it) }, inactive = branch?.inactive,
    paymentMethods = branch?.paymentMethods, paymentMethodsList = branch?.paymentMethodsList,
    stripeTestPubishableKey = branch?.stripeTestPubishableKey, stripeTestSecretKey = branch?.stripeTestSecretKey,
    stripeLivePubishableKey = branch?.stripeLivePubishableKey, stripeLiveSecretKey = branch?.stripeLiveSecretKey,
    stripeUserId = branch?.stripeUserId, isModeLive = branch?.isModeLive, isDefaultBranch = branch?.isDefaultBranch,
    country = branch?.country, suiteNo = branch?.suiteNo, street1 = branch?.street1, street2 = branch?.street2,
    city = branch?.city, longitude = branch?.longitude?.toDouble(), latitude = branch?.latitude?.toDouble(),
    province = branch?.province
)

/** The property's row for the CustomerPropertyEntity table. */
fun Property.toCustomerPropertyEntity(customerId: Int? = this.customerId): CustomerPropertyEntity =
    CustomerPropertyEntity(
        id = id, customerId = customerId, suiteNo = suiteNo, street1 = street1, taxId = tax?.id,
        street2 = street2, city = city, country = country, longitude = longitude?.toDouble(),
        latitude = latitude?.toDouble(), isBillingAddress = isBillingAddress, province = province,
        postalCode = postalCode, isDefaultAddress = isDefaultAddress, address = address,
        propertyNotes = propertyNotes, destroy = destroy
    )

/** The customer's row and the rows of its properties. */
fun Customer.toCustomerEntity(): Pair<CustomerEntity, List<CustomerPropertyEntity>> = Pair(
    CustomerEntity(
        id = id, name = name, firstName = firstName, lastName = lastName, companyName = companyName,
        contactPerson = contactPerson, isDefaultCompanyName = isDefaultCompanyName, email = email,
        phoneNumber = phoneNumber, phoneCountryCode = phoneCountryCode, gender = gender,
        alternatePhoneNumber = alternatePhoneNumber, alternatePhoneCountryCode = alternatePhoneCountryCode,
        customerType = customerType, website = website, zipcode = zipcode, countryId = country?.countryId,
        countryName = country?.countryName, stateId = state?.stateId, stateName = state?.stateName,
        cityId = city?.cityId, cityName = city?.cityName, profileImage = profileImage, address = address,
        branchCode = branchCode, taxNo = taxNo, isPremium = isPremium, inActive = inActive,
        docs = docs?.joinToString(","), alternateEmail = alternateEmail
    ),
    properties?.map { it.toCustomerPropertyEntity(id) } ?: emptyList()
)

/** The contract's row for the ContractEntity table. */
fun ContractCategoryResponse.toContractEntity(): ContractEntity = ContractEntity(
    id = id, contractId = contractId, contractableType = contractable?.contractableType,
    invoiceNumber = invoiceNumber, totalAmount = totalAmount?.toDouble(), taxIds = taxIds,
    discountOn = discountOn, discountType = discountType, discountValue = discountValue?.toDouble(),
    grossAmount = grossAmount?.toDouble(), taxAmount = taxAmount?.toDouble(),
    discountAmount = discountAmount?.toDouble(), startDate = startDate, endDate = endDate, dueDate = dueDate,
    invoicePdf = invoicePdf, termsAndCondition = termsAndCondition, status = status, customerId = customer?.id,
    contractableId = contractable?.id, invoiceId = invoiceId, isPaid = isPaid, paymentType = paymentType,
    paymentMethod = paymentMethod, createdAt = createdAt, paymentAt = paymentAt, serviceInterval = serviceInterval,
    taxes = taxes?.let { Gson().toJson(it) }, companyImage = contractable?.profileImageUrl,
    receiptNumber = receiptNumber, cardType = cardType, lastFourDigit = lastFourDigit, chargeId = chargeId,
    isCancelled = isCancelled, receiptPdf = receiptPdf,
    // The branch the contract is made for, which the invoice lists, taxes and edit screen filter by.
    branchId = contractable?.takeIf { it.contractableType.equals("branch", true) }?.id
)

/** A service line of a contract, for the ContractCategoryEntity table. */
fun ContractCategory.toContractCategoryEntity(): ContractCategoryEntity = ContractCategoryEntity(
    id = id, contractId = contractId, categoryId = categoryId, serviceId = serviceId, quantity = quantity,
    currencyId = currency?.id, currencyName = currency?.currencyName, currencyCode = currency?.currencyCode,
    amount = amount?.toDouble(), description = description, termsAndConditions = termsAndCondition,
    serviceInterval = serviceInterval, destroy = destroy
)
