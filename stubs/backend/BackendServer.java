/*
 * Stand-in for the app's backend server, which can't be had: JDK only (com.sun.net.httpserver).
 * It answers the calls the app makes, in the app's protocol (see AddShow): routes are the same
 * Constants paths, fields come form-encoded or multipart, "data" is decrypted with the "session"
 * header, the user is the one of the "token" header, and each reply is a fresh 16-character key
 * followed by the JSON encrypted with it. Users, joins and counts live in memory; giveaways and
 * ad ids come from a data file (see data.properties beside this file).
 *
 * Run: java -cp target/classes backend.BackendServer PORT DATA_FILE
 */
package backend;

import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.Security;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BackendServer {

    private static class User {
        String userId, token, name, email, socialId, phone = "", address = "";
    }

    private static class Giveaway {
        String id, title, logo, price, description, createdDate, endDate;
        long end;
        int joining;
        Map<String, String> winner;
        final Set<String> joinedUserIds = new HashSet<>();
    }

    private final HttpServer server;
    private final Properties data = new Properties();
    private final Map<String, User> usersBySocialId = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Giveaway> giveaways = new LinkedHashMap<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Port 0 takes a free port; see getPort(). */
    public BackendServer(int port, File dataFile) throws IOException {
        try (InputStream in = new FileInputStream(dataFile)) {
            data.load(in);
        }
        long now = System.currentTimeMillis();
        for (String id : data.getProperty("giveaways", "").split(",")) {
            String p = "giveaway." + id.trim() + ".";
            Giveaway g = new Giveaway();
            g.id = id.trim();
            g.title = data.getProperty(p + "title");
            g.logo = data.getProperty(p + "logo");
            g.price = data.getProperty(p + "price");
            g.description = data.getProperty(p + "description");
            g.createdDate = dateFormat.format(new Date(now + hours(data.getProperty(p + "start_hours"))));
            g.end = now + hours(data.getProperty(p + "end_hours"));
            g.endDate = dateFormat.format(new Date(g.end));
            g.joining = Integer.parseInt(data.getProperty(p + "joining", "0"));
            String winner = data.getProperty(p + "winner");
            if (winner != null) {
                String[] w = winner.split("\\|", -1);
                g.winner = new LinkedHashMap<>();
                g.winner.put("name", w[0]);
                g.winner.put("email", w[1]);
                g.winner.put("phone", w[2]);
                g.winner.put("address", w[3]);
            }
            giveaways.put(g.id, g);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private static long hours(String value) {
        return Long.parseLong(value.trim()) * 3_600_000L;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String session = exchange.getRequestHeaders().getFirst(Constants.HEADER_1);
            Map<String, String> fields = fields(exchange);
            Map<String, String> request = new HashMap<>();
            if (session != null && fields.get("data") != null && !fields.get("data").isEmpty()) {
                for (String pair : Security.decrypt(fields.get("data"), session).split("::")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
            User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst(Constants.HEADER_2)));
            Map<String, Object> reply;
            if (path.equals(route(Constants.URL_LOGIN))) {
                reply = login(request);
            } else if (path.equals(route(Constants.URL_COMPLETE_PROFILE))) {
                reply = completeProfile(user, request);
            } else if (path.equals(route(Constants.URL_GET_GIVEAWAY))) {
                reply = listGiveaways(request.get("type"));
            } else if (path.equals(route(Constants.URL_GET_PARTICIAPTE))) {
                reply = participate(user, request.get("id"));
            } else if (path.equals(route(Constants.URL_ADS))) {
                Map<String, Object> ads = new LinkedHashMap<>();
                ads.put("banner", data.getProperty("ads.banner"));
                ads.put("fullscreen", data.getProperty("ads.fullscreen"));
                ads.put("video", data.getProperty("ads.video"));
                reply = answer("1", "Ads", ads);
            } else {
                send(exchange, 404, "Not Found");
                return;
            }
            String key = AndroidUtils.getSessionKey();
            send(exchange, 200, key + Security.encrypt(json(reply), key));
        } catch (RuntimeException e) {
            send(exchange, 400, "Bad Request: " + e.getMessage());
        }
    }

    private static String route(byte[] stored) {
        return AndroidUtils.getPath(stored).replaceFirst("^/+", "");
    }

    private Map<String, Object> login(Map<String, String> request) {
        String socialId = request.get("social_id");
        if (socialId == null || socialId.trim().isEmpty()) {
            return answer("0", "Social id is required", null);
        }
        User user = usersBySocialId.get(socialId);
        if (user == null) {
            user = new User();
            user.userId = String.valueOf(usersBySocialId.size() + 1);
            user.token = AndroidUtils.getSessionKey() + AndroidUtils.getSessionKey();
            user.socialId = socialId;
            user.name = request.get("name");
            user.email = request.get("email");
            usersBySocialId.put(socialId, user);
            usersByToken.put(user.token, user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.userId);
        data.put("token", user.token);
        data.put("name", user.name);
        data.put("email", user.email);
        data.put("social_id", user.socialId);
        data.put("is_signup", user.phone.isEmpty() || user.address.isEmpty() ? "1" : "0");
        return answer("1", "Login successful", data);
    }

    private Map<String, Object> completeProfile(User user, Map<String, String> request) {
        if (user == null) {
            return answer("0", "Please login again", null);
        }
        String phone = request.getOrDefault("phone", "").trim();
        String address = request.getOrDefault("address", "").trim();
        if (phone.isEmpty() || address.isEmpty()) {
            return answer("0", "Phone and address are required", null);
        }
        user.name = request.getOrDefault("name", user.name);
        user.email = request.getOrDefault("email", user.email);
        user.phone = phone;
        user.address = address;
        return answer("1", "Profile updated successfully", null);
    }

    /** Type "1": running; "2": ended with no winner; "3": ended with a winner. */
    private Map<String, Object> listGiveaways(String type) {
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (Giveaway g : giveaways.values()) {
            String itsType = g.end > now ? "1" : g.winner == null ? "2" : "3";
            if (!itsType.equals(type)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", g.id);
            item.put("title", g.title);
            item.put("logo", g.logo);
            item.put("price", g.price);
            item.put("description", g.description);
            item.put("joining", String.valueOf(g.joining));
            item.put("created_date", g.createdDate);
            item.put("end_date", g.endDate);
            if (g.winner != null) {
                item.put("winner_name", g.winner);
            }
            list.add(item);
        }
        return answer("1", "Giveaways", list);
    }

    private Map<String, Object> participate(User user, String id) {
        Giveaway g = id == null ? null : giveaways.get(id);
        if (user == null) {
            return answer("0", "Please login again", null);
        } else if (g == null) {
            return answer("0", "Giveaway not found", null);
        } else if (g.end <= System.currentTimeMillis()) {
            return answer("0", "This giveaway has ended", null);
        } else if (!g.joinedUserIds.add(user.userId)) {
            return answer("0", "You have already joined this giveaway", null);
        }
        g.joining++;
        return answer("1", "You have joined the giveaway", null);
    }

    private static Map<String, Object> answer(String status, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** The request's fields, form-encoded or multipart (a file part's content is not kept). */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headersEnd);
                String name = headers.replaceFirst("(?s).*?name=\"([^\"]*)\".*", "$1");
                if (!headers.contains("filename=")) {
                    String value = part.substring(headersEnd + 4).replaceFirst("\r\n$", "");
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Maps, lists and strings as JSON text. */
    private static String json(Object value) {
        if (value instanceof Map) {
            StringBuilder s = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                s.append(s.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return s.append('}').toString();
        } else if (value instanceof List) {
            StringBuilder s = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                s.append(s.length() > 1 ? "," : "").append(json(item));
            }
            return s.append(']').toString();
        } else if (value == null) {
            return "null";
        }
        StringBuilder s = new StringBuilder("\"");
        for (char c : value.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                s.append('\\').append(c);
            } else if (c < 0x20) {
                s.append(String.format("\\u%04x", (int) c));
            } else {
                s.append(c);
            }
        }
        return s.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: BackendServer PORT DATA_FILE");
            System.exit(2);
        }
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
    }
}
