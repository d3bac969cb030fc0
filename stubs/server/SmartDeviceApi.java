// Stands in for the app's server: the paths of the app's api.client.SmartDeviceApi that the app
// calls: the device registered for push messages (its push token as "device_code") for the user; the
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
