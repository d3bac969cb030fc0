// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. The event is built but never sent.
package com.urbanairship.analytics;

import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CustomEvent {
    private final String eventName;
    private final BigDecimal eventValue;
    private final Map<String, JsonValue> properties;

    private CustomEvent(Builder builder) {
        eventName = builder.eventName;
        eventValue = builder.eventValue;
        properties = new HashMap<>(builder.properties);
    }

    public static class Builder {
        private final String eventName;
        private BigDecimal eventValue;
        private final Map<String, JsonValue> properties = new HashMap<>();

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder setEventValue(BigDecimal value) {
            eventValue = value;
            return this;
        }

        public Builder addProperty(String name, boolean value) {
            properties.put(name, JsonValue.wrapOpt(value));
            return this;
        }

        public Builder addProperty(String name, JsonSerializable value) {
            properties.put(name, value.toJsonValue());
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}
