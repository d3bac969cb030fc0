// Stands in for the app's server's data (see Server): its state in memory, started from data.json
// beside this file; the API files read and change it, so what one request writes the next reads.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class State {
    /** The data file; the start and the tests run from the project's folder. */
    static final File DATA = new File(System.getProperty("server.data", "stubs/server/data.json"));

    /** The whole state: one array ("table") of objects per kind, by name, as data.json holds it. */
    public final ObjectNode root;
    /** Files the app uploaded (images), by path. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private long lastId;

    private State(final ObjectNode root) {
        this.root = root;
        lastId = root.path("last_id").asLong(1000);
    }

    static State load() throws IOException {
        return new State((ObjectNode) Server.JSON.readTree(DATA));
    }

    /** The table of that name, made empty when data.json has none. */
    public ArrayNode table(final String name) {
        final JsonNode table = root.get(name);
        return table instanceof ArrayNode ? (ArrayNode) table : root.putArray(name);
    }

    /** The first row of the table whose field holds that value (compared as text), or null. */
    public ObjectNode find(final String table, final String field, final Object value) {
        for (final JsonNode row : table(table)) {
            if (row.path(field).asText().equals(String.valueOf(value))) {
                return (ObjectNode) row;
            }
        }
        return null;
    }

    /** Removes the rows of the table whose field holds that value; returns how many went. */
    public int remove(final String table, final String field, final Object value) {
        final ArrayNode rows = table(table);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).path(field).asText().equals(String.valueOf(value))) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** A new id, above every id that data.json gives. */
    public long nextId() {
        return ++lastId;
    }

    /** Issues an access token for the user with that id. */
    public String issueToken(final String userId) {
        final String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public void revokeToken(final String token) {
        tokens.remove(token);
    }

    /** Refuses every token issued to the user with that id (as when the server ends its sessions). */
    public void revokeTokensOf(final String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** The user ("users" table, by "id") that the token was issued to, or null. */
    public ObjectNode userOfToken(final String token) {
        final String id = tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }
}
