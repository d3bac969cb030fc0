// Stands in for the app's server: the paths of the app's api.client.SmartDeviceApi that the app
// calls: the device registered for push messages (its push token as "device_code") for the user; the
// launch info (the app's version; for a logged-in user the user's status: ids, the entry status of the user's first card, premium,
// and the company network: the teams the user is a member of, "team_members", each a company premium team);
// unread counts of the tabs' badges (news announced since the user's read time, service messages unread).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;

import java.util.Map;

final class SmartDeviceApi {
    private SmartDeviceApi() {
    }

    static void register(final Server s) {
        s.post("/smart_devices.json", r -> {
            final String userId = r.me().path("id").asText();
            final String code = r.param("smart_device_smart_device[device_code]");
            s.state.remove("smart_devices", "device_code", code);
            final ObjectNode device = s.state.table("smart_devices").addObject();
            device.put("user_id", userId);
            device.put("device_code", code);
            device.put("notification_version", r.param("smart_device_smart_device[notification_version]"));
            device.put("device_identification_id", r.param("smart_device_smart_device[device_identification_id]"));
            return Map.of();
        });
        s.get("/smart_phone_applications/launch.json", r -> {
            final ObjectNode launch = Server.JSON.createObjectNode();
            launch.putObject("versions").put("android_version", "1.0.0");
            // Before a login the app launches too: the versions alone.
            final ObjectNode user = r.user();
            if (user == null) return launch;
            final long personId = user.path("person_id").asLong();
            final com.fasterxml.jackson.databind.JsonNode card = MyCardApi.primaryCard(s.state, personId);
            final com.fasterxml.jackson.databind.JsonNode person = s.state.find("people", "person_id", personId);
            launch.putObject("eight_user").put("id", user.path("id").asLong()).put("person_id", personId)
                .put("language", user.path("language").asText("ja")).put("country", user.path("country").asText()).put("temporary_use", user.path("temporary_use").asBoolean())
                .put("first_mycard_entry_status", card == null ? 10 : card.path("entry_status").asInt())
                .put("display_card_id", card == null ? -1 : card.path("id").asLong())
                .put("premium", person == null ? 0 : person.path("premium_status").asInt());
            final ObjectNode network = launch.putObject("company_network");
            for (final JsonNode member : s.state.table("team_members")) {
                if (member.path("user_id").asLong() == user.path("id").asLong()) network.withArray("team").addObject().put("team_id", member.path("team_id").asLong());
            }
            network.put("is_company_premium_member", network.has("team"));
            return launch;
        });
        s.get("/smart_devices/badge.json", r -> {
            final String userId = r.me().path("id").asText();
            final long readAt = NewsApi.readAt(s, userId).path("read_at").asLong();
            int news = 0;
            for (final JsonNode row : s.state.table("news")) {
                if (row.path("user_id").asText().equals(userId) && OffsetDateTime.parse(row.path("announced_at").asText()).toInstant().toEpochMilli() > readAt) news++;
            }
            int messages = 0;
            for (final JsonNode row : s.state.table("service_messages")) {
                if (!NewsItemApi.message(s, row, userId).path("read").asBoolean()) messages++;
            }
            // the feed's and the talk's unread counts: neither is kept here
            return Map.of("feed", 0, "news", news, "service_message", messages, "talk", 0);
        });
    }
}
