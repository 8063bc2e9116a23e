/*
 * The stub backend's profile, guest invitation and facility report routes (part P8), on the store
 * that StubBackend seeds from stubs/backend/data/profile.json.
 * Facility reports are service tickets in the list "service-tickets":
 * - POST service-tickets: a new ticket of the author with its description and files, status
 *   "draft"; an empty description or an unknown author is refused (422);
 * - PUT service-tickets/{id}/audiences: the ticket's audiences (locations it is sent to); each
 *   location must be one of the seeded sites' locations; answers the location and its site;
 * - PATCH service-tickets/{id} with a status: the ticket is activated, only once it has an audience.
 * Anything else returns null and is left to StubBackend's generic store.
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfileInviteRoutes {

    private static final JsonAdapter<Map<String, Object>> OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private static final Pattern TICKET = Pattern.compile("^service-tickets/([^/]+)(/audiences)?$");

    private ProfileInviteRoutes() {
    }

    static Object route(Map<String, Object> store, AtomicLong ids, String method, String path,
                        String query, String body) throws IOException {
        if ("service-tickets".equals(path) && "POST".equals(method)) {
            return createTicket(store, ids, json(body));
        }
        Matcher ticket = TICKET.matcher(path);
        if (ticket.matches()) {
            Map<String, Object> item = find(list(store, "service-tickets"), ticket.group(1));
            if (item == null) {
                return ForumEventRoutes.NOT_FOUND;
            }
            if (ticket.group(2) != null && "PUT".equals(method)) {
                return sendAudience(store, item, json(body));
            }
            if (ticket.group(2) == null && "PATCH".equals(method)) {
                return activate(item, json(body));
            }
        }
        return null;
    }

    private static Object createTicket(Map<String, Object> store, AtomicLong ids, Map<String, Object> request) {
        Object author = request.get("author_id");
        Object description = request.get("description");
        if (!(description instanceof String) || ((String) description).trim().isEmpty() || !isUser(store, author)) {
            return ForumEventRoutes.INVALID;
        }
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("id", String.valueOf(ids.incrementAndGet()));
        ticket.put("identifier", list(store, "service-tickets").size() + 1);
        Map<String, Object> authorJson = new LinkedHashMap<>();
        authorJson.put("id", author);
        ticket.put("author", authorJson);
        ticket.put("description", description);
        List<Object> files = new ArrayList<>();
        Object fileIds = request.get("files");
        if (fileIds instanceof List) {
            for (Object uuid : (List<?>) fileIds) {
                Map<String, Object> file = find(list(store, "files"), String.valueOf(uuid));
                if (file == null) {
                    return ForumEventRoutes.INVALID;
                }
                files.add(file);
            }
        }
        ticket.put("files", files);
        ticket.put("status", "draft");
        String now = OffsetDateTime.now().toString();
        ticket.put("created_at", now);
        ticket.put("updated_at", now);
        list(store, "service-tickets").add(ticket);
        return ticket;
    }

    @SuppressWarnings("unchecked")
    private static Object sendAudience(Map<String, Object> store, Map<String, Object> ticket, Map<String, Object> request) {
        Object audiences = request.get("audiences");
        if (!(audiences instanceof List) || ((List<?>) audiences).isEmpty()) {
            return ForumEventRoutes.INVALID;
        }
        Map<String, Object> response = new LinkedHashMap<>();
        for (Object audience : (List<Object>) audiences) {
            Object locationId = audience instanceof Map ? ((Map<String, Object>) audience).get("location_id") : null;
            Object[] found = location(store, String.valueOf(locationId));
            if (found == null) {
                return ForumEventRoutes.INVALID;
            }
            response.put("site", found[0]);
            response.put("location", found[1]);
        }
        response.put("companies", new ArrayList<>());
        ticket.put("audiences", audiences);
        return response;
    }

    private static Object activate(Map<String, Object> ticket, Map<String, Object> request) {
        if (!ticket.containsKey("audiences") || !(request.get("status") instanceof String)) {
            return ForumEventRoutes.INVALID;
        }
        ticket.put("status", request.get("status"));
        ticket.put("updated_at", OffsetDateTime.now().toString());
        return ticket;
    }

    /**
     * The building and the location whose id (or uuid) is the given one, from the seeded
     * "locations..." values (buildings with their children).
     */
    @SuppressWarnings("unchecked")
    private static Object[] location(Map<String, Object> store, String id) {
        for (Map.Entry<String, Object> entry : store.entrySet()) {
            if (!entry.getKey().startsWith("locations")) {
                continue;
            }
            Object value = entry.getValue();
            List<Object> buildings = value instanceof Map && ((Map<String, Object>) value).get("locations") instanceof List
                    ? (List<Object>) ((Map<String, Object>) value).get("locations") : List.of(value);
            for (Object building : buildings) {
                Map<String, Object> found = building instanceof Map ? search((Map<String, Object>) building, id) : null;
                if (found != null) {
                    return new Object[]{building, found};
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> search(Map<String, Object> location, String id) {
        if (id.equals(idOf(location.get("id"))) || id.equals(location.get("uuid"))) {
            return location;
        }
        for (String key : new String[]{"children", "locations"}) {
            if (location.get(key) instanceof List) {
                for (Object child : (List<Object>) location.get(key)) {
                    Map<String, Object> found = child instanceof Map ? search((Map<String, Object>) child, id) : null;
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static boolean isUser(Map<String, Object> store, Object uuid) {
        Object me = store.get("users/me");
        Object user = me instanceof Map ? ((Map<String, Object>) me).get("user") : null;
        return user instanceof Map && uuid != null && uuid.equals(((Map<String, Object>) user).get("uuid"));
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> store, String key) {
        Object list = store.get(key);
        if (!(list instanceof List)) {
            list = new ArrayList<>();
            store.put(key, list);
        }
        return (List<Object>) list;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> find(List<Object> list, String id) {
        if (list == null) return null;
        for (Object o : list) {
            if (o instanceof Map) {
                Map<String, Object> m = (Map<String, Object>) o;
                Object key = m.containsKey("id") ? m.get("id") : m.get("uuid");
                if (id.equals(idOf(key)) || id.equals(String.valueOf(m.get("uuid")))) {
                    return m;
                }
            }
        }
        return null;
    }

    private static String idOf(Object id) {
        return id instanceof Double && ((Double) id) == Math.rint((Double) id)
                ? String.valueOf(((Double) id).longValue()) : String.valueOf(id);
    }

    private static Map<String, Object> json(String body) throws IOException {
        Map<String, Object> json = body == null || body.isEmpty() ? null : OBJECT.fromJson(body);
        return json == null ? new LinkedHashMap<>() : json;
    }
}
