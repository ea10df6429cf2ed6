// Replacement for the app's ad-configuration server (addmob_admin/api.php), which can't be had
// here. Run: java stubs/config-server/ConfigServer.java PORT [DATA_DIR]
// It answers POST /addmob_admin/api.php on 127.0.0.1:PORT with the configuration of the package
// named by the multipart form field package_name, read from DATA_DIR/<package_name>.json.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigServer {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PACKAGE = Pattern.compile("[A-Za-z0-9_.]+");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/config-server/data");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/addmob_admin/api.php", exchange -> {
            try {
                handle(exchange, dataDir);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("config server on http://127.0.0.1:" + port + "/ serving " + dataDir.toAbsolutePath());
    }

    private static void handle(HttpExchange exchange, Path dataDir) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String packageName = formField(contentType, body, "package_name");
        if (packageName == null || packageName.isEmpty()) {
            send(exchange, 400, "{\"error\":\"package_name is missing\"}");
            return;
        }
        Path file = dataDir.resolve(packageName + ".json");
        if (!PACKAGE.matcher(packageName).matches() || !Files.isRegularFile(file)) {
            System.out.println("no configuration for " + packageName);
            send(exchange, 404, "{\"error\":\"unknown package\"}");
            return;
        }
        System.out.println("configuration served for " + packageName);
        send(exchange, 200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** The value of a multipart/form-data field, or null when the body has no such field. */
    private static String formField(String contentType, String body, String name) {
        Matcher boundary = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (boundary == null || !contentType.startsWith("multipart/form-data") || !boundary.find()) {
            return null;
        }
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            if (headers.contains("name=\"" + name + "\"")) {
                String value = part.substring(split + 4);
                return value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
