/*
 * Stand-in for the shop's HTTP API server: its in-memory state (seeded from seed.json and each area's
 * data file beside it), tokens,
 * SMS codes and uploads, with the lookup and paging helpers the endpoints share.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Store {

    static final Map<String, String> CODES = new ConcurrentHashMap<>();
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, Req.Upload> UPLOADS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new SecureRandom();
    static JsonObject data;
    static String host;

    static void load(String host) {
        Store.host = host;
        Path file = Paths.get(System.getProperty("yzjs.server.data", "stubs/server/data/seed.json"));
        try (Reader in = Files.exists(file) ? Files.newBufferedReader(file, StandardCharsets.UTF_8)
                : new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = (JsonObject) withHost(JsonParser.parseReader(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        File[] areas = file.toAbsolutePath().getParent().toFile().listFiles((d, n) -> n.endsWith(".json") && !n.equals("seed.json"));
        if (areas == null) return;
        Arrays.sort(areas);
        for (File f : areas) {
            try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> en : ((JsonObject) withHost(JsonParser.parseReader(in))).entrySet()) data.add(en.getKey(), en.getValue());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static JsonElement withHost(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(withHost(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, withHost(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/img/")) {
            return new JsonPrimitive(host + e.getAsString());
        }
        return e;
    }

    static JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    static JsonObject obj(String name) {
        return data.getAsJsonObject(name);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static String nextId(String list, String key) {
        long max = 0;
        for (JsonElement e : list(list)) max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
        return String.valueOf(max + 1);
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static JsonArray page(JsonArray all, Req r) {
        int size = r.i("pageSize", 10);
        int from = (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    static String pages(JsonArray all, Req r) {
        int size = r.i("pageSize", 10);
        return String.valueOf(Math.max(1, (all.size() + size - 1) / size));
    }

    static String sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        // In this stub the code is only kept in CODES and printed to standard output, and no text
        // message is sent to the phone, so a test reads it from the log or through
        // ShopServer.lastCode.
        System.out.println("[shop stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    static void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(CODES.get(phone))) throw new ShopServer.Fail("验证码错误");
    }

    static JsonObject userOfToken(String token) {
        String id = token == null ? null : TOKENS.get(token);
        return id == null ? null : find("users", "userId", id);
    }

    static JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, str(u, "userId"));
        JsonObject info = pick(u, "ImId", "UserSig", "rankId", "userName", "realnameStatus", "loginSecret");
        info.addProperty("token", token);
        info.addProperty("ID", str(u, "userId"));
        info.addProperty("userAvatar", str(u, "userPhoto"));
        return info;
    }

    static String saveUpload(Req.Upload u) {
        String name = UUID.randomUUID().toString().replace("-", "") + u.fileName.replaceFirst("^[^.]*", "");
        UPLOADS.put(name, u);
        return host + "/upload/" + name;
    }

    static String areaPath(String areaId) {
        JsonObject a = find("areas", "areaId", areaId);
        return a == null ? "" : areaPath(str(a, "parentId")) + str(a, "areaName");
    }
}
