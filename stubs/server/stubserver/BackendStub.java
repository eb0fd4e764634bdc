// Stand-in for the app's backend, which can't be had here (see README: Stand-ins).
package stubserver;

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
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
 * the app's URL string resources point at. It starts from data.json and keeps its state in memory.
 * Every request carries the member's token in the "accessToken" header; an unknown token is
 * refused (401), and a member path of another member too (403).
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.BackendStub
 */
public class BackendStub {
    public static final int PORT = 47831;
    public static final String DATA_FILE = "stubs/server/data.json";
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private JsonObject state;
    private int nextId = 100;

    public BackendStub() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new BackendStub().server.start();
        System.out.println("Servidor de prueba en http://localhost:" + PORT + "/ (Ctrl+C para pararlo)");
    }

    public void start() {
        server.start();
    }

    /**
     * Back to the state of the data file.
     */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * The server's state, as data.json lays it out.
     */
    public synchronized JsonObject state() {
        return state;
    }

    private static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject member = find("socios", "token", exchange.getRequestHeaders().getFirst("accessToken"));
            if (member == null) {
                throw new Refusal(401, "Token desconocido");
            }
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.split("/");
            if (parts.length > 3 && parts[1].equals("tg") && !parts[3].equals(text(member, "idSocio"))) {
                throw new Refusal(403, "Socio de otro token");
            }
            JsonObject params = new JsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.addProperty(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
            }
            if (exchange.getRequestMethod().equals("POST")) {
                params = JsonParser.parseReader(body).getAsJsonObject();
            }
            answer = route(exchange.getRequestMethod() + " " + path.replace("/socios/" + text(member, "idSocio") + "/", "/socios/{socio}/"), params, member);
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = message(refusal.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = message("Petición no válida: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String request, JsonObject params, JsonObject member) throws Refusal {
        String idSocio = text(member, "idSocio");
        switch (request) {
            case "GET /tg/socios/{socio}/pesajes":
                return weighings(idSocio, params);
            case "POST /servicios/pesajes":
                JsonObject weighing = params.getAsJsonObject("Medida");
                date(text(weighing, "Fecha"));
                weighing.addProperty("idSocio", idSocio);
                weighing.addProperty("Id", ++nextId);
                state.getAsJsonArray("pesajes").add(weighing);
                return result("0");
            case "GET /tg/socios/{socio}/encuesta":
                JsonObject survey = find("encuestas", "idSocio", idSocio);
                if (survey == null || member.has("sinEncuestas")) {
                    throw new Refusal(404, "No hay encuestas pendientes");
                }
                return survey;
            case "POST /tg/socios/{socio}/encuesta/baja":
                member.addProperty("sinEncuestas", true);
                return result("0");
            case "GET /mindfulness":
                JsonArray catalogue = new JsonArray();
                for (JsonElement programme : state.getAsJsonArray("mindfulness")) {
                    if (text(programme, "idioma").equals(text(params, "idioma"))
                            && text(programme, "publicado").compareTo(text(params, "fecha")) <= 0) {
                        catalogue.add(programme);
                    }
                }
                return catalogue;
            case "POST /servicios/reservas/reservar":
                return book(idSocio, params);
            case "POST /servicios/reservas/cancelar":
                JsonObject booking = find("reservas", "idReserva", text(params, "idReserva"));
                if (booking == null || !text(booking, "idSocio").equals(idSocio)) {
                    return result("408");
                }
                state.getAsJsonArray("reservas").remove(booking);
                return result("0");
            case "GET /servicios/reservas/puestos":
                JsonObject places = result("0");
                places.addProperty("d", GSON.toJson(posts(find("clases", "idHorarioActividad", text(params, "idHorarioActividad")),
                        text(params, "fecha"), idSocio)));
                return places;
        }
        String[] app = request.split("/tg/socios/\\{socio}/apps/");
        if (app.length == 2 && app[0].equals("GET ") && find("apps", "appuid", app[1]) != null) {
            JsonObject link = new JsonObject();
            link.addProperty("url", text(find("apps", "appuid", app[1]), "url").replace("{idSocio}", idSocio));
            return link;
        }
        throw new Refusal(404, "Recurso desconocido");
    }

    /**
     * The member's weighings sorted by date (sSortDir_0), then paged (iDisplayStart,
     * iDisplayLength).
     */
    private JsonObject weighings(String idSocio, JsonObject params) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement weighing : state.getAsJsonArray("pesajes")) {
            if (text(weighing, "idSocio").equals(idSocio)) {
                list.add(weighing.getAsJsonObject());
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(weighing -> date(text(weighing, "Fecha")));
        list.sort(byDate.thenComparing(weighing -> weighing.get("Id").getAsInt()));
        if (text(params, "sSortDir_0").equals("desc")) {
            Collections.reverse(list);
        }
        int first = Integer.parseInt(text(params, "iDisplayStart"));
        JsonArray page = new JsonArray();
        list.subList(Math.min(first, list.size()), Math.min(first + Integer.parseInt(text(params, "iDisplayLength")), list.size()))
                .forEach(page::add);
        JsonObject answer = new JsonObject();
        answer.add("aaData", page);
        answer.addProperty("iTotalRecords", list.size());
        return answer;
    }

    /**
     * Each post of the class on that date: 0 free, 1 taken, 2 the member's.
     */
    private int[] posts(JsonObject schedule, String date, String idSocio) throws Refusal {
        if (schedule == null || !schedule.has("puestos")) {
            throw new Refusal(404, "Clase sin puestos");
        }
        int[] posts = new int[schedule.get("puestos").getAsInt()];
        schedule.getAsJsonArray("ocupados").forEach(post -> posts[post.getAsInt()] = 1);
        for (JsonObject booking : bookings(text(schedule, "idHorarioActividad"), date)) {
            posts[booking.get("puesto").getAsInt()] = text(booking, "idSocio").equals(idSocio) ? 2 : 1;
        }
        return posts;
    }

    private List<JsonObject> bookings(String idHorarioActividad, String date) {
        List<JsonObject> bookings = new ArrayList<>();
        for (JsonElement booking : state.getAsJsonArray("reservas")) {
            if (text(booking, "idHorarioActividad").equals(idHorarioActividad) && date(text(booking, "fecha")).equals(date(date))) {
                bookings.add(booking.getAsJsonObject());
            }
        }
        return bookings;
    }

    /**
     * A class without posts takes bookings up to its places; one with posts, a free post.
     */
    private JsonObject book(String idSocio, JsonObject params) throws Refusal {
        String idSchedule = text(params, "idHorarioActividad");
        JsonObject schedule = find("clases", "idHorarioActividad", idSchedule);
        if (schedule == null) {
            return result("404");
        }
        List<JsonObject> bookings = bookings(idSchedule, text(params, "fecha"));
        for (JsonObject booking : bookings) {
            if (text(booking, "idSocio").equals(idSocio)) {
                return result("402");
            }
        }
        int post = params.get("puesto").getAsInt();
        if (schedule.has("puestos")) {
            int[] posts = posts(schedule, text(params, "fecha"), idSocio);
            if (post < 0 || post >= posts.length || posts[post] != 0) {
                return result("405");
            }
        } else if (bookings.size() >= schedule.get("plazas").getAsInt()) {
            return result("401");
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("idReserva", "R-" + (++nextId));
        booking.addProperty("idSocio", idSocio);
        booking.addProperty("idHorarioActividad", idSchedule);
        booking.addProperty("fecha", text(params, "fecha"));
        booking.addProperty("puesto", post);
        state.getAsJsonArray("reservas").add(booking);
        JsonObject answer = result("0");
        answer.addProperty("idReserva", text(booking, "idReserva"));
        return answer;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (text(item, key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A date d/M/yyyy as yyyyMMdd, so that dates compare in order.
     */
    private static String date(String date) {
        try {
            return new SimpleDateFormat("yyyyMMdd").format(new SimpleDateFormat("d/M/yyyy").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Fecha no válida: " + date);
        }
    }

    private static JsonObject result(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Result", code);
        return answer;
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }
}
