/*
 * The stub backend's about and canteen routes, on the store that StubBackend seeds from
 * stubs/backend/data/about.json and canteen.json. Items live in plain lists ("about-gallery",
 * "guides", "places", "canteens"); these routes wrap them the way the app's JSON classes read them:
 * - GET about-gallery: {"galleries", "paging"}, narrowed by type, paged by offset/limit;
 * - GET guides: {"paging", "guides"}, narrowed by onboarding, paged; GET guides/{id}: {"guide"};
 * - GET places: {"places"}, only the enabled ones when enabled=true;
 * - GET canteens: {"paging", "canteens"}, paged; GET canteens/random: the same in random order,
 *   only the open ones when now_opened=true; GET canteens/{id}: {"canteen"};
 *   GET canteens/{id}/lunchmenu: {"lunch_menus"}, the canteen's menus of today.
 * Anything else returns null and is left to StubBackend's generic store (about, about_documents,
 * about_contacts are seeded as the app reads them).
 */
package stubs.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AboutCanteenRoutes {

    /** Returned for a known collection whose item is missing: StubBackend answers 404. */
    static final Object NOT_FOUND = ForumEventRoutes.NOT_FOUND;

    private static final Pattern ITEM = Pattern.compile("^(guides|canteens)/([^/]+)(/lunchmenu)?$");

    private AboutCanteenRoutes() {
    }

    static Object route(Map<String, Object> store, String method, String path, String rawQuery) {
        if (!"GET".equals(method)) {
            return null;
        }
        Map<String, String> query = query(rawQuery);
        switch (path) {
            case "about-gallery": {
                List<Object> items = filter(list(store, path), "type", query.get("type"));
                return paged("galleries", items, query);
            }
            case "guides": {
                List<Object> items = list(store, path);
                String onboarding = query.get("onboarding");
                if (onboarding != null) {
                    List<Object> kept = new ArrayList<>();
                    for (Object item : items) {
                        boolean isOnboarding = "onboarding".equals(field(item, "type"));
                        if (isOnboarding == Boolean.parseBoolean(onboarding)) {
                            kept.add(item);
                        }
                    }
                    items = kept;
                }
                return paged("guides", items, query);
            }
            case "places": {
                List<Object> items = list(store, path);
                if ("true".equals(query.get("enabled"))) {
                    items = filter(items, "enabled", Boolean.TRUE);
                }
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("places", items);
                return out;
            }
            case "canteens":
                return paged("canteens", list(store, path), query);
            case "canteens/random": {
                List<Object> items = new ArrayList<>(list(store, "canteens"));
                if ("true".equals(query.get("now_opened"))) {
                    items = filter(items, "is_open", Boolean.TRUE);
                }
                Collections.shuffle(items);
                return paged("canteens", items, query);
            }
            default:
                break;
        }
        Matcher m = ITEM.matcher(path);
        if (!m.matches()) {
            return null;
        }
        Object item = null;
        for (Object candidate : list(store, m.group(1))) {
            if (m.group(2).equals(idOf(field(candidate, "id")))) {
                item = candidate;
            }
        }
        if (item == null) {
            return NOT_FOUND;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (m.group(3) != null) {
            Object menus = field(item, "today_lunch_menus");
            out.put("lunch_menus", menus != null ? menus : new ArrayList<>());
        } else {
            out.put("guides".equals(m.group(1)) ? "guide" : "canteen", item);
        }
        return out;
    }

    private static Map<String, Object> paged(String key, List<Object> items, Map<String, String> query) {
        int offset = number(query.get("offset"), 0);
        int limit = number(query.get("limit"), items.size());
        int from = Math.min(offset, items.size());
        int to = Math.min(from + Math.max(limit, 0), items.size());
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("is_last", to >= items.size());
        paging.put("total_items", items.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(key, new ArrayList<>(items.subList(from, to)));
        out.put("paging", paging);
        return out;
    }

    private static List<Object> filter(List<Object> items, String name, Object value) {
        if (value == null) {
            return items;
        }
        List<Object> kept = new ArrayList<>();
        for (Object item : items) {
            if (value.equals(field(item, name))) {
                kept.add(item);
            }
        }
        return kept;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> store, String path) {
        Object value = store.get(path);
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Object field(Object item, String name) {
        return item instanceof Map ? ((Map<String, Object>) item).get(name) : null;
    }

    private static String idOf(Object id) {
        return id instanceof Double && ((Double) id) == Math.rint((Double) id)
                ? String.valueOf(((Double) id).longValue()) : String.valueOf(id);
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return out;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(name, value);
        }
        return out;
    }
}
