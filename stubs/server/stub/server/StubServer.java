package stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

import stub.server.State.*;

/**
 * Replaces the app's remote API server (the one AgentAPIService / RetrofitServiceFactory talk to at
 * R.string.API_URL = http://localhost:8089/api/). Serves every endpoint of AgentAPIService from the
 * in-memory {@link State}, seeded from stubs/server/seed.json (class path /seed.json). Built on the JDK's
 * com.sun.net.httpserver and Gson; binds the loopback address only.
 *
 * Seeded accounts (password "rahasia123" for all):
 *  - agent 1: username "agent1", email agent@elravio.test, approved, country ID, mitra 1, addresses 11 and 12;
 *  - agent 2: username "agent2", email agent2@elravio.test, approved, same mitra (its pickups fill pickup/mitra);
 *  - agent 3: username "agent3", email pending@elravio.test, not yet approved (login answers 401 code 5).
 * Use: StubServer.start(); StubServer.reset(); StubServer.state() (see State); StubServer.setCurrentVersion(..).
 * Replies: typed bodies bare (no "data" wrapper), except login and me/order-count ({"data":{...}}).
 * Errors: 401 {"code":2|4|5,"message"}, 422 {"message","errors":[{"attribute","messages":[..]}]}, others {"message"}.
 */
public final class StubServer {
    public static final int PORT = 8089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss"), DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 5;
    private static final List<HttpServer> servers = new ArrayList<>();
    private static State state;

    private StubServer() { }

    /** Starts the server on localhost:8089, IPv4 loopback and (when there is one) IPv6 loopback; idempotent. */
    public static synchronized void start() {
        if (!servers.isEmpty()) return;
        if (state == null) state = State.load();
        for (String host : new String[]{"127.0.0.1", "::1"}) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), PORT), 0);
                server.createContext("/api", StubServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
                server.start();
                servers.add(server);
            } catch (IOException e) {
                if (servers.isEmpty()) throw new IllegalStateException("cannot bind " + host + ":" + PORT + " (another test run holds it; run mvn in a network namespace of its own: unshare -n sh -c 'ip link set lo up && mvn ...'): " + e, e);
            }
        }
    }

    /** Reloads the whole state from seed.json (tokens, orders, pickups... all back to the seed). */
    public static synchronized void reset() { state = State.load(); }

    public static synchronized void stop() { for (HttpServer x : servers) x.stop(0); servers.clear(); }

    /** The live state (loaded from the seed if needed). */
    public static synchronized State state() { if (state == null) state = State.load(); return state; }

    /** Sets the version the update check (GET <API_URL>) compares client-version with. */
    public static synchronized void setCurrentVersion(String v) { state().currentVersion = v; }

    public static String baseUrl() { return "http://localhost:" + PORT + "/api/"; }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stub API server at " + baseUrl() + " (agent1 / agent@elravio.test, password rahasia123)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ plumbing

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final Object body;
        Fail(int code, Object body) { super(String.valueOf(body), null, false, false); this.code = code; this.body = body; }
    }

    static Fail error(int code, String msg) { return new Fail(code, m("message", msg)); }

    static Fail invalid(String attr, String msg) { return new Validation().add(attr, msg).fail(); }

    /** Collects validation errors into the 422 shape. */
    static final class Validation {
        final List<Object> errors = new ArrayList<>();
        Validation add(String attr, String msg) { errors.add(m("attribute", attr, "messages", Collections.singletonList(msg))); return this; }
        Validation req(String attr, String val, String msg) { return check(val != null && !val.trim().isEmpty(), attr, msg); }
        Validation check(boolean ok, String attr, String msg) { return ok ? this : add(attr, msg); }
        @SuppressWarnings("unchecked")
        Fail fail() {
            String first = (String) ((List<Object>) ((Map<String, Object>) errors.get(0)).get("messages")).get(0);
            return new Fail(422, m("message", first, "errors", errors));
        }
        void done() { if (!errors.isEmpty()) throw fail(); }
    }

    static final class Raw { final byte[] bytes; final String type; Raw(byte[] b, String t) { bytes = b; type = t; } }

    static final class Req {
        final HttpExchange ex; final String method, path, body, base; final String[] seg;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath().replaceFirst("^/api/?", "");
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = p;
            seg = p.isEmpty() ? new String[0] : p.split("/");
            parse(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            if (!isJson()) parse(body, form);
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "localhost:" + PORT) + "/api/";
        }

        private static void parse(String s, Map<String, String> into) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        String q(String k) { String v = query.get(k); return v == null || v.trim().isEmpty() ? null : v.trim(); }
        String f(String k) { return form.get(k); }
        Double d(String k) { try { return Double.valueOf(form.get(k)); } catch (Exception e) { return null; } }
        int id(int i) { try { return Integer.parseInt(seg[i]); } catch (NumberFormatException e) { throw error(404, "Data tidak ditemukan"); } }
        boolean isJson() {
            String ct = header("Content-Type");
            return ct != null ? ct.contains("json") : body.trim().startsWith("{");
        }
        String token() {
            String h = header("Authorization");
            return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
        }
        <T> T json(Class<T> c) {
            try {
                T t = GSON.fromJson(body, c);
                if (t == null) throw error(400, "Body JSON kosong");
                return t;
            } catch (JsonParseException e) {
                throw error(400, "Body JSON tidak valid");
            }
        }
        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] p = pattern.isEmpty() ? new String[0] : pattern.split("/");
            if (p.length != seg.length) return false;
            for (int i = 0; i < p.length; i++) if (!p[i].equals("*") && !p[i].equals(seg[i])) return false;
            return true;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            Object res;
            synchronized (StubServer.class) { res = route(r, state()); }
            if (res instanceof Raw) { bytes = ((Raw) res).bytes; type = ((Raw) res).type; }
            else bytes = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            code = f.code;
            bytes = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            bytes = GSON.toJson(m("message", "Terjadi kesalahan pada server: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ------------------------------------------------------------------ routes

    static Object route(Req r, State s) {
        if (r.is("GET", "")) return updateCheck(r, s);
        if (r.is("POST", "login")) return login(r, s);
        if (r.is("GET", "logout")) { Agent a = me(r, s); s.tokens.remove(r.token()); s.endedTokens.add(r.token()); return m("message", "Logout berhasil", "id", a.id); }
        if (r.is("POST", "forget-password")) return forgetPassword(r, s);
        if (r.is("POST", "register-agent")) return register(r, s);
        if (r.is("GET", "country/registered")) { List<Object> l = new ArrayList<>(); for (Country c : s.countries) l.add(country(r, s, c.code)); return l; }
        if (r.is("GET", "country/children/*")) return children(r, s);
        if (r.is("GET", "country/*")) { if (s.country(r.seg[1]) == null) throw error(404, "Negara tidak ditemukan"); return country(r, s, r.seg[1]); }
        if (r.is("GET", "me")) return user(r, s, me(r, s));
        if (r.is("GET", "me/order-count")) return m("data", m("count", orderCount(s, me(r, s))));
        if (r.is("PUT", "me")) return updateMe(r, s);
        if (r.is("POST", "me/change-password")) return changePassword(r, s);
        if (r.is("GET", "me/check-mitra")) return checkMitra(r, s);
        if (r.is("GET", "me/addresses")) { List<Object> l = new ArrayList<>(); for (Addr a : me(r, s).addresses) l.add(addr(r, s, a, null)); return l; }
        if (r.is("POST", "me/address") || r.is("PUT", "me/address/*") || r.is("DELETE", "me/address/*")) return address(r, s);
        if (r.is("GET", "banner/list")) return banners(r, s);
        if (r.is("POST", "public-response")) return publicResponse(r, s);
        if (r.is("GET", "boxes")) return boxes(r, s);
        if (r.is("POST", "shipment-price")) return shipmentPrice(r, s);
        if (r.is("GET", "order/couriers")) return couriers(r, s);
        if (r.is("POST", "order/shipment")) return createOrder(r, s);
        if (r.is("GET", "order/me")) return orderList(r, s);
        if (r.is("GET", "order/detail/*")) return orderDetail(r, s);
        if (r.is("PUT", "order/update/*")) return updateOrder(r, s);
        if (r.is("GET", "pickup/pending/new")) { Agent a = me(r, s); return pickups(r, s, p -> pendingFor(s, p, a), false); }
        if (r.is("GET", "pickup/pending/confirmed")) { Agent a = me(r, s); return pickups(r, s, p -> "confirmed".equals(p.status) && p.confirmed_by == a.id, false); }
        if (r.is("POST", "pickup/confirm/*") || r.is("POST", "pickup/reject/*") || r.is("POST", "pickup/schedule/*")) return pendingAction(r, s);
        if (r.is("GET", "pickup/self")) { Agent a = me(r, s); return pickups(r, s, p -> p.agent_id == a.id, true); }
        if (r.is("GET", "pickup/mitra")) { Agent a = me(r, s); return pickups(r, s, p -> ofMitra(s, p, a), true); }
        if (r.is("GET", "pickup/self/detail/*") || r.is("GET", "pickup/mitra/detail/*")) return pickupDetail(r, s);
        if (r.is("PUT", "pickup/update/*")) return updatePickup(r, s, me(r, s), r.id(2), r.f("status"), null);
        if (r.is("POST", "pickup/self/update/*/*")) {
            String st = r.seg[3].equals("pickup") ? "pickup" : r.seg[3].equals("origin") ? "on_origin_warehouse" : r.seg[3].equals("cancel") ? "canceled" : null;
            if (st == null) throw error(404, "Endpoint tidak ditemukan");
            String note = st.equals("canceled") ? (nz(r.f("message")) + " " + nz(r.f("description"))).trim() : null;
            return updatePickup(r, s, me(r, s), r.id(4), st, note);
        }
        if (r.is("GET", "images/*/*") || r.is("GET", "files/*")) return image(r, s);
        throw error(404, "Endpoint tidak ditemukan: " + r.method + " " + r.path);
    }

    // ------------------------------------------------------------------ auth and profile

    static Agent me(Req r, State s) {
        Agent a = s.agentByToken(r.token());
        if (a == null || !a.approved()) throw new Fail(401, m("code", 2, "message", "Token anda tidak berlaku"));
        return a;
    }

    static Object updateCheck(Req r, State s) {
        String v = r.header("client-version");
        return m("client_update", compareVersions(v, s.currentVersion) < 0, "current_version", s.currentVersion);
    }

    static int compareVersions(String a, String b) {
        String[] x = nz(a).split("\\."), y = nz(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(i < x.length ? x[i] : "0"), num(i < y.length ? y[i] : "0"));
            if (d != 0) return d;
        }
        return 0;
    }

    static int num(String s) { String d = s.replaceAll("\\D", ""); return d.isEmpty() ? 0 : Integer.parseInt(d); }

    static Object login(Req r, State s) {
        new Validation().req("username", r.f("username"), "Username atau email wajib diisi").req("password", r.f("password"), "Password wajib diisi").done();
        Agent a = s.agentByLogin(r.f("username").trim());
        if (a == null || !a.password.equals(r.f("password"))) throw new Fail(401, m("code", 4, "message", "Alamat email atau password tidak cocok"));
        if (!a.approved()) throw new Fail(401, m("code", 5, "message", "Akun anda masih dalam proses pengecekan oleh admin"));
        if (r.f("onesignal_id") != null && !r.f("onesignal_id").isEmpty()) a.onesignal_id = r.f("onesignal_id");
        return m("data", m("token", s.issueToken(a.id), "token_type", "Bearer"));
    }

    static Object forgetPassword(Req r, State s) {
        String e = r.f("email");
        new Validation().req("email", e, "Email wajib diisi").done();
        Agent a = s.agentByLogin(e.trim());
        if (a == null || !a.email.equalsIgnoreCase(e.trim())) throw invalid("email", "Email tidak terdaftar");
        s.passwordResets.add(a.email);
        return m("message", "Tautan untuk mengganti password telah dikirim ke " + a.email);
    }

    static final class RegIn {
        String name, email, country_code, telephone, password, password_confirmation, job, date_birthday, gender, id_card_type, id_card_number, id_card_file, onesignal_id;
        List<Addr> addresses;
    }

    static Object register(Req r, State s) {
        RegIn f = r.json(RegIn.class);
        Validation v = new Validation().req("name", f.name, "Nama wajib diisi").req("email", f.email, "Email wajib diisi")
                .req("telephone", f.telephone, "Nomor telepon wajib diisi").req("password", f.password, "Password wajib diisi")
                .req("country_code", f.country_code, "Negara wajib diisi");
        if (f.email != null && !f.email.trim().isEmpty()) {
            v.check(validEmail(f.email), "email", "Format email tidak valid");
            v.check(s.agentByLogin(f.email.trim()) == null, "email", "Email sudah terdaftar");
        }
        if (f.password != null && !f.password.isEmpty()) {
            v.check(f.password.length() >= 6, "password", "Password minimal 6 karakter");
            v.check(f.password.equals(f.password_confirmation), "password_confirmation", "Konfirmasi password tidak sama");
        }
        if (f.country_code != null) v.check(s.country(f.country_code) != null, "country_code", "Negara belum terdaftar");
        if (f.addresses != null) for (Addr ad : f.addresses) checkAddress(ad, "addresses", v);
        v.done();
        Agent a = new Agent();
        a.id = s.newId();
        a.email = f.email.trim();
        String user = a.email.substring(0, a.email.indexOf('@')).replaceAll("[^A-Za-z0-9_.]", "");
        a.username = s.agentByLogin(user) == null ? user : user + a.id;
        a.password = f.password;
        a.name = f.name.trim();
        a.code = String.format("AG%05d", a.id);
        a.telephone = f.telephone.trim();
        a.status = "pending";
        a.verified = false;
        a.country_code = s.country(f.country_code).code;
        for (Mitra mt : s.mitras) if (mt.country_code.equals(a.country_code)) { a.mitra_id = mt.id; break; }
        a.onesignal_id = nz(f.onesignal_id);
        a.created_at = a.updated_at = now();
        Owner o = a.owner;
        o.id = a.id; o.name = a.name; o.job = f.job; o.date_birthday = f.date_birthday; o.gender = nz(f.gender);
        o.id_card_type = nz(f.id_card_type); o.id_card_number = nz(f.id_card_number);
        o.id_card_file = storeImage(r, s, f.id_card_file, "id_card_file", "idcard");
        if (f.addresses != null) for (Addr ad : f.addresses) a.addresses.add(storeAddress(s, ad, new Addr(), a.country_code));
        s.agents.add(a);
        return m("message", "Pendaftaran berhasil. Akun anda akan dicek oleh admin", "id", a.id);
    }

    static boolean validEmail(String e) { return e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    static Object user(Req r, State s, Agent a) {
        Owner o = a.owner;
        return m("id", a.id, "name", nz(a.name), "code", nz(a.code), "username", nz(a.username), "email", nz(a.email),
                "telephone", nz(a.telephone), "state", nz(a.state), "status", a.status, "role", nz(a.role),
                "onesignal_id", nz(a.onesignal_id), "profile_picture", picture(r, a), "verified", a.verified,
                "order_count", orderCount(s, a), "created_at", a.created_at, "updated_at", a.updated_at,
                "owner", m("id", o.id != 0 ? o.id : a.id, "name", nz(o.name), "gender", nz(o.gender), "date_birthday", nz(o.date_birthday),
                        "id_card_file", nz(o.id_card_file), "id_card_type", nz(o.id_card_type), "id_card_number", nz(o.id_card_number),
                        "job", nz(o.job), "country", country(r, s, a.country_code)));
    }

    static String picture(Req r, Agent a) { return a.profile_picture == null || a.profile_picture.isEmpty() ? r.base + "images/avatar/agent" + a.id + ".png" : a.profile_picture; }

    static int orderCount(State s, Agent a) {
        int n = 0;
        for (Order o : s.orders) if (o.agent_id == a.id) n++;
        for (Pickup p : s.pickups) if (p.agent_id == a.id) n++;
        return n;
    }

    static Object updateMe(Req r, State s) {
        Agent a = me(r, s);
        if (r.isJson()) {
            JsonObject j = r.json(JsonObject.class);
            Validation v = new Validation().req("name", str(j, "name"), "Nama wajib diisi");
            String g = str(j, "gender");
            v.check(g == null || g.isEmpty() || g.equals("male") || g.equals("female"), "gender", "Jenis kelamin tidak valid");
            v.done();
            String card = storeImage(r, s, str(j, "id_card_file"), "id_card_file", "idcard"), pic = storeImage(r, s, str(j, "profile_picture"), "profile_picture", "profile");
            a.name = a.owner.name = str(j, "name").trim();
            if (j.has("date_birthday")) a.owner.date_birthday = str(j, "date_birthday");
            if (g != null) a.owner.gender = g;
            if (j.has("id_card_type")) a.owner.id_card_type = str(j, "id_card_type");
            if (j.has("id_card_number")) a.owner.id_card_number = str(j, "id_card_number");
            if (j.has("job")) a.owner.job = str(j, "job");
            if (!card.isEmpty()) a.owner.id_card_file = card;
            if (!pic.isEmpty() && !pic.equals(picture(r, a))) a.profile_picture = pic;
        } else if (r.f("telephone") != null) {
            String t = r.f("telephone").trim();
            if (!t.matches("\\+?[0-9]{6,18}")) throw invalid("telephone", "Nomor telepon tidak valid");
            a.telephone = t;
        } else if (r.f("email") != null) {
            String e = r.f("email").trim();
            if (!validEmail(e)) throw invalid("email", "Format email tidak valid");
            Agent other = s.agentByLogin(e);
            if (other != null && other != a) throw invalid("email", "Email sudah digunakan oleh akun lain");
            a.email = e;
        } else throw invalid("telephone", "Tidak ada data yang diubah");
        a.updated_at = now();
        return m("message", "Profil berhasil diperbarui", "id", a.id);
    }

    static Object changePassword(Req r, State s) {
        Agent a = me(r, s);
        String old = r.f("old_password"), pw = r.f("password"), conf = r.f("password_confirmation");
        new Validation().req("old_password", old, "Password lama wajib diisi").req("password", pw, "Password baru wajib diisi")
                .req("password_confirmation", conf, "Konfirmasi password wajib diisi").done();
        if (!old.equals(a.password)) throw invalid("old_password", "Password lama salah");
        if (pw.length() < 6) throw invalid("password", "Password minimal 6 karakter");
        if (!pw.equals(conf)) throw invalid("password_confirmation", "Konfirmasi password tidak sama");
        a.password = pw;
        a.updated_at = now();
        return m("message", "Password berhasil diubah");
    }

    static Object checkMitra(Req r, State s) {
        String cc = r.q("country_code");
        Mitra mt = null;
        if (cc == null) mt = s.mitra(me(r, s).mitra_id);
        if (mt == null) {
            String code = cc != null ? cc : me(r, s).country_code;
            for (Mitra x : s.mitras) if (x.country_code.equalsIgnoreCase(code)) { mt = x; break; }
        }
        if (mt == null) throw error(404, "Mitra belum tersedia di negara anda");
        return m("id", mt.id, "name", mt.name, "telephone", mt.telephone);
    }

    static Object publicResponse(Req r, State s) {
        String msg = r.f("message");
        new Validation().req("message", msg, "Pesan wajib diisi").done();
        if (msg.trim().length() < 15 || msg.length() > 1000) throw invalid("message", "Pesan harus 15 sampai 1000 karakter");
        Agent a = s.agentByToken(r.token());
        Message x = new Message();
        x.agent_id = a == null ? 0 : a.id;
        x.message = msg;
        x.created_at = now();
        s.messages.add(x);
        return m("message", "Pesan anda telah terkirim", "id", s.messages.size());
    }

    // ------------------------------------------------------------------ places, addresses, banners, images

    static Map<String, Object> country(Req r, State s, String code) {
        Country c = s.country(code);
        if (c == null) return m("code", nz(code).toUpperCase(), "name", nz(code).toUpperCase(), "phone", "", "currency", "", "flag", "", "geoname_id", 0);
        return m("code", c.code, "name", c.name, "phone", c.phone, "currency", c.currency, "flag", r.base + "images/flag/" + c.code + ".png", "geoname_id", c.geoname_id);
    }

    static Object children(Req r, State s) {
        int id = r.id(2);
        boolean known = false;
        for (Country c : s.countries) known |= c.geoname_id == id;
        for (Place p : s.places) known |= p.geoname_id == id;
        if (!known) throw error(404, "Wilayah tidak ditemukan");
        List<Object> l = new ArrayList<>();
        for (Place p : s.places) if (p.parent == id) l.add(m("name", p.name, "geoname_id", p.geoname_id));
        return l;
    }

    /** An address as the app reads it (country object non-null); the edit form also gets country_code etc. */
    static Map<String, Object> addr(Req r, State s, Addr a, String fallbackCc) {
        if (a == null) { a = new Addr(); a.country_code = fallbackCc; }
        return m("id", a.id == null ? 0 : a.id, "name", nz(a.name), "google_place_name", a.google_place_name != null ? a.google_place_name : nz(a.name),
                "detail", nz(a.detail), "city", nz(a.city), "state", nz(a.state), "zipcode", nz(a.zipcode),
                "latitude", a.latitude, "longitude", a.longitude, "country", country(r, s, a.country_code != null ? a.country_code : fallbackCc));
    }

    static void checkAddress(Addr a, String attr, Validation v) {
        v.req(attr + ".name", a == null ? null : a.name, "Nama alamat wajib diisi");
        if (a == null) return;
        v.req(attr + ".detail", a.detail, "Detail alamat wajib diisi");
        v.check(a.latitude != null && a.longitude != null, attr + ".latitude", "Lokasi alamat wajib dipilih");
    }

    /** Copies an address from a request into `into`, resolving its country code; new ids for new addresses. */
    static Addr storeAddress(State s, Addr in, Addr into, String defaultCc) {
        String cc = in.country_code;
        if ((cc == null || cc.isEmpty()) && in.country != null && in.country.get("code") != null) cc = String.valueOf(in.country.get("code"));
        if (cc == null || cc.isEmpty()) cc = defaultCc;
        if (into.id == null) into.id = s.newId();
        into.name = nz(in.name).trim();
        into.google_place_name = in.google_place_name != null ? in.google_place_name : into.name;
        into.detail = nz(in.detail);
        into.city = nz(in.city);
        into.state = nz(in.state);
        into.zipcode = in.zipcode;
        into.latitude = in.latitude;
        into.longitude = in.longitude;
        into.country_code = cc.toUpperCase();
        return into;
    }

    static Object address(Req r, State s) {
        Agent a = me(r, s);
        if (r.method.equals("POST")) {
            Addr in = r.json(Addr.class);
            Validation v = new Validation(); checkAddress(in, "address", v); v.done();
            Addr ad = storeAddress(s, in, new Addr(), a.country_code);
            a.addresses.add(ad);
            return m("message", "Alamat berhasil disimpan", "id", ad.id);
        }
        int id = r.id(2);
        Addr own = null;
        for (Addr x : a.addresses) if (x.id != null && x.id == id) own = x;
        if (own == null) throw error(404, "Alamat tidak ditemukan");
        if (r.method.equals("DELETE")) {
            a.addresses.remove(own);
            return m("message", "Alamat berhasil dihapus", "id", id);
        }
        Addr in = r.json(Addr.class);
        Validation v = new Validation(); checkAddress(in, "address", v); v.done();
        storeAddress(s, in, own, a.country_code);
        return m("message", "Alamat berhasil diperbarui", "id", id);
    }

    static Object banners(Req r, State s) {
        String type = r.q("banner");
        List<Object> l = new ArrayList<>();
        for (Banner b : s.banners)
            if (type == null || type.equalsIgnoreCase(b.type))
                l.add(m("content_key", b.content_key, "content_image", r.base + "images/banner/" + b.content_key + ".png", "type", b.type, "is_active", b.is_active));
        return l;
    }

    /** Plain solid-colour PNGs: banners, flags (colours from the seed), avatars; and uploaded images. */
    static Object image(Req r, State s) {
        if (r.seg[0].equals("files")) {
            byte[] b = s.files.get(r.seg[1]);
            if (b == null) throw error(404, "Berkas tidak ditemukan");
            return new Raw(b, b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg");
        }
        String kind = r.seg[1], key = r.seg[2].replaceFirst("\\.png$", "");
        String color = null;
        int w = 64, h = 64;
        if (kind.equals("banner")) { for (Banner b : s.banners) if (b.content_key.equals(key)) color = b.color; w = 360; h = 160; }
        else if (kind.equals("flag")) { Country c = s.country(key); if (c != null) color = c.color; w = 48; h = 32; }
        else if (kind.equals("avatar")) color = String.format("#%06x", (key.hashCode() & 0x7f7f7f) + 0x404040);
        if (color == null) throw error(404, "Gambar tidak ditemukan");
        return new Raw(png(color, w, h), "image/png");
    }

    static byte[] png(String hex, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(hex.replace("#", ""), 16);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** A URL is kept as it is; a base64 image is decoded, stored and replaced by its URL. */
    static String storeImage(Req r, State s, String v, String attr, String prefix) {
        if (v == null || v.trim().isEmpty()) return "";
        if (v.startsWith("http://") || v.startsWith("https://")) return v;
        byte[] b;
        try { b = Base64.getMimeDecoder().decode(v.replaceFirst("^data:[^,]*,", "")); } catch (IllegalArgumentException e) { throw invalid(attr, "Format gambar tidak valid"); }
        if (b.length == 0) throw invalid(attr, "Format gambar tidak valid");
        String key = prefix + s.newId() + ".jpg";
        s.files.put(key, b);
        return r.base + "files/" + key;
    }

    // ------------------------------------------------------------------ boxes, prices, couriers

    /** The country of a request: ?country_code= (public) or the agent's. Null for an unregistered code. */
    static Country countryOf(Req r, State s) {
        String cc = r.q("country_code");
        return cc != null ? s.country(cc) : s.country(me(r, s).country_code);
    }

    static Object boxes(Req r, State s) {
        Country c = countryOf(r, s);
        List<Object> l = new ArrayList<>();
        if (c != null) for (Box b : s.boxes) if (b.prices.containsKey(c.code))
            l.add(m("id", b.id, "name", b.name, "type", b.type, "length", b.length, "width", b.width, "height", b.height,
                    "price", b.prices.get(c.code), "currency", c.currency, "count", 0, "own_count", 0));
        return l;
    }

    static final class PriceIn { List<OrderBox> boxes; Double dest_latitude, dest_longitude; }

    /** Price of boxes for an origin country plus the destination region's fee per box (at least one). */
    static final class Quote {
        final List<Object> items = new ArrayList<>();
        int total, units, fee;
        Quote(State s, String cc, List<OrderBox> boxes, Region region) {
            for (OrderBox ob : boxes) {
                if (ob.count <= 0) continue;
                Box b = s.box(ob.id);
                if (b == null || !b.prices.containsKey(cc)) throw invalid("boxes", "Box " + ob.id + " tidak tersedia");
                if (ob.own_count < 0 || ob.own_count > ob.count) throw invalid("boxes", "Jumlah box sendiri tidak valid");
                units += ob.count;
                int paid = ob.count - ob.own_count, price = b.prices.get(cc);
                if (paid > 0) { items.add(m("type", b.type, "count", paid, "box", b.name, "price_per_piece", price, "amount", paid * price)); total += paid * price; }
            }
            if (region != null && region.fee.containsKey(cc)) {
                int n = Math.max(1, units), fee = region.fee.get(cc);
                items.add(m("type", "shipment", "count", n, "box", "Ongkos kirim " + region.name, "price_per_piece", fee, "amount", n * fee));
                total += n * fee;
                this.fee = n * fee;
            }
        }
    }

    static Object shipmentPrice(Req r, State s) {
        Country c = countryOf(r, s);
        if (c == null) throw invalid("country_code", "Negara belum terdaftar");
        PriceIn in = r.json(PriceIn.class);
        if (in.dest_latitude == null || in.dest_longitude == null) throw invalid("dest_latitude", "Lokasi tujuan wajib diisi");
        List<OrderBox> boxes = in.boxes != null ? in.boxes : new ArrayList<OrderBox>();
        Region rg = s.regionAt(in.dest_latitude, in.dest_longitude);
        if (rg != null && !rg.fee.containsKey(c.code)) rg = null;
        Quote q = new Quote(s, c.code, boxes, rg);
        if (rg == null) return m("currency", c.currency, "total_price", 0);
        return m("currency", c.currency, "region", m("id", rg.id, "name", rg.name), "total_price", q.fee);
    }

    static Object couriers(Req r, State s) {
        Agent a = me(r, s);
        List<Object> l = new ArrayList<>();
        for (Courier c : s.couriers) if (c.country_code == null || c.country_code.equals(a.country_code))
            l.add(m("id", c.id, "courier_id", c.courier_id, "courier_type", c.courier_type,
                    "profile_picture", c.profile_picture != null ? c.profile_picture : r.base + "images/avatar/courier" + c.id + ".png",
                    "name", c.name, "address", nz(c.address), "telephone", nz(c.telephone), "is_me", "agent".equals(c.courier_type) && c.courier_id == a.id));
        return l;
    }

    // ------------------------------------------------------------------ orders

    static String now() { return LocalDateTime.now().format(DATETIME); }

    static String orderCode(Order o) { return "ELV" + o.order_date.replace("-", "").substring(2) + String.format("%04d", o.id); }

    static final Map<String, String> LABELS = new HashMap<>();
    static {
        String[] l = {"created", "Order dibuat", "confirmed", "Pickup dikonfirmasi agen", "assigned", "Pickup dijadwalkan",
                "pickup", "Paket diambil agen", "on_origin_warehouse", "Paket tiba di gudang asal", "finished", "Selesai", "canceled", "Dibatalkan"};
        for (int i = 0; i < l.length; i += 2) LABELS.put(l[i], l[i + 1]);
    }

    static void addHistory(Order o, String status, String type, String note, Agent actor, Double lat, Double lng, String date, String time) {
        History h = new History();
        h.status = status;
        h.type = type;
        h.label = LABELS.containsKey(status) ? LABELS.get(status) : status;
        h.note = nz(note);
        Addr pa = o.pickup_address;
        h.location = pa != null ? nz(pa.city) : "";
        h.latitude = lat != null ? lat.toString() : pa != null && pa.latitude != null ? pa.latitude.toString() : "";
        h.longitude = lng != null ? lng.toString() : pa != null && pa.longitude != null ? pa.longitude.toString() : "";
        h.actor = actor != null ? actor.name : "Sistem";
        LocalDateTime n = LocalDateTime.now();
        h.date = date != null ? date : n.toLocalDate().toString();
        h.time = time != null ? LocalTime.parse(time).format(TIME) : n.format(TIME);
        o.histories.add(h);
    }

    static int units(Order o) { int n = 0; for (OrderBox b : o.boxes) n += Math.max(0, b.count); return n; }

    static String boxDetail(State s, Order o) {
        StringBuilder sb = new StringBuilder();
        for (OrderBox b : o.boxes) {
            if (b.count <= 0) continue;
            Box box = s.box(b.id);
            sb.append(sb.length() > 0 ? ", " : "").append(b.count).append(' ').append(box != null ? box.type : "?");
        }
        return sb.toString();
    }

    static boolean done(String status) { return "finished".equals(status) || "canceled".equals(status); }

    static History last(Order o) { return o.histories.isEmpty() ? null : o.histories.get(o.histories.size() - 1); }

    static boolean isNew(Order o) { History h = last(o); return h != null && h.date.equals(LocalDate.now().toString()) && !done(o.status); }

    static Map<String, Object> buyer(State s, Order o) {
        if (o.shipper != null) return m("name", nz(o.shipper.name), "telephone", nz(o.shipper.telephone));
        Agent a = s.agent(o.agent_id);
        return m("name", a != null ? a.name : "", "telephone", a != null ? nz(a.telephone) : "");
    }

    static Object orderList(Req r, State s) {
        Agent a = me(r, s);
        List<Order> l = new ArrayList<>();
        for (Order o : s.orders) if (o.agent_id == a.id) l.add(o);
        l.sort(Comparator.comparing((Order o) -> o.order_date + " " + o.order_time).thenComparing(o -> o.id).reversed());
        List<Object> out = new ArrayList<>();
        for (Order o : page(r, l)) {
            History h = last(o);
            Addr dest = o.consignee != null ? o.consignee.address : o.pickup_address;
            out.add(m("id", o.id, "order_type", o.order_type, "order_date", o.order_date, "order_time", o.order_time,
                    "box_count", units(o), "box_detail", boxDetail(s, o),
                    "delivery_location", dest == null ? "" : nz(dest.city) + ", " + country(r, s, dest.country_code).get("name"),
                    "status", o.status, "consignee_name", o.consignee != null ? nz(o.consignee.name) : "",
                    "last_update", h == null ? null : m("label", h.label, "is_new", isNew(o), "date", h.date, "time", h.time, "done", done(o.status))));
        }
        return out;
    }

    static <T> List<T> page(Req r, List<T> all) {
        int p = 1;
        try { p = Math.max(1, Integer.parseInt(r.q("page"))); } catch (Exception ignored) { }
        int from = (p - 1) * PAGE;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** The order's owner, or the agent who confirmed / holds its pickup, may read and edit it. */
    static Order orderFor(Req r, State s, Agent a, int id) {
        Order o = s.order(id);
        Pickup p = o == null ? null : s.pickupOfOrder(o.id);
        if (o == null || (o.agent_id != a.id && (p == null || (p.agent_id != a.id && p.confirmed_by != a.id)))) throw error(404, "Order tidak ditemukan");
        return o;
    }

    static Object orderDetail(Req r, State s) {
        Agent a = me(r, s);
        Order o = orderFor(r, s, a, r.id(2));
        return "form".equals(r.q("format")) ? form(r, s, o) : detail(r, s, o, s.pickupOfOrder(o.id), false);
    }

    static Map<String, Object> agentInfo(State s, Pickup p) {
        Agent g = p == null ? null : s.agent(p.agent_id);
        if (g == null) return null;
        Mitra mt = s.mitra(g.mitra_id);
        return m("date", p.date, "time", p.time, "name", g.name, "telephone", nz(g.telephone), "mitra_name", mt != null ? mt.name : "");
    }

    static Object detail(Req r, State s, Order o, Pickup p, boolean pickupView) {
        Country c = s.country(o.country_code);
        Region rg = o.consignee != null && o.consignee.region_id != null ? s.region(o.consignee.region_id) : null;
        Quote q = new Quote(s, o.country_code, o.boxes, rg);
        Map<String, Object> d = m("id", pickupView ? p.id : o.id, "id_order", o.id, "code", o.code, "box_detail", boxDetail(s, o),
                "box_count", units(o), "status", pickupView ? p.status : o.status, "order_type", o.order_type,
                "is_new", pickupView ? p.is_new : isNew(o), "buyer", buyer(s, o), "agent", agentInfo(s, p),
                "pricing", m("total", q.total, "currency", c != null ? c.currency : "", "detail", q.items));
        if ("box".equals(o.order_type)) d.put("delivery", m("code", o.code, "address", addr(r, s, o.pickup_address, o.country_code)));
        else {
            Customer sh = o.shipper != null ? o.shipper : new Customer();
            Consignee cn = o.consignee != null ? o.consignee : new Consignee();
            d.put("shipment", m("id", o.id, "date", o.order_date, "time", o.order_time, "no_resit", o.code, "status", o.status, "box_count", units(o),
                    "shipper_address", addr(r, s, o.pickup_address, o.country_code), "shipper_name", nz(sh.name), "shipper_email", nz(sh.email),
                    "shipper_telephone", nz(sh.telephone), "shipper_contact", nz(sh.telephone), "shipper_passport_id", nz(sh.passport_id),
                    "consignee_address", addr(r, s, cn.address, "ID"), "consignee_name", nz(cn.name), "consignee_email", nz(cn.email),
                    "consignee_telephone", nz(cn.telephone), "consignee_contact", cn.contact != null ? cn.contact : nz(cn.telephone), "consignee_id_no", nz(cn.no_ktp)));
        }
        List<Object> hs = new ArrayList<>();
        for (int i = o.histories.size() - 1; i >= 0; i--) {
            History h = o.histories.get(i);
            hs.add(m("status", h.status, "date", h.date, "time", h.time, "note", nz(h.note), "via", nz(h.via), "type", h.type,
                    "location", nz(h.location), "label", h.label, "image", "", "latitude", nz(h.latitude), "longitude", nz(h.longitude),
                    "created_at", h.date + " " + h.time, "actor", nz(h.actor), "reception", h.reception));
        }
        d.put("histories", hs);
        return d;
    }

    /** The OrderShipment shape the edit screen loads (GET order/detail/{id}?format=form). */
    static Object form(Req r, State s, Order o) {
        if (!"shipment".equals(o.order_type) || o.consignee == null) throw invalid("format", "Order ini tidak dapat diubah");
        Country c = s.country(o.country_code);
        List<Object> boxes = new ArrayList<>();
        for (Box b : s.boxes) {
            if (!b.prices.containsKey(o.country_code)) continue;
            OrderBox ob = null;
            for (OrderBox x : o.boxes) if (x.id == b.id) ob = x;
            int n = ob == null ? 0 : ob.count, own = ob == null ? 0 : ob.own_count;
            boxes.add(m("id", b.id, "name", b.name, "type", b.type, "length", b.length, "width", b.width, "height", b.height,
                    "price", b.prices.get(o.country_code), "currency", c != null ? c.currency : "", "contents", ob == null ? new ArrayList<String>() : ob.contents,
                    "count", n, "own_count", own, "mitra_count", n - own, "isOwnBoxShow", own > 0));
        }
        Customer sh = o.shipper != null ? o.shipper : new Customer();
        Consignee cn = o.consignee;
        Map<String, Object> dest = addr(r, s, cn.address, "ID");
        dest.put("country_code", ((Map<?, ?>) dest.get("country")).get("code"));
        dest.put("tempCountryName", ((Map<?, ?>) dest.get("country")).get("name"));
        dest.put("isChecked", false);
        return m("boxes", boxes,
                "shipper", m("name", nz(sh.name), "passport_id", nz(sh.passport_id), "telephone", nz(sh.telephone), "email", nz(sh.email)),
                "courier", o.courier,
                "consignee", m("name", nz(cn.name), "email", nz(cn.email), "contact", nz(cn.contact), "telephone", nz(cn.telephone),
                        "region_id", cn.region_id, "no_ktp", nz(cn.no_ktp), "address", dest),
                "address_id", o.address_id, "latitude", o.latitude, "longitude", o.longitude,
                "pickup", o.pickup == null ? null : m("type", o.pickup.type, "datetime", o.pickup.datetime));
    }

    /** Validates an OrderShipment body and copies it into the order. */
    static void applyShipment(State s, Order target, Order in, Agent addressOwner) {
        Validation v = new Validation();
        List<OrderBox> boxes = new ArrayList<>();
        if (in.boxes != null) for (OrderBox b : in.boxes) if (b.count > 0) boxes.add(b);
        v.check(!boxes.isEmpty(), "boxes", "Pilih minimal satu box");
        Customer sh = in.shipper;
        v.req("shipper.name", sh == null ? null : sh.name, "Nama pengirim wajib diisi");
        v.req("shipper.telephone", sh == null ? null : sh.telephone, "Telepon pengirim wajib diisi");
        Consignee cn = in.consignee;
        v.req("consignee.name", cn == null ? null : cn.name, "Nama penerima wajib diisi");
        v.req("consignee.telephone", cn == null ? null : cn.telephone, "Telepon penerima wajib diisi");
        v.check(cn != null && cn.address != null, "consignee.address", "Alamat penerima wajib diisi");
        Region rg = null;
        if (cn != null && cn.address != null) {
            v.req("consignee.address.detail", cn.address.detail, "Detail alamat penerima wajib diisi");
            rg = cn.address.latitude != null && cn.address.longitude != null ? s.regionAt(cn.address.latitude, cn.address.longitude)
                    : cn.region_id != null ? s.region(cn.region_id) : null;
            v.check(rg != null && rg.fee.containsKey(target.country_code), "consignee.region_id", "Tujuan pengiriman tidak tersedia");
        }
        Addr pa = target.pickup_address;
        if (target.pickup_address == null || in.address_id != target.address_id) {
            pa = null;
            if (addressOwner != null) for (Addr x : addressOwner.addresses) if (x.id != null && x.id == in.address_id) pa = x;
            v.check(pa != null, "address_id", "Alamat pickup tidak ditemukan");
        }
        v.done();
        new Quote(s, target.country_code, boxes, rg); // checks box ids and own counts
        target.boxes = new ArrayList<>();
        for (OrderBox b : boxes) {
            OrderBox x = new OrderBox();
            x.id = b.id; x.count = b.count; x.own_count = b.own_count;
            if (b.contents != null) for (String c : b.contents) if (x.contents.size() < b.count) x.contents.add(nz(c));
            while (x.contents.size() < b.count) x.contents.add("");
            target.boxes.add(x);
        }
        target.shipper = sh;
        Addr dest = new Addr();
        dest.id = cn.address.id != null ? cn.address.id : 0;
        cn.address = storeAddress(s, cn.address, dest, "ID");
        cn.region_id = rg.id;
        target.consignee = cn;
        target.courier = in.courier;
        target.address_id = in.address_id;
        target.pickup_address = pa;
        target.latitude = in.latitude;
        target.longitude = in.longitude;
        if (in.pickup != null) target.pickup = in.pickup;
        if (target.pickup == null) { target.pickup = new OrderTime(); target.pickup.type = "now"; target.pickup.datetime = now(); }
    }

    static Object createOrder(Req r, State s) {
        Agent a = me(r, s);
        Order in = r.json(Order.class);
        Order o = new Order();
        o.agent_id = a.id;
        o.country_code = a.country_code;
        applyShipment(s, o, in, a);
        o.id = s.newId();
        LocalDateTime n = LocalDateTime.now();
        o.order_date = n.toLocalDate().toString();
        o.order_time = n.format(TIME);
        o.code = orderCode(o);
        addHistory(o, "created", "order", null, a, in.latitude, in.longitude, null, null);
        s.orders.add(o);
        Pickup p = new Pickup();
        p.id = s.newId();
        p.order_id = o.id;
        s.pickups.add(p);
        Quote q = new Quote(s, o.country_code, o.boxes, s.region(o.consignee.region_id));
        return m("message", "Order berhasil dibuat", "id", o.id, "code", o.code, "pickup_id", p.id, "total_price", q.total);
    }

    static Object updateOrder(Req r, State s) {
        Agent a = me(r, s);
        Order o = orderFor(r, s, a, r.id(2));
        if (!"shipment".equals(o.order_type) || done(o.status)) throw invalid("status", "Order ini tidak dapat diubah");
        Order in = r.json(Order.class);
        applyShipment(s, o, in, s.agent(o.agent_id));
        // typed "pickup" once a pickup is under way, so the edit rules the app reads from the top entry still hold
        addHistory(o, o.status, "created".equals(o.status) ? "order" : "pickup", "Order diperbarui", a, in.latitude, in.longitude, null, null);
        last(o).label = "Order diperbarui";
        Quote q = new Quote(s, o.country_code, o.boxes, s.region(o.consignee.region_id));
        return m("message", "Order berhasil diperbarui", "id", o.id, "total_price", q.total);
    }

    // ------------------------------------------------------------------ pickups

    static boolean pendingFor(State s, Pickup p, Agent a) {
        Order o = s.order(p.order_id);
        return "created".equals(p.status) && !p.rejected_by.contains(a.id) && o != null && a.country_code.equals(o.country_code);
    }

    static boolean ofMitra(State s, Pickup p, Agent a) {
        Agent g = s.agent(p.agent_id);
        return g != null && g.id != a.id && a.mitra_id != 0 && g.mitra_id == a.mitra_id;
    }

    static Object pickups(Req r, State s, Predicate<Pickup> which, boolean scheduled) {
        List<Pickup> l = new ArrayList<>();
        for (Pickup p : s.pickups) if (s.order(p.order_id) != null && which.test(p)) l.add(p);
        l.sort(Comparator.comparing((Pickup p) -> scheduled ? p.date + " " + p.time : s.order(p.order_id).order_date + " " + s.order(p.order_id).order_time).thenComparing(p -> p.id));
        List<Object> out = new ArrayList<>();
        for (Pickup p : page(r, l)) {
            Order o = s.order(p.order_id);
            Addr pa = o.pickup_address != null ? o.pickup_address : new Addr();
            String line = String.join(", ", Arrays.asList(nz(pa.detail), nz(pa.city), nz(pa.state))).replaceAll("(, )+$", "");
            Map<String, Object> row = m("id", p.id, "is_new", p.is_new, "address_name", nz(pa.name), "address_detail", line,
                    "box_count", units(o), "box_detail", boxDetail(s, o), "buyer", buyer(s, o));
            if (scheduled) { row.put("order_type", o.order_type); row.put("date", p.date); row.put("time", p.time); row.put("code", o.code); row.put("agent", agentInfo(s, p)); }
            out.add(row);
        }
        return out;
    }

    static Object pendingAction(Req r, State s) {
        Agent a = me(r, s);
        Pickup p = s.pickup(r.id(2));
        Order o = p == null ? null : s.order(p.order_id);
        if (o == null) throw error(404, "Permintaan pickup tidak ditemukan");
        String action = r.seg[1];
        if (action.equals("schedule")) {
            if (!"confirmed".equals(p.status) || p.confirmed_by != a.id) throw invalid("id", "Pickup ini belum anda konfirmasi");
            LocalDateTime when;
            try { when = LocalDateTime.parse(nz(r.f("date")).trim(), DATETIME); } catch (DateTimeParseException e) { throw invalid("date", "Format tanggal harus yyyy-MM-dd HH:mm:ss"); }
            if (when.isBefore(LocalDateTime.now())) throw invalid("date", "Waktu pickup sudah lewat");
            p.status = o.status = "assigned";
            p.agent_id = a.id;
            p.date = when.toLocalDate().toString();
            p.time = when.format(TIME);
            p.is_new = true;
            o.pickup = new OrderTime();
            o.pickup.type = "later";
            o.pickup.datetime = when.format(DATETIME);
            addHistory(o, "assigned", "pickup", "Dijadwalkan " + o.pickup.datetime, a, r.d("latitude"), r.d("longitude"), null, null);
            return m("message", "Jadwal pickup tersimpan", "id", p.id, "date", p.date, "time", p.time);
        }
        if (!pendingFor(s, p, a)) throw invalid("id", "Permintaan pickup sudah tidak tersedia");
        if (action.equals("reject")) {
            p.rejected_by.add(a.id);
            return m("message", "Permintaan pickup ditolak", "id", p.id);
        }
        p.status = o.status = "confirmed";
        p.confirmed_by = a.id;
        addHistory(o, "confirmed", "pickup", null, a, r.d("latitude"), r.d("longitude"), null, null);
        return m("message", "Permintaan pickup dikonfirmasi", "id", p.id);
    }

    static Object pickupDetail(Req r, State s) {
        Agent a = me(r, s);
        Pickup p = s.pickup(r.id(3));
        boolean self = r.seg[1].equals("self");
        if (p == null || s.order(p.order_id) == null || (self ? p.agent_id != a.id : !ofMitra(s, p, a))) throw error(404, "Pickup tidak ditemukan");
        Object d = detail(r, s, s.order(p.order_id), p, true);
        if (self) p.is_new = false;
        return d;
    }

    static final List<String> UPDATABLE = Arrays.asList("pickup", "on_origin_warehouse", "finished", "canceled");

    static Object updatePickup(Req r, State s, Agent a, int id, String status, String note) {
        Pickup p = s.pickup(id);
        Order o = p == null ? null : s.order(p.order_id);
        if (o == null || p.agent_id != a.id) throw error(404, "Pickup tidak ditemukan");
        if (status == null || !UPDATABLE.contains(status)) throw invalid("status", "Status tidak valid");
        if (done(p.status)) throw invalid("status", "Pickup sudah selesai atau dibatalkan");
        if (status.equals(p.status)) throw invalid("status", "Status pickup sudah " + LABELS.get(status));
        p.status = o.status = status;
        p.is_new = false;
        addHistory(o, status, "pickup", note, a, r.d("latitude"), r.d("longitude"), null, null);
        return m("message", "Status pickup diperbarui", "id", p.id, "status", status);
    }

    // ------------------------------------------------------------------ small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String nz(String s) { return s == null ? "" : s; }

    static String str(JsonObject j, String k) { JsonElement e = j.get(k); return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
}
