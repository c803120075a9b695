/*
 * Turns an inflated layout root into its data-binding object for this app. getDataBinder looks the
 * R.layout id up in LAYOUT_IDS to get a dense local number from 1 to 299 and picks a block of
 * fifty with (number - 1) / 50. The matching switch, inline or in getDataBinderPart2 to
 * getDataBinderPart5, builds the binding only if the root view's tag equals "layout/<name>_0".
 * TAG_LAYOUT_IDS, filled by reflection once LAYOUT_IDS is complete, serves the reverse lookup in
 * getLayoutId, and BR_KEYS backs convertBrIdToString. collectDependencies names two library
 * mappers, and a null result from getDataBinder means the layout is not in this table.
 */
package field.service.schedule.management.software;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.CommonUtils;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.AccountSetupFilterBindingImpl;
import app.ui.binding.ActiveJobStepsActivityBinding;
import app.ui.binding.AddAddressBindingImpl;
import app.ui.binding.AddPropertyBindingImpl;
import app.ui.binding.AddTaxRatesBindingImpl;
import app.ui.binding.ActivityAdminAuthoritiesBindingImpl;
import app.ui.binding.ActivityAdminStaffDetailsBinding;
import app.ui.binding.AssignBranchHeadBindingImpl;
import app.ui.binding.AssignStaffBinding;
import app.ui.binding.BranchDetailBindingImpl;
import app.ui.binding.ActivityBranchHeadProfileBindingImpl;
import app.ui.binding.BranchListBinding;
import app.ui.binding.BusinessProfileSetupBindingImpl;
import app.ui.binding.BusinessProfileBinding;
import app.ui.binding.BusinessTypeBindingImpl;
import app.ui.binding.CancelJobBindingImpl;
import app.ui.binding.ActivityCategorySelectionBindingImpl;
import app.ui.binding.ChangePasswordBindingImpl;
import app.ui.binding.ActivityClientDetailsBinding;
import app.ui.binding.ConfirmPaymentCardBindingImpl;
import app.ui.binding.ConfirmPaymentCashBindingImpl;
import app.ui.binding.ConfirmPaymentCheckBindingImpl;
import app.ui.binding.ActivityContactSupportBindingImpl;
import app.ui.binding.ContactUsBinding;
import app.ui.binding.ContractBillingBinding;
import app.ui.binding.ActivityContractDetailBindingImpl;
import app.ui.binding.ContractReceiptBindingImpl;
import app.ui.binding.TermsConditionsBinding;
import app.ui.binding.CreateCustomerBinding;
import app.ui.binding.ActivityCreateJobBinding;
import app.ui.binding.ActivityCreateNewBranchBinding;
import app.ui.binding.ActivityCreateRequestBindingImpl;
import app.ui.binding.CreateSubServiceBindingImpl;
import app.ui.binding.CreateVisitBindingImpl;
import app.ui.binding.ActivityCustomerDetailsBindingImpl;
import app.ui.binding.RatingListBinding;
import app.ui.binding.CustomerSelectionBinding;
import app.ui.binding.CustomerSettingBinding;
import app.ui.binding.CustomerTransactionBindingImpl;
import app.ui.binding.ActivityEditBusinessProfileBindingImpl;
import app.ui.binding.ActivityEditContractBillingBinding;
import app.ui.binding.StaffListBinding;
import app.ui.binding.FieldStaffBinding;
import app.ui.binding.FieldStaffStatusBindingImpl;
import app.ui.binding.ActivityFirstStaffCreatedBinding;
import app.ui.binding.ForgotPasswordActivityBinding;
import app.ui.binding.GoForJobBindingImpl;
import app.ui.binding.HomeDrawerBinding;
import app.ui.binding.InvoiceDetailBinding;
import app.ui.binding.InvoicePaidUnpaidBinding;
import app.ui.binding.InvoiceSettingBinding;
import app.ui.binding.InvoiceDueDaysSettingBinding;
import app.ui.binding.JobCategoryBindingImpl;
import app.ui.binding.ActivityJobDetailsBinding;
import app.ui.binding.JobStatusBinding;
import app.ui.binding.ActivityJobFinishedSuccessfulBinding;
import app.ui.binding.ActivityJobFormBindingImpl;
import app.ui.binding.ActivityJobFormsFilterBinding;
import app.ui.binding.JobHistoryDetailActivityBinding;
import app.ui.binding.ActivityJobInvoiceBinding;
import app.ui.binding.JobNotesActivityBindingImpl;
import app.ui.binding.ActivityJobReceiptBinding;
import app.ui.binding.JobServiceBinding;
import app.ui.binding.JobSettingBindingImpl;
import app.ui.binding.ActivityJobVisitDetailsBinding;
import app.ui.binding.ActivityJobVisitsListBindingImpl;
import app.ui.binding.PendingJobsBinding;
import app.ui.binding.ActivityLoginBinding;
import app.ui.binding.LoginPinBindingImpl;
import app.ui.binding.ActivityMaintenanceBinding;
import app.ui.binding.ActivityManageFieldStaffsBinding;
import app.ui.binding.UserListBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.PaymentMethodsBinding;
import app.ui.binding.ActivityPaymentTypeSelectionBinding;
import app.ui.binding.ActivityPreviewDocumentBindingImpl;
import app.ui.binding.ImageViewPagerBinding;
import app.ui.binding.ActivityProductServiceBindingImpl;
import app.ui.binding.RateUsBindingImpl;
import app.ui.binding.ReadyToGoBindingImpl;
import app.ui.binding.SignupFormBinding;
import app.ui.binding.RequestDetailBindingImpl;
import app.ui.binding.ActivityScheduleJobBindingImpl;
import app.ui.binding.ActivitySelectCurrencyBinding;
import app.ui.binding.SelectFieldStaffBindingImpl;
import app.ui.binding.SelectLanguageBindingImpl;
import app.ui.binding.SelectPropertyAddressBinding;
import app.ui.binding.ProfileFragment;
import app.ui.binding.SelectStaffAdminBinding;
import app.ui.binding.ActivityServiceCategoriesBinding;
import app.ui.binding.ServiceSelectionBindingImpl;
import app.ui.binding.ServiceTermsBindingImpl;
import app.ui.binding.SettingsActivityBinding;
import app.ui.binding.SetupAccountBindingImpl;
import app.ui.binding.SignatureBindingImpl;
import app.ui.binding.IconLoaderBinding;
import app.ui.binding.StaffDetailsBindingImpl;
import app.ui.binding.StaffTeamListBinding;
import app.ui.binding.StaffJobDetailLineItemsBinding;
import app.ui.binding.StaffProfileCreateBinding;
import app.ui.binding.ActivityStripeConnectBindingImpl;
import app.ui.binding.SubServiceBindingImpl;
import app.ui.binding.ActivitySubscriptionPlanBinding;
import app.ui.binding.ActivitySubscriptionPlan2Binding;
import app.ui.binding.TaxRatesBindingImpl;
import app.ui.binding.TutorialBindingImpl;
import app.ui.binding.JobListBinding;
import app.ui.binding.UserProfileDetailsBindingImpl;
import app.ui.binding.ActivityVerificationBindingImpl;
import app.ui.binding.WebPageBinding;
import app.ui.binding.ViewJobFormBindingImpl;
import app.ui.binding.ActivityWelcomeScreenBinding;
import app.ui.binding.WelcomeUserBinding;
import app.ui.binding.SubscriptionBinding;
import app.ui.binding.ToolbarElevationBinding;
import app.ui.binding.BranchHeaderBinding;
import app.ui.binding.ToolbarEditBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.JobFormFilterBinding;
import app.ui.binding.AddressInputBinding;
import app.ui.binding.JobFilterBinding;
import app.ui.binding.ClientItemBinding;
import app.ui.binding.ProfileDocumentsBinding;
import app.ui.binding.EmailDialogBinding;
import app.ui.binding.OptionsBinding;
import app.ui.binding.BottomsheetDashboardJobFilterBindingImpl;
import app.ui.binding.PaymentAmountBinding;
import app.ui.binding.PropertyAddressBinding;
import app.ui.binding.PhoneInputBinding;
import app.ui.binding.NameAddressBinding;
import app.ui.binding.JobFormatBinding;
import app.ui.binding.ClientActionsBinding;
import app.ui.binding.DateFilterBinding;
import app.ui.binding.JobActionsBinding;
import app.ui.binding.AssignFilterBinding;
import app.ui.binding.BottomsheetJobPriorityFilterBindingImpl;
import app.ui.binding.JobOptionsBinding;
import app.ui.binding.BottomsheetJobSortOptionsBindingImpl;
import app.ui.binding.BottomsheetJobStatusFilterBindingImpl;
import app.ui.binding.MultipleBranchesBinding;
import app.ui.binding.AssignmentItemBinding;
import app.ui.binding.BottomsheetScheduleJobFilterBindingImpl;
import app.ui.binding.FeedbackOptionsBinding;
import app.ui.binding.ClientDetailBinding;
import app.ui.binding.TaxesBinding;
import app.ui.binding.TaxesBindingImpl;
import app.ui.binding.SelectionFilterBinding;
import app.ui.binding.BottomsheetTranactionFilterBindingImpl;
import app.ui.binding.BottomsheetUpdateCustomerEmailBindingImpl;
import app.ui.binding.ActionCardsBinding;
import app.ui.binding.DialogAppUpdateBindingImpl;
import app.ui.binding.FieldsDialogBinding;
import app.ui.binding.DialogCustomerCreatedBindingImpl;
import app.ui.binding.PropertiesBinding;
import app.ui.binding.CalendarDialogBinding;
import app.ui.binding.DialogFieldStaffJobSettingBindingImpl;
import app.ui.binding.JobDetailBinding;
import app.ui.binding.DialogConfirmBinding;
import app.ui.binding.ConfirmDialogBindingImpl;
import app.ui.binding.BasicInfoBinding;
import app.ui.binding.MessageDialogBinding;
import app.ui.binding.DialogTaxCreatedBindingImpl;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.ScheduleItemBinding;
import app.ui.binding.DialogYesNoBindingImpl;
import app.ui.binding.SettingsMenuBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.AdminStaffBinding;
import app.ui.binding.FragmentBillingBindingImpl;
import app.ui.binding.CustomerPropertiesBinding;
import app.ui.binding.CustomerDocumentsBinding;
import app.ui.binding.CustomerActionsBinding;
import app.ui.binding.FragmentCustomerBinding;
import app.ui.binding.CustomerDetailsBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.ReportChartsBinding;
import app.ui.binding.EarningListBinding;
import app.ui.binding.FragmentFieldStaffBindingImpl;
import app.ui.binding.DashboardSearchBinding;
import app.ui.binding.InvoicesBinding;
import app.ui.binding.JobParentStatusBindingImpl;
import app.ui.binding.FragmentJobClientBinding;
import app.ui.binding.FragmentJobInfoBindingImpl;
import app.ui.binding.FragmentJobLineItemsBinding;
import app.ui.binding.FragmentJobListBindingImpl;
import app.ui.binding.FragmentJobNotesBindingImpl;
import app.ui.binding.FragmentJobVisitsBinding;
import app.ui.binding.CalendarBinding;
import app.ui.binding.NotificationListBinding;
import app.ui.binding.NoDataListBinding;
import app.ui.binding.FragmentRecurringJobBindingImpl;
import app.ui.binding.RequestListBinding;
import app.ui.binding.StaffCalendarBinding;
import app.ui.binding.FragmentServiceCategoriesBinding;
import app.ui.binding.ProfileDetailsBinding;
import app.ui.binding.CreateJobCalendarBinding;
import app.ui.binding.FragmentStaffBindingImpl;
import app.ui.binding.SubServicesBinding;
import app.ui.binding.ContactSupportBinding;
import app.ui.binding.JobGridBinding;
import app.ui.binding.DateCardBinding;
import app.ui.binding.AddServiceBindingImpl;
import app.ui.binding.AuthorityPermissionBinding;
import app.ui.binding.ItemAssignStaffBindingImpl;
import app.ui.binding.FieldDescBinding;
import app.ui.binding.ItemBranchAssignHeadBindingImpl;
import app.ui.binding.BranchItemBindingImpl;
import app.ui.binding.ClientTypeBinding;
import app.ui.binding.RemovableDateItemBinding;
import app.ui.binding.ServiceItemBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.ServiceIconBinding;
import app.ui.binding.ItemContractJobsBindingImpl;
import app.ui.binding.TermsBinding;
import app.ui.binding.ItemCreateJobServiceBinding;
import app.ui.binding.CurrencyItemBinding;
import app.ui.binding.DocumentItemBinding;
import app.ui.binding.ItemCustomerListBinding;
import app.ui.binding.TransactionSummaryBinding;
import app.ui.binding.DateFormatBindingImpl;
import app.ui.binding.InvoiceItemBinding;
import app.ui.binding.SummaryTotalsBinding;
import app.ui.binding.EmailHeaderBinding;
import app.ui.binding.StaffCardBinding;
import app.ui.binding.AttachmentItemBindingImpl;
import app.ui.binding.BranchCardBinding;
import app.ui.binding.ItemInvoiceServicesDetailsBinding;
import app.ui.binding.FieldItemBinding;
import app.ui.binding.ItemJobCategorySelectionBinding;
import app.ui.binding.ItemJobDetailSubServiceBindingImpl;
import app.ui.binding.DateFormatItemBinding;
import app.ui.binding.FormItemBinding;
import app.ui.binding.JobInvoiceItemBinding;
import app.ui.binding.JobItemBindingImpl;
import app.ui.binding.JobAssignItemBinding;
import app.ui.binding.ServiceDetailBinding;
import app.ui.binding.ItemJobListBindingImpl;
import app.ui.binding.JobImageItemBindingImpl;
import app.ui.binding.JobRepeatOptionBinding;
import app.ui.binding.ItemJobStatusListBindingImpl;
import app.ui.binding.StatusItemBinding;
import app.ui.binding.JobStatusItemBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.ItemLineItemBinding;
import app.ui.binding.BranchNameItemBinding;
import app.ui.binding.NavItemBindingImpl;
import app.ui.binding.NotificationItemBinding;
import app.ui.binding.ServiceCheckItemBinding;
import app.ui.binding.PaymentProgressBinding;
import app.ui.binding.PreviewImageBinding;
import app.ui.binding.ProductItemBindingImpl;
import app.ui.binding.AddressCardBinding;
import app.ui.binding.PropertyItemBinding;
import app.ui.binding.ReviewItemBinding;
import app.ui.binding.TypeItemBinding;
import app.ui.binding.ItemReceiptTaxListBindingImpl;
import app.ui.binding.ItemReqStatusListBindingImpl;
import app.ui.binding.RequestItemBinding;
import app.ui.binding.ItemRequestTeamMemberBindingImpl;
import app.ui.binding.CustomerItemBinding;
import app.ui.binding.FormSelectItemBinding;
import app.ui.binding.PaymentItemBinding;
import app.ui.binding.StaffItemBindingImpl;
import app.ui.binding.ItemSelectStaffAdminBindingImpl;
import app.ui.binding.ItemServiceCategoryBinding;
import app.ui.binding.ItemServiceSelectionBindingImpl;
import app.ui.binding.TaxSummaryBinding;
import app.ui.binding.ItemSetupAccountBindingImpl;
import app.ui.binding.ItemStaffAdminBindingImpl;
import app.ui.binding.ItemStaffExpertiseBindingImpl;
import app.ui.binding.ItemStaffFieldBinding;
import app.ui.binding.StaffSelectBindingImpl;
import app.ui.binding.StaffItemBinding;
import app.ui.binding.ServiceNameItemBinding;
import app.ui.binding.SubServiceItemBinding;
import app.ui.binding.EmptyMessageBinding;
import app.ui.binding.ListItemBindingImpl;
import app.ui.binding.TaxItemBinding;
import app.ui.binding.ItemTaxSelectionBindingImpl;
import app.ui.binding.TaxCheckBinding;
import app.ui.binding.StaffProfileBinding;
import app.ui.binding.ItemTeamMembersNewBindingImpl;
import app.ui.binding.ItemTeamStatusBindingImpl;
import app.ui.binding.TransactionItemBinding;
import app.ui.binding.FreeTrialBindingImpl;
import app.ui.binding.JobItemBinding;
import app.ui.binding.JobListItemBinding;
import app.ui.binding.SimpleCardBinding;
import app.ui.binding.TwoViewBinding;
import app.ui.binding.VisitItemBindingImpl;
import app.ui.binding.ServiceItemFormBinding;
import app.ui.binding.ConditionalViewsBinding;
import app.ui.binding.BranchItemBinding;
import app.ui.binding.NetworkBinding;
import app.ui.binding.CustomerAddressBinding;
import app.ui.binding.JobStatusTextBinding;
import app.ui.binding.NavHeaderBindingImpl;
import app.ui.binding.DayJobsBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for the app's own layouts. All of its state is static and is filled once during class
 * initialisation, so every instance shares the same tables and the methods keep no per-instance
 * data. The table and the switches must agree. Each layout put into LAYOUT_IDS needs a case with
 * the same local number in the block that (number - 1) / 50 selects, and that case's tag literal
 * must spell the resource name exactly as the R.layout field does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are local numbers 1..299 used only inside this
     * class. SparseIntArray.get returns 0 for an absent key, and no layout is given 0, so "value >
     * 0" is the membership test used by both getDataBinder overloads and by the TAG_LAYOUT_IDS
     * builder. The constructor argument 299 is only the initial capacity; putting more entries
     * grows the array rather than failing.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(299);

    static {
        // Local numbers run consecutively in the order of these puts, starting at 1, and a
        // layout's number decides which switch handles it. Numbers 1 to 50 go to the first inline
        // switch and 51 to 100 to the second. Then 101 to 150, 151 to 200, 201 to 250 and 251 to
        // 299 go to getDataBinderPart2 through getDataBinderPart5. Renumbering an entry without
        // moving its case misroutes it. For example, giving activity_login the number 69 would
        // send it to the case expecting "layout/activity_login_pin_0", and its own tag would then
        // be rejected.
        LAYOUT_IDS.put(R.layout.activity_account_setup_filter, 1);
        LAYOUT_IDS.put(R.layout.activity_active_job_steps, 2);
        LAYOUT_IDS.put(R.layout.activity_add_address, 3);
        LAYOUT_IDS.put(R.layout.activity_add_property, 4);
        LAYOUT_IDS.put(R.layout.activity_add_tax_rates, 5);
        LAYOUT_IDS.put(R.layout.activity_admin_authorities, 6);
        LAYOUT_IDS.put(R.layout.activity_admin_staff_details, 7);
        LAYOUT_IDS.put(R.layout.activity_assign_branch_head, 8);
        LAYOUT_IDS.put(R.layout.activity_assign_staff, 9);
        LAYOUT_IDS.put(R.layout.activity_branch_details, 10);
        LAYOUT_IDS.put(R.layout.activity_branch_head_profile, 11);
        LAYOUT_IDS.put(R.layout.activity_branch_list, 12);
        LAYOUT_IDS.put(R.layout.activity_business_profile_setup, 13);
        LAYOUT_IDS.put(R.layout.activity_business_profile_update, 14);
        LAYOUT_IDS.put(R.layout.activity_business_type, 15);
        LAYOUT_IDS.put(R.layout.activity_cancel_job, 16);
        LAYOUT_IDS.put(R.layout.activity_category_selection, 17);
        LAYOUT_IDS.put(R.layout.activity_change_password, 18);
        LAYOUT_IDS.put(R.layout.activity_client_details, 19);
        LAYOUT_IDS.put(R.layout.activity_confirm_payment_card, 20);
        LAYOUT_IDS.put(R.layout.activity_confirm_payment_cash, 21);
        LAYOUT_IDS.put(R.layout.activity_confirm_payment_check, 22);
        LAYOUT_IDS.put(R.layout.activity_contact_support, 23);
        LAYOUT_IDS.put(R.layout.activity_contact_us, 24);
        LAYOUT_IDS.put(R.layout.activity_contract_billing, 25);
        LAYOUT_IDS.put(R.layout.activity_contract_detail, 26);
        LAYOUT_IDS.put(R.layout.activity_contract_receipt, 27);
        LAYOUT_IDS.put(R.layout.activity_contract_terms_details, 28);
        LAYOUT_IDS.put(R.layout.activity_create_edit_customer, 29);
        LAYOUT_IDS.put(R.layout.activity_create_job, 30);
        LAYOUT_IDS.put(R.layout.activity_create_new_branch, 31);
        LAYOUT_IDS.put(R.layout.activity_create_request, 32);
        LAYOUT_IDS.put(R.layout.activity_create_sub_service, 33);
        LAYOUT_IDS.put(R.layout.activity_create_visit, 34);
        LAYOUT_IDS.put(R.layout.activity_customer_details, 35);
        LAYOUT_IDS.put(R.layout.activity_customer_rating, 36);
        LAYOUT_IDS.put(R.layout.activity_customer_selection, 37);
        LAYOUT_IDS.put(R.layout.activity_customer_setting, 38);
        LAYOUT_IDS.put(R.layout.activity_customer_transaction, 39);
        LAYOUT_IDS.put(R.layout.activity_edit_business_profile, 40);
        LAYOUT_IDS.put(R.layout.activity_edit_contract_billing, 41);
        LAYOUT_IDS.put(R.layout.activity_field_staff_list, 42);
        LAYOUT_IDS.put(R.layout.activity_field_staff_no_expertise, 43);
        LAYOUT_IDS.put(R.layout.activity_field_staff_status, 44);
        LAYOUT_IDS.put(R.layout.activity_first_staff_created, 45);
        LAYOUT_IDS.put(R.layout.activity_forgot_password, 46);
        LAYOUT_IDS.put(R.layout.activity_go_for_job, 47);
        LAYOUT_IDS.put(R.layout.activity_home, 48);
        LAYOUT_IDS.put(R.layout.activity_invoice, 49);
        LAYOUT_IDS.put(R.layout.activity_invoice_paid_unpaid, 50);
        // activity_invoice_setting (51) and activity_invoice_settings (52) differ only by the
        // final "s". They are separate resource ids with separate cases, and each case compares
        // the whole tag string, so a root inflated from one layout but passed with the other's id
        // ends in IllegalArgumentException rather than in a binding of the wrong type.
        LAYOUT_IDS.put(R.layout.activity_invoice_setting, 51);
        LAYOUT_IDS.put(R.layout.activity_invoice_settings, 52);
        LAYOUT_IDS.put(R.layout.activity_job_category_selection, 53);
        LAYOUT_IDS.put(R.layout.activity_job_details, 54);
        LAYOUT_IDS.put(R.layout.activity_job_feed, 55);
        LAYOUT_IDS.put(R.layout.activity_job_finished_successful, 56);
        LAYOUT_IDS.put(R.layout.activity_job_form, 57);
        LAYOUT_IDS.put(R.layout.activity_job_forms_filter, 58);
        LAYOUT_IDS.put(R.layout.activity_job_history, 59);
        LAYOUT_IDS.put(R.layout.activity_job_invoice, 60);
        LAYOUT_IDS.put(R.layout.activity_job_notes, 61);
        LAYOUT_IDS.put(R.layout.activity_job_receipt, 62);
        LAYOUT_IDS.put(R.layout.activity_job_service_material, 63);
        LAYOUT_IDS.put(R.layout.activity_job_setting, 64);
        LAYOUT_IDS.put(R.layout.activity_job_visit_details, 65);
        LAYOUT_IDS.put(R.layout.activity_job_visits_list, 66);
        LAYOUT_IDS.put(R.layout.activity_jobs_status_list, 67);
        LAYOUT_IDS.put(R.layout.activity_login, 68);
        LAYOUT_IDS.put(R.layout.activity_login_pin, 69);
        LAYOUT_IDS.put(R.layout.activity_maintenance, 70);
        LAYOUT_IDS.put(R.layout.activity_manage_field_staff, 71);
        LAYOUT_IDS.put(R.layout.activity_manage_user, 72);
        LAYOUT_IDS.put(R.layout.activity_other_details, 73);
        LAYOUT_IDS.put(R.layout.activity_payment_methods, 74);
        LAYOUT_IDS.put(R.layout.activity_payment_type_selection, 75);
        LAYOUT_IDS.put(R.layout.activity_preview_document, 76);
        LAYOUT_IDS.put(R.layout.activity_preview_image, 77);
        LAYOUT_IDS.put(R.layout.activity_product_service, 78);
        LAYOUT_IDS.put(R.layout.activity_rate_us, 79);
        LAYOUT_IDS.put(R.layout.activity_ready_to_go, 80);
        LAYOUT_IDS.put(R.layout.activity_registration, 81);
        LAYOUT_IDS.put(R.layout.activity_request_details, 82);
        LAYOUT_IDS.put(R.layout.activity_schedule_job, 83);
        LAYOUT_IDS.put(R.layout.activity_select_currency, 84);
        LAYOUT_IDS.put(R.layout.activity_select_field_staff, 85);
        LAYOUT_IDS.put(R.layout.activity_select_language, 86);
        LAYOUT_IDS.put(R.layout.activity_select_property, 87);
        LAYOUT_IDS.put(R.layout.activity_select_service, 88);
        LAYOUT_IDS.put(R.layout.activity_select_staff_admin, 89);
        LAYOUT_IDS.put(R.layout.activity_service_categories, 90);
        LAYOUT_IDS.put(R.layout.activity_service_selection, 91);
        LAYOUT_IDS.put(R.layout.activity_service_terms, 92);
        LAYOUT_IDS.put(R.layout.activity_settings, 93);
        // The resource name is used here exactly as it stands. Case 94 spells its tag literal the
        // same way, and TAG_LAYOUT_IDS derives "layout/activity_setup_acoount_0" from the R.layout
        // field name. Renaming the resource therefore means changing the put, the tag literal and
        // the exception text together, or the tag comparison in case 94 stops matching.
        LAYOUT_IDS.put(R.layout.activity_setup_acoount, 94);
        LAYOUT_IDS.put(R.layout.activity_signature, 95);
        LAYOUT_IDS.put(R.layout.activity_splash, 96);
        LAYOUT_IDS.put(R.layout.activity_staff_details, 97);
        LAYOUT_IDS.put(R.layout.activity_staff_filter, 98);
        LAYOUT_IDS.put(R.layout.activity_staff_job_details, 99);
        LAYOUT_IDS.put(R.layout.activity_staff_profile_create, 100);
        // Number 101 opens the third block. (101 - 1) / 50 = 2, so from this entry on the cases
        // live in getDataBinderPart2 rather than inline in getDataBinder.
        LAYOUT_IDS.put(R.layout.activity_stripe_connect, 101);
        LAYOUT_IDS.put(R.layout.activity_sub_services, 102);
        LAYOUT_IDS.put(R.layout.activity_subscription_plan, 103);
        // activity_subscription_plan_2 keeps its own "_2", and the tag adds "_0" after it, giving
        // "layout/activity_subscription_plan_2_0". The layout name inside a tag is therefore
        // everything between "layout/" and the final "_0", digits included.
        LAYOUT_IDS.put(R.layout.activity_subscription_plan_2, 104);
        LAYOUT_IDS.put(R.layout.activity_tax_rates, 105);
        LAYOUT_IDS.put(R.layout.activity_tutorial, 106);
        LAYOUT_IDS.put(R.layout.activity_unassigned_jobs, 107);
        LAYOUT_IDS.put(R.layout.activity_user_profile_details, 108);
        LAYOUT_IDS.put(R.layout.activity_verification, 109);
        LAYOUT_IDS.put(R.layout.activity_view_form_attachment, 110);
        LAYOUT_IDS.put(R.layout.activity_view_job_form, 111);
        LAYOUT_IDS.put(R.layout.activity_welcome_screen, 112);
        LAYOUT_IDS.put(R.layout.activity_welcome_user, 113);
        // From here on the layouts are app bars, toolbars, bottom sheets, dialogs, fragments,
        // items and small layouts. They continue the same single numbering sequence, so their
        // prefix plays no part in dispatch; only the number chooses the block and the case.
        LAYOUT_IDS.put(R.layout.app_bar_home, 114);
        LAYOUT_IDS.put(R.layout.app_toolbar, 115);
        LAYOUT_IDS.put(R.layout.app_toolbar_branchs, 116);
        LAYOUT_IDS.put(R.layout.app_toolbar_elevation, 117);
        LAYOUT_IDS.put(R.layout.app_toolbar_home, 118);
        LAYOUT_IDS.put(R.layout.bottom_sheet_job_form_filter, 119);
        LAYOUT_IDS.put(R.layout.bottomsheet_add_payment_method, 120);
        LAYOUT_IDS.put(R.layout.bottomsheet_client_filter, 121);
        LAYOUT_IDS.put(R.layout.bottomsheet_client_options, 122);
        LAYOUT_IDS.put(R.layout.bottomsheet_create_team_settings, 123);
        LAYOUT_IDS.put(R.layout.bottomsheet_customer_email, 124);
        LAYOUT_IDS.put(R.layout.bottomsheet_customer_options, 125);
        LAYOUT_IDS.put(R.layout.bottomsheet_dashboard_job_filter, 126);
        LAYOUT_IDS.put(R.layout.bottomsheet_discount, 127);
        LAYOUT_IDS.put(R.layout.bottomsheet_edit_user_address, 128);
        LAYOUT_IDS.put(R.layout.bottomsheet_edit_user_phone, 129);
        LAYOUT_IDS.put(R.layout.bottomsheet_edit_user_profile, 130);
        LAYOUT_IDS.put(R.layout.bottomsheet_format, 131);
        LAYOUT_IDS.put(R.layout.bottomsheet_generate_invoice_options, 132);
        LAYOUT_IDS.put(R.layout.bottomsheet_job_date_filter, 133);
        LAYOUT_IDS.put(R.layout.bottomsheet_job_detail_options, 134);
        LAYOUT_IDS.put(R.layout.bottomsheet_job_filter, 135);
        LAYOUT_IDS.put(R.layout.bottomsheet_job_priority_filter, 136);
        LAYOUT_IDS.put(R.layout.bottomsheet_job_repeat_options, 137);
        LAYOUT_IDS.put(R.layout.bottomsheet_job_sort_options, 138);
        LAYOUT_IDS.put(R.layout.bottomsheet_job_status_filter, 139);
        LAYOUT_IDS.put(R.layout.bottomsheet_multiple_branches, 140);
        LAYOUT_IDS.put(R.layout.bottomsheet_request_filter, 141);
        LAYOUT_IDS.put(R.layout.bottomsheet_schedule_job_filter, 142);
        LAYOUT_IDS.put(R.layout.bottomsheet_screen_feedback, 143);
        LAYOUT_IDS.put(R.layout.bottomsheet_staff_options, 144);
        LAYOUT_IDS.put(R.layout.bottomsheet_tax_selection, 145);
        LAYOUT_IDS.put(R.layout.bottomsheet_taxes_selection, 146);
        LAYOUT_IDS.put(R.layout.bottomsheet_team_type_filter, 147);
        LAYOUT_IDS.put(R.layout.bottomsheet_tranaction_filter, 148);
        LAYOUT_IDS.put(R.layout.bottomsheet_update_customer_email, 149);
        LAYOUT_IDS.put(R.layout.bottomsheet_upload_image_picker, 150);
        // Number 151 opens the fourth block, which is handled by getDataBinderPart3 because (151 -
        // 1) / 50 = 3.
        LAYOUT_IDS.put(R.layout.dialog_app_update, 151);
        LAYOUT_IDS.put(R.layout.dialog_block_info, 152);
        LAYOUT_IDS.put(R.layout.dialog_customer_created, 153);
        LAYOUT_IDS.put(R.layout.dialog_customer_properties, 154);
        LAYOUT_IDS.put(R.layout.dialog_date_picker, 155);
        LAYOUT_IDS.put(R.layout.dialog_field_staff_job_setting, 156);
        LAYOUT_IDS.put(R.layout.dialog_job_detail_info, 157);
        LAYOUT_IDS.put(R.layout.dialog_job_discard, 158);
        LAYOUT_IDS.put(R.layout.dialog_promote_desktop, 159);
        LAYOUT_IDS.put(R.layout.dialog_schedule_options, 160);
        LAYOUT_IDS.put(R.layout.dialog_subscription_dialog, 161);
        LAYOUT_IDS.put(R.layout.dialog_tax_created, 162);
        LAYOUT_IDS.put(R.layout.dialog_trial_expire, 163);
        LAYOUT_IDS.put(R.layout.dialog_update_job_time, 164);
        LAYOUT_IDS.put(R.layout.dialog_yes_no, 165);
        LAYOUT_IDS.put(R.layout.fragment_about_us, 166);
        LAYOUT_IDS.put(R.layout.fragment_account_setup, 167);
        LAYOUT_IDS.put(R.layout.fragment_admin_staff, 168);
        LAYOUT_IDS.put(R.layout.fragment_billing, 169);
        LAYOUT_IDS.put(R.layout.fragment_client_adddress, 170);
        LAYOUT_IDS.put(R.layout.fragment_client_info, 171);
        LAYOUT_IDS.put(R.layout.fragment_client_jobs, 172);
        LAYOUT_IDS.put(R.layout.fragment_customer, 173);
        LAYOUT_IDS.put(R.layout.fragment_customer_info, 174);
        LAYOUT_IDS.put(R.layout.fragment_dashboard, 175);
        LAYOUT_IDS.put(R.layout.fragment_earning, 176);
        LAYOUT_IDS.put(R.layout.fragment_earning_graphs, 177);
        LAYOUT_IDS.put(R.layout.fragment_earning_list, 178);
        LAYOUT_IDS.put(R.layout.fragment_field_staff, 179);
        LAYOUT_IDS.put(R.layout.fragment_invoice, 180);
        LAYOUT_IDS.put(R.layout.fragment_invoice_paid_unpaid, 181);
        LAYOUT_IDS.put(R.layout.fragment_job, 182);
        LAYOUT_IDS.put(R.layout.fragment_job_client, 183);
        LAYOUT_IDS.put(R.layout.fragment_job_info, 184);
        LAYOUT_IDS.put(R.layout.fragment_job_line_items, 185);
        LAYOUT_IDS.put(R.layout.fragment_job_list, 186);
        LAYOUT_IDS.put(R.layout.fragment_job_notes, 187);
        LAYOUT_IDS.put(R.layout.fragment_job_visits, 188);
        LAYOUT_IDS.put(R.layout.fragment_month_view, 189);
        LAYOUT_IDS.put(R.layout.fragment_notification, 190);
        LAYOUT_IDS.put(R.layout.fragment_property_list, 191);
        LAYOUT_IDS.put(R.layout.fragment_recurring_job, 192);
        LAYOUT_IDS.put(R.layout.fragment_request_list, 193);
        LAYOUT_IDS.put(R.layout.fragment_schedule, 194);
        LAYOUT_IDS.put(R.layout.fragment_service_categories, 195);
        LAYOUT_IDS.put(R.layout.fragment_settings, 196);
        LAYOUT_IDS.put(R.layout.fragment_single_job, 197);
        LAYOUT_IDS.put(R.layout.fragment_staff, 198);
        LAYOUT_IDS.put(R.layout.fragment_sub_services, 199);
        LAYOUT_IDS.put(R.layout.fragment_support, 200);
        LAYOUT_IDS.put(R.layout.fragment_timeline_calendar, 201);
        // Number 201 opens the fifth block, which is handled by getDataBinderPart4 because (201 -
        // 1) / 50 = 4.
        LAYOUT_IDS.put(R.layout.item_account_setup_selected, 202);
        LAYOUT_IDS.put(R.layout.item_add_contract_service, 203);
        LAYOUT_IDS.put(R.layout.item_admin_authorities, 204);
        LAYOUT_IDS.put(R.layout.item_assign_staff, 205);
        LAYOUT_IDS.put(R.layout.item_block_field_description, 206);
        LAYOUT_IDS.put(R.layout.item_branch_assign_head, 207);
        LAYOUT_IDS.put(R.layout.item_branch_details, 208);
        LAYOUT_IDS.put(R.layout.item_business_size, 209);
        LAYOUT_IDS.put(R.layout.item_calendar_selected_dates, 210);
        LAYOUT_IDS.put(R.layout.item_category_selection, 211);
        LAYOUT_IDS.put(R.layout.item_client_property_addresses, 212);
        LAYOUT_IDS.put(R.layout.item_contract_category, 213);
        LAYOUT_IDS.put(R.layout.item_contract_jobs, 214);
        LAYOUT_IDS.put(R.layout.item_contract_terms, 215);
        LAYOUT_IDS.put(R.layout.item_create_job_service, 216);
        LAYOUT_IDS.put(R.layout.item_currency, 217);
        LAYOUT_IDS.put(R.layout.item_customer_documents, 218);
        LAYOUT_IDS.put(R.layout.item_customer_list, 219);
        LAYOUT_IDS.put(R.layout.item_customer_transactions, 220);
        LAYOUT_IDS.put(R.layout.item_dateformat, 221);
        LAYOUT_IDS.put(R.layout.item_earning_list, 222);
        LAYOUT_IDS.put(R.layout.item_earning_pager, 223);
        LAYOUT_IDS.put(R.layout.item_email_autocomplete, 224);
        LAYOUT_IDS.put(R.layout.item_field_staff_status, 225);
        LAYOUT_IDS.put(R.layout.item_identity_proof, 226);
        LAYOUT_IDS.put(R.layout.item_invoice_list, 227);
        LAYOUT_IDS.put(R.layout.item_invoice_services_details, 228);
        LAYOUT_IDS.put(R.layout.item_job_block_info, 229);
        LAYOUT_IDS.put(R.layout.item_job_category_selection, 230);
        LAYOUT_IDS.put(R.layout.item_job_detail_sub_service, 231);
        LAYOUT_IDS.put(R.layout.item_job_form_options, 232);
        LAYOUT_IDS.put(R.layout.item_job_forms, 233);
        LAYOUT_IDS.put(R.layout.item_job_history, 234);
        LAYOUT_IDS.put(R.layout.item_job_history_assign_staff, 235);
        LAYOUT_IDS.put(R.layout.item_job_history_details, 236);
        LAYOUT_IDS.put(R.layout.item_job_invoice_service, 237);
        LAYOUT_IDS.put(R.layout.item_job_list, 238);
        LAYOUT_IDS.put(R.layout.item_job_photos, 239);
        LAYOUT_IDS.put(R.layout.item_job_repeat_option, 240);
        LAYOUT_IDS.put(R.layout.item_job_status_list, 241);
        LAYOUT_IDS.put(R.layout.item_job_status_pager, 242);
        LAYOUT_IDS.put(R.layout.item_job_status_time_update, 243);
        LAYOUT_IDS.put(R.layout.item_language, 244);
        LAYOUT_IDS.put(R.layout.item_line_item, 245);
        LAYOUT_IDS.put(R.layout.item_multiple_branches, 246);
        LAYOUT_IDS.put(R.layout.item_navigation_drawer, 247);
        LAYOUT_IDS.put(R.layout.item_notification, 248);
        LAYOUT_IDS.put(R.layout.item_payment_methods, 249);
        LAYOUT_IDS.put(R.layout.item_payment_status_pager, 250);
        // Number 251 opens the last block, which is handled by getDataBinderPart5 because (251 -
        // 1) / 50 = 5. Unlike the others, this block holds 49 entries, 251 to 299.
        LAYOUT_IDS.put(R.layout.item_preview_image_pager, 251);
        LAYOUT_IDS.put(R.layout.item_product_services, 252);
        LAYOUT_IDS.put(R.layout.item_property_address, 253);
        LAYOUT_IDS.put(R.layout.item_property_address_selection, 254);
        LAYOUT_IDS.put(R.layout.item_rating_list, 255);
        LAYOUT_IDS.put(R.layout.item_rating_pager, 256);
        LAYOUT_IDS.put(R.layout.item_receipt_tax_list, 257);
        LAYOUT_IDS.put(R.layout.item_req_status_list, 258);
        LAYOUT_IDS.put(R.layout.item_request_list, 259);
        LAYOUT_IDS.put(R.layout.item_request_team_member, 260);
        LAYOUT_IDS.put(R.layout.item_select_customer, 261);
        LAYOUT_IDS.put(R.layout.item_select_features, 262);
        LAYOUT_IDS.put(R.layout.item_select_payment_methods, 263);
        LAYOUT_IDS.put(R.layout.item_select_staff, 264);
        LAYOUT_IDS.put(R.layout.item_select_staff_admin, 265);
        LAYOUT_IDS.put(R.layout.item_service_category, 266);
        LAYOUT_IDS.put(R.layout.item_service_selection, 267);
        LAYOUT_IDS.put(R.layout.item_service_tax, 268);
        LAYOUT_IDS.put(R.layout.item_setup_account, 269);
        LAYOUT_IDS.put(R.layout.item_staff_admin, 270);
        LAYOUT_IDS.put(R.layout.item_staff_expertise, 271);
        LAYOUT_IDS.put(R.layout.item_staff_field, 272);
        LAYOUT_IDS.put(R.layout.item_staff_selection, 273);
        LAYOUT_IDS.put(R.layout.item_staff_team_status, 274);
        LAYOUT_IDS.put(R.layout.item_sub_category_selection, 275);
        LAYOUT_IDS.put(R.layout.item_sub_services, 276);
        LAYOUT_IDS.put(R.layout.item_subsciption_pager, 277);
        LAYOUT_IDS.put(R.layout.item_support, 278);
        LAYOUT_IDS.put(R.layout.item_tax_rates, 279);
        LAYOUT_IDS.put(R.layout.item_tax_selection, 280);
        LAYOUT_IDS.put(R.layout.item_taxes_selection, 281);
        LAYOUT_IDS.put(R.layout.item_team_members, 282);
        LAYOUT_IDS.put(R.layout.item_team_members_new, 283);
        LAYOUT_IDS.put(R.layout.item_team_status, 284);
        LAYOUT_IDS.put(R.layout.item_transaction_details, 285);
        LAYOUT_IDS.put(R.layout.item_tutorial_pager, 286);
        LAYOUT_IDS.put(R.layout.item_unassign_jobs, 287);
        LAYOUT_IDS.put(R.layout.item_unscheduled_job_list, 288);
        LAYOUT_IDS.put(R.layout.item_view_all, 289);
        LAYOUT_IDS.put(R.layout.item_view_box, 290);
        LAYOUT_IDS.put(R.layout.item_visit_list, 291);
        LAYOUT_IDS.put(R.layout.layout_line_item, 292);
        LAYOUT_IDS.put(R.layout.layout_list_no_data, 293);
        LAYOUT_IDS.put(R.layout.layout_multiple_branch, 294);
        LAYOUT_IDS.put(R.layout.layout_network_connection, 295);
        LAYOUT_IDS.put(R.layout.layout_property_address, 296);
        LAYOUT_IDS.put(R.layout.layout_week_days, 297);
        LAYOUT_IDS.put(R.layout.nav_header_home, 298);
        // 299 is the highest number in use. A layout added as 300 would still reach
        // getDataBinderPart5, since (300 - 1) / 50 = 5, and would need a case there. Number 301
        // gives (301 - 1) / 50 = 6, and the outer switch in getDataBinder has no case for 6. Such
        // a layout would therefore get null back without its tag ever being checked.
        LAYOUT_IDS.put(R.layout.view_calendar_day, 299);
    }

    /**
     * Builds the binding for one inflated root view. The layout id is first translated to its
     * local number, and 0 returns null without touching the view. Otherwise the root must carry a
     * tag, the number selects a block and a case, and that case returns a new binding of its fixed
     * class or throws IllegalArgumentException when the tag is not the exact expected string. For
     * example, R.layout.activity_login gives 68, and (68 - 1) / 50 = 1 selects block 1. Case 68
     * then turns tag "layout/activity_login_0" into an ActivityLoginBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A negative or unknown id also comes back as 0 from SparseIntArray.get. Those inputs
        // therefore fall through to the final return null, just like layouts that belong to other
        // modules.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // This test comes before the tag is read. Views of layouts handled elsewhere therefore get
        // null even when their root has no tag, instead of failing here.
        if (localizedLayoutId > 0) {
            // The tag is read once and then used for every comparison and passed to the part
            // methods, so all of them judge the same value. It is typed Object because View.getTag
            // can hold any object, not only strings.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched against its expected string.
            // This therefore fails with a plain RuntimeException before any case runs. The part
            // methods receive the tag only after this test has passed.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division groups local numbers into blocks of fifty. Numbers 1..50 give 0,
            // 51..100 give 1, and so on up to 251..299, which give 5. Worked case:
            // fragment_dashboard has 175, and 174 / 50 = 3, so getDataBinderPart3 builds it. Only
            // blocks 0 to 5 have cases, and any other result leaves the switch and returns null.
            switch ((localizedLayoutId - 1) / 50) {
                // Block 0 is decided inline by the nested switch below. Each of its cases ends by
                // returning or throwing, so control does not continue out of a matched case.
                case 0:
                {
                    // The switch uses the full local number, not an offset within the block, so
                    // the case labels here are the same values stored in LAYOUT_IDS and can be
                    // checked against the puts directly.
                    switch(localizedLayoutId) {
                        // Every case has the same shape: compare the tag to one literal, construct
                        // one binding class on a match, and otherwise throw. equals is called on
                        // the string literal, so a tag that is not a String, or a String that
                        // differs in any character, leads to the throw instead of a
                        // ClassCastException or NullPointerException.
                        case  1: {
                            // The "_0" ending is part of the expected literal. A root whose tag
                            // names this layout with any other ending is rejected here even though
                            // the layout id matched.
                            if ("layout/activity_account_setup_filter_0".equals(tag)) {
                                // The component and the root view are handed over unchanged. Each
                                // successful call constructs a new binding object; this mapper
                                // stores none of them and returns none a second time.
                                return new AccountSetupFilterBindingImpl(component, view);
                            }
                            // The exception message comes from CommonUtils.concatStringObject,
                            // given a fixed prefix that names the layout and the tag that arrived,
                            // so a mismatch report shows both. Throwing here also keeps this case
                            // from falling through into case 2.
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_account_setup_filter is invalid. Received: ", tag));
                        }
                        case  2: {
                            if ("layout/activity_active_job_steps_0".equals(tag)) {
                                // The class constructed here does not follow the layout's name:
                                // activity_active_job_steps yields ActiveJobStepsActivityBinding.
                                // When changing a case, read the binding class from the case
                                // itself rather than deriving it from the resource name.
                                return new ActiveJobStepsActivityBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_active_job_steps is invalid. Received: ", tag));
                        }
                        case  3: {
                            if ("layout/activity_add_address_0".equals(tag)) {
                                return new AddAddressBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_add_address is invalid. Received: ", tag));
                        }
                        case  4: {
                            if ("layout/activity_add_property_0".equals(tag)) {
                                return new AddPropertyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_add_property is invalid. Received: ", tag));
                        }
                        case  5: {
                            if ("layout/activity_add_tax_rates_0".equals(tag)) {
                                return new AddTaxRatesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_add_tax_rates is invalid. Received: ", tag));
                        }
                        case  6: {
                            if ("layout/activity_admin_authorities_0".equals(tag)) {
                                return new ActivityAdminAuthoritiesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_admin_authorities is invalid. Received: ", tag));
                        }
                        case  7: {
                            if ("layout/activity_admin_staff_details_0".equals(tag)) {
                                return new ActivityAdminStaffDetailsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_admin_staff_details is invalid. Received: ", tag));
                        }
                        case  8: {
                            if ("layout/activity_assign_branch_head_0".equals(tag)) {
                                return new AssignBranchHeadBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_assign_branch_head is invalid. Received: ", tag));
                        }
                        case  9: {
                            if ("layout/activity_assign_staff_0".equals(tag)) {
                                // AssignStaffBinding lacks the Impl ending that several
                                // neighbouring classes carry. The mapper treats both kinds alike:
                                // it calls a constructor taking the component and the view, and
                                // returns the result as a ViewDataBinding.
                                return new AssignStaffBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_assign_staff is invalid. Received: ", tag));
                        }
                        case  10: {
                            if ("layout/activity_branch_details_0".equals(tag)) {
                                return new BranchDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_branch_details is invalid. Received: ", tag));
                        }
                        case  11: {
                            if ("layout/activity_branch_head_profile_0".equals(tag)) {
                                return new ActivityBranchHeadProfileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_branch_head_profile is invalid. Received: ", tag));
                        }
                        case  12: {
                            if ("layout/activity_branch_list_0".equals(tag)) {
                                // Branch-related layouts each map to their own class.
                                // activity_branch_list gives BranchListBinding,
                                // app_toolbar_branchs (116) gives BranchHeaderBinding and
                                // bottomsheet_multiple_branches (140) gives
                                // MultipleBranchesBinding. item_multiple_branches (246) gives
                                // BranchNameItemBinding, and layout_multiple_branch (294) gives
                                // BranchItemBinding. To change one of them, edit the case whose
                                // number the layout has in LAYOUT_IDS.
                                return new BranchListBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_branch_list is invalid. Received: ", tag));
                        }
                        case  13: {
                            if ("layout/activity_business_profile_setup_0".equals(tag)) {
                                return new BusinessProfileSetupBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_business_profile_setup is invalid. Received: ", tag));
                        }
                        case  14: {
                            if ("layout/activity_business_profile_update_0".equals(tag)) {
                                // activity_business_profile_update is built as
                                // BusinessProfileBinding, while activity_business_profile_setup
                                // (13) uses BusinessProfileSetupBindingImpl and
                                // activity_edit_business_profile (40) uses
                                // ActivityEditBusinessProfileBindingImpl. These are three related
                                // layouts with three different classes, so editing one case leaves
                                // the other two untouched.
                                return new BusinessProfileBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_business_profile_update is invalid. Received: ", tag));
                        }
                        case  15: {
                            if ("layout/activity_business_type_0".equals(tag)) {
                                return new BusinessTypeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_business_type is invalid. Received: ", tag));
                        }
                        case  16: {
                            if ("layout/activity_cancel_job_0".equals(tag)) {
                                return new CancelJobBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_cancel_job is invalid. Received: ", tag));
                        }
                        case  17: {
                            if ("layout/activity_category_selection_0".equals(tag)) {
                                return new ActivityCategorySelectionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_category_selection is invalid. Received: ", tag));
                        }
                        case  18: {
                            if ("layout/activity_change_password_0".equals(tag)) {
                                return new ChangePasswordBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_change_password is invalid. Received: ", tag));
                        }
                        case  19: {
                            if ("layout/activity_client_details_0".equals(tag)) {
                                return new ActivityClientDetailsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_client_details is invalid. Received: ", tag));
                        }
                        case  20: {
                            if ("layout/activity_confirm_payment_card_0".equals(tag)) {
                                return new ConfirmPaymentCardBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_confirm_payment_card is invalid. Received: ", tag));
                        }
                        case  21: {
                            if ("layout/activity_confirm_payment_cash_0".equals(tag)) {
                                return new ConfirmPaymentCashBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_confirm_payment_cash is invalid. Received: ", tag));
                        }
                        case  22: {
                            if ("layout/activity_confirm_payment_check_0".equals(tag)) {
                                return new ConfirmPaymentCheckBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_confirm_payment_check is invalid. Received: ", tag));
                        }
                        case  23: {
                            if ("layout/activity_contact_support_0".equals(tag)) {
                                return new ActivityContactSupportBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_contact_support is invalid. Received: ", tag));
                        }
                        case  24: {
                            if ("layout/activity_contact_us_0".equals(tag)) {
                                // activity_contact_us gives ContactUsBinding,
                                // activity_contact_support (23) gives
                                // ActivityContactSupportBindingImpl, and fragment_support (200) in
                                // getDataBinderPart3 gives ContactSupportBinding. The three are
                                // matched by tag independently of each other.
                                return new ContactUsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_contact_us is invalid. Received: ", tag));
                        }
                        case  25: {
                            if ("layout/activity_contract_billing_0".equals(tag)) {
                                return new ContractBillingBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_contract_billing is invalid. Received: ", tag));
                        }
                        case  26: {
                            if ("layout/activity_contract_detail_0".equals(tag)) {
                                return new ActivityContractDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_contract_detail is invalid. Received: ", tag));
                        }
                        case  27: {
                            if ("layout/activity_contract_receipt_0".equals(tag)) {
                                return new ContractReceiptBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_contract_receipt is invalid. Received: ", tag));
                        }
                        case  28: {
                            if ("layout/activity_contract_terms_details_0".equals(tag)) {
                                // A tag matches only its own layout. A root tagged
                                // "layout/activity_contract_detail_0" but passed with the id of
                                // activity_contract_terms_details reaches this case and throws.
                                // Dispatch trusts the id, and the tag must then agree with it.
                                return new TermsConditionsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_contract_terms_details is invalid. Received: ", tag));
                        }
                        case  29: {
                            if ("layout/activity_create_edit_customer_0".equals(tag)) {
                                return new CreateCustomerBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_create_edit_customer is invalid. Received: ", tag));
                        }
                        case  30: {
                            if ("layout/activity_create_job_0".equals(tag)) {
                                return new ActivityCreateJobBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_create_job is invalid. Received: ", tag));
                        }
                        case  31: {
                            if ("layout/activity_create_new_branch_0".equals(tag)) {
                                return new ActivityCreateNewBranchBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_create_new_branch is invalid. Received: ", tag));
                        }
                        case  32: {
                            if ("layout/activity_create_request_0".equals(tag)) {
                                return new ActivityCreateRequestBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_create_request is invalid. Received: ", tag));
                        }
                        case  33: {
                            if ("layout/activity_create_sub_service_0".equals(tag)) {
                                return new CreateSubServiceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_create_sub_service is invalid. Received: ", tag));
                        }
                        case  34: {
                            if ("layout/activity_create_visit_0".equals(tag)) {
                                return new CreateVisitBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_create_visit is invalid. Received: ", tag));
                        }
                        case  35: {
                            if ("layout/activity_customer_details_0".equals(tag)) {
                                return new ActivityCustomerDetailsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_customer_details is invalid. Received: ", tag));
                        }
                        case  36: {
                            if ("layout/activity_customer_rating_0".equals(tag)) {
                                // activity_customer_rating gives RatingListBinding. The rating
                                // items are separate cases: item_rating_list (255) gives
                                // ReviewItemBinding and item_rating_pager (256) gives
                                // TypeItemBinding, both in getDataBinderPart5.
                                return new RatingListBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_customer_rating is invalid. Received: ", tag));
                        }
                        case  37: {
                            if ("layout/activity_customer_selection_0".equals(tag)) {
                                return new CustomerSelectionBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_customer_selection is invalid. Received: ", tag));
                        }
                        case  38: {
                            if ("layout/activity_customer_setting_0".equals(tag)) {
                                return new CustomerSettingBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_customer_setting is invalid. Received: ", tag));
                        }
                        case  39: {
                            if ("layout/activity_customer_transaction_0".equals(tag)) {
                                return new CustomerTransactionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_customer_transaction is invalid. Received: ", tag));
                        }
                        case  40: {
                            if ("layout/activity_edit_business_profile_0".equals(tag)) {
                                return new ActivityEditBusinessProfileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_edit_business_profile is invalid. Received: ", tag));
                        }
                        case  41: {
                            if ("layout/activity_edit_contract_billing_0".equals(tag)) {
                                return new ActivityEditContractBillingBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_edit_contract_billing is invalid. Received: ", tag));
                        }
                        case  42: {
                            if ("layout/activity_field_staff_list_0".equals(tag)) {
                                // The field-staff screens map to different classes by number.
                                // activity_field_staff_list gives StaffListBinding,
                                // activity_field_staff_no_expertise (43) gives FieldStaffBinding
                                // and activity_field_staff_status (44) gives
                                // FieldStaffStatusBindingImpl. fragment_field_staff (179) gives
                                // FragmentFieldStaffBindingImpl.
                                return new StaffListBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_field_staff_list is invalid. Received: ", tag));
                        }
                        case  43: {
                            if ("layout/activity_field_staff_no_expertise_0".equals(tag)) {
                                return new FieldStaffBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_field_staff_no_expertise is invalid. Received: ", tag));
                        }
                        case  44: {
                            if ("layout/activity_field_staff_status_0".equals(tag)) {
                                return new FieldStaffStatusBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_field_staff_status is invalid. Received: ", tag));
                        }
                        case  45: {
                            if ("layout/activity_first_staff_created_0".equals(tag)) {
                                return new ActivityFirstStaffCreatedBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_first_staff_created is invalid. Received: ", tag));
                        }
                        case  46: {
                            if ("layout/activity_forgot_password_0".equals(tag)) {
                                return new ForgotPasswordActivityBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_forgot_password is invalid. Received: ", tag));
                        }
                        case  47: {
                            if ("layout/activity_go_for_job_0".equals(tag)) {
                                return new GoForJobBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_go_for_job is invalid. Received: ", tag));
                        }
                        case  48: {
                            if ("layout/activity_home_0".equals(tag)) {
                                // activity_home produces HomeDrawerBinding, while fragment_earning
                                // (176) produces ActivityHomeBinding. Locating the case for a
                                // binding class by the layout its name resembles would lead to the
                                // wrong case here.
                                return new HomeDrawerBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_home is invalid. Received: ", tag));
                        }
                        case  49: {
                            if ("layout/activity_invoice_0".equals(tag)) {
                                return new InvoiceDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_invoice is invalid. Received: ", tag));
                        }
                        // Last case of block 0. (50 - 1) / 50 = 0 keeps 50 here, while 51 moves to
                        // block 1.
                        case  50: {
                            if ("layout/activity_invoice_paid_unpaid_0".equals(tag)) {
                                return new InvoicePaidUnpaidBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_invoice_paid_unpaid is invalid. Received: ", tag));
                        }
                    }
                    // Each number from 1 to 50 has a case above that returns or throws. This break
                    // is therefore reached only if a number in block 0 had no case, and the method
                    // would then end with null.
                    break;
                }
                // Block 1 covers 51 to 100 and, like block 0, is handled inline rather than in a
                // separate method.
                case 1:
                {
                    switch(localizedLayoutId) {
                        case  51: {
                            // Tag for activity_invoice_setting. Case 52 below checks the tag of
                            // activity_invoice_settings, so a root passed with the other layout's
                            // id does not match this literal and is rejected.
                            if ("layout/activity_invoice_setting_0".equals(tag)) {
                                return new InvoiceSettingBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_invoice_setting is invalid. Received: ", tag));
                        }
                        case  52: {
                            if ("layout/activity_invoice_settings_0".equals(tag)) {
                                return new InvoiceDueDaysSettingBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_invoice_settings is invalid. Received: ", tag));
                        }
                        case  53: {
                            if ("layout/activity_job_category_selection_0".equals(tag)) {
                                return new JobCategoryBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_category_selection is invalid. Received: ", tag));
                        }
                        case  54: {
                            if ("layout/activity_job_details_0".equals(tag)) {
                                return new ActivityJobDetailsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_details is invalid. Received: ", tag));
                        }
                        case  55: {
                            if ("layout/activity_job_feed_0".equals(tag)) {
                                // activity_job_feed is built as JobStatusBinding, and
                                // activity_jobs_status_list (67) as PendingJobsBinding. The
                                // job-status item layouts, 241 to 243, have their own cases in
                                // getDataBinderPart4.
                                return new JobStatusBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_feed is invalid. Received: ", tag));
                        }
                        case  56: {
                            if ("layout/activity_job_finished_successful_0".equals(tag)) {
                                return new ActivityJobFinishedSuccessfulBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_finished_successful is invalid. Received: ", tag));
                        }
                        case  57: {
                            if ("layout/activity_job_form_0".equals(tag)) {
                                return new ActivityJobFormBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_form is invalid. Received: ", tag));
                        }
                        case  58: {
                            if ("layout/activity_job_forms_filter_0".equals(tag)) {
                                return new ActivityJobFormsFilterBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_forms_filter is invalid. Received: ", tag));
                        }
                        case  59: {
                            if ("layout/activity_job_history_0".equals(tag)) {
                                // activity_job_history gives JobHistoryDetailActivityBinding. The
                                // history items item_job_history (234),
                                // item_job_history_assign_staff (235) and item_job_history_details
                                // (236) are separate cases in getDataBinderPart4, each with its
                                // own class.
                                return new JobHistoryDetailActivityBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_history is invalid. Received: ", tag));
                        }
                        case  60: {
                            if ("layout/activity_job_invoice_0".equals(tag)) {
                                return new ActivityJobInvoiceBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_invoice is invalid. Received: ", tag));
                        }
                        case  61: {
                            if ("layout/activity_job_notes_0".equals(tag)) {
                                return new JobNotesActivityBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_notes is invalid. Received: ", tag));
                        }
                        case  62: {
                            if ("layout/activity_job_receipt_0".equals(tag)) {
                                return new ActivityJobReceiptBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_receipt is invalid. Received: ", tag));
                        }
                        case  63: {
                            if ("layout/activity_job_service_material_0".equals(tag)) {
                                return new JobServiceBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_service_material is invalid. Received: ", tag));
                        }
                        case  64: {
                            if ("layout/activity_job_setting_0".equals(tag)) {
                                return new JobSettingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_setting is invalid. Received: ", tag));
                        }
                        case  65: {
                            if ("layout/activity_job_visit_details_0".equals(tag)) {
                                return new ActivityJobVisitDetailsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_visit_details is invalid. Received: ", tag));
                        }
                        case  66: {
                            if ("layout/activity_job_visits_list_0".equals(tag)) {
                                return new ActivityJobVisitsListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_job_visits_list is invalid. Received: ", tag));
                        }
                        case  67: {
                            if ("layout/activity_jobs_status_list_0".equals(tag)) {
                                return new PendingJobsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_jobs_status_list is invalid. Received: ", tag));
                        }
                        case  68: {
                            if ("layout/activity_login_0".equals(tag)) {
                                // The worked example from getDataBinder ends here. Tag
                                // "layout/activity_login_0" arriving with the id of activity_login
                                // returns an ActivityLoginBinding, and any other tag throws
                                // IllegalArgumentException naming activity_login.
                                return new ActivityLoginBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_login is invalid. Received: ", tag));
                        }
                        case  69: {
                            if ("layout/activity_login_pin_0".equals(tag)) {
                                return new LoginPinBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_login_pin is invalid. Received: ", tag));
                        }
                        case  70: {
                            if ("layout/activity_maintenance_0".equals(tag)) {
                                return new ActivityMaintenanceBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_maintenance is invalid. Received: ", tag));
                        }
                        case  71: {
                            if ("layout/activity_manage_field_staff_0".equals(tag)) {
                                return new ActivityManageFieldStaffsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_manage_field_staff is invalid. Received: ", tag));
                        }
                        case  72: {
                            if ("layout/activity_manage_user_0".equals(tag)) {
                                return new UserListBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_manage_user is invalid. Received: ", tag));
                        }
                        case  73: {
                            if ("layout/activity_other_details_0".equals(tag)) {
                                // activity_other_details is built as WebViewBinding, while
                                // activity_view_form_attachment (110) is built as WebPageBinding.
                                // The two are distinct cases despite the similar class names.
                                return new WebViewBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_other_details is invalid. Received: ", tag));
                        }
                        case  74: {
                            if ("layout/activity_payment_methods_0".equals(tag)) {
                                return new PaymentMethodsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_payment_methods is invalid. Received: ", tag));
                        }
                        case  75: {
                            if ("layout/activity_payment_type_selection_0".equals(tag)) {
                                return new ActivityPaymentTypeSelectionBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_payment_type_selection is invalid. Received: ", tag));
                        }
                        case  76: {
                            if ("layout/activity_preview_document_0".equals(tag)) {
                                return new ActivityPreviewDocumentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_preview_document is invalid. Received: ", tag));
                        }
                        case  77: {
                            if ("layout/activity_preview_image_0".equals(tag)) {
                                // activity_preview_image gives ImageViewPagerBinding, and
                                // item_preview_image_pager (251) gives PreviewImageBinding in
                                // getDataBinderPart5. Changing one pairing leaves the other
                                // unchanged.
                                return new ImageViewPagerBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_preview_image is invalid. Received: ", tag));
                        }
                        case  78: {
                            if ("layout/activity_product_service_0".equals(tag)) {
                                return new ActivityProductServiceBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_product_service is invalid. Received: ", tag));
                        }
                        case  79: {
                            if ("layout/activity_rate_us_0".equals(tag)) {
                                return new RateUsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_rate_us is invalid. Received: ", tag));
                        }
                        case  80: {
                            if ("layout/activity_ready_to_go_0".equals(tag)) {
                                return new ReadyToGoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_ready_to_go is invalid. Received: ", tag));
                        }
                        case  81: {
                            if ("layout/activity_registration_0".equals(tag)) {
                                // activity_registration is built as SignupFormBinding. The root
                                // must still carry the literal "layout/activity_registration_0",
                                // which is derived from the resource name, not from the class
                                // name.
                                return new SignupFormBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_registration is invalid. Received: ", tag));
                        }
                        case  82: {
                            if ("layout/activity_request_details_0".equals(tag)) {
                                return new RequestDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_request_details is invalid. Received: ", tag));
                        }
                        case  83: {
                            if ("layout/activity_schedule_job_0".equals(tag)) {
                                return new ActivityScheduleJobBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_schedule_job is invalid. Received: ", tag));
                        }
                        case  84: {
                            if ("layout/activity_select_currency_0".equals(tag)) {
                                return new ActivitySelectCurrencyBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_select_currency is invalid. Received: ", tag));
                        }
                        case  85: {
                            if ("layout/activity_select_field_staff_0".equals(tag)) {
                                return new SelectFieldStaffBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_select_field_staff is invalid. Received: ", tag));
                        }
                        case  86: {
                            if ("layout/activity_select_language_0".equals(tag)) {
                                return new SelectLanguageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_select_language is invalid. Received: ", tag));
                        }
                        case  87: {
                            if ("layout/activity_select_property_0".equals(tag)) {
                                return new SelectPropertyAddressBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_select_property is invalid. Received: ", tag));
                        }
                        case  88: {
                            if ("layout/activity_select_service_0".equals(tag)) {
                                // activity_select_service is built as ProfileFragment. Since the
                                // method returns ViewDataBinding, that class is constructed
                                // through the same (component, view) constructor and returned the
                                // same way as every other case.
                                return new ProfileFragment(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_select_service is invalid. Received: ", tag));
                        }
                        case  89: {
                            if ("layout/activity_select_staff_admin_0".equals(tag)) {
                                return new SelectStaffAdminBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_select_staff_admin is invalid. Received: ", tag));
                        }
                        case  90: {
                            if ("layout/activity_service_categories_0".equals(tag)) {
                                return new ActivityServiceCategoriesBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_service_categories is invalid. Received: ", tag));
                        }
                        case  91: {
                            if ("layout/activity_service_selection_0".equals(tag)) {
                                return new ServiceSelectionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_service_selection is invalid. Received: ", tag));
                        }
                        case  92: {
                            if ("layout/activity_service_terms_0".equals(tag)) {
                                return new ServiceTermsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_service_terms is invalid. Received: ", tag));
                        }
                        case  93: {
                            if ("layout/activity_settings_0".equals(tag)) {
                                return new SettingsActivityBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_settings is invalid. Received: ", tag));
                        }
                        case  94: {
                            if ("layout/activity_setup_acoount_0".equals(tag)) {
                                return new SetupAccountBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_setup_acoount is invalid. Received: ", tag));
                        }
                        case  95: {
                            if ("layout/activity_signature_0".equals(tag)) {
                                return new SignatureBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_signature is invalid. Received: ", tag));
                        }
                        case  96: {
                            if ("layout/activity_splash_0".equals(tag)) {
                                return new IconLoaderBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_splash is invalid. Received: ", tag));
                        }
                        case  97: {
                            if ("layout/activity_staff_details_0".equals(tag)) {
                                return new StaffDetailsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_staff_details is invalid. Received: ", tag));
                        }
                        case  98: {
                            if ("layout/activity_staff_filter_0".equals(tag)) {
                                // activity_staff_filter gives StaffTeamListBinding. The staff item
                                // layouts item_staff_selection (273) and item_staff_team_status
                                // (274) are handled in getDataBinderPart5 with their own classes.
                                return new StaffTeamListBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_staff_filter is invalid. Received: ", tag));
                        }
                        case  99: {
                            if ("layout/activity_staff_job_details_0".equals(tag)) {
                                return new StaffJobDetailLineItemsBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_staff_job_details is invalid. Received: ", tag));
                        }
                        // Last case of block 1. Number 101 moves to getDataBinderPart2.
                        case  100: {
                            if ("layout/activity_staff_profile_create_0".equals(tag)) {
                                return new StaffProfileCreateBinding(component, view);
                            }
                            throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_staff_profile_create is invalid. Received: ", tag));
                        }
                    }
                    // Reached only if a number from 51 to 100 had no case. All fifty have one, so
                    // a layout in this block returns or throws before getting here.
                    break;
                }
                // Blocks 2 to 5 are delegated to separate methods, which receive the tag after the
                // null test above. Their return value, null included, becomes the result of
                // getDataBinder.
                case 2:
                {
                    // The local number, not the R.layout id, is passed on, so getDataBinderPart2
                    // can switch on 101..150 directly without a second table lookup.
                    return getDataBinderPart2(component, view, localizedLayoutId, tag);
                }
                case 3:
                {
                    // Numbers 151 to 200 are handled by getDataBinderPart3.
                    return getDataBinderPart3(component, view, localizedLayoutId, tag);
                }
                case 4:
                {
                    // Numbers 201 to 250 are handled by getDataBinderPart4.
                    return getDataBinderPart4(component, view, localizedLayoutId, tag);
                }
                case 5:
                {
                    // Numbers 251 to 299 are handled by getDataBinderPart5. A number of 300 would
                    // also arrive here, since (300 - 1) / 50 = 5.
                    return getDataBinderPart5(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for layouts absent from LAYOUT_IDS and for block numbers without a case. Null
        // tells the caller that this mapper has no binding for the layout; it does not signal an
        // error.
        return null;
    }

    /**
     * Returns the mappers of two libraries, the androidx data-binding base adapters and the
     * signature pad library, so that a caller combining mappers can consult them for layouts this
     * one returns null for. A new list is built on each call, so a caller that modifies it does
     * not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the number of entries added below (the cropper library is a
        // stand-in with no layouts, so it has no mapper).
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Each call creates new instances of both mappers. The base-adapters mapper is added first
        // and the signature pad mapper second, and the returned list keeps that order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
        return result;
    }

    /**
     * For the multi-view form, a call ends in null unless it throws. The condition is evaluated
     * left to right and stops early. A null array, an empty array, or a layout id whose local
     * number is 0 therefore never reaches views[0].getTag().
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only checks that the first view carries a tag; no binding is built from several views.
        if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            // Uses the same message as the single-view overload, so both forms report an untagged
            // root of a known layout identically.
            throw new RuntimeException("view must have a tag");
        }
        // Even a known layout whose first view has a tag ends here with null.
        return null;
    }

    /**
     * Handles numbers 101 to 150, reached from getDataBinder when (number - 1) / 50 = 2. It is
     * public and final, so it can be called directly, and it then takes its arguments as given. It
     * does not look the number up in LAYOUT_IDS or test the tag for null. With a null tag, every
     * equals call is false, so a matched case throws IllegalArgumentException rather than
     * getDataBinder's RuntimeException. Numbers outside 101..150 match no case and give null.
     */
    public final ViewDataBinding getDataBinderPart2(DataBindingComponent component, View view,
            int localizedLayoutId, final Object tag) {
        switch(localizedLayoutId) {
            case  101: {
                if ("layout/activity_stripe_connect_0".equals(tag)) {
                    return new ActivityStripeConnectBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_stripe_connect is invalid. Received: ", tag));
            }
            case  102: {
                if ("layout/activity_sub_services_0".equals(tag)) {
                    return new SubServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_sub_services is invalid. Received: ", tag));
            }
            case  103: {
                if ("layout/activity_subscription_plan_0".equals(tag)) {
                    return new ActivitySubscriptionPlanBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_subscription_plan is invalid. Received: ", tag));
            }
            case  104: {
                // The literal keeps the layout's own "_2" before the "_0" ending. A tag such as
                // "layout/activity_subscription_plan_0" fails here, because it belongs to case
                // 103.
                if ("layout/activity_subscription_plan_2_0".equals(tag)) {
                    return new ActivitySubscriptionPlan2Binding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_subscription_plan_2 is invalid. Received: ", tag));
            }
            case  105: {
                if ("layout/activity_tax_rates_0".equals(tag)) {
                    return new TaxRatesBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_tax_rates is invalid. Received: ", tag));
            }
            case  106: {
                if ("layout/activity_tutorial_0".equals(tag)) {
                    return new TutorialBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_tutorial is invalid. Received: ", tag));
            }
            case  107: {
                if ("layout/activity_unassigned_jobs_0".equals(tag)) {
                    // activity_unassigned_jobs gives JobListBinding. The item layout
                    // item_unassign_jobs (287) gives JobItemBinding in getDataBinderPart5, and
                    // item_unscheduled_job_list (288) gives JobListItemBinding.
                    return new JobListBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_unassigned_jobs is invalid. Received: ", tag));
            }
            case  108: {
                if ("layout/activity_user_profile_details_0".equals(tag)) {
                    return new UserProfileDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_user_profile_details is invalid. Received: ", tag));
            }
            case  109: {
                if ("layout/activity_verification_0".equals(tag)) {
                    return new ActivityVerificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_verification is invalid. Received: ", tag));
            }
            case  110: {
                if ("layout/activity_view_form_attachment_0".equals(tag)) {
                    return new WebPageBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_view_form_attachment is invalid. Received: ", tag));
            }
            case  111: {
                if ("layout/activity_view_job_form_0".equals(tag)) {
                    return new ViewJobFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_view_job_form is invalid. Received: ", tag));
            }
            case  112: {
                if ("layout/activity_welcome_screen_0".equals(tag)) {
                    return new ActivityWelcomeScreenBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_welcome_screen is invalid. Received: ", tag));
            }
            case  113: {
                if ("layout/activity_welcome_user_0".equals(tag)) {
                    return new WelcomeUserBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for activity_welcome_user is invalid. Received: ", tag));
            }
            case  114: {
                if ("layout/app_bar_home_0".equals(tag)) {
                    // app_bar_home produces SubscriptionBinding. The app bar and toolbar layouts,
                    // numbers 114 to 118, each map to a different class, so each must be edited in
                    // its own case.
                    return new SubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for app_bar_home is invalid. Received: ", tag));
            }
            case  115: {
                if ("layout/app_toolbar_0".equals(tag)) {
                    // app_toolbar gives ToolbarElevationBinding, while app_toolbar_elevation (117)
                    // gives ToolbarEditBinding and app_toolbar_home (118) gives ToolbarBinding.
                    // Only the tag literal in each case ties it to its layout.
                    return new ToolbarElevationBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for app_toolbar is invalid. Received: ", tag));
            }
            case  116: {
                if ("layout/app_toolbar_branchs_0".equals(tag)) {
                    return new BranchHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for app_toolbar_branchs is invalid. Received: ", tag));
            }
            case  117: {
                if ("layout/app_toolbar_elevation_0".equals(tag)) {
                    return new ToolbarEditBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for app_toolbar_elevation is invalid. Received: ", tag));
            }
            case  118: {
                if ("layout/app_toolbar_home_0".equals(tag)) {
                    return new ToolbarBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for app_toolbar_home is invalid. Received: ", tag));
            }
            case  119: {
                if ("layout/bottom_sheet_job_form_filter_0".equals(tag)) {
                    return new JobFormFilterBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottom_sheet_job_form_filter is invalid. Received: ", tag));
            }
            case  120: {
                if ("layout/bottomsheet_add_payment_method_0".equals(tag)) {
                    // bottomsheet_add_payment_method is built as AddressInputBinding. The pairing
                    // exists only on this line, and changing it changes the type returned to every
                    // caller that binds this layout.
                    return new AddressInputBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_add_payment_method is invalid. Received: ", tag));
            }
            case  121: {
                if ("layout/bottomsheet_client_filter_0".equals(tag)) {
                    return new JobFilterBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_client_filter is invalid. Received: ", tag));
            }
            case  122: {
                if ("layout/bottomsheet_client_options_0".equals(tag)) {
                    return new ClientItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_client_options is invalid. Received: ", tag));
            }
            case  123: {
                if ("layout/bottomsheet_create_team_settings_0".equals(tag)) {
                    // bottomsheet_create_team_settings gives ProfileDocumentsBinding. This case
                    // sits in block 2 because (123 - 1) / 50 = 2.
                    return new ProfileDocumentsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_create_team_settings is invalid. Received: ", tag));
            }
            case  124: {
                if ("layout/bottomsheet_customer_email_0".equals(tag)) {
                    return new EmailDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_customer_email is invalid. Received: ", tag));
            }
            case  125: {
                if ("layout/bottomsheet_customer_options_0".equals(tag)) {
                    return new OptionsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_customer_options is invalid. Received: ", tag));
            }
            case  126: {
                if ("layout/bottomsheet_dashboard_job_filter_0".equals(tag)) {
                    // Worked case for the block split: local number 126 gives (126 - 1) / 50 = 2,
                    // which is how bottomsheet_dashboard_job_filter reaches this method and this
                    // case.
                    return new BottomsheetDashboardJobFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_dashboard_job_filter is invalid. Received: ", tag));
            }
            case  127: {
                if ("layout/bottomsheet_discount_0".equals(tag)) {
                    return new PaymentAmountBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_discount is invalid. Received: ", tag));
            }
            case  128: {
                if ("layout/bottomsheet_edit_user_address_0".equals(tag)) {
                    return new PropertyAddressBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_edit_user_address is invalid. Received: ", tag));
            }
            case  129: {
                if ("layout/bottomsheet_edit_user_phone_0".equals(tag)) {
                    return new PhoneInputBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_edit_user_phone is invalid. Received: ", tag));
            }
            case  130: {
                if ("layout/bottomsheet_edit_user_profile_0".equals(tag)) {
                    return new NameAddressBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_edit_user_profile is invalid. Received: ", tag));
            }
            case  131: {
                if ("layout/bottomsheet_format_0".equals(tag)) {
                    return new JobFormatBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_format is invalid. Received: ", tag));
            }
            case  132: {
                if ("layout/bottomsheet_generate_invoice_options_0".equals(tag)) {
                    return new ClientActionsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_generate_invoice_options is invalid. Received: ", tag));
            }
            case  133: {
                if ("layout/bottomsheet_job_date_filter_0".equals(tag)) {
                    return new DateFilterBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_job_date_filter is invalid. Received: ", tag));
            }
            case  134: {
                if ("layout/bottomsheet_job_detail_options_0".equals(tag)) {
                    return new JobActionsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_job_detail_options is invalid. Received: ", tag));
            }
            case  135: {
                if ("layout/bottomsheet_job_filter_0".equals(tag)) {
                    return new AssignFilterBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_job_filter is invalid. Received: ", tag));
            }
            case  136: {
                if ("layout/bottomsheet_job_priority_filter_0".equals(tag)) {
                    return new BottomsheetJobPriorityFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_job_priority_filter is invalid. Received: ", tag));
            }
            case  137: {
                if ("layout/bottomsheet_job_repeat_options_0".equals(tag)) {
                    return new JobOptionsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_job_repeat_options is invalid. Received: ", tag));
            }
            case  138: {
                if ("layout/bottomsheet_job_sort_options_0".equals(tag)) {
                    return new BottomsheetJobSortOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_job_sort_options is invalid. Received: ", tag));
            }
            case  139: {
                if ("layout/bottomsheet_job_status_filter_0".equals(tag)) {
                    return new BottomsheetJobStatusFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_job_status_filter is invalid. Received: ", tag));
            }
            case  140: {
                if ("layout/bottomsheet_multiple_branches_0".equals(tag)) {
                    return new MultipleBranchesBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_multiple_branches is invalid. Received: ", tag));
            }
            case  141: {
                if ("layout/bottomsheet_request_filter_0".equals(tag)) {
                    // bottomsheet_request_filter gives AssignmentItemBinding, while
                    // bottomsheet_job_filter (135) gives AssignFilterBinding. Both are filter
                    // sheets with separate tags.
                    return new AssignmentItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_request_filter is invalid. Received: ", tag));
            }
            case  142: {
                if ("layout/bottomsheet_schedule_job_filter_0".equals(tag)) {
                    return new BottomsheetScheduleJobFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_schedule_job_filter is invalid. Received: ", tag));
            }
            case  143: {
                if ("layout/bottomsheet_screen_feedback_0".equals(tag)) {
                    return new FeedbackOptionsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_screen_feedback is invalid. Received: ", tag));
            }
            case  144: {
                if ("layout/bottomsheet_staff_options_0".equals(tag)) {
                    // bottomsheet_staff_options gives ClientDetailBinding, while
                    // bottomsheet_client_options (122) gives ClientItemBinding. Each case checks
                    // its own layout's tag.
                    return new ClientDetailBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_staff_options is invalid. Received: ", tag));
            }
            case  145: {
                if ("layout/bottomsheet_tax_selection_0".equals(tag)) {
                    return new TaxesBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_tax_selection is invalid. Received: ", tag));
            }
            // Next to case 145: bottomsheet_tax_selection gives TaxesBinding and
            // bottomsheet_taxes_selection gives TaxesBindingImpl. The two tags differ only by
            // "tax" versus "taxes", and only an exact match builds either.
            case  146: {
                if ("layout/bottomsheet_taxes_selection_0".equals(tag)) {
                    return new TaxesBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_taxes_selection is invalid. Received: ", tag));
            }
            case  147: {
                if ("layout/bottomsheet_team_type_filter_0".equals(tag)) {
                    return new SelectionFilterBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_team_type_filter is invalid. Received: ", tag));
            }
            case  148: {
                if ("layout/bottomsheet_tranaction_filter_0".equals(tag)) {
                    return new BottomsheetTranactionFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_tranaction_filter is invalid. Received: ", tag));
            }
            case  149: {
                if ("layout/bottomsheet_update_customer_email_0".equals(tag)) {
                    return new BottomsheetUpdateCustomerEmailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_update_customer_email is invalid. Received: ", tag));
            }
            case  150: {
                if ("layout/bottomsheet_upload_image_picker_0".equals(tag)) {
                    // Last case of getDataBinderPart2. Number 151 belongs to getDataBinderPart3.
                    return new ActionCardsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for bottomsheet_upload_image_picker is invalid. Received: ", tag));
            }
        }
        // Reached only for numbers outside 101..150, which getDataBinder does not pass here; a
        // direct caller gets null for such numbers.
        return null;
    }

    /**
     * Handles numbers 151 to 200, reached when (number - 1) / 50 = 3. It follows the same contract
     * as getDataBinderPart2: no table lookup, no null test on the tag, and null for numbers
     * outside its range. Example: fragment_dashboard has number 175 and (175 - 1) / 50 = 3. It
     * therefore arrives here, and case 175 returns a DashboardBinding when the tag is
     * "layout/fragment_dashboard_0".
     */
    public final ViewDataBinding getDataBinderPart3(DataBindingComponent component, View view,
            int localizedLayoutId, final Object tag) {
        switch(localizedLayoutId) {
            case  151: {
                if ("layout/dialog_app_update_0".equals(tag)) {
                    return new DialogAppUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_app_update is invalid. Received: ", tag));
            }
            case  152: {
                if ("layout/dialog_block_info_0".equals(tag)) {
                    // dialog_block_info gives FieldsDialogBinding. The block-related items
                    // item_block_field_description (206) and item_job_block_info (229) give
                    // FieldDescBinding and FieldItemBinding in getDataBinderPart4.
                    return new FieldsDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_block_info is invalid. Received: ", tag));
            }
            case  153: {
                if ("layout/dialog_customer_created_0".equals(tag)) {
                    return new DialogCustomerCreatedBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_customer_created is invalid. Received: ", tag));
            }
            case  154: {
                if ("layout/dialog_customer_properties_0".equals(tag)) {
                    return new PropertiesBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_customer_properties is invalid. Received: ", tag));
            }
            case  155: {
                if ("layout/dialog_date_picker_0".equals(tag)) {
                    return new CalendarDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_date_picker is invalid. Received: ", tag));
            }
            case  156: {
                if ("layout/dialog_field_staff_job_setting_0".equals(tag)) {
                    return new DialogFieldStaffJobSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_field_staff_job_setting is invalid. Received: ", tag));
            }
            case  157: {
                if ("layout/dialog_job_detail_info_0".equals(tag)) {
                    return new JobDetailBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_job_detail_info is invalid. Received: ", tag));
            }
            case  158: {
                if ("layout/dialog_job_discard_0".equals(tag)) {
                    return new DialogConfirmBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_job_discard is invalid. Received: ", tag));
            }
            case  159: {
                if ("layout/dialog_promote_desktop_0".equals(tag)) {
                    // dialog_promote_desktop gives ConfirmDialogBindingImpl, whereas
                    // dialog_trial_expire (163) gives ConfirmDialogBinding and dialog_job_discard
                    // (158) gives DialogConfirmBinding. Each case constructs only its own class.
                    return new ConfirmDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_promote_desktop is invalid. Received: ", tag));
            }
            case  160: {
                if ("layout/dialog_schedule_options_0".equals(tag)) {
                    return new BasicInfoBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_schedule_options is invalid. Received: ", tag));
            }
            case  161: {
                if ("layout/dialog_subscription_dialog_0".equals(tag)) {
                    return new MessageDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_subscription_dialog is invalid. Received: ", tag));
            }
            case  162: {
                if ("layout/dialog_tax_created_0".equals(tag)) {
                    return new DialogTaxCreatedBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_tax_created is invalid. Received: ", tag));
            }
            case  163: {
                if ("layout/dialog_trial_expire_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_trial_expire is invalid. Received: ", tag));
            }
            case  164: {
                if ("layout/dialog_update_job_time_0".equals(tag)) {
                    return new ScheduleItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_update_job_time is invalid. Received: ", tag));
            }
            case  165: {
                if ("layout/dialog_yes_no_0".equals(tag)) {
                    return new DialogYesNoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for dialog_yes_no is invalid. Received: ", tag));
            }
            case  166: {
                if ("layout/fragment_about_us_0".equals(tag)) {
                    // fragment_about_us is built as SettingsMenuBinding, fragment_settings (196)
                    // as ProfileDetailsBinding and activity_settings (93) as
                    // SettingsActivityBinding. They are three separate cases in three blocks.
                    return new SettingsMenuBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_about_us is invalid. Received: ", tag));
            }
            case  167: {
                if ("layout/fragment_account_setup_0".equals(tag)) {
                    // fragment_account_setup gives HomeBinding. As elsewhere, the literal is built
                    // from the resource name, "layout/fragment_account_setup_0", so it is
                    // independent of the class chosen.
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_account_setup is invalid. Received: ", tag));
            }
            case  168: {
                if ("layout/fragment_admin_staff_0".equals(tag)) {
                    return new AdminStaffBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_admin_staff is invalid. Received: ", tag));
            }
            case  169: {
                if ("layout/fragment_billing_0".equals(tag)) {
                    return new FragmentBillingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_billing is invalid. Received: ", tag));
            }
            case  170: {
                if ("layout/fragment_client_adddress_0".equals(tag)) {
                    // The three fragment_client_* layouts, 170 to 172, give
                    // CustomerPropertiesBinding, CustomerDocumentsBinding and
                    // CustomerActionsBinding in that order, while fragment_customer_info (174)
                    // gives CustomerDetailsBinding. Check the number before editing one of them.
                    return new CustomerPropertiesBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_client_adddress is invalid. Received: ", tag));
            }
            case  171: {
                if ("layout/fragment_client_info_0".equals(tag)) {
                    return new CustomerDocumentsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_client_info is invalid. Received: ", tag));
            }
            case  172: {
                if ("layout/fragment_client_jobs_0".equals(tag)) {
                    return new CustomerActionsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_client_jobs is invalid. Received: ", tag));
            }
            case  173: {
                if ("layout/fragment_customer_0".equals(tag)) {
                    return new FragmentCustomerBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_customer is invalid. Received: ", tag));
            }
            case  174: {
                if ("layout/fragment_customer_info_0".equals(tag)) {
                    return new CustomerDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_customer_info is invalid. Received: ", tag));
            }
            case  175: {
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    // The example traced in the note on getDataBinderPart3 ends here: the tag
                    // "layout/fragment_dashboard_0" yields a DashboardBinding, and any other tag
                    // throws.
                    return new DashboardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_dashboard is invalid. Received: ", tag));
            }
            case  176: {
                if ("layout/fragment_earning_0".equals(tag)) {
                    return new ActivityHomeBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_earning is invalid. Received: ", tag));
            }
            case  177: {
                if ("layout/fragment_earning_graphs_0".equals(tag)) {
                    return new ReportChartsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_earning_graphs is invalid. Received: ", tag));
            }
            case  178: {
                if ("layout/fragment_earning_list_0".equals(tag)) {
                    return new EarningListBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_earning_list is invalid. Received: ", tag));
            }
            case  179: {
                if ("layout/fragment_field_staff_0".equals(tag)) {
                    return new FragmentFieldStaffBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_field_staff is invalid. Received: ", tag));
            }
            case  180: {
                if ("layout/fragment_invoice_0".equals(tag)) {
                    // fragment_invoice gives DashboardSearchBinding, and
                    // fragment_invoice_paid_unpaid (181) gives InvoicesBinding. activity_invoice
                    // (49) and activity_invoice_paid_unpaid (50) are handled in block 0.
                    return new DashboardSearchBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_invoice is invalid. Received: ", tag));
            }
            case  181: {
                if ("layout/fragment_invoice_paid_unpaid_0".equals(tag)) {
                    return new InvoicesBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_invoice_paid_unpaid is invalid. Received: ", tag));
            }
            case  182: {
                if ("layout/fragment_job_0".equals(tag)) {
                    return new JobParentStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_job is invalid. Received: ", tag));
            }
            case  183: {
                if ("layout/fragment_job_client_0".equals(tag)) {
                    return new FragmentJobClientBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_job_client is invalid. Received: ", tag));
            }
            case  184: {
                if ("layout/fragment_job_info_0".equals(tag)) {
                    return new FragmentJobInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_job_info is invalid. Received: ", tag));
            }
            case  185: {
                if ("layout/fragment_job_line_items_0".equals(tag)) {
                    return new FragmentJobLineItemsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_job_line_items is invalid. Received: ", tag));
            }
            case  186: {
                if ("layout/fragment_job_list_0".equals(tag)) {
                    return new FragmentJobListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_job_list is invalid. Received: ", tag));
            }
            case  187: {
                if ("layout/fragment_job_notes_0".equals(tag)) {
                    return new FragmentJobNotesBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_job_notes is invalid. Received: ", tag));
            }
            case  188: {
                if ("layout/fragment_job_visits_0".equals(tag)) {
                    return new FragmentJobVisitsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_job_visits is invalid. Received: ", tag));
            }
            case  189: {
                if ("layout/fragment_month_view_0".equals(tag)) {
                    // The calendar-like layouts map to separate classes. fragment_month_view gives
                    // CalendarBinding, fragment_schedule (194) StaffCalendarBinding and
                    // fragment_single_job (197) CreateJobCalendarBinding. dialog_date_picker (155)
                    // gives CalendarDialogBinding, and fragment_timeline_calendar (201), in
                    // getDataBinderPart4, gives JobGridBinding.
                    return new CalendarBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_month_view is invalid. Received: ", tag));
            }
            case  190: {
                if ("layout/fragment_notification_0".equals(tag)) {
                    return new NotificationListBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_notification is invalid. Received: ", tag));
            }
            case  191: {
                if ("layout/fragment_property_list_0".equals(tag)) {
                    return new NoDataListBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_property_list is invalid. Received: ", tag));
            }
            case  192: {
                if ("layout/fragment_recurring_job_0".equals(tag)) {
                    return new FragmentRecurringJobBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_recurring_job is invalid. Received: ", tag));
            }
            case  193: {
                if ("layout/fragment_request_list_0".equals(tag)) {
                    return new RequestListBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_request_list is invalid. Received: ", tag));
            }
            case  194: {
                if ("layout/fragment_schedule_0".equals(tag)) {
                    return new StaffCalendarBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_schedule is invalid. Received: ", tag));
            }
            case  195: {
                if ("layout/fragment_service_categories_0".equals(tag)) {
                    return new FragmentServiceCategoriesBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_service_categories is invalid. Received: ", tag));
            }
            case  196: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new ProfileDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_settings is invalid. Received: ", tag));
            }
            case  197: {
                if ("layout/fragment_single_job_0".equals(tag)) {
                    return new CreateJobCalendarBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_single_job is invalid. Received: ", tag));
            }
            case  198: {
                if ("layout/fragment_staff_0".equals(tag)) {
                    return new FragmentStaffBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_staff is invalid. Received: ", tag));
            }
            case  199: {
                if ("layout/fragment_sub_services_0".equals(tag)) {
                    return new SubServicesBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_sub_services is invalid. Received: ", tag));
            }
            case  200: {
                if ("layout/fragment_support_0".equals(tag)) {
                    return new ContactSupportBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_support is invalid. Received: ", tag));
            }
        }
        // Null for numbers outside 151..200; getDataBinder passes only numbers inside that range.
        return null;
    }

    /**
     * Handles numbers 201 to 250, reached when (number - 1) / 50 = 4, under the same contract as
     * the other part methods. Example: item_job_list has 238 and 237 / 50 = 4, so it comes here.
     * Case 238 returns an ItemJobListBindingImpl for the tag "layout/item_job_list_0" and throws
     * for anything else.
     */
    public final ViewDataBinding getDataBinderPart4(DataBindingComponent component, View view,
            int localizedLayoutId, final Object tag) {
        switch(localizedLayoutId) {
            case  201: {
                if ("layout/fragment_timeline_calendar_0".equals(tag)) {
                    return new JobGridBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for fragment_timeline_calendar is invalid. Received: ", tag));
            }
            case  202: {
                if ("layout/item_account_setup_selected_0".equals(tag)) {
                    // item_account_setup_selected gives DateCardBinding, while item_setup_account
                    // (269) gives ItemSetupAccountBindingImpl in getDataBinderPart5.
                    return new DateCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_account_setup_selected is invalid. Received: ", tag));
            }
            case  203: {
                if ("layout/item_add_contract_service_0".equals(tag)) {
                    return new AddServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_add_contract_service is invalid. Received: ", tag));
            }
            case  204: {
                if ("layout/item_admin_authorities_0".equals(tag)) {
                    return new AuthorityPermissionBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_admin_authorities is invalid. Received: ", tag));
            }
            case  205: {
                if ("layout/item_assign_staff_0".equals(tag)) {
                    return new ItemAssignStaffBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_assign_staff is invalid. Received: ", tag));
            }
            case  206: {
                if ("layout/item_block_field_description_0".equals(tag)) {
                    return new FieldDescBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_block_field_description is invalid. Received: ", tag));
            }
            case  207: {
                if ("layout/item_branch_assign_head_0".equals(tag)) {
                    return new ItemBranchAssignHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_branch_assign_head is invalid. Received: ", tag));
            }
            case  208: {
                if ("layout/item_branch_details_0".equals(tag)) {
                    // item_branch_details gives BranchItemBindingImpl, while
                    // layout_multiple_branch (294) gives BranchItemBinding in getDataBinderPart5.
                    // The similar class names belong to different layouts in different blocks.
                    return new BranchItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_branch_details is invalid. Received: ", tag));
            }
            case  209: {
                if ("layout/item_business_size_0".equals(tag)) {
                    return new ClientTypeBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_business_size is invalid. Received: ", tag));
            }
            case  210: {
                if ("layout/item_calendar_selected_dates_0".equals(tag)) {
                    return new RemovableDateItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_calendar_selected_dates is invalid. Received: ", tag));
            }
            case  211: {
                if ("layout/item_category_selection_0".equals(tag)) {
                    return new ServiceItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_category_selection is invalid. Received: ", tag));
            }
            case  212: {
                if ("layout/item_client_property_addresses_0".equals(tag)) {
                    return new AddressItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_client_property_addresses is invalid. Received: ", tag));
            }
            case  213: {
                if ("layout/item_contract_category_0".equals(tag)) {
                    return new ServiceIconBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_contract_category is invalid. Received: ", tag));
            }
            case  214: {
                if ("layout/item_contract_jobs_0".equals(tag)) {
                    return new ItemContractJobsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_contract_jobs is invalid. Received: ", tag));
            }
            case  215: {
                if ("layout/item_contract_terms_0".equals(tag)) {
                    return new TermsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_contract_terms is invalid. Received: ", tag));
            }
            case  216: {
                if ("layout/item_create_job_service_0".equals(tag)) {
                    return new ItemCreateJobServiceBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_create_job_service is invalid. Received: ", tag));
            }
            case  217: {
                if ("layout/item_currency_0".equals(tag)) {
                    return new CurrencyItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_currency is invalid. Received: ", tag));
            }
            case  218: {
                if ("layout/item_customer_documents_0".equals(tag)) {
                    return new DocumentItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_customer_documents is invalid. Received: ", tag));
            }
            case  219: {
                if ("layout/item_customer_list_0".equals(tag)) {
                    return new ItemCustomerListBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_customer_list is invalid. Received: ", tag));
            }
            case  220: {
                if ("layout/item_customer_transactions_0".equals(tag)) {
                    return new TransactionSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_customer_transactions is invalid. Received: ", tag));
            }
            case  221: {
                if ("layout/item_dateformat_0".equals(tag)) {
                    return new DateFormatBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_dateformat is invalid. Received: ", tag));
            }
            case  222: {
                if ("layout/item_earning_list_0".equals(tag)) {
                    return new InvoiceItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_earning_list is invalid. Received: ", tag));
            }
            case  223: {
                if ("layout/item_earning_pager_0".equals(tag)) {
                    return new SummaryTotalsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_earning_pager is invalid. Received: ", tag));
            }
            case  224: {
                if ("layout/item_email_autocomplete_0".equals(tag)) {
                    // item_email_autocomplete gives EmailHeaderBinding, while
                    // bottomsheet_customer_email (124) gives EmailDialogBinding and
                    // bottomsheet_update_customer_email (149) gives
                    // BottomsheetUpdateCustomerEmailBindingImpl.
                    return new EmailHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_email_autocomplete is invalid. Received: ", tag));
            }
            case  225: {
                if ("layout/item_field_staff_status_0".equals(tag)) {
                    return new StaffCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_field_staff_status is invalid. Received: ", tag));
            }
            case  226: {
                if ("layout/item_identity_proof_0".equals(tag)) {
                    return new AttachmentItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_identity_proof is invalid. Received: ", tag));
            }
            case  227: {
                if ("layout/item_invoice_list_0".equals(tag)) {
                    // item_invoice_list is built as BranchCardBinding, while item_branch_details
                    // (208) uses BranchItemBindingImpl. The tag alone ties this case to the
                    // invoice list layout.
                    return new BranchCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_invoice_list is invalid. Received: ", tag));
            }
            case  228: {
                if ("layout/item_invoice_services_details_0".equals(tag)) {
                    return new ItemInvoiceServicesDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_invoice_services_details is invalid. Received: ", tag));
            }
            case  229: {
                if ("layout/item_job_block_info_0".equals(tag)) {
                    return new FieldItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_block_info is invalid. Received: ", tag));
            }
            case  230: {
                if ("layout/item_job_category_selection_0".equals(tag)) {
                    return new ItemJobCategorySelectionBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_category_selection is invalid. Received: ", tag));
            }
            case  231: {
                if ("layout/item_job_detail_sub_service_0".equals(tag)) {
                    return new ItemJobDetailSubServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_detail_sub_service is invalid. Received: ", tag));
            }
            case  232: {
                if ("layout/item_job_form_options_0".equals(tag)) {
                    return new DateFormatItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_form_options is invalid. Received: ", tag));
            }
            case  233: {
                if ("layout/item_job_forms_0".equals(tag)) {
                    return new FormItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_forms is invalid. Received: ", tag));
            }
            case  234: {
                if ("layout/item_job_history_0".equals(tag)) {
                    return new JobInvoiceItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_history is invalid. Received: ", tag));
            }
            case  235: {
                if ("layout/item_job_history_assign_staff_0".equals(tag)) {
                    // item_job_history_assign_staff gives JobItemBindingImpl, and
                    // item_unassign_jobs (287) gives JobItemBinding. item_job_history (234), just
                    // above, gives JobInvoiceItemBinding.
                    return new JobItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_history_assign_staff is invalid. Received: ", tag));
            }
            case  236: {
                if ("layout/item_job_history_details_0".equals(tag)) {
                    return new JobAssignItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_history_details is invalid. Received: ", tag));
            }
            case  237: {
                if ("layout/item_job_invoice_service_0".equals(tag)) {
                    return new ServiceDetailBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_invoice_service is invalid. Received: ", tag));
            }
            case  238: {
                if ("layout/item_job_list_0".equals(tag)) {
                    // The last step of the getDataBinderPart4 example: with the matching tag, a
                    // new ItemJobListBindingImpl is returned for this root view.
                    return new ItemJobListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_list is invalid. Received: ", tag));
            }
            case  239: {
                if ("layout/item_job_photos_0".equals(tag)) {
                    return new JobImageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_photos is invalid. Received: ", tag));
            }
            case  240: {
                if ("layout/item_job_repeat_option_0".equals(tag)) {
                    return new JobRepeatOptionBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_repeat_option is invalid. Received: ", tag));
            }
            case  241: {
                if ("layout/item_job_status_list_0".equals(tag)) {
                    return new ItemJobStatusListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_status_list is invalid. Received: ", tag));
            }
            case  242: {
                if ("layout/item_job_status_pager_0".equals(tag)) {
                    return new StatusItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_status_pager is invalid. Received: ", tag));
            }
            case  243: {
                if ("layout/item_job_status_time_update_0".equals(tag)) {
                    return new JobStatusItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_job_status_time_update is invalid. Received: ", tag));
            }
            case  244: {
                if ("layout/item_language_0".equals(tag)) {
                    return new LanguageItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_language is invalid. Received: ", tag));
            }
            case  245: {
                if ("layout/item_line_item_0".equals(tag)) {
                    return new ItemLineItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_line_item is invalid. Received: ", tag));
            }
            case  246: {
                if ("layout/item_multiple_branches_0".equals(tag)) {
                    return new BranchNameItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_multiple_branches is invalid. Received: ", tag));
            }
            case  247: {
                if ("layout/item_navigation_drawer_0".equals(tag)) {
                    return new NavItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_navigation_drawer is invalid. Received: ", tag));
            }
            case  248: {
                if ("layout/item_notification_0".equals(tag)) {
                    return new NotificationItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_notification is invalid. Received: ", tag));
            }
            case  249: {
                if ("layout/item_payment_methods_0".equals(tag)) {
                    return new ServiceCheckItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_payment_methods is invalid. Received: ", tag));
            }
            case  250: {
                if ("layout/item_payment_status_pager_0".equals(tag)) {
                    return new PaymentProgressBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_payment_status_pager is invalid. Received: ", tag));
            }
        }
        // Null for numbers outside 201..250; getDataBinder passes only numbers inside that range.
        return null;
    }

    /**
     * Handles numbers 251 to 299 under the same contract as the other part methods, and it would
     * also receive 300, since (300 - 1) / 50 = 5. Layouts appended after 299 need their case added
     * here up to 300. Beyond that they need a further block: a new case in getDataBinder's outer
     * switch and a method to serve it.
     */
    public final ViewDataBinding getDataBinderPart5(DataBindingComponent component, View view,
            int localizedLayoutId, final Object tag) {
        switch(localizedLayoutId) {
            case  251: {
                if ("layout/item_preview_image_pager_0".equals(tag)) {
                    return new PreviewImageBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_preview_image_pager is invalid. Received: ", tag));
            }
            case  252: {
                if ("layout/item_product_services_0".equals(tag)) {
                    return new ProductItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_product_services is invalid. Received: ", tag));
            }
            case  253: {
                if ("layout/item_property_address_0".equals(tag)) {
                    return new AddressCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_property_address is invalid. Received: ", tag));
            }
            case  254: {
                if ("layout/item_property_address_selection_0".equals(tag)) {
                    return new PropertyItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_property_address_selection is invalid. Received: ", tag));
            }
            case  255: {
                if ("layout/item_rating_list_0".equals(tag)) {
                    return new ReviewItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_rating_list is invalid. Received: ", tag));
            }
            case  256: {
                if ("layout/item_rating_pager_0".equals(tag)) {
                    return new TypeItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_rating_pager is invalid. Received: ", tag));
            }
            case  257: {
                if ("layout/item_receipt_tax_list_0".equals(tag)) {
                    return new ItemReceiptTaxListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_receipt_tax_list is invalid. Received: ", tag));
            }
            case  258: {
                if ("layout/item_req_status_list_0".equals(tag)) {
                    return new ItemReqStatusListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_req_status_list is invalid. Received: ", tag));
            }
            case  259: {
                if ("layout/item_request_list_0".equals(tag)) {
                    return new RequestItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_request_list is invalid. Received: ", tag));
            }
            case  260: {
                if ("layout/item_request_team_member_0".equals(tag)) {
                    return new ItemRequestTeamMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_request_team_member is invalid. Received: ", tag));
            }
            case  261: {
                if ("layout/item_select_customer_0".equals(tag)) {
                    return new CustomerItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_select_customer is invalid. Received: ", tag));
            }
            case  262: {
                if ("layout/item_select_features_0".equals(tag)) {
                    return new FormSelectItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_select_features is invalid. Received: ", tag));
            }
            case  263: {
                if ("layout/item_select_payment_methods_0".equals(tag)) {
                    return new PaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_select_payment_methods is invalid. Received: ", tag));
            }
            case  264: {
                if ("layout/item_select_staff_0".equals(tag)) {
                    // item_select_staff gives StaffItemBindingImpl, while item_staff_team_status
                    // (274) gives StaffItemBinding. Both are in this method, ten cases apart.
                    return new StaffItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_select_staff is invalid. Received: ", tag));
            }
            case  265: {
                if ("layout/item_select_staff_admin_0".equals(tag)) {
                    return new ItemSelectStaffAdminBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_select_staff_admin is invalid. Received: ", tag));
            }
            case  266: {
                if ("layout/item_service_category_0".equals(tag)) {
                    return new ItemServiceCategoryBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_service_category is invalid. Received: ", tag));
            }
            case  267: {
                if ("layout/item_service_selection_0".equals(tag)) {
                    return new ItemServiceSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_service_selection is invalid. Received: ", tag));
            }
            case  268: {
                if ("layout/item_service_tax_0".equals(tag)) {
                    return new TaxSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_service_tax is invalid. Received: ", tag));
            }
            case  269: {
                if ("layout/item_setup_account_0".equals(tag)) {
                    return new ItemSetupAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_setup_account is invalid. Received: ", tag));
            }
            case  270: {
                if ("layout/item_staff_admin_0".equals(tag)) {
                    return new ItemStaffAdminBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_staff_admin is invalid. Received: ", tag));
            }
            case  271: {
                if ("layout/item_staff_expertise_0".equals(tag)) {
                    return new ItemStaffExpertiseBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_staff_expertise is invalid. Received: ", tag));
            }
            case  272: {
                if ("layout/item_staff_field_0".equals(tag)) {
                    return new ItemStaffFieldBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_staff_field is invalid. Received: ", tag));
            }
            case  273: {
                if ("layout/item_staff_selection_0".equals(tag)) {
                    return new StaffSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_staff_selection is invalid. Received: ", tag));
            }
            case  274: {
                if ("layout/item_staff_team_status_0".equals(tag)) {
                    return new StaffItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_staff_team_status is invalid. Received: ", tag));
            }
            case  275: {
                if ("layout/item_sub_category_selection_0".equals(tag)) {
                    return new ServiceNameItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_sub_category_selection is invalid. Received: ", tag));
            }
            case  276: {
                if ("layout/item_sub_services_0".equals(tag)) {
                    return new SubServiceItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_sub_services is invalid. Received: ", tag));
            }
            case  277: {
                if ("layout/item_subsciption_pager_0".equals(tag)) {
                    // item_subsciption_pager gives EmptyMessageBinding. The tag literal spells the
                    // resource name as it stands, so it must change together with the put in
                    // LAYOUT_IDS.
                    return new EmptyMessageBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_subsciption_pager is invalid. Received: ", tag));
            }
            case  278: {
                if ("layout/item_support_0".equals(tag)) {
                    return new ListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_support is invalid. Received: ", tag));
            }
            case  279: {
                if ("layout/item_tax_rates_0".equals(tag)) {
                    return new TaxItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_tax_rates is invalid. Received: ", tag));
            }
            case  280: {
                if ("layout/item_tax_selection_0".equals(tag)) {
                    return new ItemTaxSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_tax_selection is invalid. Received: ", tag));
            }
            case  281: {
                if ("layout/item_taxes_selection_0".equals(tag)) {
                    return new TaxCheckBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_taxes_selection is invalid. Received: ", tag));
            }
            case  282: {
                if ("layout/item_team_members_0".equals(tag)) {
                    // item_team_members gives StaffProfileBinding, and item_team_members_new (283)
                    // gives ItemTeamMembersNewBindingImpl. The tag literals differ only by "_new"
                    // before the "_0" ending.
                    return new StaffProfileBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_team_members is invalid. Received: ", tag));
            }
            case  283: {
                if ("layout/item_team_members_new_0".equals(tag)) {
                    return new ItemTeamMembersNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_team_members_new is invalid. Received: ", tag));
            }
            case  284: {
                if ("layout/item_team_status_0".equals(tag)) {
                    return new ItemTeamStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_team_status is invalid. Received: ", tag));
            }
            case  285: {
                if ("layout/item_transaction_details_0".equals(tag)) {
                    return new TransactionItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_transaction_details is invalid. Received: ", tag));
            }
            case  286: {
                if ("layout/item_tutorial_pager_0".equals(tag)) {
                    // item_tutorial_pager gives FreeTrialBindingImpl, while activity_tutorial
                    // (106) gives TutorialBindingImpl in getDataBinderPart2.
                    return new FreeTrialBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_tutorial_pager is invalid. Received: ", tag));
            }
            case  287: {
                if ("layout/item_unassign_jobs_0".equals(tag)) {
                    return new JobItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_unassign_jobs is invalid. Received: ", tag));
            }
            case  288: {
                if ("layout/item_unscheduled_job_list_0".equals(tag)) {
                    return new JobListItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_unscheduled_job_list is invalid. Received: ", tag));
            }
            case  289: {
                if ("layout/item_view_all_0".equals(tag)) {
                    return new SimpleCardBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_view_all is invalid. Received: ", tag));
            }
            case  290: {
                if ("layout/item_view_box_0".equals(tag)) {
                    return new TwoViewBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_view_box is invalid. Received: ", tag));
            }
            case  291: {
                if ("layout/item_visit_list_0".equals(tag)) {
                    return new VisitItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for item_visit_list is invalid. Received: ", tag));
            }
            case  292: {
                if ("layout/layout_line_item_0".equals(tag)) {
                    return new ServiceItemFormBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for layout_line_item is invalid. Received: ", tag));
            }
            case  293: {
                if ("layout/layout_list_no_data_0".equals(tag)) {
                    // layout_list_no_data gives ConditionalViewsBinding, while
                    // fragment_property_list (191) gives NoDataListBinding. Neither class name
                    // decides which case handles a layout.
                    return new ConditionalViewsBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for layout_list_no_data is invalid. Received: ", tag));
            }
            case  294: {
                if ("layout/layout_multiple_branch_0".equals(tag)) {
                    return new BranchItemBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for layout_multiple_branch is invalid. Received: ", tag));
            }
            case  295: {
                if ("layout/layout_network_connection_0".equals(tag)) {
                    return new NetworkBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for layout_network_connection is invalid. Received: ", tag));
            }
            case  296: {
                if ("layout/layout_property_address_0".equals(tag)) {
                    return new CustomerAddressBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for layout_property_address is invalid. Received: ", tag));
            }
            case  297: {
                if ("layout/layout_week_days_0".equals(tag)) {
                    // layout_week_days gives JobStatusTextBinding. Like every other case here, it
                    // is reached only through local number 297 in LAYOUT_IDS.
                    return new JobStatusTextBinding(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for layout_week_days is invalid. Received: ", tag));
            }
            case  298: {
                if ("layout/nav_header_home_0".equals(tag)) {
                    return new NavHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for nav_header_home is invalid. Received: ", tag));
            }
            case  299: {
                if ("layout/view_calendar_day_0".equals(tag)) {
                    // Highest number in use. A case for 300 would go after this one in the same
                    // switch.
                    return new DayJobsBindingImpl(component, view);
                }
                throw new IllegalArgumentException(CommonUtils.concatStringObject("The tag for view_calendar_day is invalid. Received: ", tag));
            }
        }
        // Null for numbers outside 251..299, including any number above 299 that has no case.
        return null;
    }

    /** Names of the layout variables by their BR ids (see BR). */
    static final android.util.SparseArray<String> BR_KEYS = new android.util.SparseArray<String>(8);

    static {
        // Keys are the integer variable ids used by the bindings, and values are the names written
        // in layout expressions; id 0 maps to "_all". The eight entries fill 0 to 7, matching the
        // initial capacity of 8, and an id outside that range has no entry here.
        BR_KEYS.put(0, "_all");
        BR_KEYS.put(1, "activity");
        BR_KEYS.put(2, "isEmpty");
        BR_KEYS.put(3, "isEnabled");
        BR_KEYS.put(4, "isLoading");
        BR_KEYS.put(5, "isSearching");
        BR_KEYS.put(6, "isSelectAll");
        // "viewModel" holds the last id, 7. A variable id without a put here makes
        // convertBrIdToString return null for it.
        BR_KEYS.put(7, "viewModel");
    }

    /** Layout ids by their root tag "layout/<name>_0", for every layout in LAYOUT_IDS. */
    static final java.util.HashMap<String, Integer> TAG_LAYOUT_IDS = new java.util.HashMap<String, Integer>();

    static {
        // This block runs after the LAYOUT_IDS block because Java runs static initialisers in
        // source order. Moved above it, every LAYOUT_IDS.get would return 0 and this map would
        // stay empty, so getLayoutId would return 0 for every tag. getFields returns the public
        // fields of R.layout, and each is tested against LAYOUT_IDS, so resource fields without an
        // entry are skipped.
        for (java.lang.reflect.Field field : R.layout.class.getFields()) {
            try {
                // R.layout fields are static, so the instance argument is null. The value read is
                // the resource id that LAYOUT_IDS uses as its key.
                int id = field.getInt(null);
                // Same "> 0" membership test as getDataBinder, which limits TAG_LAYOUT_IDS to
                // layouts listed in LAYOUT_IDS. The map is written only during class
                // initialisation, which the JVM completes before another thread can use the class,
                // so later lookups see it filled.
                if (LAYOUT_IDS.get(id) > 0) {
                    // The key is built from the field name with the same "layout/" prefix and "_0"
                    // ending as the literals in the cases, so a tag a case accepts is also a key
                    // getLayoutId can find. For field activity_login the key is
                    // "layout/activity_login_0", which matches case 68.
                    TAG_LAYOUT_IDS.put("layout/" + field.getName() + "_0", id);
                }
            } catch (IllegalAccessException e) {
                // An access failure is rethrown unchecked. Thrown from a static initialiser, it
                // aborts initialisation of the class; the JVM reports it as
                // ExceptionInInitializerError, and the class cannot be used afterwards.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Returns the variable name for a BR id from BR_KEYS. SparseArray.get yields null for any id
     * outside 0..7, negatives included.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BR_KEYS.get(localId);
    }

    /**
     * Reverse of the table: takes a root view tag and returns the R.layout id, not the local
     * number, so the result can be passed straight to getDataBinder. 0 means no layout. Example:
     * "layout/fragment_dashboard_0" returns R.layout.fragment_dashboard, which getDataBinder maps
     * to 175 and then to a DashboardBinding.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag answers 0, the same value as an unknown tag, so callers need to test only for
        // 0.
        if (tag == null) {
            return 0;
        }
        // The lookup is by exact string, so letter case and the "_0" ending must match. A tag
        // differing in any character is not a key and gives null here.
        Integer layoutId = TAG_LAYOUT_IDS.get(tag);
        // Unboxes the stored id and turns a missing entry into 0. Android resource ids are never
        // 0, so 0 cannot be confused with a real layout.
        return layoutId == null ? 0 : layoutId;
    }
}
