/*
 * Holds the replacement server's data in public lists that Gson fills from seed.json; each lookup
 * scans a list and returns the first match or null. load tries the stub.seed property, then the
 * class path, then the seed paths in the working directory or any parent. prepare then fills in
 * what the seed leaves out: timestamps, country codes, order dates counted back days_ago days from
 * today, pickup addresses matched by address_id, codes, and box contents padded to count. Pickups
 * are handled before the last order loop, so an order with a pickup takes its history and status
 * from it.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.*;

/**
 * In-memory state of the replacement API server (see StubServer), seeded from seed.json.
 * Public fields so that tests can read (and arrange) what the server stored.
 * Field names follow seed.json; the JSON the app reads is built in StubServer.
 */
public class State {
    /** Version the update check compares the client-version header with. */
    public String currentVersion = "1.1.6";
    public List<Country> countries = new ArrayList<>();
    /** States (parent = a country's geoname_id) and cities (parent = a state's geoname_id). */
    public List<Place> places = new ArrayList<>();
    public List<Box> boxes = new ArrayList<>();
    public List<Courier> couriers = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Mitra> mitras = new ArrayList<>();
    public List<Agent> agents = new ArrayList<>();
    /** Destination regions for shipment-price: a lat/lng box and a fee per origin country. */
    public List<Region> regions = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Pickup> pickups = new ArrayList<>();
    /** token → agent id (live tokens only). */
    public Map<String, Integer> tokens = new LinkedHashMap<>();
    public List<String> endedTokens = new ArrayList<>();
    /** Messages sent through public-response. */
    public List<Message> messages = new ArrayList<>();
    /** Emails that asked forget-password. */
    public List<String> passwordResets = new ArrayList<>();
    /** Uploaded images (base64 bodies decoded), served at files/{key}. */
    public Map<String, byte[]> files = new LinkedHashMap<>();
    public int nextId = 1000;

    public static class Country { public String code, name, phone, currency, color; public int geoname_id; }
    public static class Place { public int geoname_id, parent; public String name; }
    public static class Box { public int id, length, width, height; public String name, type; public Map<String, Integer> prices = new LinkedHashMap<>(); }
    public static class Courier { public int id, courier_id; public String courier_type, name, address, telephone, profile_picture, country_code; }
    public static class Banner { public String content_key, type, color; public int is_active = 1; }
    public static class Mitra { public int id; public String name, telephone, country_code; }
    public static class Owner { public int id; public String name, gender, date_birthday, id_card_file, id_card_type, id_card_number, job; }
    public static class Agent {
        public int id, mitra_id;
        public String username, email, password, name, code, telephone, state = "active", status = "approved", role = "agent",
                onesignal_id = "", profile_picture = "", created_at, updated_at, country_code;
        public boolean verified = true;
        public Owner owner = new Owner();
        public List<Addr> addresses = new ArrayList<>();
        public boolean approved() { return "approved".equals(status); }
    }
    public static class Addr {
        public Integer id;
        public String name, google_place_name, detail, city, state, zipcode, country_code;
        public Double latitude, longitude;
        /** Only read from request bodies (the app sends the country object back); cleared on store. */
        public Map<String, Object> country;
    }
    public static class Region { public int id; public String name; public double min_lat, max_lat, min_lng, max_lng; public Map<String, Integer> fee = new LinkedHashMap<>();
        public boolean contains(double lat, double lng) { return lat >= min_lat && lat <= max_lat && lng >= min_lng && lng <= max_lng; } }
    public static class Customer { public String name, passport_id, telephone, email; }
    public static class Consignee { public String name, email, contact, telephone, no_ktp; public Integer region_id; public Addr address; }
    public static class OrderTime { public String type, datetime; }
    public static class OrderBox { public int id, count, own_count; public List<String> contents = new ArrayList<>(); }
    public static class History { public String status, type, label, note, via = "app", location, latitude, longitude, actor, date, time; public Reception reception; }
    /** What the consignee left on a received entry (null: none is sent). */
    public static class Reception { public String consignee, consignee_no_ktp, images, message; }
    /** An order; field names of the request part match the app's OrderShipment JSON. */
    public static class Order {
        public int id, agent_id, address_id, days_ago;
        public String code, order_type = "shipment", order_date, order_time, status = "created", country_code;
        public List<OrderBox> boxes = new ArrayList<>();
        public Customer shipper;
        public Consignee consignee;
        public JsonObject courier;
        public Double latitude, longitude;
        public OrderTime pickup;
        /** Where the boxes are picked up (shipment) or delivered (box order). */
        public Addr pickup_address;
        public List<History> histories = new ArrayList<>();
    }
    /** A pickup request of an order: created → confirmed (confirmed_by) → assigned (agent_id, date, time) → pickup → finished | canceled. */
    public static class Pickup {
        public int id, order_id, confirmed_by, agent_id, days_ago;
        public String status = "created", date, time;
        public boolean is_new = true;
        public List<Integer> rejected_by = new ArrayList<>();
    }
    public static class Message { public int agent_id; public String message, created_at; }

    // ---- lookups for the server and tests ----
    public Agent agent(int id) { for (Agent a : agents) if (a.id == id) return a; return null; }
    public Agent agentByLogin(String s) {
        for (Agent a : agents) if (s != null && (s.equalsIgnoreCase(a.email) || s.equalsIgnoreCase(a.username))) return a;
        return null;
    }
    public Agent agentByToken(String token) { Integer id = token == null ? null : tokens.get(token); return id == null ? null : agent(id); }
    public Country country(String code) { for (Country c : countries) if (c.code.equalsIgnoreCase(code == null ? "" : code)) return c; return null; }
    public Mitra mitra(int id) { for (Mitra m : mitras) if (m.id == id) return m; return null; }
    public Box box(int id) { for (Box b : boxes) if (b.id == id) return b; return null; }
    public Region region(int id) { for (Region r : regions) if (r.id == id) return r; return null; }
    public Region regionAt(double lat, double lng) { for (Region r : regions) if (r.contains(lat, lng)) return r; return null; }
    public Order order(int id) { for (Order o : orders) if (o.id == id) return o; return null; }
    public Pickup pickup(int id) { for (Pickup p : pickups) if (p.id == id) return p; return null; }
    public Pickup pickupOfOrder(int orderId) { for (Pickup p : pickups) if (p.order_id == orderId) return p; return null; }
    public String lastHelpMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1).message; }
    /** Issues a token for an agent, as a successful login does (handy for tests). */
    public synchronized String issueToken(int agentId) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, agentId); return t; }
    public int newId() { return ++nextId; }

    // ---- loading ----
    /** Loads seed.json: from -Dstub.seed, the class path (/seed.json), or stubs/server/seed.json below the working dir or a parent. */
    public static State load() {
        try (Reader r = seedReader()) {
            State s = new Gson().fromJson(r, State.class);
            s.prepare();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load seed.json: " + e, e);
        }
    }

    private static Reader seedReader() throws Exception {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return Files.newBufferedReader(new File(prop).toPath(), StandardCharsets.UTF_8);
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in != null) return new InputStreamReader(in, StandardCharsets.UTF_8);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            for (String p : new String[]{"stubs/server/seed.json", "main/stubs/server/seed.json"}) {
                File f = new File(d, p);
                if (f.isFile()) return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalStateException("seed.json not found");
    }

    /** Fills what the seed leaves implicit: dates relative to today, pickup addresses, codes and histories. */
    void prepare() {
        LocalDate today = LocalDate.now();
        String now = today + " " + LocalTime.now().withNano(0);
        for (Agent a : agents) {
            if (a.created_at == null) a.created_at = now;
            if (a.updated_at == null) a.updated_at = a.created_at;
            if (a.owner.name == null) a.owner.name = a.name;
            for (Addr ad : a.addresses) if (ad.country_code == null) ad.country_code = a.country_code;
        }
        for (Order o : orders) {
            if (o.order_date == null) o.order_date = today.minusDays(o.days_ago).toString();
            if (o.order_time == null) o.order_time = "09:00:00";
            Agent owner = agent(o.agent_id);
            if (o.country_code == null) o.country_code = owner != null ? owner.country_code : "ID";
            if (o.pickup_address == null && owner != null)
                for (Addr ad : owner.addresses) if (ad.id != null && ad.id == o.address_id) o.pickup_address = ad;
            if (o.code == null) o.code = StubServer.orderCode(o);
            if (o.pickup == null) { o.pickup = new OrderTime(); o.pickup.type = "now"; o.pickup.datetime = o.order_date + " " + o.order_time; }
            if (o.consignee != null && o.consignee.address != null && o.consignee.address.country_code == null) o.consignee.address.country_code = "ID";
            for (OrderBox b : o.boxes) while (b.contents.size() < b.count) b.contents.add("Barang " + (b.contents.size() + 1));
        }
        for (Pickup p : pickups) {
            if (p.agent_id != 0 && p.date == null) p.date = today.minusDays(p.days_ago).toString();
            if (p.agent_id != 0 && p.time == null) p.time = "10:00:00";
            Order o = order(p.order_id);
            if (o != null && o.histories.isEmpty()) seedHistories(o, p);
        }
        for (Order o : orders) if (o.histories.isEmpty()) seedHistories(o, null);
    }

    private static final String[] CHAIN = {"created", "confirmed", "assigned", "pickup", "on_origin_warehouse", "finished"};

    /**
     * Lists the steps up to the target status, each 30 minutes after the order time, then sets the
     * order's status to the target. With order time 09:00:00 and a pickup in status assigned, the
     * steps are created, confirmed and assigned at 09:00, 09:30 and 10:00. on_origin_warehouse
     * appears only as the target, and a canceled target gives created then canceled. Created is an
     * order step by the order's agent; the pickup's agent, or else its confirmer, takes the later
     * steps.
     */
    private void seedHistories(Order o, Pickup p) {
        LocalTime t = LocalTime.parse(o.order_time);
        String target = p != null ? p.status : o.status;
        List<String> steps = new ArrayList<>();
        if ("canceled".equals(target)) { steps.add("created"); steps.add("canceled"); }
        else if (p == null) { steps.add("created"); if (!"created".equals(target)) steps.add(target); }
        else for (String s : CHAIN) { if ("on_origin_warehouse".equals(s) && !"on_origin_warehouse".equals(target)) continue; steps.add(s); if (s.equals(target)) break; }
        Agent actor = p == null ? agent(o.agent_id) : agent(p.agent_id != 0 ? p.agent_id : p.confirmed_by);
        for (int i = 0; i < steps.size(); i++) {
            String s = steps.get(i);
            boolean orderStep = p == null || "created".equals(s);
            StubServer.addHistory(o, s, orderStep ? "order" : "pickup", null,
                    orderStep ? agent(o.agent_id) : actor, null, null, o.order_date, t.plusMinutes(30L * i).format(StubServer.TIME));
        }
        o.status = target;
    }
}
