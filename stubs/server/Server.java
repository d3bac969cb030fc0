// Stands in for the app's server, which can't be had here: a small HTTP server on a loopback port
// that the start and the tests run in their JVM. Each API interface of the app has one file beside
// this one that registers the paths it answers (APIS below); a path that none answers is a 404. The
// answers are computed from the state (State), which starts from data.json beside this file.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {
    public static final ObjectMapper JSON = new ObjectMapper();

    /** The API files; each registers its paths. Add a line ("XApi::register,") for a new file. */
    private static final Api[] APIS = {
        AccountApi::register,
        AllSync::register,
        CardImageRotateApi::register,
        ChatApi::register,
        CompanyAccountApi::register,
        CompanyApi::register,
        CompanyUpdateNoticeApi::register,
        ContractApi::register,
        CountryApi::register,
        EventApi::register,
        EventSyncer::register,
        ExportApi::register,
        FeedApi::register,
        FollowingApi::register,
        FriendCardApi::register,
        GalriLiaApi::register,
        HiringApi::register,
        Images::register,
        InvitationApi::register,
        LeadGenerationApi::register,
        LogoutApi::register,
        MyCardApi::register,
        NetworkSearchApi::register,
        NewsApi::register,
        NewsItemApi::register,
        OAuthApi::register,
        OcrResultCardApi::register,
        PeopleApi::register,
        PeopleRecommendationApi::register,
        PersonApi::register,
        PostApi::register,
        PremiumPromotionApi::register,
        ProfileApi::register,
        RegistrationApi::register,
        RequirementApi::register,
        ScannerApi::register,
        SkillTagGroupsApi::register,
        SkillTaggingApi::register,
        SmartDeviceApi::register,
        SmartEntryApi::register,
        SmartExchangeApi::register,
        SocialAccountApi::register,
        SocialServiceApi::register,
        StampApi::register,
        StarterPackApi::register,
        TagApi::register,
        TeamNetworkApi::register,
        VirtualCardApi::register,
        VirtualCardConnectApi::register,
    };

    /** One API file's registration of its paths. */
    interface Api {
        void register(Server server);
    }

    private static Server running;

    public final State state;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private Server(final State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        for (final Api api : APIS) {
            api.register(this);
        }
    }

    /** Starts the server (once, until stop()) on a free loopback port, its state fresh from data.json. */
    public static synchronized Server start() {
        if (running == null) {
            try {
                running = new Server(State.load());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            running.http.start();
        }
        return running;
    }

    /** Stops the running server, if any: the next start() begins anew (a test's run ends with it). */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The base URL ("http://localhost:PORT/") that the app's end points are pointed at. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** A handler computes the answer to one request. */
    public interface Handler {
        Object answer(Request request) throws Exception;
    }

    public void get(final String path, final Handler handler) { route("GET", path, handler); }

    public void post(final String path, final Handler handler) { route("POST", path, handler); }

    public void put(final String path, final Handler handler) { route("PUT", path, handler); }

    public void patch(final String path, final Handler handler) { route("PATCH", path, handler); }

    public void delete(final String path, final Handler handler) { route("DELETE", path, handler); }

    /** Registers a path; "{name}" matches one segment, read with request.path("name"). */
    public void route(final String method, final String path, final Handler handler) {
        final List<String> names = new ArrayList<>();
        final Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        final StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        // a path without names goes before those with: "/people/me/x.json" is not "/people/{id}/x.json"
        routes.add(names.isEmpty() ? 0 : routes.size(), new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(final HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            final Request request = new Request(exchange, this);
            final Object answer = dispatch(request);
            if (answer == null) {
                System.out.println("SERVER: no answer for " + request.method + " " + request.path);
                status = 404;
                body = "{\"error\":\"not_found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof Answer) {
                final Answer a = (Answer) answer;
                status = a.status;
                type = a.type;
                body = a.body;
            } else if (answer instanceof byte[]) {
                type = "application/octet-stream";
                body = (byte[]) answer;
            } else if (answer instanceof String) {
                type = "text/plain; charset=utf-8";
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                body = JSON.writeValueAsBytes(answer);
            }
        } catch (Unauthorized e) {
            System.out.println("SERVER: token refused for " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            status = 401;
            body = "{\"error\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = ("{\"error\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(final Request request) throws Exception {
        // a request that carries a token the server refuses (revoked, or never issued) is refused on any path
        if (request.headers.containsKey("Authorization") && request.user() == null) {
            throw new Unauthorized();
        }
        for (final Route route : routes) {
            if (!route.method.equals(request.method)) continue;
            final Matcher m = route.pattern.matcher(request.path);
            if (!m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) {
                request.pathParams.put(route.names.get(i), m.group(i + 1));
            }
            synchronized (state) {
                return route.handler.answer(request);
            }
        }
        return null;
    }

    /** An answer with its own status, type or body (errors, images, HTML). */
    public static final class Answer {
        final int status;
        final String type;
        final byte[] body;

        public Answer(final int status, final String type, final byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** An error status with a JSON body, as the app's error parsers read it. */
        public static Answer error(final int status, final Object json) {
            try {
                return new Answer(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(json));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Thrown by Request.me() when no user holds the request's token: answered with a 401. */
    static final class Unauthorized extends RuntimeException {
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final byte[] bytes;
        public final String filename;
        public final String type;

        Part(final byte[] bytes, final String filename, final String type) {
            this.bytes = bytes;
            this.filename = filename;
            this.type = type;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(final String method, final Pattern pattern, final List<String> names, final Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** One request: its method, path (slashes collapsed), path parameters, query and form fields, body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;
        public final String contentType;
        private final Server server;

        Request(final HttpExchange exchange, final Server server) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod();
            // read from the request line as sent: "//a/b" would parse as host "a", path "/b"
            path = exchange.getRequestURI().toString().replaceFirst("[?#].*", "").replaceAll("/{2,}", "/");
            headers = exchange.getRequestHeaders();
            final String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            try (InputStream in = exchange.getRequestBody()) {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            parse(exchange.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded") || contentType.startsWith("text/plain")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(final String query) {
            if (query == null || query.isEmpty()) return;
            for (final String pair : query.split("&")) {
                final int eq = pair.indexOf('=');
                final String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                final String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        public String path(final String name) {
            return pathParams.get(name);
        }

        /** A query or form field (the first of its name), or null. */
        public String param(final String name) {
            final List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> params(final String name) {
            return params.getOrDefault(name, List.of());
        }

        /** The body read as JSON (an empty object for no body). */
        public JsonNode json() throws IOException {
            return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        }

        /** The parts of a multipart/form-data body by field name (each part's bytes, filename and type). */
        public Map<String, Part> parts() {
            final Map<String, Part> parts = new LinkedHashMap<>();
            final Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!b.find()) return parts;
            final String text = new String(body, StandardCharsets.ISO_8859_1);
            for (final String chunk : text.split("--" + Pattern.quote(b.group(1)))) {
                final int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                final String head = chunk.substring(0, split);
                final Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                final Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                final Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                parts.put(name.group(1), new Part(content.getBytes(StandardCharsets.ISO_8859_1),
                    file.find() ? file.group(1) : null, type.find() ? type.group(1) : null));
            }
            return parts;
        }

        /** The user of the request's bearer token; with none (or a token refused), the answer is a 401. */
        public ObjectNode me() {
            final ObjectNode user = user();
            if (user == null) throw new Unauthorized();
            return user;
        }

        /** The user that the request's bearer token was issued to, or null. */
        public ObjectNode user() {
            final String auth = headers.containsKey("Authorization") ? headers.get("Authorization").get(0) : null;
            return auth == null ? null : server.state.userOfToken(auth.replaceFirst("(?i)^bearer\\s+", ""));
        }
    }
}
