/*
 * The stub backend's forum, events and neighbours routes, on the store that StubBackend
 * seeds from stubs/backend/data/forum.json. Items live in plain lists ("forum_posts",
 * "forum_markets", "news", "offers", "events", "companies", "companies/locations"; comments under
 * "{type}/{id}/comments"); these routes wrap them the way the app's JSON classes read them:
 * - GET stream: every forum item as a stream item, newest first, narrowed by filter_type, paged
 *   by offset/limit; GET {type}/{id}: {"forum_post": item} and so on.
 * - POST forum_posts|forum_markets, PUT forum_posts|forum_markets/{id}: create/edit from the
 *   wrapped body; POST forum_markets/{id}/end, offers/{id}/use, {type}/{id}/read.
 * - GET/POST {type}/{id}/comments: paged comments (order_by[cms_created]), a new comment counts on
 *   its item.
 * - GET events (date_from/date_to overlap, filter my_company/my_building against users/me),
 *   events/{id}; GET companies (location_id, random), companies/locations, companies/{id}.
 * Anything else returns null and is left to StubBackend's generic store (DELETE among them).
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ForumEventRoutes {

    private static final JsonAdapter<Map<String, Object>> OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    /** Forum collections (path) and the key that wraps one of their items, as the app reads it. */
    private static final Map<String, String> FORUM = new LinkedHashMap<>();
    /** The stream's filter_type / item type of each forum collection. */
    private static final Map<String, String> STREAM_TYPE = new LinkedHashMap<>();

    static {
        FORUM.put("forum_posts", "forum_post");
        FORUM.put("forum_markets", "forum_market");
        FORUM.put("news", "news");
        FORUM.put("offers", "offer");
        STREAM_TYPE.put("forum_posts", "forum_post");
        STREAM_TYPE.put("forum_markets", "forum_market");
        STREAM_TYPE.put("news", "news");
        STREAM_TYPE.put("offers", "offer");
    }

    private static final Pattern ITEM = Pattern.compile("(forum_posts|forum_markets|news|offers)/(\\d+)(?:/(comments|read|end|use))?");
    private static final Pattern ONE = Pattern.compile("(events|companies)/(\\d+)");

    /** Answers of a P6 route that StubBackend sends as 404 and 422 with an ApiError body. */
    static final Object NOT_FOUND = new Object();
    static final Object INVALID = new Object();

    private ForumEventRoutes() {
    }

    /** The answer for a P6 route (NOT_FOUND, INVALID), or null when the path is not one of them. */
    static Object route(Map<String, Object> store, AtomicLong ids, String method, String path,
                        String rawQuery, String body) throws IOException {
        Map<String, String> query = query(rawQuery);
        if (method.equals("GET") && path.equals("stream")) {
            return stream(store, query);
        }
        if (method.equals("GET") && path.equals("events")) {
            return events(store, query);
        }
        if (method.equals("GET") && path.equals("companies")) {
            return companies(store, query);
        }
        if (method.equals("GET") && path.equals("companies/locations")) {
            List<Object> locations = list(store, "companies/locations");
            return page(locations, query.containsKey("no-limit") ? 0 : intOf(query.get("offset"), 0),
                    query.containsKey("no-limit") ? locations.size() : intOf(query.get("limit"), 10), "locations");
        }
        Matcher one = ONE.matcher(path);
        if (method.equals("GET") && one.matches()) {
            Map<String, Object> item = find(list(store, one.group(1)), one.group(2));
            return item == null ? NOT_FOUND : wrap(one.group(1).equals("events") ? "event" : "company", item);
        }
        if (method.equals("POST") && (path.equals("forum_posts") || path.equals("forum_markets"))) {
            return create(store, ids, path, body);
        }
        Matcher m = ITEM.matcher(path);
        if (!m.matches()) {
            return null;
        }
        String type = m.group(1);
        Map<String, Object> item = find(list(store, type), m.group(2));
        if (item == null) {
            return NOT_FOUND;
        }
        String action = m.group(3);
        if (action == null) {
            if (method.equals("GET")) {
                return wrap(FORUM.get(type), item);
            }
            if ((method.equals("PUT") || method.equals("PATCH")) && !type.equals("news") && !type.equals("offers")) {
                Map<String, Object> changes = wrapped(body, FORUM.get(type));
                changes.remove("id");
                changes.values().removeIf(Objects::isNull);
                item.putAll(changes);
                return wrap(FORUM.get(type), item);
            }
            return method.equals("DELETE") ? null : NOT_FOUND;
        }
        switch (action) {
            case "comments":
                if (method.equals("GET")) {
                    return comments(store, path, query);
                }
                if (method.equals("POST")) {
                    return comment(store, ids, path, item, body);
                }
                return NOT_FOUND;
            case "read":
                if (!method.equals("POST")) {
                    return NOT_FOUND;
                }
                item.put("read", true);
                item.put("comments_new", 0);
                return new LinkedHashMap<String, Object>();
            case "end":
                if (!method.equals("POST") || !type.equals("forum_markets")) {
                    return NOT_FOUND;
                }
                item.put("is_ended", true);
                return wrap("forum_market", item);
            case "use":
                if (!method.equals("POST") || !type.equals("offers")) {
                    return NOT_FOUND;
                }
                item.put("is_used", true);
                if (item.get("redeem_code") == null) {
                    item.put("redeem_code", String.format("%06d", ids.incrementAndGet()));
                }
                return wrap("offer", item);
            default:
                return NOT_FOUND;
        }
    }

    private static Object stream(Map<String, Object> store, Map<String, String> query) {
        String filter = query.get("filter_type");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, String> type : STREAM_TYPE.entrySet()) {
            if (filter != null && !filter.isEmpty() && !filter.equals(type.getValue())) {
                continue;
            }
            for (Object o : list(store, type.getKey())) {
                @SuppressWarnings("unchecked") Map<String, Object> item = (Map<String, Object>) o;
                Map<String, Object> streamItem = new LinkedHashMap<>();
                streamItem.put("id", item.get("id"));
                streamItem.put("type", type.getValue());
                streamItem.put("datetime_label", item.get("date"));
                streamItem.put(type.getValue(), item);
                items.add(streamItem);
            }
        }
        items.sort(Comparator.comparing((Map<String, Object> i) -> String.valueOf(i.get("datetime_label"))).reversed());
        return page(new ArrayList<>(items), intOf(query.get("offset"), 0), intOf(query.get("limit"), 10), "stream_items");
    }

    @SuppressWarnings("unchecked")
    private static Object create(Map<String, Object> store, AtomicLong ids, String path, String body) throws IOException {
        String key = FORUM.get(path);
        Map<String, Object> item = wrapped(body, key);
        if (item.get("content") == null && item.get("name") == null) {
            return INVALID;
        }
        item.put("id", ids.incrementAndGet());
        item.put("uuid", java.util.UUID.randomUUID().toString());
        item.put("date", now());
        item.put("author", me(store));
        item.put("comments_total", 0);
        item.put("comments_new", 0);
        item.put("read", true);
        if (path.equals("forum_markets")) {
            item.put("is_ended", false);
        }
        if (!(store.get(path) instanceof List)) {
            store.put(path, new ArrayList<>());
        }
        ((List<Object>) store.get(path)).add(item);
        return wrap(key, item);
    }

    private static Object comments(Map<String, Object> store, String path, Map<String, String> query) {
        List<Object> comments = new ArrayList<>(list(store, path));
        Comparator<Object> byDate = Comparator.comparing(c -> String.valueOf(((Map<?, ?>) c).get("date")));
        comments.sort("ASC".equalsIgnoreCase(query.get("order_by[cms_created]")) ? byDate : byDate.reversed());
        return page(comments, intOf(query.get("offset"), 0), intOf(query.get("limit"), 10), "comments");
    }

    @SuppressWarnings("unchecked")
    private static Object comment(Map<String, Object> store, AtomicLong ids, String path,
                                  Map<String, Object> item, String body) throws IOException {
        Map<String, Object> comment = wrapped(body, "comment");
        if (comment.get("content") == null || String.valueOf(comment.get("content")).trim().isEmpty()) {
            return INVALID;
        }
        comment.put("id", ids.incrementAndGet());
        comment.put("date", now());
        comment.put("author", me(store));
        comment.put("is_my", true);
        comment.put("is_readed", true);
        List<Object> comments = (List<Object>) store.get(path);
        if (comments == null) {
            comments = new ArrayList<>();
            store.put(path, comments);
        }
        comments.add(comment);
        item.put("comments_total", comments.size());
        return wrap("comment", comment);
    }

    private static Object events(Map<String, Object> store, Map<String, String> query) {
        OffsetDateTime from = time(query.get("date_from"), false);
        OffsetDateTime to = time(query.get("date_to"), true);
        String filter = query.get("filter");
        Map<String, Object> me = me(store);
        List<Object> events = new ArrayList<>();
        for (Object o : list(store, "events")) {
            Map<?, ?> event = (Map<?, ?>) o;
            OffsetDateTime start = time((String) event.get("date_from"), false);
            OffsetDateTime end = event.get("date_to") != null ? time((String) event.get("date_to"), false) : start;
            if (from != null && end != null && end.isBefore(from)) {
                continue;
            }
            if (to != null && start != null && start.isAfter(to)) {
                continue;
            }
            if (filter != null && !filter.isEmpty()) {
                String part = filter.equals("my_company") ? "company" : filter.equals("my_building") ? "building" : null;
                Object author = event.get("author");
                if (part == null || me == null || !(author instanceof Map)
                        || !sameId(((Map<?, ?>) author).get(part), me.get(part))) {
                    continue;
                }
            }
            events.add(event);
        }
        Comparator<Object> byStart = Comparator.comparing(e -> String.valueOf(((Map<?, ?>) e).get("date_from")));
        events.sort("DESC".equalsIgnoreCase(query.get("order_by[date_from]")) ? byStart.reversed() : byStart);
        return page(events, intOf(query.get("offset"), 0), intOf(query.get("limit"), 10), "events");
    }

    private static Object companies(Map<String, Object> store, Map<String, String> query) {
        String location = query.get("location_id");
        List<Object> companies = new ArrayList<>();
        for (Object o : list(store, "companies")) {
            Object locations = ((Map<?, ?>) o).get("locations");
            boolean here = location == null || location.isEmpty();
            if (!here && locations instanceof List) {
                for (Object l : (List<?>) locations) {
                    here |= l instanceof Map && sameId(l, Collections.singletonMap("id", location));
                }
            }
            if (here) {
                companies.add(o);
            }
        }
        if (query.containsKey("random")) {
            Collections.shuffle(companies);
        } else {
            companies.sort(Comparator.comparing(c -> String.valueOf(((Map<?, ?>) c).get("name"))));
        }
        return page(companies, intOf(query.get("offset"), 0), intOf(query.get("limit"), 10), "companies");
    }

    private static Map<String, Object> page(List<Object> all, int offset, int limit, String key) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = Math.max(from, Math.min(all.size(), from + Math.max(limit, 0)));
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("is_last", to >= all.size());
        paging.put("total_items", all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("paging", paging);
        page.put(key, new ArrayList<>(all.subList(from, to)));
        return page;
    }

    /** The signed-in user, from the "users/me" the other parts seed ({"user": {...}} or the user). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> me(Map<String, Object> store) {
        Object me = store.get("users/me");
        if (me instanceof Map && ((Map<?, ?>) me).get("user") instanceof Map) {
            me = ((Map<?, ?>) me).get("user");
        }
        return me instanceof Map ? (Map<String, Object>) me : null;
    }

    private static boolean sameId(Object a, Object b) {
        return a instanceof Map && b instanceof Map && ((Map<?, ?>) a).get("id") != null
                && idOf(((Map<?, ?>) a).get("id")).equals(idOf(((Map<?, ?>) b).get("id")));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> store, String path) {
        Object list = store.get(path);
        return list instanceof List ? (List<Object>) list : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Object> list, String id) {
        for (Object o : list) {
            if (o instanceof Map && id.equals(idOf(((Map<String, Object>) o).get("id")))) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    private static Map<String, Object> wrap(String key, Object value) {
        Map<String, Object> wrapped = new LinkedHashMap<>();
        wrapped.put(key, value);
        return wrapped;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> wrapped(String body, String key) throws IOException {
        Map<String, Object> json = OBJECT.fromJson(body.isEmpty() ? "{}" : body);
        Object inner = json == null ? null : json.get(key);
        return inner instanceof Map ? new LinkedHashMap<>((Map<String, Object>) inner) : new LinkedHashMap<>();
    }

    private static String idOf(Object id) {
        return id instanceof Number && ((Number) id).doubleValue() == Math.rint(((Number) id).doubleValue())
                ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    }

    /** An ISO date-time, or a date (its start, or its end when endOfDay), as an instant. */
    private static OffsetDateTime time(String value, boolean endOfDay) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            if (value.length() <= 10) {
                LocalDate day = LocalDate.parse(value);
                return endOfDay ? day.plusDays(1).atStartOfDay().atOffset(ZoneOffset.UTC).minusSeconds(1)
                        : day.atStartOfDay().atOffset(ZoneOffset.UTC);
            }
            return OffsetDateTime.parse(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }
}
