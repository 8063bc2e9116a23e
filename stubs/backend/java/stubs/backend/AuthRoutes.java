/*
 * The stub backend's sign-in routes (auth/AuthService.kt and the token calls of
 * app/network/api/MainApi.kt), on the store that StubBackend seeds from stubs/backend/data/auth.json:
 * - "auth/users": the known accounts, {"email", "user": UserJson}; the user's "status" is the
 *   user_status the sign-in answers with;
 * - "auth/companies": the companies that register new users by e-mail domain, {"domain",
 *   "company": CompanyDetailJson (its "locations": the buildings and their floors), "location_id" (the floor
 *   when the company has one), "site_id", "sso_link", "sso_provider"};
 * - "auth/forbidden-domains": e-mail domains that may not sign in;
 * - "external-auths": the results of outside (SSO) sign-ins, {"uuid", "email"};
 * - "notification-types" (profile.json): the building's notifications, which a registered user gets, off.
 * Kept by these routes: "auth/challenges" (e-mail -> the code sent by e-mail, as a test reads it)
 * and "auth/tokens" (the tokens handed out, {"access_token", "refresh_token", "expires", "email"}).
 *
 * POST token, by grant_type:
 * - check_user: the e-mail's user_status with the companies it may join and the floor (location_id: an
 *   account's floor_id, else the company's);
 * - code_challenge: issues a new four-digit code for a known e-mail, and answers as check_user with the
 *   site; an unknown e-mail of a known company domain is registered as manual_verification_required (the
 *   reception confirms the name given on sign-up) once the request names the company_id and location_id
 *   chosen (building clarification), else it stays unknown_user
 *   with no code; agree_with_privacy accepts the privacy policy;
 *   a forbidden domain gets user_status "forbidden", no companies and no code;
 * - code_challenge_resend: a new code for a known e-mail, the old one no longer valid;
 * - code_challenge_response: a wrong code is refused with 400 {"code": 121}; the third wrong code
 *   drops the challenge, 400 {"code": 122}; the right one hands out tokens and the user;
 * - refresh_token: new tokens for a refresh token that was handed out, else 401.
 * DELETE token: revokes the request's Access-Token.
 * GET users/me: the user of the request's Access-Token (without a token handed out here, the seeded
 * users/me of StubBackend's store answers).
 * POST/DELETE agreements/{terms,privacy}: accepts/revokes the agreement for the user of the
 * Access-Token (recorded in user.agreements); GET answers the agreement with is_valid for that user.
 * POST users/{id}/verification: stores the name, surname and message the user gave, sets the user
 * to manual_verification_waiting and answers {"status": "waiting"}; 422 without name or surname.
 * GET external-auths/response?uuid=: tokens for the user of that outside sign-in, else 404.
 * Anything else returns null and is left to StubBackend.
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
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AuthRoutes {

    /** An answer with a status of its own: StubBackend sends {@link #body} with {@link #status}. */
    static final class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final JsonAdapter<Map<String, Object>> OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private static final Pattern AGREEMENT = Pattern.compile("agreements/(terms|privacy)");
    private static final Pattern VERIFICATION = Pattern.compile("users/([^/]+)/verification");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int MAX_WRONG_CODES = 3;

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private AuthRoutes() {
    }

    /** Answers the request when it is one of these routes; false leaves it to StubBackend. */
    static boolean answer(HttpExchange exchange, Map<String, Object> store, AtomicLong ids, String method, String path,
                          String query, String body) throws IOException {
        Answer answer = route(store, ids, method, path, query, body, exchange.getRequestHeaders().getFirst("Access-Token"));
        if (answer == null) {
            return false;
        }
        byte[] out = answer.status == 204 ? new byte[0] : JSON.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.status, answer.status == 204 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        return true;
    }

    static Answer route(Map<String, Object> store, AtomicLong ids, String method, String path, String query,
                        String body, String accessToken) throws IOException {
        Matcher m;
        if (path.equals("token") && method.equals("POST")) {
            return token(store, ids, OBJECT.fromJson(body.isEmpty() ? "{}" : body));
        }
        if (path.equals("token") && method.equals("DELETE")) {
            Map<String, Object> token = tokenOf(store, accessToken);
            if (token == null) {
                return error(401, 401, "Not signed in.");
            }
            tokens(store).remove(token);
            return new Answer(204, null);
        }
        if (path.equals("users/me") && method.equals("GET")) {
            Map<String, Object> account = accountOf(store, accessToken);
            return account == null ? null : new Answer(200, Map.of("user", account.get("user")));
        }
        if ((m = AGREEMENT.matcher(path)).matches()) {
            return agreement(store, method, m.group(1), accessToken);
        }
        if ((m = VERIFICATION.matcher(path)).matches() && method.equals("POST")) {
            return verification(store, m.group(1), OBJECT.fromJson(body.isEmpty() ? "{}" : body));
        }
        if (path.equals("external-auths/response") && method.equals("GET")) {
            String uuid = query(query, "uuid");
            for (Object o : list(store, "external-auths")) {
                Map<String, Object> auth = map(o);
                if (uuid != null && uuid.equals(auth.get("uuid")) && account(store, (String) auth.get("email")) != null) {
                    return new Answer(200, issueTokens(store, ids, (String) auth.get("email")));
                }
            }
            return error(404, 404, "This sign-in has expired.");
        }
        return null;
    }

    private static Answer token(Map<String, Object> store, AtomicLong ids, Map<String, Object> request) {
        String grant = String.valueOf(request.get("grant_type"));
        String email = request.get("email") instanceof String ? ((String) request.get("email")).trim().toLowerCase(Locale.ROOT) : null;
        switch (grant) {
            case "check_user":
            case "code_challenge": {
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return error(422, 422, "Enter a valid e-mail address.");
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                String domain = email.substring(email.indexOf('@') + 1);
                if (list(store, "auth/forbidden-domains").contains(domain)) {
                    answer.put("user_status", "forbidden");
                    answer.put("companies", new ArrayList<>());
                    return new Answer(200, answer);
                }
                Map<String, Object> company = company(store, domain);
                Map<String, Object> account = account(store, email);
                if (account == null && company != null && grant.equals("code_challenge")
                        && request.get("company_id") != null && request.get("location_id") != null) {
                    account = register(store, ids, email, company, request.get("location_id"));
                }
                answer.put("user_status", account == null ? "unknown_user" : map(account.get("user")).get("status"));
                answer.put("companies", company == null ? new ArrayList<>() : List.of(company.get("company")));
                if (company != null) {
                    answer.put("location_id", account != null ? map(account.get("user")).get("floor_id") : company.get("location_id"));
                    answer.put("sso_link", company.get("sso_link"));
                    answer.put("sso_provider", company.get("sso_provider"));
                    answer.put("site_id", company.get("site_id"));
                }
                if (grant.equals("code_challenge") && account != null && Boolean.TRUE.equals(request.get("agree_with_privacy"))) {
                    accept(map(account.get("user")), "privacy");
                }
                if (grant.equals("code_challenge") && account != null) {
                    Map<String, Object> challenge = new LinkedHashMap<>();
                    challenge.put("code", String.format("%04d", RANDOM.nextInt(10000)));
                    challenge.put("wrong", 0);
                    challenges(store).put(email, challenge);
                }
                return new Answer(200, answer);
            }
            case "code_challenge_resend": {
                if (email == null || account(store, email) == null) {
                    return error(404, 404, "No account for this e-mail address.");
                }
                Map<String, Object> challenge = new LinkedHashMap<>();
                challenge.put("code", String.format("%04d", RANDOM.nextInt(10000)));
                challenge.put("wrong", 0);
                challenges(store).put(email, challenge);
                return new Answer(200, new LinkedHashMap<>());
            }
            case "code_challenge_response": {
                Map<String, Object> challenge = email == null ? null : map(challenges(store).get(email));
                if (challenge == null) {
                    return error(400, 122, "This code has expired. Ask for a new one.");
                }
                if (!challenge.get("code").equals(request.get("code"))) {
                    int wrong = ((Number) challenge.get("wrong")).intValue() + 1;
                    challenge.put("wrong", wrong);
                    if (wrong >= MAX_WRONG_CODES) {
                        challenges(store).remove(email);
                        return error(400, 122, "Too many wrong codes. Ask for a new one.");
                    }
                    return error(400, 121, "The code is wrong.");
                }
                challenges(store).remove(email);
                Map<String, Object> answer = issueTokens(store, ids, email);
                answer.put("user", account(store, email).get("user"));
                return new Answer(200, answer);
            }
            case "refresh_token": {
                for (Object o : tokens(store)) {
                    Map<String, Object> token = map(o);
                    if (token.get("refresh_token").equals(request.get("refresh_token"))) {
                        tokens(store).remove(token);
                        return new Answer(200, issueTokens(store, ids, (String) token.get("email")));
                    }
                }
                return error(401, 401, "Sign in again.");
            }
            default:
                return error(400, 400, "Unsupported grant_type " + grant + ".");
        }
    }

    private static Answer agreement(Map<String, Object> store, String method, String type, String accessToken) {
        Map<String, Object> account = accountOf(store, accessToken);
        Map<String, Object> user = account == null ? null : map(account.get("user"));
        if (method.equals("GET")) {
            Object seeded = store.get("agreements/" + type);
            if (seeded == null) {
                return error(404, 404, "Not found");
            }
            Map<String, Object> agreement = new LinkedHashMap<>(map(map(seeded).get("agreement")));
            agreement.put("is_valid", user != null && accepted(user, type) != null);
            return new Answer(200, Map.of("agreement", agreement));
        }
        if (user == null) {
            return error(401, 401, "Not signed in.");
        }
        @SuppressWarnings("unchecked")
        List<Object> agreements = (List<Object>) user.computeIfAbsent("agreements", k -> new ArrayList<>());
        Map<String, Object> current = accepted(user, type);
        if (method.equals("POST")) {
            accept(user, type);
            return new Answer(204, null);
        }
        if (method.equals("DELETE")) {
            agreements.remove(current);
            return new Answer(204, null);
        }
        return null;
    }

    private static void accept(Map<String, Object> user, String type) {
        @SuppressWarnings("unchecked")
        List<Object> agreements = (List<Object>) user.computeIfAbsent("agreements", k -> new ArrayList<>());
        // The user's entry of this type (the app reads the first) becomes valid; a type not held yet is added.
        for (Object o : agreements) {
            if (type.equals(map(o).get("type"))) {
                map(o).put("is_valid", true);
                return;
            }
        }
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("type", type);
        value.put("is_valid", true);
        agreements.add(value);
    }

    private static Map<String, Object> accepted(Map<String, Object> user, String type) {
        for (Object o : user.get("agreements") instanceof List ? (List<?>) user.get("agreements") : List.of()) {
            if (type.equals(map(o).get("type")) && Boolean.TRUE.equals(map(o).get("is_valid"))) {
                return map(o);
            }
        }
        return null;
    }

    private static Answer verification(Map<String, Object> store, String userId, Map<String, Object> request) {
        Map<String, Object> user = null;
        for (Object o : list(store, "auth/users")) {
            Map<String, Object> candidate = map(map(o).get("user"));
            if (userId.equals(idOf(candidate.get("id")))) {
                user = candidate;
            }
        }
        if (user == null) {
            return error(404, 404, "Not found");
        }
        Map<String, Object> verification = map(request.get("verification"));
        if (verification == null || blank(verification.get("name")) || blank(verification.get("surname"))) {
            return error(422, 422, "Enter your name and surname.");
        }
        user.put("name", verification.get("name"));
        user.put("surname", verification.get("surname"));
        user.put("verification", verification);
        user.put("status", "manual_verification_waiting");
        return new Answer(200, Map.of("status", "waiting"));
    }

    private static Map<String, Object> register(Map<String, Object> store, AtomicLong ids, String email, Map<String, Object> company,
                                                Object floorId) {
        Map<String, Object> user = new LinkedHashMap<>();
        long id = ids.incrementAndGet();
        user.put("id", id);
        user.put("uuid", "user-" + id);
        user.put("email", email);
        user.put("company", map(company.get("company")));
        user.put("floor_id", floorId);
        user.put("status", "manual_verification_required");
        user.put("agreements", new ArrayList<>());
        // The building's notification types, all off, as the new user's settings.
        List<Object> notifications = new ArrayList<>();
        for (Object type : list(store, "notification-types")) {
            Map<String, Object> setting = new LinkedHashMap<>(map(type));
            setting.put("enabled", false);
            notifications.add(setting);
        }
        store.put("users/" + user.get("uuid") + "/notifications", new LinkedHashMap<>(Map.of("notifications", notifications)));
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("email", email);
        account.put("user", user);
        list(store, "auth/users").add(account);
        return account;
    }

    private static Map<String, Object> issueTokens(Map<String, Object> store, AtomicLong ids, String email) {
        long n = ids.incrementAndGet();
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", "access-" + n + "-" + Long.toHexString(RANDOM.nextLong()));
        token.put("refresh_token", "refresh-" + n + "-" + Long.toHexString(RANDOM.nextLong()));
        // The format the app reads (ISODateTimeFormat.dateTimeNoMillis), seconds always written.
        token.put("expires", OffsetDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")));
        token.put("email", email);
        tokens(store).add(token);
        Map<String, Object> answer = new LinkedHashMap<>(token);
        answer.remove("email");
        return answer;
    }

    private static Map<String, Object> tokenOf(Map<String, Object> store, String accessToken) {
        for (Object o : tokens(store)) {
            if (accessToken != null && accessToken.equals(map(o).get("access_token"))) {
                return map(o);
            }
        }
        return null;
    }

    private static Map<String, Object> accountOf(Map<String, Object> store, String accessToken) {
        Map<String, Object> token = tokenOf(store, accessToken);
        return token == null ? null : account(store, (String) token.get("email"));
    }

    private static Map<String, Object> account(Map<String, Object> store, String email) {
        for (Object o : list(store, "auth/users")) {
            if (String.valueOf(map(o).get("email")).equalsIgnoreCase(email)) {
                return map(o);
            }
        }
        return null;
    }

    private static Map<String, Object> company(Map<String, Object> store, String domain) {
        for (Object o : list(store, "auth/companies")) {
            if (domain.equalsIgnoreCase(String.valueOf(map(o).get("domain")))) {
                return map(o);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> challenges(Map<String, Object> store) {
        return (Map<String, Object>) store.computeIfAbsent("auth/challenges", k -> new LinkedHashMap<>());
    }

    private static List<Object> tokens(Map<String, Object> store) {
        return list(store, "auth/tokens");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> store, String key) {
        Object value = store.computeIfAbsent(key, k -> new ArrayList<>());
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private static boolean blank(Object value) {
        return !(value instanceof String) || ((String) value).isBlank();
    }

    private static String idOf(Object id) {
        return id instanceof Double && ((Double) id) == Math.rint((Double) id)
                ? String.valueOf(((Double) id).longValue()) : String.valueOf(id);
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

    static Answer error(int status, int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("error", status == 401 ? "unauthorized" : "invalid request");
        body.put("user_message", message);
        return new Answer(status, body);
    }
}
