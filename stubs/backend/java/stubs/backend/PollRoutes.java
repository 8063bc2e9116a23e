/*
 * The stub backend's poll route, on the store seeded from stubs/backend/data/poll.json
 * ("polls": {"polls": [...]}):
 * - POST polls/{id}/vote with {"answers_id": [...]}: replaces the signed-in user's earlier vote by
 *   the chosen answers (counts move from the old answers to the new ones), marks the poll voted
 *   with the vote date and answers {"poll"}; an unknown poll is ForumEventRoutes.NOT_FOUND.
 * Anything else returns null and is left to StubBackend's generic store.
 */
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PollRoutes {
    private static final Pattern VOTE = Pattern.compile("polls/([^/]+)/vote");
    @SuppressWarnings("rawtypes")
    private static final JsonAdapter<Map> BODY = new Moshi.Builder().build().adapter(Map.class);

    private PollRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Object route(Map<String, Object> store, String method, String path, String body) throws IOException {
        Matcher m = VOTE.matcher(path);
        if (!m.matches() || !method.equals("POST")) {
            return null;
        }
        Object wrapper = store.get("polls");
        List<Object> polls = wrapper instanceof Map ? (List<Object>) ((Map<String, Object>) wrapper).get("polls") : null;
        Map<String, Object> poll = null;
        for (Object o : polls == null ? new ArrayList<>() : polls) {
            if (m.group(1).equals(idOf(((Map<String, Object>) o).get("id")))) {
                poll = (Map<String, Object>) o;
            }
        }
        if (poll == null) {
            return ForumEventRoutes.NOT_FOUND;
        }
        Map<String, Object> request = body.isEmpty() ? new LinkedHashMap<>() : BODY.fromJson(body);
        List<String> chosen = new ArrayList<>();
        Object ids = request.get("answers_id");
        for (Object id : ids instanceof List ? (List<Object>) ids : new ArrayList<>()) {
            chosen.add(idOf(id));
        }
        int total = 0;
        for (Object o : (List<Object>) poll.get("answers")) {
            Map<String, Object> answer = (Map<String, Object>) o;
            int count = answer.get("total_polls_by_answer") instanceof Number
                    ? ((Number) answer.get("total_polls_by_answer")).intValue() : 0;
            // The user's earlier vote is taken back before the new one counts.
            if (Boolean.TRUE.equals(answer.get("is_voted"))) {
                count--;
            }
            boolean voted = chosen.contains(idOf(answer.get("id")));
            if (voted) {
                count++;
            }
            answer.put("is_voted", voted);
            answer.put("total_polls_by_answer", count);
            total += count;
        }
        if (!Boolean.TRUE.equals(poll.get("is_voted")) && !chosen.isEmpty()) {
            poll.put("total_polls_by_question", ((Number) poll.getOrDefault("total_polls_by_question", 0)).intValue() + 1);
        }
        poll.put("answers_total", total);
        poll.put("is_voted", !chosen.isEmpty());
        poll.put("vote_date", OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("poll", poll);
        return answer;
    }

    private static String idOf(Object id) {
        return id instanceof Double && ((Double) id) == Math.rint((Double) id)
                ? String.valueOf(((Double) id).longValue()) : String.valueOf(id);
    }
}
