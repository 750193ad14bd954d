/*
 * Stand-in for the LannoRia platform server (the game's server is not rebuilt): a JDK HttpServer on
 * this machine. It signs in a user made from the request, answers update queries from the JSON file
 * it is given, and keeps and prints the reports and avatars that it receives.
 */
package platformserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformServer {
    public final List<JSONObject> logins = new CopyOnWriteArrayList<>();
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final File updateFile;

    public PlatformServer(int port, File updateFile) throws IOException {
        this.updateFile = updateFile;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] answer;
                int status = 200;
                try {
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    answer = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(),
                            body.isEmpty() ? new JSONObject() : new JSONObject(body)).toString().getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    status = 400;
                    answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(status, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        System.out.println("[server] listening on http://localhost:" + port + ", update info from " + updateFile);
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject answer(String path, String query, JSONObject request) throws Exception {
        switch (path) {
            case "/login": {
                String device = request.getString("device");
                JSONObject user = new JSONObject()
                        .put("userId", "u" + Math.abs((request.getInt("appId") + "/" + device).hashCode()))
                        .put("token", UUID.randomUUID().toString())
                        .put("deviceToken", device);
                logins.add(request);
                System.out.println("[server] signed in " + user);
                return user;
            }
            case "/update": {
                // query: type=apk|game&key=<channel or game id>
                String type = query.replaceAll(".*type=([^&]*).*", "$1");
                String key = query.replaceAll(".*key=([^&]*).*", "$1");
                JSONObject all = new JSONObject(new String(Files.readAllBytes(updateFile.toPath()), StandardCharsets.UTF_8));
                JSONObject info = all.optJSONObject(type) == null ? null : all.getJSONObject(type).optJSONObject(key);
                return info == null ? new JSONObject() : info;
            }
            case "/report": {
                JSONArray list = request.getJSONArray("reports");
                for (int i = 0; i < list.length(); i++) {
                    reports.add(list.getJSONObject(i));
                    System.out.println("[server] report " + list.getJSONObject(i));
                }
                return new JSONObject().put("code", 0);
            }
            case "/avatar": {
                String userId = request.getString("userId");
                byte[] image = Base64.getDecoder().decode(request.getString("image"));
                avatars.put(userId, image);
                System.out.println("[server] avatar of " + userId + ": " + image.length + " bytes");
                return new JSONObject().put("code", 0).put("url", "/avatar/" + userId + ".jpg");
            }
            default:
                throw new IOException("no such path " + path);
        }
    }
}
