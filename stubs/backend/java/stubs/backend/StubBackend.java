/*
 * Stand-in for the app's server: one HTTP server on loopback with an in-memory store seeded from
 * the JSON files in stubs/backend/data (one a part of the app; each maps paths to values). Paths are read after the "/{language}/api/v7/" prefix
 * that app/di/NetworkModule.kt puts in front of every Retrofit path.
 * - GET of a seeded path returns its value; GET coll/{id} returns the item of the list coll whose
 *   "id" is {id}.
 * - POST to a list appends the body with a new id; PUT or PATCH coll/{id} merges the body into the
 *   item; DELETE coll/{id} removes it.
 * Query parameters are ignored. Unknown paths answer 404 with an ApiError body.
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
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class StubBackend implements AutoCloseable {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private static final JsonAdapter<Map<String, Object>> OBJECT = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private static final Path DATA = Paths.get(System.getProperty("stub.data", "../stubs/backend/data"));
    private final Map<String, Object> store;
    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1000);
    /** Every request, as "METHOD path", for tests that check what the app sent. */
    public final List<String> requests = new ArrayList<>();
    /** The headers of the last request. */
    public volatile Map<String, List<String>> lastHeaders;

    @SuppressWarnings("unchecked")
    public StubBackend() throws IOException {
        store = new LinkedHashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA, "*.json")) {
            for (Path file : files) {
                store.putAll((Map<String, Object>) JSON.fromJson(Files.readString(file)));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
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
        Object result;
        int status = 200;
        switch (method) {
            case "GET":
                result = AboutCanteenRoutes.route(store, path, exchange.getRequestURI().getRawQuery());
                if (result == null) {
                    result = find(path);
                }
                break;
            case "POST":
                result = "logs".equals(path) ? createLogs(body) : create(path, body);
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
        if (result == null && status != 404) {
            status = 404;
        }
        byte[] out = status == 204 ? new byte[0] : (status == 404
                ? "{\"code\":404,\"message\":\"Not found\"}" : JSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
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
                if (o instanceof Map && id.equals(idOf(((Map<String, Object>) o).get("id")))) {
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
}
