/*
 * Stands in for the radio's REST server, the API behind com.selberel.retrofit.api.SpheraAPI (under /api/v1/ and
 * /api/v2/), and for the media it links to: logo and images (/uploads/...), audio and video streams (/stream/...),
 * the on-air metadata (/onair/metadata) and web pages (/pagine/...). Runs on the JDK's HttpServer, bound to localhost.
 * Radio info, menu, home, news, podcasts and thematics come from radio-data.json beside this class, where "{base}" is
 * replaced by the server's base URL and "{now+Nh}" / "{now-Nh}" by the local time N hours from now
 * (yyyy-MM-dd HH:mm:ss). Accounts, tokens, activation, photos, contests and listening time are kept by Accounts.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RadioStubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Pattern API_PATH = Pattern.compile("/api/v[12]/(.+)");
    private static final Pattern NOW = Pattern.compile("\\{now([+-]\\d+)h\\}");
    private static final Pattern PAGE_SLUG = Pattern.compile("[a-z0-9-]+");

    private HttpServer http;
    private ExecutorService executor;
    private int port;
    private final String baseUrl;
    private final JsonObject data;
    private final Accounts accounts;
    private final long startMillis = System.currentTimeMillis();
    private final Map<Integer, byte[]> pngByColor = Collections.synchronizedMap(new HashMap<>());
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private RadioStubServer(int port) throws IOException {
        try (InputStream in = RadioStubServer.class.getResourceAsStream("radio-data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        bind(port);
        baseUrl = "http://localhost:" + this.port;
        accounts = new Accounts(baseUrl, data.getAsJsonObject("radio").get("id").getAsInt());
    }

    private void bind(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "radio-stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Starts the server on localhost; port 0 picks any free port. */
    public static RadioStubServer start(int port) throws IOException {
        return new RadioStubServer(port);
    }

    /** http://localhost:PORT, to be used as the app's API domain. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The loaded data file, served as is at every request; change it inside synchronized (data()) { ... }. */
    public JsonObject data() {
        return data;
    }

    /** The API calls received so far, each as "METHOD endpoint" (e.g. "POST login"), so tests can see what the app sent. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** After stop(): serves again on the same port, with the same data and accounts (a server back up). */
    public void restart() throws IOException {
        bind(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        RadioStubServer server = start(port);
        System.out.println("Radio stub server: " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Errore interno del server");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Matcher api = API_PATH.matcher(path);
        if (api.matches()) {
            return api(exchange, method, api.group(1));
        }
        if (!method.equals("GET")) {
            return Reply.error(405, "Metodo non consentito");
        }
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        if (path.equals("/onair/metadata")) return onAir();
        if (path.startsWith("/uploads/")) return image(path.substring("/uploads/".length()));
        if (path.startsWith("/stream/")) return stream(path.substring("/stream/".length()));
        if (path.startsWith("/pagine/")) return page(path.substring("/pagine/".length()));
        if (path.equals("/activate")) return accounts.activate(query.get("code"));
        if (path.equals("/password/reset")) return accounts.resetPassword(query.get("token"));
        if (path.equals("/mail")) return accounts.mailbox(query.get("to"));
        return Reply.error(404, "Risorsa non trovata");
    }

    private Reply api(HttpExchange exchange, String method, String endpoint) throws IOException {
        String code = exchange.getRequestHeaders().getFirst("Code");
        if (code == null || code.isEmpty()) {
            return Reply.error(401, "Codice applicazione mancante");
        }
        calls.add(method + " " + endpoint);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
        switch (method + " " + endpoint) {
            case "GET radio/info": return served("radio", null);
            case "GET menu": return served("menu", "menu");
            case "GET homeinfo": return served("home", null);
            case "GET news": return served("news", "feed");
            case "GET categories": return served("categories", "categories");
            case "GET thematics": return served("thematics", null);
            case "POST login": return accounts.login(form(exchange));
            case "POST login/fb": return accounts.loginFacebook(form(exchange));
            case "POST register": return accounts.register(form(exchange));
            case "POST password/email": return accounts.requestPasswordReset(form(exchange));
            case "POST user/newcode": return accounts.newCode(form(exchange));
            case "GET user": return accounts.user(token);
            case "POST user/delete": return accounts.delete(token);
            case "POST user/modify": return accounts.modify(token, form(exchange));
            case "PUT user/loadphoto": return accounts.loadPhoto(token, body(exchange));
            case "POST user/deleteimg": return accounts.deletePhoto(token);
            case "POST user/contests": return accounts.joinContest(token, form(exchange), this::checkContestSession);
            case "POST user/radio/timing": return accounts.addListeningTime(token, form(exchange));
            default:
                if (method.equals("GET") && endpoint.startsWith("podcasts/")) {
                    return podcasts(endpoint.substring("podcasts/".length()));
                }
                return Reply.error(404, "Servizio non trovato");
        }
    }

    /** Answers {"success": data[key]} or, with a field, {"success": {field: data[key]}}. */
    private Reply served(String key, String field) {
        String json;
        synchronized (data) {
            json = GSON.toJson(data.get(key));
        }
        String success = field == null ? json : "{\"" + field + "\":" + json + "}";
        return Reply.json(200, fill("{\"success\":" + success + "}"));
    }

    private Reply podcasts(String categoryId) {
        JsonArray episodes = new JsonArray();
        synchronized (data) {
            boolean found = false;
            for (JsonElement category : data.getAsJsonArray("categories")) {
                found |= category.getAsJsonObject().get("id").getAsString().equals(categoryId);
            }
            if (!found) {
                return Reply.error(404, "Categoria non trovata");
            }
            for (JsonElement episode : data.getAsJsonArray("podcasts")) {
                if (episode.getAsJsonObject().get("category_id").getAsString().equals(categoryId)) {
                    episodes.add(episode);
                }
            }
        }
        return Reply.json(200, fill("{\"success\":{\"podcast\":" + GSON.toJson(episodes) + "}}"));
    }

    /** The song on air changes every on_air.period_sec seconds since the server started. */
    private Reply onAir() {
        String song;
        synchronized (data) {
            JsonObject onAir = data.getAsJsonObject("on_air");
            JsonArray songs = onAir.getAsJsonArray("songs");
            long periods = (System.currentTimeMillis() - startMillis) / 1000 / onAir.get("period_sec").getAsLong();
            song = GSON.toJson(songs.get((int) (periods % songs.size())));
        }
        return Reply.json(200, fill(song));
    }

    /** For user/contests: null when the session exists and is running now, else the answer to give. */
    private Reply checkContestSession(int contestId, int sessionId) {
        JsonObject home;
        synchronized (data) {
            home = GSON.fromJson(fill(GSON.toJson(data.get("home"))), JsonObject.class);
        }
        for (String category : new String[]{"evidence", "other"}) {
            for (JsonElement contest : home.getAsJsonObject(category).getAsJsonArray("contests")) {
                if (contest.getAsJsonObject().get("id").getAsInt() != contestId) continue;
                for (JsonElement element : contest.getAsJsonObject().getAsJsonArray("session")) {
                    JsonObject session = element.getAsJsonObject();
                    if (session.get("id_session").getAsInt() != sessionId) continue;
                    LocalDateTime now = LocalDateTime.now();
                    if (now.isAfter(LocalDateTime.parse(session.get("dt_start").getAsString(), DATE_TIME))
                            && now.isBefore(LocalDateTime.parse(session.get("dt_end").getAsString(), DATE_TIME))) {
                        return null;
                    }
                    return Reply.json(200, "{\"success\":false,\"information\":\"Questa sessione del concorso non è in corso\"}");
                }
            }
        }
        return Reply.error(404, "Concorso non trovato");
    }

    /** A small PNG of one plain colour: from data image_colors, else one derived from the name. */
    private Reply image(String name) {
        if (name.startsWith("utenti/")) {
            Reply photo = accounts.photo("/uploads/" + name);
            return photo != null ? photo : Reply.error(404, "Immagine non trovata");
        }
        if (!name.endsWith(".png")) {
            return Reply.error(404, "Immagine non trovata");
        }
        Color color;
        synchronized (data) {
            JsonElement configured = data.getAsJsonObject("image_colors").get(name);
            color = configured != null ? Color.decode(configured.getAsString())
                    : Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.8f);
        }
        byte[] png = pngByColor.computeIfAbsent(color.getRGB(), rgb -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(color);
            graphics.fillRect(0, 0, 64, 64);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return new Reply(200, "image/png", png);
    }

    /** A few bytes of stream: silent MP3 frames for .mp3, an MP4 file-type box for .mp4. */
    private Reply stream(String name) {
        if (name.endsWith(".mp3")) {
            // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono: 417-byte frames of silence.
            byte[] frames = new byte[417 * 20];
            for (int i = 0; i < frames.length; i += 417) {
                frames[i] = (byte) 0xFF;
                frames[i + 1] = (byte) 0xFB;
                frames[i + 2] = (byte) 0x90;
                frames[i + 3] = (byte) 0xC0;
            }
            return new Reply(200, "audio/mpeg", frames);
        }
        if (name.endsWith(".mp4")) {
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            return new Reply(200, "video/mp4", ftyp);
        }
        return Reply.error(404, "Stream non trovato");
    }

    private Reply page(String slug) {
        if (!PAGE_SLUG.matcher(slug).matches()) {
            return Reply.html(404, "Pagina non trovata", "La pagina richiesta non esiste.");
        }
        String title = Character.toUpperCase(slug.charAt(0)) + slug.substring(1).replace('-', ' ');
        return Reply.html(200, title, "Pagina di Radio Sfera: " + title + ".");
    }

    private String fill(String json) {
        Matcher now = NOW.matcher(json.replace("{base}", baseUrl));
        StringBuffer out = new StringBuffer();
        while (now.find()) {
            String time = LocalDateTime.now().plusHours(Long.parseLong(now.group(1))).format(DATE_TIME);
            now.appendReplacement(out, time);
        }
        now.appendTail(out);
        return out.toString();
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return parseForm(body(exchange));
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** One HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, JsonElement json) {
            return json(status, GSON.toJson(json));
        }

        static Reply success(int status, JsonElement success) {
            JsonObject body = new JsonObject();
            body.add("success", success);
            return json(status, body);
        }

        /** The app reads error bodies as WsErrorBody: {"error": message}. */
        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("error", message);
            return json(status, body);
        }

        static Reply html(int status, String title, String text) {
            String html = "<!DOCTYPE html><html lang=\"it\"><head><meta charset=\"utf-8\"><title>" + escape(title)
                    + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        private static String escape(String text) {
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }
}
