// Stand-in for the school's platform and tenant servers, for tests and local runs only (not production code).
// StubData: the data file, issued tokens and uploaded attendance, and every answer computed from them.
package schoolstub;

import com.google.gson.*;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class StubData {
    /** An answer other than 200; the message goes into the app's error body. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public Fail(int status, String message) { super(message); this.status = status; }
    }

    private record Token(String userId, String inst, long expiresAt) {}
    private record Upload(String courseCode, String regNumber, String timestamp) {}

    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEEE, MMM d", Locale.ENGLISH);

    private final JsonObject root;
    private final long ttl;
    private final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    private final Map<String, List<Upload>> uploads = new HashMap<>();
    private String origin = "http://127.0.0.1:8080";

    /** Loads stubs/data.json (relative to the working directory; data.json if run inside stubs/). */
    public StubData() { this(Files.exists(Path.of("stubs/data.json")) ? "stubs/data.json" : "data.json"); }

    public StubData(String path) {
        try {
            root = JsonParser.parseString(Files.readString(Path.of(path))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read stub data " + path, e);
        }
        ttl = root.has("access_token_ttl_seconds") ? root.get("access_token_ttl_seconds").getAsLong() : 3600;
    }

    synchronized void setOrigin(String origin) { this.origin = origin; }

    synchronized String tenantBaseUrl(String inst) { return origin + "/tenant/" + inst + "/api/"; }

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v instanceof JsonElement e) o.add(key, e);
            else if (v instanceof Number n) o.addProperty(key, n);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    private static String s(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : ""; }

    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String id) {
        for (JsonObject o : objs(root, key)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    synchronized JsonObject institution(String id) { return find("institutions", id); }

    private List<JsonObject> schedulesOf(String inst) {
        List<JsonObject> out = objs(root, "schedules");
        out.removeIf(o -> !s(o, "institution_id").equals(inst));
        return out;
    }

    private JsonObject scheduleOf(String inst, String id) {
        JsonObject sch = find("schedules", id);
        if (sch == null || !s(sch, "institution_id").equals(inst)) throw new Fail(404, "Schedule " + id + " not found");
        return sch;
    }

    // ---- platform ----
    synchronized JsonArray vendorList() {
        JsonArray out = new JsonArray();
        for (JsonObject i : objs(root, "institutions")) {
            String id = s(i, "id");
            out.add(obj("id", id, "name", s(i, "name"), "api_base_url", tenantBaseUrl(id), "brand_color", s(i, "brand_primary_color"),
                    "brand_primary_color", s(i, "brand_primary_color"), "brand_secondary_color", s(i, "brand_secondary_color"),
                    "logo_url", origin + "/media/" + id + "-logo.png"));
        }
        return out;
    }

    synchronized JsonObject vendor(String id) {
        JsonObject i = institution(id);
        if (i == null) throw new Fail(404, "Institution " + id + " not found");
        return obj("institution_id", id, "institution_name", s(i, "name"), "base_url", tenantBaseUrl(id),
                "brand_primary_color", s(i, "brand_primary_color"), "brand_secondary_color", s(i, "brand_secondary_color"),
                "logo_url", origin + "/media/" + id + "-logo.png");
    }

    // ---- auth ----
    private JsonObject issueTokens(JsonObject user) {
        String a = UUID.randomUUID().toString(), r = UUID.randomUUID().toString(), uid = s(user, "id"), inst = s(user, "institution_id");
        access.put(a, new Token(uid, inst, System.currentTimeMillis() + ttl * 1000));
        refresh.put(r, new Token(uid, inst, Long.MAX_VALUE));
        return obj("access_token", a, "refresh_token", r, "expires_in", ttl, "user_id", uid, "username", s(user, "username"));
    }

    synchronized JsonObject login(String inst, String username, String password) {
        if (username == null || username.isBlank() || password == null || password.isEmpty())
            throw new Fail(422, "Username and password are required");
        for (JsonObject u : objs(root, "users"))
            if (s(u, "institution_id").equals(inst) && s(u, "username").equals(username.trim()) && s(u, "password").equals(password))
                return issueTokens(u);
        throw new Fail(422, "Invalid username or password");
    }

    synchronized JsonObject refresh(String inst, String token) {
        Token t = token == null ? null : refresh.get(token);
        if (t == null || !t.inst().equals(inst)) throw new Fail(401, "Invalid refresh token");
        return issueTokens(find("users", t.userId()));
    }

    /** The user of a known, unexpired access token issued by this institution; else 401. */
    synchronized JsonObject userOf(String inst, String token) {
        Token t = token == null ? null : access.get(token);
        if (t == null || !t.inst().equals(inst)) throw new Fail(401, "Invalid access token");
        if (t.expiresAt() <= System.currentTimeMillis()) throw new Fail(401, "Access token expired");
        return find("users", t.userId());
    }

    synchronized JsonObject me(JsonObject u) {
        JsonObject i = institution(s(u, "institution_id"));
        return obj("data", obj("id", s(u, "id"), "username", s(u, "username"), "display_name", s(u, "display_name"),
                "email", s(u, "email"), "role", s(u, "role"), "institution_name", s(i, "name"),
                "academic_year", s(i, "academic_year"), "avatar_url", origin + "/media/" + s(u, "id") + ".png"));
    }

    synchronized void expireAccessTokens() { access.replaceAll((k, t) -> new Token(t.userId(), t.inst(), 0)); }

    synchronized void revokeRefreshTokens() { refresh.clear(); }

    // ---- schedules ----
    /** A schedule as served: held today (the data file holds no dates), its courses embedded. */
    private static JsonObject scheduleJson(JsonObject sch) {
        JsonArray cs = new JsonArray();
        for (JsonObject c : objs(sch, "courses"))
            cs.add(obj("id", s(c, "id"), "schedule_id", s(sch, "id"), "name", s(c, "name"), "code", s(c, "code"),
                    "time_range", s(c, "start") + " - " + s(c, "end"), "student_count", objs(c, "students").size()));
        return obj("id", s(sch, "id"), "name", s(sch, "name"), "code", s(sch, "code"), "date", LocalDate.now().toString(), "courses", cs);
    }

    synchronized JsonObject schedules(String inst) {
        JsonArray arr = new JsonArray();
        for (JsonObject sch : schedulesOf(inst)) arr.add(scheduleJson(sch));
        return obj("schedules", arr);
    }

    synchronized JsonObject schedule(String inst, String id) { return scheduleJson(scheduleOf(inst, id)); }

    synchronized JsonObject courses(String inst, String id) { return obj("courses", scheduleJson(scheduleOf(inst, id)).get("courses")); }

    synchronized JsonObject students(String inst, String courseId) {
        for (JsonObject sch : schedulesOf(inst))
            for (JsonObject c : objs(sch, "courses"))
                if (s(c, "id").equals(courseId)) {
                    JsonArray arr = new JsonArray();
                    for (JsonObject st : objs(c, "students"))
                        arr.add(obj("id", s(st, "id"), "course_id", courseId, "name", s(st, "name"),
                                "registration_number", s(st, "registration_number"), "photo_url", origin + "/media/" + s(st, "id") + ".png"));
                    return obj("students", arr);
                }
        throw new Fail(404, "Course " + courseId + " not found");
    }

    synchronized void renameSchedule(String scheduleId, String newName) {
        JsonObject sch = find("schedules", scheduleId);
        if (sch == null) throw new IllegalArgumentException("unknown schedule " + scheduleId);
        sch.addProperty("name", newName);
    }

    // ---- attendance ----
    /** Checks the whole body first, then stores every record; answers how many were stored. */
    synchronized int upload(String inst, JsonObject body) {
        if (!body.has("scheduleId") || !body.has("courses")) throw new Fail(400, "scheduleId and courses are required");
        JsonObject sch = scheduleOf(inst, s(body, "scheduleId"));
        Set<String> codes = new HashSet<>();
        for (JsonObject c : objs(sch, "courses")) codes.add(s(c, "code"));
        List<Upload> batch = new ArrayList<>();
        for (JsonObject c : objs(body, "courses")) {
            String code = s(c, "courseCode");
            if (!codes.contains(code)) throw new Fail(422, "Course " + code + " is not in schedule " + s(sch, "id"));
            for (JsonObject a : objs(c, "attendance")) {
                if (s(a, "regNumber").isBlank()) throw new Fail(400, "regNumber is required");
                batch.add(new Upload(code, s(a, "regNumber"), s(a, "timestamp")));
            }
        }
        uploads.computeIfAbsent(s(sch, "id"), k -> new ArrayList<>()).addAll(batch);
        return batch.size();
    }

    /** Every registration number stored for the schedule, in upload order (repeats kept). */
    synchronized List<String> uploadedRegNumbers(String scheduleId) {
        List<String> out = new ArrayList<>();
        for (Upload u : uploads.getOrDefault(scheduleId, List.of())) out.add(u.regNumber());
        return out;
    }

    /** Students on the course's roster with at least one uploaded record. */
    private int present(JsonObject sch, JsonObject course) {
        Set<String> regs = new HashSet<>();
        for (Upload u : uploads.getOrDefault(s(sch, "id"), List.of()))
            if (u.courseCode().equals(s(course, "code"))) regs.add(u.regNumber());
        int n = 0;
        for (JsonObject st : objs(course, "students")) if (regs.contains(s(st, "registration_number"))) n++;
        return n;
    }

    // ---- dashboards ----
    /** Exams = courses held today; staff online = users with an unexpired access token. */
    synchronized JsonObject homeSummary(String inst) {
        int exams = 0;
        for (JsonObject sch : schedulesOf(inst)) exams += objs(sch, "courses").size();
        Set<String> online = new HashSet<>();
        for (Token t : access.values()) if (t.inst().equals(inst) && t.expiresAt() > System.currentTimeMillis()) online.add(t.userId());
        JsonObject i = institution(inst);
        return obj("active_exams_count", exams, "staff_online_count", online.size(),
                "alerts", i.has("alerts") ? i.getAsJsonArray("alerts").deepCopy() : new JsonArray());
    }

    /**
     * Active exam = today's course in progress now, else the next to start, else the last to end.
     * Its attendance = roster against uploads (pending = total - present); pending_sync_records =
     * roster students of all today's courses with nothing uploaded yet.
     */
    synchronized JsonObject examSummary(String inst) {
        JsonObject i = institution(inst), active = null, activeSch = null;
        LocalTime now = LocalTime.now().withNano(0);
        int notUploaded = 0, best = Integer.MAX_VALUE;
        for (JsonObject sch : schedulesOf(inst))
            for (JsonObject c : objs(sch, "courses")) {
                notUploaded += objs(c, "students").size() - present(sch, c);
                LocalTime st = LocalTime.parse(s(c, "start")), en = LocalTime.parse(s(c, "end"));
                int rank = now.isBefore(st) ? 100_000 + st.toSecondOfDay()       // upcoming: soonest first
                        : now.isBefore(en) ? st.toSecondOfDay()                  // in progress
                        : 300_000 - en.toSecondOfDay();                          // ended: latest first
                if (rank < best) { best = rank; active = c; activeSch = sch; }
            }
        String campus = s(i, "campus"), day = LocalDate.now().format(DAY);
        JsonObject o = obj("venue_display_text", s(i, "name") + " \u2022 " + campus, "exam_date", day);
        if (active != null) {
            LocalTime st = LocalTime.parse(s(active, "start")), en = LocalTime.parse(s(active, "end"));
            String status = now.isBefore(st) ? "Upcoming" : now.isBefore(en) ? "Exam in Progress" : "Ended";
            Duration left = now.isBefore(en) ? Duration.between(now.isBefore(st) ? st : now, en) : Duration.ZERO;
            int total = objs(active, "students").size(), present = present(activeSch, active);
            o = obj("venue_display_text", s(activeSch, "name") + " \u2022 " + campus, "exam_date", day + " \u2022 " + st.format(CLOCK),
                    "active_exam", obj("name", s(active, "name"), "course_code", s(active, "code"), "status", status,
                            "start_time", st.format(CLOCK),
                            "remaining_time", String.format("%02d:%02d:%02d", left.toHours(), left.toMinutesPart(), left.toSecondsPart())),
                    "attendance", obj("present", present, "total", total, "pending_verification", total - present));
        }
        o.addProperty("pending_sync_records", notUploaded);
        o.addProperty("has_notifications", i.has("alerts") && i.getAsJsonArray("alerts").size() > 0);
        o.addProperty("is_system_online", true);
        return o;
    }
}
