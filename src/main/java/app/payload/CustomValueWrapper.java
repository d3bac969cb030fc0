/*
 * Wraps a JsonValue and serializes it as a JSON object under the single key "custom". A JSON null
 * value produces an empty object instead. Equality and hashing follow only the wrapped value.
 */
package app.payload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonSerializable;
import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

import content.JsonProvider;

public final class CustomValueWrapper implements JsonProvider {
    @NonNull
    public final JsonValue value;

    public CustomValueWrapper(@NonNull JsonValue value) {
        this.value = value;
    }

    @NonNull
    @Override
    public JsonValue toJson() {
        Map<String, JsonValue> map = new HashMap<>();
        JsonSerializable custom = value;

        // A null reference or a JSON null gives {} rather than {"custom": null}. Any other value,
        // for example 5, gives {"custom": 5}.
        if (custom != null && !custom.toJsonValue().isNull()) {
            map.put("custom", custom.toJsonValue());
        } else {
            map.remove("custom");
        }

        // A new map is built on each call, so repeated calls give equal but separate results.
        return JsonValue.wrapOpt(new JsonMap(map));
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CustomValueWrapper that = (CustomValueWrapper) o;
        // Two wrappers are equal exactly when their wrapped values are equal, which keeps this
        // consistent with `hashCode`.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
