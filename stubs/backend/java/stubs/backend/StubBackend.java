/*
 * Stand-in for the app's server: one HTTP server on loopback with an in-memory store seeded from
 * the JSON files in stubs/backend/data (one a part of the app; each maps paths to values). Paths are read after the "/{language}/api/v7/" prefix
 * that app/di/NetworkModule.kt puts in front of every Retrofit path.
 * - GET of a seeded path returns its value; GET coll/{id} returns the item of the list coll whose
 *   "id" (or "uuid", for items without an id) is {id}.
 * - POST to a list appends the body with a new id; PUT or PATCH coll/{id} merges the body into the
 *   item; DELETE coll/{id} removes it.
 * Query parameters are ignored, except by the access and parking actions at the end of this file.
 * GET /documents/{name} (outside the API prefix) answers the file stubs/backend/data/documents/{name}.
 * Unknown paths answer 404 with an ApiError body.
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubBackend implements AutoCloseable {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final JsonAdapter<Map<String, Object>> OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private static final Path DATA = Paths.get(System.getProperty("stub.data", "../stubs/backend/data"));
    private final Map<String, Object> store;
    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1000);
    /** Every request, as "METHOD path", for tests that check what the app sent. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The headers of the last request. */
    public volatile Map<String, List<String>> lastHeaders;

    @SuppressWarnings("unchecked")
    public StubBackend() throws IOException {
        store = new LinkedHashMap<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA, "*.json")) {
            for (Path file : files) {
                // "{stub}/" in the seed is this server's own address (the documents' links).
                store.putAll((Map<String, Object>) JSON.fromJson(Files.readString(file).replace("{stub}/", url())));
            }
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL for the app's backend setting (system property backend.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** The current value stored at a path, for tests. */
    public synchronized Object get(String path) {
        return find(path);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/[^/]+/api/v\\d+/", "").replaceAll("/+$", "");
        requests.add(method + " " + path);
        lastHeaders = exchange.getRequestHeaders();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.startsWith("/documents/") && method.equals("GET") && Files.isRegularFile(DATA.resolve(path.substring(1)))) {
            // A document's link (about_documents, a guide's attachments): the file itself.
            byte[] file = Files.readAllBytes(DATA.resolve(path.substring(1)));
            exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(path));
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        if (!siteAllowed(exchange.getRequestHeaders().getFirst("sharry-site-id"))) {
            // The chosen site is none of the users' sites (any more): the backend refuses the
            // request with its "site not accessible" code, and the app drops its choice.
            byte[] refusal = "{\"code\":40312,\"error\":\"site_not_accessible\",\"user_message\":null}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(403, refusal.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(refusal);
            }
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (AuthRoutes.answer(exchange, store, ids, method, path, query, body)) return;
        if (ReservationBookingRoutes.answer(exchange, store, ids, method, path, query, body)) return;
        Object result = ForumEventRoutes.route(store, ids, method, path, query, body);
        if (result == null) result = ProfileInviteRoutes.route(store, ids, method, path, query, body);
        if (result == null) {
            result = AboutCanteenRoutes.route(store, method, path, query);
        }
        if (result == null) result = PollRoutes.route(store, method, path, body);
        if (result == null) result = DashboardRoutes.route(store, method, path, query);
        if (result == null) result = AccessCardRoutes.route(store, method, path, query);
        int status = 200;
        Object[] special = result == null ? access(method, path, query, body) : null;
        if (special != null) {
            status = (Integer) special[0];
            result = special[1];
        } else if (result instanceof AuthRoutes.Answer) {
            // A refusal that says why (the app's error body: code, error, user_message).
            status = ((AuthRoutes.Answer) result).status;
            result = ((AuthRoutes.Answer) result).body;
        } else if (result == ForumEventRoutes.NOT_FOUND || result == ForumEventRoutes.INVALID) {
            status = result == ForumEventRoutes.INVALID ? 422 : 404;
            result = null;
        } else if (result == null) switch (method) {
            case "GET":
                result = find(path);
                break;
            case "POST":
                result = "logs".equals(path) ? createLogs(body) : "files".equals(path) ? createFile(body) : create(path, body);
                break;
            case "PUT":
            case "PATCH":
                result = update(path, body);
                break;
            case "DELETE":
                result = remove(path);
                status = result == null ? 404 : 204;
                break;
            default:
                result = null;
        }
        if (result == null && status != 404 && status != 204 && status != 422) {
            status = 404;
        }
        // A plain refusal speaks the app's error body too (code, error, user_message).
        byte[] out = status == 204 ? new byte[0] : (status == 422 && result == null
                ? JSON.toJson(error(422, "invalid request", "The request is incomplete or invalid.")[1]) : status == 404
                ? JSON.toJson(error(404, "not found", "This item was not found.")[1]) : JSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object find(String path) {
        if (store.containsKey(path)) {
            return store.get(path);
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? null : item(store.get(path.substring(0, slash)), path.substring(slash + 1));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> item(Object list, String id) {
        if (list instanceof List) {
            for (Object o : (List<Object>) list) {
                Map<String, Object> m = o instanceof Map ? (Map<String, Object>) o : null;
                if (m != null && (id.equals(idOf(m.get("id"))) || (!m.containsKey("id") && id.equals(m.get("uuid"))))) {
                    return (Map<String, Object>) o;
                }
            }
        }
        return null;
    }

    private static String idOf(Object id) {
        return id instanceof Double && ((Double) id) == Math.rint((Double) id)
                ? String.valueOf(((Double) id).longValue()) : String.valueOf(id);
    }

    @SuppressWarnings("unchecked")
    private Object create(String path, String body) throws IOException {
        Map<String, Object> value = body.isEmpty() ? new LinkedHashMap<>() : OBJECT.fromJson(body);
        Object list = store.get(path);
        if (list == null) {
            list = new ArrayList<>();
            store.put(path, list);
        }
        if (!(list instanceof List)) {
            return null;
        }
        value.putIfAbsent("id", String.valueOf(ids.incrementAndGet()));
        ((List<Object>) list).add(value);
        return value;
    }

    /**
     * POST files/, the photo upload (multipart): the image is stored in the list "files" with a new
     * id and uuid and the form's target fields ("target[User]" = 42 ...); the answer is {"image": ...}.
     */
    private Object createFile(String body) {
        Map<String, Object> image = new LinkedHashMap<>();
        long id = ids.incrementAndGet();
        image.put("id", id);
        String uuid = UUID.randomUUID().toString();
        image.put("uuid", uuid);
        image.put("url", "files/" + uuid);
        Matcher target = Pattern
                .compile("name=\"(target\\[[^\\]]+\\])\"[^\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)")
                .matcher(body);
        while (target.find()) {
            image.put(target.group(1), target.group(2));
        }
        @SuppressWarnings("unchecked") List<Object> files = (List<Object>) store.computeIfAbsent("files", k -> new ArrayList<>());
        files.add(image);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("image", image);
        return answer;
    }

    /**
     * POST logs, the log intake: each entry of {"data": {"logs": [...]}} is stored in the list
     * "logs"; the answer is the list of stored entries.
     */
    @SuppressWarnings("unchecked")
    private Object createLogs(String body) throws IOException {
        Object data = OBJECT.fromJson(body.isEmpty() ? "{}" : body).get("data");
        Object logs = data instanceof Map ? ((Map<String, Object>) data).get("logs") : null;
        if (!(logs instanceof List)) {
            return null;
        }
        List<Object> stored = new ArrayList<>();
        for (Object log : (List<Object>) logs) {
            stored.add(create("logs", JSON.toJson(log)));
        }
        return stored;
    }

    private Object update(String path, String body) throws IOException {
        Object target = find(path);
        Map<String, Object> value = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
        if (target instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) target;
            item.putAll(value);
            return item;
        }
        store.put(path, value);
        return value;
    }

    @SuppressWarnings("unchecked")
    private Object remove(String path) {
        int slash = path.lastIndexOf('/');
        Object list = slash < 0 ? null : store.get(path.substring(0, slash));
        Map<String, Object> item = item(list, path.substring(slash + 1));
        if (item == null) {
            return store.remove(path);
        }
        ((List<Object>) list).remove(item);
        return item;
    }

    // ---------------------------------------------------------------------------------------------
    // Access and parking (app/api/AccessApi.kt, app/api/ParkingApi.kt, access/sdk/AccessSdkApi.kt):
    // actions that do more than store what was sent. Returns {status, body}, or null when the
    // generic store handles the request.
    // ---------------------------------------------------------------------------------------------

    private static final Pattern REQUEST_ACCESS = Pattern.compile("card-management/users/([^/]+)/cards/virtual/request-access");
    private static final Pattern PLATE = Pattern.compile("parking/license-plates(?:/([^/]+))?");
    private static final Pattern RESERVATIONS = Pattern.compile("parking/users/([^/]+)/reservations(?:/([^/]+)(/release)?)?");
    private static final Pattern RECOMMENDATIONS = Pattern.compile("parking/companies/([^/]+)/recommendations");
    private static final Pattern BADGE_STATE = Pattern.compile("card-management/users/([^/]+)/badges/([^/]+)(?:/devices/([^/]+))?");
    private static final Pattern ACS_PHOTO = Pattern.compile("access/users/([^/]+)/images");

    @SuppressWarnings("unchecked")
    private Object[] access(String method, String path, String query, String body) throws IOException {
        Matcher m;
        if ((m = REQUEST_ACCESS.matcher(path)).matches() && method.equals("POST")) {
            // The virtual card request is recorded as sent on the user's account, which is returned.
            for (Object account : (List<Object>) store.getOrDefault("auth/users", new ArrayList<>())) {
                Map<String, Object> user = (Map<String, Object>) ((Map<String, Object>) account).get("user");
                if (m.group(1).equals(user.get("uuid"))) {
                    user.put("virtual_card_request_status", "send");
                    return new Object[]{200, Map.of("user", user)};
                }
            }
            return new Object[]{404, null};
        }
        if ((m = BADGE_STATE.matcher(path)).matches() && method.equals("PUT")) {
            Map<String, Object> badge = item(store.get("card-management/users/" + m.group(1) + "/badges"), m.group(2));
            if (badge == null) {
                return new Object[]{404, null};
            }
            String state = m.group(3) == null ? query(query, "state") : (String) OBJECT.fromJson(body).get("state");
            if (state == null || !(badge.get("allowed_states") instanceof List) || !((List<Object>) badge.get("allowed_states")).contains(state)) {
                return error(422, "Invalid state", "This card can't be set to " + state + ".");
            }
            badge.put("state", state);
            if (badge.get("cards") instanceof List) {
                for (Object card : (List<Object>) badge.get("cards")) {
                    Map<String, Object> c = (Map<String, Object>) card;
                    Object device = c.get("device");
                    if (m.group(3) == null || (device instanceof Map && m.group(3).equals(((Map<String, Object>) device).get("id")))) {
                        c.put("state", state);
                    }
                }
            }
            return new Object[]{200, badge};
        }
        if ((m = ACS_PHOTO.matcher(path)).matches() && method.equals("PUT")) {
            // The user's access photo: the uploaded image (POST files) named by its uuid, which
            // GET access/{user}/image then serves.
            Object imageId = OBJECT.fromJson(body).get("image_id");
            Map<String, Object> file = ProfileInviteRoutes.find(ProfileInviteRoutes.list(store, "files"), String.valueOf(imageId));
            if (file == null) {
                return error(422, "Invalid image", "No uploaded image " + imageId + ".");
            }
            store.put("access/" + m.group(1) + "/image", Map.of("data", file));
            return new Object[]{200, Map.of("success", true)};
        }
        if ((m = PLATE.matcher(path)).matches()) {
            return licensePlate(method, m.group(1), body);
        }
        if ((m = RESERVATIONS.matcher(path)).matches()) {
            return reservation(method, m.group(1), m.group(2), m.group(3) != null, body);
        }
        if ((m = RECOMMENDATIONS.matcher(path)).matches() && method.equals("GET")) {
            String from = query(query, "from");
            String to = query(query, "to");
            List<Object> free = new ArrayList<>();
            for (Map<String, Object> spot : spots(m.group(1))) {
                if (!Boolean.TRUE.equals(spot.get("occupied")) && reservationAt((String) spot.get("uuid"), from, to) == null) {
                    free.add(spot);
                }
            }
            return new Object[]{200, free};
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object[] licensePlate(String method, String uuid, String body) throws IOException {
        Map<String, Object> wrapper = (Map<String, Object>) store.computeIfAbsent("parking/license-plates",
                k -> new LinkedHashMap<>(Map.of("license_plates", new ArrayList<>())));
        List<Object> plates = (List<Object>) wrapper.get("license_plates");
        Map<String, Object> plate = uuid == null ? null : item(plates, uuid);
        switch (method) {
            case "GET":
                return new Object[]{uuid == null || plate != null ? 200 : 404, uuid == null ? wrapper : plate};
            case "POST": {
                Map<String, Object> value = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
                Object number = value.get("license_plate");
                if (!(number instanceof String) || ((String) number).isBlank()) {
                    return error(422, "license_plate is required", "Enter a license plate.");
                }
                for (Object o : plates) {
                    if (((String) number).equalsIgnoreCase((String) ((Map<String, Object>) o).get("license_plate"))) {
                        return error(409, "license_plate exists", "This license plate is already added.");
                    }
                }
                value.put("uuid", "plate-" + ids.incrementAndGet());
                // The first plate is the default one; a new default takes the flag from the others.
                value.put("default", plates.isEmpty() || Boolean.TRUE.equals(value.get("default")));
                setDefault(plates, value);
                plates.add(value);
                return new Object[]{200, Map.of("license_plate", value)};
            }
            case "PUT":
            case "PATCH": {
                if (plate == null) {
                    return new Object[]{404, null};
                }
                Map<String, Object> value = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
                value.values().removeIf(java.util.Objects::isNull);
                plate.putAll(value);
                setDefault(plates, plate);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("updated", true);
                answer.put("license_plate", plate);
                return new Object[]{200, answer};
            }
            case "DELETE":
                if (plate == null) {
                    return new Object[]{404, null};
                }
                plates.remove(plate);
                if (Boolean.TRUE.equals(plate.get("default")) && !plates.isEmpty()) {
                    ((Map<String, Object>) plates.get(0)).put("default", true);
                }
                return new Object[]{204, null};
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static void setDefault(List<Object> plates, Map<String, Object> plate) {
        if (Boolean.TRUE.equals(plate.get("default"))) {
            for (Object o : plates) {
                if (o != plate) {
                    ((Map<String, Object>) o).put("default", false);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object[] reservation(String method, String user, String uuid, boolean release, String body) throws IOException {
        String key = "parking/users/" + user + "/reservations";
        List<Object> list = (List<Object>) store.computeIfAbsent(key, k -> new ArrayList<>());
        if (uuid == null && method.equals("POST")) {
            Map<String, Object> request = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
            String spotUuid = (String) request.get("spot_uuid");
            String from = (String) request.get("from");
            String to = (String) request.get("to");
            if (spotUuid == null || from == null || to == null || !before(from, to)) {
                return error(422, "invalid reservation", "Choose a parking spot and a valid time.");
            }
            Map<String, Object> spot = null;
            for (Object companySpots : store.keySet().toArray()) {
                if (((String) companySpots).matches("parking/companies/[^/]+/spots")) {
                    for (Map<String, Object> s : spots(((String) companySpots).split("/")[2])) {
                        if (spotUuid.equals(s.get("uuid"))) {
                            spot = s;
                        }
                    }
                }
            }
            if (spot == null) {
                return error(404, "spot not found", "This parking spot doesn't exist.");
            }
            if (Boolean.TRUE.equals(spot.get("occupied")) || reservationAt(spotUuid, from, to) != null) {
                return error(409, "spot taken", "This parking spot is already reserved for that time.");
            }
            long id = ids.incrementAndGet();
            Map<String, Object> plates = (Map<String, Object>) store.get("parking/license-plates");
            String plate = "";
            if (plates != null) {
                for (Object o : (List<Object>) plates.get("license_plates")) {
                    if (Boolean.TRUE.equals(((Map<String, Object>) o).get("default"))) {
                        plate = (String) ((Map<String, Object>) o).get("license_plate");
                    }
                }
            }
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("uuid", "reservation-" + id);
            value.put("arrival_uuid", "arrival-" + id);
            value.put("company_uuid", spot.get("company_uuid"));
            value.put("deleted_at", null);
            value.put("employee_uuid", "employee-" + user);
            value.put("start", from);
            value.put("end", to);
            value.put("guest_state", "NOT_ARRIVED");
            value.put("is_visitor", false);
            value.put("license_plate", plate);
            value.put("reservation_id", "R-" + id);
            value.put("reservation_type", "EMPLOYEE_SHORT_TERM");
            value.put("spot", spot);
            value.put("spot_number", spot.get("number"));
            value.put("spot_uuid", spotUuid);
            value.put("user_uuid", user);
            value.put("visitor_uuid", null);
            value.put("releases", new ArrayList<>());
            list.add(value);
            return new Object[]{200, value};
        }
        Map<String, Object> reservation = uuid == null ? null : item(list, uuid);
        if (uuid != null && reservation == null) {
            return new Object[]{404, null};
        }
        if (release && method.equals("POST")) {
            Map<String, Object> request = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
            String from = (String) request.get("release_from");
            String to = (String) request.get("release_to");
            if (from == null || to == null || !before(from, to)) {
                return error(422, "invalid release window", "Choose a valid release period.");
            }
            if ("EMPLOYEE_SHORT_TERM".equals(reservation.get("reservation_type"))
                    && !before((String) reservation.get("start"), from) && !before(to, (String) reservation.get("end"))) {
                // A short-term reservation inside the window is given up as a whole.
                reservation.put("deleted_at", from);
                list.remove(reservation);
            } else {
                ((List<Object>) reservation.computeIfAbsent("releases", k -> new ArrayList<>())).add(Map.of("from", from, "to", to));
            }
            return new Object[]{200, reservation};
        }
        return null;
    }

    /** The spots of a company, kept beside its counts under parking/companies/{c}/spots. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> spots(String company) {
        Object value = store.get("parking/companies/" + company + "/spots");
        Object spots = value instanceof Map ? ((Map<String, Object>) value).get("spots") : null;
        return spots instanceof List ? (List<Map<String, Object>>) spots : new ArrayList<>();
    }

    /** The reservation holding a spot at some moment of [from, to) that its holder did not release. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> reservationAt(String spotUuid, String from, String to) {
        for (Map.Entry<String, Object> entry : store.entrySet()) {
            if (!entry.getKey().matches("parking/users/[^/]+/reservations") || !(entry.getValue() instanceof List)) {
                continue;
            }
            for (Object o : (List<Object>) entry.getValue()) {
                Map<String, Object> r = (Map<String, Object>) o;
                String start = (String) r.get("start");
                String end = (String) r.get("end");
                if (!spotUuid.equals(r.get("spot_uuid")) || r.get("deleted_at") != null
                        || (from != null && end != null && !before(from, end)) || (to != null && start != null && !before(start, to))) {
                    continue;
                }
                boolean released = false;
                if (from != null && to != null && r.get("releases") instanceof List) {
                    for (Object w : (List<Object>) r.get("releases")) {
                        Map<String, Object> window = (Map<String, Object>) w;
                        released |= !before(from, (String) window.get("from")) && !before((String) window.get("to"), to);
                    }
                }
                if (!released) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Whether ISO date-time a is earlier than b (offsets respected; plain text order otherwise). */
    private static boolean before(String a, String b) {
        try {
            return OffsetDateTime.parse(a).isBefore(OffsetDateTime.parse(b));
        } catch (DateTimeParseException e) {
            return a.compareTo(b) < 0;
        }
    }

    private static String query(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static Object[] error(int status, String error, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", status);
        body.put("error", error);
        body.put("user_message", message);
        return new Object[]{status, body};
    }

    /**
     * A site header is allowed when no user site lists are stored (nothing to check against) or
     * when the site is in one of the stored "users/{u}/sites" lists.
     */
    @SuppressWarnings("unchecked")
    private boolean siteAllowed(String siteId) {
        if (siteId == null) {
            return true;
        }
        boolean anyList = false;
        for (Map.Entry<String, Object> entry : store.entrySet()) {
            if (entry.getKey().matches("users/[^/]+/sites") && entry.getValue() instanceof List) {
                anyList = true;
                if (item(entry.getValue(), siteId) != null) {
                    return true;
                }
            }
        }
        return !anyList;
    }
}
