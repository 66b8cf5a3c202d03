/*
 * Stand-in for the app's backend, for tests and local runs: a small HTTP server on 127.0.0.1 that
 * answers the REST calls of com.pelbera.app_model.api.NetworkService (mobile/v1/...) from a store
 * kept in memory, seeded from stubs/data/backend.json. It also serves files under files/: the seed
 * files of stubs/data/files/, uploaded documents (files/up/...) and the objects of the S3 stand-in
 * (files/s3/<bucket>/<key>, read from the folder of system property s3.standin.dir). A path
 * files/sized/<size>/<rest> serves <rest> unchanged, so the resized image URLs work.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend stand-in. Replies are HTTP 200 with a JSON body whose "status" says the outcome
 * (200/204 success, 400/401/404/406 refusal with a "message"), as the app's commands read it.
 * Every call but branding and login needs "Authorization: Bearer <token>" with a token from login.
 * The seed's data directory is system property backend.data.dir (default stubs/data).
 */
public class BackendStandIn {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final String baseUrl;
    private final Path dataDir;
    private final Path uploadDir;
    private final JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private int nextId = 1000;

    /**
     * Refusal of a call: sent as a body with this status and message.
     */
    @SuppressWarnings("serial")
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        dataDir = Paths.get(System.getProperty("backend.data.dir", "stubs/data"));
        String seed = new String(Files.readAllBytes(dataDir.resolve("backend.json")), UTF_8);
        db = JsonParser.parseString(seed.replace("{base}", baseUrl)).getAsJsonObject();
        uploadDir = Files.createTempDirectory("backend-standin");
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "application/json", GSON.toJson(reply(500, e.toString())).getBytes(UTF_8));
            }
        });
        server.start();
    }

    /**
     * Starts a stand-in on 127.0.0.1 at the port (0 = a free port) with a fresh store.
     */
    public static BackendStandIn start(int port) {
        try {
            return new BackendStandIn(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * "http://127.0.0.1:<port>/", the value for system property pelbera.base_url.
     */
    public String baseUrl() {
        return baseUrl;
    }

    /**
     * Stops the server and drops the uploaded documents.
     */
    public void stop() {
        server.stop(0);
        try {
            Files.walk(uploadDir).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /**
     * Copies of the store's rows of one order; table is "users", "photos", "documents", "folders"
     * or "groups".
     */
    public synchronized List<JsonObject> rows(String table, int orderId) {
        return ofOrder(table, orderId).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /**
     * Issues a bearer token for the user, as a login does, without the password check.
     */
    public synchronized String issueToken(String username) {
        JsonObject user = byUsername(username);
        if (user == null) throw new IllegalArgumentException("no user " + username);
        String token = UUID.randomUUID().toString();
        tokens.put(token, num(user, "id"));
        return token;
    }

    /**
     * Sets one field of the row with the id in a table ("orders", "users", ...), so that a test
     * can put the store into the state it needs.
     */
    public synchronized void set(String table, int id, String field, Object value) {
        find(table, id).add(field, GSON.toJsonTree(value));
    }

    /**
     * Runs the stand-in on the port given as first argument (default 8080) until killed.
     */
    public static void main(String[] args) throws InterruptedException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex);
        if (path.startsWith("/files/")) {
            serveFile(ex, path.substring("/files/".length()));
            return;
        }
        JsonObject result;
        synchronized (this) {
            try {
                if (!path.startsWith("/mobile/v1/")) throw new Refusal(404, "Unknown path " + path);
                result = route(ex, path.substring("/mobile/v1/".length()).split("/"), params(ex, body), body);
            } catch (Refusal r) {
                result = reply(r.status, r.getMessage());
            } catch (RuntimeException e) {
                result = reply(400, "Bad request: " + e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(UTF_8));
    }

    private JsonObject route(HttpExchange ex, String[] p, Map<String, String> q, byte[] body) throws IOException {
        if (p[0].equals("getBrandingInfoBySlug")) return branding(p[1]);
        if (p[0].equals("login")) return login(q);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Integer meId = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        JsonObject me = meId == null ? null : find("users", meId);
        if (me == null) throw new Refusal(401, "Your session has expired. Please sign in again.");
        switch (p[0]) {
            case "getMessages":
                return ok("data", db.get("messages"));
            case "saveLatLong":
                return saveLatLong(me, q);
            case "getMoreButtons":
                return ok("data", obj("more_buttons", order(me, p[1]).get("more_buttons")));
            case "getResources":
                return documents(order(me, p[1]));
            case "uploadOrderResource":
                return uploadDocument(ex, me, order(me, p[1]), body);
            case "deleteOrderResource":
                return deleteDocument(me, Integer.parseInt(p[1]));
            case "deleteOrderFolderResources":
                return deleteFolder(me, Integer.parseInt(p[1]));
            case "orderFolder":
                return createFolder(me, order(me, q.get("order_id")), q.getOrDefault("name", "").trim());
            case "getPhotoGallery_v2":
                return gallery(order(me, p[1]), q);
            case "deleteImagesByMobile":
                return deleteImages(me, order(me, p[1]), q.get("jsonPostObject"));
            case "saveOrderImageByMobile":
                return saveImage(order(me, p[1]), q);
            case "orderInfo":
                return orderInfo(order(me, p[1]));
            case "getAllAppUsers":
                return users(me, order(me, p[1]), q, false);
            case "getTravelersDataForMap":
                return users(me, order(me, p[1]), q, true);
            case "getAppUserDetail":
                return appUserDetail(order(me, p[1]), Integer.parseInt(q.get("id")));
            case "updateGroupLocation":
                return requestLocations(me, order(me, p[1]));
            case "crateOrderGroup":
                return saveGroup(me, null, q);
            case "updateOrderGroup":
                return saveGroup(me, group(me, Integer.parseInt(p[1]), q), q);
            case "deleteGroup":
                table("groups").remove(group(me, Integer.parseInt(p[1]), q));
                return reply(200, "Group deleted.");
            default:
                throw new Refusal(404, "Unknown call " + p[0]);
        }
    }

    // ------------------------------------------------------------------------- branding and login

    private JsonObject branding(String slug) {
        for (JsonObject brand : list("brands")) {
            if (str(brand, "domain_slug").equals(slug)) {
                JsonObject result = brand.deepCopy();
                result.addProperty("status", 200);
                result.addProperty("message", "OK");
                return result;
            }
        }
        throw new Refusal(404, "Unknown brand " + slug + ".");
    }

    private JsonObject login(Map<String, String> q) {
        String username = q.getOrDefault("username", "").trim();
        String password = q.getOrDefault("password", "");
        if (username.isEmpty() || password.isEmpty()) throw new Refusal(400, "Please enter your username and password.");
        JsonObject user = byUsername(username);
        if (user == null) throw new Refusal(404, "There is no account with this username.");
        if (!str(user, "password").equals(password)) throw new Refusal(401, "The password is wrong.");
        for (String key : new String[]{"device_id", "device_token", "device_type"}) {
            if (!q.getOrDefault(key, "").trim().isEmpty()) user.addProperty(key, q.get(key).trim());
        }
        String token = issueToken(username);
        JsonObject order = find("orders", num(user, "order_id"));
        JsonObject agency = find("agencies", num(order, "agency_id"));
        String admin = ofOrder("users", num(order, "id")).stream().filter(BackendStandIn::isAdmin)
                .map(u -> str(u, "username")).findFirst().orElse("");
        String cutOff = LocalDateTime.parse(str(order, "upload_cut_off_date"), STAMP)
                .format(DateTimeFormatter.ofPattern("MMM dd yyyy h:mma", Locale.US));
        return obj("status", 200, "message", "Welcome, " + str(user, "first_name") + "!",
                "id", num(user, "id"), "name", fullName(user), "email", str(user, "email"),
                "agency", obj("name", str(agency, "name"), "agency_logo", str(agency, "agency_logo")),
                "order", obj("id", num(order, "id"), "barcode", str(order, "barcode"),
                        "order_number", str(order, "order_number"), "group_name", str(order, "group_name"),
                        "photo_admin_username", admin, "upload_cut_off_date", cutOff,
                        "firebase_reference_id", str(order, "firebase_reference_id")),
                "allow_upload", String.valueOf(flag(order, "allow_upload")),
                "max_allowed_photos", String.valueOf(num(order, "max_allowed_photos")),
                "photos_submitted_for_video_production", ofOrder("photos", num(order, "id")).size(),
                "utc_time_right_now", LocalDateTime.now(ZoneOffset.UTC).format(STAMP),
                "hash_tag", str(order, "hash_tag"), "brand", str(agency, "brand"),
                "mapping_feature", bool(order, "mapping_feature"),
                "allow_travelers_to_see_every_one", bool(order, "allow_traveler_to_see_all_on_trip"),
                "allow_traveler_to_use_map", bool(order, "allow_traveler_to_use_map"),
                "allow_all_users_to_use_map", bool(order, "allow_all_users_to_use_map"),
                "show_screen", str(order, "show_screen"), "order_app_user", userOut(user), "token", token);
    }

    // ---------------------------------------------------------------------------- order and photos

    private JsonObject orderInfo(JsonObject order) {
        int id = num(order, "id");
        List<JsonObject> photos = ofOrder("photos", id);
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        String s3 = baseUrl + "files/s3/" + str(order, "aws_bucket") + "/";
        return ok("allow_traveler_to_use_map", bool(order, "allow_traveler_to_use_map"),
                "allow_mapping_messaging", bool(order, "allow_mapping_messaging"),
                "allow_traveler_to_see_all_on_trip", bool(order, "allow_traveler_to_see_all_on_trip"),
                "order_resources_count", ofOrder("documents", id).size(),
                "mapping_feature", flag(order, "mapping_feature"), "messaging_feature", flag(order, "messaging_feature"),
                "allow_upload", flag(order, "allow_upload"), "max_allowed_photos", num(order, "max_allowed_photos"),
                "max_concurrent_upload_photos_limit", num(order, "max_concurrent_upload_photos_limit"),
                "space_left", Math.max(0, num(order, "max_allowed_photos") - photos.size()),
                "images_count", photos.size(),
                "image_uploaded_by_today", photos.stream().filter(ph -> str(ph, "created_at").startsWith(today)).count(),
                "image_uploaded_by_yesterday", photos.stream().filter(ph -> str(ph, "created_at").startsWith(yesterday)).count(),
                "ucd", str(order, "upload_cut_off_date"), "aws_url", s3,
                "aws_url_resize", s3.replace("files/s3/", "files/sized/SIZE/s3/"), "aws_bucket", str(order, "aws_bucket"),
                "order_images_path", "orders/" + id + "/images/", "order_videos_path", "orders/" + id + "/videos/",
                "show_screen", str(order, "show_screen"));
    }

    private JsonObject gallery(JsonObject order, Map<String, String> q) {
        List<JsonObject> photos = new ArrayList<>(ofOrder("photos", num(order, "id")));
        photos.sort(Comparator.comparing((JsonObject ph) -> str(ph, "created_at")).thenComparing(ph -> num(ph, "id")).reversed());
        return ok("destination", str(order, "destination"), "departure_date", str(order, "departure_date"),
                "images", page(photos, q), "videos", order.get("videos"));
    }

    /**
     * Records a photo that the app has put into the S3 stand-in under order_images_path +
     * file_title, so its URLs point at files/s3/<bucket>/<key>.
     */
    private JsonObject saveImage(JsonObject order, Map<String, String> q) {
        int id = num(order, "id");
        if (!bool(order, "allow_upload")) throw new Refusal(401, "Uploads are closed for this order.");
        LocalDateTime cutOff = LocalDateTime.parse(str(order, "upload_cut_off_date"), STAMP);
        if (cutOff.toLocalTime().toSecondOfDay() == 0) cutOff = cutOff.plusDays(1);
        if (LocalDateTime.now().isAfter(cutOff)) throw new Refusal(406, "The upload cut-off date has passed.");
        if (ofOrder("photos", id).size() >= num(order, "max_allowed_photos")) throw new Refusal(406, "The album is full.");
        String title = q.getOrDefault("file_title", "").trim();
        if (title.isEmpty()) throw new Refusal(400, "The file title is missing.");
        JsonObject uploader = find("users", Integer.parseInt(q.get("order_app_user_id")));
        if (uploader == null || num(uploader, "order_id") != id) throw new Refusal(404, "Unknown uploader.");
        String object = "s3/" + str(order, "aws_bucket") + "/orders/" + id + "/images/" + title;
        String now = LocalDateTime.now().format(STAMP);
        table("photos").add(obj("id", nextId++, "order_id", id, "image_format_id", 1, "file_title", title,
                "original_file_name", title, "file_path", baseUrl + "files/" + object,
                "resized_image_path", baseUrl + "files/sized/SIZE/" + object,
                "uploader_name", (q.getOrDefault("uploaded_by_first_name", "") + " " + q.getOrDefault("uploaded_by_last_name", "")).trim(),
                "uploaded_by_app_user_id", num(uploader, "id"), "created_at", now, "updated_at", now,
                "exif_date_taken", q.get("exif_date_taken"), "date_taken", now,
                "width", Integer.parseInt(q.getOrDefault("width", "0")), "height", Integer.parseInt(q.getOrDefault("height", "0")),
                "exif_orientation", q.get("exif_orientation"), "approved_status", 1, "sort_order", 0));
        return reply(200, "Photo saved.");
    }

    private JsonObject deleteImages(JsonObject me, JsonObject order, String json) {
        List<JsonObject> doomed = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject photo = find("photos", Integer.parseInt(e.getAsJsonObject().get("ImageID").getAsString()));
            if (photo == null || num(photo, "order_id") != num(order, "id")) throw new Refusal(404, "Photo not found.");
            if (!isAdmin(me) && num(photo, "uploaded_by_app_user_id") != num(me, "id")) {
                throw new Refusal(401, "You can only delete your own photos.");
            }
            doomed.add(photo);
        }
        if (doomed.isEmpty()) throw new Refusal(400, "No photo selected.");
        doomed.forEach(table("photos")::remove);
        return reply(204, doomed.size() + " photo(s) deleted.");
    }

    // -------------------------------------------------------------------------------- documents

    private JsonObject documents(JsonObject order) {
        int id = num(order, "id");
        JsonArray data = new JsonArray();
        for (JsonObject doc : ofOrder("documents", id)) {
            if (num(doc, "folder_id") == 0) data.add(docOut(doc, null));
        }
        for (JsonObject folder : ofOrder("folders", id)) {
            JsonArray files = new JsonArray();
            for (JsonObject doc : ofOrder("documents", id)) {
                if (num(doc, "folder_id") == num(folder, "id")) files.add(docOut(doc, folder));
            }
            data.add(obj("id", num(folder, "id"), "folder_id", String.valueOf(num(folder, "id")),
                    "folder_name", str(folder, "name"), "original_file_name", str(folder, "name"), "data", files));
        }
        return ok("data", data);
    }

    private static JsonObject docOut(JsonObject doc, JsonObject folder) {
        return obj("id", num(doc, "id"), "original_file_name", str(doc, "original_file_name"), "file_path", str(doc, "file_path"),
                "folder_id", folder == null ? null : String.valueOf(num(folder, "id")),
                "folder_name", folder == null ? null : str(folder, "name"));
    }

    private JsonObject uploadDocument(HttpExchange ex, JsonObject me, JsonObject order, byte[] body) throws IOException {
        requireAdmin(me);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String name = null, content = null;
        int folderId = 0;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                name = new String(file.group(1).getBytes(ISO_8859_1), UTF_8);
                content = value;
            } else if (head.contains("name=\"order_folder_id\"")) {
                folderId = Integer.parseInt(value.trim());
            }
        }
        if (name == null || name.isEmpty()) throw new Refusal(400, "No file was sent.");
        if (folderId > 0) {
            JsonObject folder = find("folders", folderId);
            if (folder == null || num(folder, "order_id") != num(order, "id")) throw new Refusal(404, "Folder not found.");
        }
        int id = nextId++;
        String stored = id + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploadDir.resolve(stored), content.getBytes(ISO_8859_1));
        table("documents").add(obj("id", id, "order_id", num(order, "id"), "folder_id", folderId > 0 ? folderId : null,
                "original_file_name", name, "file_path", baseUrl + "files/up/" + stored));
        return reply(204, "Document uploaded.");
    }

    private JsonObject deleteDocument(JsonObject me, int id) throws IOException {
        JsonObject doc = find("documents", id);
        if (doc == null) throw new Refusal(404, "Document not found.");
        order(me, String.valueOf(num(doc, "order_id")));
        requireAdmin(me);
        table("documents").remove(doc);
        String path = str(doc, "file_path");
        if (path.startsWith(baseUrl + "files/up/")) Files.deleteIfExists(uploadDir.resolve(path.substring((baseUrl + "files/up/").length())));
        return reply(204, "Document deleted.");
    }

    private JsonObject deleteFolder(JsonObject me, int id) throws IOException {
        JsonObject folder = find("folders", id);
        if (folder == null) throw new Refusal(404, "Folder not found.");
        order(me, String.valueOf(num(folder, "order_id")));
        requireAdmin(me);
        for (JsonObject doc : list("documents")) {
            if (num(doc, "folder_id") == id) deleteDocument(me, num(doc, "id"));
        }
        table("folders").remove(folder);
        return reply(204, "Folder deleted.");
    }

    private JsonObject createFolder(JsonObject me, JsonObject order, String name) {
        requireAdmin(me);
        if (name.isEmpty()) throw new Refusal(400, "Please enter a folder name.");
        for (JsonObject folder : ofOrder("folders", num(order, "id"))) {
            if (str(folder, "name").equalsIgnoreCase(name)) throw new Refusal(406, "A folder with this name already exists.");
        }
        table("folders").add(obj("id", nextId++, "order_id", num(order, "id"), "name", name));
        return reply(204, "Folder created.");
    }

    // ------------------------------------------------------------------------ users and locations

    /**
     * The users of the order other than the caller (travellers see only the admins when the order
     * hides the group from them), and the chat groups the caller belongs to. For the map, only
     * users with a position, and a traveller is refused when the order keeps the map from them.
     */
    private JsonObject users(JsonObject me, JsonObject order, Map<String, String> q, boolean map) {
        boolean traveller = !isAdmin(me);
        if (map && traveller && !bool(order, "allow_traveler_to_use_map")) {
            return obj("status", 401, "message", "The map is not available to travellers of this order.",
                    "users", page(new ArrayList<>(), q), "groups", new JsonArray());
        }
        JsonObject group = null;
        if (map && q.containsKey("group_id") && !"1".equals(q.get("with_all_users"))) {
            group = find("groups", Integer.parseInt(q.get("group_id")));
            if (group == null || num(group, "order_id") != num(order, "id")) throw new Refusal(404, "Group not found.");
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : ofOrder("users", num(order, "id"))) {
            if (user == me || (traveller && !bool(order, "allow_traveler_to_see_all_on_trip") && !isAdmin(user))) continue;
            if (map && (str(user, "latitude").isEmpty() || (group != null && !members(group).has(str(user, "id"))))) continue;
            users.add(userOut(user));
        }
        JsonArray groups = new JsonArray();
        for (JsonObject g : ofOrder("groups", num(order, "id"))) {
            if (!traveller || members(g).has(str(me, "id"))) groups.add(g.deepCopy());
        }
        return ok("users", page(users, q), "groups", groups);
    }

    private JsonObject appUserDetail(JsonObject order, int id) {
        JsonObject user = find("users", id);
        if (user == null || num(user, "order_id") != num(order, "id")) throw new Refusal(404, "User not found.");
        return ok("app_user_data", userOut(user));
    }

    private JsonObject saveLatLong(JsonObject me, Map<String, String> q) {
        if (Integer.parseInt(q.get("order_app_user_id")) != num(me, "id")) throw new Refusal(401, "You can only share your own location.");
        double lat = Double.parseDouble(q.get("lat"));
        double lng = Double.parseDouble(q.get("long"));
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new Refusal(400, "Invalid position.");
        me.addProperty("latitude", q.get("lat"));
        me.addProperty("longitude", q.get("long"));
        return reply(200, "Location saved.");
    }

    /**
     * Stands for the push that asks the group to send fresh positions: marks the other users of the
     * order with the time of the request.
     */
    private JsonObject requestLocations(JsonObject me, JsonObject order) {
        int asked = 0;
        for (JsonObject user : ofOrder("users", num(order, "id"))) {
            if (user == me) continue;
            user.addProperty("location_requested_at", LocalDateTime.now().format(STAMP));
            asked++;
        }
        return reply(200, "Asked " + asked + " group members for their location.");
    }

    // ------------------------------------------------------------------------------- chat groups

    /**
     * The group with the id, or else (the app knows a group by its Firestore id only) the group of
     * the caller's order with the request's firebase_reference_id.
     */
    private JsonObject group(JsonObject me, int id, Map<String, String> q) {
        JsonObject group = find("groups", id);
        for (JsonObject g : ofOrder("groups", num(me, "order_id"))) {
            if (group == null && str(g, "firebase_reference_id").equals(q.get("firebase_reference_id"))) group = g;
        }
        if (group == null || num(group, "order_id") != num(me, "order_id")) throw new Refusal(404, "Group not found.");
        if (!isAdmin(me) && num(group, "order_app_user_id") != num(me, "id")) {
            throw new Refusal(401, "Only the group's creator or an admin can change it.");
        }
        return group;
    }

    /**
     * Creates (group null) or updates a chat group; group_users maps member ids to names and always
     * holds the creator.
     */
    private JsonObject saveGroup(JsonObject me, JsonObject group, Map<String, String> q) {
        String name = q.getOrDefault("name", "").trim();
        if (name.isEmpty()) throw new Refusal(400, "Please enter a group name.");
        boolean created = group == null;
        int orderId = created ? num(order(me, q.get("order_id")), "id") : num(group, "order_id");
        JsonObject creator = created ? me : find("users", num(group, "order_app_user_id"));
        JsonObject members = obj(str(creator, "id"), fullName(creator));
        for (JsonElement e : JsonParser.parseString(q.getOrDefault("members", "[]")).getAsJsonArray()) {
            JsonObject user = find("users", num(e.getAsJsonObject(), "id"));
            if (user == null || num(user, "order_id") != orderId) throw new Refusal(404, "Unknown group member.");
            members.addProperty(str(user, "id"), fullName(user));
        }
        if (created) {
            group = obj("id", nextId++, "order_id", orderId, "order_app_user_id", str(me, "id"),
                    "createdByName", fullName(me), "created_at", LocalDateTime.now().format(STAMP));
            table("groups").add(group);
        }
        group.addProperty("name", name);
        if (q.containsKey("firebase_reference_id")) group.addProperty("firebase_reference_id", q.get("firebase_reference_id"));
        if (created || q.containsKey("members")) group.add("group_users", members);
        return ok("message", created ? "Group created." : "Group updated.", "response_data", group.deepCopy());
    }

    private static JsonObject members(JsonObject group) {
        return group.has("group_users") ? group.getAsJsonObject("group_users") : new JsonObject();
    }

    // ------------------------------------------------------------------------------------ helpers

    private JsonObject order(JsonObject me, String id) {
        JsonObject order = find("orders", Integer.parseInt(id));
        if (order == null) throw new Refusal(404, "Order not found.");
        if (num(order, "id") != num(me, "order_id")) throw new Refusal(401, "You are not a member of this order.");
        return order;
    }

    private static void requireAdmin(JsonObject me) {
        if (!isAdmin(me)) throw new Refusal(401, "Only a group admin can change the documents.");
    }

    private JsonObject byUsername(String username) {
        return list("users").stream().filter(u -> str(u, "username").equalsIgnoreCase(username)).findFirst().orElse(null);
    }

    /**
     * The user as the app reads an order app user, without the password.
     */
    private static JsonObject userOut(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> q) {
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "20")));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray data = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        return obj("current_page", page, "per_page", size, "total", all.size(),
                "last_page", Math.max(1, (all.size() + size - 1) / size), "data", data);
    }

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> rows = new ArrayList<>();
        table(name).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private List<JsonObject> ofOrder(String name, int orderId) {
        return list(name).stream().filter(r -> num(r, "order_id") == orderId).collect(Collectors.toList());
    }

    private JsonObject find(String name, int id) {
        return list(name).stream().filter(r -> num(r, "id") == id).findFirst().orElse(null);
    }

    private static boolean isAdmin(JsonObject user) {
        return num(user, "is_admin") == 1;
    }

    private static String fullName(JsonObject user) {
        return (str(user, "first_name") + " " + str(user, "last_name")).trim();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static int flag(JsonObject o, String key) {
        return bool(o, key) ? 1 : 0;
    }

    /**
     * A JSON object from key, value pairs.
     */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    private static JsonObject reply(int status, String message) {
        return obj("status", status, "message", message);
    }

    /**
     * A status 200 reply with message "OK" (unless the pairs give one) and the pairs.
     */
    private static JsonObject ok(Object... pairs) {
        JsonObject o = reply(200, "OK");
        obj(pairs).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /**
     * The query string and, for a form post, the body's fields.
     */
    private static Map<String, String> params(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> q = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String raw = ex.getRequestURI().getRawQuery();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            raw = (raw == null ? "" : raw + "&") + new String(body, UTF_8);
        }
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        if (rel.startsWith("sized/")) rel = rel.substring(rel.indexOf('/', "sized/".length()) + 1);
        Path root = dataDir.resolve("files");
        if (rel.startsWith("s3/") || rel.startsWith("up/")) {
            root = rel.startsWith("up/") ? uploadDir
                    : Paths.get(System.getProperty("s3.standin.dir", System.getProperty("java.io.tmpdir") + "/s3-standin"));
            rel = rel.substring(3);
        }
        Path file = root.resolve(rel).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
