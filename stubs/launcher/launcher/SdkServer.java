package launcher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the SDK's game server and its behaviour-report centre: one small HTTP server on
 * 127.0.0.1 (the port the config_formal_dn setting names). It takes POST on any path: a request with
 * the header x-request goes to the route of that name and is answered {"code","msg","data"}; one
 * without it is a report-centre or metrics post and is only kept. It keeps accounts, orders, gift
 * codes and the verification codes it sends in memory, where the launcher and tests can read them.
 */
public class SdkServer {
    public static final int PORT = 18080;
    /** Common parameters every request carries; left out of the request log. */
    private static final List<String> COMMON = Arrays.asList("pid", "gid", "platform_id", "sdk_version", "token");

    private static SdkServer instance;

    /** One request: its route name and parameters. */
    public static class Call {
        public final String name;
        public final JSONObject params;

        Call(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }

        public String param(String key) {
            return params.optString(key, "");
        }

        /** The account the request's token belongs to while the token is valid, or null. */
        public Account account() {
            String token = param("token");
            return SdkServer.instance.find(account -> token.length() > 0 && token.equals(account.token)
                    && account.tokenExpire >= System.currentTimeMillis() / 1000);
        }
    }

    /** A route answers a call with a whole reply body. */
    public interface Route {
        String answer(Call call) throws JSONException;
    }

    /** A route for a logged-in player: it answers with the account of the request's token. */
    public interface AccountRoute {
        String answer(Call call, Account account) throws JSONException;
    }

    /** A request without a valid token is refused (40101) with this message. */
    static Route signedIn(String refusal, AccountRoute route) {
        return call -> {
            Account account = call.account();
            return account == null ? fail(40101, refusal) : route.answer(call, account);
        };
    }

    /** An account the server keeps. */
    public static class Account {
        public String userId;
        public String name;
        public String password;
        public String token;
        public long tokenExpire;
        public String email = "";
        public String mobile = "";
        public String google = "";
        public String facebook = "";
        public String naver = "";
        public int channelId = 3;
        public boolean isNew;
        public boolean online;
        /** The device a guest (quick login) account belongs to. */
        public String device = "";
        /** Logged in on another device: a password login is refused with -100 until it forces the login. */
        public boolean onlineElsewhere;
        /** Barred from logging in (40083). */
        public boolean blocked;

        /** The id of the account of this provider (google, facebook or naver) bound to this one, "" if none. */
        public String id(String provider) {
            return "google".equals(provider) ? google : "facebook".equals(provider) ? facebook : naver;
        }

        void setId(String provider, String id) {
            if ("google".equals(provider)) {
                google = id;
            } else if ("facebook".equals(provider)) {
                facebook = id;
            } else {
                naver = id;
            }
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    public final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Verification codes sent, by the e-mail address or phone number they went to. */
    public final Map<String, String> codes = Collections.synchronizedMap(new HashMap<>());
    /** Orders by platform order id; each is the order's parameters. */
    public final Map<String, JSONObject> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Requests answered since the last log read, as "x-request params". */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Images fetched (GET on any path, answered with a 1x1 PNG), by path. */
    public final List<String> images = Collections.synchronizedList(new ArrayList<>());
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /** Report-centre posts. */
    public final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<>());
    private int nextUser = 10001;
    private int nextNumber = 100000;

    /** Starts the server once per process and clears what it keeps. */
    public static synchronized SdkServer start() {
        if (instance == null) {
            instance = new SdkServer();
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                http.createContext("/", instance::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "SdkServer");
                    thread.setDaemon(true);
                    return thread;
                }));
                http.start();
            } catch (IOException e) {
                throw new IllegalStateException("the server stand-in can't listen on " + PORT, e);
            }
        }
        instance.reset();
        return instance;
    }

    private synchronized void reset() {
        routes.clear();
        accounts.clear();
        codes.clear();
        orders.clear();
        log.clear();
        reports.clear();
        images.clear();
        try {
            InitRoutes.register(this);
            AccountRoutes.register(this);
            SecurityRoutes.register(this);
            PayRoutes.register(this);
            ScreenRoutes.register(this);
            BindRoutes.register(this);
            HostRoutes.register(this);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The route of that name (a test may wrap it, e.g. to hold its answer). */
    public synchronized Route route(String name) {
        return routes.get(name);
    }

    /** The requests answered since the last call, oldest first. */
    public List<String> takeLog() {
        synchronized (log) {
            List<String> taken = new ArrayList<>(log);
            log.clear();
            return taken;
        }
    }

    // ---------- replies ----------

    public static String ok(Object data) throws JSONException {
        return reply(1, "ok", data);
    }

    public static String fail(int code, String msg) throws JSONException {
        return reply(code, msg, new JSONObject());
    }

    public static String reply(int code, String msg, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data).toString();
    }

    // ---------- accounts ----------

    public synchronized Account newAccount(String name, String password) {
        Account account = new Account();
        account.userId = String.valueOf(nextUser++);
        account.name = name;
        account.password = password;
        account.isNew = true;
        // The launcher's settings -Dsdk.onlineElsewhere=NAME and -Dsdk.blocked=NAME.
        account.onlineElsewhere = name.equals(System.getProperty("sdk.onlineElsewhere"));
        account.blocked = name.equals(System.getProperty("sdk.blocked"));
        accounts.put(account.userId, account);
        return account;
    }

    public Account byName(String name) {
        return find(account -> account.name.equals(name));
    }

    /** The account kept last that passes the test, or null. */
    public Account find(Predicate<Account> test) {
        Account found = null;
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (test.test(account)) {
                    found = account;
                }
            }
        }
        return found;
    }

    /** A new token valid for a day, and the user info a login reply carries. */
    public synchronized JSONObject login(Account account) throws JSONException {
        account.token = "t" + account.userId + "-" + nextNumber++;
        account.tokenExpire = System.currentTimeMillis() / 1000 + 24 * 3600;
        account.online = true;
        JSONObject info = userInfo(account);
        account.isNew = false;
        return info;
    }

    public static JSONObject userInfo(Account account) throws JSONException {
        return new JSONObject()
                .put("id", account.userId)
                .put("name", account.name)
                .put("token", account.token)
                .put("token_expire", account.tokenExpire)
                .put("channel_id", account.channelId)
                .put("reg_time", 1700000000)
                .put("pwd_is_change", 0)
                .put("email", account.email)
                .put("is_new", account.isNew ? 1 : 0)
                .put("login_channel", String.valueOf(account.channelId))
                .put("login_days", 1)
                .put("update_app_show", 0)
                .put("update_app_force", "0")
                .put("update_app_bg_img", "")
                .put("update_app_url", "");
    }

    /** Makes and keeps a six-digit code for an e-mail address or phone number. */
    public synchronized String sendCode(String target) {
        String code = String.valueOf(nextNumber++).substring(0, 6);
        codes.put(target, code);
        log.add("code " + code + " sent to " + target);
        return code;
    }

    // ---------- HTTP ----------

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            images.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, PNG.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PNG);
            }
            return;
        }
        String body = read(exchange.getRequestBody());
        String name = exchange.getRequestHeaders().getFirst("x-request");
        String answer;
        try {
            JSONObject params = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (name == null) {
                reports.add(params);
                answer = "{}";
            } else {
                log.add(name + " " + pairs(params, COMMON));
                Route route = route(name);
                answer = route == null ? fail(404, "no such request: " + name) : route.answer(new Call(name, params));
            }
        } catch (JSONException e) {
            answer = "{\"code\":400,\"msg\":\"bad request\",\"data\":{}}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The object as "key=value key=value", the keys left out passed over. */
    static String pairs(JSONObject object, List<String> leftOut) {
        StringBuilder out = new StringBuilder();
        for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!leftOut.contains(key)) {
                out.append(out.length() == 0 ? "" : " ").append(key).append('=').append(object.opt(key));
            }
        }
        return out.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
