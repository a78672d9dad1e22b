// Stands in for the app's HTTP backend: one in-memory server (JDK HttpServer, Gson) seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String LOGIN_AUTH = "X-Device-Logged-In-Auth", SIGNUP_AUTH = "X-Device-Signup-Auth", TEST_AUTH = "X-Device-Test-Auth";
    private static final long DAY = 86_400_000L;
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private final HttpServer server;
    private final File dir = new File(System.getProperty("backend.dir", "stubs/backend"));
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final long startedAt = System.currentTimeMillis();
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>(), ssoTokens = new HashMap<>();
    private final Map<String, JsonObject> pending = new HashMap<>(), testTokens = new java.util.LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>(), tempLinks = new HashMap<>(), socialAccounts = new HashMap<>();
    private final Map<Integer, byte[]> pictures = new HashMap<>();
    private final List<JsonObject> attempts = new ArrayList<>(), inbox = new ArrayList<>(), ratings = new ArrayList<>();
    private int nextUserId = 1;

    private BackendServer(int port) throws IOException {
        // The seed and every account, session, OTP and attempt live only in memory and are never
        // written back to seed.json, so each new server starts from the seed again.
        seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), UTF_8)).getAsJsonObject();
        for (JsonObject u : all("users")) {
            JsonObject user = u.deepCopy();
            // Any purchases in the seed are replaced with an empty list, so a user owns a package
            // only after recordPurchase, since StartPayment never completes one.
            user.add("purchases", new JsonArray());
            users.put(id(user), user);
            nextUserId = Math.max(nextUserId, id(user) + 1);
        }
        // The server listens on the loopback address only. A port of 0 lets the system pick a free
        // port, which baseUrl then reports.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Tests only: the last OTP sent to this e-mail address or phone number. */
    public synchronized String lastOtp(String emailOrPhone) {
        return otps.get(key(emailOrPhone));
    }

    /** Tests only: records that the user with this e-mail bought the package; returns the transaction id. */
    public synchronized String recordPurchase(String email, int packageId) {
        JsonObject user = findUser(email);
        if (user == null || find("packages", packageId) == null) throw new IllegalArgumentException("no such user or package");
        String txnid = "TXN" + token();
        user.getAsJsonArray("purchases").add(obj("package", packageId, "txnid", txnid, "date", System.currentTimeMillis()));
        return txnid;
    }

    /** Tests only: the server no longer knows this client app, as when its account is closed. */
    public synchronized void removeClient(String clientId) {
        seed.getAsJsonArray("clients").remove(new JsonPrimitive(clientId));
    }

    /** Tests only: the account of this e-mail address or phone number, or null. */
    public synchronized JsonObject user(String emailOrPhone) {
        return findUser(emailOrPhone);
    }

    /** Tests only: the messages kept so far (leads, feedback), each {kind, user, fields}, oldest first. */
    public synchronized List<JsonObject> inbox() {
        return new ArrayList<>(inbox);
    }

    /** Tests only: the last test or quiz attempt scored (rid, score, correct, wrong, unattempted ...), or null. */
    public synchronized JsonObject lastAttempt() {
        return attempts.isEmpty() ? null : attempts.get(attempts.size() - 1);
    }

    /** Tests only: makes a social sign-in token known, as Google or Facebook would vouch for it. */
    public synchronized void addSocialAccount(String idToken, String email, String name) {
        socialAccounts.put(idToken, email + "\n" + name);
    }

    /** Tests only: the fields of the last question report received, or null. */
    public synchronized JsonObject lastReport() {
        for (int i = inbox.size() - 1; i >= 0; i--) if (str(inbox.get(i), "kind").equals("question_report")) return inbox.get(i).getAsJsonObject("fields");
        return null;
    }

    /** Tests only: the last test rating received, or null. */
    public synchronized JsonObject lastRating() {
        return ratings.isEmpty() ? null : ratings.get(ratings.size() - 1);
    }

    /** Tests only: the support working hours ("HH:mm") getWorkingHours answers from now on. */
    public synchronized void setWorkingHours(String open, String close) {
        seed.getAsJsonObject("working_hours").addProperty("time_open", open);
        seed.getAsJsonObject("working_hours").addProperty("time_close", close);
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Req {
        String method, path;
        Headers headers;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject(), user;

        String p(String k) {
            JsonElement e = json.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return form.containsKey(k) ? form.get(k) : query.getOrDefault(k, "");
        }

        String header(String k) {
            String v = headers.getFirst(k);
            return v == null ? "" : v;
        }
    }

    private static final class Res {
        int http;
        String type;
        byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = parse(ex);
            synchronized (this) {
                Integer uid = sessions.get(req.header(LOGIN_AUTH));
                req.user = uid == null ? null : users.get(uid);
                res = route(req);
            }
        } catch (RuntimeException e) {
            res = text(500, "text/plain", String.valueOf(e));
        }
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.http, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.headers = ex.getRequestHeaders();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        pairs(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.header("Content-Type");
        if (type.startsWith("application/json")) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, UTF_8));
                if (e.isJsonObject()) r.json = e.getAsJsonObject();
            } catch (RuntimeException notJson) {
                r.json = new JsonObject();
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            pairs(new String(body, UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), r);
        }
        return r;
    }

    private static void pairs(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
        }
    }

    private static void multipart(byte[] body, byte[] delim, Req r) {
        byte[] gap = {'\r', '\n', '\r', '\n'};
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), headEnd = indexOf(body, gap, start);
            if (next < 0 || headEnd < 0 || headEnd > next) return;
            String head = new String(body, start, headEnd - start, UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                if (head.contains("filename=")) r.files.put(m.group(1), data);
                else r.form.put(m.group(1), new String(data, UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Res text(int http, String type, Object body) {
        Res r = new Res();
        r.http = http;
        r.type = type;
        r.body = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(UTF_8);
        return r;
    }

    private static Res raw(JsonElement e) {
        return text(200, "application/json; charset=utf-8", e);
    }

    /** The envelope {status, msg, code, result:{data}}; data is a string, or JSON where the app reads it raw. */
    private static Res envelope(boolean status, int code, String msg, Object data) {
        return raw(obj("status", status, "msg", msg, "code", code, "result", obj("data", data)));
    }

    private static Res ok(Object data) {
        return envelope(true, 200, "Success", data);
    }

    private static Res done(String msg) {
        return envelope(true, 200, msg, "1");
    }

    private static Res fail(int code, String msg) {
        return envelope(false, code, msg, "");
    }

    private static Res loginFirst(String data) {
        return envelope(false, 401, "Please login to continue", data);
    }

    private static final Res NOT_FOUND = text(404, "text/plain", "not found");

    private Res route(Req r) throws IOException {
        String p = r.path;
        if (r.user == null && p.matches("/api/v1/android/(getCoi|updateCoi|generateReferralCode|getUserFirebaseGroupType|StartTest|ReportQuestion"
                + "|SubmitRating|attempted_tests|my_report|getPackageInfo|sendEmailOtpToVerify|verifyOtpForEmailUpdate|NewPhoneNumber|VerifyOTPNewPhoneNumber|sendPhoneToVerify)"))
            return loginFirst("");
        if (p.startsWith("/api/v1/android/")) {
            switch (p.substring(16)) {
                case "androidGenericHandler": case "genericHandlerCustomHeaders": return generic(r);
                case "Login": return login(r);
                case "SignUp": return signUp(r);
                case "sendEmailOtp": case "sendMobileOtp": return sendSignupOtp(r);
                case "verifyOtp": case "verifyMobileOtp": case "VerifyOTP": return verifySignupOtp(r);
                case "ForgotPassword": return forgotPassword(r);
                case "VerifyOTPForgetPassword": return verifyForgotOtp(r);
                case "ResendOTP": return resendOtp(r);
                case "ChangePassword": return changePassword(r);
                case "getProfileCard": return r.user == null ? loginFirst("Please login to continue") : ok(profile(r.user).toString());
                case "SaveMobile": return saveMobile(r);
                case "VerifySocialMobile": return verifySocialMobile(r);
                case "getReferralCodeStatus": return ok(seed.get("referral_enabled").getAsBoolean() ? "1" : "0");
                case "verifyReferralCode": return userByReferral(r.p("referrer_code")) == null ? fail(404, "Invalid referral code") : done("Referral code applied");
                case "generateReferralCode": return referralCode(r.user);
                case "getLoginSignUpFeature": return raw(seed.get("signup_form"));
                case "getSocial": return ok(seed.get("social").toString());
                case "getLanguages": return raw(seed.get("languages"));
                case "getStates": return raw(seed.get("states"));
                case "getCities": return raw(seed.get("cities"));
                case "getDistricts": return raw(seed.get("districts"));
                case "getWorkingHours": return ok(workingHours());
                case "app_update_version": return ok(seed.get("app_update").toString());
                case "getSubscribe": return subscribe(r);
                case "getAppFeatureStatus": return featureStatus(num(r.p("exam_id")));
                case "getUserFirebaseGroupType": return ok(String.valueOf(r.user.getAsJsonArray("purchases").size() > 0));
                case "getL0": return l0();
                case "getL1": return l1(num(r.p("id")));
                case "getL3": case "my_tests": return l3(r, num(r.query.containsKey("l2_id") ? r.p("l2_id") : r.p("exam_id")));
                case "l3_tests": return find("series", num(r.p("l3_id"))) == null ? fail(404, "Test series not found")
                        : ok(topics(find("series", num(r.p("l3_id"))), r.user).toString());
                case "getCoi": return coi(r.user);
                case "updateCoi": return updateCoi(r);
                case "getAllInterests": return interests();
                case "getAboutExamUrl": return aboutExamUrl(r);
                case "getUpcomingTest": return upcomingTests(r.p("period"));
                case "getAllQuizData": return testData(r, "quiz", find("quizzes", num(r.p("quiz_id"))));
                case "test_data": return testData(r, "test", find("tests", num(r.p("test_id"))));
                case "StartTest": return startTest(r.user);
                case "PostAnswers": return submit(r, "test", "testId");
                case "PostQuizAnswers": return submit(r, "quiz", "quizId");
                case "attempted_tests": return attemptedTests(r.user);
                case "ReportQuestion": return reportQuestion(r);
                case "SubmitRating": return submitRating(r);
                case "my_report": return report(r.user, num(r.p("report_id")));
                case "getVideoCoursesListV3": return videoCourse(r);
                case "getEbookCoursesList": return ebookCourse(r);
                // Every activation key gets the same 400 answer, so no key is ever accepted here.
                case "ApplyPackageCouponCode": return fail(400, "Invalid activation key");
                // No payment is ever started. With no coupon, or with one that couponHeld accepts,
                // the answer is 402; any other coupon gets 400.
                case "StartPayment": return r.p("coupon_code").isEmpty() || couponHeld(r.user, r.p("coupon_code"), num(r.p("pack_id")))
                        ? fail(402, "Online payment is not available") : fail(400, "Invalid coupon code");
                case "getPackageInfo": return packageInfo(r.user);
                case "updateProfileWithoutImage": case "updateProfileWithImage": return updateProfile(r);
                case "sendEmailOtpToVerify": return sendEmailUpdateOtp(r);
                case "verifyOtpForEmailUpdate": return verifyEmailUpdate(r);
                case "NewPhoneNumber": return newPhone(r);
                case "VerifyOTPNewPhoneNumber": return verifyNewPhone(r);
                case "sendPhoneToVerify": return setPhone(r);
                case "submitLeads": return submitLeads(r);
                case "feedback": return r.p("feedback").trim().isEmpty() ? fail(400, "Write your feedback") : keep(r, "feedback", "Thank you for your feedback");
                default: return NOT_FOUND;
            }
        }
        if (p.equals("/api/v1/currentAffairs") || p.equals("/api/v1/currentNews")) return news(p.endsWith("News") ? "news" : "affairs", num(r.p("page")));
        if (p.startsWith("/api/v1/ecatalog/L3/")) return examHeader(num(p.substring(20)));
        if (p.equals("/api/v2/android/single_app_offers")) return offers(num(r.p("level")), num(r.p("exam_id")));
        if (p.equals("/api/v2/auth/loginsignup/fb/go/st1")) return socialLogin(r);
        if (p.startsWith("/static/json/l2_single_pages/")) {
            JsonObject exam = find("exams", num(p.substring(p.lastIndexOf('/') + 1).replace(".json", "")));
            return exam == null ? NOT_FOUND : raw(obj("page_data", exam.get("about")));
        }
        if (p.startsWith("/static/")) return file(p.substring(p.lastIndexOf('/') + 1));
        if (p.startsWith("/files/dl/")) return tempLinks.containsKey(p.substring(10)) ? file(tempLinks.get(p.substring(10))) : NOT_FOUND;
        if (p.startsWith("/files/profile/") && pictures.containsKey(num(p.substring(15)))) return text(200, "image/jpeg", pictures.get(num(p.substring(15))));
        if (p.startsWith("/sso_client/")) return sso(r);
        if (p.equals("/exam_calendar")) return page("Exam calendar", "exams", true);
        if (p.matches("/exams/\\d+/about") && find("exams", num(p.split("/")[2])) != null) return page(str(find("exams", num(p.split("/")[2])), "name"), p, false);
        return NOT_FOUND;
    }

    private Res generic(Req r) {
        switch (r.p("action")) {
            case "get_client_domain_with_id":
                // Any client id listed in the seed maps to this server's own base URL, minus its
                // trailing slash, so the app keeps talking to this server.
                return !seed.getAsJsonArray("clients").contains(new JsonPrimitive(r.p("client_id"))) ? fail(404, "Unknown client")
                        : ok(baseUrl().substring(0, baseUrl().length() - 1));
            case "decode_login_cookie_data":
                Integer uid = ssoTokens.remove(r.header("Cookie"));
                return uid == null ? fail(401, "Login session not found") : ok(newSession(uid));
            case "get_enabled_sms_provider":
                return ok(obj("enabled_sms_provider", seed.get("sms_provider"), "tag_line", seed.get("tag_line").toString()).toString());
            case "get_international_app_status":
                return ok(seed.get("international").getAsString());
            case "get_video_course_selected_video_play_url":
                return videoPlayUrl(r);
            case "get_ebook_courses_with_l2_id":
                JsonArray rows = new JsonArray();
                for (JsonObject c : all("ebook_courses")) if (num(str(c, "exam")) == num(r.p("l2_id"))) rows.add(arr(c.get("id"), c.get("name"), c.get("image")));
                return rows.size() == 0 ? fail(404, "No e-book course for this exam") : ok(rows.toString());
            case "get_study_material_dropbox_file_url":
                return fileLink(r, "video_courses", "videos", "pdfs", r.p("dropbox_file_id"));
            case "get_ebook_course_selected_ebook_open_url":
                return fileLink(r, "ebook_courses", "ebooks", null, r.p("dropbox_ebook_file_id"));
            case "get_test_series_plans":
                JsonArray plans = new JsonArray();
                for (JsonObject p : all("packages")) for (JsonElement s : p.getAsJsonArray("series"))
                    if (num(r.p("l3_id")) == 0 ? str(find("series", s.getAsInt()), "exam").equals(r.p("l2_id")) : s.getAsInt() == num(r.p("l3_id"))) {
                        plans.add(plan(p));
                        break;
                    }
                return ok(plans.toString());
            case "get_cart_items":
                JsonArray items = new JsonArray();
                for (String[] k : new String[][]{{"test_series", "packages"}, {"video_course", "video_courses"}, {"ebook", "ebook_courses"}}) {
                    JsonObject o = find(k[1], num(r.p(k[0])));
                    if (o != null) items.add(obj("item", k[0], "id", id(o), "name", o.get("name"), "price", str(o, "price")));
                }
                return ok(items.toString());
            case "delete_user_account":
                if (r.user == null) return loginFirst("");
                int gone = id(r.user);
                users.remove(gone);
                sessions.values().removeIf(v -> v == gone);
                return done("Your account has been deleted");
            default:
                return fail(400, "Unknown action");
        }
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject findUser(String credential) {
        String c = credential == null ? "" : credential.trim();
        for (JsonObject u : users.values())
            if (!c.isEmpty() && (c.equalsIgnoreCase(str(u, "email")) || (!str(u, "phone").isEmpty() && digits(c).equals(str(u, "phone"))))) return u;
        return null;
    }

    private String newSession(int uid) {
        sessions.values().removeIf(id -> id == uid);
        String t = token();
        sessions.put(t, uid);
        return t;
    }

    /** Keeps a pending OTP step under a fresh X-Device-Signup-Auth token (or the given key) and sends its OTP to the credential. */
    private String pend(String key, String credential, Object... fields) {
        JsonObject o = obj(fields);
        o.addProperty("credential", credential);
        // otp() only records the code in otps, where lastOtp reads it back; no SMS or e-mail is
        // sent to the credential.
        o.addProperty("otp", otp(credential));
        String k = key == null ? token() : key;
        pending.put(k, o);
        return k;
    }

    private String otp(String credential) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(key(credential), otp);
        return otp;
    }

    private static String key(String credential) {
        String c = credential == null ? "" : credential.trim();
        return c.contains("@") ? c.toLowerCase() : digits(c);
    }

    /** The reason a would-be account (fields as signupFields gives them) is refused, or null. */
    private String refuse(JsonObject f, String confirm) {
        String email = str(f, "email"), phone = str(f, "phone"), password = str(f, "password"), referrer = str(f, "referrer");
        if (str(f, "full_name").trim().isEmpty()) return "Full name is required";
        if (email.isEmpty() && phone.isEmpty()) return "Email or mobile number is required";
        if (!email.isEmpty() && !email.matches(EMAIL)) return "Invalid email address";
        if (!phone.isEmpty() && digits(phone).length() < 10) return "Invalid mobile number";
        if (password.length() < 6) return "Password must have at least 6 characters";
        if (confirm != null && !confirm.equals(password)) return "Passwords do not match";
        if (!email.isEmpty() && findUser(email) != null) return "Email Already Exist";
        if (!phone.isEmpty() && findUser(phone) != null) return "Mobile number already exists";
        return referrer.isEmpty() || userByReferral(referrer) != null ? null : "Invalid referral code";
    }

    private JsonObject createUser(JsonObject f) {
        JsonObject u = obj("id", nextUserId++, "name", str(f, "full_name").trim(), "email", str(f, "email").trim(), "phone", digits(str(f, "phone")),
                "country_code", str(f, "country_code"), "password", str(f, "password"), "referrer", str(f, "referrer"),
                "custom_fields", f.get("custom_fields"), "coi", new JsonArray(), "purchases", new JsonArray());
        users.put(id(u), u);
        JsonObject referrer = userByReferral(str(f, "referrer"));
        if (referrer != null) referrer.add("coupon", arr("REF" + token().substring(0, 6).toUpperCase(), seed.get("referral_discount")));
        return u;
    }

    /** The sign-up fields of a request, as the JSON sign-up and the OTP forms send them. */
    private static JsonObject signupFields(Req r) {
        String custom = r.p("custom_fields"), referrer = "";
        JsonObject fields = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(custom);
            if (e.isJsonObject()) fields = e.getAsJsonObject();
            referrer = str(fields, "referrer_code");
        } catch (RuntimeException notJson) {
            referrer = "";
        }
        return obj("full_name", r.p("full_name"), "email", r.p("email"), "phone", r.p("phone"), "password", r.p("password"),
                "country_code", r.p("country_code"), "referrer", referrer.trim(), "custom_fields", fields);
    }

    private Res login(Req r) {
        JsonObject u = findUser(r.p("username"));
        if (u == null) return envelope(false, 404, "User does not exist", "2");
        if (!str(u, "password").equals(r.p("password"))) return envelope(false, 401, "Wrong Credentials", "0");
        return envelope(true, 200, "Login successful", "1").header(LOGIN_AUTH, newSession(id(u)));
    }

    private Res signUp(Req r) {
        JsonObject f = signupFields(r);
        String refused = refuse(f, r.p("conf_pass").isEmpty() ? null : r.p("conf_pass"));
        if (refused != null) return fail(400, refused);
        createUser(f);
        return done("Account created");
    }

    private Res sendSignupOtp(Req r) {
        JsonObject f = signupFields(r);
        String credential = r.path.endsWith("sendEmailOtp") ? r.p("email") : r.p("phone"), refused = refuse(f, null);
        if (refused != null || credential.isEmpty()) return fail(400, refused != null ? refused : "Enter where the OTP should go");
        String again = null;
        for (Map.Entry<String, JsonObject> e : pending.entrySet())
            if (str(e.getValue(), "kind").equals("signup") && key(str(e.getValue(), "credential")).equals(key(credential))) again = e.getKey();
        return done("OTP sent").header(SIGNUP_AUTH, pend(again, credential, "kind", "signup", "fields", f));
    }

    /** The pending step under key when it is of this kind and the OTP (and the credential, when given) match; else null. */
    private JsonObject matched(String key, String kind, String credential, String otp) {
        JsonObject p = pending.get(key);
        boolean same = p != null && str(p, "kind").equals(kind) && str(p, "otp").equals(otp);
        return same && (credential == null || key(credential).equals(key(str(p, "credential")))) ? p : null;
    }

    private Res verifySignupOtp(Req r) {
        JsonObject p = matched(r.header(SIGNUP_AUTH), "signup", null, r.p("otp"));
        if (p == null) return fail(400, "OTP does not match or has expired");
        pending.remove(r.header(SIGNUP_AUTH));
        String refused = refuse(p.getAsJsonObject("fields"), null);
        if (refused != null) return fail(400, refused);
        createUser(p.getAsJsonObject("fields"));
        return done("Account verified");
    }

    private Res forgotPassword(Req r) {
        boolean byPhone = !r.p("phone").isEmpty();
        String credential = byPhone ? r.p("phone") : r.p("email");
        JsonObject u = findUser(credential);
        if (u == null) return fail(404, byPhone ? "Mobile number not registered with any user." : "Email not registered with any user.");
        return done("OTP sent").header(SIGNUP_AUTH, pend(null, credential, "kind", "forgot", "user", id(u)));
    }

    /** Checks the OTP; when new_pass comes with it (ChangePasswordDialog), sets the new password. */
    private Res verifyForgotOtp(Req r) {
        JsonObject p = matched(r.header(SIGNUP_AUTH), "forgot", r.p("email").isEmpty() ? r.p("phone") : r.p("email"), r.p("otp"));
        if (p == null) return fail(400, "OTP does not match or has expired");
        if (r.p("new_pass").isEmpty()) return done("OTP verified");
        if (r.p("new_pass").length() < 6 || !r.p("new_pass").equals(r.p("new_conf_pass"))) return fail(400, "New passwords must match and have at least 6 characters");
        users.get(num(str(pending.remove(r.header(SIGNUP_AUTH)), "user"))).addProperty("password", r.p("new_pass"));
        return done("Password changed");
    }

    private Res resendOtp(Req r) {
        JsonObject p = pending.get(r.header(SIGNUP_AUTH));
        if (p == null) return fail(400, "Session expired, please start again");
        p.addProperty("otp", otp(str(p, "credential")));
        return done("OTP sent again");
    }

    private Res changePassword(Req r) {
        if (r.user == null) return loginFirst("0");
        if (!str(r.user, "password").equals(r.p("old_pass"))) return envelope(false, 400, "Old password is wrong", "0");
        if (r.p("new_pass").length() < 6 || !r.p("new_pass").equals(r.p("new_conf_pass")))
            return envelope(false, 400, "New passwords must match and have at least 6 characters", "0");
        r.user.addProperty("password", r.p("new_pass"));
        return done("Password changed");
    }

    private Res socialLogin(Req r) {
        // The idToken is only looked up in socialAccounts, which addSocialAccount fills; it is
        // never checked with Google or Facebook. The e-mail sent must equal the stored one,
        // ignoring case.
        String account = socialAccounts.get(r.p("idToken"));
        if (account == null || !account.split("\n")[0].equalsIgnoreCase(r.p("email"))) return fail(401, "Social sign-in could not be verified");
        JsonObject u = findUser(r.p("email"));
        String type = u == null ? "signup" : "login";
        if (u == null) u = createUser(obj("full_name", r.p("name").isEmpty() ? account.split("\n")[1] : r.p("name"), "email", r.p("email"), "password", token()));
        return ok(obj("type", type).toString()).header(LOGIN_AUTH, newSession(id(u)));
    }

    /** Social accounts without a phone: the token is the session the social login gave. */
    private Res saveMobile(Req r) {
        String phone = digits(r.p("phone_no")), refused = sessions.containsKey(r.p("token")) ? refusePhone(null, phone) : "Session expired, please login again";
        if (refused != null) return fail(400, refused);
        pend("social:" + r.p("token"), phone, "kind", "social");
        return done("OTP sent");
    }

    private Res verifySocialMobile(Req r) {
        Integer uid = sessions.get(r.p("token"));
        JsonObject p = matched("social:" + r.p("token"), "social", r.p("phone"), r.p("otp"));
        if (uid == null || p == null) return fail(400, "OTP does not match or has expired");
        pending.remove("social:" + r.p("token"));
        users.get(uid).addProperty("phone", str(p, "credential"));
        return done("Mobile number verified").header(LOGIN_AUTH, newSession(uid));
    }

    private JsonObject userByReferral(String code) {
        for (JsonObject u : users.values()) if (!code.trim().isEmpty() && code.trim().equalsIgnoreCase(str(u, "referral_code"))) return u;
        return null;
    }

    private Res referralCode(JsonObject u) {
        while (str(u, "referral_code").isEmpty()) {
            String code = token().substring(0, 10).toUpperCase();
            if (userByReferral(code) == null) u.addProperty("referral_code", code);
        }
        return ok(str(u, "referral_code"));
    }

    private JsonObject profile(JsonObject u) {
        String picture = pictures.containsKey(id(u)) ? baseUrl() + "files/profile/" + id(u) : "", phone = str(u, "phone").isEmpty() ? null : str(u, "phone");
        JsonArray coi = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("coi")) coi.add(str(find("exams", e.getAsInt()), "name"));
        return obj("name", str(u, "name"), "email", str(u, "email"), "phoneNo", phone, "userId", id(u), "address", str(u, "city") + ", " + str(u, "state"),
                "coi", coi, "profileImage", picture, "qualification", str(u, "qualification"));
    }

    private Res updateProfile(Req r) {
        if (r.user == null) return loginFirst("0");
        if (r.p("name").trim().isEmpty()) return envelope(false, 400, "Name is required", "0");
        r.user.addProperty("name", r.p("name").trim());
        r.user.addProperty("state", r.p("state").trim());
        r.user.addProperty("city", r.p("city").trim());
        r.user.add("coi", examIds(r.p("coi").replaceAll("[\\[\\]\"\\s]", "").split(",")));
        if (r.files.containsKey("profile_pic")) pictures.put(id(r.user), r.files.get("profile_pic"));
        return done("Profile updated");
    }

    private JsonArray examIds(String[] ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) if (find("exams", num(id)) != null && !out.contains(new JsonPrimitive(num(id)))) out.add(num(id));
        return out;
    }

    private Res sendEmailUpdateOtp(Req r) {
        String email = r.p("email").trim();
        JsonObject owner = findUser(email);
        if (!email.matches(EMAIL) || (owner != null && owner != r.user)) return fail(400, email.matches(EMAIL) ? "Email Already Exist" : "Invalid email address");
        pend("email:" + id(r.user), email, "kind", "email");
        return done("OTP sent");
    }

    private Res verifyEmailUpdate(Req r) {
        JsonObject p = matched("email:" + id(r.user), "email", r.p("email"), r.p("otp"));
        if (p == null) return fail(400, "OTP does not match or has expired");
        r.user.addProperty("email", str(pending.remove("email:" + id(r.user)), "credential"));
        return done("Email updated");
    }

    private String refusePhone(JsonObject user, String phone) {
        JsonObject owner = findUser(phone);
        return phone.length() < 10 ? "Invalid mobile number" : owner != null && owner != user ? "Mobile number already exists" : null;
    }

    private Res newPhone(Req r) {
        String phone = digits(r.p("phone_no")), refused = refusePhone(r.user, phone);
        return refused != null ? fail(400, refused) : done("OTP sent").header(SIGNUP_AUTH, pend(null, phone, "kind", "phone", "user", id(r.user)));
    }

    private Res verifyNewPhone(Req r) {
        JsonObject p = matched(r.header(SIGNUP_AUTH), "phone", r.p("phone_no"), r.p("otp"));
        if (p == null || num(str(p, "user")) != id(r.user)) return fail(400, "OTP does not match or has expired");
        r.user.addProperty("phone", str(pending.remove(r.header(SIGNUP_AUTH)), "credential"));
        return done("Mobile number updated");
    }

    private Res setPhone(Req r) {
        String phone = digits(r.p("phone_no")), refused = refusePhone(r.user, phone);
        if (refused != null) return fail(400, refused);
        r.user.addProperty("phone", phone);
        return done("Mobile number updated");
    }

    private Res sso(Req r) {
        String form = "<html><body><form method='post' action='/sso_client/login'>%s<input name='username'/>"
                + "<input name='password' type='password'/><button>Login</button></form></body></html>";
        JsonObject u = findUser(r.p("username"));
        if (!r.method.equals("POST") || u == null || !str(u, "password").equals(r.p("password")))
            return text(200, "text/html", String.format(form, r.method.equals("POST") ? "<p>Wrong Credentials</p>" : ""));
        String t = token();
        ssoTokens.put(t, id(u));
        return text(200, "text/html", "<html><body><script>Android.ssoSuccessCloseWindow('" + t + "');</script></body></html>");
    }

    // ------------------------------------------------------------------ catalogue

    private List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(list).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject find(String list, int id) {
        for (JsonObject o : all(list)) if (id(o) == id) return o;
        return null;
    }

    private List<JsonObject> ofExam(String list, int exam) {
        List<JsonObject> out = all(list);
        out.removeIf(o -> num(str(o, "exam")) != exam);
        return out;
    }

    /** The user's purchase whose package holds the item (key "series", "video_course" or "ebook_course"), or null. */
    private JsonObject purchaseOf(JsonObject u, String key, int id) {
        for (JsonElement e : u == null ? new JsonArray() : u.getAsJsonArray("purchases")) {
            if (holds(find("packages", e.getAsJsonObject().get("package").getAsInt()), key, id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean holds(JsonObject pack, String key, int id) {
        JsonElement item = pack.get(key);
        return item != null && (item.isJsonArray() ? item.getAsJsonArray().contains(new JsonPrimitive(id)) : item.getAsInt() == id);
    }

    /** The validity in days of the package that sells the item, null when none does (the item does not expire). */
    private Long validityDays(String key, int id) {
        for (JsonObject p : all("packages")) if (holds(p, key, id)) return p.get("validity_days").getAsLong();
        return null;
    }

    /** The end of validity (UTC "yyyy-MM-dd kk:mm:ss", as the app parses it) of the user's purchase of the item, or null when not bought. */
    private String expiry(JsonObject u, String key, int id) {
        JsonObject purchase = purchaseOf(u, key, id);
        return purchase == null ? null : date("yyyy-MM-dd kk:mm:ss", purchase.get("date").getAsLong()
                + find("packages", purchase.get("package").getAsInt()).get("validity_days").getAsLong() * DAY);
    }

    private JsonObject seriesOfTest(int testId) {
        for (JsonObject s : all("series")) for (JsonElement t : s.getAsJsonArray("topics"))
            if (t.getAsJsonObject().getAsJsonArray("tests").contains(new JsonPrimitive(testId))) return s;
        return null;
    }

    private Res subscribe(Req r) {
        if (find("exams", num(r.p("l2_id"))) == null) return fail(404, "Exam not found");
        JsonArray topics = arr("exam_" + num(r.p("l2_id")));
        if (find("series", num(r.p("l3_id"))) != null) topics.add("series_" + num(r.p("l3_id")));
        return ok(topics.toString());
    }

    private Res featureStatus(int exam) {
        if (find("exams", exam) == null) return fail(404, "Exam not found");
        JsonObject data = seed.getAsJsonObject("features").deepCopy();
        JsonArray videos = new JsonArray();
        ofExam("video_courses", exam).forEach(c -> videos.add(c.get("id")));
        data.add("video_course_ids", videos);
        data.addProperty("ft_allow_e_library", ofExam("ebook_courses", exam).size());
        data.addProperty("tests_available", !ofExam("series", exam).isEmpty());
        return ok(data.toString());
    }

    private Res l0() {
        int answered = 0;
        for (JsonObject a : attempts) answered += a.get("correct").getAsInt() + a.get("wrong").getAsInt();
        // users_month counts every account held now, whatever month it is. questions_attempted
        // sums the correct and wrong answers of all users' attempts.
        return ok(obj("tests_available", seed.getAsJsonArray("tests").size(), "users_month", users.size(), "questions_attempted", answered,
                "exams_covered", seed.getAsJsonArray("exams").size()).toString());
    }

    private Res l1(int category) {
        JsonArray exams = new JsonArray();
        for (JsonObject x : all("exams")) if (num(str(x, "l1")) == category) exams.add(obj("id", x.get("id"), "name", x.get("name"), "img", x.get("img"), "l1_id", category));
        return exams.size() == 0 ? fail(404, "No Items Found!") : ok(arr(obj("id", category, "name", str(find("categories", category), "name"), "l2", exams)).toString());
    }

    private List<JsonObject> attemptsOf(JsonObject u, String kind, int id) {
        List<JsonObject> out = new ArrayList<>(attempts);
        out.removeIf(a -> u == null || num(str(a, "user")) != id(u) || !str(a, "kind").equals(kind) || id(a) != id);
        return out;
    }

    private static int questionCount(JsonObject item) {
        int n = 0;
        for (JsonElement s : item.getAsJsonArray("sections")) n += s.getAsJsonObject().getAsJsonArray("questions").size();
        return n;
    }

    /** The L4 topics of a test series; each L5 row: id, name, questions, seconds, free "1"/"0", marks, data URL, attempted, last report id. */
    private JsonArray topics(JsonObject series, JsonObject u) {
        JsonArray l4 = new JsonArray();
        for (JsonElement t : series.getAsJsonArray("topics")) {
            JsonArray l5 = new JsonArray();
            for (JsonElement id : t.getAsJsonObject().getAsJsonArray("tests")) {
                JsonObject test = find("tests", id.getAsInt());
                List<JsonObject> done = attemptsOf(u, "test", id.getAsInt());
                l5.add(arr(str(test, "id"), str(test, "name"), String.valueOf(questionCount(test)), str(test, "duration"), test.get("free").getAsBoolean() ? "1" : "0",
                        trim(questionCount(test) * test.get("correct").getAsDouble()), "/api/v1/android/test_data?test_id=" + id.getAsInt(),
                        String.valueOf(!done.isEmpty()), done.isEmpty() ? "" : str(done.get(done.size() - 1), "rid")));
            }
            l4.add(obj("name", t.getAsJsonObject().get("name"), "l5", l5));
        }
        return l4;
    }

    private Res l3(Req r, int exam) {
        if (find("exams", exam) == null) return fail(404, "Exam not found");
        JsonArray l3 = new JsonArray(), quizes = new JsonArray();
        for (JsonObject s : ofExam("series", exam))
            l3.add(obj("id", s.get("id"), "name", s.get("name"), "url", "/api/v1/android/l3_tests?l3_id=" + id(s),
                    "bought_status", String.valueOf(purchaseOf(r.user, "series", id(s)) != null), "l4", topics(s, r.user)));
        for (JsonObject q : ofExam("quizzes", exam)) {
            List<JsonObject> done = attemptsOf(r.user, "quiz", id(q));
            quizes.add(obj("id", q.get("id"), "name", q.get("name"), "q_count", questionCount(q), "marks", (int) (questionCount(q) * q.get("correct").getAsDouble()),
                    "duration", q.get("duration"), "lang", "[1]", "report_id", done.isEmpty() ? null : done.get(done.size() - 1).get("rid")));
        }
        return ok(obj("l3", l3, "quizes", quizes).toString());
    }

    private Res examHeader(int exam) {
        JsonObject x = find("exams", exam);
        if (x == null) return fail(404, "Exam not found");
        int tests = 0, taken = 0, students = 0;
        for (JsonObject s : ofExam("series", exam)) for (JsonElement t : s.getAsJsonArray("topics")) tests += t.getAsJsonObject().getAsJsonArray("tests").size();
        for (JsonObject a : attempts) if (str(a, "kind").equals("test") && num(str(seriesOfTest(id(a)), "exam")) == exam) taken++;
        for (JsonObject u : users.values()) if (u.getAsJsonArray("coi").contains(new JsonPrimitive(exam))) students++;
        return ok(obj("name", x.get("name"), "tests_available", String.valueOf(tests), "tests_taken", String.valueOf(taken),
                "students", String.valueOf(students), "l0_image", x.get("img")));
    }

    /** The support hours, with the message that tells them. */
    private JsonObject workingHours() {
        JsonObject h = seed.getAsJsonObject("working_hours").deepCopy();
        h.addProperty("msg", "Our support team answers calls from " + str(h, "time_open") + " to " + str(h, "time_close") + ".");
        return h;
    }

    private Res coi(JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("coi")) {
            JsonObject x = find("exams", id.getAsInt());
            rows.add(arr(x.get("id"), x.get("name"), str(find("categories", num(str(x, "l1"))), "name"), x.get("img")));
        }
        return ok(obj("coi", rows, "referral_code", str(u, "referral_code").isEmpty() ? null : str(u, "referral_code"), "alloted_coupon_data", u.has("coupon") ? u.get("coupon") : new JsonArray()));
    }

    private Res updateCoi(Req r) {
        if (!r.json.has("coi") || !r.json.get("coi").isJsonArray()) return fail(400, "coi is required");
        r.user.add("coi", examIds(r.p("coi").replaceAll("[\\[\\]\"\\s]", "").split(",")));
        return done("Courses of interest updated");
    }

    private Res interests() {
        JsonArray rows = new JsonArray();
        for (JsonObject x : all("exams")) rows.add(arr(x.get("id"), x.get("name"), x.get("l1"), str(find("categories", num(str(x, "l1"))), "name")));
        return ok(rows.toString());
    }

    private Res aboutExamUrl(Req r) {
        if (!r.p("action").equals("get_about_exam_url")) return fail(400, "Unknown action");
        return find("exams", num(r.p("exam_id"))) == null ? fail(404, "Exam not found") : ok(baseUrl() + "exams/" + num(r.p("exam_id")) + "/about");
    }

    /** An HTML page: the exam calendar (links /tests/<id>/<slug>) or the about cards of one exam. */
    private Res page(String title, String what, boolean calendar) {
        StringBuilder sb = new StringBuilder("<html><body><h1>" + title + "</h1>");
        if (calendar) for (JsonObject x : all("exams"))
            sb.append("<p><a href='/tests/").append(id(x)).append('/').append(str(x, "name").toLowerCase().replaceAll("[^a-z0-9]+", "-")).append("'>").append(str(x, "name")).append("</a></p>");
        else for (JsonElement e : find("exams", num(what.split("/")[2])).getAsJsonArray("about"))
            sb.append("<h2>").append(str(e.getAsJsonObject(), "card_title")).append("</h2><p>").append(str(e.getAsJsonObject(), "card_desc")).append("</p>");
        return text(200, "text/html", sb.append("</body></html>"));
    }

    private Res offers(int level, int exam) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : ofExam("offers", exam))
            if (num(str(o, "level")) == level)
                rows.add(arr(obj("target_url", baseUrl() + str(o, "target_url").substring(1), "coupon_code", o.get("coupon_code"), "image_urls", arr("", o.get("image"))).toString(),
                        o.get("offer_type"), o.get("package_id"), null, null));
        return ok(rows);
    }

    private Res news(String kind, int page) {
        JsonArray rows = new JsonArray();
        int seen = 0;
        for (JsonObject n : all("news")) {
            if (!str(n, "kind").equals(kind) || seen++ < (Math.max(page, 1) - 1) * 10 || rows.size() == 10) continue;
            rows.add(arr(n.get("id"), n.get("title"), n.get("body"), n.get("date"), n.get("image")));
        }
        return ok(obj("data", rows).toString());
    }

    /** The schedules (seeded as days from the server's start) that overlap the month "MM:yyyy". */
    private Res upcomingTests(String period) {
        String[] mm = period.split(":");
        if (mm.length != 2) return fail(400, "period must be MM:yyyy");
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        month.clear();
        month.set(num(mm[1]), num(mm[0]) - 1, 1);
        long from = month.getTimeInMillis();
        month.add(Calendar.MONTH, 1);
        JsonArray rows = new JsonArray();
        for (JsonObject s : all("schedules")) {
            // Schedule dates are not fixed: each run places a schedule start_in_days after the
            // moment this server started, so the same seed gives different dates on different
            // days.
            long start = startedAt + s.get("start_in_days").getAsLong() * DAY, end = start + s.get("days").getAsLong() * DAY;
            if (end < from || start >= month.getTimeInMillis()) continue;
            JsonArray tests = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("tests")) tests.add(obj("test_name", find("tests", id.getAsInt()).get("name"), "test_id", id.getAsString()));
            rows.add(obj("sch_name", s.get("name"), "sch_start", date("yyyy-MM-dd HH:mm:ss", start) + "+00", "sch_end", date("yyyy-MM-dd HH:mm:ss", end) + "+00",
                    "test_details", tests.toString()));
        }
        return ok(rows.toString());
    }

    // ------------------------------------------------------------------ tests and quizzes

    /** The questions of a test or quiz (no answers) and a fresh X-Device-Test-Auth token; codes 400 / 411 (not bought) / 413 (attempt limit). */
    private Res testData(Req r, String kind, JsonObject item) {
        if (item == null || r.user == null) return fail(400, item == null ? "This " + kind + " does not exist" : "Please login to start the " + kind);
        JsonObject series = kind.equals("quiz") ? find("series", item.get("series").getAsInt()) : seriesOfTest(id(item));
        if (!item.get("free").getAsBoolean() && purchaseOf(r.user, "series", id(series)) == null)
            return fail(411, obj("info", "Buy " + str(series, "name") + " to take this " + kind + ".", "l3_id", id(series)).toString());
        int used = attemptsOf(r.user, kind, id(item)).size();
        if (item.has("max_attempts") && used >= item.get("max_attempts").getAsInt()) return fail(413, "You have used all " + used + " attempts of this " + kind + ".");
        JsonArray sections = new JsonArray();
        int qNo = 0;
        for (JsonElement e : item.getAsJsonArray("sections")) {
            JsonArray questions = new JsonArray();
            for (JsonElement qe : e.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                // Every question is offered in language "1" only, and sections carry no time limit
                // and no attempt limit (both 0).
                questions.add(obj("qid", str(q, "id"), "qtmpl", q.getAsJsonArray("answer").size() > 1 ? "2" : "1", "lang_code", "1", "q_no", ++qNo,
                        "question", obj("1", q.get("text")), "options", obj("1", q.get("options")), "marks", item.get("correct"), "negative", item.get("wrong")));
            }
            sections.add(obj("section_id", str(e.getAsJsonObject(), "id"), "section_name", obj("1", e.getAsJsonObject().get("name")), "sec_time", 0,
                    "max_que_attempt", 0, "questions", questions));
        }
        String t = token();
        // The test token never expires. started stays 0 until StartTest stamps it, so a test
        // submitted without StartTest reports a time_taken of 0.
        testTokens.put(t, obj("user", id(r.user), "kind", kind, "id", id(item), "started", 0L, "used", false));
        return ok(arr(obj("test_id", str(item, "id"), "test_name", item.get("name"), "test_time", str(item, "duration"), "sec_timing", false,
                        "optional_que_in_sec", false, "parent_section_details", null, "section_details", sections),
                obj("id", id(item), "name", item.get("name"), "kind", kind),
                obj("languages", arr("1"), "marks_correct", item.get("correct"), "marks_wrong", item.get("wrong")),
                obj("show_calculator", false)).toString()).header(TEST_AUTH, t);
    }

    private Res startTest(JsonObject u) {
        JsonObject latest = null;
        for (JsonObject tok : testTokens.values()) if (num(str(tok, "user")) == id(u) && !tok.get("used").getAsBoolean()) latest = tok;
        if (latest == null) return fail(400, "No test to start");
        latest.addProperty("started", System.currentTimeMillis());
        return ok(str(latest, "started"));
    }

    private static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Scores the answers (ansArr = 0-based option indexes) sent with the test's X-Device-Test-Auth token; result.data {rid, score, ...}. */
    private Res submit(Req r, String kind, String idKey) {
        JsonObject tok = testTokens.get(r.header(TEST_AUTH));
        if (tok == null || tok.get("used").getAsBoolean() || !str(tok, "kind").equals(kind)) return fail(400, "Invalid test session");
        int owner = num(str(tok, "user")), id = id(tok);
        Integer sender = sessions.get(r.p("egUser"));
        if ((r.user != null && id(r.user) != owner) || (sender != null && sender != owner)) return fail(401, "This test belongs to another user");
        if (num(r.p(idKey)) != id) return fail(400, "The answers are not for this " + kind);
        JsonObject item = find(kind.equals("quiz") ? "quizzes" : "tests", id);
        Map<String, TreeSet<Integer>> chosen = new HashMap<>();
        for (JsonElement input : list(r.json, "userInput"))
            for (JsonElement q : list(input.getAsJsonObject(), "secData")) {
                TreeSet<Integer> picks = new TreeSet<>();
                list(q.getAsJsonObject(), "ansArr").forEach(a -> picks.add(num(a.getAsString())));
                chosen.put(str(q.getAsJsonObject(), "qid"), picks);
            }
        double plus = item.get("correct").getAsDouble(), minus = item.get("wrong").getAsDouble(), score = 0;
        int correct = 0, wrong = 0, skipped = 0;
        for (JsonElement s : item.getAsJsonArray("sections"))
            for (JsonElement qe : s.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                TreeSet<Integer> right = new TreeSet<>(), picks = chosen.getOrDefault(str(q, "id"), new TreeSet<>());
                q.getAsJsonArray("answer").forEach(a -> right.add(a.getAsInt()));
                if (picks.isEmpty()) skipped++;
                else if (picks.equals(right)) correct++;
                else wrong++;
            }
        score = correct * plus - wrong * minus;
        tok.addProperty("used", true);
        long started = tok.get("started").getAsLong();
        JsonObject attempt = obj("rid", attempts.size() + 1, "user", owner, "kind", kind, "id", id, "name", item.get("name"), "score", trim(score),
                "max_score", trim(plus * (correct + wrong + skipped)), "correct", correct, "wrong", wrong, "unattempted", skipped,
                "time_taken", started == 0 ? 0 : (System.currentTimeMillis() - started) / 1000);
        attempts.add(attempt);
        return ok(attempt);
    }

    /** The user's submitted tests as scored (rid, id, name, score, max_score, correct, wrong, unattempted ...), newest first. */
    private Res attemptedTests(JsonObject u) {
        JsonArray rows = new JsonArray();
        for (int i = attempts.size() - 1; i >= 0; i--)
            if (num(str(attempts.get(i), "user")) == id(u) && str(attempts.get(i), "kind").equals("test")) rows.add(attempts.get(i));
        return ok(rows.toString());
    }

    /** Keeps a question report, lead or feedback (with the sender, when logged in). */
    private Res keep(Req r, String kind, String thanks) {
        JsonObject o = obj("kind", kind, "user", r.user == null ? null : id(r.user), "fields", r.json.size() > 0 ? r.json : new com.google.gson.Gson().toJsonTree(r.form));
        inbox.add(o);
        return done(thanks);
    }

    private Res reportQuestion(Req r) {
        if (r.p("qid").isEmpty() || r.p("test_id").isEmpty() || num(r.p("report_key")) < 1) return fail(400, "Choose a reason for the report");
        return keep(r, "question_report", "Thank you, the question has been reported");
    }

    private Res submitRating(Req r) {
        int rid = num(r.p("report_id")), rating = num(r.p("rating")), difficulty = num(r.p("difficulty"));
        if (ownAttempt(r.user, rid) == null) return fail(404, "Report not found");
        if (rating < 1 || rating > 5 || difficulty < 1 || difficulty > 3) return fail(400, "Rating must be 1 to 5 and difficulty 1 to 3");
        ratings.removeIf(o -> num(str(o, "report_id")) == rid);
        ratings.add(obj("report_id", rid, "rating", rating, "difficulty", difficulty, "comment", r.p("comment")));
        return done("Thank you for your feedback");
    }

    /** The user's own attempt (test or quiz; they share the report ids) as scored: rid, name, score, max_score, correct, wrong, unattempted. */
    private Res report(JsonObject u, int rid) {
        JsonObject a = ownAttempt(u, rid);
        return a == null ? fail(404, "Report not found") : ok(a);
    }

    private JsonObject ownAttempt(JsonObject u, int rid) {
        return rid < 1 || rid > attempts.size() || num(str(attempts.get(rid - 1), "user")) != id(u) ? null : attempts.get(rid - 1);
    }

    private Res submitLeads(Req r) {
        return r.p("course_category").replaceAll("[\\[\\]\"\\s]", "").isEmpty() ? fail(400, "Choose a course") : keep(r, "lead", "Thank you, we will contact you soon");
    }

    // ------------------------------------------------------------------ courses, files, packages

    private Res videoCourse(Req r) {
        JsonObject c = find("video_courses", num(r.p("course_id")));
        if (c == null) return fail(404, "Course not found");
        String expiry = expiry(r.user, "video_course", id(c));
        JsonArray videos = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            JsonArray pdfs = new JsonArray();
            v.getAsJsonArray("pdfs").forEach(p -> pdfs.add(arr(p.getAsJsonObject().get("id"), p.getAsJsonObject().get("name"))));
            videos.add(arr(v.get("id"), v.get("title"), v.get("duration"), baseUrl() + str(v, "thumbnail").substring(1), v.get("free").getAsBoolean() || expiry != null, pdfs.size() == 0 ? null : pdfs, v.get("folder")));
        }
        JsonObject data = obj("video_course_details", arr(id(c), c.get("name"), str(find("exams", num(str(c, "exam"))), "name"), c.get("image"),
                videos.size(), "", videos, expiry != null, expiry != null ? expiry : validityDays("video_course", id(c))));
        if (c.has("folders")) data.add("folder_details", c.get("folders"));
        return ok(data.toString());
    }

    private Res ebookCourse(Req r) {
        JsonObject c = find("ebook_courses", num(r.p("course_id")));
        if (c == null) return fail(404, "Course not found");
        boolean bought = purchaseOf(r.user, "ebook_course", id(c)) != null;
        JsonArray ebooks = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("ebooks")) ebooks.add(arr(e.getAsJsonObject().get("id"), e.getAsJsonObject().get("name"), bought || e.getAsJsonObject().get("free").getAsBoolean(), null));
        return ok(obj("ebook_course_details", arr(id(c), c.get("name"), str(find("exams", num(str(c, "exam"))), "name"), c.get("image"),
                ebooks.size(), "", ebooks, bought)).toString());
    }

    /**
     * The token stays in tempLinks for as long as the server runs, so these links never expire,
     * unlike Dropbox temporary links, which expire after four hours.
     */
    private String tempLink(String file) {
        String t = token();
        tempLinks.put(t, file);
        return baseUrl() + "files/dl/" + t;
    }

    /** result.data "digest=<Base64 of {logo_url, video_course_expiry, temp_link}>" for a free or bought video. */
    private Res videoPlayUrl(Req r) {
        JsonObject c = find("video_courses", num(r.p("course_id")));
        String expiry = c == null ? null : expiry(r.user, "video_course", id(c));
        for (JsonElement e : c == null ? new JsonArray() : c.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (id(v) != num(r.p("video_id"))) continue;
            if (!v.get("free").getAsBoolean() && expiry == null) return fail(403, "Buy the course to watch this video");
            Long days = validityDays("video_course", id(c));
            // logo_url is the same fixed path for every course.
            String digest = obj("logo_url", "/static/images/logo.png", "video_course_expiry", expiry != null ? expiry : days == null ? null
                    : date("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis() + days * DAY), "temp_link", tempLink(str(v, "file"))).toString();
            return ok("digest=" + Base64.getEncoder().encodeToString(digest.getBytes(UTF_8)));
        }
        return fail(404, "Video not found");
    }

    /** A temporary link to a video's PDF (childKey "pdfs"; a link names no video: "null") or to an e-book (childKey null) that the user may open. */
    private Res fileLink(Req r, String courses, String itemsKey, String childKey, String fileId) {
        JsonObject c = find(courses, num(r.p("course_id")));
        boolean bought = c != null && purchaseOf(r.user, courses.equals("video_courses") ? "video_course" : "ebook_course", id(c)) != null;
        for (JsonElement e : c == null ? new JsonArray() : c.getAsJsonArray(itemsKey)) {
            JsonObject item = e.getAsJsonObject();
            if (childKey != null && !r.p("video_id").equals("null") && id(item) != num(r.p("video_id"))) continue;
            for (JsonElement f : childKey == null ? arr(item) : item.getAsJsonArray(childKey)) {
                if (!str(f.getAsJsonObject(), "id").equals(fileId)) continue;
                if (!item.get("free").getAsBoolean() && !bought) return fail(403, "Buy the course to open this file");
                return ok(obj("dropbox_temp_link", tempLink(str(f.getAsJsonObject(), "file")), "l2_id", c.get("exam"),
                        "l2_name", str(find("exams", num(str(c, "exam"))), "name")).toString());
            }
        }
        return fail(404, "File not found");
    }

    private Res file(String name) throws IOException {
        File f = new File(dir, "files/" + name);
        if (!f.isFile()) return NOT_FOUND;
        String ext = name.substring(name.lastIndexOf('.') + 1);
        Map<String, String> types = Map.of("png", "image/png", "jpg", "image/jpeg", "pdf", "application/pdf", "mp4", "video/mp4", "html", "text/html");
        return text(200, types.getOrDefault(ext, "application/octet-stream"), Files.readAllBytes(f.toPath()));
    }

    /** A package as a plan: name, price, validity in days, its contents' names, and the topics of each series in it. */
    private JsonObject plan(JsonObject p) {
        JsonArray contents = new JsonArray();
        JsonObject topics = new JsonObject();
        for (JsonElement s : p.getAsJsonArray("series")) {
            JsonObject series = find("series", s.getAsInt());
            contents.add(series.get("name"));
            JsonArray names = new JsonArray();
            for (JsonElement t : series.getAsJsonArray("topics")) names.add(t.getAsJsonObject().get("name"));
            topics.add(str(series, "name"), names);
        }
        if (p.has("video_course")) contents.add(find("video_courses", p.get("video_course").getAsInt()).get("name"));
        if (p.has("ebook_course")) contents.add(find("ebook_courses", p.get("ebook_course").getAsInt()).get("name"));
        return obj("id", id(p), "name", p.get("name"), "price", str(p, "price"), "validity", p.get("validity_days"),
                "exam_list", contents, "object_descendents", topics);
    }

    /** An offer's coupon for the package, or the coupon the user earned by a referral. */
    private boolean couponHeld(JsonObject u, String code, int packageId) {
        if (u != null && u.has("coupon") && u.getAsJsonArray("coupon").get(0).getAsString().equalsIgnoreCase(code)) return true;
        for (JsonObject o : all("offers")) if (str(o, "coupon_code").equalsIgnoreCase(code) && num(str(o, "package_id")) == packageId) return true;
        return false;
    }

    private Res packageInfo(JsonObject u) {
        JsonArray orders = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("purchases")) {
            JsonObject p = find("packages", e.getAsJsonObject().get("package").getAsInt()), prices = obj("ts", str(p, "price"));
            long date = e.getAsJsonObject().get("date").getAsLong();
            int tests = 0;
            for (JsonElement s : p.getAsJsonArray("series"))
                for (JsonElement t : find("series", s.getAsInt()).getAsJsonArray("topics")) tests += t.getAsJsonObject().getAsJsonArray("tests").size();
            String validity = date("yyyy-MM-dd", date + p.get("validity_days").getAsLong() * DAY);
            JsonObject o = obj("txnid", e.getAsJsonObject().get("txnid"), "price", str(p, "price"), "purchased_date", date("yyyy-MM-dd", date),
                    "ts_pack_id", str(p, "id"), "pack_name", p.get("name"), "validity", validity, "total_tests", String.valueOf(tests));
            for (String[] k : new String[][]{{"video_course", "video_courses", "vdco"}, {"ebook_course", "ebook_courses", "ebco"}}) {
                if (!p.has(k[0])) continue;
                JsonObject c = find(k[1], p.get(k[0]).getAsInt());
                o.addProperty(k[0] + "_id", str(c, "id"));
                o.add(k[0] + "_name", c.get("name"));
                o.add(k[0] + "_mobile_image", c.get("image"));
                o.addProperty(k[0] + "_validity", validity);
                prices.addProperty(k[2], "0");
            }
            o.addProperty("extra_order_data", obj("packages_price", prices).toString());
            orders.add(o);
        }
        return ok(orders.toString());
    }

    // ------------------------------------------------------------------ helpers

    private String token() {
        return new java.math.BigInteger(130, random).toString(36);
    }

    private static JsonElement el(Object o) {
        return o == null ? JsonNull.INSTANCE : o instanceof JsonElement ? (JsonElement) o : o instanceof Number ? new JsonPrimitive((Number) o)
                : o instanceof Boolean ? new JsonPrimitive((Boolean) o) : new JsonPrimitive(String.valueOf(o));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(el(o));
        return a;
    }

    private static int id(JsonObject o) {
        return num(str(o, "id"));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String trim(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
    }

    private static String date(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(millis);
    }
}
