package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// In-memory tables of the stand-in server (rows are maps), seeded from data/*.json; plus the app's RC4 hex coding.
public class Store {
    static final String[] FILES = {"app", "users", "corps", "courses", "community"};
    static final Charset UTF8 = Charset.forName("UTF-8");
    final Map<String, List<Map<String, Object>>> tables = new HashMap<String, List<Map<String, Object>>>();
    final Map<String, Object> settings = new LinkedHashMap<String, Object>();
    final String key;

    public Store(String rc4Key) {
        key = rc4Key;
        for (String f : FILES) {
            JsonObject o = new JsonParser().parse(read(f)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                Object v = plain(e.getValue());
                if (v instanceof List && (((List<?>) v).isEmpty() || ((List<?>) v).get(0) instanceof Map)) {
                    @SuppressWarnings("unchecked") List<Map<String, Object>> rows = (List<Map<String, Object>>) v;
                    tables.put(e.getKey(), rows);
                } else {
                    settings.put(e.getKey(), v);
                }
            }
        }
    }

    static Reader read(String name) {
        try {
            InputStream in = Store.class.getResourceAsStream("/server/data/" + name + ".json");
            if (in == null) {
                String dir = System.getProperty("standin.data", "stubs/server/data");
                in = new java.io.FileInputStream(new File(dir, name + ".json"));
            }
            return new InputStreamReader(in, UTF8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stand-in data file missing: " + name, e);
        }
    }

    /** JSON tree to maps, lists, strings, Long (whole numbers), Double, Boolean. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<Object>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) ? (Object) Long.valueOf((long) d) : (Object) Double.valueOf(d);
        }
        return p.getAsString();
    }

    public synchronized List<Map<String, Object>> t(String table) {
        List<Map<String, Object>> l = tables.get(table);
        if (l == null) {
            l = new ArrayList<Map<String, Object>>();
            tables.put(table, l);
        }
        return l;
    }

    /** Rows whose field equals the value (compared as text); a null value matches none. */
    public synchronized List<Map<String, Object>> find(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : t(table)) {
            if (same(r.get(field), value)) out.add(r);
        }
        return out;
    }

    public synchronized Map<String, Object> one(String table, String field, Object value) {
        List<Map<String, Object>> l = find(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized Map<String, Object> insert(String table, String idField, Map<String, Object> row) {
        long max = 0;
        for (Map<String, Object> r : t(table)) max = Math.max(max, num(r.get(idField)));
        row.put(idField, max + 1);
        t(table).add(row);
        return row;
    }

    public synchronized int delete(String table, String field, Object value) {
        List<Map<String, Object>> l = find(table, field, value);
        t(table).removeAll(l);
        return l.size();
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : (long) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    static Map<String, Object> copy(Map<String, Object> r, String... fields) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        if (r == null) return m;
        if (fields.length == 0) m.putAll(r);
        for (String f : fields) m.put(f, r.get(f));
        return m;
    }

    /** Parses the JSON text that the app sends (a list of objects, URL-encoded inside RC4 hex). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> parseList(String json) {
        Object o = plain(new JsonParser().parse(json));
        if (o instanceof Map) {
            List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
            l.add((Map<String, Object>) o);
            return l;
        }
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<Map<String, Object>>();
    }

    // RC4 as the app's RC4Utils does it: key bytes, one stream, bytes as hex.
    byte[] rc4(byte[] src) {
        byte[] k = key.getBytes(UTF8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xFF)) & 0xFF;
            int x = s[i]; s[i] = s[j]; s[j] = x;
        }
        byte[] out = new byte[src.length];
        for (int n = 0, i = 0, j = 0; n < src.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int x = s[i]; s[i] = s[j]; s[j] = x;
            out[n] = (byte) (s[(s[i] + s[j]) & 0xFF] ^ src[n]);
        }
        return out;
    }

    /** Decodes RC4 hex; text that is not hex (a plain value) is returned as it is. */
    public String dec(String hex) {
        if (hex == null || hex.length() == 0 || hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]+")) return hex;
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        String s = new String(rc4(b), UTF8);
        for (int i = 0; i < s.length(); i++) if (s.charAt(i) < 0x20 || s.charAt(i) == 0xFFFD) return hex;
        return s;
    }

    public String enc(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte x : rc4(text.getBytes(UTF8))) sb.append(String.format("%02x", x & 0xFF));
        return sb.toString();
    }

    String json(Object o) {
        return new Gson().toJson(o);
    }
}
