package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop's server, which can't be had here: a small JDK HTTP server on 127.0.0.1
 * that answers the app's endpoints (http/api/IApiService.java) from an in-memory store loaded from
 * the seed files in stubs/server/data. Each area class registers the endpoints of its screens.
 * tokenId comes from Oauth2_GetWxOpenAccess_Token and names the member in every later call.
 * Pictures are served under /files/; "$BASE/" in the data stands for this server's address.
 */
public class ShopServer {

    /** Answers one endpoint; the returned object is sent as JSON. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final Gson GSON = new Gson();

    public final Store store;
    private final HttpServer mServer;
    private final Map<String, Handler> mHandlers = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final Map<String, Long> mTokens = new HashMap<>();
    private final List<String> mLog = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Starts on the given port of 127.0.0.1 (0: any free port) with the seed data in dataDir.
     */
    public static ShopServer start(int port, File dataDir) throws IOException {
        return new ShopServer(port, dataDir);
    }

    /** Starts on a free port with the seed data in stubs/server/data. */
    public static ShopServer start() throws IOException {
        return start(0, new File("stubs/server/data"));
    }

    private ShopServer(int port, File dataDir) throws IOException {
        store = Store.load(dataDir);
        File files = new File(dataDir.getParentFile(), "files");
        File[] list = files.listFiles();
        if (list != null) {
            for (File f : list) {
                mFiles.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
        Account.register(this);
        Home.register(this);
        Shops.register(this);
        Goods.register(this);
        Cart.register(this);
        Pay.register(this);
        Orders.register(this);
        Addresses.register(this);
        Mine.register(this);
        WorkOrders.register(this);
        Looking.register(this);
        Vip.register(this);
        VipWork.register(this);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public String address() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** What the app's ejj.base_url is set to. */
    public String baseUrl() {
        return address() + "api/";
    }

    /** Registers an endpoint by its path in IApiService, e.g. "api/mall/GetHome". */
    public void on(String path, Handler handler) {
        mHandlers.put(path.toLowerCase(), handler);
    }

    /** As on(), for endpoints that need a member: an unknown tokenId gets Result "error". */
    public void onMember(String path, final Handler handler) {
        on(path, call -> call.member == null ? error("tokenId无效，请重新登录") : handler.handle(call));
    }

    /** Issues a new tokenId for the member. */
    public String issueToken(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, member.get("Id").getAsLong());
        return token;
    }

    /** Keeps an uploaded file and returns its address on this server. */
    public String saveFile(String name, byte[] data) {
        mFiles.put(name, data);
        return address() + "files/" + name;
    }

    /** The time as the data writes it, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public void log(String line) {
        mLog.add(line);
        System.out.println("[shop-server] " + line);
    }

    /** Everything the server wrote to its log, e.g. the check codes it "sent". */
    public List<String> logLines() {
        return new ArrayList<>(mLog);
    }

    public static JsonObject ok() {
        return result("ok", "");
    }

    public static JsonObject error(String message) {
        return result("error", message);
    }

    public static JsonObject result(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("Message", message);
        return o;
    }

    /**
     * Adds one page of rows as "List" with PageIndex, PageSize, RecordCount and PageCount.
     */
    public static JsonObject page(JsonObject reply, List<JsonObject> rows, int pageIndex, int pageSize) {
        JsonArray list = new JsonArray();
        int size = Math.max(pageSize, 1);
        int from = Math.max(pageIndex - 1, 0) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            list.add(rows.get(i));
        }
        reply.add("List", list);
        reply.addProperty("PageIndex", pageIndex);
        reply.addProperty("PageSize", pageSize);
        reply.addProperty("RecordCount", rows.size());
        reply.addProperty("PageCount", (rows.size() + size - 1) / size);
        return reply;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] data = mFiles.get(path.substring("/files/".length()));
                send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data, "image/png");
                return;
            }
            // The app's base URL ends in "api/" and its paths begin with "api/".
            String key = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            Handler handler = mHandlers.get(key.toLowerCase());
            if (handler == null) {
                log("404 " + path);
                send(exchange, 404, new byte[0], "text/plain");
                return;
            }
            Call call = new Call(key, exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            Object reply;
            synchronized (store) {
                String token = call.param("tokenId");
                Long memberId = token == null ? null : mTokens.get(token);
                call.member = memberId == null ? null : store.byId("Member", memberId);
                reply = handler.handle(call);
            }
            String json = (reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply)).replace("$BASE/", address());
            log(key + " " + call.params + " -> " + (json.length() > 300 ? json.substring(0, 300) + "…" : json));
            send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(name, value);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
