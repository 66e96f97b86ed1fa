/*
 * Stand-in for the app's server, venderapi: an HTTP server on 127.0.0.1 that keeps vendors,
 * customers, requests (one awarded to a vendor is an order) and bids in memory, loaded from
 * venderapi.json beside it, and computes each answer from them and the posted request.
 */
package venderapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VenderApiServer {
    private final JSONObject store;
    private final HttpServer server;

    private VenderApiServer() throws IOException, JSONException {
        store = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/venderapi/venderapi.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/venderapi", this::handle);
    }

    /** Starts a server on a free port; its URL is url(). */
    public static VenderApiServer start() throws IOException, JSONException {
        VenderApiServer venderApi = new VenderApiServer();
        venderApi.server.start();
        return venderApi;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/venderapi";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                answer = answer(request).toString();
            }
        } catch (JSONException e) {
            answer = "{\"status\":\"warning\",\"status_code\":400,\"msg\":\"Bad request\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(JSONObject request) throws JSONException {
        String action = request.optString("api_action");
        JSONObject data = request.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        if (action.equals("login")) {
            JSONObject vendor = find("vendors", "email", data.optString("email"));
            if (vendor == null || !vendor.getString("password").equals(data.optString("password"))) {
                return warning(401, "Invalid email or password");
            }
            return success("Login successful", copy(vendor, "vender_id", "api_key", "first_name", "last_name", "email", "mobile", "setuplinkshow"));
        }
        JSONObject vendor = find("vendors", "api_key", request.optString("api_key"));
        if (vendor == null) {
            return warning(401, "Invalid api key");
        }
        JSONArray rows = new JSONArray();
        switch (action) {
            case "userbidlist":
                for (JSONObject bid : all("bids", "vender_id", data.optString("vender_id"))) {
                    JSONObject row = copy(find("requests", "app_user_bid_id", bid.getString("app_user_bid_id")), "app_user_bid_id", "category_id",
                            "category_name", "measurement", "quantity", "subcategory_id", "subcategory_name", "user_id", "location", "subcategory_image", "created_on");
                    row.put("user_image", find("customers", "user_id", row.getString("user_id")).getString("user_image"));
                    row.put("bid_cost", bid.getString("bid_cost"));
                    String lowest = bid.getString("bid_cost");
                    for (JSONObject other : all("bids", "app_user_bid_id", bid.getString("app_user_bid_id"))) {
                        if (Double.parseDouble(other.getString("bid_cost")) < Double.parseDouble(lowest)) {
                            lowest = other.getString("bid_cost");
                        }
                    }
                    row.put("bid_min_cost", lowest);
                    rows.put(row);
                }
                return success("Bid list", rows);
            case "updateprofile":
                for (String key : new String[]{"first_name", "last_name", "address", "mobile"}) {
                    vendor.put(key, data.optString(key));
                }
                return success("Profile updated", null);
            case "vendorbidlist":
                for (JSONObject bid : all("bids", "app_user_bid_id", data.optString("app_user_bid_id"))) {
                    JSONObject row = copy(find("vendors", "vender_id", bid.getString("vender_id")), "vender_id", "first_name", "last_name");
                    rows.put(row.put("bid_cost", bid.getString("bid_cost")));
                }
                return success("Vendor bid list", rows);
            case "currentorder":
                for (JSONObject order : all("requests", "awarded_to", data.optString("vender_id"))) {
                    rows.put(copy(order, "app_user_bid_id", "user_id", "category_name", "location", "quantity"));
                }
                return success("Current orders", rows);
            case "userprofile":
                JSONObject user = find("customers", "user_id", data.optString("user_id"));
                if (user == null) {
                    return warning(404, "User not found");
                }
                return success("User profile", copy(user, "user_id", "first_name", "last_name", "mobile", "location", "user_image"));
            default:
                return warning(400, "Unknown action");
        }
    }

    private List<JSONObject> all(String table, String key, String value) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray rows = store.getJSONArray(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                found.add(rows.getJSONObject(i));
            }
        }
        return found;
    }

    private JSONObject find(String table, String key, String value) throws JSONException {
        List<JSONObject> found = all(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject copy(JSONObject from, String... keys) throws JSONException {
        JSONObject to = new JSONObject();
        for (String key : keys) {
            to.put(key, from.getString(key));
        }
        return to;
    }

    private static JSONObject success(String msg, Object data) throws JSONException {
        return new JSONObject().put("status", "success").put("status_code", 200).put("msg", msg).putOpt("data", data);
    }

    private static JSONObject warning(int statusCode, String msg) throws JSONException {
        return new JSONObject().put("status", "warning").put("status_code", statusCode).put("msg", msg);
    }
}
