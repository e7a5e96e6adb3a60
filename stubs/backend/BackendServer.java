// Stand-in for the app's backend (ServiceCore, not available here), JDK only. It serves
// POST {base}app_user_login with the form field "params", made as ApiClient.signParams makes it
// (JSON, base64, AES/ECB/PKCS5Padding with ApiClient's key, base64), and answers HttpResponseBean
// JSON (code, msg, data). A "code" (a WeChat auth code) logs in, the same code giving the same
// user; a "user_token" gives the user it belongs to. Users live in memory.
// Start: java stubs/backend/BackendServer.java [port, default 8088] [starting cash_coin, default 0]
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    static final String AES_KEY = "AES_KEY_16_BYTES";

    final HttpServer server;
    final long startCashCoin;
    final Map<String, User> usersByCode = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();

    static final class User {
        final String id;
        final String token;
        final long cashCoin;

        User(String id, String token, long cashCoin) {
            this.id = id;
            this.token = token;
            this.cashCoin = cashCoin;
        }
    }

    public BackendServer(int port, long startCashCoin) throws IOException {
        this.startCashCoin = startCashCoin;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String reply;
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/app_user_login")) {
            reply = response(404, "接口不存在", null);
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = login(formField(body, "params"));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public synchronized String login(String params) {
        Map<String, String> request;
        try {
            request = decode(params);
        } catch (Exception e) {
            return response(400, "参数解析失败", null);
        }
        if (request.containsKey("code")) {
            User user = usersByCode.computeIfAbsent(request.get("code"), code -> {
                User created = new User(String.valueOf(10001 + usersByCode.size()), UUID.randomUUID().toString().replace("-", ""), startCashCoin);
                usersByToken.put(created.token, created);
                return created;
            });
            return response(200, "登录成功", user);
        }
        if (request.containsKey("user_token")) {
            User user = usersByToken.get(request.get("user_token"));
            return user == null ? response(401, "登录已失效，请重新登录", null) : response(200, "登录成功", user);
        }
        return response(400, "缺少登录参数", null);
    }

    static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * Undoes ApiClient.signParams: base64, AES, base64, then the flat JSON object of strings.
     */
    static Map<String, String> decode(String params) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(params));
        String json = new String(Base64.getDecoder().decode(plain), StandardCharsets.UTF_8).trim();
        if (!json.startsWith("{") || !json.endsWith("}")) throw new IllegalArgumentException(json);
        Map<String, String> map = new HashMap<>();
        Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        while (m.find()) map.put(unescape(m.group(1)), unescape(m.group(2)));
        return map;
    }

    static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) { out.append(c); continue; }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'u': out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(e);
            }
        }
        return out.toString();
    }

    String response(int code, String msg, User user) {
        String data = "null";
        if (user != null) {
            String base = "http://127.0.0.1:" + port() + "/game/";
            data = "{\"id\":\"" + user.id + "\",\"token\":\"" + user.token + "\",\"link_url\":\"" + base + "index.html?uid=" + user.id
                    + "\",\"game_url\":\"" + base + "play.html?uid=" + user.id + "\",\"cash_coin\":" + user.cashCoin + "}";
        }
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        long cashCoin = args.length > 1 ? Long.parseLong(args[1]) : 0;
        BackendServer server = new BackendServer(port, cashCoin);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/ServiceCore/");
    }
}
