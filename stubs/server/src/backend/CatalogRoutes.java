/*
 * Stand-in for the app's own backend server, which can't be had: service categories, services,
 * products, taxes, static contents, master data, notifications, settings, dashboard and earnings
 * (computed from the stored jobs and transactions), delta sync, app versions, subscriptions,
 * contact messages, and the card-payment calls the app makes to its payment provider.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.AccountRoutes.copy;
import static backend.AccountRoutes.lower;
import static backend.BusinessRoutes.*;
import static backend.Store.*;

final class CatalogRoutes {
    private CatalogRoutes() { }

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- categories and services
        s.open("GET", "categories", c -> ok("Categories", masterCategories(c)));
        s.delete("categories/category_destroy", c -> {
            String ids = c.req.p("category_ids");
            require(!blank(ids), "category_ids is required");
            List<Integer> sel = selected(c);
            for (String id : ids.split(",")) if (!id.isBlank()) sel.remove(Integer.valueOf(id.trim()));
            saveSelected(c, sel);
            return ok("Categories removed", null);
        });
        s.post("categories/listing_of_user_categories", c -> {
            String type = lower(c.req.p("requested_type"));
            Long ts = c.req.l("time_stamp");
            JsonArray out = new JsonArray();
            for (JsonElement e : userCategories(c, c.branch())) {
                JsonObject cat = e.getAsJsonObject();
                // "unselected" asks for every category (the user's picks marked), as sign-up lists them
                if (type != null && !type.contains("unselected") && (type.contains("selected") || type.contains("user")) && !bool(cat, "is_user_selected")) continue;
                if (ts != null && cat.has("updated_at") && lng(cat, "updated_at") <= ts) continue;
                out.add(Shapes.obj(cat, "Category"));
            }
            return categoryResponse(c, out);
        });
        s.post("categories/update_category_for_user", c -> {
            String ids = c.req.p("category_ids");
            require(!blank(ids), "Select at least one category");
            selectCategories(c, ids);
            JsonArray out = new JsonArray();
            // the company's categories now: the app stores the answer as its category list
            for (JsonElement e : userCategories(c, null)) if (bool(e.getAsJsonObject(), "is_user_selected")) out.add(Shapes.obj(e.getAsJsonObject(), "Category"));
            return categoryResponse(c, out);
        });
        s.delete("categories/{id}", c -> {
            List<Integer> sel = selected(c);
            if (!sel.remove(Integer.valueOf(c.id())) && category(c, c.id()) == null) throw new ApiError(404, "Category not found");
            saveSelected(c, sel);
            return ok("Category removed", null);
        });
        s.get("categories/{id}/services", c -> {
            if (category(c, c.id()) == null) throw new ApiError(404, "Category not found");
            Integer b = c.branch();
            JsonArray a = new JsonArray();
            for (JsonObject sv : c.tenant.list("services", o -> Integer.valueOf(c.id()).equals(integer(o, "category_id"))
                    && (b == null || b.equals(integer(o, "branch_id"))))) a.add(serviceView(c, sv));
            return ok("Services", wrap("services", a));
        });
        s.get("services/list_services", c -> {
            Integer b = c.branch();
            JsonArray a = new JsonArray();
            for (JsonObject sv : c.tenant.list("services", o -> b == null || b.equals(integer(o, "branch_id")))) a.add(serviceView(c, sv));
            return ok("Services", wrap("services", a));
        });
        s.post("services", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "name")), "Service name can't be blank");
            require(category(c, integer(in, "category_id")) != null, "Category not found");
            if (in.has("price")) require(Shapes.num(in.get("price")) != null, "Price is not a number");
            in.add("branch_id", "Branch".equalsIgnoreCase(str(in, "businessable_type")) ? in.get("businessable_id")
                    : new JsonPrimitive(integer(AccountRoutes.defaultBranch(c), "id")));
            if (!in.has("is_available")) in.addProperty("is_available", true);
            JsonObject sv = c.store.insert(c.tenant, "services", in);
            List<Integer> sel = selected(c);
            if (!sel.contains(integer(in, "category_id"))) { sel.add(integer(in, "category_id")); saveSelected(c, sel); }
            return ok("Service created successfully", serviceView(c, sv));
        });
        s.get("services/{id}", c -> ok("Service", serviceView(c, c.tenant.need("services", c.id(), "Service"))));
        s.put("services/{id}", c -> {
            JsonObject sv = c.tenant.need("services", c.id(), "Service");
            JsonObject in = c.req.all();
            if (in.has("name")) require(!blank(str(in, "name")), "Service name can't be blank");
            if (in.has("price")) require(Shapes.num(in.get("price")) != null, "Price is not a number");
            merge(sv, in);
            return ok("Service updated successfully", serviceView(c, sv));
        });
        s.delete("services/{id}", c -> {
            c.tenant.need("services", c.id(), "Service");
            c.tenant.remove("services", c.id());
            return ok("Service deleted successfully", null);
        });
        s.open("POST", "userservices", c -> {
            Integer sid = c.req.i("service_id"), uid = c.req.i("user_id");
            JsonObject u = c.store.users.get(uid);
            if (u == null) throw new ApiError(404, "User not found");
            Store.Tenant t = c.store.tenant(u);
            JsonObject sv = t.need("services", sid, "Service");
            JsonObject prices = sv.has("user_prices") ? sv.getAsJsonObject("user_prices") : new JsonObject();
            prices.addProperty(String.valueOf(uid), c.req.i("price") == null ? 0 : c.req.i("price"));
            sv.add("user_prices", prices);
            touch(sv);
            return ok("Service price saved", null);
        });

        // ---------------------------------------------------------------- products
        s.get("products", c -> {
            Long ts = c.req.l("time_stamp");
            Integer b = c.branch();
            String type = lower(c.req.p("requested_type"));
            JsonArray a = new JsonArray();
            for (JsonObject p : c.tenant.list("products", o -> (ts == null || lng(o, "updated_at") > ts)
                    && (b == null || b.equals(integer(o, "branch_id")))
                    && (type == null || type.equals("all") || type.equalsIgnoreCase(str(o, "item_type")) || type.equalsIgnoreCase(str(o, "product_type")))))
                a.add(productView(c, p));
            JsonObject d = new JsonObject();
            d.add("products", a);
            d.add("deleted_products", AccountRoutes.ids(c.tenant.deletedSince("products", ts)));
            d.addProperty("time_stamp", now());
            return ok("Products", d);
        });
        s.post("products", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "name")), "Product name can't be blank");
            if (in.has("total_price")) require(Shapes.num(in.get("total_price")) != null, "Price is not a number");
            in.add("branch_id", "Branch".equalsIgnoreCase(str(in, "businessable_type")) && integer(in, "businessable_id") != null
                    ? in.get("businessable_id") : new JsonPrimitive(integer(AccountRoutes.defaultBranch(c), "id")));
            if (!in.has("unit_price")) in.add("unit_price", in.get("total_price"));
            JsonObject p = c.store.insert(c.tenant, "products", in);
            return ok("Product created successfully", wrap("product", productView(c, p)));
        });
        s.put("products/{id}", c -> {
            JsonObject p = c.tenant.need("products", c.id(), "Product");
            JsonObject in = c.req.all();
            if (in.has("name")) require(!blank(str(in, "name")), "Product name can't be blank");
            if (in.has("total_price")) in.add("unit_price", in.get("total_price"));
            merge(p, in);
            return ok("Product updated successfully", wrap("product", productView(c, p)));
        });
        s.delete("products/{id}", c -> {
            c.tenant.need("products", c.id(), "Product");
            c.tenant.remove("products", c.id());
            return ok("Product deleted successfully", null);
        });

        // ---------------------------------------------------------------- taxes
        s.get("taxes", c -> {
            Long ts = c.req.l("timestamp");
            Integer b = c.branch();
            JsonArray a = new JsonArray();
            for (JsonObject t : c.tenant.list("taxes", o -> (ts == null || lng(o, "updated_at") > ts) && (b == null || b.equals(integer(o, "branch_id")))))
                a.add(taxView(c, t));
            return ok("Taxes", wrap("taxes", a));
        });
        s.post("taxes", c -> {
            JsonObject in = c.req.all();
            validateTax(in, true);
            in.add("branch_id", "Branch".equalsIgnoreCase(str(in, "businessable_type")) && integer(in, "businessable_id") != null
                    ? in.get("businessable_id") : new JsonPrimitive(integer(AccountRoutes.defaultBranch(c), "id")));
            if (!in.has("tax_format")) in.addProperty("tax_format", "percentage");
            JsonObject t = c.store.insert(c.tenant, "taxes", in);
            return ok("Tax created successfully", wrap("tax", taxView(c, t)));
        });
        s.put("taxes/{id}", c -> {
            JsonObject t = c.tenant.need("taxes", c.id(), "Tax");
            JsonObject in = c.req.all();
            validateTax(in, false);
            merge(t, in);
            return ok("Tax updated successfully", wrap("tax", taxView(c, t)));
        });
        s.delete("taxes/{id}", c -> {
            c.tenant.need("taxes", c.id(), "Tax");
            c.tenant.remove("taxes", c.id());
            return ok("Tax deleted successfully", null);
        });

        // ---------------------------------------------------------------- static contents
        s.open("GET", "static_contents/static_page", c -> {
            String type = c.req.p("request_type");
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.seedArray("faqs")) {
                JsonObject f = e.getAsJsonObject();
                if (!blank(type) && f.has("request_type") && !type.equalsIgnoreCase(str(f, "request_type"))) continue;
                a.add(Shapes.obj(f, "FAQ"));
            }
            return ok("Pages", wrap("faqs", a));
        });
        s.open("GET", "static_contents/cancel_job_reasons", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.seedArray("cancel_job_reasons")) a.add(Shapes.obj(e.getAsJsonObject(), "Reason"));
            return ok("Reasons", a);
        });
        s.get("static_contents/type_request", c -> {
            String type = c.req.p("type_request");
            require(!blank(type), "type_request is required");
            return ok("Content", wrap("content", Shapes.obj(content(c, type), "StaticContent")));
        });
        s.get("static_contents", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : c.tenant.list("static_contents")) a.add(Shapes.obj(o, "StaticContent"));
            return ok("Contents", wrap("contents", a));
        });
        s.post("static_contents", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "content_type")), "content_type can't be blank");
            require(!blank(str(in, "description")), "Description can't be blank");
            JsonObject existing = null;
            for (JsonObject o : c.tenant.list("static_contents")) if (str(in, "content_type").equals(str(o, "content_type"))) existing = o;
            JsonObject rec = existing != null ? merge(existing, in) : c.store.insert(c.tenant, "static_contents", in);
            return ok("Content saved", wrap("content", Shapes.obj(rec, "StaticContent")));
        });
        s.put("static_contents/{id}", c -> {
            JsonObject rec = c.tenant.need("static_contents", c.id(), "Content");
            JsonObject in = c.req.all();
            if (in.has("description")) require(!blank(str(in, "description")), "Description can't be blank");
            merge(rec, in);
            return ok("Content updated", wrap("content", Shapes.obj(rec, "StaticContent")));
        });
        s.delete("static_contents/{id}", c -> {
            c.tenant.need("static_contents", c.id(), "Content");
            c.tenant.remove("static_contents", c.id());
            return ok("Content deleted", null);
        });

        // ---------------------------------------------------------------- master data
        s.get("admin_authorities", c -> ok("Authorities", Shapes.shape(c.store.seedArray("admin_authorities"), "List<MasterAuthority>")));
        s.open("GET", "countries", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.seedArray("countries")) {
                JsonObject o = e.getAsJsonObject();
                o.remove("states");
                a.add(o);
            }
            return ok("Countries", wrap("countries", a));
        });
        s.open("GET", "states", c -> {
            Integer id = c.req.i("country_id");
            require(id != null, "country_id is required");
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.seedArray("countries"))
                if (id.equals(integer(e.getAsJsonObject(), "country_id")) && e.getAsJsonObject().has("states"))
                    for (JsonElement st : e.getAsJsonObject().getAsJsonArray("states")) { st.getAsJsonObject().remove("cities"); a.add(st); }
            return ok("States", wrap("states", a));
        });
        s.open("GET", "cities", c -> {
            Integer id = c.req.i("state_id");
            require(id != null, "state_id is required");
            JsonArray a = new JsonArray();
            for (JsonObject st : states(c)) if (id.equals(integer(st, "state_id")) && st.has("cities")) a.addAll(st.getAsJsonArray("cities"));
            return ok("Cities", wrap("cities", a));
        });
        s.open("GET", "currencies", c -> ok("Currencies", wrap("currencies", c.store.seedArray("currencies"))));
        s.open("GET", "languages", c -> ok("Languages", wrap("languages", c.store.seedArray("languages"))));
        s.open("GET", "option_masters", c -> ok("Option masters", c.store.seedObject("option_masters")));
        s.open("GET", "settings/get_admin_setting", c -> ok("Admin setting", c.store.seedObject("admin_setting")));

        // ---------------------------------------------------------------- notifications
        s.delete("notifications/destroy_all", c -> {
            for (JsonObject n : mine(c)) c.tenant.remove("notifications", integer(n, "id"));
            return ok("All notifications deleted", null);
        });
        s.get("notifications/invoice_reminder", c -> {
            JsonObject rec = "contract".equalsIgnoreCase(c.req.p("type")) ? c.tenant.need("contracts", c.req.i("id"), "Contract")
                    : c.tenant.need("jobs", c.req.i("id"), "Job");
            if (!rec.has("invoice_id")) throw new ApiError(422, "No invoice has been generated yet");
            if (bool(rec, "is_paid")) throw new ApiError(422, "This invoice has already been paid");
            return BusinessRoutes.sendDocument(c, rec, "invoice_reminder", c.req.p("email"), c.req.b("is_email_update"));
        });
        s.patch("notifications/mark_as_read_for_all_notifications", c -> {
            JsonArray ids = new JsonArray();
            for (JsonObject n : mine(c)) if (!bool(n, "is_read")) { n.addProperty("is_read", true); touch(n); ids.add(integer(n, "id")); }
            return ok("All notifications marked as read", Shapes.obj(wrap("notification_ids", ids), "NotificationID"));
        });
        s.get("notifications", c -> {
            Long ts = c.req.l("timestamp");
            JsonArray created = new JsonArray(), updated = new JsonArray(), deleted = new JsonArray();
            List<JsonObject> list = mine(c);
            list.sort((a, b) -> Long.compare(lng(b, "created_at"), lng(a, "created_at")));
            Integer page = c.req.i("page");
            if (page != null && page > 0) list = list.subList(Math.min(list.size(), (page - 1) * 20), Math.min(list.size(), page * 20));
            for (JsonObject n : list) {
                if (ts != null && lng(n, "updated_at") <= ts) continue;
                (ts == null || lng(n, "created_at") > ts ? created : updated).add(Shapes.obj(n, "Notification"));
            }
            for (Integer id : c.tenant.deletedSince("notifications", ts)) deleted.add(wrap("id", new JsonPrimitive(id)));
            JsonObject d = new JsonObject();
            d.add("createdNotificationList", created);
            d.add("updatedNotificationList", updated);
            d.add("deletedNotificationList", deleted);
            d.addProperty("unread_count", mine(c).stream().filter(n -> !bool(n, "is_read")).count());
            d.addProperty("time_stamp", now());
            return ok("Notifications", d);
        });
        s.delete("notifications/{id}", c -> {
            JsonObject n = c.tenant.need("notifications", c.id(), "Notification");
            if (!integer(c.user, "id").equals(integer(n, "user_id"))) throw new ApiError(404, "Notification not found");
            c.tenant.remove("notifications", c.id());
            return ok("Notification deleted", null);
        });
        s.post("notifications/{id}/mark_as_read", c -> {
            JsonObject n = c.tenant.need("notifications", c.id(), "Notification");
            if (!integer(c.user, "id").equals(integer(n, "user_id"))) throw new ApiError(404, "Notification not found");
            n.addProperty("is_read", true);
            touch(n);
            return ok("Notification marked as read", null);
        });
        s.post("client_notifications", c -> {
            JsonElement body = c.req.bodyAsJson();
            require(body.isJsonObject() && body.getAsJsonObject().size() > 0, "Notification can't be blank");
            JsonObject rec = c.store.insert(c.tenant, "client_notifications", body.getAsJsonObject().deepCopy());
            rec.addProperty("sent_by", integer(c.user, "id"));
            String msg = str(body.getAsJsonObject(), "message");
            notify(c, c.tenant.companyId, blank(str(body.getAsJsonObject(), "title")) ? "Customer notification" : str(body.getAsJsonObject(), "title"),
                    blank(msg) ? body.toString() : msg, integer(body.getAsJsonObject(), "job_id"));
            return ok("Notification sent", null);
        });

        // ---------------------------------------------------------------- company notification settings
        s.get("company_notification_settings", c -> ok("Notification settings", Shapes.alias(companyNotifications(c))));
        s.post("company_notification_settings/template_variables", c -> {
            Integer type = c.req.i("notification_type_id");
            require(type != null, "notification_type_id is required");
            for (JsonElement e : c.store.seedArray("notification_types"))
                if (type.equals(integer(e.getAsJsonObject(), "id")))
                    return ok("Template variables", wrap("template_variables", e.getAsJsonObject().get("template_variables")));
            throw new ApiError(404, "Notification type not found");
        });
        s.get("company_notification_settings/{id}", c -> ok("Notification setting", Shapes.alias(companyNotification(c, c.id()))));
        s.put("company_notification_settings/{id}", c -> {
            JsonObject n = companyNotification(c, c.id());
            JsonObject in = c.req.all();
            copy(in, n, "email_subject", "email_template", "text_template");
            if (in.has("schedules") && in.get("schedules").isJsonArray()) {
                JsonArray cur = n.has("schedules") ? n.getAsJsonArray("schedules") : new JsonArray();
                for (JsonElement e : in.getAsJsonArray("schedules")) {
                    JsonObject sc = e.getAsJsonObject();
                    Integer sid = integer(sc, "schedule_id");
                    JsonObject existing = null;
                    for (JsonElement x : cur) if (sid != null && sid.equals(integer(x.getAsJsonObject(), "schedule_id"))) existing = x.getAsJsonObject();
                    if (bool(sc, "delete")) { if (existing != null) cur.remove(existing); continue; }
                    if (existing == null) { existing = new JsonObject(); existing.addProperty("schedule_id", c.store.nextId()); cur.add(existing); }
                    copy(sc, existing, "schedule_value", "schedule_type", "schedule_time", "delivery_method");
                }
                n.add("schedules", cur);
            }
            touch(n);
            return ok("Notification setting updated", Shapes.alias(n));
        });
        s.put("company_notification_settings/{id}/enable_disable", c -> {
            JsonObject n = companyNotification(c, c.id());
            String t = lower(c.req.p("type"));
            boolean on = t == null || !(t.contains("disable") || t.equals("false") || t.equals("off"));
            n.addProperty("is_enabled", on);
            touch(n);
            return ok(on ? "Notification enabled" : "Notification disabled", Shapes.alias(n));
        });
        s.get("company_notification_settings/{id}/reset_template", c -> {
            JsonObject n = companyNotification(c, c.id());
            for (JsonElement e : c.store.seedArray("notification_types"))
                if (integer(n, "notification_type_id").equals(integer(e.getAsJsonObject(), "id")))
                    copy(e.getAsJsonObject(), n, "email_subject", "email_template", "text_template");
            touch(n);
            return ok("Template reset", Shapes.alias(n));
        });

        // ---------------------------------------------------------------- settings
        s.get("settings/get_customer_setting", c -> ok("Settings", customerSetting(c)));
        s.put("settings/update_customer_setting", c -> {
            JsonObject in = c.req.all();
            in.remove("customer_setting_id");
            merge(setting(c, "customer_setting"), in);
            return ok("Customer settings updated", customerSetting(c));
        });
        s.put("settings/update_job_setting", c -> {
            JsonObject in = c.req.all();
            in.remove("job_setting_id");
            // -1 is the app's "no default duration" (hours switched off)
            if (in.has("job_duration_mins")) require(integer(in, "job_duration_mins") != null && integer(in, "job_duration_mins") >= -1, "Job duration must be a positive number");
            merge(jobSetting(c), in);
            return ok("Job settings updated", customerSetting(c));
        });
        s.put("settings/update_team_setting", c -> {
            JsonObject in = c.req.all();
            in.remove("team_setting_id");
            merge(setting(c, "team_setting"), in);
            return ok("Team settings updated", customerSetting(c));
        });
        s.get("settings/fetch_invoice_due_days", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.seedArray("invoice_due_days")) a.add(Shapes.obj(e.getAsJsonObject(), "InvoiceSetting"));
            return ok("Invoice due days", wrap("invoice_due_days", a));
        });
        s.get("settings/get_setup_details", c -> ok("Setup details", setupDetails(c)));
        s.get("settings/get_subcription_plans", c -> ok("Plans", plans(c, null, null)));
        s.open("GET", "plans", c -> ok("Plans", plans(c, c.req.i("platform_code"), c.req.p("status"))));
        s.post("settings/base64_receipt", c -> {
            String r = c.req.p("base64_receipt");
            require(!blank(r), "base64_receipt is required");
            subscription(c.user).addProperty("base64_receipt", r);
            return AccountRoutes.userResponse(c, "Receipt saved", false);
        });
        s.get("settings/update_subscription_plan", c -> {
            String sku = c.req.p("purchase_sku");
            require(!blank(sku), "purchase_sku is required");
            // A paid plan only for a purchase of it; the tutorial's free-trial call ("free_trail",
            // no purchase) leaves the account on its trial plan.
            if (purchased(c, sku, c.req.p("purchase_token"), c.req.p("original_json"))) {
                JsonObject sub = subscription(c.user);
                sub.addProperty("purchase_sku", sku);
                sub.addProperty("purchase_token", c.req.p("purchase_token"));
                sub.addProperty("original_json", c.req.p("original_json"));
                sub.addProperty("updated_at", now());
                c.user.addProperty("is_unlimited_activated", true);
            }
            return AccountRoutes.userResponse(c, "Subscription updated", false);
        });
        s.open("PUT", "settings/extend_user_subscription", c -> {
            JsonObject u = c.store.userByEmail(c.req.p("email"));
            if (u == null) throw new ApiError(404, "No account is registered with this email");
            subscription(u).addProperty("ends_at", c.req.l("timestamp") == null ? now() + 30L * 86_400_000L : c.req.l("timestamp"));
            return ok("Subscription extended", null);
        });
        s.open("PATCH", "settings/test_mode_trigger", c -> {
            JsonObject u = c.store.userByEmail(c.req.p("email"));
            if (u == null) throw new ApiError(404, "No account is registered with this email");
            u.addProperty("is_test_mode", Boolean.TRUE.equals(c.req.b("type")));
            return ok("Test mode " + (Boolean.TRUE.equals(c.req.b("type")) ? "on" : "off"), null);
        });
        s.open("GET", "settings/generate_report_pdf", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("companies", c.store.tenants.size());
            d.addProperty("users", c.store.users.size());
            int jobs = 0;
            for (Store.Tenant t : c.store.tenants.values()) jobs += t.list("jobs").size();
            d.addProperty("jobs", jobs);
            d.addProperty("generated_at", now());
            return ok("Report generated", d);
        });
        s.open("GET", "settings/check_version", CatalogRoutes::checkVersion);
        s.open("GET", "versions", c -> ok("Versions", Shapes.alias(Req.arr(c.store.global.list("versions")))));
        s.open("POST", "versions", c -> {
            JsonObject in = c.req.all();
            require(in.has("version_code"), "version_code can't be blank");
            JsonObject v = c.store.insert(c.store.global, "versions", in);
            v.addProperty("version_launched", now());
            return ok("Version created", Shapes.alias(v));
        });
        s.open("GET", "versions/{id}", c -> ok("Version", Shapes.alias(c.store.global.need("versions", c.id(), "Version"))));
        s.open("PUT", "versions/{id}", c -> ok("Version updated", Shapes.alias(merge(c.store.global.need("versions", c.id(), "Version"), c.req.all()))));
        s.open("DELETE", "versions/{id}", c -> {
            c.store.global.need("versions", c.id(), "Version");
            c.store.global.remove("versions", c.id());
            return ok("Version deleted", null);
        });

        // ---------------------------------------------------------------- contact
        s.get("contact_us/job_ratings", c -> {
            Long ts = c.req.l("time_stamp");
            JsonArray a = new JsonArray();
            for (JsonObject r : c.tenant.list("ratings", o -> ts == null || lng(o, "updated_at") > ts)) a.add(Shapes.obj(r, "Rating"));
            return ok("Ratings", a);
        });
        // a customer's review of the company, as the customer's review page sends it (no app call)
        s.post("ratings", c -> {
            JsonObject in = c.req.all();
            BigDecimal stars = Shapes.num(in.get("provider_rating"));
            require(stars != null && stars.intValue() >= 1 && stars.intValue() <= 5, "provider_rating must be 1 to 5");
            return ok("Rating saved", Shapes.obj(c.store.insert(c.tenant, "ratings", in), "Rating"));
        });
        s.post("contact_us", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "email")) && str(in, "email").contains("@"), "A valid email is required");
            require(!blank(str(in, "description")), "Description can't be blank");
            in.addProperty("user_id", integer(c.user, "id"));
            c.store.insert(c.tenant, "contact_messages", in);
            return ok("Thank you, we will get back to you soon", null);
        });

        // ---------------------------------------------------------------- dashboard and earnings
        s.get("dashboard", c -> ok("Dashboard", dashboard(c, BusinessRoutes.filterJobs(c, null))));
        s.get("dashboard/active_staffs", c -> {
            List<JsonObject> jobs = BusinessRoutes.filterJobs(c, "active");
            JsonObject d = dashboard(c, jobs);
            JsonArray staff = new JsonArray();
            for (JsonObject st : c.tenant.list("staffs", o -> jobs.stream().anyMatch(j -> jobHasStaff(j, integer(o, "user_id")))))
                staff.add(AccountRoutes.staffView(c, st));
            d.add("active_staffs", staff);
            return ok("Active staff", d);
        });
        s.get("dashboard/day_wise_job_count", c -> {
            String type = lower(c.req.p("request_type"));
            int days = "month".equals(type) ? 30 : "year".equals(type) ? 365 : 7;
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (int i = days - 1; i >= 0; i--) counts.put(today.minusDays(i).toString(), 0);
            for (JsonObject j : BusinessRoutes.filterJobs(c, null)) {
                Long d = lng(j, "preffered_date") != null ? lng(j, "preffered_date") : lng(j, "created_at");
                String key = Instant.ofEpochMilli(d).atZone(ZoneOffset.UTC).toLocalDate().toString();
                counts.computeIfPresent(key, (k, v) -> v + 1);
            }
            JsonArray a = new JsonArray();
            counts.forEach((k, v) -> { JsonObject o = new JsonObject(); o.addProperty("date", k); o.addProperty("count", v); a.add(o); });
            return ok("Job counts", wrap("day_wise_jobs", a));
        });
        s.get("earnings", c -> ok("Earnings", earnings(c)));
        s.get("earnings/dashboard_jobs_detail", c -> {
            List<JsonObject> jobs = BusinessRoutes.filterJobs(c, null);
            JsonObject d = counts(jobs);
            d.add("earnings", earnings(c));
            return ok("Jobs detail", d);
        });
        s.get("earnings/listings", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : transactions(c)) {
                JsonObject v = t.deepCopy();
                JsonObject job = c.tenant.get("jobs", integer(t, "job_id"));
                if (job != null) v.add("job", jobView(c, job));
                a.add(Shapes.alias(v));
            }
            JsonObject d = earnings(c);
            d.add("transactions", a);
            return ok("Earnings", d);
        });
        s.get("earnings/earning_graph", c -> {
            String type = lower(c.req.p("type_request"));
            boolean byMonth = "year".equals(type) || "yearly".equals(type);
            Map<String, BigDecimal> buckets = new LinkedHashMap<>();
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            if (byMonth) for (int i = 11; i >= 0; i--) buckets.put(today.minusMonths(i).toString().substring(0, 7), BigDecimal.ZERO);
            else for (int i = ("month".equals(type) ? 29 : 6); i >= 0; i--) buckets.put(today.minusDays(i).toString(), BigDecimal.ZERO);
            for (JsonObject t : transactions(c)) {
                String day = Instant.ofEpochMilli(lng(t, "created_at")).atZone(ZoneOffset.UTC).toLocalDate().toString();
                String key = byMonth ? day.substring(0, 7) : day;
                BigDecimal amt = dec(t, "total_amount");
                buckets.computeIfPresent(key, (k, v) -> bool(t, "is_refund") ? v.subtract(amt) : v.add(amt));
            }
            JsonArray a = new JsonArray();
            buckets.forEach((k, v) -> { JsonObject o = new JsonObject(); o.addProperty("label", k); o.addProperty("amount", v); a.add(o); });
            JsonObject d = new JsonObject();
            d.add("graph", a);
            d.addProperty("currency_code", blank(c.req.p("currency_code")) ? str(c.user, "currency_code") : c.req.p("currency_code"));
            return ok("Earning graph", d);
        });

        // ---------------------------------------------------------------- sync
        s.get("syncs", CatalogRoutes::sync);

        // ---------------------------------------------------------------- subscriptions and payment setup
        s.post("chargify/create_chargify_subscription", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "product_id")), "product_id is required");
            JsonObject sub = subscription(c.user);
            sub.addProperty("chargify_product_id", str(in, "product_id"));
            sub.addProperty("subscription_id", "sub_" + c.store.nextId());
            // recorded only: a paid plan comes with a store purchase (settings/update_subscription_plan)
            return ok("Subscription created", Shapes.alias(sub));
        });
        s.post("payment_configuration/check_stripe_customer", c -> {
            JsonObject in = c.req.all();
            String pm = str(in, "paymentMethodId");
            JsonObject d = new JsonObject();
            if (!c.user.has("stripe_customer_id")) c.user.addProperty("stripe_customer_id", "cus_" + c.store.nextId());
            if (!blank(pm)) c.user.addProperty("stripe_payment_method_id", pm);
            d.addProperty("customer_id", str(c.user, "stripe_customer_id"));
            d.addProperty("payment_method_id", str(c.user, "stripe_payment_method_id"));
            return ok("Customer ready", Shapes.alias(d));
        });
        s.post("payment_configuration/stripe_payment_configurataion", c -> {
            JsonObject in = c.req.all();
            require(in.has("amount") && dec(in, "amount").signum() > 0, "Amount must be greater than 0");
            JsonObject pi = c.store.insert(c.store.global, "payment_intents", in.deepCopy());
            String id = blank(str(in, "payment_intent_id")) ? "pi_" + integer(pi, "id") : str(in, "payment_intent_id");
            pi.addProperty("intent_id", id);
            pi.addProperty("status", blank(str(in, "payment_method_id")) ? "requires_payment_method" : "succeeded");
            pi.addProperty("client_secret", id + "_secret_" + integer(pi, "id"));
            JsonObject sub = subscription(c.user);
            sub.addProperty("last_payment_intent", id);
            return ok("Payment configured", Shapes.alias(pi));
        });
        s.post("payment_configuration/web_user_subscription", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "subscription_id")), "subscription_id is required");
            JsonObject sub = subscription(c.user);
            copy(in, sub, "start_time", "end_time", "amount", "price_currency_code", "subscription_id", "product_name");
            // recorded only: a paid plan comes with a store purchase (settings/update_subscription_plan)
            return AccountRoutes.userResponse(c, "Subscription saved", false);
        });

        // ---------------------------------------------------------------- payment provider calls (card payments)
        s.open("POST", "payment_intents", c -> {
            if (c.req.token() == null) return stripeError(c, "You did not provide an API key.");
            JsonObject in = c.req.all();
            Integer amount = integer(in, "amount");
            if (amount == null || amount <= 0) return stripeError(c, "Missing required param: amount.");
            if (blank(str(in, "currency"))) return stripeError(c, "Missing required param: currency.");
            JsonObject pi = c.store.insert(c.store.global, "payment_intents", in.deepCopy());
            String id = "pi_" + integer(pi, "id");
            pi.addProperty("intent_id", id);
            pi.addProperty("object", "payment_intent");
            pi.addProperty("status", "requires_payment_method");
            pi.addProperty("client_secret", id + "_secret_" + Integer.toHexString(id.hashCode()));
            return intentView(pi);
        });
        s.open("POST", "payment_intents/{id}/confirm", c -> {
            JsonObject pi = intent(c, c.params.get("id"));
            if (pi == null) return stripeError(c, "No such payment_intent: " + c.params.get("id"));
            String pm = c.req.p("payment_method");
            if (blank(pm)) return stripeError(c, "Missing required param: payment_method.");
            pi.addProperty("payment_method", pm);
            pi.addProperty("status", "succeeded");
            touch(pi);
            return intentView(pi);
        });
        s.open("GET", "charges", c -> {
            JsonObject pi = intent(c, c.req.p("payment_intent"));
            JsonObject list = new JsonObject();
            list.addProperty("object", "list");
            JsonArray data = new JsonArray();
            if (pi != null && "succeeded".equals(str(pi, "status"))) {
                JsonObject ch = new JsonObject();
                ch.addProperty("id", "ch_" + integer(pi, "id"));
                ch.addProperty("object", "charge");
                ch.addProperty("amount", integer(pi, "amount"));
                ch.addProperty("currency", str(pi, "currency"));
                ch.addProperty("payment_intent", str(pi, "intent_id"));
                ch.add("application_fee_amount", pi.get("application_fee_amount"));
                ch.addProperty("paid", true);
                JsonObject card = new JsonObject();
                String pm = String.valueOf(str(pi, "payment_method"));
                card.addProperty("brand", pm.contains("mastercard") ? "mastercard" : pm.contains("amex") ? "amex" : "visa");
                card.addProperty("last4", pm.matches(".*\\d{4}$") ? pm.substring(pm.length() - 4) : "4242");
                card.addProperty("exp_month", 12);
                card.addProperty("exp_year", LocalDate.now().getYear() + 3);
                JsonObject details = new JsonObject();
                details.addProperty("type", "card");
                details.add("card", card);
                ch.add("payment_method_details", details);
                data.add(ch);
            }
            list.add("data", data);
            list.addProperty("has_more", false);
            return list;
        });
        s.open("POST", "create_setup_intent", c -> {
            JsonObject si = c.store.insert(c.store.global, "setup_intents", c.req.all());
            String id = "seti_" + integer(si, "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("object", "setup_intent");
            o.addProperty("status", "requires_payment_method");
            o.addProperty("client_secret", id + "_secret_" + Integer.toHexString(id.hashCode()));
            o.addProperty("customer", str(c.req.all(), "customer"));
            return o;
        });
    }

    // ==================================================================== categories, services, products, taxes

    private static JsonArray masterCategories(Ctx c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.seedArray("categories")) a.add(Shapes.obj(e.getAsJsonObject(), "Category"));
        return a;
    }

    static JsonObject category(Ctx c, Integer id) {
        if (id == null) return null;
        for (JsonElement e : c.store.seedArray("categories"))
            if (id.equals(integer(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private static List<Integer> selected(Ctx c) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = c.tenant.settings.get("category_ids");
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    private static void saveSelected(Ctx c, List<Integer> ids) {
        JsonArray a = new JsonArray();
        ids.stream().distinct().forEach(a::add);
        c.tenant.settings.add("category_ids", a);
        c.tenant.settings.addProperty("categories_updated_at", now());
    }

    /** Selects the given comma-separated master categories for the company. */
    static void selectCategories(Ctx c, String ids) {
        List<Integer> sel = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            if (id.isBlank()) continue;
            Integer v;
            try { v = Integer.valueOf(id.trim()); } catch (NumberFormatException e) { throw new ApiError(422, "Invalid category id: " + id); }
            if (category(c, v) == null) throw new ApiError(404, "Category " + v + " not found");
            sel.add(v);
        }
        saveSelected(c, sel);
        AccountRoutes.profile(c.tenant).addProperty("category_ids", ids);
    }

    /** Master categories with the company's selection and its services in each. */
    private static JsonArray userCategories(Ctx c, Integer branch) {
        List<Integer> sel = selected(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : c.store.seedArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            int id = integer(cat, "id");
            cat.addProperty("is_user_selected", sel.contains(id));
            JsonArray services = new JsonArray();
            for (JsonObject sv : c.tenant.list("services", o -> Integer.valueOf(id).equals(integer(o, "category_id"))
                    && (branch == null || branch.equals(integer(o, "branch_id"))))) services.add(serviceView(c, sv));
            cat.add("services", services);
            cat.addProperty("services_count", services.size());
            Long updated = lng(c.tenant.settings, "categories_updated_at");
            for (JsonObject sv : c.tenant.list("services", o -> Integer.valueOf(id).equals(integer(o, "category_id"))))
                updated = Math.max(updated == null ? 0 : updated, lng(sv, "updated_at"));
            if (updated != null) cat.addProperty("updated_at", updated);
            out.add(cat);
        }
        return out;
    }

    private static JsonObject categoryResponse(Ctx c, JsonArray cats) {
        JsonObject o = ok("Categories", cats);
        boolean all = selected(c).size() >= c.store.seedArray("categories").size();
        o.addProperty("is_all_category_selected", all);
        o.addProperty("isAllCategorySelected", all);
        return o;
    }

    static JsonObject serviceView(Ctx c, JsonObject sv) {
        JsonObject v = sv.deepCopy();
        JsonObject cat = category(c, integer(sv, "category_id"));
        if (cat != null) { JsonObject ci = new JsonObject(); ci.add("id", cat.get("id")); ci.add("name", cat.get("name")); ci.add("image_url", cat.get("image_url")); v.add("category", ci); }
        v.add("currency", currencyByCode(c, blank(str(sv, "currency_code")) ? str(c.user, "currency_code") : str(sv, "currency_code")));
        JsonObject br = c.tenant.get("branches", integer(sv, "branch_id"));
        if (br != null) v.addProperty("branch_code", str(br, "branch_code"));
        v.addProperty("is_user_selected", true);
        return Shapes.obj(v, "Service");
    }

    static JsonObject productView(Ctx c, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.add("currency", currencyByCode(c, blank(str(p, "currency_code")) ? str(c.user, "currency_code") : str(p, "currency_code")));
        JsonObject br = c.tenant.get("branches", integer(p, "branch_id"));
        if (br != null) v.addProperty("branch_code", str(br, "branch_code"));
        return Shapes.obj(v, "Product");
    }

    private static void validateTax(JsonObject in, boolean create) {
        if (create || in.has("name")) require(!blank(str(in, "name")), "Tax name can't be blank");
        if (create || in.has("value")) {
            BigDecimal v = Shapes.num(in.get("value"));
            require(v != null, "Tax value must be a number");
            require(v.signum() >= 0, "Tax value can't be negative");
            if ("percentage".equalsIgnoreCase(str(in, "tax_format"))) require(v.compareTo(BigDecimal.valueOf(100)) <= 0, "A percentage can't exceed 100");
        }
    }

    static JsonObject taxView(Ctx c, JsonObject t) {
        JsonObject v = t.deepCopy();
        JsonObject br = c.tenant.get("branches", integer(t, "branch_id"));
        if (br != null) v.addProperty("branch_code", str(br, "branch_code"));
        JsonObject prof = AccountRoutes.profile(c.tenant);
        if (prof.has("country_id")) v.add("country", countryById(c, integer(prof, "country_id")));
        return Shapes.obj(v, "Tax");
    }

    // ==================================================================== master data lookups

    private static List<JsonObject> states(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.store.seedArray("countries"))
            if (e.getAsJsonObject().has("states"))
                for (JsonElement st : e.getAsJsonObject().getAsJsonArray("states")) out.add(st.getAsJsonObject());
        return out;
    }

    static JsonObject countryById(Ctx c, Integer id) {
        JsonObject o = new JsonObject();
        o.addProperty("country_id", id);
        for (JsonElement e : c.store.seedArray("countries"))
            if (id != null && id.equals(integer(e.getAsJsonObject(), "country_id"))) o.add("country_name", e.getAsJsonObject().get("country_name"));
        return o;
    }

    static JsonObject stateById(Ctx c, Integer id) {
        JsonObject o = new JsonObject();
        o.addProperty("state_id", id);
        for (JsonObject st : states(c)) if (id != null && id.equals(integer(st, "state_id"))) o.add("state_name", st.get("state_name"));
        return o;
    }

    static JsonObject currencyByCode(Ctx c, String code) {
        for (JsonElement e : c.store.seedArray("currencies"))
            if (code != null && code.equalsIgnoreCase(str(e.getAsJsonObject(), "currency_code"))) return Shapes.obj(e.getAsJsonObject(), "Currency");
        JsonObject o = new JsonObject();
        o.addProperty("currency_code", code == null ? "USD" : code);
        return o;
    }

    // ==================================================================== notifications

    private static List<JsonObject> mine(Ctx c) {
        Integer me = integer(c.user, "id");
        return c.tenant.list("notifications", o -> me.equals(integer(o, "user_id")));
    }

    /** Stores a notification for a user of the company. */
    static void notify(Ctx c, int userId, String title, String message, Integer jobId) {
        JsonObject n = new JsonObject();
        n.addProperty("user_id", userId);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("body", message);
        n.addProperty("is_read", false);
        if (jobId != null) { n.addProperty("job_id", jobId); n.addProperty("notifiable_type", "Job"); n.addProperty("notifiable_id", jobId); }
        n.addProperty("sender_id", integer(c.user, "id"));
        c.store.insert(c.tenant, "notifications", n);
    }

    private static JsonArray companyNotifications(Ctx c) {
        if (c.tenant.coll("company_notification_settings").isEmpty())
            for (JsonElement e : c.store.seedArray("notification_types")) {
                JsonObject n = e.getAsJsonObject();
                n.addProperty("notification_type_id", integer(n, "id"));
                n.remove("id");
                n.addProperty("is_enabled", true);
                n.add("schedules", new JsonArray());
                c.store.insert(c.tenant, "company_notification_settings", n);
            }
        return Req.arr(c.tenant.list("company_notification_settings"));
    }

    private static JsonObject companyNotification(Ctx c, int id) {
        companyNotifications(c);
        return c.tenant.need("company_notification_settings", id, "Notification setting");
    }

    // ==================================================================== settings

    private static JsonObject setting(Ctx c, String name) {
        if (!c.tenant.settings.has(name)) {
            JsonObject d = c.store.seedObject("default_settings");
            JsonObject o = d.has(name) ? d.getAsJsonObject(name) : new JsonObject();
            o.addProperty(name + "_id", c.store.nextId());
            o.addProperty("user_id", c.tenant.companyId);
            c.tenant.settings.add(name, o);
        }
        return c.tenant.settings.getAsJsonObject(name);
    }

    static JsonObject jobSetting(Ctx c) { return setting(c, "job_setting"); }

    private static JsonObject customerSetting(Ctx c) {
        JsonObject d = new JsonObject();
        d.add("job_setting", Shapes.obj(jobSetting(c), "JobSetting"));
        d.add("team_setting", Shapes.obj(setting(c, "team_setting"), "TeamSetting"));
        d.add("customer_setting", Shapes.obj(setting(c, "customer_setting"), "CustomerSettingMain"));
        return d;
    }

    private static JsonObject subscription(JsonObject user) {
        if (!user.has("subscription")) user.add("subscription", new JsonObject());
        return user.getAsJsonObject("subscription");
    }

    /**
     * Whether the request carries a purchase of a paid plan: [sku] is a listed plan billed by
     * period, and the store's record of the purchase (the original JSON) is of that product, not
     * pending, with the purchase token sent. The store itself can't be asked here.
     */
    private static boolean purchased(Ctx c, String sku, String token, String originalJson) {
        JsonObject plan = AccountRoutes.plan(c, sku);
        if (plan == null || integer(plan, "recurring_period") == null || integer(plan, "recurring_period") <= 0 || blank(token) || blank(originalJson))
            return false;
        JsonObject p;
        try {
            p = com.google.gson.JsonParser.parseString(originalJson).getAsJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
        boolean ofSku = sku.equals(str(p, "productId")) || (p.has("productIds") && p.get("productIds").isJsonArray() && p.getAsJsonArray("productIds").contains(new JsonPrimitive(sku)));
        return ofSku && token.equals(str(p, "purchaseToken")) && !Integer.valueOf(4).equals(integer(p, "purchaseState"));
    }

    private static JsonObject plans(Ctx c, Integer platform, String status) {
        JsonObject p = c.store.seedObject("plans");
        JsonArray out = new JsonArray();
        if (p.has("plans")) for (JsonElement e : p.getAsJsonArray("plans")) {
            JsonObject pl = e.getAsJsonObject();
            if (platform != null && pl.has("platform_code") && platform != integer(pl, "platform_code").intValue()) continue;
            if (!blank(status) && pl.has("status") && !status.equals(str(pl, "status")) && !("active".equals(status) && integer(pl, "status") == 1)) continue;
            out.add(Shapes.obj(pl, "Plan"));
        }
        JsonObject d = new JsonObject();
        d.add("plans", out);
        d.addProperty("subscription_template", subscriptionTemplate(out));
        return d;
    }

    /**
     * The plan page the app shows in its web view: one row per plan sold through the store (a
     * billing period), with the placeholders the app fills from the store's product details
     * ({{price_CODE}}) and the link the page's web view client hands to the buy flow.
     */
    private static String subscriptionTemplate(JsonArray plans) {
        StringBuilder html = new StringBuilder("<html><body>");
        for (JsonElement e : plans) {
            JsonObject pl = e.getAsJsonObject();
            Integer months = integer(pl, "recurring_period");
            if (months == null || months <= 0 || blank(str(pl, "code"))) continue;
            html.append("<div class=\"plan\"><h3>").append(str(pl, "name")).append("</h3><p>")
                .append(blank(str(pl, "long_desc")) ? "" : str(pl, "long_desc")).append("</p><p>{{price_")
                .append(str(pl, "code")).append("}} billed every ").append(months).append(months == 1 ? " month" : " months")
                .append("</p><a href=\"fieldcamp://subscription?code=").append(str(pl, "code")).append("\">Subscribe</a></div>");
        }
        return html.append("</body></html>").toString();
    }

    /** Setup progress worked out from what the company has stored. */
    private static JsonObject setupDetails(Ctx c) {
        Store.Tenant t = c.tenant;
        boolean profile = t.settings.has("profile_done");
        boolean services = !t.list("services").isEmpty();
        boolean customers = !t.list("customers").isEmpty();
        boolean team = !t.list("staffs").isEmpty();
        List<JsonObject> jobs = t.list("jobs");
        boolean jobsDone = !jobs.isEmpty();
        boolean assigned = jobs.stream().anyMatch(BusinessRoutes::hasTeam);
        boolean invoiced = jobs.stream().anyMatch(j -> j.has("invoice_id"));
        boolean paid = !t.list("transactions").isEmpty();
        boolean[] steps = {profile, services, customers, team, jobsDone, assigned, invoiced, paid};
        String[] ord = {"first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth"};
        String[] num = {"one", "two", "three", "four", "five", "six", "seven", "eight"};
        JsonObject d = new JsonObject();
        for (int i = 0; i < steps.length; i++) {
            d.addProperty(ord[i] + "_step_done", steps[i]);
            d.addProperty("step_" + num[i] + "_completed", steps[i]);
        }
        d.addProperty("profile_done", profile);
        d.addProperty("services_done", services);
        d.addProperty("service_created", services);
        d.addProperty("customers_done", customers);
        d.addProperty("team_done", team);
        d.addProperty("jobs_done", jobsDone);
        d.addProperty("assign_job_check", assigned);
        d.addProperty("records_added", customers || jobsDone);
        d.addProperty("has_records", customers || jobsDone);
        boolean all = true;
        for (boolean b : steps) all &= b;
        d.addProperty("is_setup_completed", all);
        d.addProperty("is_setup_pending", !all);
        JsonArray ids = new JsonArray();
        jobs.forEach(j -> ids.add(integer(j, "id")));
        d.add("job_ids", ids);
        return Shapes.obj(d, "SetupDetail");
    }

    private static Object checkVersion(Ctx c) {
        Integer platform = c.req.i("platform_code");
        BigDecimal code = Shapes.num(c.req.p("version_code") == null ? null : new JsonPrimitive(c.req.p("version_code")));
        JsonObject latest = null;
        boolean critical = false;
        for (JsonObject v : c.store.global.list("versions")) {
            if (platform != null && integer(v, "platform_code") != null && !platform.equals(integer(v, "platform_code"))) continue;
            if (latest == null || dec(v, "version_code").compareTo(dec(latest, "version_code")) > 0) latest = v;
            if (code != null && dec(v, "version_code").compareTo(code) > 0 && bool(v, "is_critical")) critical = true;
        }
        JsonObject d = latest == null ? new JsonObject() : latest.deepCopy();
        d.addProperty("is_update_available", latest != null && code != null && dec(latest, "version_code").compareTo(code) > 0);
        d.addProperty("is_critical", critical);
        d.addProperty("platform", platform == null ? "android" : platform == 1 ? "android" : "ios");
        if (latest != null) d.add("version_launched", latest.get("created_at"));
        return ok("Version check", Shapes.obj(d, "VersionCheck"));
    }

    // ==================================================================== dashboard, earnings

    private static JsonObject dashboard(Ctx c, List<JsonObject> jobs) {
        JsonObject d = new JsonObject();
        JsonArray active = new JsonArray(), pending = new JsonArray(), completed = new JsonArray(), unassigned = new JsonArray(), cancelled = new JsonArray();
        for (JsonObject j : jobs) {
            JsonObject v = jobView(c, j);
            int s = BusinessRoutes.status(j);
            if (s == ACTIVE) active.add(v);
            else if (s == COMPLETED) completed.add(v);
            else if (s == CANCELLED) cancelled.add(Shapes.obj(v, "StaffDashboardCancelled"));
            else if (!hasTeam(j)) unassigned.add(v);
            else pending.add(v);
        }
        d.add("active", active);
        d.add("pending", pending);
        d.add("completed", completed);
        d.add("unassigned", unassigned);
        d.add("cancelled", cancelled);
        d.add("counts", counts(jobs));
        return d;
    }

    private static JsonObject counts(List<JsonObject> jobs) {
        JsonObject o = new JsonObject();
        String[] keys = {"active", "pending", "completed", "unassigned", "cancelled", "unpaid", "paid"};
        for (String k : keys) o.addProperty(k + "_count", jobs.stream().filter(j -> matchesFilter(j, k)).count());
        o.addProperty("total_count", jobs.size());
        return o;
    }

    private static List<JsonObject> transactions(Ctx c) {
        Integer b = c.branch();
        Long from = c.req.l("start_date"), to = c.req.l("end_date");
        String cur = c.req.p("currency_code");
        List<JsonObject> out = c.tenant.list("transactions", t -> (b == null || b.equals(integer(t, "branch_id")))
                && (from == null || lng(t, "created_at") >= from) && (to == null || lng(t, "created_at") <= to)
                && (blank(cur) || blank(str(t, "currency_code")) || cur.equalsIgnoreCase(str(t, "currency_code"))));
        if (c.isStaff()) out.removeIf(t -> !integer(c.user, "id").equals(integer(t, "paid_by_user_id")));
        return out;
    }

    /** Earnings from the stored transactions and the invoices still open. */
    private static JsonObject earnings(Ctx c) {
        BigDecimal total = BigDecimal.ZERO, tips = BigDecimal.ZERO, refunds = BigDecimal.ZERO;
        Map<String, BigDecimal> byMethod = new LinkedHashMap<>();
        List<JsonObject> tx = transactions(c);
        for (JsonObject t : tx) {
            BigDecimal a = dec(t, "total_amount");
            if (bool(t, "is_refund")) { refunds = refunds.add(a); continue; }
            total = total.add(a);
            tips = tips.add(dec(t, "tip"));
            String m = blank(str(t, "payment_type")) ? String.valueOf(str(t, "payment_method")) : str(t, "payment_type");
            byMethod.merge(m.toLowerCase(Locale.ROOT), a, BigDecimal::add);
        }
        BigDecimal unpaid = BigDecimal.ZERO;
        int unpaidCount = 0;
        for (JsonObject j : BusinessRoutes.filterJobs(c, "unpaid")) { unpaid = unpaid.add(dec(j, "amount")); unpaidCount++; }
        JsonObject d = new JsonObject();
        d.addProperty("total_earning", total.subtract(refunds));
        d.addProperty("total_paid", total);
        d.addProperty("total_tips", tips);
        d.addProperty("total_refunds", refunds);
        d.addProperty("total_unpaid", unpaid);
        d.addProperty("unpaid_invoices_count", unpaidCount);
        d.addProperty("transactions_count", tx.size());
        JsonObject m = new JsonObject();
        byMethod.forEach(m::addProperty);
        d.add("by_payment_type", m);
        d.addProperty("currency_code", str(c.user, "currency_code"));
        return d;
    }

    // ==================================================================== sync

    private static Object sync(Ctx c) {
        Req r = c.req;
        Store.Tenant t = c.tenant;
        JsonObject d = new JsonObject();
        d.addProperty("stripe_connect_url", "http://127.0.0.1:" + c.server.port() + "/api/v1/stripe_connect");
        d.add("taxes", delta(c, "taxes", r.l("tax_timestamp"), "Tax", CatalogRoutes::taxView));
        d.add("propeties", delta(c, "properties", r.l("property_timestamp"), "Property", BusinessRoutes::propertyView));
        d.add("customers", delta(c, "customers", r.l("customer_timestamp"), "Customer", (cc, o) -> BusinessRoutes.customerView(cc, o, false)));
        d.add("contracts", delta(c, "contracts", r.l("contract_timestamp"), "Contract", BusinessRoutes::contractView));
        d.add("jobs", delta(c, "jobs", r.l("job_timestamp"), "Job", BusinessRoutes::jobView));
        d.add("services", delta(c, "services", r.l("service_timestamp"), "Service", CatalogRoutes::serviceView));
        // categories: the master list with the company's selection
        Long cts = r.l("category_timestamp");
        JsonObject cats = new JsonObject();
        JsonArray created = new JsonArray(), updated = new JsonArray();
        if (!"false".equalsIgnoreCase(r.p("request_for_category")))
            for (JsonElement e : userCategories(c, null)) {
                JsonObject cat = e.getAsJsonObject();
                if (cts == null) created.add(Shapes.obj(cat, "Category"));
                else if (cat.has("updated_at") && lng(cat, "updated_at") > cts) updated.add(Shapes.obj(cat, "Category"));
            }
        cats.add("createdCategoryList", created);
        cats.add("updatedCategoryList", updated);
        cats.add("deletedCategoryList", new JsonArray());
        d.add("categories", cats);
        // staff: field staff and staff admins; deleted ones as objects with their id
        Long sts = r.l("staff_timestamp");
        for (String[] kind : new String[][]{{"staffs", "staff", "Staff", "staffs"}, {"staff_admins", "staff_admin", "StaffAdmin", "staff_admins"}}) {
            JsonObject o = new JsonObject();
            JsonArray cr = new JsonArray(), up = new JsonArray(), del = new JsonArray();
            for (JsonObject st : t.list("staffs", x -> kind[1].equals(str(x, "role_type")))) {
                if (sts == null || lng(st, "created_at") > sts) cr.add(AccountRoutes.staffView(c, st));
                else if (lng(st, "updated_at") > sts) up.add(AccountRoutes.staffView(c, st));
            }
            for (Integer id : t.deletedSince(kind[3], sts)) del.add(Shapes.alias(wrap("id", new JsonPrimitive(id))));
            o.add("created" + kind[2] + "List", cr);
            o.add("updated" + kind[2] + "List", up);
            o.add("deleted" + kind[2] + "List", del);
            d.add(kind[0], o);
        }
        Long gts = r.l("general_timestamp");
        JsonObject prof = AccountRoutes.profile(t);
        if (gts == null || lng(prof, "updated_at") == null || lng(prof, "updated_at") > gts) d.add("organization", Shapes.obj(AccountRoutes.profileView(c, t), "OrganizationObj"));
        if (!"false".equalsIgnoreCase(r.p("request_for_content"))) {
            List<JsonObject> contents = t.list("static_contents");
            if (!contents.isEmpty()) d.add("static_content", Shapes.obj(contents.get(contents.size() - 1), "StaticContent"));
        }
        d.add("branches", AccountRoutes.branchList(c, true));
        return ok("Sync", d);
    }

    private static JsonObject delta(Ctx c, String coll, Long since, String label, java.util.function.BiFunction<Ctx, JsonObject, JsonObject> view) {
        JsonObject o = new JsonObject();
        JsonArray created = new JsonArray(), updated = new JsonArray();
        List<JsonObject> list = c.tenant.list(coll);
        if (coll.equals("jobs")) list = BusinessRoutes.visible(c, list);
        for (JsonObject x : list) {
            if (since == null || lng(x, "created_at") > since) created.add(view.apply(c, x));
            else if (lng(x, "updated_at") > since) updated.add(view.apply(c, x));
        }
        o.add("created" + label + "List", created);
        o.add("updated" + label + "List", updated);
        o.add("deleted" + label + "List", AccountRoutes.ids(c.tenant.deletedSince(coll, since)));
        return o;
    }

    // ==================================================================== static content, payment provider

    private static JsonObject content(Ctx c, String type) {
        for (JsonObject o : c.tenant.list("static_contents")) if (type.equalsIgnoreCase(str(o, "content_type"))) return o;
        for (JsonElement e : c.store.seedArray("static_contents"))
            if (type.equalsIgnoreCase(str(e.getAsJsonObject(), "content_type"))) return e.getAsJsonObject();
        throw new ApiError(404, "No content of type " + type);
    }

    private static JsonObject intent(Ctx c, String id) {
        if (id == null) return null;
        for (JsonObject pi : c.store.global.list("payment_intents")) if (id.equals(str(pi, "intent_id"))) return pi;
        return null;
    }

    private static JsonObject intentView(JsonObject pi) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(pi, "intent_id"));
        o.addProperty("object", "payment_intent");
        o.addProperty("amount", integer(pi, "amount"));
        o.addProperty("currency", str(pi, "currency"));
        o.addProperty("status", str(pi, "status"));
        o.addProperty("client_secret", str(pi, "client_secret"));
        o.addProperty("description", str(pi, "description"));
        o.addProperty("livemode", false);
        o.addProperty("created", lng(pi, "created_at") / 1000);
        return o;
    }

    private static BackendServer.Reply stripeError(Ctx c, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("type", "invalid_request_error");
        err.addProperty("message", message);
        return new BackendServer.Reply(c.req.token() == null ? 401 : 400, wrap("error", err));
    }
}
