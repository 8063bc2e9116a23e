/*
 * Reservations (reservation/ReservationApi.kt) and bookings (app/booking/api/BookingApi.kt) of the
 * stub backend: actions that do more than store what was sent. Room/product time frames are built
 * from the product's opening hours and the reservations that take them; a reservation or booking
 * is refused (409) when its time is taken already; asset occupancy and availability come from the
 * stored bookings. Seed data: stubs/backend/data/reservation.json and booking.json.
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ReservationBookingRoutes {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final JsonAdapter<Map<String, Object>> OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    private static final Pattern PRODUCT = Pattern.compile("reservations/products/([^/]+)(/frames)?");
    private static final Pattern RESERVATION = Pattern.compile("reservations/([^/]+)");
    private static final Pattern INSTANCES = Pattern.compile("booking/assets/([^/]+)/instances");
    private static final Pattern OCCUPANCY = Pattern.compile("booking/assets/([^/]+)/instances/([^/]+)/occupancy");
    private static final Pattern USER_BOOKINGS = Pattern.compile("booking/users/([^/]+)/bookings");
    private static final Pattern BOOKING = Pattern.compile("booking/([^/]+)");

    private ReservationBookingRoutes() {
    }

    /** Answers the request when it is one of these routes; false leaves it to StubBackend. */
    static boolean answer(HttpExchange exchange, Map<String, Object> store, AtomicLong ids, String method, String path,
                          String query, String body) throws IOException {
        Object[] answer = route(store, ids, method, path, query, body);
        if (answer == null) {
            return false;
        }
        int status = (Integer) answer[0];
        byte[] out = status == 204 ? new byte[0] : JSON.toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        return true;
    }

    static Object[] route(Map<String, Object> store, AtomicLong ids, String method, String path, String query, String body)
            throws IOException {
        Matcher m;
        // ---- reservations ----
        if (path.equals("reservations/products") && method.equals("GET")) {
            List<Object> products = list(store, "reservations/products");
            return ok(paged("reservations_products", products, query));
        }
        if ((m = PRODUCT.matcher(path)).matches() && method.equals("GET")) {
            Map<String, Object> product = byId(list(store, "reservations/products"), m.group(1));
            if (product == null) {
                return notFound();
            }
            if (m.group(2) == null) {
                return ok(Map.of("reservations_product", product));
            }
            return frames(store, product, query(query, "date"), query(query, "limit"));
        }
        if (path.equals("users/me/reservations") && method.equals("GET")) {
            List<Object> mine = new ArrayList<>();
            String me = me(store);
            for (Object o : list(store, "reservations")) {
                Object user = ((Map<?, ?>) o).get("user");
                if (user instanceof Map && me.equals(((Map<?, ?>) user).get("uuid"))) {
                    mine.add(o);
                }
            }
            return ok(paged("reservations", mine, query));
        }
        if (path.equals("reservations") && method.equals("POST")) {
            return saveReservation(store, ids, null, body);
        }
        if ((m = RESERVATION.matcher(path)).matches() && !m.group(1).equals("products")) {
            Map<String, Object> reservation = byId(list(store, "reservations"), m.group(1));
            if (reservation == null) {
                return notFound();
            }
            switch (method) {
                case "GET":
                    return ok(Map.of("reservation", reservation));
                case "PUT":
                case "PATCH":
                    return saveReservation(store, ids, reservation, body);
                case "DELETE":
                    list(store, "reservations").remove(reservation);
                    return new Object[]{204, null};
                default:
                    return null;
            }
        }
        // ---- bookings ----
        if ((m = INSTANCES.matcher(path)).matches() && method.equals("GET")) {
            String from = query(query, "filter[available_from]");
            String to = query(query, "filter[available_to]");
            String tag = query(query, "filter[tag_ids][]");
            List<Object> free = new ArrayList<>();
            for (Object o : list(store, path)) {
                Map<?, ?> instance = (Map<?, ?>) o;
                if (tag != null && !hasTag(instance, tag)) {
                    continue;
                }
                if (from != null && to != null && !bookingsOf(store, (String) instance.get("id"), from, to, null).isEmpty()) {
                    continue;
                }
                free.add(instance);
            }
            return ok(free);
        }
        if ((m = OCCUPANCY.matcher(path)).matches() && method.equals("GET")) {
            String from = query(query, "filter[from]");
            String to = query(query, "filter[to]");
            if (from == null || to == null || !before(from, to)) {
                return error(422, "filter[from] and filter[to] are required");
            }
            List<Object> ranges = new ArrayList<>();
            for (Map<String, Object> booking : bookingsOf(store, m.group(2), from, to, null)) {
                Map<String, Object> range = new LinkedHashMap<>();
                range.put("from", booking.get("from"));
                range.put("to", booking.get("to"));
                ranges.add(range);
            }
            return ok(ranges);
        }
        if ((m = USER_BOOKINGS.matcher(path)).matches() && method.equals("GET")) {
            String from = query(query, "filter[from]");
            String to = query(query, "filter[to]");
            List<Object> mine = new ArrayList<>();
            for (Object o : list(store, "booking")) {
                Map<String, Object> booking = cast(o);
                if (participates(booking, m.group(1)) && (from == null || to == null || overlaps(booking, from, to))) {
                    mine.add(booking);
                }
            }
            return ok(mine);
        }
        if (path.equals("booking") && method.equals("POST")) {
            return saveBooking(store, ids, null, body);
        }
        if ((m = BOOKING.matcher(path)).matches() && !m.group(1).equals("assets") && !m.group(1).equals("users")) {
            Map<String, Object> booking = byId(list(store, "booking"), m.group(1));
            if (booking == null) {
                return notFound();
            }
            switch (method) {
                case "GET":
                    return ok(booking);
                case "PUT":
                case "PATCH":
                    return saveBooking(store, ids, booking, body);
                case "DELETE":
                    list(store, "booking").remove(booking);
                    return new Object[]{204, null};
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * The product's frames on a date: one an hour from its time_from to its time_to, "occupied"
     * when a reservation overlaps it (with that reservation in it), else "free"; at most limit.
     */
    private static Object[] frames(Map<String, Object> store, Map<String, Object> product, String date, String limit) {
        LocalDate day;
        try {
            day = LocalDate.parse(date == null ? "" : date.length() > 10 ? date.substring(0, 10) : date);
        } catch (DateTimeParseException e) {
            return error(422, "date is required");
        }
        LocalTime open = LocalTime.parse(String.valueOf(product.getOrDefault("time_from", "08:00")));
        LocalTime close = LocalTime.parse(String.valueOf(product.getOrDefault("time_to", "18:00")));
        int max = limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
        List<Object> frames = new ArrayList<>();
        for (LocalTime t = open; t.isBefore(close) && frames.size() < max; t = t.plusHours(1)) {
            String from = ISO.format(OffsetDateTime.of(day, t, ZoneOffset.UTC));
            String to = ISO.format(OffsetDateTime.of(day, t.plusHours(1).isBefore(close) ? t.plusHours(1) : close, ZoneOffset.UTC));
            List<Object> taken = new ArrayList<>();
            for (Map<String, Object> reservation : reservationsOf(store, product.get("id"), from, to, null)) {
                Map<String, Object> copy = new LinkedHashMap<>(reservation);
                copy.remove("reservations_product");
                taken.add(copy);
            }
            Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("from", from);
            frame.put("to", to);
            frame.put("status", taken.isEmpty() ? "free" : "occupied");
            frame.put("reservations", taken);
            frames.add(frame);
        }
        return ok(Map.of("reservations_frames", frames));
    }

    /** Creates (current null) or changes a reservation, refusing a time that is taken. */
    private static Object[] saveReservation(Map<String, Object> store, AtomicLong ids, Map<String, Object> current, String body)
            throws IOException {
        Map<String, Object> request = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
        Object productId = request.get("reservations_product_id");
        Map<String, Object> product = productId == null ? null : byId(list(store, "reservations/products"), idOf(productId));
        String from = (String) request.get("date_from");
        String to = (String) request.get("date_to");
        if (product == null || from == null || to == null || !before(from, to)) {
            return error(422, "Choose a product and a valid time.");
        }
        if (Boolean.TRUE.equals(product.get("is_additional_info_required")) && blank(request.get("additional_info_text"))) {
            return error(422, "Additional information is required.");
        }
        if (!reservationsOf(store, product.get("id"), from, to, current).isEmpty()) {
            return error(409, "This time is already reserved.");
        }
        Map<String, Object> reservation = current != null ? current : new LinkedHashMap<>();
        if (current == null) {
            reservation.put("id", ids.incrementAndGet());
            Map<String, Object> user = new LinkedHashMap<>();
            Map<String, Object> me = cast(cast(store.get("users/me")).getOrDefault("user", store.get("users/me")));
            user.put("uuid", me.get("uuid"));
            user.put("name", (me.get("name") + " " + me.getOrDefault("surname", "")).trim());
            reservation.put("user", user);
            list(store, "reservations").add(reservation);
        }
        reservation.put("date_from", from);
        reservation.put("date_to", to);
        reservation.put("reservations_frames", ownFrames(from, to));
        reservation.put("reservations_product", product);
        reservation.put("additional_info_text", request.get("additional_info_text"));
        reservation.put("fields", request.get("fields"));
        return ok(Map.of("reservation", reservation));
    }

    /**
     * A reservation's own frames, one an hour from its start: free to it (an edit may keep them),
     * without the reservations that take them.
     */
    private static List<Object> ownFrames(String from, String to) {
        List<Object> frames = new ArrayList<>();
        OffsetDateTime end = OffsetDateTime.parse(to);
        for (OffsetDateTime t = OffsetDateTime.parse(from); t.isBefore(end); t = t.plusHours(1)) {
            Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("from", ISO.format(t));
            frame.put("to", ISO.format(t.plusHours(1).isBefore(end) ? t.plusHours(1) : end));
            frame.put("status", "free");
            frame.put("reservations", new ArrayList<>());
            frames.add(frame);
        }
        return frames;
    }

    /** Creates (current null) or changes a booking, refusing a time when the instance is taken. */
    private static Object[] saveBooking(Map<String, Object> store, AtomicLong ids, Map<String, Object> current, String body)
            throws IOException {
        Map<String, Object> request = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
        String instanceId = (String) request.getOrDefault("instance_id", current == null ? null : current.get("instance_id"));
        String from = (String) request.get("from");
        String to = (String) request.get("to");
        Map<String, Object> instance = null;
        String assetId = null;
        for (String key : store.keySet()) {
            Matcher m = INSTANCES.matcher(key);
            if (m.matches() && instanceId != null && (instance = byId(list(store, key), instanceId)) != null) {
                assetId = m.group(1);
                break;
            }
        }
        if (instance == null || from == null || to == null || !before(from, to)) {
            return error(422, "Choose a place and a valid time.");
        }
        if (!bookingsOf(store, instanceId, from, to, current).isEmpty()) {
            return error(409, "This place is already booked at that time.");
        }
        Map<String, Object> booking = current != null ? current : new LinkedHashMap<>();
        if (current == null) {
            booking.put("id", "booking-" + ids.incrementAndGet());
            booking.put("creator_id", me(store));
            list(store, "booking").add(booking);
        }
        booking.put("from", from);
        booking.put("to", to);
        booking.put("instance_id", instanceId);
        booking.put("asset_id", assetId);
        List<Object> participants = new ArrayList<>();
        Object requested = request.get("participants");
        if (requested instanceof Map && ((Map<?, ?>) requested).get("users") instanceof List) {
            for (Object u : (List<?>) ((Map<?, ?>) requested).get("users")) {
                Map<String, Object> participant = new LinkedHashMap<>(cast(u));
                participant.put("type", "user");
                participant.put("status", "accepted");
                participants.add(participant);
            }
        }
        if (!participants.isEmpty() || current == null) {
            booking.put("participants", participants);
        }
        return ok(booking);
    }

    private static List<Map<String, Object>> reservationsOf(Map<String, Object> store, Object productId, String from, String to,
                                                            Map<String, Object> except) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : list(store, "reservations")) {
            Map<String, Object> r = cast(o);
            Object product = r.get("reservations_product");
            if (r != except && product instanceof Map && idOf(((Map<?, ?>) product).get("id")).equals(idOf(productId))
                    && before((String) r.get("date_from"), to) && before(from, (String) r.get("date_to"))) {
                found.add(r);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> bookingsOf(Map<String, Object> store, String instanceId, String from, String to,
                                                        Map<String, Object> except) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : list(store, "booking")) {
            Map<String, Object> b = cast(o);
            if (b != except && instanceId.equals(b.get("instance_id")) && overlaps(b, from, to)) {
                found.add(b);
            }
        }
        return found;
    }

    /** An open-ended booking (no "to") lasts on. */
    private static boolean overlaps(Map<String, Object> booking, String from, String to) {
        Object end = booking.get("to");
        return before((String) booking.get("from"), to) && (end == null || before(from, (String) end));
    }

    private static boolean participates(Map<String, Object> booking, String user) {
        if (user.equals(booking.get("creator_id"))) {
            return true;
        }
        if (booking.get("participants") instanceof List) {
            for (Object p : (List<?>) booking.get("participants")) {
                if (p instanceof Map && user.equals(((Map<?, ?>) p).get("id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasTag(Map<?, ?> instance, String tag) {
        if (instance.get("tags") instanceof List) {
            for (Object t : (List<?>) instance.get("tags")) {
                if (t instanceof Map && tag.equals(((Map<?, ?>) t).get("uuid"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> paged(String key, List<Object> items, String query) {
        String offsetValue = query(query, "offset");
        String limitValue = query(query, "limit");
        int offset = offsetValue == null ? 0 : Math.min(Integer.parseInt(offsetValue), items.size());
        int end = limitValue == null ? items.size() : Math.min(items.size(), offset + Integer.parseInt(limitValue));
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("is_last", end >= items.size());
        paging.put("total_items", items.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("paging", paging);
        answer.put(key, new ArrayList<>(items.subList(offset, end)));
        return answer;
    }

    private static String me(Map<String, Object> store) {
        Map<String, Object> me = cast(store.get("users/me"));
        return String.valueOf(cast(me.getOrDefault("user", me)).get("uuid"));
    }

    private static boolean before(String a, String b) {
        try {
            return OffsetDateTime.parse(a).isBefore(OffsetDateTime.parse(b));
        } catch (DateTimeParseException | NullPointerException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> store, String key) {
        Object value = store.computeIfAbsent(key, k -> new ArrayList<>());
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static Map<String, Object> byId(List<Object> list, String id) {
        for (Object o : list) {
            if (o instanceof Map && id.equals(idOf(((Map<?, ?>) o).get("id")))) {
                return cast(o);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static String idOf(Object id) {
        return id instanceof Double && ((Double) id) == Math.rint((Double) id)
                ? String.valueOf(((Double) id).longValue()) : String.valueOf(id);
    }

    private static boolean blank(Object value) {
        return value == null || String.valueOf(value).isBlank();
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

    private static Object[] ok(Object body) {
        return new Object[]{200, body};
    }

    private static Object[] notFound() {
        return error(404, "Not found");
    }

    private static Object[] error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", status);
        body.put("message", message);
        body.put("user_message", message);
        return new Object[]{status, body};
    }
}
