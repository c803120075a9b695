/*
 * Stand-in for the app's own backend server, which can't be had: accounts and sign-in (users,
 * registrations), the company profile, branches and branch heads, staff and staff admins.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import static backend.Store.*;

final class AccountRoutes {
    private AccountRoutes() { }

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- sign-up / sign-in
        s.open("POST", "users", AccountRoutes::signUp);
        s.open("POST", "users/sign_in", AccountRoutes::signIn);
        s.open("PUT", "registrations/social_login", AccountRoutes::socialLogin);
        s.open("POST", "users/password", AccountRoutes::forgotPassword);
        s.put("users/password", AccountRoutes::changePassword);
        s.delete("users/sign_out", c -> {
            c.store.tokens.remove(c.req.token());
            return ok("Signed out successfully", null);
        });
        s.post("users/resend_otp", c -> {
            newVerificationCode(c.store, c.user);
            return ok("A new verification code has been sent to " + str(c.user, "email"), null);
        });
        s.post("users/verify_user", c -> {
            String code = c.req.p("user_code");
            if (blank(code)) throw new ApiError(422, "Verification code is required");
            if (!code.trim().equals(str(c.user, "verification_code")))
                throw new ApiError(400, "Invalid verification code");
            c.user.addProperty("is_verified", true);
            c.user.remove("verification_code");
            JsonObject res = userResponse(c, "Account verified successfully", false);
            // the app reads 401 here as verified with the account's setup (type, profile, services) still to do
            if (!c.tenant.settings.has("profile_done")) res.addProperty("responseCode", 401);
            return res;
        });
        s.put("users/general_data", c -> {
            copy(c.req.all(), c.user, "device_token", "language_code", "version", "os_version", "version_code", "version_name");
            touch(c.user);
            return userResponse(c, "General data updated", false);
        });
        s.put("users/update_fc_setup", c -> {
            JsonObject in = c.req.all();
            copy(in, c.user, "business_size", "business_category", "phone", "phone_country_code");
            if (in.has("business_category")) c.user.add("industries", in.get("business_category"));
            // the part saying why the user chose the app (named "why_" + the app's name)
            for (String k : in.keySet()) if (k.startsWith("why_")) { c.user.add(k, in.get(k)); c.user.add("features", in.get(k)); }
            if (in.has("email") && !blank(str(in, "email"))) profile(c.tenant).add("email", in.get("email"));
            c.user.addProperty("is_fc_setup_pending", false);
            touch(c.user);
            return ok("Setup details saved", null);
        });
        s.put("users/update_profile", AccountRoutes::updateProfile);
        s.put("users/update_profile_all_users", c -> {
            JsonObject in = c.req.all();
            require(in.size() > 0, "Nothing to update");
            if (in.has("email") && !blank(str(in, "email"))) checkEmailFree(c.store, str(in, "email"), c.user);
            if (in.has("password") && !blank(str(in, "password"))) c.store.setPassword(c.user, str(in, "password"));
            in.remove("password");
            merge(c.user, in);
            // a name sent alone (the profile's name sheet): the first and last names the profile shows follow it
            if (!blank(str(in, "name")) && !in.has("first_name") && !in.has("last_name")) splitName(c.user, str(in, "name"));
            // the settings' PIN switch turns the PIN off with job_step_enabled false
            if (in.has("job_step_enabled")) c.user.addProperty("login_pin_enabled", bool(in, "job_step_enabled"));
            if (in.has("payment_methods")) { JsonObject b = defaultBranch(c); b.add("payment_methods", in.get("payment_methods")); touch(b); }
            if (in.has("email") && !blank(str(in, "email"))) c.user.addProperty("email", str(in, "email").trim().toLowerCase());
            JsonObject staff = c.tenant.get("staffs", integer(c.user, "staff_id"));
            if (staff != null) merge(staff, in);
            else {   // an owner's address, contact and logo fields are the company profile's
                JsonObject prof = profile(c.tenant);
                for (String k : new String[]{"phone", "alternate_phone", "alternate_phone_country_code", "website", "profile_url", "organization_logo",
                        "address", "formatted_address", "suite_no", "street1", "street2", "city", "province", "country", "zipcode", "latitude", "longitude"})
                    if (in.has(k)) prof.add(k, in.get(k));
                if (in.has("email") && !blank(str(in, "email"))) prof.add("email", c.user.get("email"));
                if (in.has("organization_name")) prof.add("name", in.get("organization_name"));
                // the address form sends only its parts: the profile's address is the one they make
                if (!in.has("address") && (in.has("street1") || in.has("city"))) prof.addProperty("address", addressOf(prof));
                touch(prof);
            }
            return userResponse(c, "Profile updated successfully", false);
        });
        s.get("users/user_profile_get", c -> userResponse(c, "User profile", false));
        s.get("users/local_user_data", c -> ok("Local user data", localData(c)));
        s.get("users/select_status", c -> {
            Boolean status = c.req.b("status");
            require(status != null, "status is required");
            c.user.addProperty("is_status_off", !status);
            JsonObject staff = c.tenant.get("staffs", integer(c.user, "staff_id"));
            if (staff != null) { staff.addProperty("is_status_off", !status); touch(staff); }
            touch(c.user);
            return ok(status ? "You are now available" : "You are now unavailable", localData(c));
        });
        s.get("users/get_team_members", c -> {
            Integer b = c.branch();
            JsonArray a = new JsonArray();
            for (JsonObject st : c.tenant.list("staffs", o -> b == null || b.equals(integer(o, "branch_id"))))
                a.add(staffView(c, st));
            JsonObject o = ok("Team members", wrap("team_members", a));
            return o;
        });
        s.get("users/get_user_access", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("role", c.role());
            JsonObject staff = c.tenant.get("staffs", integer(c.user, "staff_id"));
            d.add("authorities", staff != null && staff.has("authorities") ? staff.get("authorities") : c.store.seedArray("admin_authorities"));
            return ok("User access", Shapes.alias(d));
        });
        s.delete("users/{id}", c -> {
            int id = c.id();
            JsonObject u = c.store.users.get(id);
            if (u == null || integer(u, "company_id") != c.tenant.companyId) throw new ApiError(404, "User not found");
            if (id != integer(c.user, "id") && !isAdmin(c)) throw new ApiError(403, "Not allowed");
            deleteAccount(c, u);
            return ok("Account deleted successfully", null);
        });
        s.patch("users/active_inactive_user", c -> {
            String type = c.req.p("requested_type");
            require(!blank(type), "requested_type is required");
            Integer b = c.branch();
            for (JsonObject br : c.tenant.list("branches", o -> b == null || b.equals(integer(o, "id")))) {
                br.addProperty("inactive", type.toLowerCase(Locale.ROOT).contains("inactive") || type.equalsIgnoreCase("disable"));
                touch(br);
            }
            return ok("Branches updated", branchList(c, true));
        });
        s.post("users/assign_role", c -> {
            JsonObject u = c.store.users.get(c.req.i("user_id"));
            if (u == null || integer(u, "company_id") != c.tenant.companyId) throw new ApiError(404, "User not found");
            Integer roleId = c.req.i("role_id");
            String role = roleId == null ? "staff" : switch (roleId) { case 1 -> "company"; case 3 -> "staff_admin"; case 4 -> "branch_head"; default -> "staff"; };
            u.addProperty("role", role);
            u.addProperty("user_type", role);
            JsonObject st = c.tenant.get("staffs", integer(u, "staff_id"));
            if (st != null) { st.addProperty("role_type", role); touch(st); }
            return ok("Role assigned", null);
        });
        s.put("users/user_email_update", c -> {
            JsonObject in = c.req.all();
            String type = str(in, "type");
            Integer id = integer(in, "id");
            JsonObject d = new JsonObject();
            if (type != null && type.toLowerCase(Locale.ROOT).contains("staff")) {
                JsonObject st = c.tenant.need("staffs", id, "Staff");
                if (!blank(str(in, "email"))) {
                    JsonObject acct = c.store.users.get(integer(st, "user_id"));
                    checkEmailFree(c.store, str(in, "email"), acct);
                    st.addProperty("email", str(in, "email"));
                    if (acct != null) acct.addProperty("email", str(in, "email").toLowerCase());
                }
                if (!blank(str(in, "phone_number"))) st.addProperty("phone", str(in, "phone_number"));
                touch(st);
                d.add("staff_response", staffView(c, st));
            } else {
                JsonObject cu = c.tenant.need("customers", id, "Customer");
                copy(in, cu, "email", "phone_number", "alternate_email");
                touch(cu);
                d.add("customer_response", BusinessRoutes.customerView(c, cu, false));
            }
            return ok("Details updated successfully", d);
        });
        s.post("get_stripe_token", c -> {
            String code = c.req.p("stripe_auth_code");
            require(!blank(code), "stripe_auth_code is required");
            Integer b = c.branch();
            JsonObject br = b == null ? defaultBranch(c) : c.tenant.need("branches", b, "Branch");
            // Makes the account id from the code's hash and sets test mode, without contacting
            // Stripe, whose OAuth token exchange is what returns a connected account's
            // stripe_user_id for an authorization code.
            br.addProperty("stripe_user_id", "acct_" + Integer.toHexString(code.hashCode() & 0xfffffff));
            br.addProperty("is_mode_live", false);
            if (!blank(c.req.p("payment_methods"))) br.addProperty("payment_methods", c.req.p("payment_methods"));
            touch(br);
            return userResponse(c, "Payment account connected", false);
        });

        // ---------------------------------------------------------------- company
        s.get("companies", c -> ok("Company", Shapes.obj(profileView(c, c.tenant), "OrganizationObj")));
        s.delete("companies/{id}", c -> {
            if (c.id() != c.tenant.companyId || !"company".equals(c.role()) && !"individual".equals(c.role()))
                throw new ApiError(403, "Not allowed");
            deleteAccount(c, c.user);
            return ok("Company deleted", null);
        });
        s.put("companies/update_company", c -> {
            JsonObject in = c.req.all();
            if (in.has("company_logo_url")) in.add("organization_logo", in.get("company_logo_url"));
            merge(profile(c.tenant), in);
            return ok("Company updated", Shapes.obj(profileView(c, c.tenant), "OrganizationObj"));
        });

        // ---------------------------------------------------------------- branches
        s.put("branches/branch_operations", c -> {
            JsonObject br = c.tenant.need("branches", c.req.i("branch_id"), "Branch");
            String t = String.valueOf(c.req.p("requested_type")).toLowerCase(Locale.ROOT);
            boolean inactive = t.contains("inactive") || t.contains("disable");
            if (inactive && bool(br, "is_default_branch")) throw new ApiError(422, "The default branch cannot be disabled");
            br.addProperty("inactive", inactive);
            touch(br);
            return ok(inactive ? "Branch disabled" : "Branch enabled", branchView(c, br));
        });
        s.post("branches/add_branch_head", AccountRoutes::addBranchHead);
        s.put("branches/update_branch_head", c -> {
            Integer headId = c.req.i("branch_head_id");
            JsonObject br = branchOfHead(c, headId);
            JsonObject head = br.getAsJsonObject("branch_head");
            JsonObject in = c.req.all();
            in.remove("branch_head_id");
            if (!blank(str(in, "email"))) {
                JsonObject acct = c.store.users.get(integer(head, "user_id"));
                checkEmailFree(c.store, str(in, "email"), acct);
                if (acct != null) acct.addProperty("email", str(in, "email").toLowerCase());
            }
            merge(head, in);
            touch(br);
            return ok("Branch head updated", branchView(c, br));
        });
        s.delete("branches/remove_branch_head", c -> {
            JsonObject br = branchOfHead(c, c.req.i("branch_head_id"));
            JsonObject head = br.getAsJsonObject("branch_head");
            JsonObject acct = c.store.users.get(integer(head, "user_id"));
            if (acct != null && "branch_head".equals(str(acct, "role"))) {
                c.store.users.remove(integer(acct, "id"));
                c.store.revokeTokens(integer(acct, "id"));
            }
            br.remove("branch_head");
            touch(br);
            return ok("Branch head removed", branchView(c, br));
        });
        s.get("branches", c -> ok("Branches", branchList(c, c.req.b("is_all_branches") == null || c.req.b("is_all_branches"))));
        s.post("branches", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "name")), "Branch name can't be blank");
            in.addProperty("is_default_branch", false);
            in.addProperty("inactive", false);
            JsonObject br = c.store.insert(c.tenant, "branches", in);
            br.addProperty("branch_code", "BR" + br.get("id").getAsInt());
            profile(c.tenant).addProperty("has_more_branches", true);
            return ok("Branch created successfully", branchView(c, br));
        });
        s.get("branches/{id}", c -> ok("Branch", branchView(c, c.tenant.need("branches", c.id(), "Branch"))));
        s.put("branches/{id}", c -> {
            JsonObject br = c.tenant.need("branches", c.id(), "Branch");
            JsonObject in = c.req.all();
            if (in.has("name")) require(!blank(str(in, "name")), "Branch name can't be blank");
            merge(br, in);
            return ok("Branch updated successfully", branchView(c, br));
        });
        s.delete("branches/{id}", c -> {
            JsonObject br = c.tenant.need("branches", c.id(), "Branch");
            if (bool(br, "is_default_branch")) throw new ApiError(422, "The default branch cannot be deleted");
            c.tenant.remove("branches", c.id());
            return ok("Branch deleted successfully", null);
        });

        // ---------------------------------------------------------------- staff
        s.put("staffs/change_password", c -> {
            JsonObject st = c.tenant.need("staffs", c.req.i("id"), "Staff");
            String pw = c.req.p("password");
            require(!blank(pw) && pw.length() >= 6, "Password must be at least 6 characters");
            JsonObject acct = c.store.users.get(integer(st, "user_id"));
            if (acct == null) throw new ApiError(404, "Staff account not found");
            c.store.setPassword(acct, pw);
            c.store.revokeTokens(integer(acct, "id"));
            return ok("Password changed successfully", null);
        });
        s.get("staffs/staffs_listing", c -> {
            String role = c.req.p("role_type");
            String search = lower(c.req.p("search"));
            String filter = lower(c.req.p("filter"));
            Integer b = c.branch();
            JsonArray a = new JsonArray();
            for (JsonObject st : c.tenant.list("staffs")) {
                if (!blank(role) && !role.equals(str(st, "role_type"))) continue;
                if (b != null && !b.equals(integer(st, "branch_id"))) continue;
                if (search != null && !(lower(str(st, "name")) + " " + lower(str(st, "email"))).contains(search)) continue;
                if ("active".equals(filter) && bool(st, "in_active")) continue;
                if ("inactive".equals(filter) && !bool(st, "in_active")) continue;
                a.add(staffView(c, st));
            }
            return ok("Staff list", page(c, a, "staffs"));
        });
        s.post("staffs/resend_email", c -> {
            JsonObject st = c.tenant.need("staffs", c.req.i("id"), "Staff");
            st.addProperty("invitation_sent_at", now());
            return ok("Invitation sent to " + str(st, "email"), null);
        });
        s.put("staffs/staff_active_inactive", c -> {
            JsonObject st = c.tenant.need("staffs", c.req.i("id"), "Staff");
            String status = lower(c.req.p("status") != null ? c.req.p("status") : c.req.p("type"));
            boolean inactive = status != null && (status.contains("inactive") || status.equals("in_active") || status.equals("false") || status.equals("0"));
            st.addProperty("in_active", inactive);
            touch(st);
            JsonObject acct = c.store.users.get(integer(st, "user_id"));
            if (acct != null && inactive) c.store.revokeTokens(integer(acct, "id"));
            return staffResponse(c, st, inactive ? "Staff deactivated" : "Staff activated");
        });
        s.put("staffs/update_staff", c -> {
            JsonObject in = c.req.all();
            JsonObject st = c.tenant.need("staffs", integer(in, "id"), "Staff");
            if (in.has("name")) require(!blank(str(in, "name")), "Name can't be blank");
            if (!blank(str(in, "email"))) {
                JsonObject acct = c.store.users.get(integer(st, "user_id"));
                checkEmailFree(c.store, str(in, "email"), acct);
                if (acct != null) acct.addProperty("email", str(in, "email").toLowerCase());
            }
            JsonArray proofs = st.has("identity_proofs") ? st.getAsJsonArray("identity_proofs") : new JsonArray();
            if (in.has("identity_proofs") && in.get("identity_proofs").isJsonArray())
                for (JsonElement e : in.getAsJsonArray("identity_proofs")) if (!proofs.contains(e)) proofs.add(e);
            if (in.has("removed_identity_proofs") && in.get("removed_identity_proofs").isJsonArray())
                for (JsonElement e : in.getAsJsonArray("removed_identity_proofs")) proofs.remove(e);
            in.remove("identity_proofs");
            in.remove("removed_identity_proofs");
            JsonElement auths = in.remove("staffadmin_authorities_attributes");
            merge(st, in);
            st.add("identity_proofs", proofs);
            if (auths != null) applyAuthorities(c, st, auths);
            JsonObject acct = c.store.users.get(integer(st, "user_id"));
            if (acct != null && in.has("role_type")) { acct.add("role", in.get("role_type")); acct.add("user_type", in.get("role_type")); }
            return staffResponse(c, st, "Staff updated successfully");
        });
        s.get("staffs", c -> {
            Long ts = c.req.l("timestamp");
            JsonObject d = new JsonObject();
            d.add("field_staffs", staffs(c, "staff", ts));
            d.add("staff_admins", staffs(c, "staff_admin", ts));
            d.add("deleted_field_staffs", deletedStaff(c.tenant.deletedSince("staffs", ts), "staff"));
            d.add("deleted_staff_admins", deletedStaff(c.tenant.deletedSince("staff_admins", ts), "staff_admin"));
            d.addProperty("time_stamp", now());
            return ok("Staff", Shapes.obj(d, "MainStaffResponseResponseData"));
        });
        s.post("staffs", c -> {
            JsonObject in = c.req.all();
            require(!blank(str(in, "name")), "Name can't be blank");
            require(!blank(str(in, "email")) && str(in, "email").contains("@"), "A valid email is required");
            checkEmailFree(c.store, str(in, "email"), null);
            String role = blank(str(in, "role_type")) ? "staff" : str(in, "role_type");
            in.addProperty("role_type", role);
            if (!in.has("branch_id") || integer(in, "branch_id") == null) in.addProperty("branch_id", integer(defaultBranch(c), "id"));
            JsonElement auths = in.remove("staffadmin_authorities_attributes");
            in.addProperty("in_active", false);
            JsonObject st = c.store.insert(c.tenant, "staffs", in);
            JsonObject acct = c.store.createUser(str(in, "email"), null, role, c.tenant.companyId);
            acct.addProperty("name", str(in, "name"));
            acct.addProperty("staff_id", st.get("id").getAsInt());
            acct.add("branch_id", in.get("branch_id"));
            acct.addProperty("is_verified", true);
            st.addProperty("user_id", acct.get("id").getAsInt());
            st.addProperty("invitation_sent_at", now());
            if (auths != null) applyAuthorities(c, st, auths);
            return staffResponse(c, st, "Staff created successfully");
        });
        s.get("staffs/{id}", c -> staffResponse(c, c.tenant.need("staffs", c.id(), "Staff"), "Staff details"));
        s.delete("staffs/{id}", c -> {
            JsonObject st = c.tenant.need("staffs", c.id(), "Staff");
            JsonObject acct = c.store.users.remove(integer(st, "user_id"));
            if (acct != null) c.store.revokeTokens(integer(acct, "id"));
            c.tenant.remove("staffs", c.id());
            if ("staff_admin".equals(str(st, "role_type"))) c.tenant.deleted.computeIfAbsent("staff_admins", k -> new java.util.LinkedHashMap<>()).put(c.id(), now());
            return ok("Staff deleted successfully", null);
        });
    }

    // ==================================================================== handlers

    private static Object signUp(Ctx c) {
        Req r = c.req;
        String email = r.p("email"), pw = r.p("password"), pw2 = r.p("password_confirmation");
        require(!blank(email), "Email can't be blank");
        require(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Email is invalid");
        require(!blank(pw), "Password can't be blank");
        require(pw.length() >= 6, "Password is too short (minimum is 6 characters)");
        require(pw2 == null || pw.equals(pw2), "Password confirmation doesn't match Password");
        if (c.store.userByEmail(email) != null) throw new ApiError(422, "Email has already been taken");
        JsonObject u = c.store.createUser(email, pw, "company", null);
        fillNewUser(c, u, r.all());
        newVerificationCode(c.store, u);
        c.store.issueToken(u);
        c.user = u;
        c.tenant = c.store.tenant(u);
        return userResponse(c, "Signed up successfully. A verification code has been sent to your email.", true);
    }

    private static Object signIn(Ctx c) {
        Req r = c.req;
        String email = r.p("email"), pw = r.p("password");
        require(!blank(email), "Email can't be blank");
        require(!blank(pw), "Password can't be blank");
        JsonObject u = c.store.userByEmail(email);
        if (u == null) return fail(204, "This email is not registered with us. Would you like to sign up?");
        if (!c.store.checkPassword(u, pw)) throw new ApiError(400, "Invalid email or password");
        JsonObject staff = c.store.tenant(u).get("staffs", integer(u, "staff_id"));
        if (staff != null && bool(staff, "in_active")) throw new ApiError(403, "Your account has been deactivated by your company");
        copy(r.all(), u, "device_token", "device_id", "device_type", "version", "version_code", "version_name");
        c.store.issueToken(u);
        u.addProperty("last_sign_in_at", now());
        c.user = u;
        c.tenant = c.store.tenant(u);
        return userResponse(c, "Signed in successfully", false);
    }

    private static Object socialLogin(Ctx c) {
        JsonObject in = c.req.all();
        String provider = str(in, "provider"), code = str(in, "access_code"), email = str(in, "email");
        require(!blank(provider), "provider is required");
        require(!blank(code) || !blank(email), "access_code or email is required");
        JsonObject u = null;
        for (JsonObject x : c.store.users.values())
            if (!blank(code) && code.equals(str(x, "social_access_code")) && provider.equals(str(x, "provider"))) u = x;
        if (u == null && !blank(email)) u = c.store.userByEmail(email);
        boolean created = false;
        if (u == null) {
            String mail = !blank(email) ? email : code + "@" + provider.toLowerCase(Locale.ROOT) + ".invalid";
            u = c.store.createUser(mail, null, "company", null);
            u.addProperty("is_verified", true);
            fillNewUser(c, u, in);
            created = true;
        }
        u.addProperty("provider", provider);
        if (!blank(code)) u.addProperty("social_access_code", code);
        if (provider.toLowerCase(Locale.ROOT).contains("guest")) u.addProperty("is_guest_user", true);
        if (bool(in, "is_guest_user_convert")) u.addProperty("is_guest_user", false);
        copy(in, u, "device_token", "device_id", "device_type", "version", "version_code", "version_name", "language_code", "currency_code");
        c.store.issueToken(u);
        c.user = u;
        c.tenant = c.store.tenant(u);
        return userResponse(c, created ? "Signed up successfully" : "Signed in successfully", created);
    }

    private static Object forgotPassword(Ctx c) {
        String email = c.req.p("email");
        require(!blank(email), "Email can't be blank");
        JsonObject u = c.store.userByEmail(email);
        if (u == null) throw new ApiError(404, "No account is registered with this email");
        u.addProperty("reset_password_token", c.store.code6());
        u.addProperty("reset_password_sent_at", now());
        return ok("Instructions to reset your password have been sent to " + email, null);
    }

    private static Object changePassword(Ctx c) {
        String old = c.req.p("old_password"), pw = c.req.p("password"), pw2 = c.req.p("password_confirmation");
        require(!blank(old), "Current password can't be blank");
        if (!c.store.checkPassword(c.user, old)) throw new ApiError(400, "Current password is incorrect");
        require(!blank(pw) && pw.length() >= 6, "Password is too short (minimum is 6 characters)");
        require(pw2 == null || pw.equals(pw2), "Password confirmation doesn't match Password");
        c.store.setPassword(c.user, pw);
        return ok("Password changed successfully", null);
    }

    /** "27 Canal Street, Edinburgh, Scotland, EH6 6QR, United Kingdom": the address parts held, in that order. */
    static String addressOf(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"suite_no", "street1", "street2", "city", "province", "zipcode", "country"}) {
            String v = str(o, k);
            if (!blank(v)) sb.append(sb.length() > 0 ? ", " : "").append(v.trim());
        }
        return sb.toString();
    }

    private static Object updateProfile(Ctx c) {
        JsonObject in = c.req.all();
        if (in.has("name")) require(!blank(str(in, "name")), "Name can't be blank");
        if (!blank(str(in, "email"))) {
            require(str(in, "email").contains("@"), "Email is invalid");
        }
        JsonObject prof = profile(c.tenant);
        // company details go to the company profile, personal ones to the account
        for (String k : new String[]{"address", "country_id", "state_id", "city_id", "street1", "street2", "suite_no",
                "city", "province", "country", "latitude", "longitude", "zipcode", "website", "phone", "alternate_no",
                "phone_country_code", "alternate_phone_country_code", "tax_no", "registration_no", "has_more_branches", "profile_url"})
            if (in.has(k)) prof.add(k.equals("alternate_no") ? "alternate_phone" : k, in.get(k));
        if (in.has("company_name")) prof.add("name", in.get("company_name"));
        if (in.has("email")) prof.add("email", in.get("email"));
        if (in.has("user_email") && !blank(str(in, "user_email"))) {
            checkEmailFree(c.store, str(in, "user_email"), c.user);
            c.user.addProperty("email", str(in, "user_email").toLowerCase());
        }
        for (String k : new String[]{"language_code", "role_type", "name", "first_name", "last_name", "individual_name", "date_format",
                "time_format", "currency_code", "is_tip_allowed", "is_security_enabled", "security_pin", "payment_methods",
                "has_more_branches", "is_unlimited_activated", "profile_url", "phone", "phone_country_code"})
            if (in.has(k)) c.user.add(k, in.get(k));
        if (in.has("security_pin")) c.user.add("pin", in.get("security_pin"));
        if (in.has("is_security_enabled")) c.user.addProperty("login_pin_enabled", bool(in, "is_security_enabled"));
        if ("individual".equals(str(in, "role_type"))) { c.user.addProperty("role", "individual"); c.user.addProperty("account_type", "individual"); c.user.addProperty("user_type", "individual"); }
        if (in.has("payment_methods")) { JsonObject b = defaultBranch(c); b.add("payment_methods", in.get("payment_methods")); touch(b); }
        if (in.has("user_category_ids")) CatalogRoutes.selectCategories(c, str(in, "user_category_ids"));
        if (in.has("currency_code")) prof.add("currency_code", in.get("currency_code"));
        touch(prof);
        touch(c.user);
        c.tenant.settings.addProperty("profile_done", true);
        return userResponse(c, "Profile updated successfully", false);
    }

    private static Object addBranchHead(Ctx c) {
        JsonObject br = c.tenant.need("branches", c.req.i("branch_id"), "Branch");
        JsonObject in = c.req.all();
        in.remove("branch_id");
        JsonObject head;
        Integer adminId = integer(in, "staff_admin_id");
        JsonObject admin = c.tenant.get("staffs", adminId);
        if (admin != null) {
            head = admin.deepCopy();
            merge(head, in);
            head.addProperty("user_id", integer(admin, "user_id"));
        } else {
            require(!blank(str(in, "name")), "Name can't be blank");
            require(!blank(str(in, "email")), "Email can't be blank");
            checkEmailFree(c.store, str(in, "email"), null);
            JsonObject acct = c.store.createUser(str(in, "email"), null, "branch_head", c.tenant.companyId);
            acct.addProperty("name", str(in, "name"));
            acct.addProperty("branch_id", integer(br, "id"));
            head = in;
            head.addProperty("user_id", acct.get("id").getAsInt());
        }
        head.addProperty("id", c.store.nextId());
        if (in.has("profile_image_url")) head.add("profile_image_url", in.get("profile_image_url"));
        br.add("branch_head", head);
        touch(br);
        return ok("Branch head added", branchView(c, br));
    }

    // ==================================================================== views and helpers

    static JsonObject profile(Store.Tenant t) {
        if (!t.settings.has("profile")) t.settings.add("profile", new JsonObject());
        return t.settings.getAsJsonObject("profile");
    }

    /** The company profile with its country/state resolved and the branch count applied. */
    static JsonObject profileView(Ctx c, Store.Tenant t) {
        JsonObject v = profile(t).deepCopy();
        if (v.has("state_id")) v.add("state", CatalogRoutes.stateById(c, integer(v, "state_id")));
        if (v.has("country_id") && !v.has("country")) v.add("country", CatalogRoutes.countryById(c, integer(v, "country_id")).get("country_name"));
        v.addProperty("has_more_branches", t.list("branches").size() > 1);
        if (v.has("organization_logo") && !v.has("profile_url")) v.add("profile_url", v.get("organization_logo"));
        return v;
    }

    static JsonObject defaultBranch(Ctx c) {
        for (JsonObject b : c.tenant.list("branches")) if (bool(b, "is_default_branch")) return b;
        JsonObject b = new JsonObject();
        b.addProperty("name", blank(str(profile(c.tenant), "name")) ? "Main branch" : str(profile(c.tenant), "name"));
        b.addProperty("is_default_branch", true);
        b.addProperty("inactive", false);
        b.addProperty("payment_methods", "cash,check");
        // every method the branch offers (the settings screen's rows); payment_methods holds the enabled ones
        b.addProperty("payment_methods_list", "cash,stripe,check");
        JsonObject br = c.store.insert(c.tenant, "branches", b);
        br.addProperty("branch_code", "BR" + br.get("id").getAsInt());
        return br;
    }

    private static void fillNewUser(Ctx c, JsonObject u, JsonObject in) {
        copy(in, u, "first_name", "last_name", "phone", "phone_country_code", "language_code", "currency_code",
                "device_token", "device_id", "device_type", "version", "version_code", "version_name", "is_unlimited_activated");
        String name = str(in, "name");
        if (blank(name)) name = ((blank(str(in, "first_name")) ? "" : str(in, "first_name")) + " "
                + (blank(str(in, "last_name")) ? "" : str(in, "last_name"))).trim();
        u.addProperty("name", blank(name) ? str(u, "email") : name);
        if (!blank(name) && blank(str(in, "first_name")) && blank(str(in, "last_name"))) splitName(u, name);
        if (!u.has("language_code")) u.addProperty("language_code", "en");
        if (!u.has("currency_code")) u.addProperty("currency_code", "USD");
        u.addProperty("date_format", "MM/dd/yyyy");
        u.addProperty("time_format", "0");   // the app reads 0 (12-hour) or 1 (24-hour)
        u.addProperty("is_fc_setup_pending", true);
        u.addProperty("job_step_setting", 1);
        u.addProperty("is_new_user", true);
        Store.Tenant t = c.store.tenant(u);
        JsonObject prof = profile(t);
        prof.addProperty("id", t.companyId);
        prof.addProperty("user_id", u.get("id").getAsInt());
        String company = str(in, "website");   // the sign-up form sends the company name in this part
        prof.addProperty("name", blank(company) ? str(u, "name") : company);
        prof.addProperty("email", str(u, "email"));
        copy(in, prof, "phone", "phone_country_code", "first_name", "last_name");
        prof.addProperty("currency_code", str(u, "currency_code"));
        touch(prof);
        c.tenant = t;
        c.user = u;
        defaultBranch(c);
    }

    /** A name's first word is the first name, the rest the last name (the app's profile shows first + last). */
    private static void splitName(JsonObject u, String name) {
        String[] parts = name.trim().split("\\s+", 2);
        u.addProperty("first_name", parts[0]);
        u.addProperty("last_name", parts.length > 1 ? parts[1] : "");
    }

    static void newVerificationCode(Store store, JsonObject u) {
        // The code is taken from the backend.otp system property when it is set, else generated,
        // and it is only printed to standard output, not mailed, though the sign-up and resend
        // replies say it was sent.
        String code = System.getProperty("backend.otp", store.code6());
        u.addProperty("verification_code", code);
        u.addProperty("is_verified", false);
        System.out.println("backend: verification code for " + str(u, "email") + " is " + code);
    }

    /** The users counted against the plan: the company's active staff (a member made inactive frees a seat). */
    static int activeStaff(Store.Tenant t) {
        return t.list("staffs", o -> !bool(o, "in_active")).size();
    }

    /** The user limit of the seeded trial plan (plans.json: limits {"users":{"limits":"5"}}). */
    static int trialSeats(Ctx c) {
        for (JsonElement e : c.store.seedObject("plans").getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if ("trial".equals(str(p, "code")))
                return com.google.gson.JsonParser.parseString(str(p, "limits")).getAsJsonObject().getAsJsonObject("users").get("limits").getAsInt();
        }
        return 0;
    }

    /** The listed plan with this code, or null. */
    static JsonObject plan(Ctx c, String code) {
        for (JsonElement e : c.store.seedObject("plans").getAsJsonArray("plans"))
            if (code != null && code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        return null;
    }

    /** The signed-in user as the app's User model reads it (snake_case keys plus camelCase copies). */
    static JsonObject userView(Ctx c, JsonObject u) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password_hash", "password_salt", "verification_code", "reset_password_token", "social_access_code"})
            v.remove(k);
        String token = str(u, "authentication_token");
        v.addProperty("token", token);
        v.addProperty("auth_token", token);
        v.addProperty("is_test_user", false);
        if (!v.has("is_verified")) v.addProperty("is_verified", true);
        if (!v.has("is_status_off")) v.addProperty("is_status_off", false);
        Store.Tenant t = c.store.tenant(u);
        JsonObject prof = profile(t);
        v.addProperty("company_name", str(prof, "name"));
        // the business e-mail (the profile's e-mail row): the company profile's, which an owner's e-mail change sets
        v.addProperty("business_email", str(prof, "email"));
        // the app's User reads the account's currency code under currency_id
        if (v.has("currency_code")) v.add("currency_id", v.get("currency_code"));
        v.addProperty("has_more_branches", t.list("branches").size() > 1);
        v.addProperty("is_setup_pending", !t.settings.has("profile_done"));
        JsonObject p = Shapes.obj(profileView(c, t), "UserProfileResponse");
        JsonObject staff = t.get("staffs", integer(u, "staff_id"));
        if (staff != null) v.add("staff", staffView(c, staff));
        v.add("profile", p);
        v.add("user_profile", p);
        v.add("organization", Shapes.obj(profileView(c, t), "OrganizationObj"));
        JsonObject sub = new JsonObject();
        sub.addProperty("plan_code", bool(u, "is_unlimited_activated") ? "unlimited" : "trial");
        sub.addProperty("status", "active");
        sub.addProperty("application_fee_percent", 0);
        sub.addProperty("is_trial", !bool(u, "is_unlimited_activated"));
        // The plan the account is on, named and identified as the billing page reads it (it looks
        // the plan up by plan_id among the plans' codes): the bought plan once activated, else the trial.
        JsonObject plan = plan(c, bool(u, "is_unlimited_activated") ? str(u.getAsJsonObject("subscription"), "purchase_sku") : "trial");
        if (plan != null) {
            sub.addProperty("plan_id", str(plan, "code"));
            sub.addProperty("plan_name", str(plan, "name"));
        }
        sub.addProperty("users_limit", 100);
        sub.addProperty("current_usage", activeStaff(t));
        if (u.has("subscription")) sub.add("subscription", u.get("subscription"));
        v.add("subscription_detail", sub);
        sub.addProperty("active_count", bool(u, "is_unlimited_activated") ? 1 : 0);
        // Seat credits the app checks before adding staff: a trial account has the trial plan's
        // user limit less the staff it already has; an activated plan is not limited by seats.
        JsonObject seats = v.has("subscription") && v.get("subscription").isJsonObject() ? v.getAsJsonObject("subscription") : new JsonObject();
        seats.addProperty("credits", bool(u, "is_unlimited_activated") ? 1 : 0);
        seats.addProperty("trial_credits", bool(u, "is_unlimited_activated") ? 0 : Math.max(0, trialSeats(c) - t.list("staffs").size()));
        v.add("subscription", seats);
        JsonObject br = defaultBranch(c);
        if (!v.has("branch_id")) v.addProperty("branch_id", integer(br, "id"));
        // payment methods and card keys are kept on the default branch
        for (String k : new String[]{"payment_methods", "stripe_test_pubishable_key", "stripe_test_secret_key", "stripe_live_pubishable_key", "stripe_live_secret_key"})
            if (br.has(k)) v.add(k, br.get(k));
        v.addProperty("verification_pending", !bool(v, "is_verified"));
        v.addProperty("has_category_changes", t.settings.has("categories_updated_at"));
        return Shapes.obj(v, "User");
    }

    static JsonObject userResponse(Ctx c, String message, boolean isNew) {
        JsonObject d = new JsonObject();
        d.add("user", userView(c, c.user));
        d.addProperty("is_new_user", isNew);
        return ok(message, d);
    }

    private static JsonObject localData(Ctx c) {
        JsonObject u = c.user;
        JsonObject d = new JsonObject();
        d.addProperty("name", str(u, "name"));
        d.addProperty("email", str(u, "email"));
        d.addProperty("has_more_branches", c.tenant.list("branches").size() > 1);
        d.addProperty("is_status_off", bool(u, "is_status_off"));
        d.addProperty("user_profile_detail_id", c.tenant.companyId);
        d.addProperty("userType", str(u, "role"));
        d.addProperty("authentication_token", c.req.token() != null ? c.req.token() : str(u, "authentication_token"));
        d.addProperty("currency_code", str(u, "currency_code"));
        d.addProperty("payment_methods", str(defaultBranch(c), "payment_methods"));
        return d;
    }

    static JsonObject branchView(Ctx c, JsonObject br) {
        JsonObject v = br.deepCopy();
        if (v.has("state_id") && !v.has("state")) v.add("state", CatalogRoutes.stateById(c, integer(v, "state_id")));
        JsonObject head = v.has("branch_head") && v.get("branch_head").isJsonObject() ? v.getAsJsonObject("branch_head") : null;
        if (head != null) {
            if (head.has("country_id")) head.add("country", CatalogRoutes.countryById(c, integer(head, "country_id")));
            if (head.has("state_id")) head.add("state", CatalogRoutes.stateById(c, integer(head, "state_id")));
        }
        v.addProperty("has_more_branches", c.tenant.list("branches").size() > 1);
        return Shapes.obj(v, "Branch");
    }

    static JsonArray branchList(Ctx c, boolean all) {
        JsonArray a = new JsonArray();
        defaultBranch(c);
        for (JsonObject b : c.tenant.list("branches")) if (all || !bool(b, "inactive")) a.add(branchView(c, b));
        return a;
    }

    private static JsonObject branchOfHead(Ctx c, Integer headId) {
        for (JsonObject b : c.tenant.list("branches")) {
            JsonElement h = b.get("branch_head");
            if (h != null && h.isJsonObject() && headId != null && headId.equals(integer(h.getAsJsonObject(), "id"))) return b;
        }
        throw new ApiError(404, "Branch head not found");
    }

    static JsonObject staffView(Ctx c, JsonObject st) {
        JsonObject v = st.deepCopy();
        JsonObject acct = c.store.users.get(integer(st, "user_id"));
        v.addProperty("has_password", acct != null && acct.has("password_hash"));
        JsonObject br = c.tenant.get("branches", integer(st, "branch_id"));
        if (br != null) v.addProperty("branch_code", str(br, "branch_code"));
        v.addProperty("staff_id", integer(st, "id"));
        if (st.has("expertise") && st.get("expertise").isJsonPrimitive()) {   // category ids with their names
            JsonArray ex = new JsonArray();
            for (JsonElement e : Shapes.shape(st.get("expertise"), "List<Int>").getAsJsonArray()) {
                JsonObject cat = CatalogRoutes.category(c, e.getAsInt()), o = new JsonObject();
                o.add("id", e);
                if (cat != null) o.add("name", cat.get("name"));
                ex.add(o);
            }
            v.add("expertise", ex);
        }
        List<JsonObject> jobs = c.tenant.list("jobs", j -> BusinessRoutes.jobHasStaff(j, integer(st, "user_id")));
        v.addProperty("jobs_count", jobs.size());
        v.addProperty("completed_jobs", jobs.stream().filter(j -> BusinessRoutes.status(j) == BusinessRoutes.COMPLETED).count());
        v.addProperty("pending_jobs", jobs.stream().filter(j -> BusinessRoutes.status(j) == BusinessRoutes.PENDING).count());
        java.time.LocalDate today = java.time.LocalDate.now();
        v.addProperty("todays_job", jobs.stream().filter(j -> lng(j, "preffered_date") != null && java.time.Instant.ofEpochMilli(lng(j, "preffered_date"))
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(today)).count());
        c.tenant.list("ratings", r -> integer(st, "id").equals(integer(r, "staff_id")) || Objects.equals(integer(st, "user_id"), integer(r, "staff_id")))
                .stream().mapToDouble(r -> dec(r, "staff_rating").doubleValue()).average().ifPresent(a -> v.addProperty("rating", a));
        return Shapes.obj(v, "Staff");
    }

    private static JsonObject staffResponse(Ctx c, JsonObject st, String message) {
        JsonObject o = ok(message, staffView(c, st));
        o.addProperty("current_usage", activeStaff(c.tenant));
        return o;
    }

    private static JsonArray staffs(Ctx c, String role, Long since) {
        JsonArray a = new JsonArray();
        for (JsonObject st : c.tenant.list("staffs", o -> role.equals(str(o, "role_type"))
                && (since == null || lng(o, "updated_at") > since))) a.add(staffView(c, st));
        return a;
    }

    private static void applyAuthorities(Ctx c, JsonObject st, JsonElement auths) {
        JsonArray current = st.has("authorities") ? st.getAsJsonArray("authorities") : new JsonArray();
        if (!auths.isJsonArray()) return;
        for (JsonElement e : auths.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject a = e.getAsJsonObject();
            Integer id = integer(a, "id");
            JsonObject existing = null;
            for (JsonElement x : current) if (id != null && id.equals(integer(x.getAsJsonObject(), "id"))) existing = x.getAsJsonObject();
            if (existing != null && bool(a, "_destroy")) { current.remove(existing); continue; }
            if (existing == null) { existing = new JsonObject(); existing.addProperty("id", c.store.nextId()); current.add(existing); }
            if (a.has("operations")) existing.add("operations", a.get("operations"));
            Integer aid = integer(a, "admin_authority_id");
            if (aid != null) {
                for (JsonElement m : c.store.seedArray("admin_authorities"))
                    if (aid.equals(integer(m.getAsJsonObject(), "id"))) existing.add("authority", m);
            }
        }
        st.add("authorities", current);
        touch(st);
    }

    private static boolean isAdmin(Ctx c) {
        String r = c.role();
        return "company".equals(r) || "individual".equals(r) || "staff_admin".equals(r) || "branch_head".equals(r);
    }

    private static void deleteAccount(Ctx c, JsonObject u) {
        int uid = integer(u, "id");
        boolean owner = uid == c.tenant.companyId;
        if (owner) {
            c.store.users.values().removeIf(x -> integer(x, "company_id") == c.tenant.companyId);
            c.store.tokens.values().removeIf(id -> !c.store.users.containsKey(id));
            c.store.tenants.remove(c.tenant.companyId);
        } else {
            c.store.users.remove(uid);
            c.store.revokeTokens(uid);
            Integer sid = integer(u, "staff_id");
            if (sid != null) c.tenant.remove("staffs", sid);
        }
    }

    static void checkEmailFree(Store store, String email, JsonObject self) {
        JsonObject other = store.userByEmail(email);
        if (other != null && other != self) throw new ApiError(422, "Email has already been taken");
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
    }

    static String lower(String s) { return blank(s) ? null : s.trim().toLowerCase(Locale.ROOT); }

    /** Deleted staff as the app's Staff model lists them: the id and the role. */
    private static JsonArray deletedStaff(List<Integer> ids, String role) {
        JsonArray a = new JsonArray();
        for (Integer id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("role_type", role);
            a.add(o);
        }
        return a;
    }

    static JsonArray ids(List<Integer> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    /** A page of a list (page from 1, 20 a page) under the given key, with counts. */
    static JsonObject page(Ctx c, JsonArray all, String key) {
        Integer page = c.req.i("page");
        JsonArray out = all;
        int per = 20;
        if (page != null && page > 0) {
            out = new JsonArray();
            for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) out.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add(key, out);
        d.addProperty("total_count", all.size());
        d.addProperty("current_page", page == null ? 1 : page);
        d.addProperty("total_pages", Math.max(1, (all.size() + per - 1) / per));
        return d;
    }
}
