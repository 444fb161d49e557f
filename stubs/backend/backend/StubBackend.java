// Stand-in for the app's server (Config.baseUrl, the endpoints of Server/ApiInterface.java), which
// can't be had here. A small working replacement on 127.0.0.1: its state comes from seed.json
// beside this file, each call computes its answer from that state and the request, and the calls
// that change something change that state in memory.
// Alone: mvn -q test-compile exec:exec@backend   (prints its base URL, runs until stopped)
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubBackend {
    public final JsonArray drivers;
    final Map<String, JsonObject> tokens = new HashMap<>();
    final HttpServer server;

    StubBackend(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StubBackend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            drivers = new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("drivers");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/driver/", this::handle);
        server.start();
    }

    /** Starts a fresh stand-in, seeded anew, on a free port of 127.0.0.1. */
    public static StubBackend start() throws IOException {
        return new StubBackend(0);
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = new StubBackend(args.length > 0 ? Integer.parseInt(args[0]) : 4680);
        System.out.println("stand-in backend on " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/driver/".length());
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        int status = 200;
        Object answer;
        if (path.equals("login")) {
            answer = login(form.get("mobile"), form.get("password"));
        } else {
            String token = exchange.getRequestHeaders().getFirst(
                    path.equals("get_list_message") || path.equals("delete_message") || path.equals("list_paycheck")
                            ? "x-access-token" : "token");
            JsonObject driver = tokens.get(token != null ? token : form.getOrDefault("token", ""));
            if (driver == null) {
                status = 401;
                answer = "auth";
            } else {
                answer = call(path, driver, form);
                if (answer == null) {
                    status = 404;
                    answer = "not_found";
                }
            }
        }
        byte[] body = (answer instanceof String ? (String) answer : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof String ? "text/plain; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public JsonObject login(String mobile, String password) {
        // The app accepts 9xxxxxxxxx as well as 09xxxxxxxxx.
        String number = mobile != null && mobile.length() == 10 ? "0" + mobile : mobile;
        JsonObject answer = new JsonObject();
        for (JsonElement d : drivers) {
            JsonObject driver = d.getAsJsonObject();
            if (driver.get("mobile").getAsString().equals(number)) {
                if (!driver.get("password").getAsString().equals(password)) {
                    answer.addProperty("auth", "false");
                    answer.addProperty("error", "password");
                    return answer;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, driver);
                answer.addProperty("auth", "true");
                answer.addProperty("token", token);
                answer.addProperty("name", driver.get("name").getAsString());
                answer.addProperty("inventory", driver.get("inventory").getAsInt());
                answer.addProperty("car_name", driver.get("car_name").getAsString());
                return answer;
            }
        }
        answer.addProperty("auth", "false");
        answer.addProperty("error", "no_user");
        return answer;
    }

    /** The answer of one call of a signed-in driver; null when what it names isn't there. */
    Object call(String path, JsonObject driver, Map<String, String> form) {
        JsonArray services = driver.getAsJsonArray("services");
        switch (path) {
            case "list_service": {
                String type = form.get("type");
                JsonArray list = inState(services, type);
                if (!type.equals("tasvie_no")) {
                    return list;
                }
                JsonObject answer = new JsonObject();
                answer.add("prices", totals(list, driver.get("mandeh").getAsDouble()));
                answer.add("services", list);
                return answer;
            }
            case "set_time_service":
                return setTime(service(services, form.get("id_service"), "run"), form);
            case "set_confirm_service": {
                JsonObject service = service(services, form.get("id_service"), "tasvie_no");
                if (service == null) {
                    return null;
                }
                service.addProperty("driver_confirm", form.get("driver_confirm"));
                service.addProperty("confirm_notes", form.get("notes"));
                service.addProperty("confirm_sign_code", form.get("sign_code"));
                return "success";
            }
            case "cancel_service": {
                JsonObject service = service(services, form.get("id_service"), "reserve");
                if (service == null) {
                    service = service(services, form.get("id_service"), "run");
                }
                if (service == null || service.has("time_start_driver") || service.has("time_start_out_driver")) {
                    return service == null ? null : "started";
                }
                service.addProperty("state", "cancelled");
                service.addProperty("notes_cancel", form.get("notes_cancel"));
                return "success";
            }
            case "cash_driver":
                return cash(driver.getAsJsonArray("cash"));
            case "update_driver":
                driver.addProperty("password", form.get("new_password"));
                return "success";
            case "get_list_message":
                return driver.getAsJsonArray("messages");
            case "delete_message": {
                JsonArray messages = driver.getAsJsonArray("messages");
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getAsJsonObject().get("_id").getAsString().equals(form.get("id_message"))) {
                        messages.remove(i);
                        return "success";
                    }
                }
                return null;
            }
            case "list_paycheck": {
                JsonArray month = new JsonArray();
                for (JsonElement s : services) {
                    String state = s.getAsJsonObject().get("state").getAsString();
                    if (state.startsWith("tasvie") && s.getAsJsonObject().get("date_service").getAsString().startsWith(form.get("month"))) {
                        month.add(s);
                    }
                }
                JsonObject answer = totals(month, 0);
                answer.addProperty("month", form.get("month"));
                return answer;
            }
            default:
                return null;
        }
    }

    /**
     * Works out the service's next step from its time stamps as RunServiceAdapter does: type "3"
     * goes start_out, start, end, then the final finish; the others start, then finish. The step
     * must agree with the "start"/"finish" sent; the final finish settles nothing yet but moves
     * the service to not settled with its notes, km and sign code.
     */
    Object setTime(JsonObject service, Map<String, String> form) {
        if (service == null) {
            return null;
        }
        String[] steps = service.get("type_service").getAsString().equals("3")
                ? new String[]{"time_start_out_driver", "time_start_driver", "time_finish_driver", "time_finish_out_driver"}
                : new String[]{"time_start_driver", "time_finish_driver"};
        int step = 0;
        while (service.has(steps[step])) {
            step++;
        }
        boolean last = step == steps.length - 1;
        String type = steps[step].contains("start") ? "start" : "finish";
        if (!type.equals(form.get("type"))) {
            return "wrong_step";
        }
        service.addProperty(steps[step], form.get("time"));
        if (last) {
            service.addProperty("state", "tasvie_no");
            service.addProperty("notes", form.get("notes"));
            service.addProperty("km", Integer.parseInt(form.get("km")));
            service.addProperty("sign_code", Integer.parseInt(form.get("sign_code")));
        }
        return "success";
    }

    static JsonArray inState(JsonArray services, String state) {
        JsonArray list = new JsonArray();
        for (JsonElement s : services) {
            if (s.getAsJsonObject().get("state").getAsString().equals(state)) {
                list.add(s);
            }
        }
        return list;
    }

    static JsonObject service(JsonArray services, String id, String state) {
        for (JsonElement s : inState(services, state)) {
            if (s.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** The services' prices summed; mandeh is the driver's balance carried into the total. */
    static JsonObject totals(JsonArray list, double mandeh) {
        double service = 0, commission = 0, pay = 0;
        for (JsonElement s : list) {
            JsonObject prices = s.getAsJsonObject().getAsJsonObject("prices");
            service += prices.get("price_driver").getAsDouble();
            commission += prices.get("commission_driver").getAsDouble();
            pay += prices.get("pay_price_driver").getAsDouble();
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("count_service", list.size());
        totals.addProperty("total_price_service", service);
        totals.addProperty("total_price_commission", commission);
        totals.addProperty("total_price_pay", pay);
        totals.addProperty("mandeh_hesab", mandeh);
        totals.addProperty("total_all_price", pay + mandeh);
        return totals;
    }

    /** The cash rows (newest first) and their totals from the oldest balance to the newest. */
    static JsonObject cash(JsonArray rows) {
        JsonObject prices = new JsonObject();
        for (String key : new String[]{"total_price_service", "total_price_commission", "total_price_pay", "total_price_tasvie"}) {
            double sum = 0;
            for (JsonElement row : rows) {
                sum += row.getAsJsonObject().get(key).getAsDouble();
            }
            prices.addProperty(key, sum);
        }
        double old = rows.size() == 0 ? 0 : rows.get(rows.size() - 1).getAsJsonObject().get("mandeh_old").getAsDouble();
        prices.addProperty("mandeh_old", old);
        prices.addProperty("total_all_price", old + prices.get("total_price_pay").getAsDouble());
        prices.addProperty("mandeh_new", rows.size() == 0 ? 0 : rows.get(0).getAsJsonObject().get("mandeh_new").getAsDouble());
        JsonObject answer = new JsonObject();
        answer.add("prices", prices);
        answer.add("cash_driver", rows);
        return answer;
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
