/*
 * Stand-in for the app's own backend server, which can't be had: customers, properties,
 * contracts, jobs and visits (requests are jobs with a req_type), job forms, invoices, payments
 * and transactions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.AccountRoutes.copy;
import static backend.AccountRoutes.lower;
import static backend.Store.*;

final class BusinessRoutes {
    private BusinessRoutes() { }

    static final int UNASSIGNED = 0, PENDING = 1, ACTIVE = 4, COMPLETED = 6, CANCELLED = 7;

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- customers
        s.get("customer_notification_settings", c -> {
            JsonObject cu = c.tenant.need("customers", c.req.i("customer_id"), "Customer");
            return ok("Customer notification settings", customerNotifications(c, cu));
        });
        s.put("customer_notification_settings/{id}", c -> {
            for (JsonObject cu : c.tenant.list("customers")) {
                JsonArray list = customerNotifications(c, cu);
                for (JsonElement e : list) {
                    JsonObject n = e.getAsJsonObject();
                    if (integer(n, "id") == c.id()) {
                        String type = lower(c.req.p("type"));
                        boolean enable = type == null || !(type.contains("disable") || type.equals("false") || type.equals("off"));
                        n.addProperty("is_enabled", enable);
                        touch(cu);
                        return ok(enable ? "Notification enabled" : "Notification disabled", Shapes.alias(n));
                    }
                }
            }
            throw new ApiError(404, "Notification setting not found");
        });
        s.get("customers/get_customers", c -> ok("Customers", customerArray(c, c.tenant.list("customers", inBranch(c)), false)));
        s.get("customers/individual_customers", c -> ok("Customers", customerArray(c,
                c.tenant.list("customers", o -> "individual".equalsIgnoreCase(str(o, "customer_type"))), false)));
        s.get("customers/list_customers", c -> {
            String search = lower(c.req.p("search")), filter = lower(c.req.p("filter"));
            Boolean premium = c.req.b("is_premium");
            List<JsonObject> list = c.tenant.list("customers", inBranch(c).and(o -> {
                if (search != null && !(lower(str(o, "name")) + " " + lower(str(o, "email")) + " " + lower(str(o, "phone_number"))).contains(search)) return false;
                if (premium != null && premium != bool(o, "is_premium")) return false;
                if ("active".equals(filter) && bool(o, "in_active")) return false;
                if ("inactive".equals(filter) && !bool(o, "in_active")) return false;
                return true;
            }));
            list.sort(Comparator.comparing(o -> String.valueOf(lower(str(o, "name")))));
            return ok("Customers", AccountRoutes.page(c, customerArray(c, list, false), "customers"));
        });
        s.get("customers", c -> {
            Long ts = c.req.l("time_stamp"), cts = c.req.l("contract_timestamp");
            JsonObject d = new JsonObject();
            d.add("customers", customerArray(c, c.tenant.list("customers", o -> ts == null || lng(o, "updated_at") > ts), true));
            d.add("deleted_customers", AccountRoutes.ids(c.tenant.deletedSince("customers", ts)));
            JsonArray contracts = new JsonArray();
            for (JsonObject k : c.tenant.list("contracts", o -> cts == null || lng(o, "updated_at") > cts)) contracts.add(contractView(c, k));
            d.add("contracts", contracts);
            d.add("deleted_contracts", AccountRoutes.ids(c.tenant.deletedSince("contracts", cts)));
            d.addProperty("time_stamp", now());
            return ok("Customers", wrap("customerdata", Shapes.obj(d, "Company")));
        });
        s.post("customers", c -> {
            JsonObject in = c.req.all();
            customerName(in);
            require(!blank(str(in, "name")), "Customer name can't be blank");
            if (!blank(str(in, "email"))) require(str(in, "email").contains("@"), "Email is invalid");
            JsonElement props = in.remove("properties_attributes");
            if (integer(in, "branch_id") == null) in.addProperty("branch_id", integer(AccountRoutes.defaultBranch(c), "id"));
            if (!in.has("in_active")) in.addProperty("in_active", false);
            if (!in.has("customer_type")) in.addProperty("customer_type", "individual");
            JsonObject cu = c.store.insert(c.tenant, "customers", in);
            saveProperties(c, cu, props);
            return ok("Customer created successfully", wrap("customer_details", customerView(c, cu, true)));
        });
        s.get("customers/{id}", c -> {
            JsonObject cu = c.tenant.need("customers", c.id(), "Customer");
            return ok("Customer details", wrap("customer_details", customerView(c, cu, true)));
        });
        s.put("customers/{id}", c -> {
            JsonObject cu = c.tenant.need("customers", c.id(), "Customer");
            JsonObject in = c.req.all();
            if (in.has("name") || in.has("first_name") || in.has("company_name")) {
                customerName(in);
                require(!blank(str(in, "name")), "Customer name can't be blank");
            }
            if (!blank(str(in, "email"))) require(str(in, "email").contains("@"), "Email is invalid");
            JsonElement props = in.remove("properties_attributes");
            in.remove("id");
            merge(cu, in);
            saveProperties(c, cu, props);
            return ok("Customer updated successfully", wrap("customer_details", customerView(c, cu, true)));
        });
        s.delete("customers/{id}", c -> {
            c.tenant.need("customers", c.id(), "Customer");
            // the customer's properties, contracts and jobs go with it
            for (String coll : new String[]{"properties", "contracts", "jobs"})
                for (JsonObject o : c.tenant.list(coll, o -> Integer.valueOf(c.id()).equals(integer(o, "customer_id"))))
                    c.tenant.remove(coll, integer(o, "id"));
            c.tenant.remove("customers", c.id());
            return ok("Customer deleted successfully", null);
        });

        // ---------------------------------------------------------------- properties
        s.get("properties", c -> {
            JsonObject cu = c.tenant.need("customers", c.req.i("customer_id"), "Customer");
            JsonArray a = new JsonArray();
            for (JsonObject p : c.tenant.list("properties", o -> integer(o, "customer_id").equals(integer(cu, "id")))) a.add(propertyView(c, p));
            JsonObject o = ok("Properties", wrap("properties", a));
            return o;
        });
        s.post("properties", c -> {
            JsonObject in = c.req.all();
            JsonObject cu = c.tenant.need("customers", integer(in, "customer_id"), "Customer");
            require(!blank(str(in, "address")) || !blank(str(in, "street1")), "Address can't be blank");
            JsonObject p = c.store.insert(c.tenant, "properties", in);
            defaultProperty(c, p);
            touch(cu);
            return ok("Property added successfully", propertyView(c, p));
        });
        s.get("properties/{id}", c -> ok("Property", propertyView(c, c.tenant.need("properties", c.id(), "Property"))));
        s.put("properties/{id}", c -> {
            JsonObject p = c.tenant.need("properties", c.id(), "Property");
            JsonObject in = c.req.all();
            if (in.has("address") && in.has("street1")) require(!blank(str(in, "address")) || !blank(str(in, "street1")), "Address can't be blank");
            merge(p, in);
            defaultProperty(c, p);
            touch(c.tenant.get("customers", integer(p, "customer_id")));
            return ok("Property updated successfully", propertyView(c, p));
        });
        s.delete("properties/{id}", c -> {
            JsonObject p = c.tenant.need("properties", c.id(), "Property");
            for (JsonObject j : c.tenant.list("jobs")) {
                if (Integer.valueOf(c.id()).equals(integer(j, "property_id")) && status(j) != COMPLETED && status(j) != CANCELLED)
                    throw new ApiError(422, "This property has open jobs and cannot be deleted");
            }
            c.tenant.remove("properties", c.id());
            JsonObject cu = c.tenant.get("customers", integer(p, "customer_id"));
            if (cu != null) touch(cu);
            return ok("Property deleted successfully", null);
        });

        // ---------------------------------------------------------------- contracts
        s.get("contracts/invoice", c -> {
            JsonObject k = c.tenant.need("contracts", c.req.i("contract_id"), "Contract");
            invoice(c, k, null, null);
            JsonObject o = ok("Invoice " + str(k, "invoice_number") + " generated", null);
            o.add("contract", contractView(c, k));
            return o;
        });
        s.post("contracts/send_attachment", c -> {
            Integer id = c.req.i("id");
            String type = c.req.p("invoice_type");
            JsonObject rec = "job".equalsIgnoreCase(type) ? c.tenant.need("jobs", id, "Job") : c.tenant.need("contracts", id, "Contract");
            return sendDocument(c, rec, c.req.p("type"), c.req.p("email"), c.req.b("is_email_update"));
        });
        s.put("contracts/update_contract", c -> {
            JsonObject in = c.req.all();
            JsonObject k = c.tenant.need("contracts", integer(in, "contract_id"), "Contract");
            in.remove("contract_id");
            JsonElement cats = in.remove("contract_categories_attributes");
            JsonElement taxes = in.remove("contract_taxes_attributes");
            merge(k, in);
            if (cats != null) k.add("categories", nested(c, k.has("categories") ? k.getAsJsonArray("categories") : new JsonArray(), cats));
            if (taxes != null) k.add("contract_taxes", nested(c, k.has("contract_taxes") ? k.getAsJsonArray("contract_taxes") : new JsonArray(), taxes));
            return ok("Contract updated successfully", wrap("contract", contractView(c, k)));
        });
        s.get("contracts", c -> {
            JsonObject cu = c.tenant.need("customers", c.req.i("customer_id"), "Customer");
            return ok("Contracts", wrap("customer_details", customerView(c, cu, true)));
        });
        s.post("contracts", c -> {
            JsonObject in = c.req.all();
            c.tenant.need("customers", integer(in, "customer_id"), "Customer");
            require(in.has("start_date"), "Start date can't be blank");
            JsonElement cats = in.remove("contract_categories_attributes");
            JsonElement taxes = in.remove("contract_taxes_attributes");
            require(cats != null && cats.isJsonArray() && cats.getAsJsonArray().size() > 0, "Add at least one service to the contract");
            if (blank(str(in, "status"))) in.addProperty("status", "active");
            in.addProperty("is_paid", false);   // a new contract is unpaid; payment goes through master_transactions
            JsonObject k = c.store.insert(c.tenant, "contracts", in);
            k.addProperty("contract_id", String.format(Locale.ROOT, "CON-%05d", integer(k, "id")));
            k.add("categories", nested(c, new JsonArray(), cats));
            k.add("contract_taxes", nested(c, new JsonArray(), taxes));
            if (!k.has("total_amount")) k.addProperty("total_amount", dec(k, "gross_amount").subtract(dec(k, "discount_amount")).add(dec(k, "tax_amount")));
            // The contract is its invoice: the app stores the answer and pays the invoice it carries
            // (nothing in the app asks for it by contracts/invoice).
            invoice(c, k, null, null);
            touch(c.tenant.get("customers", integer(in, "customer_id")));
            return ok("Contract created successfully", wrap("contract", contractView(c, k)));
        });
        s.get("contracts/{id}", c -> ok("Contract", wrap("contract", contractView(c, c.tenant.need("contracts", c.id(), "Contract")))));
        s.delete("contracts/{id}", c -> {
            JsonObject k = c.tenant.need("contracts", c.id(), "Contract");
            JsonObject view = contractView(c, k);
            c.tenant.remove("contracts", c.id());
            return ok("Contract deleted successfully", wrap("contract", view));
        });

        // ---------------------------------------------------------------- jobs and visits
        s.get("jobs/job_listing", c -> ok("Jobs", jobsWrap(c, filterJobs(c, c.req.p("filter")), null)));
        s.post("jobs/manage_job", BusinessRoutes::manageJob);
        s.get("jobs/download_saved_job_form", c -> {
            Integer job = c.req.i("job_id");
            String form = c.req.p("form_id");
            c.tenant.need("jobs", job, "Job");
            require(savedForm(c, job, form) != null, "This form has not been saved for the job");
            JsonObject d = new JsonObject();
            d.addProperty("download_url", "http://127.0.0.1:" + c.server.port() + "/api/v1/jobs/saved_job_form?job_id=" + job + "&form_id=" + form
                    + "&token=" + c.req.token());
            return ok("Download link", d);
        });
        s.open("GET", "jobs/saved_job_form", c -> {
            JsonObject u = c.store.userForToken(c.req.p("token"));
            if (u == null) return fail(401, "Unauthorized");
            c.user = u;
            c.tenant = c.store.tenant(u);
            JsonObject f = savedForm(c, c.req.i("job_id"), c.req.p("form_id"));
            if (f == null) throw new ApiError(404, "Form not found");
            return ok("Saved form", wrap("form", Shapes.obj(f, "FCForm")));
        });
        s.post("jobs/save_job_form", c -> {
            JsonObject in = c.req.all();
            JsonObject job = c.tenant.need("jobs", integer(in, "job_id"), "Job");
            String formId = str(in, "form_id");
            require(!blank(formId), "form_id is required");
            require(in.has("submitted_form"), "submitted_form is required");
            checkRequiredFields(in.get("submitted_form"));
            JsonObject template = null;
            for (JsonObject f : forms(c)) if (formId.equals(str(f, "uuid"))) template = f;
            JsonObject saved = template == null ? new JsonObject() : template.deepCopy();
            saved.addProperty("form_uuid", formId);
            saved.addProperty("f_uuid", formId);
            saved.addProperty("job_uuid", str(job, "job_id"));
            saved.addProperty("fs_uuid", "fs-" + integer(job, "id") + "-" + formId);
            saved.add("submitted_form", in.get("submitted_form"));
            saved.addProperty("status", 1);
            saved.addProperty("updated_at", String.valueOf(now()));
            JsonObject submissions = job.has("form_submissions") ? job.getAsJsonObject("form_submissions") : new JsonObject();
            submissions.add(formId, saved);
            job.add("form_submissions", submissions);
            touch(job);
            return ok("Form saved successfully", wrap("form", Shapes.obj(saved, "FCForm")));
        });
        s.get("jobs/category_staffs", c -> {
            Integer b = c.branch(), cat = c.req.i("category_id");
            String search = lower(c.req.p("search"));
            JsonArray a = new JsonArray();
            for (JsonObject st : c.tenant.list("staffs", o -> (b == null || b.equals(integer(o, "branch_id"))) && !bool(o, "in_active"))) {
                if (search != null && !String.valueOf(lower(str(st, "name"))).contains(search)) continue;
                String exp = str(st, "expertise");
                JsonObject v = AccountRoutes.staffView(c, st);
                v.addProperty("is_expert", cat != null && exp != null && List.of(exp.split(",")).contains(String.valueOf(cat)));
                a.add(v);
            }
            return ok("Staff", wrap("staffs", a));
        });
        s.put("jobs/job_history_update", c -> {
            JsonObject in = c.req.all();
            JsonObject job = c.tenant.need("jobs", integer(in, "job_id"), "Job");
            Integer st = integer(in, "status");
            if (bool(in, "mark_as_complete")) st = COMPLETED;
            if (st != null) job.addProperty("status", st);
            copy(in, job, "signature_url", "notes");
            if (in.has("images") && in.get("images").isJsonArray()) {
                JsonArray imgs = job.has("images") && job.get("images").isJsonArray() ? job.getAsJsonArray("images") : new JsonArray();
                for (JsonElement e : in.getAsJsonArray("images")) if (!imgs.contains(e)) imgs.add(e);
                job.add("images", imgs);
            }
            if (in.has("job_histories") && in.get("job_histories").isJsonArray())
                for (JsonElement e : in.getAsJsonArray("job_histories")) {
                    JsonObject h = e.getAsJsonObject();
                    history(c, job, str(h, "status"), lng(h, "timestamp"));
                }
            else history(c, job, statusType(st), null);
            touch(job);
            updateParent(c, job);
            return ok("Job updated", jobResponseData(c, job));
        });
        s.get("jobs/get_contract_jobs", c -> {
            Integer k = c.req.i("contract_id");
            JsonObject con = c.tenant.need("contracts", k, "Contract");
            List<JsonObject> list = visible(c, c.tenant.list("jobs", o -> String.valueOf(k).equals(str(o, "contract_id"))
                    || str(con, "contract_id").equals(str(o, "contract_id"))));
            return ok("Contract jobs", jobsWrap(c, page(c, list), null));
        });
        s.get("jobs/get_invoice", c -> {
            JsonObject job = c.tenant.need("jobs", c.req.i("job_id"), "Job");
            invoice(c, job, c.req.l("invoice_date"), c.req.l("due_date"));
            return ok("Invoice generated", jobResponseData(c, job));
        });
        s.get("jobs/get_receipt", c -> {
            String no = c.req.p("receipt_number");
            require(!blank(no), "receipt_number is required");
            for (String coll : new String[]{"jobs", "contracts"})
                for (JsonObject r : c.tenant.list(coll))
                    if (no.equals(str(r, "receipt_number"))) {
                        JsonObject o = ok("Receipt", null);
                        JsonObject d = new JsonObject();
                        d.addProperty("receipt_number", no);
                        d.addProperty("receipt_pdf", str(r, "receipt_pdf"));
                        d.add(coll.equals("jobs") ? "job" : "contract", coll.equals("jobs") ? jobView(c, r) : contractView(c, r));
                        o.add("responseData", d);
                        return o;
                    }
            throw new ApiError(404, "Receipt not found");
        });
        s.get("jobs/paid_unpaid_invoices", c -> {
            String type = lower(c.req.p("type"));
            List<JsonObject> list = filterJobs(c, null);
            list.removeIf(j -> !j.has("invoice_id")
                    || "paid".equals(type) && !bool(j, "is_paid")
                    || "unpaid".equals(type) && bool(j, "is_paid"));
            JsonObject d = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject j : list) a.add(jobView(c, j));
            d.add("jobs", a);
            return ok("Invoices", d);
        });
        s.get("jobs", c -> {
            Long ts = c.req.l("timestamp");
            Integer parent = c.req.i("parent_job_id");
            List<JsonObject> list = visible(c, c.tenant.list("jobs", o -> (ts == null || lng(o, "updated_at") > ts)
                    && (parent == null || parent.equals(integer(o, "parent_job_id")))));
            return ok("Jobs", jobsWrap(c, list, c.tenant.deletedSince("jobs", ts)));
        });
        s.post("jobs", BusinessRoutes::createJob);
        s.get("jobs/{id}", c -> {
            JsonObject job = c.tenant.need("jobs", c.id(), "Job");
            JsonObject d = jobResponseData(c, job);
            if (!blank(c.req.p("includes[forms]"))) {
                JsonArray forms = new JsonArray();
                for (JsonObject f : jobForms(c, job)) forms.add(Shapes.obj(f, "FCForm"));
                d.add("forms", forms);
            }
            return ok("Job", d);
        });
        s.put("jobs/{id}", BusinessRoutes::updateJob);
        s.delete("jobs/{id}", c -> {
            JsonObject job = c.tenant.need("jobs", c.id(), "Job");
            for (JsonObject v : c.tenant.list("jobs", o -> Integer.valueOf(c.id()).equals(integer(o, "parent_job_id"))))
                c.tenant.remove("jobs", integer(v, "id"));
            c.tenant.remove("jobs", c.id());
            JsonObject o = ok("Job deleted successfully", null);
            JsonObject parent = c.tenant.get("jobs", integer(job, "parent_job_id"));
            if (parent != null) { updateParent(c, job); o.addProperty("parent_job_status", status(parent)); }
            return o;
        });

        // ---------------------------------------------------------------- forms and templates
        s.get("forms", c -> {
            String st = c.req.p("search[status]");
            String col = c.req.p("sorting[col_name]");
            boolean desc = "desc".equalsIgnoreCase(c.req.p("sorting[sort_order]"));
            List<JsonObject> list = new ArrayList<>(forms(c));
            if (!blank(st)) list.removeIf(f -> !st.equalsIgnoreCase(str(f, "status")) && !st.equalsIgnoreCase(str(f, "status_name")));
            String key = blank(col) ? "form_name" : col;
            list.sort(Comparator.comparing(f -> String.valueOf(str(f, key))));
            if (desc) java.util.Collections.reverse(list);
            JsonArray a = new JsonArray();
            for (JsonObject f : list) a.add(Shapes.obj(f, "FCForm"));
            return ok("Forms", wrap("forms", a));
        });
        s.get("company_templates", c -> {
            String feature = c.req.p("search[feature]");
            JsonObject job = c.tenant.get("jobs", c.req.i("job_id"));
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.seedArray("company_templates")) {
                JsonObject t = e.getAsJsonObject();
                if (!blank(feature) && !feature.equals(str(t, "feature"))) continue;
                if (!blank(c.req.p("content_for")) && t.has("content_for") && !c.req.p("content_for").equals(str(t, "content_for"))) continue;
                t.addProperty("subject", fill(c, str(t, "subject"), job));
                t.addProperty("body", fill(c, str(t, "body"), job));
                a.add(Shapes.obj(t, "CTemplates"));
            }
            return ok("Templates", wrap("c_templates", a));
        });

        // ---------------------------------------------------------------- transactions
        s.get("master_transactions", c -> {
            JsonObject d = new JsonObject();
            JsonArray paid = new JsonArray(), unpaid = new JsonArray();
            for (JsonObject j : visible(c, c.tenant.list("jobs", o -> o.has("invoice_id"))))
                (bool(j, "is_paid") ? paid : unpaid).add(jobView(c, j));
            d.add("completed", paid);
            d.add("pending", unpaid);
            d.add("active", new JsonArray());
            d.add("unassigned", new JsonArray());
            JsonArray tx = new JsonArray();
            for (JsonObject t : c.tenant.list("transactions")) tx.add(Shapes.alias(t));
            d.add("transactions", tx);
            return ok("Transactions", d);
        });
        s.post("master_transactions", BusinessRoutes::payInvoice);
    }

    // ==================================================================== customers

    private static java.util.function.Predicate<JsonObject> inBranch(Ctx c) {
        Integer b = c.branch();
        return o -> b == null || b.equals(integer(o, "branch_id"));
    }

    private static void customerName(JsonObject in) {
        if (!blank(str(in, "name"))) {
            // a name alone (the app's form sends first and last names): its first word is the
            // first name, the rest the last name, which the app's screens show
            if (blank(str(in, "first_name")) && blank(str(in, "last_name"))) {
                String[] parts = str(in, "name").trim().split("\\s+", 2);
                in.addProperty("first_name", parts[0]);
                in.addProperty("last_name", parts.length > 1 ? parts[1] : "");
            }
            return;
        }
        String n = ((blank(str(in, "first_name")) ? "" : str(in, "first_name")) + " "
                + (blank(str(in, "last_name")) ? "" : str(in, "last_name"))).trim();
        if (n.isEmpty() && !blank(str(in, "company_name"))) n = str(in, "company_name");
        in.addProperty("name", n);
    }

    private static void saveProperties(Ctx c, JsonObject cu, JsonElement props) {
        if (props == null || !props.isJsonArray()) return;
        for (JsonElement e : props.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject().deepCopy();
            Integer id = integer(p, "id");
            JsonObject existing = c.tenant.get("properties", id);
            if (existing != null && integer(existing, "customer_id").equals(integer(cu, "id"))) {
                if (bool(p, "_destroy")) { c.tenant.remove("properties", id); continue; }
                p.remove("_destroy");
                merge(existing, p);
                defaultProperty(c, existing);
            } else if (!bool(p, "_destroy")) {
                p.remove("id");
                p.addProperty("customer_id", integer(cu, "id"));
                defaultProperty(c, c.store.insert(c.tenant, "properties", p));
            }
        }
    }

    /** Only one default address per customer; the first property becomes the default. */
    private static void defaultProperty(Ctx c, JsonObject p) {
        Integer cid = integer(p, "customer_id");
        List<JsonObject> all = c.tenant.list("properties", o -> cid.equals(integer(o, "customer_id")));
        if (bool(p, "is_default_address")) {
            for (JsonObject o : all) if (o != p && bool(o, "is_default_address")) { o.addProperty("is_default_address", false); touch(o); }
        } else if (all.stream().noneMatch(o -> bool(o, "is_default_address"))) {
            p.addProperty("is_default_address", true);
        }
    }

    static JsonObject propertyView(Ctx c, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject tax = c.tenant.get("taxes", integer(p, "tax_id"));
        if (tax != null) v.add("tax", CatalogRoutes.taxView(c, tax));
        return Shapes.obj(v, "Property");
    }

    private static JsonArray customerArray(Ctx c, List<JsonObject> list, boolean deep) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(customerView(c, o, deep));
        return a;
    }

    /** A customer as the Customer model reads it; deep adds its contracts and jobs. */
    static JsonObject customerView(Ctx c, JsonObject cu, boolean deep) {
        JsonObject v = cu.deepCopy();
        int id = integer(cu, "id");
        JsonArray props = new JsonArray();
        for (JsonObject p : c.tenant.list("properties", o -> Integer.valueOf(id).equals(integer(o, "customer_id")))) props.add(propertyView(c, p));
        v.add("properties", props);
        if (v.has("country_id")) v.add("country", CatalogRoutes.countryById(c, integer(v, "country_id")));
        if (v.has("state_id")) v.add("state", CatalogRoutes.stateById(c, integer(v, "state_id")));
        if (v.has("city_id")) { JsonObject city = new JsonObject(); city.add("city_id", v.get("city_id")); v.add("city", city); }
        JsonObject br = c.tenant.get("branches", integer(cu, "branch_id"));
        if (br != null) v.addProperty("branch_code", str(br, "branch_code"));
        if (deep) {
            JsonArray ks = new JsonArray();
            for (JsonObject k : c.tenant.list("contracts", o -> Integer.valueOf(id).equals(integer(o, "customer_id")))) ks.add(contractView(c, k));
            v.add("contracts", ks);
            Long from = c.req.l("start_date"), to = c.req.l("end_date");
            JsonArray js = new JsonArray();
            for (JsonObject j : visible(c, c.tenant.list("jobs", o -> Integer.valueOf(id).equals(integer(o, "customer_id")) && inRange(o, from, to))))
                js.add(jobView(c, j));
            v.add("jobs", js);
        }
        return Shapes.obj(v, "Customer");
    }

    private static JsonArray customerNotifications(Ctx c, JsonObject cu) {
        if (!cu.has("notification_settings")) {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.seedArray("notification_types")) {
                JsonObject n = e.getAsJsonObject();
                n.addProperty("notification_type_id", integer(n, "id"));
                n.addProperty("id", c.store.nextId());
                n.addProperty("customer_id", integer(cu, "id"));
                n.addProperty("is_enabled", true);
                a.add(n);
            }
            cu.add("notification_settings", a);
        }
        return cu.getAsJsonArray("notification_settings");
    }

    // ==================================================================== contracts

    /** Applies nested *_attributes rows (new rows, changed rows by id, rows with _destroy). */
    private static JsonArray nested(Ctx c, JsonArray current, JsonElement rows) {
        if (rows == null || !rows.isJsonArray()) return current;
        for (JsonElement e : rows.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject r = e.getAsJsonObject().deepCopy();
            Integer id = integer(r, "id");
            JsonObject existing = null;
            for (JsonElement x : current) if (id != null && id.equals(integer(x.getAsJsonObject(), "id"))) existing = x.getAsJsonObject();
            if (bool(r, "_destroy")) { if (existing != null) current.remove(existing); continue; }
            if (existing != null) { merge(existing, r); continue; }
            r.addProperty("id", c.store.nextId());
            current.add(r);
        }
        return current;
    }

    static JsonObject contractView(Ctx c, JsonObject k) {
        JsonObject v = k.deepCopy();
        JsonArray cats = new JsonArray();
        if (k.has("categories")) for (JsonElement e : k.getAsJsonArray("categories")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("contract_id", integer(k, "id"));
            if (r.has("business_service_id")) r.add("service_id", r.get("business_service_id"));
            if (r.has("currency_code")) r.add("currency", CatalogRoutes.currencyByCode(c, str(r, "currency_code")));
            cats.add(r);
        }
        v.add("contract_categories_attributes", cats);
        JsonArray taxes = new JsonArray();
        if (k.has("contract_taxes")) for (JsonElement e : k.getAsJsonArray("contract_taxes"))
            taxes.add(taxLine(c, e.getAsJsonObject()));
        v.add("taxes", taxes);
        JsonObject cu = c.tenant.get("customers", integer(k, "customer_id"));
        if (cu != null) v.add("customer", Shapes.obj(customerView(c, cu, false), "ContractCustomer"));
        v.add("contractable", contractable(c, integer(k, "contractable_id")));
        return Shapes.obj(v, "ContractCategoryResponse");
    }

    /** The business (branch) doing the work, as the Contractable model reads it. */
    private static JsonObject contractable(Ctx c, Integer branchId) {
        JsonObject br = c.tenant.get("branches", branchId);
        if (br == null) br = AccountRoutes.defaultBranch(c);
        JsonObject v = br.deepCopy();
        v.addProperty("contractable_type", "Branch");
        JsonObject prof = AccountRoutes.profile(c.tenant);
        if (blank(str(v, "email"))) v.addProperty("email", str(prof, "email"));
        if (blank(str(v, "phone"))) v.addProperty("phone", str(prof, "phone"));
        v.addProperty("profile_image_url", str(prof, "profile_url"));
        return Shapes.obj(v, "Contractable");
    }

    private static JsonObject taxLine(Ctx c, JsonObject line) {
        JsonObject tax = c.tenant.get("taxes", integer(line, "tax_id"));
        JsonObject v = tax == null ? new JsonObject() : tax.deepCopy();
        v.add("id", line.has("tax_id") ? line.get("tax_id") : line.get("id"));
        if (line.has("amount")) v.add("amount", line.get("amount"));
        return Shapes.obj(v, "BusinessTaxResponse");
    }

    // ==================================================================== jobs

    static int status(JsonObject j) { Integer s = integer(j, "status"); return s == null ? UNASSIGNED : s; }

    static boolean jobHasStaff(JsonObject j, Integer userId) {
        if (userId == null) return false;
        if (userId.equals(integer(j, "staff_id")) || userId.equals(integer(j, "team_member_id"))) return true;
        JsonElement t = Shapes.shape(j.get("team_member_ids"), "List<Int>");
        if (t != null) for (JsonElement e : t.getAsJsonArray()) if (e.getAsInt() == userId) return true;
        return false;
    }

    /** Staff see only their own jobs; everyone else sees the company's. */
    static List<JsonObject> visible(Ctx c, List<JsonObject> jobs) {
        if (!c.isStaff()) return jobs;
        jobs.removeIf(j -> !jobHasStaff(j, integer(c.user, "id")));
        return jobs;
    }

    static boolean inRange(JsonObject j, Long from, Long to) {
        Long d = lng(j, "preffered_date");
        if (d == null) d = lng(j, "visit_date");
        if (d == null) d = lng(j, "created_at");
        return (from == null || d >= from) && (to == null || d <= to);
    }

    /** Jobs of the request's branch, dates and search, narrowed by a status filter. */
    static List<JsonObject> filterJobs(Ctx c, String filter) {
        Integer b = c.branch();
        Long from = c.req.l("start_date"), to = c.req.l("end_date");
        String search = lower(c.req.p("search"));
        Integer parent = c.req.i("parent_job_id");
        String f = lower(filter);
        List<JsonObject> list = visible(c, c.tenant.list("jobs", j -> {
            if (b != null && !b.equals(integer(j, "branch_id"))) return false;
            if (parent != null && !parent.equals(integer(j, "parent_job_id"))) return false;
            if (!inRange(j, from, to)) return false;
            if (search != null) {
                JsonObject cu = c.tenant.get("customers", integer(j, "customer_id"));
                String hay = lower(str(j, "request_name")) + " " + lower(str(j, "job_id")) + " " + lower(str(cu, "name")) + " " + lower(str(j, "instruction"));
                if (!hay.contains(search)) return false;
            }
            return f == null || matchesFilter(j, f);
        }));
        list.sort(Comparator.comparing(j -> -lng(j, "created_at")));
        return page(c, list);
    }

    static boolean matchesFilter(JsonObject j, String f) {
        int s = status(j);
        return switch (f) {
            case "active", "in_progress" -> s == ACTIVE;
            case "pending", "scheduled", "upcoming" -> s != ACTIVE && s != COMPLETED && s != CANCELLED && hasTeam(j);
            case "unassigned" -> s != COMPLETED && s != CANCELLED && !hasTeam(j);
            case "completed", "complete" -> s == COMPLETED;
            case "cancelled", "canceled" -> s == CANCELLED;
            case "unpaid" -> j.has("invoice_id") && !bool(j, "is_paid");
            case "paid" -> bool(j, "is_paid");
            case "requests", "request" -> !blank(str(j, "req_type"));
            default -> true;
        };
    }

    static boolean hasTeam(JsonObject j) {
        JsonElement t = Shapes.shape(j.get("team_member_ids"), "List<Int>");
        return integer(j, "staff_id") != null || t != null && t.getAsJsonArray().size() > 0;
    }

    private static List<JsonObject> page(Ctx c, List<JsonObject> list) {
        Integer page = c.req.i("page");
        if (page == null || page < 1) return list;
        int per = 20;
        return new ArrayList<>(list.subList(Math.min(list.size(), (page - 1) * per), Math.min(list.size(), page * per)));
    }

    static JsonObject jobsWrap(Ctx c, List<JsonObject> jobs, List<Integer> deleted) {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject j : jobs) a.add(jobView(c, j));
        d.add("jobs", a);
        if (deleted != null) d.add("deleted_jobs", AccountRoutes.ids(deleted));
        return d;
    }

    private static JsonObject jobResponseData(Ctx c, JsonObject job) {
        JsonObject d = new JsonObject();
        d.add("job", jobView(c, job));
        JsonArray visits = new JsonArray();
        for (JsonObject v : c.tenant.list("jobs", o -> integer(job, "id").equals(integer(o, "parent_job_id")))) visits.add(jobView(c, v));
        if (visits.size() > 0) d.add("jobs", visits);
        JsonObject parent = c.tenant.get("jobs", integer(job, "parent_job_id"));
        if (parent != null) d.addProperty("parent_job_status", status(parent));
        return d;
    }

    /** A job as the JobData model reads it. */
    static JsonObject jobView(Ctx c, JsonObject j) {
        JsonObject v = j.deepCopy();
        JsonObject cu = c.tenant.get("customers", integer(j, "customer_id"));
        if (cu != null) v.add("customer", Shapes.obj(customerView(c, cu, false), "JobCustomerDetails"));
        JsonObject p = c.tenant.get("properties", integer(j, "property_id"));
        if (p != null) v.add("property", propertyView(c, p));
        Integer staffUser = integer(j, "staff_id");
        if (staffUser != null) for (JsonObject st : c.tenant.list("staffs", o -> staffUser.equals(integer(o, "user_id"))))
            v.add("staff", AccountRoutes.staffView(c, st));
        if (staffUser != null && !v.has("staff") && c.store.users.containsKey(staffUser)) {
            JsonObject u = c.store.users.get(staffUser);
            JsonObject self = new JsonObject();
            self.addProperty("id", staffUser);
            self.addProperty("user_id", staffUser);
            self.addProperty("name", str(u, "name"));
            self.addProperty("email", str(u, "email"));
            self.addProperty("role_type", str(u, "role"));
            v.add("staff", Shapes.alias(self));
        }
        JsonArray taxes = new JsonArray();
        if (j.has("job_taxes")) for (JsonElement e : j.getAsJsonArray("job_taxes")) taxes.add(taxLine(c, e.getAsJsonObject()));
        v.add("taxes", taxes);
        v.add("business", contractable(c, integer(j, "branch_id")));
        JsonObject cat = CatalogRoutes.category(c, integer(j, "category_id"));
        if (cat != null) v.addProperty("category_name", str(cat, "name"));
        JsonObject br = c.tenant.get("branches", integer(j, "branch_id"));
        if (br != null) v.addProperty("branch_code", str(br, "branch_code"));
        v.addProperty("date_format", str(c.user, "date_format"));
        JsonArray services = new JsonArray();
        if (j.has("products")) for (JsonElement e : j.getAsJsonArray("products")) {
            JsonObject pr = e.getAsJsonObject();
            if ("service".equalsIgnoreCase(str(pr, "item_type")) || "service".equalsIgnoreCase(str(pr, "product_type"))) {
                JsonObject sv = pr.deepCopy();
                sv.add("price", pr.has("unit_price") ? pr.get("unit_price") : pr.get("total_price"));
                services.add(Shapes.obj(sv, "Service"));
            }
        }
        v.add("services", services);
        return Shapes.obj(v, "JobData");
    }

    private static Object createJob(Ctx c) {
        JsonObject in = c.req.all();
        require(integer(in, "customer_id") != null, "Customer can't be blank");
        JsonObject cu = c.tenant.need("customers", integer(in, "customer_id"), "Customer");
        if (integer(in, "property_id") != null) c.tenant.need("properties", integer(in, "property_id"), "Property");
        else for (JsonObject p : c.tenant.list("properties", o -> integer(cu, "id").equals(integer(o, "customer_id"))))
            if (bool(p, "is_default_address")) in.addProperty("property_id", integer(p, "id"));
        JsonObject parent = c.tenant.get("jobs", integer(in, "parent_job_id"));
        if (integer(in, "parent_job_id") != null && parent == null) throw new ApiError(404, "Parent job not found");
        if (in.has("branch_id") ? integer(in, "branch_id") == null : true)
            in.addProperty("branch_id", parent != null ? integer(parent, "branch_id") : integer(cu, "branch_id") != null ? integer(cu, "branch_id") : integer(AccountRoutes.defaultBranch(c), "id"));
        JsonElement dates = in.get("preffered_dates");
        JsonObject job = c.store.insert(c.tenant, "jobs", prepareJob(c, in, true));
        totals(job);
        job.addProperty("job_id", String.format(Locale.ROOT, "JOB-%05d", integer(job, "id")));
        history(c, job, blank(str(job, "req_type")) ? "created" : "request_created", null);
        List<JsonObject> created = new ArrayList<>();
        created.add(job);
        // a recurring job gets one visit per preferred date
        if (dates != null && dates.isJsonArray() && dates.getAsJsonArray().size() > 1 && parent == null) {
            for (JsonElement d : dates.getAsJsonArray()) {
                JsonObject visit = job.deepCopy();
                visit.remove("id");
                visit.remove("preffered_dates");
                visit.remove("job_histories");
                visit.addProperty("parent_job_id", integer(job, "id"));
                visit.add("preffered_date", d);
                JsonObject vj = c.store.insert(c.tenant, "jobs", visit);
                vj.addProperty("job_id", str(job, "job_id") + "-" + integer(vj, "id"));
                history(c, vj, "created", null);
                created.add(vj);
            }
        }
        if (parent != null) updateParent(c, job);
        return ok("Job created successfully", jobsWrap(c, created, null));
    }

    /** Turns JobCreate/JobUpdate fields into stored job fields and works out the totals. */
    private static JsonObject prepareJob(Ctx c, JsonObject in, boolean create) {
        JsonElement products = in.remove("products_attributes");
        JsonElement taxes = in.remove("job_taxes_attributes");
        if (in.has("job_tax_ids")) in.add("tax_ids", in.remove("job_tax_ids"));
        if (bool(in, "assign_to_self")) {
            in.addProperty("team_member_ids", String.valueOf(integer(c.user, "id")));
        }
        JsonElement team = Shapes.shape(in.get("team_member_ids"), "List<Int>");
        if (team != null) {
            in.add("team_member_ids", team);
            JsonArray t = team.getAsJsonArray();
            if (t.size() > 0) in.add("staff_id", t.get(0)); else in.remove("staff_id");
        }
        if (products != null) in.add("products", nested(c, new JsonArray(), products));
        if (taxes != null) in.add("job_taxes", nested(c, new JsonArray(), taxes));
        if (create) {
            if (!in.has("status")) in.addProperty("status", team != null && team.getAsJsonArray().size() > 0 ? PENDING : UNASSIGNED);
            in.addProperty("is_paid", false);
            if (!in.has("currency_code")) in.addProperty("currency_code", str(c.user, "currency_code"));
            // a discount's type and its place (before tax) when none is given
            if (!in.has("discount_type")) in.addProperty("discount_type", 0);
            if (!in.has("discount_on")) in.addProperty("discount_on", 0);
        }
        return in;
    }

    private static void totals(JsonObject job) {
        if (!job.has("products")) { discount(job, dec(job, "gross_amount")); return; }
        BigDecimal gross = BigDecimal.ZERO;
        for (JsonElement e : job.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal line = p.has("total_price") ? dec(p, "total_price")
                    : dec(p, "unit_price").multiply(p.has("quantity") ? dec(p, "quantity") : BigDecimal.ONE);
            gross = gross.add(line);
        }
        if (!job.has("gross_amount")) job.addProperty("gross_amount", gross);
        if (!job.has("tax_amount")) {
            BigDecimal tax = BigDecimal.ZERO;
            if (job.has("job_taxes")) for (JsonElement e : job.getAsJsonArray("job_taxes")) tax = tax.add(dec(e.getAsJsonObject(), "amount"));
            job.addProperty("tax_amount", tax);
        }
        discount(job, gross);
        if (!job.has("amount"))
            job.addProperty("amount", dec(job, "gross_amount").subtract(dec(job, "discount_amount")).add(dec(job, "tax_amount")).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * The job's discount as money (discount_amount), from its discount (discount_value), its type
     * and the items' total, as the app reads them: type 0 is a percentage, any other a fixed amount;
     * discount_on 0 takes it before tax (a percentage of the items), 1 after it (of the items and
     * their tax). No discount is 0.
     */
    private static void discount(JsonObject job, BigDecimal items) {
        BigDecimal value = Shapes.num(job.get("discount_value"));
        Integer type = integer(job, "discount_type"), on = integer(job, "discount_on");
        BigDecimal amount = value == null ? BigDecimal.ZERO
                : type != null && type != 0 ? value
                : value.multiply(on != null && on == 1 ? items.add(dec(job, "tax_amount")) : items).divide(BigDecimal.valueOf(100));
        job.addProperty("discount_amount", amount.setScale(2, RoundingMode.HALF_UP));
    }

    private static Object updateJob(Ctx c) {
        JsonObject job = c.tenant.need("jobs", c.id(), "Job");
        JsonObject in = c.req.all();
        in.remove("id");
        Integer before = status(job);
        if (in.has("customer_id") && integer(in, "customer_id") != null) c.tenant.need("customers", integer(in, "customer_id"), "Customer");
        JsonElement products = in.get("products_attributes");
        JsonElement taxes = in.get("job_taxes_attributes");
        in.remove("products_attributes");
        in.remove("job_taxes_attributes");
        in.remove("is_paid");   // payment is recorded through master_transactions only
        prepareJob(c, in, false);
        if (!in.has("status") && in.has("team_member_ids") && before <= PENDING)
            in.addProperty("status", in.getAsJsonArray("team_member_ids").size() > 0 ? PENDING : UNASSIGNED);
        JsonArray imgs = null;
        if (in.has("images") && in.get("images").isJsonArray()) {
            imgs = job.has("images") && job.get("images").isJsonArray() ? job.getAsJsonArray("images") : new JsonArray();
            for (JsonElement e : in.getAsJsonArray("images")) if (!imgs.contains(e)) imgs.add(e);
            in.remove("images");
        }
        merge(job, in);
        if (imgs != null) job.add("images", imgs);
        // the app sends a job's whole list of line items with every change (none carry ids): it
        // replaces the stored lines, as the taxes do
        if (products != null) job.add("products", nested(c, new JsonArray(), products));
        if (taxes != null) job.add("job_taxes", nested(c, new JsonArray(), taxes));
        // totals the app did not send are worked out again from the changed lines
        if (products != null || taxes != null)
            for (String k : new String[]{"gross_amount", "tax_amount", "amount"}) if (!in.has(k)) job.remove(k);
        totals(job);
        if (c.req.query.containsKey("latitude")) {
            job.add("staff_latitude", Req.value(c.req.query.get("latitude")));
            job.add("staff_longitude", Req.value(c.req.query.get("longitude")));
        }
        history(c, job, status(job) != before ? statusType(status(job)) : "updated", null);
        JsonArray deletedVisits = new JsonArray();
        JsonElement dates = in.get("preffered_dates");
        if (dates != null && dates.isJsonArray() && integer(job, "parent_job_id") == null) {
            // visits whose date is no longer among the preferred dates go; new dates get visits
            List<Long> keep = new ArrayList<>();
            for (JsonElement d : dates.getAsJsonArray()) keep.add(d.getAsLong());
            for (JsonObject v : c.tenant.list("jobs", o -> Integer.valueOf(c.id()).equals(integer(o, "parent_job_id")))) {
                Long d = lng(v, "preffered_date");
                if (!keep.remove(d) && status(v) != COMPLETED) { c.tenant.remove("jobs", integer(v, "id")); deletedVisits.add(integer(v, "id")); }
            }
            if (c.tenant.list("jobs", o -> Integer.valueOf(c.id()).equals(integer(o, "parent_job_id"))).size() + keep.size() > 1)
                for (Long d : keep) {
                    JsonObject visit = job.deepCopy();
                    visit.remove("id"); visit.remove("preffered_dates"); visit.remove("job_histories");
                    visit.addProperty("parent_job_id", c.id());
                    visit.addProperty("preffered_date", d);
                    JsonObject vj = c.store.insert(c.tenant, "jobs", visit);
                    vj.addProperty("job_id", str(job, "job_id") + "-" + integer(vj, "id"));
                }
        }
        updateParent(c, job);
        JsonObject d = jobResponseData(c, job);
        if (deletedVisits.size() > 0) d.add("deleted_visit_ids", deletedVisits);
        return ok("Job updated successfully", d);
    }

    private static Object manageJob(Ctx c) {
        JsonObject in = c.req.all();
        JsonObject job = c.tenant.need("jobs", integer(in, "job_id"), "Job");
        String type = lower(str(in, "request_type"));
        require(type != null, "request_type is required");
        JsonArray team = (JsonArray) Shapes.shape(job.get("team_member_ids"), "List<Int>");
        if (team == null) team = new JsonArray();
        int st = status(job);
        Integer me = integer(c.user, "id");
        switch (type) {
            case "assign_staff", "change_staff", "assign", "reassign" -> {
                JsonElement ids = Shapes.shape(in.get("team_member_ids"), "List<Int>");
                JsonArray t = ids != null && ids.getAsJsonArray().size() > 0 ? ids.getAsJsonArray() : new JsonArray();
                if (t.size() == 0 && integer(in, "user_id") != null) t.add(integer(in, "user_id"));
                if (bool(in, "assign_to_self") && !t.contains(new com.google.gson.JsonPrimitive(me))) t.add(me);
                require(t.size() > 0, "Select at least one team member");
                for (JsonElement e : t) {
                    int uid = e.getAsInt();
                    JsonObject u = c.store.users.get(uid);
                    if (u == null || integer(u, "company_id") != c.tenant.companyId) throw new ApiError(404, "Team member not found");
                }
                for (JsonElement e : t) if (e.getAsInt() != me)
                    CatalogRoutes.notify(c, e.getAsInt(), "New job assigned", "You have been assigned " + str(job, "job_id"), integer(job, "id"));
                team = t;
                if (st == UNASSIGNED) st = PENDING;
            }
            case "remove_staff", "unassign" -> { team = new JsonArray(); if (st == PENDING) st = UNASSIGNED; }
            case "accept", "accept_job" -> { if (!team.contains(new com.google.gson.JsonPrimitive(me))) team.add(me); if (st == UNASSIGNED) st = PENDING; }
            case "reject", "decline", "reject_job" -> { team.remove(new com.google.gson.JsonPrimitive(me)); if (team.size() == 0 && st == PENDING) st = UNASSIGNED; }
            case "start", "start_job", "active" -> st = ACTIVE;
            case "complete", "complete_job", "completed" -> st = COMPLETED;
            case "reopen", "re_open" -> st = team.size() > 0 ? PENDING : UNASSIGNED;
            case "cancel", "cancel_job", "cancelled" -> {
                st = CANCELLED;
                job.add("cancel_job_reason_id", in.get("cancel_job_reason_id"));
                job.addProperty("cancelled_by", str(c.user, "name"));
                if (in.has("description")) job.add("cancel_description", in.get("description"));
            }
            default -> throw new ApiError(422, "Unknown request_type: " + type);
        }
        job.add("team_member_ids", team);
        if (team.size() > 0) job.add("staff_id", team.get(0)); else job.remove("staff_id");
        job.addProperty("status", st);
        history(c, job, type, null);
        touch(job);
        updateParent(c, job);
        return ok("Job updated successfully", jobResponseData(c, job));
    }

    /** A status change's history type: a visit's steps (2-5) named as the app's feed and history read them. */
    private static String statusType(Integer st) {
        return switch (st == null ? -1 : st) {
            case 2 -> "on_the_way_at"; case 3 -> "staff_reached_at"; case 4 -> "service_started_at"; case 5 -> "task_ended_at";
            default -> "status_" + st;
        };
    }

    private static void history(Ctx c, JsonObject job, String type, Long at) {
        JsonArray h = job.has("job_histories") ? job.getAsJsonArray("job_histories") : new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("id", c.store.nextId());
        e.addProperty("type", type);
        e.addProperty("time_stamp", at == null ? now() : at);
        e.addProperty("user_id", integer(c.user, "id"));
        e.addProperty("created_by", str(c.user, "name"));
        e.addProperty("role_type", str(c.user, "role"));
        e.add("team_member_ids", Shapes.shape(job.get("team_member_ids"), "List<Int>"));
        e.add("req_type", job.get("req_type"));
        Integer staff = integer(job, "staff_id");
        if (staff != null && c.store.users.containsKey(staff)) {
            e.addProperty("staff_id", staff);
            e.addProperty("staff_name", str(c.store.users.get(staff), "name"));
        }
        if ("cancel".equals(type) || "cancel_job".equals(type)) e.addProperty("cancelled_by", str(c.user, "name"));
        h.add(e);
        job.add("job_histories", h);
    }

    /** A parent job is completed when all its visits are done, active while any visit is. */
    private static void updateParent(Ctx c, JsonObject job) {
        JsonObject parent = c.tenant.get("jobs", integer(job, "parent_job_id"));
        if (parent == null) return;
        List<JsonObject> visits = c.tenant.list("jobs", o -> integer(parent, "id").equals(integer(o, "parent_job_id")));
        if (visits.isEmpty()) return;
        int st;
        if (visits.stream().allMatch(v -> status(v) == COMPLETED || status(v) == CANCELLED)) st = COMPLETED;
        else if (visits.stream().anyMatch(v -> status(v) == ACTIVE)) st = ACTIVE;
        else st = hasTeam(parent) ? PENDING : UNASSIGNED;
        if (st != status(parent)) { parent.addProperty("status", st); touch(parent); }
    }

    // ==================================================================== forms

    static List<JsonObject> forms(Ctx c) {
        if (!c.tenant.settings.has("forms")) c.tenant.settings.add("forms", c.store.seedArray("forms"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.tenant.settings.getAsJsonArray("forms")) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> jobForms(Ctx c, JsonObject job) {
        List<JsonObject> out = new ArrayList<>();
        String ids = str(job, "forms");
        JsonObject subs = job.has("form_submissions") ? job.getAsJsonObject("form_submissions") : new JsonObject();
        for (JsonObject f : forms(c)) {
            String uuid = str(f, "uuid");
            boolean attached = ids != null && List.of(ids.replace("[", "").replace("]", "").replace("\"", "").split(",")).contains(uuid);
            if (subs.has(uuid)) out.add(subs.getAsJsonObject(uuid));
            else if (attached) { JsonObject x = f.deepCopy(); x.addProperty("job_uuid", str(job, "job_id")); x.addProperty("f_uuid", uuid); out.add(x); }
        }
        return out;
    }

    private static JsonObject savedForm(Ctx c, Integer jobId, String formId) {
        JsonObject job = c.tenant.get("jobs", jobId);
        if (job == null || formId == null || !job.has("form_submissions")) return null;
        JsonElement f = job.getAsJsonObject("form_submissions").get(formId);
        return f == null ? null : f.getAsJsonObject();
    }

    /** A required field of a submitted form must have a value. */
    private static void checkRequiredFields(JsonElement sections) {
        if (sections == null || !sections.isJsonArray()) return;
        for (JsonElement s : sections.getAsJsonArray()) {
            if (!s.isJsonObject() || !s.getAsJsonObject().has("fields")) continue;
            for (JsonElement f : s.getAsJsonObject().getAsJsonArray("fields")) {
                JsonObject fo = f.getAsJsonObject();
                if (bool(fo, "is_required") && blank(str(fo, "value")))
                    throw new ApiError(422, (blank(str(fo, "name")) ? "A required field" : str(fo, "name")) + " is required");
            }
        }
    }

    private static String fill(Ctx c, String text, JsonObject job) {
        if (text == null) return null;
        JsonObject prof = AccountRoutes.profile(c.tenant);
        text = text.replace("{{company_name}}", String.valueOf(str(prof, "name")));
        if (job == null) return text;
        JsonObject cu = c.tenant.get("customers", integer(job, "customer_id"));
        return text.replace("{{customer_name}}", cu == null ? "" : String.valueOf(str(cu, "name")))
                .replace("{{job_id}}", String.valueOf(str(job, "job_id")))
                .replace("{{job_name}}", String.valueOf(str(job, "request_name")))
                .replace("{{amount}}", dec(job, "amount").toPlainString());
    }

    // ==================================================================== invoices and payments

    /** Gives a job or contract its invoice (number, dates, pdf address) if it has none yet. */
    static void invoice(Ctx c, JsonObject rec, Long invoiceDate, Long dueDate) {
        if (!rec.has("invoice_id")) {
            int id = c.store.nextId();
            rec.addProperty("invoice_id", id);
            rec.addProperty("invoice_number", String.format(Locale.ROOT, "INV-%06d", id));
            rec.addProperty("invoice_pdf", "http://127.0.0.1:" + c.server.port() + "/api/v1/invoices/" + id + ".pdf");
            if (!rec.has("is_paid")) rec.addProperty("is_paid", false);
        }
        long inv = invoiceDate != null ? invoiceDate : rec.has("invoice_date") ? lng(rec, "invoice_date") : now();
        rec.addProperty("invoice_date", inv);
        Integer dueDays = integer(CatalogRoutes.jobSetting(c), "invoice_due_days");
        rec.addProperty("due_date", dueDate != null ? dueDate : rec.has("due_date") ? lng(rec, "due_date") : inv + (dueDays == null ? 0 : dueDays) * 86_400_000L);
        totals(rec);
        touch(rec);
    }

    private static Object payInvoice(Ctx c) {
        JsonObject in = c.req.all();
        Integer invoiceId = integer(in, "invoice_id");
        require(invoiceId != null, "invoice_id is required");
        JsonObject job = null, contract = null;
        for (JsonObject j : c.tenant.list("jobs")) if (invoiceId.equals(integer(j, "invoice_id"))) job = j;
        for (JsonObject k : c.tenant.list("contracts")) if (invoiceId.equals(integer(k, "invoice_id"))) contract = k;
        JsonObject rec = job != null ? job : contract;
        if (rec == null) throw new ApiError(404, "Invoice not found");
        boolean refund = bool(in, "is_refund");
        if (!refund && bool(rec, "is_paid")) throw new ApiError(422, "This invoice has already been paid");
        require(!blank(str(in, "payment_type")) || !blank(str(in, "payment_method")), "Payment type can't be blank");
        if (in.has("amount")) require(dec(in, "amount").signum() > 0, "Amount must be greater than 0");
        JsonObject tx = c.store.insert(c.tenant, "transactions", in.deepCopy());
        tx.addProperty("receipt_number", String.format(Locale.ROOT, "RCPT-%06d", integer(tx, "id")));
        tx.addProperty("paid_by_user_id", integer(c.user, "id"));
        if (job != null) tx.addProperty("job_id", integer(job, "id"));
        if (contract != null) tx.addProperty("contract_id", integer(contract, "id"));
        tx.addProperty("branch_id", integer(rec, "branch_id") != null ? integer(rec, "branch_id") : integer(AccountRoutes.defaultBranch(c), "id"));
        if (!tx.has("total_amount")) tx.addProperty("total_amount", in.has("amount") ? dec(in, "amount").add(dec(in, "tip")) : dec(rec, "amount"));
        rec.addProperty("is_paid", !refund);
        copy(in, rec, "payment_type", "payment_method", "card_type", "last_four_digit", "charge_id", "signature_url");
        rec.addProperty("payment_at", now());
        rec.addProperty("receipt_number", str(tx, "receipt_number"));
        rec.addProperty("receipt_pdf", "http://127.0.0.1:" + c.server.port() + "/api/v1/receipts/" + str(tx, "receipt_number") + ".pdf");
        if (job != null && bool(in, "complete_job")) job.addProperty("status", COMPLETED);
        if (job != null) history(c, job, refund ? "refunded" : "paid", null);
        touch(rec);
        if (bool(in, "is_email_update") && !blank(str(in, "email_id"))) {
            JsonObject cu = c.tenant.get("customers", integer(rec, "customer_id"));
            if (cu != null) { cu.add("email", in.get("email_id")); touch(cu); }
        }
        if (job != null) updateParent(c, job);
        CatalogRoutes.notify(c, c.tenant.companyId, refund ? "Payment refunded" : "Payment received",
                str(rec, "invoice_number") + ": " + str(tx, "total_amount"), job == null ? null : integer(job, "id"));
        JsonObject d = new JsonObject();
        if (job != null) d.add("job", jobView(c, job));
        if (contract != null) d.add("contract", contractView(c, contract));
        return ok(refund ? "Payment refunded" : "Payment recorded successfully", d);
    }

    /** Records an e-mailed invoice/receipt/contract (the address can be saved to the customer). */
    static Object sendDocument(Ctx c, JsonObject rec, String type, String email, Boolean updateEmail) {
        JsonObject cu = c.tenant.get("customers", integer(rec, "customer_id"));
        String to = !blank(email) ? email : str(cu, "email");
        if (blank(to)) throw new ApiError(422, "The customer has no email address");
        require(to.contains("@"), "Email is invalid");
        if (Boolean.TRUE.equals(updateEmail) && cu != null) { cu.addProperty("email", to); touch(cu); }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("type", type);
        mail.addProperty("record_id", integer(rec, "id"));
        c.store.insert(c.tenant, "sent_emails", mail);
        return ok("Sent to " + to, null);
    }
}
