// Stands in for the app's backend (ApiUrls.baseUrl), which can't be had: a local HTTP server that
// answers the app's API paths from records kept in memory, seeded from a JSON data file.
package localapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data file is one JSON object that maps a request path (as written after baseUrl in
 * app.net.ApiUrls, e.g. "/app/api/merchantGoods/getMerchantGoodsList") to its answer:
 * <ul>
 * <li>an array: a list of records. A request gets the records whose fields equal its parameters
 * (parameters that name no record field are ignored), as a page {current,pages,size,total,records}
 * when it sends currentPage/current or size, else as a plain list;</li>
 * <li>an object without "$" keys: that single object is the data;</li>
 * <li>an object with "$" keys: "$data" (records or object as above), "$code"/"$msg" (envelope code,
 * default "P00000", and message), "$records" (the path whose records this path reads or writes),
 * "$detail" (answer the one record whose field of that name equals the request's parameter),
 * "$insert"/"$update"/"$delete" (true: add the request's parameters as a record, merge them into
 * the record whose "$key" field (default "id") equals the request's parameter, or remove that
 * record), "$param" (the request parameter to match, when its name differs from the field),
 * "$one" (a parameter name: a request that carries it gets the first record that matches its other
 * parameters as a single object, or null, instead of a list), "$fields" (an object whose fields
 * the envelope carries next to code/msg/data, e.g. a list's update time).</li>
 * </ul>
 * A path that ends in "/" in the data file also serves that path plus one segment, the segment
 * being the "id" parameter (e.g. ".../getMerchantGoodsInfo/" + id). Every answer is the envelope
 * {"code","msg","data"}; an unknown path gets HTTP 404.
 */
public class LocalApiServer {

    private static final String SMS_SEND = "/appserver/api/sms/send/";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonElement> paths = new LinkedHashMap<>();
    private final Map<String, JsonArray> store = new HashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private LocalApiServer() {
    }

    /** Loads the data file and starts listening on 127.0.0.1 on a free port. */
    public static LocalApiServer start(Path dataFile) throws IOException {
        LocalApiServer api = new LocalApiServer();
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            api.paths.put(e.getKey(), e.getValue());
        }
        api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.server.createContext("/", api::handle);
        api.server.start();
        return api;
    }

    /** The address to give the app, e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The paths asked so far, in the order the requests arrived (what the log prints). */
    public List<String> requestedPaths() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last code that sms/send made for this mobile number, or null. */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, JsonElement> params = readParams(exchange);
            System.out.println("[api] " + exchange.getRequestMethod() + " " + path + " " + params);
            requests.add(decode(path));
            JsonObject answer;
            synchronized (this) {
                answer = answer(decode(path), params);
            }
            if (answer == null) {
                send(exchange, 404, envelope(new JsonPrimitive("404"), "no such path: " + path, JsonNull.INSTANCE));
            } else {
                send(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(new JsonPrimitive("500"), String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    private JsonObject answer(String path, Map<String, JsonElement> params) {
        if (path.startsWith(SMS_SEND) && path.length() > SMS_SEND.length()) {
            String mobile = path.substring(SMS_SEND.length());
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("[api] sms code for " + mobile + ": " + code);
            return envelope(new JsonPrimitive("P00000"), "success", JsonNull.INSTANCE);
        }
        String key = path;
        JsonElement spec = paths.get(key);
        if (spec == null) {
            int slash = path.lastIndexOf('/');
            key = path.substring(0, slash + 1);
            spec = paths.get(key);
            if (spec == null || slash == path.length() - 1) {
                return null;
            }
            params.putIfAbsent("id", new JsonPrimitive(path.substring(slash + 1)));
        }
        JsonObject options = spec.isJsonObject() && hasOptions(spec.getAsJsonObject()) ? spec.getAsJsonObject() : new JsonObject();
        JsonElement code = options.has("$code") ? options.get("$code") : new JsonPrimitive("P00000");
        String msg = options.has("$msg") ? options.get("$msg").getAsString() : "success";
        JsonElement data = options.size() == 0 ? spec : options.get("$data");
        String recordsPath = options.has("$records") ? options.get("$records").getAsString() : key;
        String idKey = options.has("$key") ? options.get("$key").getAsString() : "id";
        String param = options.has("$param") ? options.get("$param").getAsString() : null;

        if (flag(options, "$insert")) {
            JsonObject record = new JsonObject();
            params.forEach(record::add);
            if (!record.has(idKey)) {
                record.addProperty(idKey, String.valueOf(nextId(records(recordsPath), idKey)));
            }
            records(recordsPath).add(record);
            return envelope(code, msg, data == null ? JsonNull.INSTANCE : data);
        }
        if (flag(options, "$update") || flag(options, "$delete")) {
            JsonArray records = records(recordsPath);
            JsonElement value = params.get(param != null ? param : idKey);
            JsonObject found = find(records, idKey, value);
            if (found == null) {
                return envelope(new JsonPrimitive("404"), "no record with " + idKey + " " + text(value), JsonNull.INSTANCE);
            }
            if (flag(options, "$delete")) {
                records.remove(found);
            } else {
                params.forEach(found::add);
            }
            return envelope(code, msg, data == null ? JsonNull.INSTANCE : data);
        }
        if (options.has("$detail")) {
            String field = options.get("$detail").getAsString();
            JsonElement value = params.get(param != null ? param : field);
            JsonObject found = find(records(recordsPath), field, value);
            return found == null
                    ? envelope(new JsonPrimitive("404"), "no record with " + field + " " + text(value), JsonNull.INSTANCE)
                    : envelope(code, msg, found);
        }
        if (options.has("$records") && data == null) {
            data = records(recordsPath);
        }
        JsonObject answer;
        if (data != null && data.isJsonArray() && options.has("$one") && params.containsKey(options.get("$one").getAsString())) {
            JsonArray matched = (JsonArray) list(data.getAsJsonArray(), withoutPaging(params));
            answer = envelope(code, msg, matched.size() == 0 ? JsonNull.INSTANCE : matched.get(0));
        } else if (data != null && data.isJsonArray()) {
            answer = envelope(code, msg, list(data.getAsJsonArray(), params));
        } else {
            answer = envelope(code, msg, data == null ? JsonNull.INSTANCE : data);
        }
        if (options.has("$fields")) {
            options.getAsJsonObject("$fields").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        }
        return answer;
    }

    private static Map<String, JsonElement> withoutPaging(Map<String, JsonElement> params) {
        Map<String, JsonElement> rest = new HashMap<>(params);
        rest.remove("currentPage");
        rest.remove("current");
        rest.remove("size");
        return rest;
    }

    /** Filters the records by the parameters that name their fields, and pages them when asked. */
    private JsonElement list(JsonArray records, Map<String, JsonElement> params) {
        JsonElement pageParam = params.containsKey("currentPage") ? params.get("currentPage") : params.get("current");
        JsonElement sizeParam = params.get("size");
        JsonArray matched = new JsonArray();
        for (JsonElement element : records) {
            if (matches(element, params, records)) {
                matched.add(element);
            }
        }
        if (pageParam == null && sizeParam == null) {
            return matched;
        }
        int current = pageParam == null ? 1 : Math.max(1, (int) Double.parseDouble(pageParam.getAsString()));
        int size = sizeParam == null ? 10 : Math.max(1, (int) Double.parseDouble(sizeParam.getAsString()));
        int total = matched.size();
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
            page.add(matched.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("current", current);
        result.addProperty("pages", (total + size - 1) / size);
        result.addProperty("size", size);
        result.addProperty("total", total);
        result.add("records", page);
        return result;
    }

    private boolean matches(JsonElement element, Map<String, JsonElement> params, JsonArray records) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            String name = p.getKey();
            if (name.equals("currentPage") || name.equals("current") || name.equals("size")
                    || !p.getValue().isJsonPrimitive() || p.getValue().getAsString().isEmpty()
                    || !anyHas(records, name)) {
                continue;
            }
            JsonElement value = element.isJsonObject() ? element.getAsJsonObject().get(name) : null;
            if (value == null || !same(value, p.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonElement value) {
        return value != null && value.isJsonPrimitive() ? value.getAsString() : String.valueOf(value);
    }

    private static boolean anyHas(JsonArray records, String field) {
        for (JsonElement element : records) {
            if (element.isJsonObject() && element.getAsJsonObject().has(field)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray records, String field, JsonElement value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : records) {
            if (element.isJsonObject() && element.getAsJsonObject().has(field)
                    && same(element.getAsJsonObject().get(field), value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Compares two values by their text, so that 6, 6.0 and "6" are the same. */
    private static boolean same(JsonElement a, JsonElement b) {
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a.equals(b);
        }
        String x = a.getAsString();
        String y = b.getAsString();
        if (x.equals(y)) {
            return true;
        }
        try {
            return Double.parseDouble(x) == Double.parseDouble(y);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The records kept for a path: its array in the data file, or an empty list made on first use. */
    private JsonArray records(String path) {
        return store.computeIfAbsent(path, p -> {
            JsonElement spec = paths.get(p);
            if (spec != null && spec.isJsonObject() && spec.getAsJsonObject().has("$data")) {
                spec = spec.getAsJsonObject().get("$data");
            }
            return spec != null && spec.isJsonArray() ? spec.getAsJsonArray() : new JsonArray();
        });
    }

    private static long nextId(JsonArray records, String idKey) {
        long max = 0;
        for (JsonElement element : records) {
            try {
                max = Math.max(max, Long.parseLong(element.getAsJsonObject().get(idKey).getAsString()));
            } catch (RuntimeException ignored) {
                // ids that are not numbers take no part
            }
        }
        return Math.max(max, records.size()) + 1;
    }

    private static boolean hasOptions(JsonObject object) {
        for (String key : object.keySet()) {
            if (key.startsWith("$")) {
                return true;
            }
        }
        return false;
    }

    private static boolean flag(JsonObject options, String name) {
        return options.has(name) && options.get(name).getAsBoolean();
    }

    /** The answer every path gives: the code as the data file writes it (a string or a number). */
    private static JsonObject envelope(JsonElement code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.add("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return envelope;
    }

    /** Query parameters, then form fields or the top-level fields of a JSON body. */
    private static Map<String, JsonElement> readParams(HttpExchange exchange) throws IOException {
        Map<String, JsonElement> params = new HashMap<>();
        addPairs(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = readBody(exchange.getRequestBody());
        if (type == null || body.isEmpty()) {
            return params;
        }
        if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            addPairs(params, body);
        }
        return params;
    }

    private static void addPairs(Map<String, JsonElement> params, String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(name, new JsonPrimitive(eq < 0 ? "" : decode(pair.substring(eq + 1))));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
