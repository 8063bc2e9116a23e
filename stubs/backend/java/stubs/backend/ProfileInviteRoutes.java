/*
 * The stub backend's profile, guest invitation and facility report routes, on the store
 * that StubBackend seeds from stubs/backend/data/profile.json.
 * Facility reports are service tickets in the list "service-tickets":
 * - POST service-tickets: a new ticket of the author with its description and files, status
 *   "draft"; an empty description or an unknown author is refused (422);
 * - PUT service-tickets/{id}/audiences: the ticket's audiences (locations it is sent to); each
 *   location must be one of the seeded sites' locations; answers the location and its site;
 * - PATCH service-tickets/{id} with a status: the ticket is activated, only once it has an audience.
 * Guest invitations are the list "invitations" (of the signed-in user):
 * - GET invitations?offset&limit: {"data", "paging"}, a page of them;
 * - POST invitations / PUT invitations/{id}: an invitation from date_from to date_to (ISO, the start
 *   not in the past, before the end) for guests that each have an e-mail, at a known reception
 *   when one is named; each guest is "scheduled", trusted when sent as trusted; else 422;
 * - POST invitations/{id}/accept: the answer is kept as the invitation's "answer";
 * - POST invitations/{id}/decline: the invitation is called off, and no longer among the invitations.
 * The profile:
 * - PATCH users/{id} with {"user"}: the signed-in user's name, surname and location change (a blank
 *   name is refused, 422, saying why); answers {"user"}; another user's id is not found;
 * - PUT users/{uuid}/notifications/{notification uuid} with {"enabled"}: that notification is turned
 *   on or off in the user's "users/{uuid}/notifications".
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

    private static final Pattern INVITATION = Pattern.compile("^invitations/(\\d+)(/accept|/decline)?$");

    private static final Pattern USER = Pattern.compile("^users/(\\d+)$");

    private static final Pattern NOTIFICATION = Pattern.compile("^users/([^/]+)/notifications/([^/]+)$");

    private static final Pattern TICKET = Pattern.compile("^service-tickets/([^/]+)(/audiences)?$");

    private ProfileInviteRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Object route(Map<String, Object> store, AtomicLong ids, String method, String path,
                        String query, String body) throws IOException {
        if ("service-tickets".equals(path) && "POST".equals(method)) {
            return createTicket(store, ids, json(body));
        }
        if ("invitations".equals(path) && "GET".equals(method)) {
            return page(list(store, "invitations"), query);
        }
        if ("invitations".equals(path) && "POST".equals(method)) {
            Map<String, Object> invitation = new LinkedHashMap<>();
            long id = 0;
            for (Object o : list(store, "invitations")) {
                id = Math.max(id, Long.parseLong(idOf(((Map<?, ?>) o).get("id"))));
            }
            invitation.put("id", id + 1);
            if (!fillInvitation(store, invitation, json(body))) {
                return ForumEventRoutes.INVALID;
            }
            list(store, "invitations").add(invitation);
            return invitation;
        }
        Matcher invitation = INVITATION.matcher(path);
        if (invitation.matches()) {
            Map<String, Object> item = find(list(store, "invitations"), invitation.group(1));
            if (item == null) {
                return ForumEventRoutes.NOT_FOUND;
            }
            if (invitation.group(2) != null && "POST".equals(method)) {
                item.put("answer", invitation.group(2).substring(1));
                if ("/decline".equals(invitation.group(2))) {
                    list(store, "invitations").remove(item);
                }
                return item;
            }
            if (invitation.group(2) == null && "PUT".equals(method)) {
                Map<String, Object> edited = new LinkedHashMap<>(item);
                if (!fillInvitation(store, edited, json(body))) {
                    return ForumEventRoutes.INVALID;
                }
                item.putAll(edited);
                return item;
            }
        }
        Matcher user = USER.matcher(path);
        if (user.matches() && "PATCH".equals(method)) {
            return editUser(store, user.group(1), json(body));
        }
        Matcher notification = NOTIFICATION.matcher(path);
        if (notification.matches() && "PUT".equals(method)) {
            Object settings = store.get("users/" + notification.group(1) + "/notifications");
            Map<String, Object> item = settings instanceof Map
                    ? find((List<Object>) ((Map<String, Object>) settings).get("notifications"), notification.group(2)) : null;
            Object enabled = json(body).get("enabled");
            if (item == null) {
                return ForumEventRoutes.NOT_FOUND;
            }
            if (!(enabled instanceof Boolean)) {
                return ForumEventRoutes.INVALID;
            }
            item.put("enabled", enabled);
            return item;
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

    @SuppressWarnings("unchecked")
    private static Object editUser(Map<String, Object> store, String id, Map<String, Object> request) {
        Object me = store.get("users/me");
        Map<String, Object> user = me instanceof Map ? (Map<String, Object>) ((Map<String, Object>) me).get("user") : null;
        if (user == null || !id.equals(idOf(user.get("id")))) {
            return ForumEventRoutes.NOT_FOUND;
        }
        Map<String, Object> changes = request.get("user") instanceof Map ? (Map<String, Object>) request.get("user") : new LinkedHashMap<>();
        Object name = changes.get("name");
        if (name != null && (!(name instanceof String) || ((String) name).trim().isEmpty())) {
            return AuthRoutes.error(422, 422, "Please enter your first name.");
        }
        // The account that the sign-in's token reads (auth/users) changes with it.
        List<Map<String, Object>> copies = new ArrayList<>(List.of(user));
        for (Object account : list(store, "auth/users")) {
            Object same = ((Map<String, Object>) account).get("user");
            if (same instanceof Map && id.equals(idOf(((Map<String, Object>) same).get("id")))) {
                copies.add((Map<String, Object>) same);
            }
        }
        for (String key : new String[]{"name", "surname", "location"}) {
            if (changes.get(key) != null) {
                copies.forEach(copy -> copy.put(key, changes.get(key)));
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("user", user);
        return response;
    }

    /** Puts the request's dates, guests, reception and parking into the invitation; false if any is invalid. */
    @SuppressWarnings("unchecked")
    private static boolean fillInvitation(Map<String, Object> store, Map<String, Object> invitation, Map<String, Object> request) {
        OffsetDateTime from;
        OffsetDateTime to;
        try {
            from = OffsetDateTime.parse(String.valueOf(request.get("date_from")));
            to = OffsetDateTime.parse(String.valueOf(request.get("date_to")));
        } catch (RuntimeException e) {
            return false;
        }
        Object guests = request.get("guests");
        if (!from.isBefore(to) || from.isBefore(OffsetDateTime.now()) || !(guests instanceof List) || ((List<?>) guests).isEmpty()) {
            return false;
        }
        List<Object> sent = new ArrayList<>();
        for (Object o : (List<Object>) guests) {
            Map<String, Object> guest = o instanceof Map ? new LinkedHashMap<>((Map<String, Object>) o) : null;
            Object email = guest == null ? null : guest.get("email");
            if (!(email instanceof String) || !((String) email).contains("@")) {
                return false;
            }
            String fullname = ((guest.get("name") == null ? "" : guest.get("name") + " ")
                    + (guest.get("surname") == null ? "" : guest.get("surname"))).trim();
            guest.put("fullname", fullname.isEmpty() ? email : fullname);
            guest.put("status", "scheduled");
            guest.put("is_trusted_path", Boolean.TRUE.equals(guest.get("trusted")));
            sent.add(guest);
        }
        Object reception = request.get("reception_id");
        if (reception != null) {
            Object receptions = store.get("receptions");
            List<Object> known = receptions instanceof Map && ((Map<String, Object>) receptions).get("receptions") instanceof List
                    ? (List<Object>) ((Map<String, Object>) receptions).get("receptions") : new ArrayList<>();
            if (find(known, String.valueOf(reception)) == null) {
                return false;
            }
        }
        invitation.put("title_generated", "Visit of " + ((Map<String, Object>) sent.get(0)).get("fullname"));
        invitation.put("date_from", request.get("date_from"));
        invitation.put("date_to", request.get("date_to"));
        invitation.put("guests", sent);
        invitation.put("reception_id", reception);
        invitation.put("parking_allowed", Boolean.TRUE.equals(request.get("parking_allowed")));
        return true;
    }

    private static Map<String, Object> page(List<Object> items, String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        int from = Math.min(Integer.parseInt(query.getOrDefault("offset", "0")), items.size());
        int to = Math.min(from + Integer.parseInt(query.getOrDefault("limit", String.valueOf(items.size()))), items.size());
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("is_last", to >= items.size());
        paging.put("total_items", items.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", new ArrayList<>(items.subList(from, to)));
        out.put("paging", paging);
        return out;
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
