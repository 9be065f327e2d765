/*
 * STAND-IN SERVER (stubs/): a small working replacement for the app's back end, which can't be had.
 * It is not the real service. It serves, on one loopback port, every endpoint that the app's network
 * classes call (HTTPRequestCommunicator, ApiClient and the URL classes), with real logic: it keeps
 * accounts (salted password hashes, checked on each Basic-authenticated call), stores what is
 * posted and answers from that. Payment and store endpoints answer unpaid (no paid subscriptions but
 * for a card payment that a test had the Razorpay stand-in answer paid; a new account has a free
 * trial of some days, which then expires).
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
 *                                             the posted fields; edit/update; delete); quiz sets and
 *                                             attempts joined in getquizsetdetails
 *   /api/homeworks|homework_submissions|homework_remarks|user_data|attendances|zoom_class_meetings|
 *        users|quiz_users/...                  My School: homework per section, submissions and remarks,
 *                                             attendance, meetings; classes of school_users rows
 *   tables at start                            stubs/server/content/tables/<table>.json (an array of
 *                                             records): quiz_sets, quiz_set_schools, schools, results ...
 *   /sms/send-otp /sms/reset-otp /sms/message OTPs sent to a phone are kept (lastOtp(phone)); a reset
 *                                             OTP to an account's phone lets msuser/change-password pass
 *   [/helpdesk]/login|users|message|conversation|change-password   the help-desk chat: accounts, messages
 *   /socket.io/                                 its live socket (ChatSocket), which answers each message
 *   /track /engage /api/2.0/...                the analytics service (MixpanelQueries): events kept, queries answered
 *   /api/trial-status, /ip-lookup             the account's free trial (-Dstandin.trialDays, 7; ended by a test's
 *                                             endTrialForTests) and a plan
 *                                             paid (an order completed, or a test's payForTests); the country of -Dstandin.country (India)
 *   /crm/lead /partner/enroll /referral /piwik/track   POST keeps the record, GET lists the matching ones;
 *                                             an enrolment is verified against partner_students (seed table)
 *   /rest/V1/... /index.php/rest/V1/...       store: admin token; products and coupons (seed tables in
 *                                             content/tables), carts of each Bearer token, totals, orders
 *                                             placed from a cart (pending; net banking is refused; completed
 *                                             when the Razorpay stand-in captures its payment: the account
 *                                             then has the product's plan for its days), orders and items
 *   /v3/<domain>/messages, uploads            mails (with their attachments' text) and files are kept (GET the reply's url
 *                                             /files/<id>/<name>, a portrait at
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
import com.google.gson.JsonNull;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's back-end routes on one loopback port from in-memory JSON tables, which are
 * seeded from content/tables and optionally loaded from a data file that is rewritten after every
 * non-GET request; each request becomes a Req, is routed under the server's lock, and is answered
 * as JSON, text or a content file. Unlike the live services it imitates, it delivers no mail or
 * text message and locates no caller: such calls only store or echo what was posted.
 */
public class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Pattern PORTLET = Pattern.compile("^/(?:api/jsonws/)?[\\w-]+-portlet\\.(\\w+/[\\w-]+)$");
    static final Pattern API = Pattern.compile("^/api/(\\w+)/(\\w+)(?:/([^/]+))?/?$");
    static final Pattern CHAT = Pattern.compile("^(?:/helpdesk)?/(login|users|message|conversation|change-password)(?:/(.*?))?/?$");
    static final long TRIAL_DAYS = Long.getLong("standin.trialDays", 7);
    static final String STORE_ADMIN = System.getProperty("standin.storeAdmin", "store-admin");
    static final String STORE_ADMIN_PASSWORD = System.getProperty("standin.storeAdminPassword", "store-admin-password");

    private final HttpServer http;
    private final File contentDir;
    private final File dataFile;
    /** Every table: name -> records. Users are the table "users". */
    private Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final MixpanelQueries mixpanel = new MixpanelQueries(this);

    private StandInServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        this.contentDir = new File(System.getProperty("standin.content", "stubs/server/content"));
        if (dataFile != null && dataFile.isFile()) {
            tables = GSON.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, List<JsonObject>>>() { }.getType());
        }
        File[] seeds = new File(contentDir, "tables").listFiles((dir, name) -> name.endsWith(".json"));
        for (File seed : seeds == null ? new File[0] : seeds) {
            String table = seed.getName().replace(".json", "");
            if (!tables.containsKey(table)) {
                List<JsonObject> rows = GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8),
                        new TypeToken<ArrayList<JsonObject>>() { }.getType());
                for (int i = 0; i < rows.size(); i++) {
                    if (!rows.get(i).has("id")) rows.get(i).addProperty("id", i + 1);
                }
                tables.put(table, rows);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/socket.io/", new ChatSocket(this)::handle);
        http.setExecutor(executor);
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
        executor.shutdown();
    }

    /** The last OTP that the app had sent to phone, or null. */
    public synchronized String lastOtp(String phone) {
        JsonObject otp = find("otps", "phone", phone);
        return otp == null ? null : otp.get("otp").getAsString();
    }

    /** Adds a record to a table (as a POST to /api/<table>/add would), for tests that seed data. */
    public synchronized JsonObject add(String table, JsonObject record) {
        return insert(table, record);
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
        if (MixpanelQueries.handles(path)) return Reply.json(mixpanel.answer(path, r.p));
        if (path.startsWith("/sms/")) return sms(path.substring(5), r);
        if (path.contains("/rest/V1/")) return storeApi(path.substring(path.indexOf("/rest/V1/") + 9), r);
        // The mail API's send route: any attachments are folded into the fields as text, and the
        // mail is only added to the mails table. Nothing is delivered, unlike the mail service,
        // which sends the message. The reply only copies that service's id and "Queued" answer
        // shape.
        if (path.startsWith("/v3/") && path.endsWith("/messages") || path.equals("/mix/mailer.php")) {
            for (JsonObject f : r.files) {
                r.p.addProperty(s(f, "field"), new String(Base64.getDecoder().decode(s(f, "content")), StandardCharsets.UTF_8));
            }
            JsonObject mail = insert("mails", r.p);
            return Reply.json(obj("id", "<" + mail.get("id").getAsString() + "@stand-in>", "message", "Queued. Thank you."));
        }
        if (!r.files.isEmpty()) return Reply.json(upload(r));
        if (path.equals("/api/trial-status")) return Reply.json(trial(find("users", "userId", s(r.p, "studentId"))));
        if (path.equals("/ip-lookup")) return Reply.json(obj("query", "127.0.0.1", "city", "", "country", System.getProperty("standin.country", "India")));
        if (path.equals("/partner/enroll") && !"GET".equals(r.method)) return Reply.json(enroll(r));
        if (path.matches("/(crm/lead|partner/enroll|piwik/track|referral)")) {
            String table = path.substring(1).replace('/', '_');
            return Reply.json("GET".equals(r.method) ? arrayOf(select(table, r.p)) : insert(table, r.p));
        }
        if (path.equals("/api/quiz_users/getuserdetails")) return Reply.json(schoolUserDetails(r));
        if (path.startsWith("/api/quiz_users/updateUser/")) return Reply.json(quizUser(path.substring(27), r.p));
        m = CHAT.matcher(path);
        if (m.matches()) return Reply.json(chat(m.group(1), m.group(2), r));
        m = API.matcher(path);
        if (m.matches() && m.group(2).equals("getquizsetdetails")) return Reply.json(quizSetDetails(m.group(1), r.p));
        if (m.matches() && m.group(1).equals("attempted_quiz_sets") && m.group(2).equals("create")) {
            JsonObject attempt = r.p.deepCopy();
            JsonObject set = find("quiz_sets", "id", s(attempt, "quiz_set_id"));
            attempt.add("attempted_quiz_sets", obj("set_name", set == null ? "" : s(set, "set_name"),
                    "quiz_syllabus_path", set == null ? "" : s(set, "quiz_syllabus_path")));
            return Reply.json(data(insert("attempted_quiz_sets", attempt)));
        }
        if (m.matches() && !"GET".equals(r.method)) {
            JsonElement reply = school(m.group(1) + "/" + m.group(2), r.p);
            return Reply.json(reply != null ? reply : records(m.group(1), m.group(2), m.group(3), r));
        }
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
            if (path.endsWith(".json")) {
                // "${baseUrl}" in the data (e.g. the master data's sample-paper urls) is this server's address
                String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${baseUrl}", baseUrl());
                return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
            return new Reply(200, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
        for (JsonObject f : table("files")) {
            if (path.equals("/files/" + s(f, "id") + "/" + s(f, "name")) || path.equals("/files/" + s(f, "name"))
                    || path.matches("/profile/(portrait|picture)/" + s(f, "id"))) {
                return new Reply(200, "application/octet-stream", Base64.getDecoder().decode(f.get("content").getAsString()));
            }
        }
        return Reply.text(404, "Not found: " + path);
    }

    /**
     * The lesson archives of the content folder (delivery/<grade folder>/<lessonId>.7z) as products of
     * the asking app (its grade's asset), which lists other grades' lessons too.
     */
    private JsonArray lessonArchives(int appGrade) {
        JsonArray products = new JsonArray();
        File[] grades = new File(contentDir, "delivery").listFiles(File::isDirectory);
        for (File grade : grades == null ? new File[0] : grades) {
            File[] archives = grade.listFiles((dir, name) -> name.matches("\\d+\\.7z"));
            for (File archive : archives == null ? new File[0] : archives) {
                String lessonId = archive.getName().replace(".7z", "");
                products.add(obj("lessonId", lessonId, "currentDate", String.valueOf(archive.lastModified()),
                        "fileSize", String.valueOf(archive.length()), "key", "", "assetId", String.format("com.bradenor.dalbetro.cbse.g%02d.s02", appGrade),
                        "productFileUrl", baseUrl() + "/delivery/" + grade.getName() + "/" + archive.getName()));
            }
        }
        return products;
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
                List<JsonObject> devices = select("devices", obj("userId", s(p, "userId")));
                return devices.isEmpty() ? error("No MSClientDevice exists with the key {userId=" + s(p, "userId") + "}") : arrayOf(devices);
            case "msclientdevicev2/create": {
                boolean anyActive = false;
                for (JsonObject d : select("devices", obj("userId", s(p, "userId")))) anyActive |= d.get("isActive").getAsBoolean();
                return insert("devices", obj("userId", s(p, "userId"), "deviceId", s(p, "deviceId"),
                        "packageName", s(p, "packageName"), "remarks", s(p, "remarks"), "isActive", !anyActive));
            }
            case "msclientdevicev2/activate":
                JsonObject device = null;
                for (JsonObject d : select("devices", obj("userId", s(p, "userId")))) {
                    d.addProperty("isActive", s(d, "deviceId").equals(s(p, "deviceId")));
                    if (s(d, "deviceId").equals(s(p, "deviceId"))) device = d;
                }
                return device == null ? error("NoSuchClientDeviceException: " + s(p, "deviceId")) : device;
            case "msclientdevicev2/deactivate-all-and-create-new":
                for (JsonObject d : select("devices", obj("userId", s(p, "userId")))) d.addProperty("isActive", false);
                return insert("devices", obj("userId", s(p, "userId"), "deviceId", s(p, "deviceId"),
                        "packageName", s(p, "packageName"), "remarks", s(p, "remarks"), "isActive", true));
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
                if (user == null) return error("Authenticated access required");
                List<JsonObject> spent = new ArrayList<>();
                for (JsonObject t : select("timespent", obj("userId", s(user, "userId")))) {
                    JsonObject row = t.deepCopy();   // as the app reads it back: timeSpent in milliseconds
                    row.addProperty("timeSpent", s(t, "timeSpentMilliseconds"));
                    spent.add(row);
                }
                return arrayOf(spent);
            // store and payment: nothing is ever paid
            case "msproduct/find-all-ms-products":
                return lessonArchives(parseInt(s(p, "grade")));
            case "mspointpack/get-all-point-packs":
            case "mssubscriptionplan/find-subscription-by-grade":
            case "msproduct/find-all-products-purchased-by-user":
                return new JsonArray();
            case "mspgtransaction/find-by-student-id":
            case "mspgtransaction/find-subscription-by-student-id":
                return arrayOf(select("pg_transactions", obj("studentId", s(p, "studentId"))));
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
                } else if (!passwordMatches(user, s(p, "password")) && !s(user, "userId").equals(s(p, "user_id"))) {
                    // the referral back end knows an app user by id; anyone else needs the password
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
            case "referralOffer": // the offers of the posted classId; "${baseUrl}" in a terms link is this server
                return JsonParser.parseString(list(null, "", arrayOf(select("referral_offers", p))).toString()
                        .replace("${baseUrl}", baseUrl())).getAsJsonObject();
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
        for (String key : new String[]{"firstName", "middleName", "lastName", "email", "signUpType", "deviceId", "packageName",
                "country", "address1", "address2", "pinCode", "state", "city", "school", "schoolCity", "schoolPinCode", "parentEmail",
                "parentTitle", "parentFirstName", "parentMiddleName", "parentLastName", "parentPhone"}) {
            user.addProperty(key, s(p, key));
        }
        // the app's sign-up sends no country: the account's is where the caller is, as /ip-lookup answers
        if (s(p, "country").isEmpty()) user.addProperty("country", System.getProperty("standin.country", "India"));
        for (String key : new String[]{"birthdayDay", "birthdayMonth", "birthdayYear"}) {
            user.addProperty(key, parseInt(s(p, key)));
        }
        user.addProperty("male", Boolean.parseBoolean(s(p, "male")));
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

    /** The user without the password, with the subscriptions the app reads: the free trial only (unpaid). */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("passwordHash");
        copy.remove("salt");
        copy.remove("passwordReset");
        copy.add("Subscription", trial(user));
        return copy;
    }

    /** The free trial of an account: TRIAL_DAYS from its creation; "Trial" is the time left, 0 once expired. */
    private static JsonArray trial(JsonObject user) {
        JsonArray subscriptions = new JsonArray();
        if (user == null) return subscriptions;
        long start = user.get("createDate").getAsLong();
        long expiry = start + TRIAL_DAYS * 24L * 60 * 60 * 1000;
        subscriptions.add(obj("Id", 1, "SubjectId", "0", "SubscriptionPlanName", "Free Trial", "StartDate", start,
                "ExpiryDate", String.valueOf(expiry), "Trial", Math.max(0, expiry - System.currentTimeMillis())));
        if (user.has("paidUntil")) {
            long paidUntil = user.get("paidUntil").getAsLong();
            subscriptions.add(obj("Id", 2, "SubjectId", "0", "SubscriptionPlanName", user.has("plan") ? s(user, "plan") : "Annual Plan", "StartDate", start,
                    "ExpiryDate", String.valueOf(paidUntil), "Subscription", Math.max(0, paidUntil - System.currentTimeMillis())));
        }
        return subscriptions;
    }

    /** Tests only: a paid year for the account of that e-mail. Nothing else here pays (the store answers unpaid). */
    public synchronized void payForTests(String email) {
        find("users", "email", email).addProperty("paidUntil", System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000);
    }

    /** Tests only: the account of that e-mail was made TRIAL_DAYS and a day ago, so its free trial has ended. */
    public synchronized void endTrialForTests(String email) {
        find("users", "email", email).addProperty("createDate", System.currentTimeMillis() - (TRIAL_DAYS + 1) * 24L * 60 * 60 * 1000);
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

    // ---------------------------------------------------------------- the help-desk chat

    /** The help-desk chat: its own accounts (a token each), conversations, and an answer to each question. */
    private JsonElement chat(String action, String rest, Req r) {
        String[] args = rest == null ? new String[0] : rest.split("/");
        JsonObject p = r.p;
        JsonObject user;
        switch (action) {
            case "login":
                user = args.length < 2 ? null : find("chat_users", "email", args[0]);
                if (user == null) return obj("status", 0, "message", "No chat user " + (args.length > 0 ? args[0] : ""));
                if (!passwordMatches(user, args[1])) return obj("status", 2, "message", "Password differs");
                user.addProperty("token", Long.toString(Math.abs(random.nextLong()), 36));
                return obj("userId", user.get("id").getAsLong(), "first_name", s(user, "first_name"), "token", s(user, "token"));
            case "users":
                if (find("chat_users", "email", s(p, "email")) != null) return obj("code", 0, "message", "User exists");
                user = obj("first_name", s(p, "first_name"), "last_name", s(p, "last_name"),
                        "mobile_number", s(p, "mobile_number"), "email", s(p, "email"));
                setPassword(user, s(p, "password"));
                return obj("code", 1, "userId", insert("chat_users", user).get("id").getAsLong());
            case "change-password":
                user = args.length < 2 ? null : find("chat_users", "email", args[0]);
                if (user == null) return obj("code", 0, "message", "No chat user");
                setPassword(user, args[1]);
                return obj("code", 1);
            case "message":
                user = find("chat_users", "token", String.valueOf(r.authorization));
                if ("old".equals(rest)) {
                    if (user == null) return obj("code", 0, "result", new JsonArray());
                    List<JsonObject> mine = new ArrayList<>();
                    for (JsonObject message : table("chat_messages")) {
                        if (s(message, "sender").equals(s(user, "id")) || s(message, "receiver").equals(s(user, "id"))) mine.add(message);
                    }
                    return obj("code", mine.isEmpty() ? 0 : 1, "result", arrayOf(mine));
                }
                return obj("code", 1, "result", chatMessage(p, String.valueOf(insert("chat_conversations", p).get("id").getAsLong())));
            default: // conversation/<id>
                if ("GET".equals(r.method)) {
                    List<JsonObject> history = select("chat_messages", obj("conversation_id", rest));
                    return obj("code", history.isEmpty() ? 0 : 1, "result", arrayOf(history));
                }
                return obj("code", 1, "result", chatMessage(p, rest));
        }
    }

    /** The help desk's answer to a chat message that the app sent on the chat socket, stored in its conversation. */
    synchronized JsonObject chatAnswer(JsonObject question) {
        JsonObject answer = obj("sender", s(question, "receiver"), "receiver", s(question, "sender"), "isAdmin", "true",
                "sender_name", "Help desk", "message", "We have your question \"" + s(question, "message")
                        + "\". A teacher will answer it in this conversation.");
        return chatMessage(answer, s(question, "conversation_id"));
    }

    private JsonObject chatMessage(JsonObject p, String conversationId) {
        JsonObject message = obj("sender", parseInt(s(p, "sender")), "receiver", parseInt(s(p, "receiver")),
                "message", s(p, "message"), "sender_name", s(p, "sender_name"), "isAdmin", Boolean.parseBoolean(s(p, "isAdmin")),
                "conversation_id", conversationId, "timestamp", java.time.Instant.now().toString().substring(0, 19));
        JsonObject stored = insert("chat_messages", message);
        stored.addProperty("message_id", stored.get("id").getAsLong());
        return stored;
    }

    // ---------------------------------------------------------------- OTP, store, uploads

    private Reply sms(String action, Req r) {
        String phone = s(r.p, "phone");
        // No text message is sent: the OTP that the app itself posts is only stored, replacing any
        // earlier one for that phone, so a test can read it back with lastOtp.
        if (action.equals("send-otp") || action.equals("reset-otp")) {
            if (phone.isEmpty() || s(r.p, "otp").isEmpty()) return Reply.text(400, "ERROR: phone and otp required");
            table("otps").removeIf(o -> s(o, "phone").equals(phone));
            insert("otps", obj("phone", phone, "otp", s(r.p, "otp"), "hash", s(r.p, "hash")));
            String digits = phone.replaceAll("\\D", "");
            for (JsonObject user : action.equals("reset-otp") && !digits.isEmpty() ? table("users") : new ArrayList<JsonObject>()) {
                String home = s(user, "homePhone").replaceAll("\\D", "");
                // the OTP went to the account's phone: the app may now set a new password
                if (!home.isEmpty() && (home.endsWith(digits) || digits.endsWith(home))) user.addProperty("passwordReset", true);
            }
            return Reply.text(200, "OK: OTP sent to " + phone);
        }
        // Any other SMS route only stores the posted fields in the sms table and answers OK; no
        // message reaches a phone.
        insert("sms", r.p);
        return Reply.text(200, "OK: message sent");
    }

    private Reply storeApi(String action, Req r) {
        if (action.equals("integration/admin/token")) {
            if (STORE_ADMIN.equals(s(r.p, "username")) && STORE_ADMIN_PASSWORD.equals(s(r.p, "password"))) {
                String token = Long.toString(Math.abs(random.nextLong()), 36);
                // The admin token is stored here, but no store route ever checks it: products,
                // orders and order items answer any caller. The store API needs an admin token for
                // its order searches.
                insert("store_tokens", obj("token", token));
                return Reply.json(new JsonPrimitive(token));
            }
            return storeError(401, "The account sign-in was incorrect.");
        }
        String customer = String.valueOf(r.authorization);
        JsonObject cart = find("carts", "token", customer);
        // A carts/mine call with no cart for this Authorization value creates a customer and a
        // cart on the spot. So any header value counts as a signed-in customer, even a missing
        // one, which String.valueOf turns into "null". The store API refuses carts/mine without a
        // customer token.
        if (action.startsWith("carts/mine") && cart == null) {
            JsonObject account = find("customers", "token", customer);
            if (account == null) account = insert("customers", obj("token", customer));
            cart = insert("carts", obj("token", customer, "items", new JsonArray()));
            cart.add("customer", obj("id", account.get("id").getAsLong()));
            cart.add("billing_address", obj("id", 0, "firstname", JsonNull.INSTANCE));
        }
        String[] parts = action.split("/");
        // Routes are chosen by path alone, whatever the HTTP method, so a GET, PUT, POST or DELETE
        // of the same path do the same thing; the store API tells them apart. Numeric segments
        // become {id}, and anything after coupons/ becomes {code}.
        switch (action.replaceAll("/\\d+(/|$)", "/{id}$1").replaceAll("coupons/.+", "coupons/{code}")) {
            case "products":
                return Reply.json(arrayOf(table("products")));
            case "carts/mine":
                return Reply.json(cart);
            case "carts/mine/items": {
                JsonObject item = r.p.has("cartItem") ? r.p.getAsJsonObject("cartItem") : r.p;
                JsonObject product = find("products", "sku", s(item, "sku"));
                if (product == null) return storeError(404, "The product that was requested doesn't exist.");
                JsonObject line = obj("item_id", cart.getAsJsonArray("items").size() + 1, "sku", s(product, "sku"), "name", s(product, "name"),
                        "price", product.get("price"), "qty", Math.max(1, parseInt(s(item, "qty"))), "quote_id", s(cart, "id"));
                cart.getAsJsonArray("items").add(line);
                return Reply.json(line);
            }
            // Any call on an item's path removes that item, whatever the method. The store API's
            // PUT on this path updates the item's quantity instead.
            case "carts/mine/items/{id}":
                JsonArray items = cart.getAsJsonArray("items");
                for (int i = 0; i < items.size(); i++) {
                    if (s(items.get(i).getAsJsonObject(), "item_id").equals(parts[3])) {
                        items.remove(i);
                        return Reply.json(new JsonPrimitive(true));
                    }
                }
                return storeError(404, "No item with the id " + parts[3]);
            // Only applying a code is routed here. A GET or DELETE of carts/mine/coupons has no
            // code segment and falls to the 404 default, while the store API uses those to read or
            // remove the cart's coupon.
            case "carts/mine/coupons/{code}": {
                JsonObject coupon = find("coupons", "code", parts[3]);
                if (coupon == null) return storeError(404, "The coupon code isn't valid. Verify the code and try again.");
                cart.addProperty("coupon_code", s(coupon, "code"));
                return Reply.json(new JsonPrimitive(true));
            }
            case "carts/mine/totals":
                return Reply.json(totals(cart));
            case "carts/mine/billing-address":
            case "carts/mine/shipping-information":
            case "carts/mine/selected-payment-method":
                cart.add(parts[2], r.p);
                if (r.p.has("address")) {
                    JsonObject billing = r.p.getAsJsonObject("address").deepCopy();
                    billing.addProperty("country_id", s(billing, "countryId"));
                    cart.add("billing_address", billing);
                }
                JsonObject reply = obj("id", s(cart, "id"), "totals", totals(cart));
                reply.add("payment_methods", GSON.toJsonTree(new JsonObject[]{obj("code", "belbevel", "title", "Online payment")}));
                return Reply.json(parts[2].equals("shipping-information") ? reply : new JsonPrimitive(s(cart, "id")));
            // The reply is an object with the order id as text and the grand total, where the
            // store API's order placement answers the bare order id.
            case "carts/mine/order": {
                if (cart.getAsJsonArray("items").size() == 0) return storeError(400, "The cart is empty.");
                JsonObject totals = totals(cart);
                JsonObject address = cart.getAsJsonObject("billing_address");
                JsonObject order = insert("orders", obj("customer", customer, "customer_email", s(address, "email"), "status", "pending",
                        "state", "new", "created_at", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                        "subtotal", totals.get("subtotal"), "grand_total", totals.get("grand_total"), "base_grand_total",
                        totals.get("grand_total"), "base_tax_amount", 0, "billing_address", address, "items", cart.get("items").deepCopy()));
                if (cart.has("coupon_code")) {
                    order.addProperty("coupon_code", s(cart, "coupon_code"));
                    order.add("discount_amount", totals.get("discount_amount"));
                }
                for (JsonElement line : order.getAsJsonArray("items")) {
                    line.getAsJsonObject().addProperty("order_id", order.get("id").getAsLong());
                    line.getAsJsonObject().add("price_incl_tax", line.getAsJsonObject().get("price"));
                }
                order.addProperty("entity_id", order.get("id").getAsLong());
                order.addProperty("increment_id", String.format("%09d", order.get("id").getAsLong()));
                table("carts").remove(cart);
                return Reply.json(obj("id", order.get("id").getAsString(), "amount", totals.get("grand_total")));
            }
            case "orders/{id}/complete":
            case "orders/{id}/cancel": {
                JsonObject order = find("orders", "id", parts[1]);
                if (order == null) return storeError(404, "The entity that was requested doesn't exist.");
                boolean complete = parts[2].equals("complete");
                // an order completes once its card payment is captured from the gateway (the Razorpay stand-in)
                if (complete && !com.razorpay.Checkout.capture(s(r.p, "paymentId"))) return storeError(402, "The payment was not received.");
                order.addProperty("status", complete ? "complete" : "canceled");
                order.addProperty("state", complete ? "complete" : "canceled");
                Req account = new Req();
                account.authorization = s(order, "customer").replaceFirst("^Bearer ", "Basic ");
                JsonObject user = complete ? authUser(account) : null;
                // the paid plan is the store customer's (its token is the account's credentials), for the product's days
                for (JsonElement line : user == null ? new JsonArray() : order.getAsJsonArray("items")) {
                    JsonObject product = find("products", "sku", s(line.getAsJsonObject(), "sku"));
                    user.addProperty("plan", s(product, "name"));
                    user.addProperty("paidUntil", System.currentTimeMillis() + parseInt(s(product, "days")) * 24L * 60 * 60 * 1000);
                }
                return Reply.json(new JsonPrimitive(true));
            }
            case "orders/mine":
                return Reply.json(searchResult(select("orders", obj("customer", customer))));
            case "orders":
            case "orders/items": {
                String field = "", value = "";
                // Only one filter is honoured: the last [field] and [value] keys seen, compared
                // for equality (order_id is matched against id). The store API's searchCriteria
                // applies every filter group with its condition_type.
                for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
                    if (e.getKey().endsWith("[field]")) field = e.getValue().getAsString();
                    if (e.getKey().endsWith("[value]")) value = e.getValue().getAsString();
                }
                List<JsonObject> orders = select("orders", obj(field.equals("order_id") ? "id" : field, value));
                if (action.equals("orders")) return Reply.json(searchResult(orders));
                List<JsonObject> lines = new ArrayList<>();
                for (JsonObject order : orders) {
                    for (JsonElement line : order.getAsJsonArray("items")) lines.add(line.getAsJsonObject());
                }
                return Reply.json(searchResult(lines));
            }
            case "transactions":
            case "transactions/pending":
            case "belbevel/payments":
                // no payment goes through here: a transaction is kept as pending (a card payment completes its order above)
                JsonObject transaction = r.p.deepCopy();
                transaction.addProperty("status", "pending");
                transaction = insert("transactions", transaction);
                transaction.addProperty("transactionId", transaction.get("id").getAsString());
                transaction.addProperty("entityId", s(transaction, "orderId"));
                // the gateway refuses: a billing stand-in takes no money
                return action.equals("belbevel/payments") ? storeError(402, "The payment was declined.") : Reply.json(transaction);
            default:
                return storeError(404, "Request does not match any route.");
        }
    }

    /** A partner's student enrols: verified when the partner lists the student id at that school. */
    private JsonObject enroll(Req r) {
        insert("partner_enroll", r.p);
        for (JsonObject student : select("partner_students", obj("partner_code", s(r.p, "partner_code"), "student_id", s(r.p, "student_id").trim()))) {
            if (s(student, "school_code").equalsIgnoreCase(s(r.p, "school_code").trim())) {
                return obj("verified", "true", "partner_code", s(student, "partner_code"), "content_url", s(student, "content_url"));
            }
        }
        return obj("verified", "false");
    }

    private JsonObject totals(JsonObject cart) {
        double subtotal = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            subtotal += line.get("price").getAsDouble() * line.get("qty").getAsInt();
        }
        JsonObject coupon = cart.has("coupon_code") ? find("coupons", "code", s(cart, "coupon_code")) : null;
        double discount = coupon == null ? 0 : subtotal * parseInt(s(coupon, "percent")) / 100.0;
        JsonObject totals = obj("subtotal", subtotal, "discount_amount", -discount, "grand_total", subtotal - discount,
                "base_grand_total", subtotal - discount, "tax_amount", 0,
                "coupon_code", s(cart, "coupon_code"), "base_currency_code", "INR", "items_qty", cart.getAsJsonArray("items").size());
        totals.add("items", cart.get("items"));
        return totals;
    }

    private static JsonObject searchResult(List<JsonObject> items) {
        JsonObject reply = obj("total_count", items.size());
        reply.add("items", arrayOf(items));
        return reply;
    }

    private static Reply storeError(int status, String message) {
        return new Reply(status, "application/json", GSON.toJson(obj("message", message)).getBytes(StandardCharsets.UTF_8));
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
        JsonObject reply = obj("status", true, "id", last == null ? 0 : last.get("id").getAsInt(),
                "url", last == null ? "" : baseUrl() + "/files/" + s(last, "id") + "/" + s(last, "name"));
        reply.add("result", obj("files", files));
        return reply;
    }

    // ---------------------------------------------------------------- quizzes

    /**
     * quiz_sets: a set (set_id) with its quiz_questions; attempted_quiz_sets: an attempt
     * (attempted_set_id) with each of its questions, the answer given and the set's question.
     */
    private JsonObject quizSetDetails(String resource, JsonObject p) {
        if (!resource.startsWith("attempted")) {
            JsonObject set = find("quiz_sets", "id", s(p, "set_id"));
            return set == null ? obj("status", false, "message", "No quiz set " + s(p, "set_id")) : data(set);
        }
        JsonObject attempt = find("attempted_quiz_sets", "id", s(p, "attempted_set_id"));
        JsonObject set = attempt == null ? null : find("quiz_sets", "id", s(attempt, "quiz_set_id"));
        if (set == null) return obj("status", false, "message", "No attempt " + s(p, "attempted_set_id"));
        JsonArray questions = new JsonArray();
        JsonArray answers = attempt.has("questions") ? attempt.getAsJsonArray("questions") : new JsonArray();
        for (JsonElement e : answers) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject question = new JsonObject();
            for (JsonElement q : set.getAsJsonArray("quiz_questions")) {
                JsonObject quizQuestion = q.getAsJsonObject().getAsJsonObject("quiz_question");
                if (s(quizQuestion, "id").equals(s(answer, "question_id"))) question = quizQuestion;
            }
            questions.add(obj("attempt_status", parseInt(s(answer, "attempt_status")),
                    "attempted_quiz_answer", obj("id", parseInt(s(answer, "answer_id"))), "attempted_quiz_question", question));
        }
        return data(obj("attempted_quiz_questions", questions));
    }

    // ---------------------------------------------------------------- My School: homework, attendance, classes

    /** The routes of My School whose replies join tables; null for the plain record store. */
    private JsonElement school(String action, JsonObject p) {
        switch (action) {
            case "users/chkUser":
                return obj("status", true);
            case "homeworks/addHomeWork": {
                JsonArray added = new JsonArray();
                for (JsonElement section : asArray(p.get("section_id"))) {
                    JsonObject homework = obj("title", s(p, "title"), "description", s(p, "description"), "filepath", s(p, "filepath"),
                            "status", parseInt(s(p, "status")), "created_by", s(p, "created_by"), "class_id", first(p, "class_id"),
                            "school_id", first(p, "school_id"), "section_id", section.getAsString(), "subject_id", first(p, "subject_id"),
                            "subject_name", subjectName(first(p, "subject_id")), "expiration_date", isoDate(s(p, "expiration_date")),
                            "created_on", isoNow());
                    added.add(insert("homeworks", homework));
                }
                return obj("status", true, "data", added);
            }
            case "homeworks/getHWTeacher":
            case "homeworks/getHWStudent": {
                JsonArray found = new JsonArray();
                boolean student = action.endsWith("Student");
                for (JsonObject homework : table("homeworks")) {
                    if (!in(p.get("created_by"), homework, "created_by") || !in(p.get("class_id"), homework, "class_id")
                            || !in(p.get("section_id"), homework, "section_id") || !in(p.get("subject_id"), homework, "subject_id")
                            || !in(p.get("status"), homework, "status")
                            || !s(homework, "title").toLowerCase().contains(s(p, "title").toLowerCase())
                            || !s(homework, "created_on").startsWith(s(p, student ? "date" : "created_on"))) continue;
                    JsonObject row = homework.deepCopy();
                    JsonObject submission = student ? find2("homework_submissions", "homework_id", s(homework, "id"), "created_by", s(p, "user_id"))
                            : find("homework_submissions", "homework_id", s(homework, "id"));
                    row.addProperty("submission_id", submission == null ? 0 : submission.get("id").getAsLong());
                    JsonObject teacher = find("users", "userId", s(homework, "created_by"));
                    row.addProperty("teacherName", teacher == null ? "" : (s(teacher, "firstName") + " " + s(teacher, "lastName")).trim());
                    found.add(row);
                }
                return obj("status", found.size() > 0, "data", found);
            }
            case "homeworks/getHomeWorkById":
            case "homeworks/editHomeWork":
            case "homeworks/activeHomework":
            case "homeworks/deleteHomework": {
                JsonObject homework = find("homeworks", "id", s(p, "homework_id"));
                if (homework == null) return obj("status", false, "message", "No homework " + s(p, "homework_id"));
                if (action.endsWith("deleteHomework")) table("homeworks").remove(homework);
                if (action.endsWith("activeHomework")) homework.addProperty("status", p.has("status") ? parseInt(s(p, "status")) : 1);
                if (action.endsWith("editHomeWork")) {
                    for (String key : new String[]{"title", "description", "filepath", "expiration_date", "status"}) {
                        if (p.has(key)) homework.add(key, key.equals("expiration_date") ? new JsonPrimitive(isoDate(s(p, key))) : p.get(key));
                    }
                }
                JsonObject reply = data(homework);
                // The sections the homework is set for, beside it, as the homework's submissions list reads them.
                if (action.endsWith("getHomeWorkById")) {
                    JsonArray sections = new JsonArray();
                    sections.add(parseInt(s(homework, "section_id")));
                    reply.add("section_id", sections);
                }
                return reply;
            }
            case "homeworks/getHWDetails": {
                JsonObject homework = find("homeworks", "id", s(p, "homework_id"));
                if (homework == null) return obj("status", false, "message", "No homework " + s(p, "homework_id"));
                JsonObject details = obj("title", s(homework, "title"), "description", s(homework, "description"));
                details.add("homeworkFiles", files(homework, "homework_id"));
                JsonObject submission = find2("homework_submissions", "homework_id", s(homework, "id"), "created_by", s(p, "student_id"));
                JsonArray remarks = new JsonArray();
                for (JsonObject remark : table("homework_remarks")) {
                    if (s(remark, "homework_id").equals(s(homework, "id"))
                            && (submission == null || s(remark, "submission_id").equals(s(submission, "id")))) {
                        JsonObject row = remark.deepCopy();
                        row.add("homeworkFile", files(remark, "remark_id"));
                        remarks.add(row);
                    }
                }
                details.add("homeworkRemarks", remarks);
                return data(details);
            }
            case "homework_submissions/homeWorkSubmit":
            case "homework_remarks/teacherRemark": {
                boolean byStudent = action.endsWith("homeWorkSubmit");
                String studentId = s(p, byStudent ? "created_by" : "given_to");
                JsonObject submission = find2("homework_submissions", "homework_id", s(p, "homework_id"), "created_by", studentId);
                if (submission == null) {
                    submission = insert("homework_submissions", obj("homework_id", s(p, "homework_id"), "created_by", studentId,
                            "status", parseInt(s(p, "status"))));
                }
                if (byStudent) submission.addProperty("status", parseInt(s(p, "status")));
                JsonObject remark = obj("homework_id", s(p, "homework_id"), "submission_id", s(submission, "id"),
                        "status", parseInt(s(p, "status")), "user_type", byStudent ? 0 : 1, "remarks", s(p, "remarks"),
                        "filepath", s(p, "filepath"), "created_by", s(p, "created_by"), "given_to", s(p, "given_to"),
                        "created_on", isoNow());
                return data(insert("homework_remarks", remark));
            }
            case "homework_submissions/edithomeWorkSubmit":
            case "homework_remarks/editTeacherRemark": {
                JsonObject remark = find("homework_remarks", "id", s(p, "remark_id"));
                if (remark == null && p.has("submission_id")) {
                    // a student's draft (status 2) of that submission
                    for (JsonObject draft : select("homework_remarks", obj("submission_id", s(p, "submission_id"), "user_type", "0"))) {
                        if (parseInt(s(draft, "status")) == 2) remark = draft;
                    }
                }
                if (remark == null) return obj("status", false, "message", "No remark " + s(p, "remark_id"));
                for (String key : new String[]{"remarks", "filepath", "status"}) {
                    if (p.has(key)) remark.add(key, p.get(key));
                }
                // as with a new one, the pupil's remark's status is their submission's
                JsonObject submission = find("homework_submissions", "id", s(remark, "submission_id"));
                if (submission != null && p.has("status") && s(remark, "user_type").equals("0")) submission.addProperty("status", parseInt(s(p, "status")));
                return data(remark);
            }
            case "user_data/homeWorkUsers": {
                JsonArray students = new JsonArray();
                for (JsonObject member : table("school_users")) {
                    if (parseInt(s(member, "user_type")) == 1 || !in(p.get("section_id"), member, "section_id")
                            || !in(p.get("school_id"), member, "school_id")) continue;
                    JsonObject user = find("users", "email", s(member, "email"));
                    String userId = user != null ? s(user, "userId") : s(member, "user_id");
                    JsonArray submitted = new JsonArray();
                    JsonObject submission = find2("homework_submissions", "homework_id", s(p, "homework_id"), "created_by", userId);
                    if (submission != null) submitted.add(submission);
                    students.add(obj("user_id", parseInt(userId), "studentName", user != null
                                    ? (s(user, "firstName") + " " + s(user, "lastName")).trim() : s(member, "name"),
                            "rollNumber", s(member, "rollNumber"), "school_id", parseInt(s(member, "school_id")),
                            "section_id", parseInt(s(member, "section_id")), "quiz_user_data", obj("homeWorkSubmit", submitted)));
                }
                return obj("status", students.size() > 0, "data", students);
            }
            case "attendances/getAttendance":
            case "attendances/getStudentAttendance": {
                JsonArray found = new JsonArray();
                for (JsonObject row : table("attendances")) {
                    String date = s(row, "attendanceDate");
                    boolean matches = action.endsWith("getAttendance")
                            ? in(p.get("school_id"), row, "school_id") && in(p.get("class_id"), row, "class_id")
                                && in(p.get("section_id"), row, "section_id") && in(p.get("subject_id"), row, "subject_id")
                                && date.startsWith(s(p, "to_date"))
                            : s(row, "studentUserId").equals(s(p, "studentUserId"))
                                && date.compareTo(s(p, "from_date")) >= 0 && (s(p, "to_date").isEmpty() || date.substring(0, Math.min(10, date.length())).compareTo(s(p, "to_date")) <= 0);
                    if (!matches) continue;
                    JsonObject out = row.deepCopy();
                    out.add("studentusers", obj("firstName", s(row, "firstName"), "lastName", s(row, "lastName")));
                    found.add(out);
                }
                return obj("status", found.size() > 0, "data", found);
            }
            case "zoom_class_meetings/getZoomMeeting": {
                JsonArray found = new JsonArray();
                for (JsonObject row : table("zoom_class_meetings")) {
                    if (in(p.get("school_id"), row, "school_id") && in(p.get("class_id"), row, "class_id")
                            && in(p.get("section_id"), row, "section_id")) found.add(row);
                }
                return found;
            }
            default:
                return null;
        }
    }

    /** getuserdetails: a member of a school gets its classes and subjects (school_users rows of its email), else the account. */
    private JsonObject schoolUserDetails(Req r) {
        String email = r.p.has("email") ? s(r.p, "email") : s(r.p, "username");
        List<JsonObject> rows = select("school_users", obj("email", email));
        if (rows.isEmpty() || email.isEmpty()) return userDetails(r);
        JsonArray userData = new JsonArray();
        JsonArray subjects = new JsonArray();
        for (JsonObject row : rows) {
            userData.add(obj("user_type", parseInt(s(row, "user_type")),
                    "school", obj("id", parseInt(s(row, "school_id")), "school_name", s(row, "school_name"), "school_code", s(row, "school_code")),
                    "class", obj("id", parseInt(s(row, "class_id")), "class_name", s(row, "class_name")),
                    "section", obj("id", parseInt(s(row, "section_id")), "class_section", obj("section_name", s(row, "section_name")))));
            if (!s(row, "subject_id").isEmpty()) {
                subjects.add(obj("subject_id", parseInt(s(row, "subject_id")),
                        "subject", obj("subject_name", s(row, "subject_name"), "class_id", parseInt(s(row, "class_id")))));
            }
        }
        JsonObject user = find("users", "email", email);
        JsonObject data = obj("zoom_id", s(rows.get(0), "zoom_id"), "zoom_pass", s(rows.get(0), "zoom_pass"), "userData", userData,
                "user_assigned_subjects", subjects);
        return obj("status", true, "country", user == null ? "" : s(user, "country"), "data", data);
    }

    /**
     * The quiz back end's user of the app's user id: its profile kept (the password left out), and
     * its school, class and section from the school's rows of that user id or email.
     */
    private JsonObject quizUser(String userId, JsonObject p) {
        JsonObject user = find("quiz_users", "user_id", userId);
        if (user == null) user = insert("quiz_users", obj("user_id", userId));
        for (String key : new String[]{"firstName", "lastName", "email", "contactNumber", "username", "packageName"}) {
            if (p.has(key)) user.add(key, p.get(key));
        }
        JsonArray classes = new JsonArray();
        for (JsonObject row : table("school_users")) {
            if (s(row, "user_id").equals(userId) || !s(p, "email").isEmpty() && s(row, "email").equalsIgnoreCase(s(p, "email"))) {
                classes.add(obj("user_id", userId, "school_id", parseInt(s(row, "school_id")), "class_id", parseInt(s(row, "class_id")),
                        "section_id", s(row, "section_id")));
            }
        }
        return obj("status", classes.size() > 0, "data", classes);
    }

    /** True when the query value is absent or empty, equals the row's field, or (an array) holds it. */
    private static boolean in(JsonElement query, JsonObject row, String field) {
        if (query == null || query.isJsonNull()) return true;
        JsonArray values = asArray(query);
        if (values.size() == 0 || values.size() == 1 && values.get(0).getAsString().isEmpty()) return true;
        for (JsonElement v : values) {
            if (v.getAsString().equals(s(row, field))) return true;
        }
        return false;
    }

    /** Now as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC), the form the app parses. */
    private static String isoNow() {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }

    /** A date that the app sends as epoch millis, in the form that it reads (as isoNow); any other text as it is. */
    private static String isoDate(String value) {
        if (!value.matches("\\d+")) return value;
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(Long.parseLong(value)));
    }

    private static JsonArray asArray(JsonElement e) {
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray one = new JsonArray();
        if (e != null && !e.isJsonNull()) one.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return one;
    }

    private static String first(JsonObject p, String field) {
        JsonArray values = asArray(p.get(field));
        return values.size() == 0 ? "" : values.get(0).getAsString();
    }

    private String subjectName(String subjectId) {
        JsonObject row = find("school_users", "subject_id", subjectId);
        return row == null ? "" : s(row, "subject_name");
    }

    private JsonObject find2(String table, String field, String value, String field2, String value2) {
        for (JsonObject row : table(table)) {
            if (s(row, field).equals(value) && s(row, field2).equals(value2)) return row;
        }
        return null;
    }

    /** The files of a homework or remark: its filepath (comma separated) as [{id, filepath, <owner>}]. */
    private static JsonArray files(JsonObject owner, String ownerField) {
        JsonArray files = new JsonArray();
        int n = 0;
        for (String path : s(owner, "filepath").split(",")) {
            if (!path.trim().isEmpty()) files.add(obj("id", ++n, "filepath", path.trim(), ownerField, owner.get("id")));
        }
        return files;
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

    /** The records whose fields equal each non-empty field of the query that they have. */
    private List<JsonObject> select(String table, JsonObject query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean matches = true;
            for (Map.Entry<String, JsonElement> e : query.entrySet()) {
                if (row.has(e.getKey()) && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()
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
