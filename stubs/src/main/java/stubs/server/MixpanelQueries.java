/*
 * STAND-IN SERVER (stubs/), part of StandInServer: the analytics service's ingestion and query API
 * (Mixpanel), which can't be had. The Mixpanel stand-in of the app (com.mixpanel...MixpanelAPI)
 * sends what the app tracks here; the app's analytics screens, message center and report worker
 * query it (their https://mixpanel.com/api/2.0/... requests reach this server through the base-URL
 * setting). Answers are computed from the stored records:
 *   POST /track, /engage          events (table mixpanel_events) and profile updates (mixpanel_people),
 *                                 as the SDK sends them: data = JSON array, plain or base64
 *   /api/2.0/segmentation[/sum]   per-day (or unit=week) count of an event, or sum of a numeric property (on=), over
 *                                 from_date..to_date, filtered by where= ("x" in properties["K"],
 *                                 "x" in user["K"], defined(...), joined by and)
 *   /api/2.0/stream/query         the events of distinct_ids between two dates; the delivered
 *                                 messages (table mixpanel_messages: distinct_id, delivery_id,
 *                                 message_type, subject, body, date, deep_link) count as $campaign_delivery events
 *   /api/2.0/engage/messages      the delivered messages of a user with the given delivery ids, with their links
 *   /api/2.0/jql                  a JQL script over the events (Jql: the forms that the app sends)
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MixpanelQueries {
    static final Pattern IN = Pattern.compile("\"([^\"]*)\"\\s+in\\s+(properties|user)\\[\"([^\"]+)\"\\]");
    static final Pattern DEFINED = Pattern.compile("defined\\s*\\(\\s*(properties|user)\\[\"([^\"]+)\"\\]\\s*\\)");
    static final Pattern ON = Pattern.compile("properties\\[\"([^\"]+)\"\\]");

    private final StandInServer server;

    MixpanelQueries(StandInServer server) {
        this.server = server;
    }

    static boolean handles(String path) {
        return path.matches("/(track|engage)/?") || path.startsWith("/api/2.0/");
    }

    JsonElement answer(String path, JsonObject p) {
        path = path.replaceAll("/+$", "");
        switch (path) {
            case "/track":
            case "/engage": {
                int n = 0;
                for (JsonElement record : data(p)) {
                    server.add(path.equals("/track") ? "mixpanel_events" : "mixpanel_people", record.getAsJsonObject());
                    n++;
                }
                return new com.google.gson.JsonPrimitive(n > 0 ? 1 : 0);
            }
            case "/api/2.0/segmentation":
            case "/api/2.0/segmentation/sum":
                return segmentation(p, path.endsWith("/sum"));
            case "/api/2.0/stream/query": {
                List<String> ids = list(s(p, "distinct_ids"));
                List<String> names = s(p, "event").startsWith("[") ? list(s(p, "event")) : Arrays.asList(s(p, "event"));
                JsonArray events = new JsonArray();
                for (JsonObject event : events()) {
                    JsonObject properties = event.getAsJsonObject("properties");
                    if ((ids.isEmpty() || ids.contains(s(properties, "distinct_id")))
                            && (s(p, "event").isEmpty() || names.contains(s(event, "event"))) && inRange(event, p)) {
                        if (events.size() < (p.has("limit") ? Integer.parseInt(s(p, "limit")) : Integer.MAX_VALUE)) events.add(event);
                    }
                }
                JsonObject results = new JsonObject();
                results.add("events", events);
                JsonObject reply = new JsonObject();
                reply.addProperty("status", "ok");
                reply.add("results", results);
                return reply;
            }
            case "/api/2.0/jql":
                return Jql.run(s(p, "script"), events(), this::matches);
            case "/api/2.0/engage/messages": {
                List<String> ids = list(s(p, "delivery_ids"));
                JsonArray messages = new JsonArray();
                for (JsonObject message : server.records("mixpanel_messages")) {
                    if (s(message, "distinct_id").equals(s(p, "distinct_id")) && ids.contains(s(message, "delivery_id"))) messages.add(message);
                }
                return messages;
            }
            default:
                JsonObject error = new JsonObject();
                error.addProperty("error", "unknown query " + path);
                return error;
        }
    }

    /** Tracked events, and a $campaign_delivery event for each delivered message. */
    private List<JsonObject> events() {
        List<JsonObject> events = new ArrayList<>(server.records("mixpanel_events"));
        for (JsonObject message : server.records("mixpanel_messages")) {
            JsonObject properties = new JsonObject();
            properties.addProperty("distinct_id", s(message, "distinct_id"));
            properties.addProperty("delivery_id", s(message, "delivery_id"));
            properties.addProperty("message_type", s(message, "message_type"));
            String date = s(message, "date");   // yyyy-MM-dd[ HH:mm], this machine's time
            LocalDateTime time = LocalDate.parse(date.substring(0, 10)).atStartOfDay();
            if (date.length() >= 16) time = time.withHour(Integer.parseInt(date.substring(11, 13))).withMinute(Integer.parseInt(date.substring(14, 16)));
            properties.addProperty("time", time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            JsonObject event = new JsonObject();
            event.addProperty("event", "$campaign_delivery");
            event.add("properties", properties);
            events.add(event);
        }
        return events;
    }

    private JsonObject segmentation(JsonObject p, boolean sum) {
        LocalDate from = LocalDate.parse(s(p, "from_date")), to = LocalDate.parse(s(p, "to_date"));
        boolean weeks = s(p, "unit").equals("week");   // buckets named by their Monday, else by day
        JsonObject values = new JsonObject();
        JsonArray series = new JsonArray();
        for (LocalDate day = bucket(from, weeks); !day.isAfter(to); day = day.plusDays(weeks ? 7 : 1)) {
            values.addProperty(day.toString(), 0);
            series.add(day.toString());
        }
        Matcher on = ON.matcher(s(p, "on"));
        String property = on.find() ? on.group(1) : null;
        for (JsonObject event : events()) {
            JsonObject properties = event.getAsJsonObject("properties");
            if (!s(event, "event").equals(s(p, "event")) || !inRange(event, p) || !matches(s(p, "where"), properties)) continue;
            String day = bucket(day(properties), weeks).toString();
            double add = sum ? (property == null || !properties.has(property) ? 0 : properties.get(property).getAsDouble()) : 1;
            values.addProperty(day, values.get(day).getAsDouble() + add);
        }
        JsonObject reply = new JsonObject();
        if (sum) {
            reply.addProperty("status", "ok");
            reply.add("results", values);
            return reply;
        }
        for (String day : values.keySet()) values.addProperty(day, values.get(day).getAsLong());
        JsonObject perEvent = new JsonObject();
        perEvent.add(s(p, "event"), values);
        JsonObject data = new JsonObject();
        data.add("series", series);
        data.add("values", perEvent);
        reply.add("data", data);
        return reply;
    }

    private static LocalDate bucket(LocalDate day, boolean weeks) {
        return weeks ? day.with(java.time.DayOfWeek.MONDAY) : day;
    }

    /** Each clause of where (joined by and) holds for the event or its user's profile. */
    private boolean matches(String where, JsonObject properties) {
        for (String clause : where.isEmpty() ? new String[0] : where.split("\\s+and\\s+")) {
            Matcher in = IN.matcher(clause), defined = DEFINED.matcher(clause);
            if (in.find()) {
                String value = value(in.group(2), in.group(3), properties);
                if (value == null || !value.contains(in.group(1))) return false;
            } else if (defined.find() && value(defined.group(1), defined.group(2), properties) == null) {
                return false;
            }
        }
        return true;
    }

    private String value(String scope, String key, JsonObject properties) {
        if (scope.equals("properties")) return properties.has(key) ? s(properties, key) : null;
        String value = null;
        for (JsonObject update : server.records("mixpanel_people")) {
            JsonObject set = update.getAsJsonObject("$set");
            if (s(update, "$distinct_id").equals(s(properties, "distinct_id")) && set != null && set.has(key)) value = s(set, key);
        }
        return value;
    }

    private static boolean inRange(JsonObject event, JsonObject p) {
        LocalDate day = day(event.getAsJsonObject("properties"));
        return (s(p, "from_date").isEmpty() || !day.isBefore(LocalDate.parse(s(p, "from_date"))))
                && (s(p, "to_date").isEmpty() || !day.isAfter(LocalDate.parse(s(p, "to_date"))));
    }

    /** The day of an event's time (milliseconds, or seconds as the SDK sends them) in this machine's zone. */
    private static LocalDate day(JsonObject properties) {
        long time = properties.has("time") ? properties.get("time").getAsLong() : 0;
        return Instant.ofEpochMilli(time < 100000000000L ? time * 1000 : time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The request's data field: a JSON array (or one object), plain or base64. */
    private static JsonArray data(JsonObject p) {
        String data = s(p, "data").trim();
        if (!data.startsWith("[") && !data.startsWith("{")) data = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        JsonElement parsed = JsonParser.parseString(data);
        if (parsed.isJsonArray()) return parsed.getAsJsonArray();
        JsonArray one = new JsonArray();
        one.add(parsed);
        return one;
    }

    /** ["a","b"] or [a, b] (null entries left out). */
    private static List<String> list(String text) {
        List<String> items = new ArrayList<>();
        for (String item : text.replaceAll("^\\[|\\]$", "").split(",")) {
            item = item.trim().replaceAll("^\"|\"$", "");
            if (!item.isEmpty() && !item.equals("null")) items.add(item);
        }
        return items;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
