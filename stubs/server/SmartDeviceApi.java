// Stands in for the app's server: the paths of the app's api.client.SmartDeviceApi that the app
// calls: the device registered for push messages (its push token as "device_code") for the user.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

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
    }
}
