/*
 * Holds a fixed set of event-name strings in one singleton, each wrapped in a Kotlin Lazy so its
 * text is produced on the first read of value and cached for later reads. Callers read the Lazy
 * objects directly or, for ten of them, the plain String properties at the end, which unwrap the
 * matching Lazy on each access. The only mutable state is the shared recentEvents list. Nothing in
 * the object depends on call order, so entries can be read in any order, from Kotlin or Java.
 */
package app.util2

object EventNames {
    /**
     * A single list instance lives as long as the object and starts empty. The object does no
     * locking around it, so callers that add to it or read it from several threads must coordinate
     * that themselves.
     */
    val recentEvents = ArrayList<String>()
    /**
     * lazy without a mode argument uses the synchronized default. The first value read from any
     * thread runs the block once, and every later read returns that same String.
     */
    val logIn = lazy { "log in" }
    val signUp = lazy { "sign up" }

    val accountRegistration = lazy { "account registration" }
    val accountVerification = lazy { "account verification" }
    val userTypeIndividual = lazy { "user type selection individual" }
    val userTypeCompany = lazy { "user type selection company" }
    val accountProfileSetup = lazy { "account profile setup" }
    val userCategorySelection = lazy { "user category selection" }
    val addJobFromHome = lazy { "add job from home" }
    val addJobFromCustomer = lazy { "add job from customer" }
    val addJobFromHistory = lazy { "add job from history" }
    val customerSelectionForJob = lazy { "customer selection for job" }
    val categorySelectionForJob = lazy { "category selection for job" }
    val addServiceForJob = lazy { "add service for job" }
    val addMaterialForJob = lazy { "add material for job" }
    val jobCreated = lazy { "job created" }
    val jobUpdated = lazy { "job updated" }

    @JvmField val contractCreated = lazy { "contract created" }
    @JvmField val contractUpdated = lazy { "contract updated" }

    val jobPayment = lazy { "job payment" }
    val contractPayment = lazy { "contract payment" }

    @JvmField val cardPayment = lazy { "card payment" }
    @JvmField val cashPayment = lazy { "cash payment" }
    @JvmField val checkPayment = lazy { "check payment" }

    val goForJob = lazy { "go for job" }
    val staffOnTheWay = lazy { "staff on the way" }
    val staffReachedDestination = lazy { "staff reached at destination" }
    val staffStartJob = lazy { "staff start job" }
    val staffFinishJob = lazy { "staff finish job" }
    @JvmField val jobStepsTimeUpdate = lazy { "job steps time update" }
    val jobSignature = lazy { "job signature" }

    val requestCreated = lazy { "request created" }
    val requestUpdated = lazy { "request updated" }

    /**
     * From here the strings switch to underscores and capitalised words. Each is returned exactly
     * as written, with no normalising of case or spacing.
     */
    val appLaunched = lazy { "App Launched" }
    val subscriptionScreenIn = lazy { "subscription_screen_in" }
    val subscriptionScreenOut = lazy { "subscription_screen_out" }
    val subscriptionPlanClick = lazy { "subscription_plan_click" }
    @JvmField val subscriptionPlanPurchase = lazy { "subscription_plan_purchase" }
    val subscriptionPlanAcknowledge = lazy { "subscription_plan_acknowledge" }
    val playstoreTransactionCanceled = lazy { "playstore_tranaction_canceled" }
    val playstoreAlreadyOwned = lazy { "playstore_already_owned" }
    val playstoreTransactionFailed = lazy { "playstore_tranaction_failed" }
    val appKilled = lazy { "App KILLED" }
    val restorePurchaseClicked = lazy { "Restore Purchase CLICKED" }
    val restorePlanPurchased = lazy { "Restore Plan PURCHASED" }
    @JvmField val restoreTransactionFailed = lazy { "Restore Transaction FAILED" }
    val pushForReviewAlertBoxShown = lazy { "Push_For_Review_Alert_Box_Shown" }
    val appDislike = lazy { "App_Dislike" }
    val mayBeLaterClicked = lazy { "May_be_later_CLICKED" }
    val rateItClicked = lazy { "Rate_It_CLICKED" }
    val rateFeedbackClicked = lazy { "Rate_Feedback_CLICKED" }

    val jobDecline = lazy { "job_decline" }
    val jobCancel = lazy { "job_cancel" }
    val jobAssigned = lazy { "job_assigned" }
    val jobComplete = lazy { "job_complete" }
    val jobCreate = lazy { "job_create" }
    val jobOnTheWay = lazy { "job_on_the_way" }
    val jobReached = lazy { "job_reached" }
    val jobStarted = lazy { "job_started" }

    /**
     * Its text differs from accountVerification only in separator: that entry gives "account
     * verification" and this one gives "account_verification". cashPayment and cashPaymentLog
     * differ the same way, as "cash payment" and "cash_payment".
     */
    val accountVerificationLog = lazy { "account_verification" }
    @JvmField val staffCreate = lazy { "staff_create" }
    @JvmField val staffUpdate = lazy { "staff_update" }
    @JvmField val adminStaffCreate = lazy { "admin_staff_create" }
    @JvmField val adminStaffUpdate = lazy { "admin_staff_update" }
    @JvmField val customerCreate = lazy { "customer_create" }
    @JvmField val customerUpdate = lazy { "customer_update" }
    @JvmField val branchCreate = lazy { "branch_create" }
    @JvmField val branchUpdate = lazy { "branch_update" }
    @JvmField val branchHeadCreate = lazy { "branch_head_create" }
    @JvmField val branchHeadUpdate = lazy { "branch_head_update" }
    @JvmField val stripePayment = lazy { "stripe_payment" }
    @JvmField val chequePayment = lazy { "cheque_payment" }
    @JvmField val cashPaymentLog = lazy { "cash_payment" }
    val invoiceSent = lazy { "invoice_sent" }
    val invoiceReminder = lazy { "invoice_reminder" }
    @JvmField val taxCreate = lazy { "tax_create" }
    @JvmField val taxUpdate = lazy { "tax_update" }
    @JvmField val stripeConnect = lazy { "stripe_connect" }
    val selectedCategoryNames = lazy { "selected_category_names" }
    val serviceCreate = lazy { "service_create" }
    @JvmField val settingInvoiceAllowGenerateInvoice = lazy { "setting_invoice_allow_generate_invoice" }
    @JvmField val settingInvoiceAllowViewInvoice = lazy { "setting_invoice_allow_view_invoice" }
    /** The customer transactions screen's schedule-job tap (name after the screens' other tap events). */
    @JvmField val scheduleJobEvent = lazy { "customer_schedule_job_tap" }

    /**
     * Each Name property has only a getter and no backing field, so every read calls
     * appKilled.value. Whichever path is read first triggers the lazy block, and both paths then
     * return the same cached String.
     */
    val appKilledName: String get() = appKilled.value

    val addServiceForJobName: String get() = addServiceForJob.value

    val contractPaymentName: String get() = contractPayment.value

    val staffFinishJobName: String get() = staffFinishJob.value

    val goForJobName: String get() = goForJob.value

    val jobPaymentName: String get() = jobPayment.value

    val jobSignatureName: String get() = jobSignature.value

    val jobUpdatedName: String get() = jobUpdated.value

    val logInName: String get() = logIn.value

    val signUpName: String get() = signUp.value
}
