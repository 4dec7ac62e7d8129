// Stand-in for Google's APIs at https://www.googleapis.com (OAuth2 userinfo and Drive v3 files,
// in memory, per account): an in-process HTTP server on 127.0.0.1. Once started, https URLs to
// www.googleapis.com are routed to the server started last; other https hosts are refused.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleApisServer {
    // System properties rather than static fields: Robolectric may load this class in several
    // sandbox class loaders, but the URL handler factory is one per JVM.
    private static final String PORT_PROPERTY = "standin.googleapis.port";
    private static final String ROUTED_PROPERTY = "standin.googleapis.routed";
    private static final String HOST = "www.googleapis.com";
    private static final String APP_DATA = "appDataFolder";
    private static final String FILES = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";
    private static final DateTimeFormatter RFC3339 =
            DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static boolean routed;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Map<String, DriveFile>> filesByAccount = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private Instant lastTimestamp = Instant.EPOCH;

    private static final class DriveFile {
        String id;
        String name;
        String mimeType;
        List<String> parents;
        Instant createdTime;
        Instant modifiedTime;
        byte[] bytes;
    }

    private static final class Upload {
        final String account;
        final JSONObject metadata;
        final String contentType;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        Upload(String account, JSONObject metadata, String contentType) {
            this.account = account;
            this.metadata = metadata;
            this.contentType = contentType;
        }
    }

    private record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
    }

    private GoogleApisServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "google-apis-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        // The dispatcher thread inherits daemon status from the thread that starts the server.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static GoogleApisServer start() {
        installRouting();
        try {
            GoogleApisServer instance = new GoogleApisServer();
            System.setProperty(PORT_PROPERTY, String.valueOf(instance.port()));
            return instance;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        System.getProperties().remove(PORT_PROPERTY, String.valueOf(port()));
        server.stop(0);
        executor.shutdownNow();
    }

    private int port() {
        return server.getAddress().getPort();
    }

    // ---- routing of https://www.googleapis.com ----

    private static synchronized void installRouting() {
        if (routed) {
            return;
        }
        try {
            URL.setURLStreamHandlerFactory(
                    protocol -> "https".equals(protocol) ? new Router() : null);
        } catch (Error alreadySet) {
            if (!"true".equals(System.getProperty(ROUTED_PROPERTY))) {
                throw alreadySet;
            }
        }
        System.setProperty(ROUTED_PROPERTY, "true");
        routed = true;
    }

    private static final class Router extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return openConnection(url, Proxy.NO_PROXY);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            if (!HOST.equalsIgnoreCase(url.getHost())) {
                throw new IOException("only " + HOST + " is routed here, not " + url.getHost());
            }
            String port = System.getProperty(PORT_PROPERTY);
            if (port == null) {
                throw new IOException("no stand-in Google APIs server is running");
            }
            URL local = new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile());
            // The connection returned is a plain http one to the local server, not an
            // HttpsURLConnection, so code that casts it or asks for TLS details fails.
            return local.openConnection(Proxy.NO_PROXY);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                reply = route(exchange);
            } catch (RuntimeException | JSONException e) {
                reply = driveError(500, "internalError", e.toString());
            }
            send(exchange, reply);
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any token in the StandInTokens form is accepted, with no expiry or scope check, whereas
        // Google validates real access tokens and lets them expire.
        String account = auth != null && auth.startsWith("Bearer ")
                ? StandInTokens.accountOf(auth.substring("Bearer ".length()).trim()) : null;

        if (path.equals("/oauth2/v3/userinfo")) {
            if (account == null) {
                return json(401, new JSONObject()
                        .put("error", "invalid_request")
                        .put("error_description", "Invalid Credentials"));
            }
            // Only email and email_verified come back. Google's userinfo endpoint also always
            // returns sub, and more fields when wider scopes are granted.
            return json(200, new JSONObject().put("email", account).put("email_verified", true));
        }
        if (!path.startsWith(FILES) && !path.startsWith(UPLOAD)) {
            return driveError(404, "notFound", "Not found: " + path);
        }
        if (account == null) {
            return driveError(401, "authError", "Request had invalid authentication credentials.");
        }
        // Only resumable uploads are handled; Drive's simple (uploadType=media) and multipart
        // uploads fall through to the 400 below.
        if (path.equals(UPLOAD) && "resumable".equals(query.get("uploadType"))) {
            if (method.equals("POST")) {
                return startUpload(account, exchange);
            }
            if (method.equals("PUT")) {
                return continueUpload(account, query.get("upload_id"), exchange);
            }
        }
        if (path.equals(FILES) && method.equals("GET")) {
            return list(account, query);
        }
        if (path.startsWith(FILES + "/")) {
            String id = path.substring(FILES.length() + 1);
            if (method.equals("GET")) {
                return "media".equals(query.get("alt"))
                        ? download(account, id, exchange.getRequestHeaders().getFirst("Range"))
                        : metadata(account, id);
            }
            if (method.equals("DELETE")) {
                return delete(account, id);
            }
        }
        // Anything else ends here as 400, including a PATCH update or a metadata-only POST create,
        // which Drive itself supports.
        return driveError(400, "badRequest", "Unsupported request: " + method + " " + path);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        reply.headers().forEach(exchange.getResponseHeaders()::set);
        if (reply.contentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        }
        byte[] body = reply.body();
        if (body == null || body.length == 0) {
            exchange.sendResponseHeaders(reply.status(), -1);
            return;
        }
        exchange.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip
                ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static Reply json(int status, JSONObject body) {
        return new Reply(status, "application/json; charset=UTF-8",
                body.toString().getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private static Reply empty(int status, Map<String, String> headers) {
        return new Reply(status, null, null, headers);
    }

    private static Reply driveError(int status, String reason, String message) {
        try {
            JSONObject error = new JSONObject()
                    .put("code", status)
                    .put("message", message)
                    .put("errors", new JSONArray().put(new JSONObject()
                            .put("domain", "global").put("reason", reason).put("message", message)));
            return json(status, new JSONObject().put("error", error));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply fileNotFound(String id) {
        return driveError(404, "notFound", "File not found: " + id + ".");
    }

    // ---- Drive ----

    private Reply startUpload(String account, HttpExchange exchange) throws IOException, JSONException {
        byte[] body = readBody(exchange);
        JSONObject metadata = body.length == 0
                ? new JSONObject() : new JSONObject(new String(body, StandardCharsets.UTF_8));
        Upload upload = new Upload(account, metadata,
                exchange.getRequestHeaders().getFirst("X-Upload-Content-Type"));
        String uploadId = newId();
        synchronized (this) {
            uploads.put(uploadId, upload);
        }
        return empty(200, Map.of("Location",
                "https://" + HOST + UPLOAD + "?uploadType=resumable&upload_id=" + uploadId));
    }

    /** Takes the bytes of a PUT with an optional "Content-Range: bytes a-b/total|*" or "bytes 0-b/total". */
    private synchronized Reply continueUpload(String account, String uploadId, HttpExchange exchange)
            throws IOException, JSONException {
        Upload upload = uploadId == null ? null : uploads.get(uploadId);
        if (upload == null || !upload.account.equals(account)) {
            return driveError(404, "notFound", "Upload session not found.");
        }
        byte[] body = readBody(exchange);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        long total = -1;
        if (range != null && range.startsWith("bytes ")) {
            String spec = range.substring("bytes ".length()).trim();
            String span = spec.substring(0, spec.indexOf('/'));
            String size = spec.substring(spec.indexOf('/') + 1);
            total = size.equals("*") ? -1 : Long.parseLong(size);
            if (!span.equals("*")
                    && Long.parseLong(span.substring(0, span.indexOf('-'))) != upload.received.size()) {
                return incomplete(upload);
            }
        }
        upload.received.write(body);
        if (range != null && upload.received.size() != total) {
            return incomplete(upload);
        }
        uploads.remove(uploadId);

        JSONObject metadata = upload.metadata;
        String contentType = upload.contentType != null
                ? upload.contentType : exchange.getRequestHeaders().getFirst("Content-Type");
        DriveFile file = new DriveFile();
        file.id = newId();
        file.name = metadata.optString("name", "Untitled");
        file.mimeType = metadata.optString("mimeType",
                contentType != null ? contentType : "application/octet-stream");
        file.parents = new ArrayList<>();
        JSONArray parents = metadata.optJSONArray("parents");
        for (int i = 0; parents != null && i < parents.length(); i++) {
            file.parents.add(parents.getString(i));
        }
        // Drive reports the actual root folder's id in parents; here the literal alias root is
        // stored and returned instead.
        if (file.parents.isEmpty()) {
            file.parents.add("root");
        }
        file.createdTime = nextTimestamp();
        file.modifiedTime = file.createdTime;
        file.bytes = upload.received.toByteArray();
        filesByAccount.computeIfAbsent(account, a -> new LinkedHashMap<>()).put(file.id, file);
        return json(200, toJson(file));
    }

    private static Reply incomplete(Upload upload) {
        int received = upload.received.size();
        return empty(308, received == 0 ? Map.of() : Map.of("Range", "bytes=0-" + (received - 1)));
    }

    private synchronized Reply list(String account, Map<String, String> query) throws JSONException {
        Set<String> spaces = Set.copyOf(Arrays.asList(
                query.getOrDefault("spaces", "drive").replace(" ", "").split(",")));
        List<DriveFile> found = new ArrayList<>();
        // All matching files come back in one page with no nextPageToken, and q, pageSize and
        // fields are ignored, whereas Drive pages its results and filters by q.
        for (DriveFile file : filesByAccount.getOrDefault(account, Map.of()).values()) {
            if (spaces.contains(file.parents.contains(APP_DATA) ? APP_DATA : "drive")) {
                found.add(file);
            }
        }
        Comparator<DriveFile> order = ordering(query.get("orderBy"));
        if (order != null) {
            found.sort(order);
        }
        JSONArray files = new JSONArray();
        for (DriveFile file : found) {
            files.put(toJson(file));
        }
        return json(200, new JSONObject().put("kind", "drive#fileList").put("files", files));
    }

    /** orderBy as Drive takes it: "key [desc]" joined by commas; createdTime, modifiedTime, name. */
    private static Comparator<DriveFile> ordering(String orderBy) {
        Comparator<DriveFile> order = null;
        for (String part : orderBy == null ? new String[0] : orderBy.split(",")) {
            String[] words = part.trim().split("\\s+");
            Comparator<DriveFile> key = switch (words[0]) {
                case "createdTime" -> Comparator.comparing((DriveFile f) -> f.createdTime);
                case "modifiedTime" -> Comparator.comparing((DriveFile f) -> f.modifiedTime);
                case "name" -> Comparator.comparing((DriveFile f) -> f.name);
                // Keys other than these three, such as folder or recency, which Drive accepts, are
                // skipped here without an error.
                default -> null;
            };
            if (key == null) {
                continue;
            }
            if (words.length > 1 && words[1].equalsIgnoreCase("desc")) {
                key = key.reversed();
            }
            order = order == null ? key : order.thenComparing(key);
        }
        return order;
    }

    private synchronized Reply metadata(String account, String id) throws JSONException {
        DriveFile file = find(account, id);
        return file == null ? fileNotFound(id) : json(200, toJson(file));
    }

    /** The file's bytes; a "Range: bytes=a-b" request gets 206 with Content-Range. */
    private synchronized Reply download(String account, String id, String range) {
        DriveFile file = find(account, id);
        if (file == null) {
            return fileNotFound(id);
        }
        int length = file.bytes.length;
        if (range == null || !range.startsWith("bytes=") || length == 0) {
            return new Reply(200, file.mimeType, file.bytes, Map.of());
        }
        String[] span = range.substring("bytes=".length()).split("-", 2);
        long first = Long.parseLong(span[0].trim());
        long last = span[1].isBlank() ? length - 1 : Math.min(Long.parseLong(span[1].trim()), length - 1);
        if (first >= length || first > last) {
            return empty(416, Map.of("Content-Range", "bytes */" + length));
        }
        byte[] part = Arrays.copyOfRange(file.bytes, (int) first, (int) last + 1);
        return new Reply(206, file.mimeType, part,
                Map.of("Content-Range", "bytes " + first + "-" + last + "/" + length));
    }

    private synchronized Reply delete(String account, String id) {
        if (find(account, id) == null) {
            return fileNotFound(id);
        }
        filesByAccount.get(account).remove(id);
        return empty(204, Map.of());
    }

    private DriveFile find(String account, String id) {
        return filesByAccount.getOrDefault(account, Map.of()).get(id);
    }

    /**
     * Every field is always included, whatever the fields parameter asks for. Drive v3 by default
     * returns only kind, id, name and mimeType.
     */
    private static JSONObject toJson(DriveFile file) throws JSONException {
        return new JSONObject()
                .put("kind", "drive#file")
                .put("id", file.id)
                .put("name", file.name)
                .put("mimeType", file.mimeType)
                .put("parents", new JSONArray(file.parents))
                .put("createdTime", RFC3339.format(file.createdTime))
                .put("modifiedTime", RFC3339.format(file.modifiedTime))
                .put("size", String.valueOf(file.bytes.length));
    }

    /** Now, to the millisecond, but always later than the previous timestamp. */
    private synchronized Instant nextTimestamp() {
        // Times are pushed forward so that each new file is strictly later than the previous one,
        // which Drive does not promise; ordering by createdTime therefore never ties here.
        Instant now = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        lastTimestamp = now.isAfter(lastTimestamp) ? now : lastTimestamp.plusMillis(1);
        return lastTimestamp;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
