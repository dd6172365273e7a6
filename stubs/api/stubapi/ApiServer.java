// Stand-in for the app's backend API (used by the tests and the start command): a local HTTP server that the app
// reaches through the JVM proxy settings (http.proxyHost/http.proxyPort); it answers by path, whatever the host.
package stubapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final byte[] PNG = png(16, (x, y) -> 0xCCCCCC);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;

    private ApiServer(HttpServer server, ExecutorService executor, Backend backend) {
        this.server = server;
        this.executor = executor;
        this.backend = backend;
    }

    /** Starts the stand-in on 127.0.0.1 at the given port (0: a free one), with fresh data from data.json. */
    public static ApiServer start(int port) {
        try {
            Backend backend = new Backend(Backend.load());
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubapi");
                t.setDaemon(true);
                return t;
            });
            ApiServer api = new ApiServer(server, executor, backend);
            server.createContext("/", api::handle);
            server.setExecutor(executor);
            server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code made for the mobile (what the user would read in the text message). */
    public String codeFor(String mobile) {
        return backend.codeFor(mobile);
    }

    /** The live data; every change the endpoints make shows here. */
    public JSONObject data() {
        return backend.d;
    }

    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8800);
        System.out.println("stubapi.ApiServer listening on 127.0.0.1:" + api.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
            if (path.endsWith(".html")) path = path.substring(0, path.length() - 5);
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            parseBody(ex, params, files);

            // Any image path that has no upload gets the same grey 16x16 PNG with status 200. A
            // picture that does not exist therefore never fails here, whereas a real web server
            // would answer a missing file with an error status.
            if (path.startsWith("/public/") || path.matches(".*\\.(png|jpe?g|gif)$")) {
                byte[] upload = backend.upload(path.substring(1));
                byte[] image = upload != null ? upload : PNG;
                send(ex, 200, image.length > 3 && image[1] == 'P' ? "image/png" : "image/jpeg", image);
                return;
            }
            String key = path.startsWith("/index.php/mobile/") ? path.substring("/index.php/mobile/".length()) : path;
            if (key.startsWith("share/") || (path.equals("/index.php") && "share".equals(params.get("c")))) {
                send(ex, 200, "text/html; charset=utf-8", backend.sharePage(path, params).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject answer = backend.call(key, params, files);
            if (answer == null) {
                sendJson(ex, 404, Backend.r(404, "接口不存在：" + path));
            } else {
                sendJson(ex, 200, answer);
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, Backend.r(500, "服务器错误：" + e));
        }
    }

    private static void parseBody(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        Matcher boundary = BOUNDARY.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (type.startsWith("multipart/") && boundary.find()) {
            parseMultipart(body, boundary.group(1), params, files);
        } else if (type.contains("json") || body[0] == '{') {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : json.entrySet()) params.put(e.getKey(), String.valueOf(e.getValue()));
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseQuery(String query, Map<String, String> params) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(URLDecoder.decode(pair, "UTF-8"), "");
            } else {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart/form-data body; file parts go to files (bytes), the others to params. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = s.indexOf(delimiter);
        while (at >= 0 && !s.startsWith("--", at + delimiter.length())) {
            int next = s.indexOf("\r\n" + delimiter, at + delimiter.length());
            if (next < 0) break;
            String part = s.substring(at + delimiter.length() + 2, next);
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                byte[] value = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    files.put(name.group(1), value);
                } else {
                    params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    /** A square PNG of the given size and pixel colours; grey 16x16 is served for every image path with no upload. */
    static byte[] png(int size, IntBinaryOperator rgb) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, rgb.applyAsInt(x, y));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
