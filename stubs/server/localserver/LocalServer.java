package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers, for runs here: a small HTTP server on the loopback address only.
 * The app reaches it when the system property "wifimanager.server" names its base URL
 * (AppUtils.serverUrl). Speed test: GET of any path sends test bytes (?size=N, 2 MiB by default);
 * POST of any path takes an upload and answers the byte count. Versions: a POST to /versions of
 * package names, one a line, answers "package=version" lines for those that the data file (the
 * system property "wifimanager.versions", stubs/server/versions.properties by default) lists; a
 * JSON request (the app's CheckUpdateRequest) gets a JSON array of {package_name, version}.
 * Other paths get their own context.
 *
 * Start: java stubs/server/localserver/LocalServer.java [port]   (port 8080 by default, 0 = free)
 */
public final class LocalServer {
    static final int DEFAULT_SIZE = 2 * 1024 * 1024;

    private LocalServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 at the port (0: a free one); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LocalServer::speedTest);
        server.createContext("/versions", LocalServer::versions);
        server.start();
        return server;
    }

    private static void speedTest(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                long received = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        received += n;
                    }
                }
                byte[] answer = Long.toString(received).getBytes(StandardCharsets.US_ASCII);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
            } else {
                String query = exchange.getRequestURI().getQuery();
                int size = query != null && query.startsWith("size=") ? Integer.parseInt(query.substring(5)) : DEFAULT_SIZE;
                exchange.sendResponseHeaders(200, size);
                byte[] chunk = new byte[64 * 1024];
                new Random().nextBytes(chunk);
                OutputStream out = exchange.getResponseBody();
                for (int left = size; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, Math.min(left, chunk.length));
                }
            }
        } catch (IOException e) {
            // the client may close early (the app's "ping" reads no body)
        } finally {
            exchange.close();
        }
    }

    private static void versions(HttpExchange exchange) throws IOException {
        try {
            Properties known = new Properties();
            try (InputStream in = new FileInputStream(System.getProperty("wifimanager.versions", "stubs/server/versions.properties"))) {
                known.load(in);
            }
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder answer = new StringBuilder();
            if (request.trim().startsWith("{")) {
                // the app's update request (JSON with app_details[].package_name): a JSON array of
                // {package_name, version} for the packages the data file lists
                Matcher pkg = Pattern.compile("\"package_name\"\\s*:\\s*\"([^\"]*)\"").matcher(request);
                while (pkg.find()) {
                    String version = known.getProperty(pkg.group(1));
                    if (version != null) {
                        answer.append(answer.length() == 0 ? "[" : ",").append("{\"package_name\":\"").append(pkg.group(1))
                                .append("\",\"version\":\"").append(version.replace("\"", "")).append("\"}");
                    }
                }
                answer.append(answer.length() == 0 ? "[]" : "]");
            } else {
                for (String pkg : request.split("\n")) {
                    if (known.getProperty(pkg.trim()) != null) {
                        answer.append(pkg.trim()).append('=').append(known.getProperty(pkg.trim())).append('\n');
                    }
                }
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }
}
