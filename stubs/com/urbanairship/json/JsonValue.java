// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown.
package com.urbanairship.json;

public class JsonValue implements JsonSerializable {
    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /** Wraps the value; never throws. */
    public static JsonValue wrapOpt(Object value) {
        return new JsonValue(value);
    }

    @Override
    public JsonValue toJsonValue() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
