/*
 * The stub backend's content block routes, on the store seeded from
 * stubs/backend/data/dashboard.json, where the blocks live in a plain list "content-blocks":
 * - GET content-blocks: {"content_blocks": [...]}, every block (the app asks with no-limit);
 * - GET content-blocks/{id}: {"content_block": ...}; an unknown id is ForumEventRoutes.NOT_FOUND;
 * - GET dashboard?type=T: the tab's own dashboard where one is seeded under "dashboard/T" (the
 *   about and amenities tabs'), else the generic store's "dashboard" (the home tab's).
 * Anything else returns null and is left to StubBackend's generic store.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DashboardRoutes {

    private static final Pattern TYPE = Pattern.compile("(?:^|&)type=([^&]*)");

    private DashboardRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Object route(Map<String, Object> store, String method, String path, String query) {
        Matcher type = TYPE.matcher(query == null ? "" : query);
        if ("GET".equals(method) && path.equals("dashboard") && type.find()) {
            return store.get("dashboard/" + type.group(1));
        }
        if (!"GET".equals(method) || !path.startsWith("content-blocks")) {
            return null;
        }
        Object seeded = store.get("content-blocks");
        List<Object> blocks = seeded instanceof List ? (List<Object>) seeded : new ArrayList<>();
        Map<String, Object> answer = new LinkedHashMap<>();
        if (path.equals("content-blocks")) {
            answer.put("content_blocks", blocks);
            return answer;
        }
        String id = path.substring("content-blocks/".length());
        for (Object block : blocks) {
            Object blockId = ((Map<String, Object>) block).get("id");
            if (id.equals(blockId instanceof Double ? String.valueOf(((Double) blockId).longValue()) : String.valueOf(blockId))) {
                answer.put("content_block", block);
                return answer;
            }
        }
        return ForumEventRoutes.NOT_FOUND;
    }
}
