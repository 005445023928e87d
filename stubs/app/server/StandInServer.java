// Stand-in for the app's servers (weather, geo/location, calendar, news, config, report): answers their endpoints on loopback.
package app.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP server on 127.0.0.1 for every API interface of the app. The app reads its address from
 * the manifest meta-data "server_url"; tests start it on a free port and put that address there.
 *
 * Adding endpoints: write stubs/app/server/XxxHandlers.java with
 * {@code static void register() { StandInServer.on("path/v1", r -> answer); }} (path as in the
 * Retrofit annotation, no leading slash) and add one line {@code XxxHandlers.register();} below.
 * A handler computes its answer from the request; data it needs goes in stubs/app/server/data/
 * (read with {@link #data(String)}). Return a String (sent as is) or any object (sent as JSON).
 */
public final class StandInServer {

    /** What a handler gets: the path and the decoded query and form parameters. */
    public static final class Request {
        public final String method, path, body;
        /** The body as sent (binary uploads such as gzip). */
        public byte[] raw = new byte[0];
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(String method, String path, String query, String body, String type) {
            this.method = method;
            this.path = path;
            this.body = body;
            parse(query);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** The parameter, or "" when the request has none. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A handler throws this to answer with an HTTP error status. */
    public static final class Status extends RuntimeException {
        final int code;

        public Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();
    private static final Gson GSON = new Gson();
    private static HttpServer server;

    static {
        // One line per part:
        WeatherHandlers.register();
        GeoHandlers.register();
        CalendarHandlers.register();
        NewsHandlers.register();
        StatsHandlers.register();
        AttributionHandlers.register();
        ConfigHandlers.register();
    }

    private StandInServer() {}

    public static void on(String path, Handler handler) {
        HANDLERS.put(path, handler);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free one) and returns its address "http://127.0.0.1:N/". */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StandInServer::serve);
            server.start();
        }
        return url();
    }

    public static synchronized String url() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Reads stubs/app/server/data/NAME (the data directory can be moved with -Dstandin.data=DIR). */
    public static JsonElement data(String name) throws IOException {
        File dir = new File(System.getProperty("standin.data", "stubs/app/server/data"));
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    /** The handler whose path ends the request path, so any base-URL prefix works. */
    static Handler find(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        Handler best = null;
        int bestLen = -1;
        for (Map.Entry<String, Handler> e : HANDLERS.entrySet()) {
            String k = e.getKey();
            if ((p.equals(k) || p.endsWith("/" + k)) && k.length() > bestLen) {
                best = e.getValue();
                bestLen = k.length();
            }
        }
        return best;
    }

    private static void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), buf.toString(StandardCharsets.UTF_8), ex.getRequestHeaders().getFirst("Content-Type"));
            req.raw = buf.toByteArray();
            Handler h = find(req.path);
            if (h == null) throw new Status(404, "no handler for " + req.path);
            Object answer = h.handle(req);
            out = answer instanceof String ? (String) answer : GSON.toJson(answer);
        } catch (Status s) {
            code = s.code;
            out = s.getMessage();
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }
}
