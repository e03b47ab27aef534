// Stand-in for the app's own backend, which can't be had here: serves api/ApiService's endpoints, the tour-file host and ticket files from BackendData.
package backend;

/*
 * JSON fields assumed for model classes missing from the tree (the server also reads the
 * alternative spellings noted in brackets):
 *   SignUpRequest          {device_id, email, password, username}   [deviceId]
 *   ResetPasswordRequest   {email}
 *   PaymentIntentRequest   {amount: Int (minor units, e.g. cents), currency: "EUR"}
 *   PushSubscriptionRequest{token}                                  [push_token, fcm_token, device_token]
 *   BookingsV3Request      {user_id, tour_id, date, time, language, order_items: [OrderItem],
 *                           coupon_code, quantity, currency}        [userId, tourId, orderItems, couponCode]
 *                          OrderItem (exists): {product_code, product_language, amount, travel_date,
 *                           travel_time, travellers}
 *   BookingsV3Response     {bookings: [{productTitle, referenceCode, sku}]}  (Booking.kt has no @SerializedName)
 *   BookingTicketsResponse {filename, url, venue, city, type ("pdf"|"image"), reference_code}
 *   BookingRedeemResponse  {tours: [Tour]}
 *   Destinations           {id, name, description, type, parent_id, image, main_image,
 *                           image_gallery: [ImageGallery{image, main_image}], products: Int,
 *                           sub_destinations_ids: [Int]}
 *   Author                 {name, image, description}
 *   VersionMessage (config){minVersion, latestVersion, forceUpdate, title, message, buttons: [Buttons]}
 *   Tour (experience)      {id, langId, name, description, imageFile, thumbFile, lat, lon, minZoom, maxZoom,
 *                           showRoute, isIndoors, mapStyle, startingPoint, finishingPoint,
 *                           mapBounds{northEast{lat,lon}, southWest{lat,lon}} (doubles), points, items}
 *   Tour endpoints (api/ExperienceApiService): GET tours/{id}?lang_id= (Tour header), POST tours/{id}/download-status
 *                           {status_id, message, platform, device_name, device_model}, POST tours/{id}/route [{lat, lon, sequence}]
 * Error bodies (HTTP 400/404/409, parsed by api/ApiErrorMapper): {message, errorCode, errorMessage}.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendData.m;

public final class BackendServer {
    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "demo1234";
    public static final String DEMO_BOOKING_REF = "BKDEMO0001";

    /** The version the splash compares against; older apps are told to update. */
    public volatile String minAppVersion = "1.0.0";
    public volatile String latestAppVersion = "1.0.0";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern TOUR_API = Pattern.compile("/api/node/v2/tours/(\\d+)(/download-status|/route)?");
    private static final Pattern TOUR_ZIP = Pattern.compile("/tours/tour_(\\d+)_(\\d+)_v1\\.zip");
    private static final Pattern TICKET_FILE = Pattern.compile("/tickets/([^/]+)\\.(pdf|png)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    // ---- state, guarded by "this" ----
    private static final class User {
        int id; String email; String salt; String hash; String deviceId; boolean device; String pushToken;
    }

    private record Booking(String ref, int userId, String sku, int tourId, int langId, String travelDate,
                           String travelTime, int travellers, String bookingDate, boolean ticketIncluded,
                           String amount, String currency, String source) {}

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    /** Download status reports received, as "tourId:statusId". */
    public final List<String> downloadStatuses = new ArrayList<>();
    private final Map<String, Map<String, Object>> paymentIntents = new HashMap<>();
    private int nextUserId = 1;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        User demo = newUser(DEMO_EMAIL, DEMO_PASSWORD, null, false);
        bookings.add(new Booking(DEMO_BOOKING_REF, demo.id, "ATH-WALK-01", 101, 2,
                LocalDate.now().plusDays(7).toString(), "10:00", 2, LocalDate.now().toString(), true, "24.00", "EUR", null));
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- plumbing ----

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final int code;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    private static ApiError error(int status, int code, String message) {
        return new ApiError(status, code, message);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex, ex.getRequestMethod().toUpperCase(Locale.ROOT), ex.getRequestURI().getRawPath());
        } catch (ApiError e) {
            sendJson(ex, e.status, m("message", e.getMessage(), "errorCode", e.code, "errorMessage", e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(ex, 500, m("message", "Internal error", "errorCode", 500, "errorMessage", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path) throws IOException {
        String api = "/api/node/";
        Matcher mt;
        if (path.equals(api + "v3/bookings/payment-intents")) { need(method, "POST"); sendJson(ex, 200, paymentIntent(ex)); }
        else if (path.equals(api + "v3/bookings")) { need(method, "POST"); sendJson(ex, 200, createBooking(ex)); }
        else if (path.equals(api + "v2/auth/register")) { need(method, "POST"); sendJson(ex, 200, register(body(ex))); }
        else if (path.equals(api + "v2/auth/login")) { need(method, "POST"); sendJson(ex, 200, login(body(ex))); }
        else if (path.equals(api + "v2/auth/deviceLogin")) { need(method, "POST"); sendJson(ex, 200, deviceLogin(body(ex))); }
        else if (path.equals(api + "v2/auth/reset")) { need(method, "POST"); sendJson(ex, 200, reset(body(ex))); }
        else if (path.equals(api + "v2/auth/redeem")) { need(method, "POST"); sendJson(ex, 200, authRedeem(body(ex))); }
        else if (path.equals(api + "v2/auth/delete")) { need(method, "DELETE"); deleteAccount(ex); send(ex, 204, null, null); }
        else if (path.startsWith(api + "v2/bookings/tickets/")) { need(method, "GET"); sendJson(ex, 200, tickets(ex, lastSegment(path))); }
        else if (path.startsWith(api + "v2/bookings/redeem/")) { need(method, "GET"); sendJson(ex, 200, bookingRedeem(ex, lastSegment(path))); }
        else if (path.equals(api + "v2/products/search")) { need(method, "GET"); sendJson(ex, 200, search(ex)); }
        else if ((mt = Pattern.compile(Pattern.quote(api + "v2/products/") + "([^/]+)/availability").matcher(path)).matches()) {
            need(method, "GET"); sendJson(ex, 200, availability(ex, decode(mt.group(1))));
        }
        else if ((mt = Pattern.compile(Pattern.quote(api + "v2/products/") + "([^/]+)").matcher(path)).matches()) {
            need(method, "GET"); sendJson(ex, 200, productDetails(ex, decode(mt.group(1))));
        }
        else if (path.equals(api + "v2/products")) { need(method, "GET"); sendJson(ex, 200, products(ex)); }
        else if (path.equals(api + "v2/services/pushN")) { sendJson(ex, 200, push(ex, method)); }
        else if (path.equals(api + "v2/config")) { need(method, "GET"); sendJson(ex, 200, config(ex)); }
        else if (path.equals(api + "v2/destinations")) { need(method, "GET"); sendJson(ex, 200, destinations(ex)); }
        else if (path.equals(api + "v2/purchases")) { need(method, "GET"); sendJson(ex, 200, purchases(ex)); }
        else if ((mt = TOUR_API.matcher(path)).matches()) { tourApi(ex, method, Integer.parseInt(mt.group(1)), mt.group(2)); }
        else if ((mt = TOUR_ZIP.matcher(path)).matches()) { tourZip(ex, Integer.parseInt(mt.group(1)), Integer.parseInt(mt.group(2))); }
        else if ((mt = TICKET_FILE.matcher(path)).matches()) { ticketFile(ex, decode(mt.group(1)), mt.group(2)); }
        else if (path.startsWith("/images/") && path.endsWith(".png")) {
            sendFile(ex, "image/png", BackendFiles.png(path.substring(8, path.length() - 4), 320, 200));
        }
        else if (path.startsWith("/pages/")) { page(ex, decode(path.substring(7))); }
        else throw error(404, 404, "Not found: " + path);
    }

    private static void need(String method, String expected) {
        if (!method.equals(expected)) throw error(405, 405, "Method " + method + " not allowed");
    }

    private static String decode(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String lastSegment(String path) {
        return decode(path.substring(path.lastIndexOf('/') + 1));
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) throw error(400, 1008, "Body must be a JSON object");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof ApiError a) throw a;
            throw error(400, 1008, "Malformed JSON body");
        }
    }

    /** First non-null value among the given keys, as text. */
    private static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = bytes == null || ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (noBody && bytes != null) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!noBody && bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Files honour a single "Range: bytes=a-b" request, as resumable downloaders send. */
    private static void sendFile(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher r = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (r == null || !r.matches() || (r.group(1).isEmpty() && r.group(2).isEmpty())) {
            send(ex, 200, type, bytes);
            return;
        }
        long n = bytes.length, start, end;
        if (r.group(1).isEmpty()) { start = Math.max(0, n - Long.parseLong(r.group(2))); end = n - 1; }
        else { start = Long.parseLong(r.group(1)); end = r.group(2).isEmpty() ? n - 1 : Math.min(n - 1, Long.parseLong(r.group(2))); }
        if (start >= n || start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + n);
            send(ex, 416, null, null);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + n);
        send(ex, 206, type, java.util.Arrays.copyOfRange(bytes, (int) start, (int) end + 1));
    }

    // ---- users and sessions ----

    private String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private synchronized User newUser(String email, String password, String deviceId, boolean device) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.deviceId = deviceId;
        u.device = device;
        if (password != null) { u.salt = randomHex(8); u.hash = hash(u.salt, password); }
        users.put(u.id, u);
        return u;
    }

    private synchronized User byEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** Issues a new session token and returns the User JSON the app reads. */
    private synchronized Map<String, Object> session(User u) {
        String token = randomHex(24);
        tokens.put(token, u.id);
        int read = 0;
        for (Booking b : bookings) if (b.userId == u.id) read++;
        return m("email", u.email, "security_token", token, "status", u.device ? "guest" : "active",
                "stories_favorited", 0, "stories_read", read, "user_id", u.id, "user_role_id", u.device ? 3 : 2);
    }

    /** The user behind the "token" header; a missing token is allowed only when not required. */
    private synchronized User auth(HttpExchange ex, boolean required) {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isBlank()) {
            if (required) throw error(401, 401, "Missing token");
            return null;
        }
        Integer id = tokens.get(token.trim());
        if (id == null || !users.containsKey(id)) throw error(401, 401, "Invalid or expired token");
        return users.get(id);
    }

    private Map<String, Object> register(JsonObject b) {
        String email = str(b, "email"), password = str(b, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw error(400, 1001, "A valid email is required.");
        if (password == null || password.length() < 6)
            throw error(400, 1001, "Password must have at least 6 characters.");
        synchronized (this) {
            if (byEmail(email) != null) throw error(409, 1002, "Email already registered.");
            return session(newUser(email.trim(), password, str(b, "device_id", "deviceId"), false));
        }
    }

    private Map<String, Object> login(JsonObject b) {
        String email = str(b, "email", "username", "mobile_user_id"), password = str(b, "password");
        if (email == null || password == null) throw error(400, 1001, "Email and password are required.");
        synchronized (this) {
            User u = byEmail(email.trim());
            if (u == null || u.hash == null || !u.hash.equals(hash(u.salt, password)))
                throw error(400, 1003, "Email or password is incorrect.");
            return session(u);
        }
    }

    private synchronized User deviceUser(String deviceId) {
        if (deviceId != null && !deviceId.isBlank()) {
            for (User u : users.values()) if (u.device && deviceId.equals(u.deviceId)) return u;
        }
        return newUser(null, null, deviceId, true);
    }

    private Map<String, Object> deviceLogin(JsonObject b) {
        String deviceId = str(b, "device_id", "deviceId");
        if (deviceId == null || deviceId.isBlank()) throw error(400, 1008, "device_id is required.");
        synchronized (this) { return session(deviceUser(deviceId)); }
    }

    private Map<String, Object> reset(JsonObject b) {
        String email = str(b, "email");
        if (email == null || email.isBlank()) throw error(400, 1001, "A valid email is required.");
        // 304 travels as errorCode in the body: an HTTP 304 may not carry the body the app reads.
        if (byEmail(email.trim()) == null) throw error(404, 304, "Email does not exist.");
        return m("message", "Reset instructions sent to " + email.trim() + ".");
    }

    private void deleteAccount(HttpExchange ex) {
        synchronized (this) {
            User u = auth(ex, true);
            users.remove(u.id);
            tokens.values().removeIf(id -> id == u.id);
            bookings.removeIf(bk -> bk.userId == u.id);
            paymentIntents.values().removeIf(p -> p.get("userId").equals(u.id));
        }
    }

    // ---- config, catalogue ----

    private Map<String, Object> config(HttpExchange ex) {
        String raw = query(ex).get("lang_id");
        int lang;
        try { lang = Integer.parseInt(raw); } catch (RuntimeException e) { throw error(400, 1008, "lang_id is required."); }
        String l = lang == 1 ? "es" : "en", base = baseUrl() + "pages/";
        String version = minAppVersion;
        return m("appInfo", m("frequentlyQuestionsUrl", base + "faq?lang=" + l, "whatsAppTelephone", "+300000000001",
                        "customerServiceTelephone", "+300000000002", "chatUrl", base + "chat?lang=" + l,
                        "termsAndConditionsUrl", base + "terms?lang=" + l, "privacyPolicy", base + "privacy?lang=" + l,
                        "sendFeedbackUrl", base + "feedback?lang=" + l, "aboutUs", base + "about?lang=" + l,
                        "storeUrl", base + "store"),
                "transcode", null,
                "versionMessage", m("minVersion", version, "latestVersion", latestAppVersion,
                        "forceUpdate", true,
                        "title", lang == 1 ? "Actualización disponible" : "Update available",
                        "message", (lang == 1 ? "Se necesita la versión " : "Version ") + version
                                + (lang == 1 ? " o posterior." : " or later is required."),
                        "buttons", List.of(m("text", lang == 1 ? "Actualizar" : "Update", "link", base + "store",
                                "color", "#1B5E20", "textColor", "#FFFFFF"))),
                "warningMessage", null);
    }

    private void page(HttpExchange ex, String name) throws IOException {
        if (!name.matches("faq|chat|terms|privacy|feedback|about|store")) throw error(404, 404, "No page " + name);
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>Placeholder page served by the local backend stand-in.</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> destinations(HttpExchange ex) {
        auth(ex, false);
        String base = baseUrl();
        List<Object> countries = new ArrayList<>(), dests = new ArrayList<>(), interests = new ArrayList<>(),
                topDests = new ArrayList<>(), topInterests = new ArrayList<>();
        for (BackendData.Dest d : BackendData.DESTS) {
            Map<String, Object> j = BackendData.destJson(d, base);
            switch (d.type()) {
                case "country" -> countries.add(j);
                case "interest" -> interests.add(j);
                default -> dests.add(j);
            }
            if (d.top() && d.type().equals("interest")) topInterests.add(j);
            else if (d.top()) topDests.add(j);
        }
        return m("countries", countries, "destinations", dests, "interests", interests,
                "top_destinations", topDests, "top_interests", topInterests);
    }

    /** Comma-separated ids or names; null when the filter is absent. */
    private static List<Integer> destFilter(String raw) {
        if (raw == null || raw.isBlank()) return null;
        List<Integer> ids = new ArrayList<>();
        for (String part : raw.split(",")) {
            String p = part.trim();
            for (BackendData.Dest d : BackendData.DESTS)
                if (String.valueOf(d.id()).equals(p) || d.name().equalsIgnoreCase(p)) ids.add(d.id());
        }
        return ids;
    }

    private List<Object> products(HttpExchange ex) {
        auth(ex, false);
        Map<String, String> q = query(ex);
        List<Integer> dests = destFilter(q.get("destinations")), interests = destFilter(q.get("interests"));
        String category = q.get("category");
        Double lat = num(q.get("userLat")), lon = num(q.get("userLon"));
        List<Object[]> hits = new ArrayList<>();
        for (BackendData.Product p : BackendData.PRODUCTS) {
            if ("true".equalsIgnoreCase(q.get("featured")) && !p.featured()) continue;
            if (dests != null && java.util.Arrays.stream(p.destIds()).noneMatch(id -> dests.stream().anyMatch(a -> BackendData.within(id, a)))) continue;
            if (interests != null && java.util.Arrays.stream(p.interestIds()).noneMatch(interests::contains)) continue;
            if (category != null && !category.isBlank() && !category.trim().equals(String.valueOf(p.categoryId()))
                    && !category.trim().equalsIgnoreCase(BackendData.CATEGORIES.get(p.categoryId()))) continue;
            Double km = null;
            if (lat != null && lon != null) {
                BackendData.Stop s = BackendData.tour(p.tourId()).stops()[0];
                km = distanceKm(lat, lon, s.lat(), s.lon());
            }
            hits.add(new Object[] {p, km});
        }
        hits.sort((a, b) -> a[1] == null ? 0 : Double.compare((Double) a[1], (Double) b[1]));
        List<Object> out = new ArrayList<>();
        for (Object[] h : hits) out.add(BackendData.productJson((BackendData.Product) h[0], baseUrl(), (Double) h[1]));
        return out;
    }

    private static Double num(String s) {
        try { return s == null ? null : Double.valueOf(s); } catch (NumberFormatException e) { throw error(400, 1008, "Not a number: " + s); }
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> search(HttpExchange ex) {
        auth(ex, false);
        Map<String, String> q = query(ex);
        String text = q.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
        int perPage = positive(q.get("per_page"), 10), page = positive(q.get("page"), 1);
        List<Object> products = new ArrayList<>();
        for (BackendData.Product p : BackendData.PRODUCTS) {
            StringBuilder hay = new StringBuilder(p.title() + " " + p.description() + " " + p.sku());
            for (int id : p.destIds()) for (BackendData.Dest d = BackendData.dest(id); d != null;
                    d = d.parentId() == 0 ? null : BackendData.dest(d.parentId())) hay.append(' ').append(d.name());
            for (int id : p.interestIds()) hay.append(' ').append(BackendData.dest(id).name());
            if (hay.toString().toLowerCase(Locale.ROOT).contains(text)) products.add(BackendData.productJson(p, baseUrl(), null));
        }
        int from = Math.min(products.size(), (page - 1) * Math.min(perPage, 100));
        List<Object> pageItems = products.subList(from, Math.min(products.size(), from + Math.min(perPage, 100)));
        Map<String, List<Object>> sections = new HashMap<>(Map.of("city", new ArrayList<>(), "country", new ArrayList<>(),
                "attraction", new ArrayList<>()));
        if (!text.isEmpty()) {
            for (BackendData.Dest d : BackendData.DESTS)
                if (sections.containsKey(d.type()) && d.name().toLowerCase(Locale.ROOT).contains(text))
                    sections.get(d.type()).add(BackendData.destJson(d, baseUrl()));
        }
        return m("products", new ArrayList<>(pageItems), "cities", sections.get("city"),
                "countries", sections.get("country"), "attractions", sections.get("attraction"));
    }

    private static int positive(String s, int dflt) {
        if (s == null || s.isBlank()) return dflt;
        try {
            int v = Integer.parseInt(s.trim());
            if (v > 0) return v;
        } catch (NumberFormatException ignored) { }
        throw error(400, 1008, "Paging values must be positive integers.");
    }

    private static BackendData.Product product(String sku) {
        BackendData.Product p = BackendData.productBySku(sku);
        if (p == null) throw error(404, 1004, "Product " + sku + " not found.");
        return p;
    }

    private Map<String, Object> productDetails(HttpExchange ex, String sku) {
        auth(ex, false);
        return BackendData.productJson(product(sku), baseUrl(), null);
    }

    private static LocalDate date(String s, String name) {
        if (s == null || s.isBlank()) throw error(400, 1008, name + " is required (yyyy-MM-dd).");
        try { return LocalDate.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim()); }
        catch (DateTimeParseException e) { throw error(400, 1008, name + " must be yyyy-MM-dd."); }
    }

    private synchronized int booked(String sku, String date, String time) {
        int n = 0;
        for (Booking b : bookings)
            if (b.sku.equalsIgnoreCase(sku) && b.travelDate.equals(date) && time.equals(b.travelTime)) n += b.travellers;
        return n;
    }

    private static boolean open(BackendData.Product p, LocalDate d) {
        return !d.isBefore(LocalDate.now()) && (p.closedDay() == 0 || d.getDayOfWeek() != DayOfWeek.of(p.closedDay()));
    }

    private List<Object> availability(HttpExchange ex, String sku) {
        auth(ex, false);
        BackendData.Product p = product(sku);
        Map<String, String> q = query(ex);
        LocalDate from = date(q.get("fromDate"), "fromDate"), to = date(q.get("toDate"), "toDate");
        if (to.isBefore(from) || to.isAfter(from.plusDays(92))) throw error(400, 1008, "toDate must be 0..92 days after fromDate.");
        List<Object> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            List<Object> slots = new ArrayList<>();
            boolean bookable = false;
            if (open(p, d)) {
                for (int i = 0; i < p.times().length; i++) {
                    int left = p.capacity() - booked(p.sku(), d.toString(), p.times()[i]);
                    bookable |= left > 0;
                    String end = java.time.LocalTime.parse(p.times()[i]).plusHours(1).toString();
                    slots.add(m("from", p.times()[i], "to", end, "spaces_remaining", String.valueOf(Math.max(0, left)),
                            "price", BackendData.money(p.salesPrice())));
                }
            }
            out.add(m("date", d.toString(), "bookable", bookable, "per", "person", "timeslots", slots));
        }
        return out;
    }

    // ---- payments and bookings ----

    private Map<String, Object> paymentIntent(HttpExchange ex) throws IOException {
        User u = auth(ex, true);
        JsonObject b = body(ex);
        String amount = str(b, "amount"), currency = str(b, "currency");
        int cents;
        try { cents = (int) Double.parseDouble(amount); } catch (RuntimeException e) { cents = 0; }
        if (cents <= 0) throw error(400, 1008, "amount must be a positive integer (minor units).");
        if (currency == null || !currency.trim().matches("[A-Za-z]{3}")) throw error(400, 1008, "currency must be a 3-letter code.");
        String id = "pi_" + randomHex(12);
        synchronized (this) {
            paymentIntents.put(id, m("userId", u.id, "amount", cents, "currency", currency.trim().toUpperCase(Locale.ROOT)));
        }
        return m("clientSecret", id + "_secret_" + randomHex(12), "paymentIntentId", id);
    }

    private synchronized String newRef(List<Booking> pending) {
        while (true) {
            String ref = "BK" + randomHex(4).toUpperCase(Locale.ROOT);
            if (bookings.stream().noneMatch(b -> b.ref.equals(ref)) && pending.stream().noneMatch(b -> b.ref.equals(ref)))
                return ref;
        }
    }

    private Map<String, Object> createBooking(HttpExchange ex) throws IOException {
        User u = auth(ex, true);
        JsonObject b = body(ex);
        String currency = str(b, "currency");
        currency = currency == null || currency.isBlank() ? "EUR" : currency.trim().toUpperCase(Locale.ROOT);
        JsonElement itemsEl = b.has("order_items") ? b.get("order_items") : b.get("orderItems");
        JsonArray items = itemsEl != null && itemsEl.isJsonArray() ? itemsEl.getAsJsonArray() : new JsonArray();
        if (items.isEmpty()) items.add(new JsonObject());
        String topSku = str(b, "tour_id", "tourId");
        synchronized (this) {
            List<Booking> made = new ArrayList<>();
            Map<String, Integer> pending = new HashMap<>();
            for (JsonElement e : items) {
                JsonObject it = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                String key = str(it, "product_code");
                if (key == null) key = topSku;
                if (key == null) throw error(400, 1008, "product_code or tour_id is required.");
                BackendData.Product p = BackendData.productBySku(key);
                if (p == null && key.matches("\\d+")) {
                    p = BackendData.productByTour(Integer.parseInt(key));
                    for (BackendData.Product c : BackendData.PRODUCTS) if (p == null && c.id() == Integer.parseInt(key)) p = c;
                }
                if (p == null) throw error(404, 1004, "Product " + key + " not found.");
                LocalDate d = date(firstNonNull(str(it, "travel_date"), str(b, "date")), "travel_date");
                String time = firstNonNull(str(it, "travel_time"), str(b, "time"));
                if (time == null || !java.util.Arrays.asList(p.times()).contains(time.trim()))
                    throw error(409, 1009, "No time slot " + time + " for " + p.sku() + ".");
                time = time.trim();
                int travellers;
                try { travellers = Integer.parseInt(firstNonNull(str(it, "travellers"), str(b, "quantity"), "1")); }
                catch (NumberFormatException nfe) { throw error(400, 1008, "travellers must be a number."); }
                if (travellers <= 0) throw error(400, 1008, "travellers must be positive.");
                String slot = p.sku() + "|" + d + "|" + time;
                int wanted = pending.merge(slot, travellers, Integer::sum);
                if (!open(p, d) || booked(p.sku(), d.toString(), time) + wanted > p.capacity())
                    throw error(409, 1009, p.sku() + " is not available on " + d + " at " + time + ".");
                Integer lang = BackendData.langId(firstNonNull(str(it, "product_language"), str(b, "language")));
                String amount = str(it, "amount");
                made.add(new Booking(newRef(made), u.id, p.sku(), p.tourId(), lang == null ? 2 : lang, d.toString(),
                        time, travellers, LocalDate.now().toString(), true,
                        amount != null ? amount : BackendData.money(p.salesPrice() * travellers), currency, null));
            }
            bookings.addAll(made);
            List<Object> out = new ArrayList<>();
            for (Booking bk : made)
                out.add(m("productTitle", BackendData.productBySku(bk.sku).title(), "referenceCode", bk.ref, "sku", bk.sku));
            return m("bookings", out);
        }
    }

    @SafeVarargs
    private static <T> T firstNonNull(T... values) {
        for (T v : values) if (v != null) return v;
        return null;
    }

    private List<Object> purchases(HttpExchange ex) {
        String base = baseUrl();
        synchronized (this) {
            User u = auth(ex, true);
            List<Object> out = new ArrayList<>();
            for (int i = bookings.size() - 1; i >= 0; i--) {
                Booking b = bookings.get(i);
                if (b.userId != u.id) continue;
                BackendData.Tour t = BackendData.tour(b.tourId);
                out.add(m("reference_code", b.ref, "travel_date", b.travelDate + "T00:00:00.000Z", "booking_date", b.bookingDate,
                        "ticket_included", b.ticketIncluded, "lang_id", b.langId, "product_code", b.sku,
                        "tour_name", t.name(), "tour_id", t.id(), "tour_img", base + "images/tour_" + t.id() + ".png",
                        "tour_img_link", base + "tours/tour_" + t.id() + "_" + b.langId + "_v1.zip"));
            }
            return out;
        }
    }

    /** Reads a reference or code sent Base64-encoded (standard or URL-safe), else as given. */
    private static String unwrap(String raw) {
        for (Base64.Decoder dec : new Base64.Decoder[] {Base64.getDecoder(), Base64.getUrlDecoder()}) {
            try {
                String s = new String(dec.decode(raw.trim()), StandardCharsets.UTF_8);
                if (!s.isEmpty() && s.matches("[\\x21-\\x7e]+")) return s;
            } catch (IllegalArgumentException ignored) { }
        }
        return raw.trim();
    }

    private synchronized Booking booking(String ref) {
        for (Booking b : bookings) if (b.ref.equalsIgnoreCase(ref)) return b;
        return null;
    }

    private List<Object> tickets(HttpExchange ex, String rawRef) {
        User u = auth(ex, true);
        String ref = unwrap(rawRef);
        Booking b = booking(ref);
        if (b == null && !ref.equals(rawRef)) b = booking(rawRef);
        if (b == null || b.userId != u.id) throw error(404, 1007, "Booking not found.");
        if (!b.ticketIncluded) return List.of();
        BackendData.Tour t = BackendData.tour(b.tourId);
        BackendData.Product p = BackendData.productBySku(b.sku);
        String city = BackendData.dest(p.destIds()[0]).name(), base = baseUrl() + "tickets/" + b.ref;
        return List.of(
                m("filename", "ticket_" + b.ref + ".pdf", "url", base + ".pdf", "venue", t.address(), "city", city,
                        "type", "pdf", "reference_code", b.ref),
                m("filename", "ticket_" + b.ref + ".png", "url", base + ".png", "venue", t.address(), "city", city,
                        "type", "image", "reference_code", b.ref));
    }

    private void ticketFile(HttpExchange ex, String ref, String kind) throws IOException {
        Booking b = booking(ref);
        if (b == null || !b.ticketIncluded) throw error(404, 1007, "No ticket " + ref + ".");
        if (kind.equals("png")) { sendFile(ex, "image/png", BackendFiles.png("ticket-" + b.ref, 400, 200)); return; }
        BackendData.Product p = BackendData.productBySku(b.sku);
        sendFile(ex, "application/pdf", BackendFiles.pdf(List.of("Ticket " + b.ref, p.title(),
                "Date: " + b.travelDate + " " + b.travelTime, "Travellers: " + b.travellers,
                "Paid: " + b.amount + " " + b.currency)));
    }

    // ---- redeem ----

    /** Adds the code's tours to the user's purchases once, and returns their headers. */
    private synchronized List<Object> redeemTours(User u, int[] tourIds, int langId, String source) {
        List<Object> tours = new ArrayList<>();
        for (int id : tourIds) {
            BackendData.Tour t = BackendData.tour(id);
            boolean owned = bookings.stream().anyMatch(b -> b.userId == u.id && b.tourId == id && source.equals(b.source));
            if (!owned) {
                BackendData.Product p = BackendData.productByTour(id);
                bookings.add(new Booking(newRef(List.of()), u.id, p.sku(), id, langId, LocalDate.now().toString(), null, 1,
                        LocalDate.now().toString(), false, "0.00", "EUR", source));
            }
            tours.add(BackendData.tourSummary(t, langId, baseUrl()));
        }
        return tours;
    }

    private Map<String, Object> authRedeem(JsonObject b) {
        String code = str(b, "code");
        if (code == null || code.isBlank()) throw error(400, 1008, "code is required.");
        BackendData.Code c = BackendData.code(code.trim());
        if (c == null) throw error(404, 1006, "Code " + code.trim() + " is not valid.");
        synchronized (this) {
            User u = deviceUser(str(b, "device_id", "deviceId"));
            return m("tours", redeemTours(u, c.tourIds(), c.langId(), "code:" + c.code()), "user", session(u));
        }
    }

    private Map<String, Object> bookingRedeem(HttpExchange ex, String raw) {
        User u = auth(ex, true);
        String code = unwrap(raw);
        BackendData.Code c = firstNonNull(BackendData.code(code), BackendData.code(raw));
        if (c != null) return m("tours", redeemTours(u, c.tourIds(), c.langId(), "code:" + c.code()));
        Booking b = firstNonNull(booking(code), booking(raw));
        if (b == null) throw error(404, 1006, "Code is not valid.");
        return m("tours", redeemTours(u, new int[] {b.tourId}, b.langId, "booking:" + b.ref));
    }

    // ---- push ----

    private Map<String, Object> push(HttpExchange ex, String method) throws IOException {
        User u = auth(ex, true);
        if (method.equals("POST")) {
            String t = str(body(ex), "token", "push_token", "fcm_token", "device_token");
            if (t == null || t.isBlank()) throw error(400, 1008, "token is required.");
            synchronized (this) { u.pushToken = t.trim(); }
            return m("subscribed", true);
        }
        need(method, "DELETE");
        synchronized (this) {
            boolean was = u.pushToken != null;
            u.pushToken = null;
            return m("subscribed", false, "wasSubscribed", was);
        }
    }

    // ---- tour files ----

    /** Tour header (GET ?lang_id=), download status reports and route batches (POST). */
    private void tourApi(HttpExchange ex, String method, int tourId, String sub) throws IOException {
        BackendData.Tour t = BackendData.tour(tourId);
        if (t == null) throw error(404, 1005, "No tour " + tourId + ".");
        if (sub == null) {
            need(method, "GET");
            String lang = query(ex).getOrDefault("lang_id", "2");
            int langId = lang.matches("\\d+") ? Integer.parseInt(lang) : 0;
            if (!BackendData.LANGS.containsKey(langId)) throw error(404, 1005, "No tour " + tourId + " in language " + lang + ".");
            sendJson(ex, 200, BackendData.tourSummary(t, langId, baseUrl()));
            return;
        }
        need(method, "POST");
        JsonElement b = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (sub.equals("/download-status")) {
            synchronized (this) { downloadStatuses.add(tourId + ":" + b.getAsJsonObject().get("status_id")); }
            sendJson(ex, 200, m("success", true));
            return;
        }
        List<Object> line = new ArrayList<>();
        for (JsonElement p : b.getAsJsonArray())
            line.add(List.of(Double.parseDouble(p.getAsJsonObject().get("lon").getAsString()),
                    Double.parseDouble(p.getAsJsonObject().get("lat").getAsString())));
        sendJson(ex, 200, m("routes", List.of(m("geometry", m("type", "LineString", "coordinates", line)))));
    }

    private void tourZip(HttpExchange ex, int tourId, int langId) throws IOException {
        BackendData.Tour t = BackendData.tour(tourId);
        if (t == null || !BackendData.LANGS.containsKey(langId))
            throw error(404, 1005, "No tour " + tourId + " in language " + langId + ".");
        Map<String, String> files = new LinkedHashMap<>();
        String json = GSON.toJson(BackendData.tourJson(t, langId, files));
        sendFile(ex, "application/zip", BackendFiles.tourZip(json, files));
    }
}
