// Stands in for the app's server (see Server): the path of the app's api.SkillTagGroupsApi, the skill
// tag groups ("skill_tag_groups"), each with its tags ("skill_tags" of that group).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class SkillTagGroupsApi {
    private SkillTagGroupsApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/skill_tag_groups.json", r -> {
            r.me();
            final ArrayNode groups = Server.JSON.createArrayNode();
            for (final JsonNode group : st.table("skill_tag_groups")) {
                final ObjectNode node = groups.addObject().put("id", group.path("id").asLong());
                node.set("name", group.path("name"));
                final ArrayNode tags = node.putArray("skill_tags");
                for (final JsonNode tag : st.table("skill_tags")) {
                    if (tag.path("skill_tag_group_id").asLong() == group.path("id").asLong()) tags.add(tag);
                }
            }
            return Map.of("skill_tag_groups", groups);
        });
    }
}
