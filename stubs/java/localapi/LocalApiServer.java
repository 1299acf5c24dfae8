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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The data file is one JSON object that maps a request path (as written after baseUrl in
 * app.net.ApiUrls, e.g. "/app/api/merchantGoods/getMerchantGoodsList") to its answer:
 * <ul>
 * <li>an array: a list of records. A request gets the records whose fields equal its parameters
 * (parameters that name no record field are ignored, and so are those that describe the asker:
 * paging and the asker's position, see NOT_FILTERS), as a page {current,pages,size,total,records}
 * when it sends currentPage/current or size, else as a plain list (the page "index" of it when it
 * sends index, 10 records a page unless it sends size);</li>
 * <li>an object without "$" keys: that single object is the data;</li>
 * <li>an object with "$" keys: "$data" (records or object as above), "$code"/"$msg" (envelope code,
 * default "P00000", and message), "$records" (the path whose records this path reads or writes),
 * "$detail" (answer the one record whose field of that name equals the request's parameter),
 * "$insert"/"$update"/"$delete" (true: add the request's parameters as a record, or merge them
 * into the record that has the same "$key" already; merge them into the record whose "$key" field
 * (default "id") equals the request's parameter; or remove that record), "$param" (the request parameter to match, when its name differs from the field),
 * "$one" (a parameter name: a request that carries it gets the first record that matches its other
 * parameters as a single object, or null, instead of a list), "$fields" (an object whose fields
 * the envelope carries next to code/msg/data, e.g. a list's update time).</li>
 * <li>more "$" keys: "$search" (names of the parameters that carry a user's typed text: a record
 * matches when its field contains the text), "$by" + "$when" (the options under "$when" keyed by
 * the value of the parameter "$by" names are added to the others), "$set" (fields written into
 * the record that "$insert"/"$update" writes), "$add" (numbers added to the updated record's
 * fields), "$bool" (names of the written fields kept as true/false, e.g. a flag sent as 1/0),
 * "$from" ({"$records","$param","$key","$copy"}: "$insert" refuses unless that list holds
 * a record whose "$key" equals the request's "$param", and copies its fields named in "$copy" as
 * {new field: its field}), "$answer" (the answer's data is the written record's field of that name,
 * numbered on the record's first write), "$token" (the field in which an inserted record keeps
 * the request's bearer token, e.g. a payment report's payer), "$issue" (names of fields that a new record gets one
 * code in, a number, e.g. a claim's write-off code and its QR text), "$replace" (the request's records, a JSON array body, take the place of
 * the list's records), "$join" ({"$records","$field","$key"}: answer, in their order, this list's
 * records whose "$key" equals the "$field" of each record of that other list, unfiltered),
 * "$each" ({field: {"$path","$params"}}: each answered record gets that field, the data that
 * path answers for the parameters {name: the record's field}), "$raw" (a content type: the answer
 * is the bytes of "$file", a file beside the data file, of "$text", of a WAV tone "$tone" seconds
 * long, or of "$silence" seconds of silent MP3, which HLS takes as a segment).</li>
 * </ul>
 * In answers, "{base}" inside a text becomes this server's address, e.g. for media URLs.
 * A path that ends in "/" in the data file also serves that path plus one segment, the segment
 * being the "id" parameter (e.g. ".../getMerchantGoodsInfo/" + id). Every answer is the envelope
 * {"code","msg","data"}; an unknown path gets HTTP 404.
 * <p>
 * Users: the records of "/app/api/user/info" are the users (UserBean's fields, "userId" and
 * "phone" at least), and the records of "/appserver/authentication/third" are the WeChat
 * accounts that WeChat would hand over for an authorisation code ("code", "openid", "unionid",
 * "wxNickname", "headimgurl"). sms/send makes a code; authentication/mobile takes that code only
 * (and registers an unknown number), authentication/third a known WeChat code; a new account's
 * nickname is "用户" and the number's last four digits, or its WeChat name; each login issues
 * a token. user/info, user/modify, fileUpload, bind/wx, unbind/wx and logout read or change the
 * token's user; logout ends the token ("opt":"off" also removes the user). A path whose answer
 * has "$auth": true needs a live user token too and gets the token's user as its "userId"
 * parameter. Such a request without one gets HTTP 401.
 */
public class LocalApiServer {

    private static final String SMS_SEND = "/appserver/api/sms/send/";
    /** Parameters that describe the asker (paging, position, referer), never a record's field. */
    private static final Set<String> NOT_FILTERS = Set.of("currentPage", "current", "size", "index",
            "latitude", "longitude", "lat", "lng", "userLat", "userLng", "referer");
    /** The parameter a JSON array body is kept under. */
    private static final String BODY = "$body";
    /** The parameter the request's bearer token is kept under, for "$token". */
    private static final String TOKEN = "$token";
    private static final String AUTH_MOBILE = "/appserver/authentication/mobile";
    private static final String AUTH_THIRD = "/appserver/authentication/third";
    private static final String AUTH_DEVICE = "/appserver/authentication/device";
    private static final String USER_INFO = "/app/api/user/info";
    private static final String USER_MODIFY = "/appserver/api/user/modify";
    private static final String FILE_UPLOAD = "/app/api/fileUpload/upload";
    private static final String BIND_WX = "/appserver/api/bind/wx";
    private static final String UNBIND_WX = "/appserver/api/unbind/wx";
    private static final String LOGOUT = "/appserver/api/logout";
    private static final String[] WECHAT_FIELDS = {"openid", "unionid", "wxNickname", "headimgurl"};
    /** The answer to a request that needs a user and carries no live token: HTTP 401. */
    private static final JsonObject UNAUTHORIZED = new JsonObject();

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonElement> paths = new LinkedHashMap<>();
    private final Map<String, JsonArray> store = new HashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private Path folder;
    /** Live tokens: a user's token maps to its userId, a device's visitor token to "". */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;

    private LocalApiServer() {
    }

    /** Loads the data file and starts listening on 127.0.0.1 on a free port. */
    public static LocalApiServer start(Path dataFile) throws IOException {
        LocalApiServer api = new LocalApiServer();
        api.folder = dataFile.toAbsolutePath().getParent();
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
            byte[] upload = decode(path).equals(FILE_UPLOAD) ? exchange.getRequestBody().readAllBytes() : null;
            Map<String, JsonElement> params = readParams(exchange);
            System.out.println("[api] " + exchange.getRequestMethod() + " " + path + " " + params);
            requests.add(decode(path));
            byte[] file = files.get(decode(path));
            if (file != null) {
                send(exchange, 200, "application/octet-stream", file);
                return;
            }
            JsonObject answer;
            synchronized (this) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                answer = answerUser(decode(path), params, authorization, upload);
                if (answer == null) {
                    if (authorization != null) {
                        params.put(TOKEN, new JsonPrimitive(authorization.replaceFirst("^Bearer ", "")));
                    }
                    answer = answer(decode(path), params);
                }
            }
            if (answer == UNAUTHORIZED) {
                send(exchange, 401, envelope(new JsonPrimitive("401"), "登录已失效，请重新登录", JsonNull.INSTANCE));
            } else if (answer == null) {
                send(exchange, 404, envelope(new JsonPrimitive("404"), "no such path: " + path, JsonNull.INSTANCE));
            } else if (answer.has("$raw")) {
                sendRaw(exchange, answer);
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
        String key = key(path);
        if (key == null) {
            return null;
        }
        JsonElement spec = paths.get(key);
        if (!key.equals(path)) {
            params.putIfAbsent("id", new JsonPrimitive(path.substring(key.length())));
        }
        JsonObject options = spec.isJsonObject() && hasOptions(spec.getAsJsonObject()) ? chosen(spec.getAsJsonObject(), params) : new JsonObject();
        if (options.has("$raw")) {
            return options;
        }
        JsonElement code = options.has("$code") ? options.get("$code") : new JsonPrimitive("P00000");
        String msg = options.has("$msg") ? options.get("$msg").getAsString() : "success";
        JsonElement data = options.size() == 0 ? spec : options.get("$data");
        String recordsPath = options.has("$records") ? options.get("$records").getAsString() : key;
        String idKey = options.has("$key") ? options.get("$key").getAsString() : "id";
        String param = options.has("$param") ? options.get("$param").getAsString() : null;

        if (flag(options, "$insert")) {
            JsonObject record = new JsonObject();
            params.forEach(record::add);
            record.remove(BODY);
            record.remove(TOKEN);
            if (options.has(TOKEN)) {
                record.add(options.get(TOKEN).getAsString(), params.getOrDefault(TOKEN, JsonNull.INSTANCE));
            }
            if (options.has("$from")) {
                JsonObject from = options.getAsJsonObject("$from");
                String fromKey = from.has("$key") ? from.get("$key").getAsString() : "id";
                JsonElement value = params.get(from.get("$param").getAsString());
                JsonObject source = find(records(from.get("$records").getAsString()), fromKey, value);
                if (source == null) {
                    return envelope(new JsonPrimitive("404"), "no record with " + fromKey + " " + text(value), JsonNull.INSTANCE);
                }
                from.getAsJsonObject("$copy").entrySet().forEach(e -> copy(source, e.getValue().getAsString(), record, e.getKey()));
            }
            write(options, record);
            JsonObject existing = record.has(idKey) ? find(records(recordsPath), idKey, record.get(idKey)) : null;
            if (existing != null) {
                record.entrySet().forEach(e -> existing.add(e.getKey(), e.getValue()));
            } else {
                if (!record.has(idKey)) {
                    record.addProperty(idKey, String.valueOf(nextId(records(recordsPath), idKey)));
                }
                issue(options, record, records(recordsPath));
                records(recordsPath).add(record);
            }
            if (options.has("$answer")) {
                return envelope(code, msg, answered(options.get("$answer").getAsString(), existing != null ? existing : record, records(recordsPath)));
            }
            return envelope(code, msg, data == null ? JsonNull.INSTANCE : data);
        }
        if (flag(options, "$replace")) {
            JsonArray body = params.containsKey(BODY) ? params.get(BODY).getAsJsonArray() : new JsonArray();
            store.put(recordsPath, body);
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
                found.remove(BODY);
                found.remove(TOKEN);
                write(options, found);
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
        if (options.has("$records") && data == null || data != null && data.isJsonArray()) {
            data = records(recordsPath);
        }
        JsonObject answer;
        if (options.has("$join")) {
            JsonObject join = options.getAsJsonObject("$join");
            String joinKey = join.has("$key") ? join.get("$key").getAsString() : "id";
            JsonArray joined = new JsonArray();
            for (JsonElement saved : records(join.get("$records").getAsString())) {
                JsonObject found = saved.isJsonObject() ? find(records(recordsPath), joinKey, saved.getAsJsonObject().get(join.get("$field").getAsString())) : null;
                if (found != null) {
                    joined.add(found);
                }
            }
            Map<String, JsonElement> paging = new HashMap<>(params);
            paging.keySet().retainAll(NOT_FILTERS);
            answer = envelope(code, msg, list(joined, paging, options));
        } else if (data != null && data.isJsonArray() && options.has("$one") && params.containsKey(options.get("$one").getAsString())) {
            JsonArray matched = (JsonArray) list(data.getAsJsonArray(), withoutPaging(params), options);
            answer = envelope(code, msg, matched.size() == 0 ? JsonNull.INSTANCE : matched.get(0));
        } else if (data != null && data.isJsonArray()) {
            answer = envelope(code, msg, list(data.getAsJsonArray(), params, options));
        } else {
            answer = envelope(code, msg, data == null ? JsonNull.INSTANCE : data);
        }
        if (options.has("$each")) {
            each(answer.get("data"), options.getAsJsonObject("$each"));
        }
        if (options.has("$fields")) {
            options.getAsJsonObject("$fields").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        }
        return answer;
    }

    /**
     * The data file's key that serves a path: the path itself, or the path less its last segment
     * (an id) where the data file names that folder with its "/"; null when neither.
     */
    private String key(String path) {
        if (paths.containsKey(path)) {
            return path;
        }
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        return paths.containsKey(folder) && !folder.equals(path) ? folder : null;
    }

    /**
     * Gives a new record the code that "$issue" asks for (e.g. a claimed coupon's write-off code):
     * one number in each named field, above every number the list's first named field holds, at
     * least 100001.
     */
    private static void issue(JsonObject options, JsonObject record, JsonArray records) {
        JsonArray fields = options.has("$issue") ? options.getAsJsonArray("$issue") : new JsonArray();
        if (fields.size() > 0) {
            String code = String.valueOf(Math.max(nextId(records, fields.get(0).getAsString()), 100001));
            fields.forEach(field -> record.addProperty(field.getAsString(), code));
        }
    }

    /** The written record's field that "$answer" names, numbered the first time (e.g. a registration id). */
    private static JsonElement answered(String field, JsonObject record, JsonArray records) {
        if (!record.has(field)) {
            record.addProperty(field, nextId(records, field));
        }
        return record.get(field);
    }

    /** The path's options, with those that "$when" keys by the value of the "$by" parameter added. */
    private static JsonObject chosen(JsonObject options, Map<String, JsonElement> params) {
        JsonElement value = options.has("$by") ? params.get(options.get("$by").getAsString()) : null;
        JsonObject when = options.getAsJsonObject("$when");
        if (value == null || !value.isJsonPrimitive() || when == null || !when.has(text(value))) {
            return options;
        }
        JsonObject merged = options.deepCopy();
        when.getAsJsonObject(text(value)).entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
        return merged;
    }

    /** Writes the "$set" fields into a record and adds the "$add" numbers to its fields. */
    private static void write(JsonObject options, JsonObject record) {
        if (options.has("$set")) {
            options.getAsJsonObject("$set").entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
        }
        if (options.has("$add")) {
            for (Map.Entry<String, JsonElement> e : options.getAsJsonObject("$add").entrySet()) {
                long now = record.has(e.getKey()) ? record.get(e.getKey()).getAsLong() : 0;
                record.addProperty(e.getKey(), now + e.getValue().getAsLong());
            }
        }
        flags(options, record);
    }

    /** Keeps the written fields that "$bool" names as true/false, whether sent as 1/0 or as text. */
    private static void flags(JsonObject options, JsonObject record) {
        for (JsonElement name : options.has("$bool") ? options.getAsJsonArray("$bool") : new JsonArray()) {
            JsonElement value = record.get(name.getAsString());
            if (value != null && value.isJsonPrimitive()) {
                record.addProperty(name.getAsString(), Set.of("1", "1.0", "true").contains(value.getAsString()));
            }
        }
    }

    private static void copy(JsonObject from, String field, JsonObject to, String name) {
        if (from.has(field)) {
            to.add(name, from.get(field));
        }
    }

    /** Gives each answered record (of a list or a page) the fields that "$each" names. */
    private void each(JsonElement data, JsonObject fields) {
        JsonArray items = data.isJsonArray() ? data.getAsJsonArray()
                : data.isJsonObject() && data.getAsJsonObject().has("records") ? data.getAsJsonObject().getAsJsonArray("records") : new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                JsonObject sub = field.getValue().getAsJsonObject();
                Map<String, JsonElement> subParams = new HashMap<>();
                sub.getAsJsonObject("$params").entrySet().forEach(p -> subParams.put(p.getKey(), item.get(p.getValue().getAsString())));
                JsonObject subAnswer = answer(sub.get("$path").getAsString(), subParams);
                item.add(field.getKey(), subAnswer == null ? JsonNull.INSTANCE : subAnswer.get("data"));
            }
            items.set(i, item);
        }
    }

    /**
     * The login and user paths, and the token check of "$auth" paths; null lets the records
     * answer the request.
     */
    private JsonObject answerUser(String path, Map<String, JsonElement> params, String authorization, byte[] upload) {
        JsonArray users = records(USER_INFO);
        if (path.equals(AUTH_MOBILE)) {
            String mobile = text(params.get("mobile"));
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(text(params.get("smsCode")))) {
                return envelope(new JsonPrimitive("A0401"), "验证码错误", JsonNull.INSTANCE);
            }
            smsCodes.remove(mobile);
            JsonObject user = find(users, "phone", new JsonPrimitive(mobile));
            return login(user != null ? user : register(users, "phone", mobile, "用户" + mobile.substring(Math.max(0, mobile.length() - 4))));
        }
        if (path.equals(AUTH_THIRD)) {
            JsonObject wechat = find(records(AUTH_THIRD), "code", params.get("code"));
            if (wechat == null) {
                return envelope(new JsonPrimitive("A0402"), "微信授权失败", JsonNull.INSTANCE);
            }
            JsonObject user = find(users, "openid", wechat.get("openid"));
            if (user == null) {
                String name = wechat.has("wxNickname") ? text(wechat.get("wxNickname")) : "";
                user = register(users, "phone", "", name.isEmpty() ? "微信用户" : name);
                copyWechat(wechat, user);
            }
            return login(user);
        }
        if (path.equals(AUTH_DEVICE)) {
            return issueToken("");
        }
        String token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
        String userId = token == null ? null : tokens.get(token);
        JsonObject user = userId == null || userId.isEmpty() ? null : find(users, "userId", new JsonPrimitive(userId));
        boolean userPath = path.equals(USER_INFO) || path.equals(USER_MODIFY) || path.equals(FILE_UPLOAD)
                || path.equals(BIND_WX) || path.equals(UNBIND_WX) || path.equals(LOGOUT);
        if (!userPath) {
            String key = key(path);
            JsonElement spec = key == null ? null : paths.get(key);
            if (spec == null || !spec.isJsonObject() || !flag(spec.getAsJsonObject(), "$auth")) {
                return null;
            }
            if (user != null) {
                params.put("userId", user.get("userId"));
                return null;
            }
        }
        if (user == null) {
            return UNAUTHORIZED;
        }
        JsonElement data = JsonNull.INSTANCE;
        if (path.equals(USER_INFO)) {
            data = user;
        } else if (path.equals(USER_MODIFY)) {
            for (String field : new String[] {"nickname", "headPicture", "sex"}) {
                if (params.containsKey(field)) {
                    user.add(field, params.get(field));
                }
            }
        } else if (path.equals(FILE_UPLOAD)) {
            data = keepFile(upload);
        } else if (path.equals(BIND_WX)) {
            JsonObject wechat = find(records(AUTH_THIRD), "code", params.get("code"));
            JsonObject owner = wechat == null ? null : find(users, "openid", wechat.get("openid"));
            if (wechat == null || owner != null && owner != user) {
                return envelope(new JsonPrimitive("A0403"), wechat == null ? "微信授权失败" : "该微信已绑定其他账号", JsonNull.INSTANCE);
            }
            copyWechat(wechat, user);
        } else if (path.equals(UNBIND_WX)) {
            for (String field : WECHAT_FIELDS) {
                user.addProperty(field, "");
            }
        } else {
            tokens.remove(token);
            if ("off".equals(text(params.get("opt")))) {
                users.remove(user);
            }
        }
        return envelope(new JsonPrimitive("P00000"), "success", data);
    }

    /** A new user, with the nickname an account server gives one (from the number or the WeChat name). */
    private JsonObject register(JsonArray users, String field, String value, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(nextId(users, "userId")));
        user.addProperty(field, value);
        user.addProperty("nickname", nickname);
        users.add(user);
        return user;
    }

    private static void copyWechat(JsonObject wechat, JsonObject user) {
        for (String field : WECHAT_FIELDS) {
            user.add(field, wechat.has(field) ? wechat.get(field) : new JsonPrimitive(""));
        }
    }

    private JsonObject login(JsonObject user) {
        return issueToken(user.get("userId").getAsString());
    }

    private JsonObject issueToken(String userId) {
        String token = String.format("%032x", new java.math.BigInteger(128, random));
        tokens.put(token, userId);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("refresh_token", String.format("%032x", new java.math.BigInteger(128, random)));
        data.addProperty("token_type", "bearer");
        return envelope(new JsonPrimitive("P00000"), "success", data);
    }

    /** Keeps the first file of a multipart body; it is served at the url answered. */
    private JsonObject keepFile(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=\"") + 10;
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--", start);
        String fileName = text.substring(name, text.indexOf('"', name));
        String path = "/files/" + (files.size() + 1) + "-" + fileName;
        files.put(path, java.util.Arrays.copyOfRange(body, start, end));
        JsonObject data = new JsonObject();
        data.addProperty("url", baseUrl() + path);
        data.addProperty("fileName", fileName);
        return data;
    }

    /** The records kept now for a path (the users are those of "/app/api/user/info"). */
    public synchronized JsonArray recordsOf(String path) {
        return records(path).deepCopy();
    }

    private static Map<String, JsonElement> withoutPaging(Map<String, JsonElement> params) {
        Map<String, JsonElement> rest = new HashMap<>(params);
        rest.remove("currentPage");
        rest.remove("current");
        rest.remove("size");
        rest.remove("index");
        return rest;
    }

    /** Filters the records by the parameters that name their fields, and pages them when asked. */
    private JsonElement list(JsonArray records, Map<String, JsonElement> params, JsonObject options) {
        JsonElement pageParam = params.containsKey("currentPage") ? params.get("currentPage") : params.get("current");
        JsonElement sizeParam = params.get("size");
        JsonArray matched = new JsonArray();
        for (JsonElement element : records) {
            if (matches(element, params, records, options)) {
                matched.add(element);
            }
        }
        if (pageParam == null && sizeParam == null && !params.containsKey("index")) {
            return matched;
        }
        boolean plain = pageParam == null && sizeParam == null;
        pageParam = plain ? params.get("index") : pageParam;
        int current = pageParam == null ? 1 : Math.max(1, (int) Double.parseDouble(pageParam.getAsString()));
        int size = sizeParam == null ? 10 : Math.max(1, (int) Double.parseDouble(sizeParam.getAsString()));
        int total = matched.size();
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
            page.add(matched.get(i));
        }
        if (plain) {
            return page;
        }
        JsonObject result = new JsonObject();
        result.addProperty("current", current);
        result.addProperty("pages", (total + size - 1) / size);
        result.addProperty("size", size);
        result.addProperty("total", total);
        result.add("records", page);
        return result;
    }

    private boolean matches(JsonElement element, Map<String, JsonElement> params, JsonArray records, JsonObject options) {
        JsonArray search = options.has("$search") ? options.getAsJsonArray("$search") : new JsonArray();
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            String name = p.getKey();
            if (NOT_FILTERS.contains(name)
                    || p.getValue() == null || !p.getValue().isJsonPrimitive() || p.getValue().getAsString().isEmpty()
                    || !anyHas(records, name)) {
                continue;
            }
            JsonElement value = element.isJsonObject() ? element.getAsJsonObject().get(name) : null;
            boolean typed = search.contains(new JsonPrimitive(name));
            if (value == null || !(typed ? text(value).contains(p.getValue().getAsString()) : same(value, p.getValue()))) {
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
            } else if (json.isJsonArray()) {
                params.put(BODY, json);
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
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A "$raw" answer: a file's bytes, a text, or a generated tone, with its content type. */
    private void sendRaw(HttpExchange exchange, JsonObject spec) throws IOException {
        byte[] bytes;
        if (spec.has("$file")) {
            bytes = Files.readAllBytes(folder.resolve(spec.get("$file").getAsString()));
        } else if (spec.has("$tone")) {
            bytes = tone(spec.get("$tone").getAsDouble());
        } else if (spec.has("$silence")) {
            bytes = silence(spec.get("$silence").getAsDouble());
        } else {
            bytes = spec.get("$text").getAsString().replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, spec.get("$raw").getAsString(), bytes);
    }

    /** A WAV file (8 kHz, 16-bit mono PCM) holding a quiet 440 Hz tone of the given length. */
    private static byte[] tone(double seconds) {
        int rate = 8000;
        int samples = (int) (rate * seconds);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (3000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return wav.array();
    }

    /**
     * Silent MP3 (MPEG-1 Layer III frames of 417 bytes, 128 kbit/s, 44.1 kHz, mono, whose zero side
     * information decodes to silence): an HLS playlist can name it as a segment.
     */
    private static byte[] silence(double seconds) {
        int frames = (int) Math.ceil(seconds * 44100 / 1152);
        byte[] mp3 = new byte[frames * 417];
        for (int i = 0; i < mp3.length; i += 417) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x90;
            mp3[i + 3] = (byte) 0xC0;
        }
        return mp3;
    }
}
