// Stand-in for Google's OAuth 2.0 sign-in and Calendar API v3, so that gcal2org runs on a machine
// that can't reach Google. Serves only what the program calls; sign-in is a plain stand-in that
// takes any code. JDK only: java stubs/GoogleStub.java PORT DATA-FILE (listens on 127.0.0.1).
//
// DATA-FILE: "calendar ID NAME" starts a calendar; each line after it is an event, "START END
// SUMMARY", where START and END are days from today (+0 is today), with @HH:MM for a timed event.
// An all-day event's END is exclusive, as Google's. Lines starting with # are skipped.
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class GoogleStub {
    static final Map<String, String> names = new HashMap<>();
    static final Map<String, List<String[]>> events = new HashMap<>();
    static final Set<String> accessTokens = new HashSet<>(), refreshTokens = new HashSet<>();

    public static void main(String[] args) throws IOException {
        String calendar = null;
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            String[] f = line.trim().split("\\s+", 3);
            if (line.isBlank() || line.startsWith("#")) continue;
            if (f[0].equals("calendar")) {
                calendar = f[1];
                names.put(calendar, f[2]);
                events.put(calendar, new ArrayList<>());
            } else events.get(calendar).add(f);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/auth", x -> send(x, 200, "Enter this code at gcal2org's prompt: " + UUID.randomUUID()));
        server.createContext("/token", GoogleStub::token);
        server.createContext("/calendar/v3/calendars/", GoogleStub::events);
        server.start();
    }

    static void token(HttpExchange x) throws IOException {
        Map<String, String> form = params(new String(x.getRequestBody().readAllBytes(), UTF_8));
        String grant = form.get("grant_type"), refresh = form.get("refresh_token");
        if ("authorization_code".equals(grant) && !form.getOrDefault("code", "").isEmpty())
            refreshTokens.add(refresh = UUID.randomUUID().toString());
        else if (!"refresh_token".equals(grant) || !refreshTokens.contains(refresh)) {
            send(x, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        String access = UUID.randomUUID().toString();
        accessTokens.add(access);
        send(x, 200, "{\"access_token\":\"" + access + "\",\"token_type\":\"Bearer\",\"expires_in\":3600,"
                + "\"refresh_token\":\"" + refresh + "\"}");
    }

    static void events(HttpExchange x) throws IOException {
        String[] path = x.getRequestURI().getRawPath().split("/");
        String id = URLDecoder.decode(path[4], UTF_8), auth = x.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !accessTokens.contains(auth.replaceFirst("^Bearer ", "")))
            send(x, 401, "{\"error\":{\"code\":401,\"message\":\"Invalid Credentials\"}}");
        else if (!names.containsKey(id) || path.length != 6 || !path[5].equals("events"))
            send(x, 404, "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}");
        else {
            Map<String, String> query = params(x.getRequestURI().getRawQuery());
            ZonedDateTime min = ZonedDateTime.parse(query.get("timeMin")), max = ZonedDateTime.parse(query.get("timeMax"));
            StringJoiner items = new StringJoiner(",");
            events.get(id).stream().filter(e -> at(e[0]).isBefore(max) && at(e[1]).isAfter(min))
                    .sorted(Comparator.comparing(e -> at(e[0])))
                    .forEach(e -> items.add("{\"summary\":" + string(e[2]) + ",\"start\":" + time(e[0]) + ",\"end\":" + time(e[1]) + "}"));
            send(x, 200, "{\"summary\":" + string(names.get(id)) + ",\"items\":[" + items + "]}");
        }
    }

    // "+N" is the start of today plus N days, "+N@HH:MM" that time of it, in this machine's zone.
    static ZonedDateTime at(String day) {
        String[] p = day.split("@");
        ZonedDateTime start = LocalDate.now().plusDays(Integer.parseInt(p[0])).atStartOfDay(ZoneId.systemDefault());
        return p.length > 1 ? start.with(LocalTime.parse(p[1])) : start;
    }

    static String time(String day) {
        return day.contains("@") ? "{\"dateTime\":\"" + DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(at(day)) + "\"}"
                : "{\"date\":\"" + at(day).toLocalDate() + "\"}";
    }

    static String string(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return m;
    }

    static void send(HttpExchange x, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", (body.startsWith("{") ? "application/json" : "text/plain") + "; charset=UTF-8");
        x.sendResponseHeaders(status, bytes.length);
        x.getResponseBody().write(bytes);
        x.close();
    }
}
