// Stand-in for the app's servers, which are not to be had here: one small HTTP server on loopback,
// started in-process by the tests and the start command. GET /wifis answers the hotspots near the
// asked point when its token is right; /icon.png is a placeholder icon; every other path answers
// the maker's apps. It keeps a record of the requests that it got.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HotspotServer {
    /** How far from the asked point a hotspot is answered, in km. */
    static final double RADIUS_KM = 5;

    private final HttpServer server;
    private final byte[] key;
    private final JSONArray hotspots;
    private final JSONArray apps;
    /**
     * Synchronized because handle adds to it on the server's thread while tests read it through
     * requests().
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Reads its data and key from paths relative to the working directory, so it must run from the
     * project root. Port 0 lets the system pick a free port, which url() then reports, and serving
     * starts before the constructor returns.
     */
    public HotspotServer(int port) throws Exception {
        key = signingKey().getBytes();
        hotspots = new JSONArray(read("stubs/server/hotspots.json"));
        apps = new JSONArray(read("stubs/server/apps.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for "/" catches every path, and handle picks the answer by path.
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server setting that points the app here. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Path and query of each request got, oldest first. */
    public List<String> requests() {
        // A copy, so the caller's list does not change with later requests.
        return new ArrayList<String>(requests);
    }

    public void stop() {
        // Delay 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    // The app signs with its string wifi_hack_warning.
    private static String signingKey() throws Exception {
        // The first string element with that name wins. getTextContent gives the raw XML text,
        // without the backslash and quote handling Android applies to string resources.
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/res/values/strings.xml")).getElementsByTagName("string");
        for (int i = 0; i < strings.getLength(); i++) {
            Element string = (Element) strings.item(i);
            if (string.getAttribute("name").equals("wifi_hack_warning")) {
                return string.getTextContent();
            }
        }
        throw new IllegalStateException("no wifi_hack_warning in strings.xml");
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        // Recorded first, raw and with its query, so rejected and failing requests also show in
        // requests().
        requests.add(uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        try {
            if (uri.getPath().equals("/wifis")) {
                String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
                // The token must be the last parameter: everything before "&token=" is signed, and
                // its 7 characters are skipped to reach the token. For "lat=1&lng=2&token=ab", the
                // signed text is "lat=1&lng=2" and the token is "ab". A query with no token gets
                // 403.
                int cut = query.lastIndexOf("&token=");
                if (cut < 0 || !sign(query.substring(0, cut)).equals(query.substring(cut + 7))) {
                    answer(exchange, 403, "text/plain", "bad token".getBytes());
                    return;
                }
                // A missing lat or lng hands null to parseDouble, which throws and ends in a 400.
                Map<String, String> params = params(query);
                answer(exchange, 200, "application/json", hotspotsNear(
                        Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lng"))));
            } else if (uri.getPath().equals("/icon.png")) {
                answer(exchange, 200, "image/png",
                        Files.readAllBytes(Paths.get("src/main/res/mipmap/ic_launcher.png")));
            } else {
                // Any other path, including "/", answers apps, filtered by the type parameter when
                // it is given.
                answer(exchange, 200, "application/json", apps(params(uri.getRawQuery()).get("type")));
            }
        } catch (Exception e) {
            // Any failure, such as a malformed number, answers 400 with the exception's text.
            answer(exchange, 400, "text/plain", String.valueOf(e).getBytes());
        }
    }

    /**
     * The token is the lowercase hex of HMAC-SHA256 over the signed text, keyed with the string's
     * bytes; both sides are turned into bytes with the platform default charset.
     */
    private String sign(String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return HexFormat.of().formatHex(mac.doFinal(message.getBytes()));
    }

    private byte[] hotspotsNear(double lat, double lng) throws JSONException {
        List<JSONObject> near = new ArrayList<JSONObject>();
        for (int i = 0; i < hotspots.length(); i++) {
            JSONObject h = hotspots.getJSONObject(i);
            double km = distanceKm(lat, lng, h.getDouble("lat"), h.getDouble("lng"));
            // Inclusive: a hotspot at exactly 5 km is answered.
            if (km <= RADIUS_KM) {
                near.add(new JSONObject()
                        .put("_id", h.getString("_id"))
                        .put("name", h.getString("name"))
                        .put("address", h.getString("address"))
                        .put("password", HexFormat.of().formatHex(
                                h.getString("password").getBytes(StandardCharsets.UTF_8)))
                        .put("loc", new JSONObject().put("coordinates",
                                new JSONArray().put(h.getDouble("lng")).put(h.getDouble("lat"))))
                        .put("distance", km));
            }
        }
        // Nearest first, by the distance put above.
        near.sort((a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
        return new JSONArray(near).toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] apps(String type) throws JSONException {
        JSONArray answer = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            // With no type every app is answered; otherwise the type must match exactly.
            if (type == null || type.equals(app.getString("type"))) {
                // Each app is copied through its text, so adding icon leaves the loaded array
                // unchanged.
                answer.put(new JSONObject(app.toString()).put("icon", url() + "/icon.png"));
            }
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Haversine distance on a sphere of radius 6371 km: one degree of latitude gives
     * 2·6371·asin(sin 0.5°) ≈ 111.2 km, so the 5 km radius spans about 0.045° of latitude.
     */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /**
     * Splits on "&" and keeps only pairs with a non-empty name. Values are URL-decoded but names
     * are not, a repeated name keeps its last value, and a null query gives an empty map.
     */
    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of 0 would make HttpServer send the body chunked; closing the stream below ends
        // the exchange.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
