/*
 * Stand-in for the app's cricket API server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers every call of app.cricket.score.api.ApiService from a JSON data file. The request's MatchId or
 * seriesid is looked up in that file; an unknown id gets an empty or success:false answer.
 * Data file: {"homeData": {...}, "series": [...],
 *   "matches": {"<MatchId>": {"data": {...}, "playingXI": {...}, "stats": {...}}},
 *   "seriesData": {"<seriesid>": {"matches": [...], "pointsTable": {...}, "teams": {...}}}}
 * Usage: java cricketapi.CricketApiServer <port> <data file>
 */
package cricketapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CricketApiServer {

    public final HttpServer server;
    public final JsonObject data;

    public CricketApiServer(int port, String dataFile) throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws java.io.IOException {
        String call = exchange.getRequestURI().getPath().substring(1);
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        }
        JsonObject match = lookup("matches", body, "MatchId");
        JsonObject series = lookup("seriesData", body, "seriesid");
        String answer;
        switch (call) {
            case "homeData":
                answer = orElse(data.get("homeData"), "{}");
                break;
            case "matchData":
                answer = orElse(match.get("data"), "{}");
                break;
            case "playingXI":
                answer = orElse(match.get("playingXI"), "{\"success\":false}");
                break;
            case "matchStats":
                answer = orElse(match.get("stats"), "{\"success\":false}");
                break;
            case "series":
                answer = orElse(data.get("series"), "[]");
                break;
            case "upcomingMatches":
                answer = orElse(series.get("matches"), "[]");
                break;
            case "pointsTable":
                answer = orElse(series.get("pointsTable"), "{\"entries\":[]}");
                break;
            case "seriesTeams":
                answer = orElse(series.get("teams"), "{\"teams\":[]}");
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The entry of the data file's table for the id the request names, or an empty object. */
    public JsonObject lookup(String table, JsonObject body, String idKey) {
        JsonElement id = body.get(idKey);
        JsonElement entries = data.get(table);
        if (id != null && entries != null && entries.getAsJsonObject().has(id.getAsString())) {
            return entries.getAsJsonObject().getAsJsonObject(id.getAsString());
        }
        return new JsonObject();
    }

    public static String orElse(JsonElement value, String empty) {
        return value == null ? empty : value.toString();
    }

    public static void main(String[] args) throws Exception {
        CricketApiServer server = new CricketApiServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("Cricket API stand-in on http://127.0.0.1:" + server.getPort() + "/");
    }
}
