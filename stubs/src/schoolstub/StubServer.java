// Stand-in for the school's platform and tenant servers, for tests and local runs only (not production code).
// StubServer: one HTTP server on 127.0.0.1: platform at /platform/, tenant X at /tenant/X/api/, a 1x1 PNG at /media/*.
package schoolstub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

public final class StubServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "school-stub");
        t.setDaemon(true);
        return t;
    });
    private final StubData data;
    private final List<String> paths = new ArrayList<>();

    private StubServer(int port, StubData data) {
        this.data = data;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        data.setOrigin("http://127.0.0.1:" + port());
        http.start();
    }

    /** Starts on {@code port} (0 or none = a free one) with stubs/data.json or the data file at {@code dataPath}. */
    public static StubServer start() { return start(0); }

    public static StubServer start(int port) { return new StubServer(port, new StubData()); }

    public static StubServer start(int port, String dataPath) { return new StubServer(port, new StubData(dataPath)); }

    public int port() { return http.getAddress().getPort(); }

    public String platformBaseUrl() { return "http://127.0.0.1:" + port() + "/platform/"; }

    public String tenantBaseUrl(String institutionId) { return data.tenantBaseUrl(institutionId); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test controls ----
    /** Every access token issued so far is expired from now on (401). */
    public void expireAccessTokens() { data.expireAccessTokens(); }

    /** Every refresh token issued so far is forgotten (auth/refresh answers 401). */
    public void revokeRefreshTokens() { data.revokeRefreshTokens(); }

    public void renameSchedule(String scheduleId, String newName) { data.renameSchedule(scheduleId, newName); }

    /** Registration numbers stored by attendance/upload for the schedule, in order (repeats kept). */
    public List<String> uploadedRegNumbers(String scheduleId) { return data.uploadedRegNumbers(scheduleId); }

    /** How many requests were received whose path ends with {@code pathSuffix}. */
    public int requestCount(String pathSuffix) {
        synchronized (paths) {
            return (int) paths.stream().filter(p -> p.endsWith(pathSuffix)).count();
        }
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            synchronized (paths) { paths.add(path); }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            JsonElement out;
            try {
                if (path.startsWith("/media/")) {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, PNG.length);
                    ex.getResponseBody().write(PNG);
                    return;
                }
                out = route(ex, path.replaceAll("/+$", "").split("/"), body);
            } catch (StubData.Fail f) {
                status = f.status;
                out = error(f.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                out = error(e instanceof JsonParseException ? "Malformed JSON body" : "Bad request (" + e.getClass().getSimpleName() + ")");
            }
            byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        }
    }

    /** p = path split at "/", p[0] = "". */
    private JsonElement route(HttpExchange ex, String[] p, String body) {
        if (p.length >= 3 && p.length <= 4 && p[1].equals("platform") && p[2].equals("vendors")) {
            need(ex, "GET");
            return p.length == 3 ? data.vendorList() : data.vendor(p[3]);
        }
        if (p.length < 5 || !p[1].equals("tenant") || !p[3].equals("api")) throw new StubData.Fail(404, "Not found");
        String inst = p[2], rest = String.join("/", Arrays.copyOfRange(p, 4, p.length));
        if (data.institution(inst) == null) throw new StubData.Fail(404, "Institution " + inst + " not found");
        if (rest.equals("auth/login")) {
            need(ex, "POST");
            JsonObject b = json(body);
            return data.login(inst, str(b, "username"), str(b, "password"));
        }
        if (rest.equals("auth/refresh")) {
            need(ex, "POST");
            return data.refresh(inst, str(json(body), "refresh_token"));
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        JsonObject user = data.userOf(inst, auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
        if (rest.equals("attendance/upload")) {
            need(ex, "POST");
            return StubData.obj("uploaded_count", data.upload(inst, json(body)));
        }
        need(ex, "GET");
        String[] r = rest.split("/");
        if (rest.equals("auth/me")) return data.me(user);
        if (rest.equals("dashboard/home/summary")) return data.homeSummary(inst);
        if (rest.equals("dashboard/exam-invigilation/summary")) return data.examSummary(inst);
        if (rest.equals("schedules")) return data.schedules(inst);
        if (r.length == 2 && r[0].equals("schedules")) return data.schedule(inst, r[1]);
        if (r.length == 3 && r[0].equals("schedules") && r[2].equals("courses")) return data.courses(inst, r[1]);
        if (r.length == 3 && r[0].equals("courses") && r[2].equals("students")) return data.students(inst, r[1]);
        throw new StubData.Fail(404, "Not found: " + rest);
    }

    private static void need(HttpExchange ex, String method) {
        if (!ex.getRequestMethod().equals(method)) throw new StubData.Fail(405, "Use " + method);
    }

    private static JsonObject json(String body) {
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) throw new StubData.Fail(400, "A JSON object body is required");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    /** The error body the app shows: errors[0].issue, else message. */
    private static JsonObject error(String message) {
        JsonArray errors = new JsonArray();
        errors.add(StubData.obj("issue", message));
        return StubData.obj("errors", errors, "message", message);
    }

    /** By hand: {@code java -cp ...:gson.jar schoolstub.StubServer [port]} (default 8080), from the project's root or stubs/. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("platform " + s.platformBaseUrl());
        System.out.println("tenant   " + s.tenantBaseUrl("{institution_id}"));
        Thread.currentThread().join();
    }
}
