/*
 * Stand-in for two bus servers the app calls, which can't be had here: the City of Montevideo's STM online
 * bus-position service (POST buses/rest/stm-online with a BondisFilter body) and the app's own bus backend
 * (GET bondis). One small HTTP server on loopback answering both with a GeoJSON FeatureCollection taken from
 * a fleet file (stubs/data/fleet.json); the STM path keeps the features that match the request body.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class StubBusServer {
    public static final String STM_PATH = "/buses/rest/stm-online";
    public static final String BACKEND_PATH = "/bondis";

    /** Requests answered so far, per path. */
    public final Map<String, Integer> requests = new ConcurrentHashMap<>();
    private final JsonArray fleet;
    private final HttpServer server;

    /** The STM request body (the app's BondisFilter). */
    private static final class Filter {
        String subsistema;
        String empresa;
        List<String> lineas;
    }

    /** Serves the fleet file on loopback at the given port (0: a free one, see {@link #port()}). */
    public StubBusServer(Path fleetFile, int port) throws IOException {
        fleet = JsonParser.parseString(Files.readString(fleetFile)).getAsJsonObject().getAsJsonArray("features");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(STM_PATH, ex -> answer(ex, "POST", this::stm));
        server.createContext(BACKEND_PATH, ex -> answer(ex, "GET", e -> fleet));
        server.start();
    }

    /** The committed fleet on a free port. */
    public static StubBusServer start() throws IOException {
        return new StubBusServer(Path.of("stubs/data/fleet.json"), 0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonArray stm(HttpExchange ex) {
        Filter f = new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), Filter.class);
        JsonArray out = new JsonArray();
        for (JsonElement feature : fleet) {
            JsonObject p = feature.getAsJsonObject().getAsJsonObject("properties");
            if ((f.lineas == null || f.lineas.isEmpty() || f.lineas.contains(p.get("linea").getAsString()))
                    && matches(f.empresa, p.get("codigoEmpresa")) && matches(f.subsistema, p.get("subsistema"))) {
                out.add(feature);
            }
        }
        return out;
    }

    private static boolean matches(String wanted, JsonElement value) {
        return wanted == null || wanted.isEmpty() || wanted.equals("-1") || wanted.equals(value.getAsString());
    }

    private void answer(HttpExchange ex, String method, Function<HttpExchange, JsonArray> features) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!ex.getRequestMethod().equals(method) || !path.equals(ex.getHttpContext().getPath())) {
            ex.sendResponseHeaders(ex.getRequestMethod().equals(method) ? 404 : 405, -1);
            ex.close();
            return;
        }
        requests.merge(path, 1, Integer::sum);
        JsonObject body = new JsonObject();
        body.addProperty("type", "FeatureCollection");
        body.add("features", features.apply(ex));
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
