/*
 * Stand-in for the app's own backend server, which can't be had: the context one handler call
 * sees (request, path parameters, signed-in user and their company's records).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

final class Ctx {
    final BackendServer server;
    final Store store;
    final Req req;
    final Map<String, String> params;
    JsonObject user;
    Store.Tenant tenant;

    Ctx(BackendServer server, Req req, Map<String, String> params) {
        this.server = server;
        this.store = server.store;
        this.req = req;
        this.params = params;
    }

    /** The {id} path parameter. */
    int id() { return Integer.parseInt(params.get("id")); }

    String role() { return Store.str(user, "role"); }

    boolean isStaff() { return "staff".equals(role()); }

    /** The branch a request is scoped to: its branch_id, else none (all branches). */
    Integer branch() {
        Integer b = req.i("branch_id");
        return b == null || b <= 0 ? null : b;
    }
}
