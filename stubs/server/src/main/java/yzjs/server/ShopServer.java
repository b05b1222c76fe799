/*
 * Stand-in for the shop's HTTP API server (the backend behind com.dy.yzjs.common.API): the JDK's
 * HttpServer on 127.0.0.1 with Gson replies, state in memory seeded from stubs/server/data/seed.json.
 */
package yzjs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class ShopServer {

    public interface Route {
        Object handle(Req r);
    }

    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final AtomicInteger BUSY = new AtomicInteger();
    private static volatile long lastServed;
    private static HttpServer server;
    private static String base;

    public static synchronized String start() {
        if (server != null) return base;
        int port = Integer.getInteger("yzjs.server.port", 18966);
        String host = "http://127.0.0.1:" + port;
        Store.load(host);
        AccountApi.register(ROUTES);
        HomeApi.register(ROUTES);
        CartApi.register(ROUTES);
        GoodsApi.register(ROUTES);
        MeApi.register(ROUTES);
        PayApi.register(ROUTES);
        ChatApi.register(ROUTES);
        LiveApi.register(ROUTES);
        ChannelApi.register(ROUTES);
        OrderApi.register(ROUTES);
        Me3Api.register(ROUTES);
        CoreApi.register(ROUTES);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", ex -> {
            BUSY.incrementAndGet();
            try {
                serve(ex);
            } finally {
                lastServed = System.currentTimeMillis();
                BUSY.decrementAndGet();
            }
        });
        server.start();
        base = host + "/Api/";
        System.out.println("[shop stand-in] listening on " + base);
        return base;
    }

    public static String lastCode(String phone) {
        return Store.CODES.get(phone);
    }

    /** How many entries the list holds (e.g. "feedbacks"), for a test that checks what was stored. */
    public static int count(String list) {
        return Store.list(list).size();
    }

    /** Makes the draws (wheel prizes, red-packet shares) repeat from seed, for a test that needs a known prize. */
    public static void seedDraws(long seed) {
        ChannelApi.seed(seed);
    }

    /** Whether no request is being served and none was answered in the last ms milliseconds (tests wait for this at their end). */
    public static boolean quietFor(long ms) {
        return BUSY.get() == 0 && System.currentTimeMillis() - lastServed >= ms;
    }

    public static void main(String[] args) {
        start();
    }

    static JsonObject reply(String message, Object info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "9999");
        o.addProperty("message", message);
        if (info != null) o.add("info", info instanceof JsonElement ? (JsonElement) info : GSON.toJsonTree(info));
        return o;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            if (path.startsWith("/upload/")) {
                Req.Upload u = Store.UPLOADS.get(path.substring(8));
                if (u == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, u.type, u.data);
                return;
            }
            String key = path.replaceFirst("^/+(?i:api/+)?", "").toLowerCase(Locale.ROOT);
            Route route = ROUTES.get(key);
            JsonObject out;
            if (route == null) {
                System.out.println("[shop stand-in] no endpoint: " + path);
                out = fail("no endpoint " + path);
            } else {
                Object res;
                try {
                    res = route.handle(new Req(ex));
                } catch (Fail f) {
                    res = fail(f.getMessage());
                }
                out = res instanceof JsonObject && ((JsonObject) res).has("status") ? (JsonObject) res : reply("请求成功", res);
            }
            send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "-1");
        o.addProperty("message", message);
        return o;
    }

    private static byte[] image(String path) throws IOException {
        // In this stub every /img/ path gets a generated 64 by 64 PNG in one colour taken from the
        // path's hash, not a stored picture.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(path.hashCode() | 0x404040);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
