package coloringserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colouring server (the app's setting "coloring.server" points at it). It answers
 * from a folder holding categories.txt ("id|name" lines) and images/ ("<category id>_<n>.png"):
 * POST/GET .../category.php, .../images.php?category_id=ID, and the pictures under
 * /admin/images/ (line art) and /admin/uploads/ (current version; the same files here).
 * Run: java -cp app/target/classes coloringserver.ColoringServer stubs/coloring-server 8089
 */
public class ColoringServer {
    public final File dir;
    public final HttpServer server;

    public ColoringServer(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ColoringServer s = new ColoringServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("colouring server on " + s.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        File picture = new File(new File(dir, "images"), path.substring(path.lastIndexOf('/') + 1));
        if (path.endsWith("category.php")) {
            List<String> items = new ArrayList<>();
            for (String line : Files.readAllLines(new File(dir, "categories.txt").toPath())) {
                String[] parts = line.split("\\|");
                if (parts.length == 2) {
                    items.add(String.format("{\"category_id\":\"%s\",\"name\":\"%s\",\"image\":\"%s_1.png\"}", parts[0], parts[1], parts[0]));
                }
            }
            send(exchange, 200, "application/json", ("{\"data\":{\"success\":1,\"category\":[" + String.join(",", items) + "]}}").getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("images.php") && query != null && query.startsWith("category_id=")) {
            String id = query.substring("category_id=".length());
            List<String> items = new ArrayList<>();
            for (int n = 1; new File(dir, "images/" + id + "_" + n + ".png").isFile(); n++) {
                items.add(String.format("{\"category_id\":\"%s\",\"image_id\":\"%s\",\"name\":\"%s %d\",\"image\":\"%s_%d.png\"}", id, id + n, id, n, id, n));
            }
            send(exchange, 200, "application/json", ("{\"data\":{\"success\":1,\"images\":[" + String.join(",", items) + "]}}").getBytes(StandardCharsets.UTF_8));
        } else if ((path.startsWith("/admin/images/") || path.startsWith("/admin/uploads/")) && picture.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
