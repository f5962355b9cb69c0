// Stands in for the school's global and school servers: the generic lists of seed.json "lists", keyed
// by endpoint path. Each entry: "key" (the answer's field holding the list; none = a bare array),
// "match" (rules "param", "param=field", "param>=field", "param<=field": a request parameter that is
// sent and non-empty keeps the items whose field agrees; an item without the field is for everyone;
// a value sent as "2,3" agrees when any of its parts does; dates agree whatever their form: the app's
// pickers send dd/MM/yyyy, other screens dd-MM-yyyy or yyyy-MM-dd), "items", or "from" (another
// entry's path whose items it shares). POSTs append with add(), a date kept in the form the list's
// items write that field in (the form its reader parses). A path with
// an entry and no route of its own is served by serve(): a GET lists, a POST keeps the request's
// parameters in the entry named by "into" (else its own) and answers "answer" (else "Success").
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

public class Store {

    private static final String[] DATES = {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "dd-MMM-yyyy", "yyyy/MM/dd", "dd MMM yyyy"};
    private final JsonObject lists;

    Store(JsonObject seed) {
        lists = seed.has("lists") ? seed.getAsJsonObject("lists") : new JsonObject();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonObject entry(String path) {
        JsonObject e = lists.getAsJsonObject(path);
        if (e == null) {
            e = new JsonObject();
            e.add("items", new JsonArray());
            lists.add(path, e);
        }
        return e;
    }

    boolean has(String path) {
        return lists.has(path);
    }

    /** A GET: the list; a POST: the parameters kept, then the entry's "answer", else the seed's success answer. */
    Object serve(Request r, JsonObject answers) {
        if (r.method.equals("GET")) return list(r, r.path);
        JsonObject e = entry(r.path);
        add(r, e.has("into") ? str(e, "into") : r.path);
        JsonElement answer = e.get("answer");
        if (answer == null) return answers.get("success").getAsString();
        return answer.isJsonPrimitive() ? answer.getAsString() : answer;
    }

    JsonArray items(String path) {
        JsonObject e = entry(path);
        return e.has("from") ? items(str(e, "from")) : e.getAsJsonArray("items");
    }

    /** The endpoint's answer: its items kept by the request's parameters, under its key. */
    Object list(Request r, String path) {
        JsonArray found = filter(r.params, path);
        String key = str(entry(path), "key");
        if (key.isEmpty()) return found;
        JsonObject answer = new JsonObject();
        answer.add(key, found);
        return answer;
    }

    JsonArray filter(Map<String, String> params, String path) {
        JsonArray rules = entry(path).getAsJsonArray("match");
        JsonArray found = new JsonArray();
        for (JsonElement e : items(path)) {
            boolean keep = true;
            for (int i = 0; rules != null && keep && i < rules.size(); i++)
                keep = agrees(rules.get(i).getAsString(), params, e.getAsJsonObject());
            if (keep) found.add(e);
        }
        return found;
    }

    private static boolean agrees(String rule, Map<String, String> params, JsonObject item) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([^<>=]+)(?:([<>]?=)(.+))?").matcher(rule);
        m.matches();
        String param = m.group(1), op = m.group(2) == null ? "=" : m.group(2), field = m.group(3) == null ? param : m.group(3);
        String want = params.get(param), have = str(item, field);
        if (want == null || want.isEmpty() || have.isEmpty()) return true;
        if (op.equals("=")) {
            for (String v : have.split(","))
                for (String w : want.split(",")) if (v.trim().equalsIgnoreCase(w.trim()) || same(v, w)) return true;
            return false;
        }
        int c = compare(have, want);
        return op.equals(">=") ? c >= 0 : c <= 0;
    }

    /** Compares as dates when both read as one of the app's date forms, else as text. */
    static int compare(String a, String b) {
        Long x = day(a), y = day(b);
        return x != null && y != null ? x.compareTo(y) : a.compareTo(b);
    }

    /** Whether both read as dates of the same day. */
    private static boolean same(String a, String b) {
        Long x = day(a), y = day(b);
        return x != null && x.equals(y);
    }

    private static Long day(String s) {
        for (String f : DATES) {
            try {
                return fmt(f).parse(s.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static SimpleDateFormat fmt(String form) {
        SimpleDateFormat fmt = new SimpleDateFormat(form, java.util.Locale.ENGLISH);
        fmt.setLenient(false);
        return fmt;
    }

    /** The form (of DATES) the whole of s is written in, else null. */
    private static String form(String s) {
        for (String f : DATES) {
            java.text.ParsePosition at = new java.text.ParsePosition(0);
            if (fmt(f).parse(s, at) != null && at.getIndex() == s.length()) return f;
        }
        return null;
    }

    /** Keeps a new item (what a POST sent) in the endpoint's list, each date in the form the list's items write that field in; it gets the next id when it has none. */
    JsonObject add(String path, JsonObject item) {
        JsonArray items = items(path);
        for (Map.Entry<String, JsonElement> f : item.entrySet()) {
            String value = str(item, f.getKey()), sent = form(value);
            for (int i = 0; sent != null && i < items.size(); i++) {
                String kept = form(str(items.get(i).getAsJsonObject(), f.getKey()));
                if (kept == null) continue;
                f.setValue(new com.google.gson.JsonPrimitive(fmt(kept).format(fmt(sent).parse(value, new java.text.ParsePosition(0)))));
                break;
            }
        }
        if (!item.has("id")) {
            int max = 0;
            for (JsonElement e : items) {
                try {
                    max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            item.addProperty("id", max + 1);
        }
        items.add(item);
        return item;
    }

    /** add() with the request's parameters as the item's fields. */
    JsonObject add(Request r, String path) {
        JsonObject item = new JsonObject();
        for (Map.Entry<String, String> p : r.params.entrySet()) item.addProperty(p.getKey(), p.getValue());
        return add(path, item);
    }
}
