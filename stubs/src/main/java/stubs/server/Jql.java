/*
 * STAND-IN SERVER (stubs/), part of MixpanelQueries: the analytics service's JQL query
 * (/api/2.0/jql?script=...), which can't be had, for the form of script the app sends:
 *   function main() { return Events({from_date, to_date, event_selectors: [{event, selector}]})
 *       .groupBy([keys], mixpanel.reducer.sum(function(event) { return event.properties.P }))
 *       [.map(function(item) { return { "name": expression, ... } })]
 *       [.reduce(mixpanel.reducer.object_merge())] }
 *   [function f(event) { return new Date(event.time).toISOString().substr(a, b) }]
 * Keys are "name", "properties.P" or such a function; expressions use item.key[n], item.value,
 * string and number literals, === !== && || ! ?: + - * / and parentheses. Anything else is refused.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Jql {
    static final Pattern SELECTOR = Pattern.compile("\\{\\s*event\\s*:\\s*['\"]([^'\"]+)['\"]\\s*,\\s*selector\\s*:\\s*'([^']*)'\\s*\\}");
    static final Pattern GROUP = Pattern.compile("\\.groupBy\\(\\s*\\[([^\\]]*)\\]\\s*,\\s*mixpanel\\.reducer\\.sum\\(\\s*function\\s*\\(\\s*(\\w+)\\s*\\)\\s*\\{\\s*return\\s+\\2\\.properties\\.(\\w+)\\s*;?\\s*\\}\\s*\\)\\s*\\)");
    static final Pattern MAP = Pattern.compile("\\.map\\(\\s*function\\s*\\(\\s*item\\s*\\)\\s*\\{\\s*return\\s*\\{");
    static final Pattern DATE_FUNCTION = Pattern.compile("function\\s+(\\w+)\\s*\\(\\s*(\\w+)\\s*\\)\\s*\\{\\s*return\\s+new\\s+Date\\(\\s*\\2\\.time\\s*\\)\\.toISOString\\(\\)\\.substr\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)\\s*;?\\s*\\}");

    /** The script's result over the events; selector says whether an event's properties meet a selector. */
    static JsonArray run(String script, List<JsonObject> events, BiPredicate<String, JsonObject> selector) {
        LocalDate from = LocalDate.parse(field(script, "from_date")), to = LocalDate.parse(field(script, "to_date"));
        Map<String, String> selectors = new LinkedHashMap<>();
        for (Matcher m = SELECTOR.matcher(script); m.find(); ) selectors.put(m.group(1), m.group(2));
        Matcher group = GROUP.matcher(script);
        if (!group.find()) throw new IllegalArgumentException("JQL: only groupBy(..., mixpanel.reducer.sum(...)) is served");
        Map<String, Object[]> dateFunctions = new LinkedHashMap<>();
        for (Matcher m = DATE_FUNCTION.matcher(script); m.find(); ) {
            dateFunctions.put(m.group(1), new Object[]{Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))});
        }
        List<String> keys = new ArrayList<>();
        for (String key : group.group(1).split(",")) keys.add(key.trim());

        Map<List<Object>, Double> sums = new LinkedHashMap<>();
        for (JsonObject event : events) {
            JsonObject properties = event.getAsJsonObject("properties");
            String name = event.get("event").getAsString();
            long time = properties.has("time") ? properties.get("time").getAsLong() : 0;
            LocalDate day = Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (day.isBefore(from) || day.isAfter(to) || !selectors.containsKey(name) || !selector.test(selectors.get(name), properties)) continue;
            List<Object> key = new ArrayList<>();
            for (String k : keys) {
                if (k.matches("[\"'].*[\"']")) {
                    k = k.substring(1, k.length() - 1);
                    key.add(k.equals("name") ? name : k.startsWith("properties.") ? value(properties.get(k.substring(11))) : null);
                } else if (dateFunctions.containsKey(k)) {
                    int start = (Integer) dateFunctions.get(k)[0], length = (Integer) dateFunctions.get(k)[1];
                    key.add(Instant.ofEpochMilli(time).toString().substring(start, start + length));
                } else {
                    throw new IllegalArgumentException("JQL: unknown key " + k);
                }
            }
            JsonElement summed = properties.get(group.group(3));
            sums.merge(key, summed == null || summed.isJsonNull() ? 0 : summed.getAsDouble(), Double::sum);
        }

        JsonArray items = new JsonArray();
        for (Map.Entry<List<Object>, Double> e : sums.entrySet()) {
            JsonObject item = new JsonObject();
            JsonArray key = new JsonArray();
            for (Object k : e.getKey()) key.add(json(k));
            item.add("key", key);
            item.add("value", json(e.getValue()));
            items.add(item);
        }
        Matcher map = MAP.matcher(script);
        if (map.find(group.end())) {
            JsonArray mapped = new JsonArray();
            for (JsonElement item : items) {
                Expression expression = new Expression(script, map.end(), item.getAsJsonObject());
                mapped.add(expression.object());
            }
            items = mapped;
        }
        if (script.contains(".reduce(mixpanel.reducer.object_merge())")) {
            JsonObject merged = new JsonObject();
            for (JsonElement item : items) {
                for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                    JsonElement before = merged.get(e.getKey());
                    boolean numbers = before != null && before.isJsonPrimitive() && before.getAsJsonPrimitive().isNumber()
                            && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber();
                    merged.add(e.getKey(), numbers ? json(before.getAsDouble() + e.getValue().getAsDouble()) : e.getValue());
                }
            }
            items = new JsonArray();
            if (merged.size() > 0) items.add(merged);
        }
        return items;
    }

    private static String field(String script, String name) {
        Matcher m = Pattern.compile(name + "\\s*:\\s*['\"]([^'\"]+)['\"]").matcher(script);
        if (!m.find()) throw new IllegalArgumentException("JQL: no " + name);
        return m.group(1);
    }

    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsDouble();
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
        }
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** The map's object literal, read from the script at one item. */
    static class Expression {
        final String s;
        int i;
        final JsonObject item;

        Expression(String script, int start, JsonObject item) {
            this.s = script;
            this.i = start;
            this.item = item;
        }

        JsonObject object() {
            JsonObject result = new JsonObject();
            skip();
            while (peek() != '}') {
                Object name = primary();
                expect(":");
                result.add(String.valueOf(name), json(ternary()));
                skip();
                if (peek() == ',') i++;
                skip();
            }
            i++;
            return result;
        }

        Object ternary() {
            Object condition = or();
            skip();
            if (peek() != '?') return condition;
            i++;
            Object yes = ternary();
            expect(":");
            Object no = ternary();
            return truthy(condition) ? yes : no;
        }

        Object or() {
            Object v = and();
            while (take("||")) {
                Object w = and();
                v = truthy(v) ? v : w;
            }
            return v;
        }

        Object and() {
            Object v = equality();
            while (take("&&")) {
                Object w = equality();
                v = truthy(v) ? w : v;
            }
            return v;
        }

        Object equality() {
            Object v = additive();
            while (true) {
                if (take("===") || take("==")) v = same(v, additive());
                else if (take("!==") || take("!=")) v = !same(v, additive());
                else return v;
            }
        }

        Object additive() {
            Object v = multiplicative();
            while (true) {
                skip();
                if (peek() == '+') {
                    i++;
                    Object w = multiplicative();
                    v = v instanceof Double && w instanceof Double ? (Double) v + (Double) w : String.valueOf(v) + w;
                } else if (peek() == '-') {
                    i++;
                    v = number(v) - number(multiplicative());
                } else {
                    return v;
                }
            }
        }

        Object multiplicative() {
            Object v = unary();
            while (true) {
                skip();
                if (peek() == '*') {
                    i++;
                    v = number(v) * number(unary());
                } else if (peek() == '/') {
                    i++;
                    v = number(v) / number(unary());
                } else {
                    return v;
                }
            }
        }

        Object unary() {
            skip();
            if (peek() == '!' && s.charAt(i + 1) != '=') {
                i++;
                return !truthy(unary());
            }
            return primary();
        }

        Object primary() {
            skip();
            char c = peek();
            if (c == '(') {
                i++;
                Object v = ternary();
                expect(")");
                return v;
            }
            if (c == '"' || c == '\'') {
                int end = s.indexOf(c, i + 1);
                String text = s.substring(i + 1, end);
                i = end + 1;
                return text;
            }
            Matcher number = Pattern.compile("\\d+(\\.\\d+)?").matcher(s).region(i, s.length());
            if (number.lookingAt()) {
                i = number.end();
                return Double.parseDouble(number.group());
            }
            Matcher key = Pattern.compile("item\\.key\\[(\\d+)\\]").matcher(s).region(i, s.length());
            if (key.lookingAt()) {
                i = key.end();
                JsonArray keys = item.getAsJsonArray("key");
                int n = Integer.parseInt(key.group(1));
                return n < keys.size() ? value(keys.get(n)) : null;
            }
            if (s.startsWith("item.value", i)) {
                i += 10;
                return value(item.get("value"));
            }
            throw new IllegalArgumentException("JQL: can't read " + s.substring(i, Math.min(s.length(), i + 30)));
        }

        static boolean truthy(Object v) {
            return v != null && !Boolean.FALSE.equals(v) && !"".equals(v) && !(v instanceof Double && ((Double) v == 0 || ((Double) v).isNaN()));
        }

        static boolean same(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }

        static double number(Object v) {
            return v instanceof Double ? (Double) v : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v == null ? 0 : Double.parseDouble(v.toString());
        }

        boolean take(String op) {
            skip();
            if (s.startsWith(op, i) && !(op.equals("==") && s.startsWith("===", i)) && !(op.equals("!=") && s.startsWith("!==", i))) {
                i += op.length();
                return true;
            }
            return false;
        }

        void expect(String text) {
            if (!take(text)) throw new IllegalArgumentException("JQL: " + text + " expected at " + s.substring(i, Math.min(s.length(), i + 30)));
        }

        char peek() {
            return i < s.length() ? s.charAt(i) : '\0';
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
