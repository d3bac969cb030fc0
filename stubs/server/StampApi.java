// Stands in for the app's server (see Server): the stamp packages of the app's api.client.StampApi
// ("stamp_packages": id, name, stamps: code, width, height), in the shape stamp.StampJson reads; their
// images are the image host's (Images).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class StampApi {
    private StampApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/stamp/stamp_packages.json", r -> {
            final ArrayNode out = Server.JSON.createArrayNode();
            for (final JsonNode p : st.table("stamp_packages")) {
                out.add(pack(st, p, false));
            }
            return out;
        });
        s.get("/stamp/stamp_packages/{id}.json", r -> {
            final ObjectNode p = st.find("stamp_packages", "id", r.path("id"));
            return p == null ? null : pack(st, p, true);
        });
    }

    private static ObjectNode pack(final State st, final JsonNode p, final boolean stamps) {
        final ObjectNode out = Server.JSON.createObjectNode();
        out.put("id", p.path("id").asText());
        out.put("name", p.path("name").asText());
        out.put("image_url", image(st, "package" + p.path("id").asText()));
        if (stamps) {
            final ArrayNode list = out.putArray("stamps");
            for (final JsonNode stamp : p.path("stamps")) {
                list.add(stamp(st, stamp.path("code").asText()));
            }
        }
        return out;
    }

    /** The stamp of that code as a message or package carries it, or null for no stamp. */
    static ObjectNode stamp(final State st, final String code) {
        for (final JsonNode p : st.table("stamp_packages")) {
            for (final JsonNode stamp : p.path("stamps")) {
                if (!code.isEmpty() && stamp.path("code").asText().equals(code)) {
                    return Server.JSON.createObjectNode().put("code", code).put("stamp_package_id", p.path("id").asText())
                        .put("image_url", image(st, code)).put("height", stamp.path("height").asInt())
                        .put("width", stamp.path("width").asInt());
                }
            }
        }
        return null;
    }

    private static String image(final State st, final String name) {
        return Server.start().url() + "images/stamp_" + name + ".png";
    }
}
