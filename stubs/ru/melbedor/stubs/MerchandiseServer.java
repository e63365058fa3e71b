/*
 * Stand-in for the merchandising server, for tests and the start: not the real server. It serves
 * the calls of MerchandiseRestService from dump folders on disk, each named full-<id> or inc-<id>
 * and holding updateInfo.json and images/: it zips a dump itself and describes it with its id,
 * type, size, checksum and creation date. It keeps the comments posted to it. A request without
 * the access token it was given gets HTTP 401. It listens on 127.0.0.1 on a free port.
 */
package ru.melbedor.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MerchandiseServer {
    private static final Gson GSON = new Gson();

    private final File dumpsFolder;
    private final String accessToken;
    private final List<String> postedComments = new ArrayList<>();
    private final HttpServer server;

    public MerchandiseServer(File dumpsFolder, String accessToken) throws IOException {
        this(dumpsFolder, accessToken, 0);
    }

    /** A server on the given port, such as the port of one stopped before. */
    public MerchandiseServer(File dumpsFolder, String accessToken, int port) throws IOException {
        this.dumpsFolder = dumpsFolder;
        this.accessToken = accessToken;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to point the app's endpoint at. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /** The comments JSON of every accepted post, oldest first. */
    public synchronized List<String> getPostedComments() {
        return new ArrayList<>(postedComments);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> parameters = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            parameters.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        try {
            if (path.startsWith("/dumps/")) {
                send(exchange, 200, "application/zip", zip(new File(dumpsFolder, path.substring(7).replace(".zip", ""))));
            } else if (!accessToken.equals(parameters.get("accessToken"))) {
                send(exchange, 401, "text/plain", "no access".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/v19/getFullUpdate")) {
                List<Map<String, Object>> full = describe("full-", -1);
                sendJson(exchange, full.isEmpty() ? null : full.get(full.size() - 1));
            } else if (path.endsWith("/v19/getIncrementalUpdates")) {
                sendJson(exchange, describe("inc-", Long.parseLong(parameters.get("lastUpdateId"))));
            } else if (path.endsWith("/post-comments")) {
                synchronized (this) {
                    postedComments.add(parameters.get("comments"));
                }
                sendJson(exchange, "ok");
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Descriptors of the dumps of one kind with an id above afterId, oldest first. */
    private List<Map<String, Object>> describe(String prefix, long afterId) throws IOException {
        List<Map<String, Object>> result = new ArrayList<>();
        File[] dumps = dumpsFolder.listFiles((dir, name) -> name.startsWith(prefix));
        if (dumps == null) {
            return result;
        }
        for (File dump : dumps) {
            long id = Long.parseLong(dump.getName().substring(prefix.length()));
            if (id > afterId) {
                byte[] zip = zip(dump);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", id);
                info.put("type", prefix.equals("full-") ? "FULL" : "INCREMENTAL");
                info.put("size", zip.length);
                info.put("checksum", md5(zip));
                info.put("creationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dump.lastModified())));
                info.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/dumps/" + dump.getName() + ".zip");
                result.add(info);
            }
        }
        result.sort(Comparator.comparingLong(info -> (Long) info.get("id")));
        return result;
    }

    private static byte[] zip(File dump) throws IOException {
        if (!dump.isDirectory()) {
            throw new IOException("no dump " + dump.getName());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Path root = dump.toPath();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                zip.putNextEntry(new ZipEntry(root.relativize(file).toString().replace(File.separatorChar, '/')));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> result = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                result.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static void sendJson(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
