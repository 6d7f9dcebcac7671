package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's in-memory data: tables of JSON rows, keyed by the names the app's models
 * read. Every *.json file of the data folder is an object of tables; tables of the same name in
 * several files are joined. "Settings" holds single values.
 */
public class Store {

    private final Map<String, List<JsonObject>> mTables = new LinkedHashMap<>();

    static Store load(File dataDir) throws IOException {
        Store store = new Store();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject tables = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : tables.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        }
        return store;
    }

    /** The rows of a table, created empty when missing; changes go straight into the store. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = mTables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            mTables.put(name, rows);
        }
        return rows;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field has the given value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public JsonObject byId(String table, long id) {
        return find(table, "Id", id);
    }

    /** Adds a row under the next free Id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : table(table)) {
            max = Math.max(max, r.get("Id").getAsLong());
        }
        row.addProperty("Id", max + 1);
        table(table).add(row);
        return row;
    }

    public String setting(String name) {
        JsonObject row = find("Settings", "Name", name);
        return row == null ? null : row.get("Value").getAsString();
    }

    /** A copy of the row, so that a reply can change it without changing the store. */
    public static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }
}
