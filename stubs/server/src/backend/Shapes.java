/*
 * Stand-in for the app's own backend server, which can't be had: the field names and types of the
 * app's response models (com.velrevo.model, read from their @SerializedName/property names), used
 * to give every answer exactly the shape the app's Gson models read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * shape(value, type) keeps only the fields a model declares and converts each value to the
 * declared type (numbers from text, booleans from "true"/1, List<Int> from "1,2", nested models
 * recursively), so no stored value can break the app's parsing. A value with no declared model
 * passes through with its snake_case keys plus camelCase copies.
 */
final class Shapes {
    private Shapes() { }

    private static final String[] MODELS = {
        "AddProperty id:Int street1:String suite_no:String street2:String city:String country:String longitude:BigDecimal latitude:BigDecimal address:String province:String tax_id:Int postal_code:String is_default_address:Boolean is_billing_address:Boolean _destroy:Boolean property_notes:String",
        "Authority id:Int authority:MasterAuthority operations:String _destroy:Boolean",
        "AuthorityInput admin_authority_id:Int operations:String",
        "AuthorityUpdate id:Int admin_authority_id:Int operations:String _destroy:Boolean",
        "Branch id:Int name:String email:String address:String zipcode:String website:String phone:String phone_country_code:String alternate_phone_country_code:String alternate_phone:String branch_code:String tax_no:String registration_no:String country:String state:State street1:String suite_no:String street2:String city:String longitude:BigDecimal latitude:BigDecimal province:String has_more_branches:Boolean inactive:Boolean payment_methods:String payment_methods_list:String stripe_test_pubishable_key:String stripe_test_secret_key:String stripe_live_pubishable_key:String stripe_live_secret_key:String stripe_user_id:String is_mode_live:Boolean is_default_branch:Boolean branch_head:BranchHead",
        "BranchHead id:Int user_id:Int name:String gender:String phone_country_code:String email:String address:String street1:String street2:String city:String province:String zipcode:String website:String phone:String alternate_phone:String country:Country state:State profile_image_url:String",
        "BusinessTaxResponse id:Int name:String amount:BigDecimal value:BigDecimal tax_type:String tax_format:String",
        "CTemplates uuid:String feature:Int subject:String body:String deleted_at:String created_at:String updated_at:String created_by_ip:String updated_by_ip:String",
        "CategoriServiceResponseResponseData services:List<Service>",
        "Category id:Int name:String is_user_selected:Boolean image_url:String services_count:Int services:List<Service>",
        "CompanyNotificationScheduleUpdate schedule_id:Int schedule_value:Int schedule_type:String schedule_time:String delivery_method:String delete:Boolean new:Boolean",
        "CompanyNotificationSettingUpdate email_subject:String email_template:String text_template:String schedules:List<CompanyNotificationScheduleUpdate>",
        "CompanyResponseResponseData customerdata:Company",
        "CompanyTemplatesResponseResponseData c_templates:List<CTemplates>",
        "ContractCategoriesInput category_id:Int business_service_id:Int currency_code:String quantity:Int amount:BigDecimal description:String terms_and_condition:String service_interval:String",
        "ContractCategoriesUpdate id:Int category_id:Int business_service_id:Int currency_code:String quantity:Int amount:BigDecimal description:String terms_and_condition:String service_interval:String _destroy:Boolean",
        "ContractCategory id:Int contract_id:Int category_id:Int quantity:Int service_id:Int currency:Currency amount:BigDecimal description:String terms_and_condition:String service_interval:String _destroy:Boolean",
        "ContractCategoryInput customer_id:Int contractable_id:Int contractable_type:String total_amount:BigDecimal gross_amount:BigDecimal tax_amount:BigDecimal service_interval:String discount_on:Int discount_type:Int discount_value:BigDecimal discount_amount:BigDecimal tax_ids:String start_date:Long end_date:Long status:String terms_and_condition:String contract_categories_attributes:List<ContractCategoriesInput> contract_taxes_attributes:List<ContractTax>",
        "ContractCategoryResponse id:Int invoice_id:Int is_cancelled:Boolean contract_id:String due_date:Long is_paid:Boolean payment_type:String payment_method:String invoice_number:String service_interval:String total_amount:BigDecimal tax_ids:String discount_on:Int discount_type:Int card_type:String last_four_digit:String charge_id:String discount_value:BigDecimal gross_amount:BigDecimal receipt_number:String receipt_pdf:String tax_amount:BigDecimal discount_amount:BigDecimal start_date:Long end_date:Long created_at:Long payment_at:Long invoice_pdf:String terms_and_condition:String status:String contract_categories_attributes:List<ContractCategory> taxes:List<BusinessTaxResponse> contractable:Contractable customer:ContractCustomer",
        "ContractCategoryUpdate contract_id:Int customer_id:Int contractable_id:Int contractable_type:String total_amount:BigDecimal service_interval:String discount_on:Int discount_type:Int discount_value:BigDecimal gross_amount:BigDecimal tax_amount:BigDecimal discount_amount:BigDecimal tax_ids:String start_date:Long end_date:Long status:String terms_and_condition:String contract_categories_attributes:List<ContractCategoriesUpdate> contract_taxes_attributes:List<ContractTax>",
        "ContractCustomer id:Int name:String contact_person:String email:String phone_number:String gender:String alternate_phone_number:String customer_type:String website:String zipcode:String country:Country state:State city:City profile_image:String address:String tax_no:String",
        "ContractResponseResponseData contract:ContractCategoryResponse",
        "ContractTax id:Int tax_id:Int amount:BigDecimal",
        "Contractable id:Int contractable_type:String name:String email:String zipcode:String phone:String alternate_phone:String phone_country_code:String alternate_phone_country_code:String street1:String suite_no:String street2:String city:String country:String longitude:BigDecimal latitude:BigDecimal address:String province:String profile_image_url:String tax_no:String registration_no:String",
        "Country country_id:Int country_name:String",
        "Currency id:Int currency_name:String currency_code:String",
        "Customer id:Int company_address:String name:String first_name:String last_name:String contact_person:String company_name:String is_default_company_name:Boolean email:String phone_number:String gender:String alternate_phone_number:String alternate_email:String phone_country_code:String alternate_phone_country_code:String customer_type:String website:String is_premium:Boolean in_active:Boolean zipcode:String country:Country state:State city:City profile_image:String address:String branch_code:String branch_id:Int tax_no:String contracts:List<ContractCategoryResponse> jobs:List<JobData> properties:List<Property> docs:List<String>",
        "CustomerCreate id:Int branch_id:Int businessable_id:Int name:String company_address:String first_name:String last_name:String company_name:String contact_person:String is_default_company_name:Boolean email:String phone_number:String gender:String in_active:Boolean alternate_phone_number:String alternate_email:String phone_country_code:String alternate_phone_country_code:String customer_type:String website:String is_premium:Boolean zipcode:String profile_image:String address:String tax_no:String properties_attributes:List<AddProperty> docs:List<String>",
        "CustomerResponseResponseData customer_details:Customer",
        "CustomerSetting job_setting:JobSetting team_setting:TeamSetting customer_setting:CustomerSettingMain",
        "CustomerStaff customer_response:Customer staff_response:Staff",
        "DownloadJobForm responseCode:Int responseMessage:String responseData:DownloadJobFormDetails",
        "DownloadJobFormDetails download_url:String",
        "FAQ id:Int name:String url:String status:String",
        "FCAttach module:String is_active:Int actions:List<String>",
        "FCChoice name:String",
        "FCField name:String data_type:String value:String is_required:Boolean validations:Validationitems choices:List<FCChoice>",
        "FCForm job_uuid:String form_uuid:String f_uuid:String fs_uuid:String form_name:String uuid:String status:Int selected:Boolean deleted_at:String created_at:String updated_at:String attach_to:List<FCAttach> fields_schema:List<FCSection> form_schema:List<FCSection> submitted_form:List<FCSection>",
        "FCSection section:FCSectionItems fields:List<FCField>",
        "FCSectionItems name:String sort_order:Int",
        "FaqResponseResponseData faqs:List<FAQ>",
        "InvoiceSetting id:Int title:String due_days:Int created_at:String updated_at:String",
        "InvoiceSettingResponseResponseData invoice_due_days:List<InvoiceSetting>",
        "JobCreate request_name:String parent_job_id:Int on_site_assessment:Boolean is_custom_discount:Boolean schedule_later:Boolean request_start_date:Long request_end_date:Long service_detail:String visit_date:Long alternate_visit_date:Long preferable_time:Int req_type:String team_member_ids:String forms:String converted_from_id:Int converted_from_type:String customer_message:String team_member_id:Int team_member_type:String customer_id:Int assign_to_self:Boolean preffered_date:Long preffered_time:Long job_end_time:Long priority:String timezone:String amount:BigDecimal job_taxes_attributes:List<JobTax> preffered_dates:List<Long> instruction:String property_id:Int job_type:Int user_id:Int interval:Int end_time:Long discount_on:Int discount_type:Int discount_value:BigDecimal gross_amount:BigDecimal currency_code:String tax_amount:BigDecimal is_two_steps:Boolean job_tax_ids:String discount_amount:BigDecimal businessable_id:Int businessable_type:String category_id:Int products_attributes:List<Product>",
        "JobCustomerDetails id:Int name:String contact_person:String email:String phone_number:String gender:String alternate_phone_number:String alternate_email:String phone_country_code:String customer_type:String website:String zipcode:String country:Country state:State city:City profile_image:String address:String tax_no:String properties:List<Property>",
        "JobData id:Int job_type:Int parent_job_id:Int preffered_dates:List<Long> is_custom_discount:Boolean request_name:String on_site_assessment:Boolean schedule_later:Boolean request_start_date:Long customer_message:String request_end_date:Long service_detail:String visit_date:Long alternate_visit_date:Long preferable_time:Int req_type:String team_member_ids:List<Int> converted_from_id:Int converted_from_type:String team_member_id:Int team_member_type:String customer_id:Int property_id:Int staff_id:Int job_id:String contract_id:String notes:String assign_to_self:Boolean images:List<String> preffered_date:Long preffered_time:Long job_end_time:Long priority:String date_format:String gross_amount:BigDecimal tax_amount:BigDecimal interval:Int instruction:String discount_on:Int discount_type:Int discount_value:BigDecimal discount_amount:BigDecimal tax_ids:String signature_url:String status:Int is_paid:Boolean amount:BigDecimal branch_code:String payment_type:String payment_method:String invoice_id:Int invoice_pdf:String receipt_number:String receipt_pdf:String invoice_number:String is_two_steps:Boolean invoice_date:Long due_date:Long branch_id:Int category_name:String category_id:Int card_type:String last_four_digit:String description:String charge_id:String currency_code:String created_at:Long end_time:Long property:Property customer:JobCustomerDetails business:Contractable staff:Staff services:List<Service> products:List<Product> payment_at:Long job_histories:List<JobHistory> taxes:List<BusinessTaxResponse>",
        "JobFormSave job_type:String job_id:Int form_id:String submitted_form:List<FCSection>",
        "JobFormsResponseResponseData forms:List<FCForm>",
        "JobHistory created_by:String id:Int team_member_id:Int user_id:Int team_member_type:String team_member_ids:List<Int> role_type:String time_stamp:Long type:String req_type:String staff_id:Int staff_name:String staff_profile_url:String cancelled_by:String converted_from_id:Int converted_from_type:String converted_by:String",
        "JobResponseResponseData job:JobData jobs:List<JobData> forms:List<FCForm> deleted_visit_ids:List<Int> parent_job_status:Int",
        "JobTax id:Int tax_id:Int amount:BigDecimal",
        "JobUpdate id:Int job_type:Int parent_job_id:Int is_visit_update:Int interval:Int preffered_dates:List<Long> is_custom_discount:Boolean user_id:Int request_name:String customer_message:String on_site_assessment:Boolean schedule_later:Boolean request_start_date:Long request_end_date:Long service_detail:String visit_date:Long alternate_visit_date:Long preferable_time:Int req_type:String forms:String team_member_ids:String converted_from_id:Int converted_from_type:String team_member_id:Int team_member_type:String customer_id:Int job_end_time:Long instruction:String property_id:Int preffered_date:Long preffered_time:Long end_time:Long notes:String images:List<String> priority:String timezone:String status:Int amount:BigDecimal is_two_steps:Boolean assign_to_self:Boolean discount_on:Int discount_type:Int category_id:Int discount_value:BigDecimal pdf_update:Boolean gross_amount:BigDecimal tax_amount:BigDecimal discount_amount:BigDecimal businessable_id:Int businessable_type:String signature_url:String currency_code:String job_tax_ids:String job_taxes_attributes:List<JobTax> products_attributes:List<Product>",
        "LocalData name:String email:String has_more_branches:Boolean is_status_off:Boolean user_profile_detail_id:Int userType:String authentication_token:String currency_code:String payment_methods:String",
        "MainJobResponseResponseData jobs:List<JobData> deleted_jobs:List<Int>",
        "OrganizationObj id:Int user_id:Int name:String organization_profile_url:String first_name:String last_name:String organization_logo:String email:String user_email:String address:String zipcode:String website:String phone:String tax_no:String suite_no:String street1:String street2:String city:String country:String longitude:BigDecimal latitude:BigDecimal province:String registration_no:String alternate_phone:String phone_country_code:String alternate_phone_country_code:String profile_url:String",
        "Payment job:JobData contract:ContractCategoryResponse",
        "PaymentMethods paymentMethodId:String",
        "PaymentParams payment_intent_id:String payment_method_id:String amount:BigDecimal currency:String",
        "Plan id:Int name:String platform_code:BigDecimal code:String sub_title:String short_desc:String long_desc:String recurring_period:Int status:Int is_default:Boolean environment:String limits:String",
        "PlansData plans:List<Plan> subscription_template:String",
        "Product id:Int name:String quantity:BigDecimal item_type:String unit_price:BigDecimal job_id:Int total_price:BigDecimal description:String unique_job_id:String add_service_to_list:Boolean added_by_staff:Boolean taxable:Boolean branch_id:Int currency_code:String branch_code:String product_type:String currency:Currency",
        "Property id:Int customer_id:Int suite_no:String street1:String tax:Tax street2:String city:String country:String longitude:BigDecimal latitude:BigDecimal is_billing_address:Boolean province:String address:String postal_code:String is_default_address:Boolean _destroy:Boolean property_notes:String",
        "Rating id:Int provider_rating:BigDecimal staff_rating:BigDecimal comment:String category_name:String created_at:Long customer_id:Int staff_id:Int job_id:Int",
        "Reason id:Int name:String",
        "ReasonModel responseCode:Int responseMessage:String responseData:List<Reason>",
        "SaveFormResponseResponseData form:FCForm",
        "Service id:Int name:String price:BigDecimal description:String service_type:String is_available:Boolean branch_id:Int branch_code:String is_user_selected:Boolean image_url:String product_type:String exempt_from_tax:Boolean currency:Currency category:CategoryDetail",
        "StaffDashboard active:List<JobData> pending:List<JobData> completed:List<JobData> unassigned:List<JobData> cancelled:List<StaffDashboardCancelled>",
        "StaffInput role_type:String branch_id:Int name:String email:String phone_country_code:String dob:Long phone:String gender:String zipcode:String country_id:Int state_id:Int city:String province:String country:String city_id:Int profile_url:String address:String no_of_exp:BigDecimal salary_type:String identity_proofs:List<String> staffadmin_authorities_attributes:List<AuthorityInput> expertise:String color_code:String",
        "StaffUpdate id:Int role_type:String name:String email:String dob:Long phone:String phone_country_code:String gender:String zipcode:String country_id:Int state_id:Int city:String province:String country:String city_id:Int no_of_exp:BigDecimal address:String salary_type:String profile_url:String staffadmin_authorities_attributes:List<AuthorityUpdate> expertise:String identity_proofs:List<String> removed_identity_proofs:List<String> color_code:String",
        "State state_id:Int state_name:String",
        "StaticContent id:Int description:String content_type:String",
        "StaticContentResponseResponseData content:StaticContent",
        "Status job_id:Int user_id:Int status:Int signature_url:String notes:String mark_as_complete:Boolean images:List<String> job_histories:List<StatusJobHistories>",
        "StatusJobHistories status:String timestamp:Long",
        "SuccessModel responseCode:Int responseMessage:String parent_job_status:Int",
        "Sync stripe_connect_url:String taxes:SyncTax organization:OrganizationObj propeties:SyncProperty categories:SyncCategory customers:SyncCustomer staffs:SyncStaff staff_admins:SyncStaffAdmin contracts:SyncContract jobs:SyncJobs services:SyncService static_content:StaticContent branches:List<Branch>",
        "SyncCategory createdCategoryList:List<Category> updatedCategoryList:List<Category> deletedCategoryList:List<Int>",
        "SyncContract createdContractList:List<ContractCategoryResponse> updatedContractList:List<ContractCategoryResponse> deletedContractList:List<Int>",
        "SyncCustomer createdCustomerList:List<Customer> updatedCustomerList:List<Customer> deletedCustomerList:List<Int>",
        "SyncJobs createdJobList:List<JobData> updatedJobList:List<JobData> deletedJobList:List<Int>",
        "SyncProperty createdPropertyList:List<Property> updatedPropertyList:List<Property> deletedPropertyList:List<Int>",
        "SyncService createdServiceList:List<Service> updatedServiceList:List<Service> deletedServiceList:List<Int>",
        "SyncStaff createdStaffList:List<Staff> updatedStaffList:List<Staff> deletedStaffList:List<Staff>",
        "SyncStaffAdmin createdStaffAdminList:List<Staff> updatedStaffAdminList:List<Staff> deletedStaffAdminList:List<Staff>",
        "SyncTax createdTaxList:List<Tax> updatedTaxList:List<Tax> deletedTaxList:List<Int>",
        "Tax id:Int name:String branch_id:Int branch_code:String value:BigDecimal is_hide_tax:Boolean tax_type:String tax_format:String country:Country",
        "TaxResponseResponseData tax:Tax",
        "TaxResponses responseCode:Int responseMessage:String responseData:TaxResponsesResponseData",
        "TaxResponsesResponseData taxes:List<Tax>",
        "TeamSetting team_setting_id:Int photo:Boolean id_proof:Boolean address:Boolean expertise:Boolean user_id:Int",
        "UserProfileResponse id:Int name:String origanization_profile_url:String organization_logo:String email:String address:String zipcode:String website:String phone:String tax_no:String suite_no:String street1:String street2:String city:String country:String longitude:BigDecimal latitude:BigDecimal province:String registration_no:String alternate_phone:String phone_country_code:String alternate_phone_country_code:String state:State profile_url:String authorities:UserProfileResponseAuthorities expertises:List<StaffCategory> has_more_branches:Boolean branch_head:BranchHead category_ids:String",
        "UserProfileResponseAuthorities customers_authorities:List<Int> jobs_authorities:List<Int> staffs_authorities:List<Int> earnings_authorities:List<Int>",
        "UserResponseResponseData user:User is_new_user:Boolean",
        "Validationitems allowed_file_types:List<String> allowed_file_size:Int",
        "VersionCheck is_critical:Boolean is_update_available:Boolean description:String version:BigDecimal version_code:BigDecimal version_name:String platform:String version_launched:Long",
        "WebChargifyPaymentParams product_id:String",
        "User id:Int name:String first_name:String last_name:String display_name:String email:String business_email:String role:String user_type:String account_type:String business_type:String authentication_token:String auth_token:String branch_id:Int has_more_branches:Boolean profile:UserProfileResponse user_profile:UserProfileResponse subscription_detail:SubscriptionDetail subscription:SubscriptionDetail currency_code:String payment_methods:String has_category_changes:Boolean currency:String currency_id:String default_currency:String date_format:String time_format:String time_format_code:String time_format_flag:String time_zone:String change_password_hidden:Boolean language_code:String language:String features:String features_text:String industries:String industry_ids:String business_size:String job_step_setting:Boolean is_fc_setup_pending:Boolean enabled:Boolean login_pin_enabled:Boolean pin:Int all_category_selected:Boolean is_setup_pending:Boolean is_test_user:Boolean is_guest_user:Boolean is_verified:Boolean is_email_verified:Boolean is_mobile_verified:Boolean is_phone_verified:Boolean is_active:Boolean avatar_url:String social_type:String verification_pending:Boolean verification_mandatory:Boolean access_restricted:Boolean access_granted:Boolean exit_on_cancel:Boolean type:String stripe_test_pubishable_key:String stripe_test_secret_key:String stripe_live_pubishable_key:String stripe_live_secret_key:String",
        "SubscriptionDetail plan_id:String plan_code:String plan_name:String plan_count:Int active_count:Int product_id:String purchase_sku:String package_name:String status:String is_trial:Boolean trial_days:Int remaining_days:Int plan_remaining_days:Int addon_remaining_days:Int expiry:Long next_billing_date:String seats:Int users_limit:Int current_usage:Int remaining_jobs:Int remaining_staff:Int retry_count:Int max_retries:Int credits:Int trial_credits:Int application_fee_percent:Double",
        "Staff id:Int user_id:Int name:String role_type:String dob:Long branch_id:Int branch_code:String email:String phone:String phone_country_code:String gender:String zipcode:String profile_url:String address:String city:String province:String country:String no_of_exp:Double salary_type:String identity_proofs:List<String> authorities:List<Authority> expertise:List<StaffCategory> completed_jobs:Int todays_job:Int pending_jobs:Int rating:Float in_active:Boolean color_code:String",
        "StaffCategory id:Int name:String",
        "MasterAuthority id:Int admin_authority_id:Int name:String description:String type:Int status:Int",
        "Notification id:Int title:String body:String notifiable_type:String notifiable_id:Int is_read:Boolean notification_type:String branch_id:Int created_at:Long",
        "NotificationData createdNotificationList:List<Notification> updatedNotificationList:List<Notification> deletedNotificationList:List<Notification> unread_count:Int time_stamp:Long",
        "NotificationID notification_ids:List<Int>",
        "MainStaffResponseResponseData field_staffs:List<Staff> staff_admins:List<Staff> deleted_field_staffs:List<Staff> deleted_staff_admins:List<Staff> time_stamp:Long",
        "Company customers:List<Customer> deleted_customers:List<Int> contracts:List<ContractCategoryResponse> deleted_contracts:List<Int> time_stamp:Long",
        "City city_id:Int city_name:String",
        "CategoryDetail id:Int name:String",
        "SetupDetail first_step_done:Boolean second_step_done:Boolean third_step_done:Boolean fourth_step_done:Boolean fifth_step_done:Boolean sixth_step_done:Boolean seventh_step_done:Boolean eighth_step_done:Boolean individual_step_done:Boolean step_one_completed:Boolean step_two_completed:Boolean step_three_completed:Boolean step_four_completed:Boolean step_five_completed:Boolean step_six_completed:Boolean step_seven_completed:Boolean step_eight_completed:Boolean step_nine_completed:Boolean profile_done:Boolean services_done:Boolean service_created:Boolean customers_done:Boolean team_done:Boolean jobs_done:Boolean has_second_step_items:Boolean records_added:Boolean has_records:Boolean local_records_added:Boolean assign_job_check:Boolean go_for_job_check:Boolean job_check:Boolean is_sign_up:Boolean is_setup_pending:Boolean is_details_added:Boolean is_setup_completed:Boolean completed:Boolean",
        "JobSetting repeat_at:Int allow_staff_payment:Boolean is_note_required:Boolean hide_signature:Boolean job_duration_mins:Int value:String priority:String line_item_optional:Boolean is_line_item_price_zero:Boolean job_type:Int tax_enabled:Boolean is_time_slot_off:Boolean saving_enabled:Boolean notes:String photo_limit:Int allow_edit_job_staff:Boolean show_prices:Boolean allow_invoice_generate:Boolean default_flag:Boolean default_address:String default_status:String job_setting_id:Int line_item:Double invoice_due_days:Int property_notes_enabled:Boolean exempt_tax_enabled:Boolean notify_customer:Boolean allow_invoice_generate_staff:Boolean schedule_now_selected:Boolean edit_visit:Boolean allow_admin_photo_edit:Boolean",
        "CustomerSettingMain phone_number:Boolean alternate_phone_number:Boolean email:Boolean website:Boolean suite_no:Boolean street2:Boolean zipcode:Boolean customer_setting_id:Int tax_no:Boolean",
        "StaffDashboardCancelled id:Int job_id:String status:Int category_name:String customer_id:Int preffered_date:Long cancelled_by:String",
        "UpdateProfileForAllUser name:String first_name:String last_name:String email:String password:String phone:String alternate_phone:String alternate_phone_country_code:String website:String profile_url:String organization_logo:String address:String formatted_address:String organization_phone:String suite_no:String street1:String street2:String city:String province:String country:String zipcode:String latitude:BigDecimal longitude:BigDecimal user_id:Int branch_id:Int ready_to_go:Boolean currency_code:String language_code:String payment_methods:String job_step_enabled:Boolean job_step_setting:Boolean",
        "ClientNotificationPost title:String message:String job_id:Int"
    };

    static final Map<String, LinkedHashMap<String, String>> SCHEMA = new HashMap<>();
    static {
        for (String m : MODELS) {
            String[] t = m.split(" ");
            LinkedHashMap<String, String> f = new LinkedHashMap<>();
            for (int i = 1; i < t.length; i++) {
                int c = t[i].indexOf(':');
                f.put(t[i].substring(0, c), t[i].substring(c + 1));
            }
            SCHEMA.put(t[0], f);
        }
    }

    /** The object shaped as the named model. */
    static JsonObject obj(JsonObject src, String model) {
        JsonElement e = shape(src, model);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray list(Iterable<JsonObject> src, String model) {
        JsonArray a = new JsonArray();
        for (JsonObject o : src) a.add(obj(o, model));
        return a;
    }

    /** Converts v to the declared type, or null when it cannot be (the field is then left out). */
    static JsonElement shape(JsonElement v, String type) {
        if (v == null || v.isJsonNull()) return null;
        switch (type) {
            case "Int": case "Long": {
                BigDecimal d = num(v);
                return d == null ? null : new JsonPrimitive(d.setScale(0, java.math.RoundingMode.HALF_UP).longValue());
            }
            case "BigDecimal": case "Double": case "Float": {
                BigDecimal d = num(v);
                return d == null ? null : new JsonPrimitive(d);
            }
            case "Boolean": {
                if (!v.isJsonPrimitive()) return null;
                JsonPrimitive p = v.getAsJsonPrimitive();
                if (p.isBoolean()) return p;
                String s = p.getAsString().trim();
                if (s.equalsIgnoreCase("true") || s.equals("1")) return new JsonPrimitive(true);
                if (s.equalsIgnoreCase("false") || s.equals("0")) return new JsonPrimitive(false);
                return null;
            }
            case "String": {
                if (v.isJsonPrimitive()) return new JsonPrimitive(v.getAsString());
                if (v.isJsonArray()) {
                    StringBuilder b = new StringBuilder();
                    for (JsonElement e : v.getAsJsonArray())
                        if (e.isJsonPrimitive()) b.append(b.length() == 0 ? "" : ",").append(e.getAsString());
                    return new JsonPrimitive(b.toString());
                }
                return null;
            }
            default:
        }
        if (type.startsWith("List<")) {
            String inner = type.substring(5, type.length() - 1);
            JsonArray in = toArray(v);
            if (in == null) return null;
            JsonArray out = new JsonArray();
            for (JsonElement e : in) {
                JsonElement s = shape(e, inner);
                if (s != null) out.add(s);
            }
            return out;
        }
        LinkedHashMap<String, String> fields = SCHEMA.get(type);
        if (!v.isJsonObject()) {
            if (!v.isJsonPrimitive() || v.getAsString().isBlank()) return null;
            // a bare id or name where a small object is declared (country, state, currency ...)
            JsonObject o = new JsonObject();
            String s = v.getAsString();
            boolean n = num(v) != null;
            switch (type) {
                case "Country": o.add(n ? "country_id" : "country_name", n ? shape(v, "Int") : v); break;
                case "State": o.add(n ? "state_id" : "state_name", n ? shape(v, "Int") : v); break;
                case "City": o.add(n ? "city_id" : "city_name", n ? shape(v, "Int") : v); break;
                case "Currency": o.add(n ? "id" : "currency_code", n ? shape(v, "Int") : v); break;
                case "StaffCategory": o.add(n ? "id" : "name", n ? shape(v, "Int") : v); break;
                default: return null;
            }
            return fields == null ? alias(o) : o;
        }
        JsonObject src = v.getAsJsonObject();
        if (fields == null) return alias(src);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            JsonElement s = shape(src.get(f.getKey()), f.getValue());
            if (s != null) out.add(f.getKey(), s);
        }
        return out;
    }

    /**
     * A copy for a model whose class is missing: keys as stored (snake_case) plus a camelCase copy
     * of each, empty strings dropped (they would break a numeric field), nested objects alike.
     */
    static JsonElement alias(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) { JsonElement a = alias(e); if (a != null) out.add(a); }
            return out;
        }
        if (!v.isJsonObject()) {
            if (v.getAsJsonPrimitive().isString() && v.getAsString().isEmpty()) return null;
            return v;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
            JsonElement a = alias(e.getValue());
            if (a == null) continue;
            out.add(e.getKey(), a);
        }
        for (Map.Entry<String, JsonElement> e : new LinkedHashMap<>(asMap(out)).entrySet()) {
            String camel = camel(e.getKey());
            if (!camel.equals(e.getKey()) && !out.has(camel)) out.add(camel, e.getValue());
        }
        return out;
    }

    private static Map<String, JsonElement> asMap(JsonObject o) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), e.getValue());
        return m;
    }

    static String camel(String k) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char ch : k.toCharArray()) {
            if (ch == '_') { up = b.length() > 0; continue; }
            b.append(up ? Character.toUpperCase(ch) : ch);
            up = false;
        }
        return b.toString();
    }

    static BigDecimal num(JsonElement v) {
        if (v == null || !v.isJsonPrimitive()) return null;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) return null;
        try { return new BigDecimal(p.getAsString().trim()); } catch (NumberFormatException e) { return null; }
    }

    private static JsonArray toArray(JsonElement v) {
        if (v.isJsonArray()) return v.getAsJsonArray();
        if (!v.isJsonPrimitive()) return null;
        String s = v.getAsString().trim();
        if (s.isEmpty()) return new JsonArray();
        if (s.startsWith("[")) {
            try { return JsonParser.parseString(s).getAsJsonArray(); } catch (Exception ignored) { }
        }
        JsonArray a = new JsonArray();
        for (String part : s.split(",")) if (!part.isBlank()) a.add(Req.value(part.trim()));
        return a;
    }
}
