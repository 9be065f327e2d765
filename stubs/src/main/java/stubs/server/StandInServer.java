/*
 * STAND-IN SERVER (stubs/): a small working replacement for the app's back end, which can't be had.
 * It is not the real service. It serves, on one loopback port, every endpoint that the app's network
 * classes call (HTTPRequestCommunicator, ApiClient and the URL classes), with real logic: it keeps
 * accounts (salted password hashes, checked on each Basic-authenticated call), stores what is
 * posted and answers from that. Payment and store endpoints answer unpaid (no purchases, no
 * subscriptions).
 *
 * The app reaches it through its base URL setting (system property dalbetro.baseUrl, or
 * MSConstants.setBaseUrl): HTTPRequestGenerator and ApiClient send every request to that server,
 * whatever host the code names.
 *
 * Start on its own (from the project root, after the build; it needs only gson beside it):
 *   java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *        stubs.server.StandInServer [port] [data.json]
 * port (default 8080; 0 takes a free one) on 127.0.0.1; data.json (optional) keeps the data across
 * runs. Point the app at it with -Ddalbetro.baseUrl=http://127.0.0.1:<port>.
 * In tests: StandInServer server = StandInServer.start(0); MSConstants.setBaseUrl(server.baseUrl());
 *
 * Routes (paths as the app builds them on the base URL):
 *   /api/jsonws/<portlet>.<entity>/<method>   accounts, devices, points, scores, unpaid products/orders
 *   /api/jsonws/{assessment,user,timespent}/..  the queued web services (MSConstants.HttpServiceType)
 *   /register /getuserdetails /getuserdata /checkrefcode /referralOffer /getschools /chkuserresult
 *   /api/<resource>/<method>[/<id>]           quizzes, results, homework, notes, attendance ...: a store
 *                                             of records (create/add: insert; get/chk/find: query by
 *                                             the posted fields; edit/update; delete)
 *   /sms/send-otp /sms/reset-otp /sms/message OTPs sent to a phone are kept (lastOtp(phone))
 *   /rest/V1/... /index.php/rest/V1/...       store: admin token, orders (none until posted)
 *   /v3/<domain>/messages, uploads            mails and files are kept (GET /files/<name>, a portrait at
 *                                             /profile/portrait/<portraitId>)
 *   any other GET                              a file under the content folder (stubs/server/content,
 *                                             or -Dstandin.content): master data, feed, notifications,
 *                                             lesson archives as delivery/<grade>/<lessonId>.7z
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Pattern PORTLET = Pattern.compile("^/(?:api/jsonws/)?[\\w-]+-portlet\\.(\\w+/[\\w-]+)$");
    static final Pattern API = Pattern.compile("^/api/(\\w+)/(\\w+)(?:/([^/]+))?/?$");
    static final String STORE_ADMIN = System.getProperty("standin.storeAdmin", "store-admin");
    static final String STORE_ADMIN_PASSWORD = System.getProperty("standin.storeAdminPassword", "store-admin-password");

    private final HttpServer http;
    private final File contentDir;
    private final File dataFile;
    /** Every table: name -> records. Users are the table "users". */
    private Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StandInServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        this.contentDir = new File(System.getProperty("standin.content", "stubs/server/content"));
        if (dataFile != null && dataFile.isFile()) {
            tables = GSON.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, List<JsonObject>>>() { }.getType());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server on the loopback port (0: a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, null);
    }

    public static StandInServer start(int port, File dataFile) throws IOException {
        return new StandInServer(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port, args.length > 1 ? new File(args[1]) : null);
        System.out.println("stand-in server on " + server.baseUrl() + " (content: " + server.contentDir.getAbsolutePath() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP that the app had sent to phone, or null. */
    public synchronized String lastOtp(String phone) {
        JsonObject otp = find("otps", "phone", phone);
        return otp == null ? null : otp.get("otp").getAsString();
    }

    /** The records of a table (a copy). */
    public synchronized List<JsonObject> records(String table) {
        return new ArrayList<>(table(table));
    }

    // ---------------------------------------------------------------- requests and replies

    static class Req {
        String method, path;
        JsonObject p = new JsonObject();
        String authorization;
        List<JsonObject> files = new ArrayList<>();
    }

    static class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement e) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String s) {
            return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            synchronized (this) {
                reply = route(r);
                if (dataFile != null && !"GET".equals(r.method)) {
                    Files.write(dataFile.toPath(), GSON.toJson(tables).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            reply = Reply.text(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        addForm(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                r.p.add(e.getKey().trim(), e.getValue());
            }
        } else if (!text.isEmpty()) {
            addForm(r.p, text);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void addForm(JsonObject p, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.addProperty(key.trim(), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become fields; file parts are kept as files (name, filename, size, base64 content). */
    private static void parseMultipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String field = name.find() ? name.group(1) : "";
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("field", field);
                f.addProperty("name", file.group(1));
                f.addProperty("size", bytes.length);
                f.addProperty("content", Base64.getEncoder().encodeToString(bytes));
                r.files.add(f);
            } else {
                r.p.addProperty(field, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- routing

    private Reply route(Req r) throws IOException {
        String path = r.path;
        Matcher m = PORTLET.matcher(path);
        if (m.matches()) return Reply.json(portlet(m.group(1), r));
        if (path.startsWith("/api/jsonws/")) return Reply.json(webService(path.substring(12), r));
        if (path.startsWith("/sms/")) return sms(path.substring(5), r);
        if (path.contains("/rest/V1/")) return storeApi(path.substring(path.indexOf("/rest/V1/") + 9), r);
        if (path.startsWith("/v3/") && path.endsWith("/messages")) {
            JsonObject mail = insert("mails", r.p);
            return Reply.json(obj("id", "<" + mail.get("id").getAsString() + "@stand-in>", "message", "Queued. Thank you."));
        }
        if (!r.files.isEmpty()) return Reply.json(upload(r));
        if (path.equals("/api/trial-status")) return Reply.json(new JsonArray());
        if (path.equals("/crm/lead") || path.equals("/partner/enroll") || path.equals("/piwik/track")) {
            return Reply.json(insert(path.substring(1).replace('/', '_'), r.p));
        }
        if (path.equals("/api/quiz_users/getuserdetails")) return Reply.json(userDetails(r));
        m = API.matcher(path);
        if (m.matches() && !"GET".equals(r.method)) return Reply.json(records(m.group(1), m.group(2), m.group(3), r));
        if (!"GET".equals(r.method)) {
            JsonObject reply = userApi(path.substring(1), r);
            if (reply != null) return Reply.json(reply);
        }
        return content(path);
    }

    /** A file under the content folder: master data, feed, notifications, lesson archives. */
    private Reply content(String path) throws IOException {
        File file = new File(contentDir, path).getCanonicalFile();
        if (!path.contains("..") && file.isFile()) {
            String type = path.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
            return new Reply(200, type, Files.readAllBytes(file.toPath()));
        }
        for (JsonObject f : table("files")) {
            if (path.equals("/files/" + s(f, "name")) || path.matches("/profile/(portrait|picture)/" + s(f, "id"))) {
                return new Reply(200, "application/octet-stream", Base64.getDecoder().decode(f.get("content").getAsString()));
            }
        }
        return Reply.text(404, "Not found: " + path);
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement portlet(String action, Req r) {
        JsonObject p = r.p;
        JsonObject user;
        switch (action) {
            case "msuser/add-student3":
                if (find("users", "email", s(p, "email")) != null) {
                    return error("DuplicateUserEmailAddressException: " + s(p, "email"));
                }
                return publicUser(createUser(p));
            case "msuser/get-student-by-email2":
                user = authUser(r);
                if (user == null || !s(user, "email").equalsIgnoreCase(s(p, "email"))) {
                    return error("Authenticated access required");
                }
                return publicUser(user);
            case "msuser/get-student-by-email-or-device-id":
                user = find("users", "email", s(p, "email"));
                if (user == null) user = find("users", "deviceId", s(p, "deviceId"));
                return user == null ? error("No User exists with the email " + s(p, "email"))
                        : obj("email", s(user, "email"), "homePhone", s(user, "homePhone"), "country", s(user, "country"));
            case "msuser/reset-password-check-signup-type":
                user = find("users", "email", s(p, "email"));
                if (user == null) return obj("reset", "No User exists with the email " + s(p, "email"));
                user.addProperty("passwordReset", true);
                return obj("reset", "true");
            case "msuser/change-password":
                user = find("users", "email", s(p, "email"));
                JsonObject caller = authUser(r);
                if (user == null) return error("No User exists with the email " + s(p, "email"));
                if (!(caller == user || (user.has("passwordReset") && user.get("passwordReset").getAsBoolean()))) {
                    return error("Authenticated access required");
                }
                if (s(p, "password").isEmpty() || !s(p, "password").equals(s(p, "confirmPassword"))) {
                    return error("UserPasswordException: the passwords do not match");
                }
                setPassword(user, s(p, "password"));
                user.remove("passwordReset");
                return obj("Message", "Password changed successfully");
            case "msuser/update-student-phone":
                return updateUser(s(p, "studentId"), "homePhone", p.get("studentPhone"));
            case "msuser/add-parent-phone":
                return updateUser(s(p, "studentId"), "parentPhone", p.get("parentPhone"));
            case "msuser/set-phone-verification-info":
                return updateUser(s(p, "userId"), "isVerifiedPhone", new JsonPrimitive(Boolean.parseBoolean(s(p, "isVerified"))));
            case "msclientdevicev2/find":
                return arrayOf(select("devices", obj("userId", s(p, "userId"))));
            case "msclientdevicev2/create":
                return insert("devices", obj("userId", s(p, "userId"), "deviceId", s(p, "deviceId"),
                        "packageName", s(p, "packageName"), "remarks", s(p, "remarks"), "isActive", "false"));
            case "msclientdevicev2/activate":
                JsonObject device = null;
                for (JsonObject d : select("devices", obj("userId", s(p, "userId")))) {
                    d.addProperty("isActive", String.valueOf(s(d, "deviceId").equals(s(p, "deviceId"))));
                    if (s(d, "deviceId").equals(s(p, "deviceId"))) device = d;
                }
                return device == null ? error("NoSuchClientDeviceException: " + s(p, "deviceId")) : device;
            case "msclientdevicev2/deactivate-all-and-create-new":
                for (JsonObject d : select("devices", obj("userId", s(p, "userId")))) d.addProperty("isActive", "false");
                return insert("devices", obj("userId", s(p, "userId"), "deviceId", s(p, "deviceId"),
                        "packageName", s(p, "packageName"), "remarks", s(p, "remarks"), "isActive", "true"));
            case "msnotificationregistration/register-device":
                return insert("fcm_registrations", p);
            case "mspointsledger/get-current-points":
                return obj("studentId", s(p, "studentId"), "points", String.valueOf(points(s(p, "studentId"))));
            case "mspointsledger/set-points":
                return pointTransaction(s(p, "studentId"), parseInt(s(p, "points")) - points(s(p, "studentId")), "set points");
            case "mspointtransaction/gift-points":
                return pointTransaction(s(p, "studentId"), parseInt(s(p, "points")), s(p, "noteMsg"));
            case "mspointtransaction/find-all-transaction-for-user":
                return arrayOf(select("point_transactions", obj("studentId", s(p, "studentId"))));
            case "msuserscore/find-by-current-user":
                user = authUser(r);
                return user == null ? (JsonElement) error("Authenticated access required") : arrayOf(select("scores", obj("userId", s(user, "userId"))));
            case "mstimespent/find-by-user":
                user = authUser(r);
                return user == null ? (JsonElement) error("Authenticated access required") : arrayOf(select("timespent", obj("userId", s(user, "userId"))));
            // store and payment: nothing is ever paid
            case "mspointpack/get-all-point-packs":
            case "mssubscriptionplan/find-subscription-by-grade":
            case "msproduct/find-all-ms-products":
            case "msproduct/find-all-products-purchased-by-user":
            case "mspgtransaction/find-by-student-id":
            case "mspgtransaction/find-subscription-by-student-id":
                return new JsonArray();
            case "msproduct/find-by-lesson-id":
                return obj("lessonId", s(p, "lessonId"), "price", "0", "purchased", "false");
            case "msproducttransaction/get-ms-product-transaction":
                return obj("studentId", s(p, "studentId"), "productId", s(p, "productId"), "purchased", "false");
            case "msproducttransaction/disable-ms-product-transaction":
                return obj("studentId", s(p, "studentId"), "packageName", s(p, "packageName"), "purchased", "false");
            default:
                return error("No JSON web service action with path /" + action);
        }
    }

    /** The queued web services of MSConstants.HttpServiceType, sent with the user's Basic key. */
    private JsonElement webService(String action, Req r) {
        JsonObject user = authUser(r);
        if (user == null) return error("Authenticated access required");
        JsonObject p = r.p.deepCopy();
        p.addProperty("userId", s(user, "userId"));
        switch (action) {
            case "assessment/save-score":
                return insert("scores", p);
            case "timespent/save":
                return insert("timespent", p);
            case "user/update-profile":
                for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
                    String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                    if (value.isEmpty() || e.getKey().equals("userId")) continue;
                    if (e.getKey().equals("password")) setPassword(user, value);
                    else user.addProperty(e.getKey(), value);
                }
                return publicUser(user);
            case "user/change-profile-picture":
                user.addProperty("portraitId", String.valueOf(upload(r).get("id")));
                return publicUser(user);
            case "user/clear-otp":
                table("otps").removeIf(o -> s(o, "phone").equals(s(user, "homePhone")));
                return obj("status", "true");
            default:
                return error("No JSON web service action with path /" + action);
        }
    }

    /** The JSON endpoints of UserApiUrls: {"status":..., "data":[...]} replies. */
    private JsonObject userApi(String path, Req r) {
        JsonObject p = r.p;
        switch (path) {
            case "register": {
                JsonObject user = find("users", "email", s(p, "email"));
                if (user == null) {
                    user = createUser(p);
                } else if (!passwordMatches(user, s(p, "password"))) {
                    return obj("status", false, "message", "User already registered");
                }
                JsonObject data = publicUser(user);
                data.addProperty("userRefCode", s(user, "referralCode"));
                return list(true, "", arrayOf(List.of(data)));
            }
            case "getuserdetails":
                return userDetails(r);
            case "checkrefcode": {
                boolean known = find("users", "referralCode", s(p, "referralCode")) != null;
                return obj("status", known, "message", known ? "Valid referral code" : "Invalid referral code");
            }
            case "referralOffer":
                return list(null, "", arrayOf(select("referral_offers", p)));
            case "getschools":
                return list(null, "", arrayOf(select("schools", p)));
            case "getuserdata":
            case "chkuserresult":
                return list(null, "No result found", arrayOf(select("results", p)));
            default:
                return null;
        }
    }

    private JsonObject userDetails(Req r) {
        String email = r.p.has("email") ? s(r.p, "email") : s(r.p, "username");
        JsonObject user = find("users", "email", email);
        if (user == null) return obj("status", false, "country", "", "message", "No User exists with the email " + email);
        JsonObject reply = list(true, "", arrayOf(List.of(publicUser(user))));
        reply.addProperty("country", s(user, "country"));
        return reply;
    }

    private JsonObject createUser(JsonObject p) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "email", "signUpType", "deviceId", "packageName", "country"}) {
            user.addProperty(key, s(p, key));
        }
        user.addProperty("homePhone", s(p, "phoneNumber"));
        user.addProperty("referredBy", s(p, "referralCode"));
        user.addProperty("referralCode", Long.toString(Math.abs(random.nextLong()) % 2176782336L, 36).toUpperCase());
        user.addProperty("createDate", System.currentTimeMillis());
        user.addProperty("portraitId", "0");
        user.addProperty("isVerifiedPhone", false);
        setPassword(user, s(p, "password"));
        JsonObject stored = insert("users", user);
        stored.addProperty("userId", stored.get("id").getAsLong());
        return stored;
    }

    /** The user without the password, with the subscriptions the app reads (none: unpaid). */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("passwordHash");
        copy.remove("salt");
        copy.remove("passwordReset");
        copy.add("Subscription", new JsonArray());
        return copy;
    }

    private void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        user.addProperty("salt", Base64.getEncoder().encodeToString(salt));
        user.addProperty("passwordHash", hash(user.get("salt").getAsString(), password));
    }

    private static boolean passwordMatches(JsonObject user, String password) {
        return hash(s(user, "salt"), password).equals(s(user, "passwordHash"));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of a "Basic base64(email:password)" header whose password matches, else null. */
    private JsonObject authUser(Req r) {
        if (r.authorization == null || !r.authorization.startsWith("Basic ")) return null;
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(r.authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = credentials.indexOf(':');
        if (colon < 0) return null;
        JsonObject user = find("users", "email", credentials.substring(0, colon));
        return user != null && passwordMatches(user, credentials.substring(colon + 1)) ? user : null;
    }

    private JsonObject updateUser(String userId, String field, JsonElement value) {
        JsonObject user = find("users", "userId", userId);
        if (user == null) return error("NoSuchUserException: " + userId);
        user.add(field, value == null ? new JsonPrimitive("") : value);
        return publicUser(user);
    }

    private int points(String studentId) {
        int total = 0;
        for (JsonObject t : select("point_transactions", obj("studentId", studentId))) total += parseInt(s(t, "points"));
        return total;
    }

    private JsonObject pointTransaction(String studentId, int points, String notes) {
        int current = points(studentId) + points;
        return insert("point_transactions", obj("studentId", studentId, "points", String.valueOf(points),
                "credit", String.valueOf(points >= 0), "notes", notes, "date", String.valueOf(System.currentTimeMillis()),
                "productId", "0", "totalConsumed", "0", "currentPoints", String.valueOf(current)));
    }

    // ---------------------------------------------------------------- OTP, store, uploads

    private Reply sms(String action, Req r) {
        String phone = s(r.p, "phone");
        if (action.equals("send-otp") || action.equals("reset-otp")) {
            if (phone.isEmpty() || s(r.p, "otp").isEmpty()) return Reply.text(400, "ERROR: phone and otp required");
            table("otps").removeIf(o -> s(o, "phone").equals(phone));
            insert("otps", obj("phone", phone, "otp", s(r.p, "otp"), "hash", s(r.p, "hash")));
            return Reply.text(200, "OK: OTP sent to " + phone);
        }
        insert("sms", r.p);
        return Reply.text(200, "OK: message sent");
    }

    private Reply storeApi(String action, Req r) {
        if (action.equals("integration/admin/token")) {
            if (STORE_ADMIN.equals(s(r.p, "username")) && STORE_ADMIN_PASSWORD.equals(s(r.p, "password"))) {
                String token = Long.toString(Math.abs(random.nextLong()), 36);
                insert("store_tokens", obj("token", token));
                return Reply.json(new JsonPrimitive(token));
            }
            return new Reply(401, "application/json", GSON.toJson(obj("message", "The account sign-in was incorrect.")).getBytes(StandardCharsets.UTF_8));
        }
        if (action.equals("orders")) {
            if ("POST".equals(r.method)) return Reply.json(insert("orders", r.p));
            String email = "";
            for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
                if (e.getKey().endsWith("[value]")) email = e.getValue().getAsString();
            }
            List<JsonObject> orders = select("orders", obj("customer_email", email));
            JsonObject reply = obj("total_count", orders.size());
            reply.add("items", arrayOf(orders));
            return Reply.json(reply);
        }
        return new Reply(404, "application/json", GSON.toJson(obj("message", "Request does not match any route.")).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject upload(Req r) {
        JsonArray names = new JsonArray();
        JsonObject last = null;
        for (JsonObject f : r.files) {
            last = insert("files", f);
            JsonObject name = obj("name", s(f, "name"), "size", f.get("size").getAsInt());
            names.add(name);
        }
        JsonObject files = new JsonObject();
        files.add("file", names);
        JsonObject reply = obj("status", true, "id", last == null ? 0 : last.get("id").getAsInt());
        reply.add("result", obj("files", files));
        return reply;
    }

    // ---------------------------------------------------------------- the record store

    /** create/add...: insert; get/chk/find/fetch...: the records whose fields equal the posted ones; edit/update; delete. */
    private JsonObject records(String resource, String method, String id, Req r) {
        String verb = method.toLowerCase();
        JsonObject p = r.p;
        if (id == null && p.has("id")) id = s(p, "id");
        if (id == null && p.has("_id")) id = s(p, "_id");
        if (verb.startsWith("get") || verb.startsWith("chk") || verb.startsWith("find") || verb.startsWith("fetch")) {
            List<JsonObject> found = select(resource, p);
            return list(!found.isEmpty(), found.isEmpty() ? "No data found" : "", arrayOf(found));
        }
        if (verb.startsWith("edit") || verb.startsWith("update")) {
            JsonObject record = id == null ? null : find(resource, "id", id);
            if (record == null) return obj("status", false, "message", "No record " + id);
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (!e.getKey().equals("id")) record.add(e.getKey(), e.getValue());
            }
            return data(record);
        }
        if (verb.startsWith("delete")) {
            JsonObject record = id == null ? null : find(resource, "id", id);
            if (record == null) return obj("status", false, "message", "No record " + id);
            table(resource).remove(record);
            return data(record);
        }
        return data(insert(resource, p));
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject insert(String table, JsonObject record) {
        List<JsonObject> rows = table(table);
        long id = 1;
        for (JsonObject row : rows) id = Math.max(id, row.get("id").getAsLong() + 1);
        if (table.equals("users")) id = Math.max(id, 10001);
        JsonObject copy = record.deepCopy();
        copy.addProperty("id", id);
        rows.add(copy);
        return copy;
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && !value.isEmpty() && row.get(field).getAsString().equalsIgnoreCase(value)) {
                return row;
            }
        }
        return null;
    }

    /** The records whose fields equal each field of the query that they have. */
    private List<JsonObject> select(String table, JsonObject query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean matches = true;
            for (Map.Entry<String, JsonElement> e : query.entrySet()) {
                if (row.has(e.getKey()) && e.getValue().isJsonPrimitive()
                        && !row.get(e.getKey()).toString().replace("\"", "").equals(e.getValue().getAsString())) {
                    matches = false;
                }
            }
            if (matches) found.add(row);
        }
        return found;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray arrayOf(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    private static JsonObject list(Boolean status, String emptyMessage, JsonArray data) {
        boolean ok = status != null ? status : data.size() > 0;
        JsonObject o = obj("status", ok, "message", ok ? "" : emptyMessage);
        o.add("data", data);
        return o;
    }

    private static JsonObject data(JsonObject record) {
        JsonObject o = obj("status", true);
        o.add("data", record);
        return o;
    }

    private static JsonObject error(String message) {
        return obj("exception", message);
    }
}
