/*
 * Stand-in for the app's back-end server (the real one can't be had): a small HTTP server on the
 * loopback interface that speaks the app's wire protocol and keeps real state in memory while it
 * runs. The endpoints and their state live in BillApi; this class does HTTP, the encoding, the
 * setting file and the H5 pages.
 *
 * Protocol: every call is a POST to base_url + the ApiService path. The request body is Base64 of
 * the UTF-8 JSON {"jotkr": commonParams, "kzwe": params}; the reply body is a JSON string holding
 * Base64 of the UTF-8 JSON {"phvqbi": data, "wfrui": code, "dtl": message}. GET /h5/... answers a
 * tiny HTML page echoing its path (the app's WebView loads h5_url + path).
 *
 * Standalone: java -cp <classes>:gson-2.10.1.jar server.BillServer [path/to/server.properties]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;

public final class BillServer {

    /** The app's setting file, relative to the repository root (the working directory of mvn). */
    public static final String SETTINGS = "src/main/assets/server.properties";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final BillApi api = new BillApi();

    private BillServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the loopback interface; port 0 picks a free port. */
    public static BillServer start(int port) throws IOException {
        return new BillServer(port);
    }

    /** Starts on the port of base_url in the given setting file. */
    public static BillServer startFromSettings(Path settings) throws IOException {
        return start(port(settings));
    }

    /** Starts on the port of base_url in {@link #SETTINGS}. */
    public static BillServer startFromSettings() throws IOException {
        return startFromSettings(Paths.get(SETTINGS));
    }

    /** The port of base_url in a setting file (80 when the URL names none). */
    public static int port(Path settings) throws IOException {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(settings)) {
            p.load(in);
        }
        int port = URI.create(p.getProperty("base_url").trim()).getPort();
        return port == -1 ? 80 : port;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + port() + "/";
    }

    /** Mode the app is told after sign-in (SafeData "serial"): "A" = plain bill book, "B" = full app. */
    public BillServer mode(String mode) {
        synchronized (api) {
            api.mode = mode;
        }
        return this;
    }

    /** The code last issued for a phone, as the server's log prints it (there is no SMS device). */
    public String code(String phone) {
        synchronized (api) {
            return api.lastCode(phone);
        }
    }

    /** Whether an id has been reported once (report/unique), as a push's tap reports it. */
    public boolean reported(String id) {
        synchronized (api) {
            return api.uniqueIds.contains(id);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Path settings = Paths.get(args.length > 0 ? args[0] : SETTINGS);
        BillServer server = startFromSettings(settings);
        System.out.println("[BillServer] listening on " + server.baseUrl() + " (H5 pages under /h5/), settings " + settings);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if ("GET".equals(method) && path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", h5Page(uri));
                return;
            }
            if (!"POST".equals(method)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
                return;
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = null;
            try {
                // The MIME decoder skips line breaks (Android's Base64.DEFAULT wraps lines) and quotes.
                String json = new String(Base64.getMimeDecoder().decode(raw), StandardCharsets.UTF_8);
                body = JsonParser.parseString(json).getAsJsonObject();
            } catch (RuntimeException e) {
                // answered below as a failure
            }
            Map<String, Object> reply = body == null
                    ? BillApi.reply(null, 1, "Unreadable request body")
                    : api.answer(path.substring(1), body);
            System.out.println("[BillServer] POST " + path + " -> " + reply.get("wfrui") + " " + reply.get("dtl"));
            String encoded = Base64.getEncoder().encodeToString(GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            send(ex, 200, "application/json; charset=utf-8", "\"" + encoded + "\"");
        } finally {
            ex.close();
        }
    }

    private static String h5Page(URI uri) {
        String path = uri.getPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        String p = path.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p + "</title></head>"
                + "<body><h1>H5 page</h1><p id=\"path\">" + p + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
