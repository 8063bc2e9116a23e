/*
 * The stub backend's plastic card route, on the badges seeded in
 * stubs/backend/data/access.json ("card-management/users/{user}/badges"):
 * - PUT card-management/users/{user}/cards/{card}?status=deactivated: blocks the user's plastic card
 *   whose badge id or card number is {card} (the badge and its cards become "inactive", the states
 *   the app knows) and answers {"success": true}; an unknown card is ForumEventRoutes.NOT_FOUND.
 * Anything else returns null and is left to StubBackend's generic store.
 */
package stubs.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccessCardRoutes {
    private static final Pattern CARD_STATUS = Pattern.compile("card-management/users/([^/]+)/cards/([^/]+)");

    private AccessCardRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Object route(Map<String, Object> store, String method, String path, String query) {
        Matcher m = CARD_STATUS.matcher(path);
        if (!m.matches() || !method.equals("PUT")) {
            return null;
        }
        Object badges = store.get("card-management/users/" + m.group(1) + "/badges");
        if (!(badges instanceof List)) {
            return ForumEventRoutes.NOT_FOUND;
        }
        for (Object o : (List<Object>) badges) {
            Map<String, Object> badge = (Map<String, Object>) o;
            Object meta = badge.get("meta");
            Object number = meta instanceof Map ? ((Map<String, Object>) meta).get("default_card_number") : null;
            if (!m.group(2).equals(badge.get("id")) && !m.group(2).equals(number)) {
                continue;
            }
            String state = "deactivated".equals(status(query)) ? "inactive" : "active";
            badge.put("state", state);
            if (badge.get("cards") instanceof List) {
                for (Object card : (List<Object>) badge.get("cards")) {
                    ((Map<String, Object>) card).put("state", state);
                }
            }
            return Map.of("success", true);
        }
        return ForumEventRoutes.NOT_FOUND;
    }

    private static String status(String query) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith("status=")) {
                return URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
