// Stand-in for the remote commerce API server (front-end catalogue API under /V2/..., signed developer API under
// /developerapi/...): a small in-memory HTTP server on 127.0.0.1, reached through RestClient's `commerce.api` setting.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class CommerceStandIn {

    static final Gson GSON = new Gson();
    private static CommerceStandIn instance;

    final String base;
    final Catalogue catalogue;
    final Customers customers;
    final Checkout checkout;

    private CommerceStandIn(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        catalogue = new Catalogue(base);
        customers = new Customers(catalogue);
        checkout = new Checkout(catalogue, customers);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "commerce-standin");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that starts it: never keep a test JVM alive
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** Starts the stand-in once per JVM on a free local port, points `commerce.api` at it and returns its address. */
    public static synchronized String startOnce() {
        if (instance == null) {
            try {
                instance = new CommerceStandIn(0);
            } catch (Exception e) {
                throw new IllegalStateException("commerce stand-in failed to start", e);
            }
        }
        System.setProperty("commerce.api", instance.base);
        return instance.base;
    }

    /** The last OTP sent to that customer (user name or mobile number), or null. */
    public static synchronized String lastOtp(String userName) {
        if (instance == null) {
            return null;
        }
        synchronized (instance) {
            return instance.customers.lastOtp(userName);
        }
    }

    public static void main(String[] args) throws Exception {
        CommerceStandIn standIn = new CommerceStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Commerce stand-in listening on " + standIn.base + " (run the app with -Dcommerce.api=" + standIn.base + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.seg.length == 2 && r.seg[0].equalsIgnoreCase("images")) {
                send(ex, 200, "image/png", image(r.seg[1]));
                return;
            }
            JsonObject body;
            synchronized (this) {
                body = route(r);
            }
            int status = body == null ? 404 : 200;
            if (body == null) {
                body = new JsonObject();
                body.addProperty("Message", "No such endpoint: " + r.path);
            }
            send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // One router for both APIs; returns null for an unknown path (HTTP 404)
    private JsonObject route(Req r) {
        String first = seg(r.seg, 0).toLowerCase();
        String[] rest = Arrays.copyOfRange(r.seg, Math.min(1, r.seg.length), r.seg.length);
        if (first.equals("v2")) {
            return front(r, rest);
        }
        if (!first.equals("developerapi")) {
            return null;
        }
        try {
            if (!signed(r)) {
                throw new Fail("1000", "Invalid consumer key or signature");
            }
            return developer(r, rest);
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    private JsonObject front(Req r, String[] s) {
        int i = Catalogue.FRONT_END_POINTS.contains(seg(s, 0).toLowerCase()) ? 0 : 1;  // optional API-version segment
        String endPoint = seg(s, i).toLowerCase();
        if (endPoint.equals("search")) {
            endPoint += "/" + seg(s, ++i).toLowerCase();
        }
        if (s.length != i + 2) {
            return null;
        }
        if (!endPoint.equals("products") && !s[i + 1].equals(catalogue.merchantId)) {
            return Catalogue.frontFail(404, "Unknown merchant " + s[i + 1]);
        }
        switch (endPoint) {
            case "config": return catalogue.config();
            case "banners": return catalogue.banners();
            case "navigations": return catalogue.navigations();
            case "stores": return catalogue.stores();
            case "products": return catalogue.product(r.q("productid"));
            case "search/auto": return catalogue.searchAuto(r.q("query_text"), r.q("limit"));
            case "search/refine": return catalogue.searchRefine(r.q("query_text"), r.q("categoryids"), r.q("orderseq"), r.q("from"), r.q("limit"));
            default: return null;
        }
    }

    private JsonObject developer(Req r, String[] s) {
        String a = seg(s, 0).toLowerCase(), b = seg(s, 1), mid = catalogue.merchantId;
        if (a.equals("customer") && s.length == 2 && b.equals(mid)) {
            throw new Fail("1000", "Customer id is required");
        }
        if (b.equals(mid)) {  // Customer/<mid>/..., Order/<mid>/<orderId>
            String c = seg(s, 2), d = seg(s, 3).toLowerCase();
            if (a.equals("order") && s.length == 3) {
                return checkout.order(r, c);
            }
            if (!a.equals("customer") || s.length > 4) {
                return null;
            }
            if (s.length == 4) {
                return d.equals("validatetoken") ? customers.validateToken(c)
                        : d.equals("changepassword") ? customers.changePassword(r, c) : null;
            }
            switch (c.toLowerCase()) {
                case "login": return customers.login(r);
                case "logout": return customers.logout(r);
                case "create": return customers.create(r);
                case "update": return customers.update(r);
                case "resetpassword": return customers.resetPassword(r);
                case "resetpasswordwithotp": return customers.resetPasswordWithOtp(r);
                case "search": return customers.search(r);
                default: return customers.profile(r, c);
            }
        }
        if (s.length < 3) {
            return null;
        }
        if (!s[2].equals(mid)) {
            throw new Fail("1000", "Unknown merchant " + s[2]);
        }
        String x = seg(s, 3), y = seg(s, 4);
        switch (a + "/" + b.toLowerCase()) {
            case "customer/getshippingaddress": return customers.addresses(r, x);
            case "customer/addshippingaddress": return customers.saveAddress(r);
            case "customer/deleteshippingaddress": return customers.deleteAddress(r, x, y);
            case "carts/sendotp": return customers.sendOtp(r);
            case "carts/updateaddress": return checkout.updateAddress(r);
            case "carts/shippingmode": return checkout.cart(r);
            case "carts/removeall": return checkout.removeAll(r);
            case "carts/addcartitems": return checkout.addItems(r);
            case "carts/remove": return checkout.remove(r, x, y);
            case "carts/update": return checkout.update(r, x, y);
            case "carts/applyvoucher": return checkout.applyVoucher(r, x);
            case "carts/removevoucher": return checkout.removeVoucher(r);
            case "store/states": return catalogue.states(x);
            case "store/cities": return catalogue.cities(x);
            case "merchant/payments": return catalogue.payments();
            case "order/placeorder": return checkout.placeOrder(r);
            case "order/history": return checkout.history(r);
            default: return null;
        }
    }

    // OAuth 1.0 query signature, recomputed the way Utilities.getFinalUrl makes it, over http://<Host header><path>
    private boolean signed(Req r) {
        if (!catalogue.publicKey.equals(r.q("oauth_consumer_key"))) {
            return false;
        }
        List<String[]> params = new ArrayList<>();
        r.query.forEach((name, values) -> {
            if (!name.equals("oauth_signature")) {
                values.forEach(v -> params.add(new String[]{pct(name), pct(v)}));
            }
        });
        params.sort(Comparator.comparing((String[] p) -> p[0]).thenComparing(p -> p[1]));
        String normalized = params.stream().map(p -> p[0] + "=" + p[1]).collect(Collectors.joining("&"));
        // The base string always uses the http scheme and a host with any port stripped (see Req),
        // so it never carries a port. OAuth 1.0 instead keeps a non-default port in the base
        // string URI.
        String baseString = r.method + "&" + pct("http://" + r.host + r.path) + "&" + pct(normalized);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((pct(catalogue.secretKey) + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] expected = Base64.getEncoder().encode(mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8)));
            return MessageDigest.isEqual(expected, r.q("oauth_signature").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String pct(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    // A plain coloured square per image name, in place of the merchant's product photos and banners
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String seg(String[] s, int i) {
        return i >= 0 && i < s.length ? s[i] : "";
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("messageCode", "1004");
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("messageCode", code);
        o.addProperty("Message", message);
        return o;
    }

    /** An application error: answered as HTTP 200 with this messageCode and Message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path segments, query, form fields (url-encoded or JSON body; names case-insensitive), headers. */
    static final class Req {
        final String method, host, path;
        final String[] seg;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Headers headers;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            headers = ex.getRequestHeaders();
            String h = headers.getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            path = ex.getRequestURI().getPath();
            seg = Arrays.stream(path.split("/")).filter(p -> !p.isEmpty()).toArray(String[]::new);
            parse(ex.getRequestURI().getRawQuery(), (k, v) -> query.computeIfAbsent(k, n -> new ArrayList<>()).add(v));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = headers.getFirst("Content-Type");
            if (type != null && type.contains("json") && body.trim().startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> form.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else {
                parse(body, form::put);
            }
        }

        private static void parse(String s, BiConsumer<String, String> to) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                String[] nv = pair.split("=", 2);
                to.accept(URLDecoder.decode(nv[0], StandardCharsets.UTF_8), nv.length > 1 ? URLDecoder.decode(nv[1], StandardCharsets.UTF_8) : "");
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? "" : v.get(0);
        }

        String f(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        String token() {
            String t = headers.getFirst("AccessToken");
            return t != null && !t.isEmpty() ? t : f("AccessToken");
        }

        /** The InputData form field: parsed JSON, or the raw string when it is not JSON. */
        JsonElement input() {
            String raw = f("InputData").trim();
            try {
                return raw.startsWith("{") ? JsonParser.parseString(raw) : new JsonPrimitive(raw);
            } catch (RuntimeException e) {
                return new JsonPrimitive(raw);
            }
        }

        /** The JSON object under `key` in InputData (any case), or an empty object. */
        JsonObject input(String key) {
            JsonElement in = input();
            if (in.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                    if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonObject()) {
                        return e.getValue().getAsJsonObject();
                    }
                }
            }
            return new JsonObject();
        }
    }
}
